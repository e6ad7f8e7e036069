/*
 * Exposes splash ads as a routed service. loadAd builds a splash loader whose load and display
 * events go straight to the callback passed in, and starts loading the unit. show then draws the
 * loaded ad into a container supplied by the caller.
 */
package com.soltefen.ad_gm.component.service;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.soltefen.ad_gm.app.loader.SplashAdLoader;

import me.jessyan.armscomponent.commonservice.ads.callback.AdCallback;
import me.jessyan.armscomponent.commonservice.ads.service.AdSplashService;

/**
 * 开屏广告服务
 */
@Route(path = "/service/AdSplashService", name = "开屏广告服务")
public class AdSplashServiceImpl implements AdSplashService {

    private static String TAG = "AdSplashServiceImpl";
    private Context context;
    /**
     * Replaced by each loadAd; show always uses the most recent loader.
     */
    private SplashAdLoader splashAd;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * Loads a splash ad; its load, show and dismiss reach adCallback as loaded, shown and closed.
     */
    @Override
    public void loadAd(Activity activity, String adUnitId, final AdCallback adCallback) {
        // The callback is captured per call rather than stored in a field, so each loader reports
        // only to its own adCallback.
        splashAd = new SplashAdLoader(activity, false, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(@NonNull AdError adError) {
                adCallback.onLoadFail(adError.code, adError.message);
            }

            @Override
            public void onSplashAdLoadSuccess() {
                adCallback.onAdLoaded();
            }
        }, new GMSplashAdListener() {
            @Override
            public void onAdShow() {
                adCallback.onAdShow();
            }

            @Override
            public void onAdDismiss() {
                adCallback.onAdClose();
            }
        });
        splashAd.loadAd(adUnitId);
    }

    @Override
    public void show(ViewGroup viewGroup) {
        // Nothing happens before the first loadAd.
        if (splashAd != null) {
            splashAd.getSplashAd().showAd(viewGroup);
        }
    }

}
