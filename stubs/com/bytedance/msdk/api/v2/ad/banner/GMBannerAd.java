// Stand-in for the GroMore mediation SDK (not served by any registry): just enough for the app's code to run.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads at once; the banner view is a placeholder, and getting it the first time counts as the
 * show. All events arrive on the main looper.
 */
public class GMBannerAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String adUnitId;
    private GMBannerAdListener listener;
    private GMAdEcpmInfo showEcpm;
    private View bannerView;
    private boolean ready;
    private boolean destroyed;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void setNativeToBannerListener(GMNativeToBannerListener nativeToBannerListener) {
    }

    public void loadAd(GMAdSlotBanner adSlot, final GMBannerAdLoadCallback callback) {
        final AdError error = adUnitId == null || adUnitId.trim().isEmpty() ? new AdError(40001, "unit id is empty")
                : GMMediationAdSdk.configLoadSuccess() ? null : new AdError(40002, "sdk not initialized");
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (error != null) {
                callback.onAdFailedToLoad(error);
                return;
            }
            ready = true;
            callback.onAdLoaded();
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Null until the banner has loaded.
     */
    public View getBannerView() {
        if (bannerView == null && ready) {
            TextView view = new TextView(activity);
            view.setText("AD");
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.LTGRAY);
            bannerView = view;
            ready = false;
            showEcpm = new GMAdEcpmInfo(adUnitId);
            final GMBannerAdListener listener = this.listener;
            handler.post(() -> {
                if (listener != null) {
                    listener.onAdShow();
                }
            });
        }
        return bannerView;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public List<Object> getAdLoadInfoList() {
        return new ArrayList<>();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
