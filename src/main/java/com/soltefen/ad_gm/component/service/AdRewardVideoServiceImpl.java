/*
 * Exposes rewarded video ads as a routed service. loadAd picks one unit ID, stores the activity
 * and callback, and starts a load through a holder, forwarding load success or failure. show,
 * gated on isReady, attaches a shared reward listener, displays the ad and immediately calls
 * preload. That listener turns display events into callback calls and converts the SDK's reward
 * data into a RewardResult. getEcpmInfo copies bid details of the shown ad into the app's own
 * EcpmInfo.
 */
package com.soltefen.ad_gm.component.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.soltefen.ad_gm.app.loader.RewardVideoHolder;

import java.util.Map;

import me.jessyan.armscomponent.commonservice.ads.callback.AdCallback;
import me.jessyan.armscomponent.commonservice.ads.entity.EcpmInfo;
import me.jessyan.armscomponent.commonservice.ads.entity.RewardResult;
import me.jessyan.armscomponent.commonservice.ads.service.AdRewardVideoService;

/**
 * 激励广告服务
 */
@Route(path = "/service/AdRewardVideoService", name = "激励广告服务")
public class AdRewardVideoServiceImpl implements AdRewardVideoService {

    private static String TAG = "AdRewardVideoServiceImpl";
    private Context context;
    /**
     * Shared by the load callback and rewardListener, both of which read it at event time.
     */
    private AdCallback callback;
    private RewardVideoHolder rewardVideoAd;
    private Activity activity;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void loadAd(final Activity activity, String adUnitIds, String userId, AdCallback adCallback) {
        Log.d(TAG, "gm load");
        this.activity = activity;
        this.callback = adCallback;

        // 多个广告位ID以逗号分隔时随机取一个
        String adUnitId = adUnitIds;
        // An empty or null list leaves adUnitId as given. For ",", split yields no elements and
        // the string is passed through unchanged.
        if (!TextUtils.isEmpty(adUnitIds)) {
            String[] idArr = adUnitIds.split(",");
            if (idArr.length > 0) {
                adUnitId = idArr[(int) (Math.random() * idArr.length)];
            }
        }

        rewardVideoAd = new RewardVideoHolder(activity, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(@NonNull AdError adError) {
                Log.e(TAG, "onRewardVideoLoadFail : " + adError.code + ", " + adError.message);
                if (callback != null) {
                    callback.onLoadFail(adError.code, adError.message);
                }
            }

            @Override
            public void onRewardVideoAdLoad() {
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            // Cache completion is not forwarded; onAdLoaded fires on load.
            @Override
            public void onRewardVideoCached() {

            }
        });
        // userId goes to the holder together with the chosen unit.
        rewardVideoAd.loadAd(userId, adUnitId, 1);
    }

    @Override
    public boolean isReady() {
        return rewardVideoAd != null && rewardVideoAd.getRewardVideoAd() != null && rewardVideoAd.getRewardVideoAd().isReady();
    }

    @Override
    public EcpmInfo getEcpmInfo() {
        // Returns null when there is no holder, the holder has no ad, or the ad reports no show
        // eCPM.
        if (rewardVideoAd != null) {
            if (rewardVideoAd.getRewardVideoAd() != null) {
                GMAdEcpmInfo gmAdEcpmInfo = rewardVideoAd.getRewardVideoAd().getShowEcpm();
                if (gmAdEcpmInfo != null) {
                    EcpmInfo ecpmInfo = new EcpmInfo();
                    ecpmInfo.setRequestId(gmAdEcpmInfo.getRequestId());
                    ecpmInfo.setAdPlatformName(gmAdEcpmInfo.getAdNetworkPlatformName());
                    ecpmInfo.setAdNetworkRitId(gmAdEcpmInfo.getAdNetworkRitId());
                    ecpmInfo.setPreEcpm(gmAdEcpmInfo.getPreEcpm());
                    ecpmInfo.setReqBiddingType(gmAdEcpmInfo.getReqBiddingType());
                    return ecpmInfo;
                }
            }
        }
        return null;
    }

