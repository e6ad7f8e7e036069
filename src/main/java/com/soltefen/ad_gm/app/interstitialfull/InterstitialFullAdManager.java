/*
 * Wraps one full-screen interstitial loader. Construction creates the loader and starts loading
 * the given unit immediately. show attaches the caller's listener and displays the loaded ad,
 * isReady reports whether that ad exists and is ready, and destroy releases the loader.
 */
package com.soltefen.ad_gm.app.interstitialfull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.soltefen.ad_gm.app.loader.InterstitialFullAdLoader;

/**
 * 插全屏广告加载类
 */
public class InterstitialFullAdManager {

    private InterstitialFullAdLoader loader;

    public InterstitialFullAdManager(final Activity activity, String adUnitId, final GMInterstitialFullAdLoadCallback adLoadCallback) {
        this.loader = new InterstitialFullAdLoader(activity, adLoadCallback);
        this.loader.loadAd(adUnitId);
    }

    public void show(final Activity activity, GMInterstitialFullAdListener adListener) {
        if (loader != null && loader.getInterstitialFullAd() != null) {
            // The listener is set before showAd so that the events of this showing reach it.
            loader.getInterstitialFullAd().setAdInterstitialFullListener(adListener);
            loader.getInterstitialFullAd().showAd(activity);
        }
    }

    public boolean isReady() {
        return loader.getInterstitialFullAd() != null && loader.getInterstitialFullAd().isReady();
    }

    public void destroy() {
        this.loader.release();
    }
}
