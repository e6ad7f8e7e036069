/*
 * Exposes plain interstitial ads as a routed service. loadAd records the activity and callback,
 * starts loading the given unit as is with no ID splitting, and attaches a display listener. That
 * listener forwards show, show failure, click and close to the callback. isReady, show and destroy
 * act on the loader built by the most recent loadAd.
 */
package com.soltefen.ad_gm.component.service;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.soltefen.ad_gm.app.loader.InterstitialAdLoader;

import me.jessyan.armscomponent.commonservice.ads.callback.AdCallback;
import me.jessyan.armscomponent.commonservice.ads.service.AdInterstitialService;

/**
 * 插屏广告服务
 */
@Route(path = "/service/AdInterstitialService", name = "插屏广告服务")
public class AdInterstitialServiceImpl implements AdInterstitialService {

    private static String TAG = "AdInterstitialServiceImpl";
    private Context context;
    /**
     * The listeners read this field when an event fires rather than capturing it, so a newer
     * loadAd redirects all later events.
     */
    private AdCallback callback;
    private InterstitialAdLoader interstitialAd;
    /**
     * Stored for show(), which needs an activity but receives none as a parameter.
     */
    private Activity activity;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void loadAd(final Activity activity, String adUnitId, AdCallback adCallback) {
        this.activity = activity;
        this.callback = adCallback;
        // Load failure forwards the SDK error code and message; success forwards onAdLoaded.
        interstitialAd = new InterstitialAdLoader(activity, new GMInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoadFail(@NonNull AdError adError) {
                if (callback != null) {
                    callback.onLoadFail(adError.code, adError.message);
                }
            }

            @Override
            public void onInterstitialLoad() {
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

        });
        interstitialAd.loadAd(adUnitId);

        // The listener is set only when the loader has an ad object right after loadAd. Otherwise
        // show, click and close events never reach the callback.
        if (interstitialAd.getInterstitialAd() != null) {
            interstitialAd.getInterstitialAd().setAdInterstitialListener(new GMInterstitialAdListener() {
                @Override
                public void onInterstitialShow() {
                    if (callback != null) {
                        callback.onAdShow();
                    }
                }

                @Override
                public void onInterstitialShowFail(@NonNull AdError adError) {
                    if (callback != null) {
                        callback.onShowFail(adError.code, adError.message);
                    }
                }

                @Override
                public void onInterstitialAdClick() {
                    if (callback != null) {
                        callback.onAdClick();
                    }
                }

                @Override
                public void onInterstitialClosed() {
                    if (callback != null) {
                        callback.onAdClose();
                    }
                }

                // Left-application and opened events are ignored.
                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {

                }
            });
        }
    }

    /**
     * False before the first loadAd, which assigns interstitialAd.
     */
    @Override
    public boolean isReady() {
        return interstitialAd != null && interstitialAd.getInterstitialAd() != null && interstitialAd.getInterstitialAd().isReady();
    }

    @Override
    public void show() {
        // Shows on the activity from the latest loadAd without checking isReady first.
        if (interstitialAd != null && interstitialAd.getInterstitialAd() != null) {
            interstitialAd.getInterstitialAd().showAd(activity);
        }
    }

    @Override
    public void destroy() {
        // Releases the current loader but leaves the field set.
        if (interstitialAd != null) {
            interstitialAd.release();
        }
    }
}
