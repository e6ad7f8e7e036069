/*
 * Loads a mediation reward-video ad for one activity, and waits for the SDK config when it has not
 * loaded yet. loadAd stores the user id, ad unit and orientation, then either loads at once or
 * registers configCallback, which later loads with the same stored values. preload repeats the
 * last arguments. Each load puts a new GMRewardAd in rewardVideoAd, and the log methods read that
 * latest instance.
 */
package com.soltefen.ad_gm.app.loader;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/**
 * 激励视频广告
 */
public class RewardVideoHolder {
    private static final String TAG = "RewardVideoHolder";
    private Activity activity;
    private GMRewardedAdLoadCallback loadCallback;
    private GMRewardAd rewardVideoAd;

    /**
     * Runs once the SDK config arrives; release unregisters it so a released holder is never
     * reloaded.
     */
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadRewardAd();
        }
    };
    private String userId;
    private String adUnitId;
    private int orientation;

    public RewardVideoHolder(Activity activity, GMRewardedAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    public GMRewardAd getRewardVideoAd() {
        return rewardVideoAd;
    }

    /**
     * 加载激励视频广告
     */
    public void loadAd(String userId, String adUnitId, int orientation) {
        // These are stored before the branch because the config callback may run the load later,
        // and it reads these fields rather than the arguments.
        this.userId = userId;
        this.adUnitId = adUnitId;
        this.orientation = orientation;
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadRewardAd();
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Loads again with the arguments of the last loadAd call.
     */
    public void preload() {
        // Before any loadAd call, userId and adUnitId are still null and orientation is 0, so
        // preload needs an earlier loadAd.
        loadAd(userId, adUnitId, orientation);
    }

    /**
     * 加载激励视频广告
     */
    private void loadRewardAd() {
        // Every load builds a fresh ad object, so getRewardVideoAd and the log methods only ever
        // see the newest one.
        rewardVideoAd = new GMRewardAd(activity, adUnitId);
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setUserID(userId)
                .setOrientation(orientation)
                .build();
        rewardVideoAd.loadAd(adSlot, loadCallback);
    }

    /**
     * Clears the activity and callback, so this holder must not be loaded again after release.
     */
    public void release() {
        // Still null if no load has run, for example when release comes before the config has
        // arrived.
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public void logLoadInfo() {
        // All three log methods do nothing until a load has created an ad.
        if (rewardVideoAd == null) {
            return;
        }
        // 打印当前激励视频广告的加载结果
        Log.d(TAG, "reward ad loadinfos: " + rewardVideoAd.getAdLoadInfoList());
    }

    public void logFailInfo() {
        if (rewardVideoAd == null) {
            return;
        }
        Log.e(TAG, "reward ad load fail infos: " + rewardVideoAd.getAdLoadInfoList());
    }

    public void logShowInfo() {
        if (rewardVideoAd == null) {
            return;
        }
        GMAdEcpmInfo showEcpm = rewardVideoAd.getShowEcpm();
        if (showEcpm == null) {
            return;
        }
        Log.d(TAG, "show info: adNetworkRitId " + showEcpm.getAdNetworkRitId() + ", adnName "
                + showEcpm.getAdnName() + ", preEcpm " + showEcpm.getPreEcpm());
    }
}
