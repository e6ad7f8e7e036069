/*
 * ARouter provider for splash ads. loadAd requests the ad with its callbacks, and show places it
 * in the given container.
 */
package me.jessyan.armscomponent.commonservice.ads.service;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.template.IProvider;

import me.jessyan.armscomponent.commonservice.ads.callback.AdCallback;

/**
 * Splash ads, served at /service/AdSplashService.
 */
public interface AdSplashService extends IProvider {
    void loadAd(Activity activity, String adUnitId, AdCallback adCallback);

    void show(ViewGroup viewGroup);
}
