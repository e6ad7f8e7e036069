// Stand-in for the GroMore mediation SDK (not served by any registry): just enough for the app's code to run.
package com.bytedance.msdk.api.v2.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * What the stand-in's ads share: a load fails for a blank unit id or before initialize, else the
 * ad is ready until shown or destroyed; all events arrive on the main looper.
 */
public abstract class GMBaseAd {
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final String adUnitId;
    private GMAdEcpmInfo showEcpm;
    private boolean ready;
    private boolean destroyed;

    protected GMBaseAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected void load(Consumer<AdError> onFail, Runnable onLoaded) {
        final AdError error = adUnitId == null || adUnitId.trim().isEmpty() ? new AdError(40001, "unit id is empty")
                : GMMediationAdSdk.configLoadSuccess() ? null : new AdError(40002, "sdk not initialized");
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (error != null) {
                onFail.accept(error);
                return;
            }
            ready = true;
            onLoaded.run();
        });
    }

    /**
     * Takes the ready ad for a show, which getShowEcpm then describes; false when not ready.
     */
    protected boolean startShow() {
        if (!ready) {
            return false;
        }
        ready = false;
        showEcpm = new GMAdEcpmInfo(adUnitId);
        return true;
    }

    /**
     * Plays the show's events, or reports a show failure when the ad is not ready.
     */
    protected void show(Runnable events, Consumer<AdError> onShowFail) {
        if (startShow()) {
            handler.post(events);
        } else {
            handler.post(() -> onShowFail.accept(new AdError(40003, "ad not ready")));
        }
    }

    protected static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    public boolean isReady() {
        return ready;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public List<Object> getAdLoadInfoList() {
        return new ArrayList<>();
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
