/*
 * ARouter provider for banner ads. loadBanner starts a banner for the activity and reports through
 * the callback, and resume and pause pass the host screen's lifecycle on to the banner.
 */
package me.jessyan.armscomponent.commonservice.ads.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import me.jessyan.armscomponent.commonservice.ads.callback.AdCallback;

/**
 * Banner ads, served at /service/AdBannerService.
 */
public interface AdBannerService extends IProvider {
    void loadBanner(Activity activity, String adUnitIds, AdCallback adCallback);

    void resume();

    void pause();
}
