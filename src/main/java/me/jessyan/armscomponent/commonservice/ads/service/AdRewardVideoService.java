/*
 * ARouter provider for reward videos. loadAd takes the user id the reward is for, isReady gates
 * show, getEcpmInfo reports the shown ad's eCPM, and preload and release fetch an ad ahead and
 * free it.
 */
package me.jessyan.armscomponent.commonservice.ads.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import me.jessyan.armscomponent.commonservice.ads.callback.AdCallback;
import me.jessyan.armscomponent.commonservice.ads.entity.EcpmInfo;

/**
 * Reward video ads, served at /service/AdRewardVideoService.
 */
public interface AdRewardVideoService extends IProvider {
    void loadAd(Activity activity, String adUnitId, String userId, AdCallback adCallback);

    boolean isReady();

    EcpmInfo getEcpmInfo();

    void show();

    void preload();

    void release();
}
