/*
 * Exposes banner ads as a routed service. loadBanner stores the caller's callback, picks one unit
 * ID, builds a banner loader with a load callback and a display listener, and starts loading.
 * Loader events are logged and forwarded to the callback as loaded, load-failed, shown,
 * show-failed, clicked and closed, while opened and left-application are only logged. resume and
 * pause pass straight through to the current loader.
 */
package com.soltefen.ad_gm.component.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.soltefen.ad_gm.app.loader.BannerAdLoader;

import me.jessyan.armscomponent.commonservice.ads.callback.AdCallback;
import me.jessyan.armscomponent.commonservice.ads.service.AdBannerService;

/**
 * Banner广告服务
 */
@Route(path = "/service/AdBannerService", name = "Banner广告服务")
public class AdBannerServiceImpl implements AdBannerService {

    private static String TAG = "AdBannerServiceImpl";
    private Context context;
    /**
     * The listeners read this field when each event fires. A later loadBanner therefore also
     * redirects events from an earlier loader to the newer callback.
     */
    private AdCallback callback;
    private BannerAdLoader bannerAd;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void loadBanner(final Activity activity, String adUnitIds, AdCallback adCallback) {
        this.callback = adCallback;

        // 多个广告位ID以逗号分隔时随机取一个
        String adUnitId = adUnitIds;
        // Null or empty input skips the split and is passed to loadAd unchanged.
        if (!TextUtils.isEmpty(adUnitId)) {
            String[] idArr = adUnitId.split(",");
            // split can return an empty array: the input "," gives length 0, so in that case the
            // original string is kept.
            if (idArr.length > 0) {
                // Math.random() is in [0, 1), so the index runs from 0 to length-1. For example,
                // with "a,b,c" and a random value of 0.7, 0.7*3 = 2.1 truncates to 2 and "c" is
                // used.
                adUnitId = idArr[(int) (Math.random() * idArr.length)];
            }
        }

        bannerAd = new BannerAdLoader(activity, new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "onAdLoaded");
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdError adError) {
                Log.e(TAG, "onAdFailedToLoad : " + adError.code + ", " + adError.message);
                if (callback != null) {
                    callback.onLoadFail(adError.code, adError.message);
                }
            }
        }, new GMBannerAdListener() {
            @Override
            public void onAdOpened() {
                Log.e(TAG, "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.e(TAG, "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.e(TAG, "onAdClosed");
                if (callback != null) {
                    callback.onAdClose();
                }
            }

            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow");
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onAdShowFail(@NonNull AdError adError) {
                Log.e(TAG, "onAdShowFail : " + adError.code + ", " + adError.message);
                if (callback != null) {
                    callback.onShowFail(adError.code, adError.message);
                }
            }

            @Override
            public void onAdClicked() {
                Log.e(TAG, "onAdClicked");
                if (callback != null) {
                    callback.onAdClick();
                }
            }
        }, null);
        bannerAd.loadAd(adUnitId);
    }

    @Override
    public void resume() {
        // Before the first loadBanner, bannerAd is null and resume does nothing; pause behaves the
        // same way.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void pause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

}
