/*
 * ARouter provider for interstitial ads. Callers load with loadAd, check isReady before show, and
 * call destroy to release the ad.
 */
package me.jessyan.armscomponent.commonservice.ads.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import me.jessyan.armscomponent.commonservice.ads.callback.AdCallback;

/**
 * Interstitial ads, served at /service/AdInterstitialService and, full screen, at
 * /service/AdInterstitialFullService.
 */
public interface AdInterstitialService extends IProvider {
    void loadAd(Activity activity, String adUnitId, AdCallback adCallback);

    boolean isReady();

    void show();

    void destroy();
}
