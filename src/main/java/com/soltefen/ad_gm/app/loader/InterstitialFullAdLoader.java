/*
 * Loads full-screen interstitial ads. loadAd picks a random id from a comma-separated list, then
 * calls loadFullAd immediately when the SDK config has loaded, or else registers configCallback,
 * which later calls loadFullAd with the stored choice. loadFullAd destroys the previous ad,
 * creates a new one and requests it with a slot carrying fixed user, custom-data and reward
 * settings. release destroys the ad, nulls the activity and callback and unregisters the config
 * callback, so release must be the last call.
 */
package com.soltefen.ad_gm.app.loader;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import java.util.HashMap;
import java.util.Map;

/**
 * 插屏全屏广告
 */
public class InterstitialFullAdLoader {
    private static final String TAG = "InterstitialFullAdLoader";
    private Activity activity;
    private GMInterstitialFullAdLoadCallback loadCallback;
    private GMInterstitialFullAd interstitialFullAd;

    /**
     * Reads slotIds when it fires, so it loads whichever id the latest loadAd stored.
     */
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadFullAd(slotIds);
        }
    };
    private String slotIds;

    public InterstitialFullAdLoader(Activity activity, GMInterstitialFullAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    public GMInterstitialFullAd getInterstitialFullAd() {
        return interstitialFullAd;
    }

    /**
     * 加载插屏全屏广告
     */
    public void loadAd(String slotIds) {
        this.slotIds = slotIds;
        if (!TextUtils.isEmpty(slotIds)) {
            String[] split = slotIds.split(",");
            if (split.length > 0) {
                // For example, "p,q,r" with a draw of 0.5 gives index 1, which is "q". A string of
                // only commas splits to nothing and is kept as given.
                this.slotIds = split[(int) (Math.random() * split.length)];
            }
        }
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadFullAd(this.slotIds);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }


    /**
     * 加载插屏全屏广告
     */
    private void loadFullAd(String s) {
        // The old ad is destroyed before it is replaced, so only the newest one stays alive.
        if (interstitialFullAd != null) {
            interstitialFullAd.destroy();
        }
        interstitialFullAd = new GMInterstitialFullAd(activity, s);

        // Every request sends this same "gdt" custom-data entry, the fixed user id "user123", and
        // a reward of 3 金币 in orientation 2.
        Map<String, String> customData = new HashMap<>();
        customData.put("gdt", "gdt custom data");

        GMAdSlotInterstitialFull build = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f)
                .setUserID("user123")
                .setCustomData(customData)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)    //奖励的数量
                .setOrientation(2) //视频方向
                .setBidNotify(true)  // 当前广告是否开启bidding类型
                .build();
        // This class never shows the ad; the caller reaches it through getInterstitialFullAd.
        interstitialFullAd.loadAd(build, loadCallback);
    }

    public void release() {
        if (interstitialFullAd != null) {
            interstitialFullAd.destroy();
        }
        // Once these are nulled, a further loadAd would build an ad with a null activity and no
        // callback.
        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }
}
