/*
 * Loads one banner ad at a time for a host activity, picking at random among comma-separated slot
 * ids. loadAd chooses the slot and then either calls loadBanner at once, when the SDK config has
 * loaded, or registers configCallback, which reruns loadAd once the config arrives. loadBanner
 * destroys any previous banner before creating a new one bound to the caller's listeners, so
 * bannerAd holds the latest. resume, pause and release pass host lifecycle events to the banner,
 * and release also unregisters the config callback. The log methods print load and eCPM details
 * and return early before a banner exists.
 */
package com.soltefen.ad_gm.app.loader;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.soltefen.ad_gm.R;

public class BannerAdLoader {
    private static final String TAG = "BannerAdLoader";
    private Activity activity;
    private GMBannerAdLoadCallback loadCallback;
    private GMBannerAdListener adListener;
    private GMNativeToBannerListener nativeToBannerListener;
    private GMBannerAd bannerAd;

    /**
     * Reruns loadAd with the slot already chosen. A single id splits to itself, so the choice is
     * kept: "a,b,c" may become "b", and rerunning on "b" yields "b" again.
     */
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadAd(slotIds);
        }
    };
    /**
     * Holds the raw list until loadAd replaces it with the single chosen id.
     */
    private String slotIds;

    public BannerAdLoader(Activity activity, GMBannerAdLoadCallback loadCallback, GMBannerAdListener adListener, GMNativeToBannerListener nativeToBannerListener) {
        this.activity = activity;
        this.loadCallback = loadCallback;
        this.adListener = adListener;
        this.nativeToBannerListener = nativeToBannerListener;
    }

    public GMBannerAd getBannerAd() {
        return bannerAd;
    }

    /**
     * 加载banner广告
     */
    public void loadAd(String slotIds) {
        this.slotIds = slotIds;
        // Math.random() lies in [0,1), so the index is always 0..length-1; with "a,b,c" a draw of
        // 0.7 gives index 2, "c". Null or empty input skips selection, and a string of only commas
        // splits to an empty array, so the length check keeps the text as given.
        if (!TextUtils.isEmpty(slotIds)) {
            String[] split = slotIds.split(",");
            if (split.length > 0) {
                this.slotIds = split[(int) (Math.random() * split.length)];
            }
        }

        //config配置已加载完成时直接加载广告，否则等待config加载完成的回调
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadBanner(this.slotIds);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * 加载banner广告
     */
    private void loadBanner(String s) {
        // Destroying first releases the previous banner before the field is overwritten.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = new GMBannerAd(activity, s);
        bannerAd.setAdBannerListener(adListener);
        bannerAd.setNativeToBannerListener(nativeToBannerListener);

        //设置LogoView的位置和大小
        FrameLayout.LayoutParams logoLayoutParams = new FrameLayout.LayoutParams(
                UIUtils.dip2px(activity.getApplicationContext(), 40), UIUtils.dip2px(activity.getApplicationContext(), 13),
                Gravity.TOP | Gravity.RIGHT);
        //广点通模板广告Option
        GMAdSlotGDTOption.Builder gdtOption = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(logoLayoutParams);

        // Requests 320x150 images with the close button allowed and bidding notify on. The GDT
        // option places a 40x13 dp logo at the top right, converted to pixels with the application
        // context.
        GMAdSlotBanner build = new GMAdSlotBanner.Builder()
                .setBannerSize(-1)
                .setImageAdSize(320, 150)
                .setAllowShowCloseBtn(true)
                .setBidNotify(true)
                .setGMAdSlotGDTOption(gdtOption.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setMuted(true)
                .build();

        // The ad is only requested, and the result goes to the caller's loadCallback. Nothing here
        // adds it to a view, so the caller fetches it with getBannerAd.
        bannerAd.loadAd(build,
                loadCallback);
    }

    public void resume() {
        if (null != bannerAd) {
            bannerAd.onResume();
        }
    }

    public void pause() {
        if (null != bannerAd) {
            bannerAd.onPause();
        }
    }

    /**
     * Destroys the banner and unregisters the config callback, so a closed screen is never loaded.
     */
    public void release() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public void check() {
        if (bannerAd == null) {
            return;
        }
    }

    /**
     * Returns quietly when no banner has been created yet.
     */
    public void logLoadInfo() {
        if (null == bannerAd) {
            return;
        }
        // 打印当前 Banner广告的加载结果
        Log.d(TAG, "banner ad loadinfos: " + bannerAd.getAdLoadInfoList());
    }

    public void logShowEcpm() {
        if (bannerAd == null) {
            return;
        }
        GMAdEcpmInfo showEcpm = bannerAd.getShowEcpm();
        if (showEcpm == null) {
            return;
        }
        // Fills the show_info string resource with the network slot id, network name and pre-eCPM,
        // using the app-wide context from Utils. It runs only when the SDK returned eCPM data.
        String msg = Utils.getApp().getString(R.string.show_info, showEcpm.getAdNetworkRitId(), showEcpm.getAdnName(), showEcpm.getPreEcpm());
        Log.e(TAG, msg);
    }

}
