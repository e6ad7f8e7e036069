/*
 * Exposes full-screen interstitial ads as a routed service. loadAd picks one unit ID from a
 * comma-separated list, records the activity and callback, and starts the load. It then tries to
 * attach a display listener that forwards show, show failure, click, close, video completion,
 * video error and skip to the callback. show displays the loaded ad on the activity from the
 * latest loadAd, and destroy releases the loader.
 */
package com.soltefen.ad_gm.component.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.soltefen.ad_gm.app.loader.InterstitialFullAdLoader;

import me.jessyan.armscomponent.commonservice.ads.callback.AdCallback;
import me.jessyan.armscomponent.commonservice.ads.service.AdInterstitialService;

/**
 * 插屏全屏广告服务
 */
@Route(path = "/service/AdInterstitialFullService", name = "插全屏广告服务")
public class AdInterstitialFullServiceImpl implements AdInterstitialService {

    private static String TAG = "AdInterstitialFullServiceImpl";
    private Context context;
    /**
     * Read by both anonymous listeners at event time, so whichever callback the latest loadAd
     * stored receives the events.
     */
    private AdCallback callback;
    private InterstitialFullAdLoader interstitialFull;
    /**
     * Kept only so that show() can display the ad on the activity that requested the load.
     */
    private Activity activity;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void loadAd(final Activity activity, String adUnitIds, AdCallback adCallback) {
        this.activity = activity;
        // 多个广告位ID以逗号分隔时随机取一个
        String adUnitId = adUnitIds;
        if (!TextUtils.isEmpty(adUnitId)) {
            String[] idArr = adUnitId.split(",");
            // An input such as "," splits to zero elements and is passed on as is. "x,y" gives
            // index 0 or 1 with equal chance.
            if (idArr.length > 0) {
                adUnitId = idArr[(int) (Math.random() * idArr.length)];
            }
        }

        this.callback = adCallback;
        // The load callback reports only failure and load success. Its error code and message are
        // copied into onLoadFail.
        interstitialFull = new InterstitialFullAdLoader(activity, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                if (callback != null) {
                    callback.onLoadFail(adError.code, adError.message);
                }
            }

            @Override
            public void onInterstitialFullAdLoad() {
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            // Cache completion is not forwarded; callers learn of success through onAdLoaded only.
            @Override
            public void onInterstitialFullCached() {

            }
        });
        interstitialFull.loadAd(adUnitId);

        // The display listener is attached only if the loader already exposes an ad object when
        // loadAd returns. If it is null here, show events from this load are not forwarded to the
        // callback.
        if (interstitialFull.getInterstitialFullAd() != null) {
            interstitialFull.getInterstitialFullAd().setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
                @Override
                public void onInterstitialFullShow() {
                    if (callback != null) {
                        callback.onAdShow();
                    }
                }

                @Override
                public void onInterstitialFullShowFail(@NonNull AdError adError) {
                    if (callback != null) {
                        callback.onShowFail(adError.code, adError.message);
                    }
                }

                @Override
                public void onInterstitialFullClick() {
                    if (callback != null) {
                        callback.onAdClick();
                    }
                }

                @Override
                public void onInterstitialFullClosed() {
                    if (callback != null) {
                        callback.onAdClose();
                    }
                }

                // Opened, left-application and reward-verify events are received but not passed
                // on.
                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onVideoComplete() {
                    if (callback != null) {
                        callback.onVideoComplete();
                    }
                }

                @Override
                public void onVideoError() {
                    // A video error carries no details and is reported through the generic
                    // onError.
                    if (callback != null) {
                        callback.onError();
                    }
                }

                @Override
                public void onRewardVerify(@NonNull RewardItem rewardItem) {

                }

                @Override
                public void onSkippedVideo() {
                    if (callback != null) {
                        callback.onAdSkip();
                    }
                }
            });
        }
    }

    /**
     * False before the first loadAd, which assigns interstitialFull.
     */
    @Override
    public boolean isReady() {
        return interstitialFull != null && interstitialFull.getInterstitialFullAd() != null && interstitialFull.getInterstitialFullAd().isReady();
    }

    @Override
    public void show() {
        // Does nothing until a loader exists with an ad object. isReady is not checked here.
        if (interstitialFull != null && interstitialFull.getInterstitialFullAd() != null) {
            interstitialFull.getInterstitialFullAd().showAd(activity);
        }
    }

    @Override
    public void destroy() {
        // The reference is kept after release, so a later isReady or show still queries the
        // released loader.
        if (interstitialFull != null) {
            interstitialFull.release();
        }
    }
}
