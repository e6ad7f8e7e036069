/*
 * Loads a splash ad sized to the full screen for an activity. Unlike the other loaders, it neither
 * checks whether the SDK config has loaded nor registers a config callback; loadAd always creates
 * and requests the ad immediately. The random slot choice works the same way but is applied to the
 * parameter, so no slot id is kept in a field. logInfo prints eCPM and load details for the
 * current ad, and release destroys it and clears the activity and listener references.
 */
package com.soltefen.ad_gm.app.loader;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.soltefen.ad_gm.R;

/**
 * 开屏广告
 */
public class SplashAdLoader {
    private static final String TAG = "SplashAdLoader";
    private Activity activity;
    private GMSplashAd splashAd;
    /**
     * 开屏广告是否强制加载底部
     */
    private boolean forceLoadBottom = false;
    private GMSplashAdLoadCallback loadCallback;
    private GMSplashAdListener adListener;

    /**
     * forceLoadBottom is passed unchanged into every slot this loader builds.
     */
    public SplashAdLoader(Activity activity, boolean forceLoadBottom, GMSplashAdLoadCallback loadCallback, GMSplashAdListener adListener) {
        this.activity = activity;
        this.forceLoadBottom = forceLoadBottom;
        this.loadCallback = loadCallback;
        this.adListener = adListener;
    }

    public GMSplashAd getSplashAd() {
        return splashAd;
    }

    /**
     * 加载开屏广告
     */
    public void loadAd(String slotIds) {

        if (!TextUtils.isEmpty(slotIds)) {
            String[] split = slotIds.split(",");
            if (split.length > 0) {
                // Reassigns the parameter itself. With "m,n" and a draw of 0.9, index 1 gives "n".
                slotIds = split[(int) (Math.random() * split.length)];
            }
        }

        //创建开屏广告实例；旧的广告先销毁
        if (splashAd != null) {
            splashAd.destroy();
        }
        splashAd = new GMSplashAd(activity, slotIds);
        splashAd.setAdSplashListener(adListener);

        // Image size is the activity's screen width and height at load time, and the request times
        // out after 4000 ms. Bidding notify and the shake button are turned on.
        GMAdSlotSplash adSlotSplash = new GMAdSlotSplash.Builder()
                .setImageAdSize(
                        UIUtils.getScreenWidth(activity), UIUtils.getScreenHeight(activity)
                )
                .setTimeOut(4000)
                .setSplashButtonType(1)
                .setDownloadType(1)
                .setForceLoadBottom(forceLoadBottom)
                .setBidNotify(true)
                .setSplashShakeButton(true)
                .build();

        // The second argument is null. adListener was attached to the ad before this request, and
        // the load result goes to loadCallback.
        splashAd.loadAd(adSlotSplash, null, loadCallback);
    }


    /**
     * 日志详细信息展示
     */
    public void logInfo() {
        // Does nothing until loadAd has created an ad. eCPM is logged only when the SDK returns
        // it, while the load-info list is logged whenever an ad exists.
        if (splashAd != null) {
            GMAdEcpmInfo showEcpm = splashAd.getShowEcpm();
            if (showEcpm != null) {
                String msg = Utils.getApp().getResources().getString(R.string.show_info,
                        showEcpm.getAdNetworkRitId(), showEcpm.getAdnName(), showEcpm.getPreEcpm());
                Logger.e(TAG, msg);
            }
            // 打印当前 开屏广告的加载结果
            if (null != splashAd) {
                Log.d(TAG, "ad load infos: " + splashAd.getAdLoadInfoList());
            }
        }
    }

    public void release() {
        if (splashAd != null) {
            splashAd.destroy();
        }
        // Only the references are cleared. splashAd is left set, so getSplashAd still returns the
        // destroyed ad.
        activity = null;
        loadCallback = null;
        adListener = null;
    }

}
