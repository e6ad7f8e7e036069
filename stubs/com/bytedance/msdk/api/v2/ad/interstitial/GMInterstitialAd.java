// Stand-in for the GroMore mediation SDK (not served by any registry): just enough for the app's code to run.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

/**
 * Loads at once and is shown then closed; all events arrive on the main looper.
 */
public class GMInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private GMInterstitialAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public GMInterstitialAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitial adSlot, final GMInterstitialAdLoadCallback callback) {
        final AdError error = adUnitId == null || adUnitId.trim().isEmpty() ? new AdError(40001, "unit id is empty")
                : GMMediationAdSdk.configLoadSuccess() ? null : new AdError(40002, "sdk not initialized");
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (error != null) {
                callback.onInterstitialLoadFail(error);
                return;
            }
            ready = true;
            callback.onInterstitialLoad();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        final GMInterstitialAdListener listener = this.listener;
        if (!ready) {
            handler.post(() -> {
                if (listener != null) {
                    listener.onInterstitialShowFail(new AdError(40003, "ad not ready"));
                }
            });
            return;
        }
        ready = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onInterstitialShow();
                listener.onInterstitialClosed();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