    @Override
    public void show() {
        // Only acts when a holder, its ad and the ad's readiness all check out. Otherwise show is
        // silently skipped.
        if (isReady()) {
            // The listener is reattached on each show, so events of this showing go to
            // rewardListener.
            rewardVideoAd.getRewardVideoAd().setRewardAdListener(rewardListener);
            rewardVideoAd.getRewardVideoAd().showRewardAd(activity);
            // preload runs right after showRewardAd returns, not after the ad closes.
            preload();
        }
    }

    @Override
    public void preload() {
        if (rewardVideoAd != null) {
            rewardVideoAd.preload();
        }
    }

    @Override
    public void release() {
        if (rewardVideoAd != null) {
            rewardVideoAd.release();
        }
    }

    /**
     * Built once with the service instance and reused across loads. Because it reads the callback
     * field, it reports to whichever callback the latest loadAd stored.
     */
    private GMRewardedAdListener rewardListener = new GMRewardedAdListener() {
        /**
         * 激励视频广告页打开
         */
        @Override
        public void onRewardedAdShow() {
            if (callback != null) {
                callback.onAdShow();
            }
        }

        /**
         * 激励视频广告页展示失败回调
         **/
        @Override
        public void onRewardedAdShowFail(@NonNull AdError error) {
            if (callback != null) {
                callback.onShowFail(error.code, error.message);
            }
        }

        /**
         * 激励视频广告被点击
         */
        @Override
        public void onRewardClick() {
            if (callback != null) {
                callback.onAdClick();
            }
        }

        /**
         * 激励视频广告关闭
         */
        @Override
        public void onRewardedAdClosed() {
            if (callback != null) {
                callback.onAdClose();
            }
        }

        /**
         * 激励视频播放完毕
         */
        @Override
        public void onVideoComplete() {
            if (callback != null) {
                callback.onVideoComplete();
            }
        }

        // Video errors are not forwarded to the callback.
        @Override
        public void onVideoError() {

        }

        /**
         * 获取激励回调
         */
        @Override
        public void onRewardVerify(@NonNull RewardItem rewardItem) {
            // No RewardResult is built when callback is null.
            if (callback != null) {
                RewardResult rewardResult = new RewardResult();
                rewardResult.setAdPlatformType(1);
                rewardResult.setRewardVerify(rewardItem.rewardVerify());
                rewardResult.setRewardName(rewardItem.getRewardName());
                // When customData is null, the result carries only the platform type, verify flag
                // and reward name.
                Map<String, Object> customData = rewardItem.getCustomData();
                if (customData != null) {
                    String customDataAllStr = GsonUtils.toJson(customData);
                    Log.d(TAG, "onRewardVerify customData: " + customDataAllStr);
                    // Each entry is cast to the type shown. The value under "ecpm" is stored as
                    // the reward amount.
                    String transId = (String) customData.get("transId");//交易ID
                    Integer errorCode = (Integer) customData.get("errorCode");//错误码
                    String errorMsg = (String) customData.get("errorMsg");//错误信息
                    String rewardAmount = (String) customData.get("ecpm");//渠道ecpm
                    rewardResult.setRewardAmount(rewardAmount);
                    // transId is copied only when rewardVerify is true and errorCode is 20000 or
                    // 0. For example, errorCode 0 with rewardVerify false leaves transId unset.
                    if (rewardItem.rewardVerify() && errorCode != null && (errorCode == 20000 || errorCode == 0)) {   //服务端验证通过
                        rewardResult.setTransId(transId);
                    }
                    // An absent errorCode becomes the text "null" through String.valueOf.
                    rewardResult.setErrorCode(String.valueOf(errorCode));
                    rewardResult.setErrorMsg(errorMsg);
                    // The whole customData map, as JSON, is kept as the remark.
                    rewardResult.setRemark(customDataAllStr);
                }
                callback.onReward(rewardResult);
            }
        }

        /**
         * 激励视频被跳过
         */
        @Override
        public void onSkippedVideo() {
            if (callback != null) {
                callback.onAdSkip();
            }
        }
    };
}
