/*
 * Loads interstitial ads for an activity. loadAd picks one id at random from a comma-separated
 * list, then loads at once if the SDK config is ready or registers configCallback to load later.
 * The callback calls loadInterstitial directly with the stored chosen id rather than rerunning
 * selection. release destroys the current ad, drops the activity and callback references and
 * unregisters the config callback.
 */
package com.soltefen.ad_gm.app.loader;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

/**
 * 插屏广告
 */
public class InterstitialAdLoader {
    private static final String TAG = "InterstitialAdLoader";
    private Activity activity;
    private GMInterstitialAdLoadCallback loadCallback;
    private GMInterstitialAd interstitialAd;
    /**
     * Reads slotIds when it fires, so a later loadAd before the config arrives changes which slot
     * gets loaded.
     */
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadInterstitial(slotIds);
        }
    };
    private String slotIds;

    public InterstitialAdLoader(Activity activity, GMInterstitialAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    public GMInterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    /**
     * 加载插屏广告
     */
    public void loadAd(String slotIds) {
        this.slotIds = slotIds;
        if (!TextUtils.isEmpty(slotIds)) {
            String[] split = slotIds.split(",");
            if (split.length > 0) {
                // The index is floor(random × length): with "x,y", a draw of 0.4 gives floor(0.8)
                // = 0, which picks "x".
                this.slotIds = split[(int) (Math.random() * split.length)];
            }
        }
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadInterstitial(this.slotIds);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * 加载插屏广告
     */
    private void loadInterstitial(String s) {
        // The old ad is destroyed before it is replaced, so only the newest one stays alive.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new GMInterstitialAd(activity, s);
        // Baidu and GDT options are the SDK helper's defaults. Images are 600x600 and volume is
        // 0.5.
        GMAdSlotInterstitial build = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f)
                .setBidNotify(true)  // 当前广告是否开启bidding类型
                .build();
        // The ad is only requested here. The caller reaches it through
        // getInterstitialInterstitialAd.
        interstitialAd.loadAd(build, loadCallback);
    }

    public void release() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Once these are nulled the loader must not be reused, because loadInterstitial would pass
        // a null activity and callback.
        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }


}
