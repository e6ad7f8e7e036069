/*
 * Builds the mediation SDK configuration and starts the SDK at most once per process. init
 * forwards to initOnce, which checks a static flag, calls buildConfig and
 * GMMediationAdSdk.initialize only while the flag is unset, and sets the flag afterwards.
 * buildConfig reads the current user from UserInfoHelper for segment targeting and the device id
 * through getAndroidId. It combines these with per-network options and a privacy callback into one
 * GMAdConfig.
 */
package com.soltefen.ad_gm.app;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMGdtOption;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.soltefen.ad_gm.R;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.entity.UserInfo;
import me.jessyan.armscomponent.commonsdk.utils.UserInfoHelper;

public class AdSdkInitializer {
    /**
     * Process-wide guard that is set only after initialize returns, so if initialize throws, the
     * next init call tries again.
     */
    private static boolean initialized = false;

    /**
     * Once the SDK has been initialized, later calls are ignored, even with a different id.
     */
    public static void init(Context context, String id) {
        initOnce(context, id);
    }

    private static void initOnce(@NonNull Context context, String id) {
        if (!initialized) {
            GMMediationAdSdk.initialize(context, buildConfig(context, id));
            initialized = true;
        }
    }


    /**
     * Each call builds a fresh config and reads the current user and android_id at that moment, so
     * a config built before login carries no user id.
     */
    public static GMAdConfig buildConfig(Context context, String id) {

        GMConfigUserInfoForSegment userInfo = new GMConfigUserInfoForSegment();
        UserInfo info = UserInfoHelper.getInstance().getUserInfo();
        // With no logged-in user the segment object stays empty. When a user exists, the numeric
        // id becomes a string and fixed channel and value-group labels are attached.
        if (null != info) {
            userInfo.setUserId(String.valueOf(info.getId()));
            userInfo.setChannel("msdk-channel");
            userInfo.setSubChannel("msdk-sub-channel");
            userInfo.setUserValueGroup("user-value-group");
        }

        // Handed to setLocalExtra below with no entries.
        final Map<String, Object> localExtra = new HashMap<>();

        // The app name comes from resources and the publisher device id from getAndroidId, which
        // may be null. The privacy settings are an anonymous GMPrivacyConfig whose answers are
        // fixed.
        return new GMAdConfig.Builder()
                .setAppId(id)
                .setAppName(context.getString(R.string.public_app_name))
                .setDebug(true)
                .setSupportMultiProcess(true)
                .setPublisherDid(getAndroidId(context))
                .setOpenAdnTest(false)
                .setConfigUserInfoForSegment(userInfo)
                .setPangleOption(new GMPangleOption.Builder()
                        .setIsPaid(false)
                        .setTitleBarTheme(1)
                        .setAllowShowNotify(true)
                        .setAllowShowPageWhenScreenLock(true)
                        .setDirectDownloadNetworkType(4, 3)
                        .setIsUseTextureView(true)
                        .setNeedClearTaskReset()
                        .setKeywords("")
                        .build())
                .setGdtOption(new GMGdtOption.Builder()
                        .setWxInstalled(false)
                        .setOpensdkVer(null)
                        .setSupportH265(false)
                        .setSupportSplashZoomout(false)
                        .build())
                .setPrivacyConfig(new GMPrivacyConfig() {
                    @Override
                    public GMAdConstant.ADULT_STATE getAgeGroup() {
                        // The SDK queries this callback, which reports an adult user whatever the
                        // actual user data.
                        return GMAdConstant.ADULT_STATE.AGE_ADULT;
                    }

                    @Override
                    public String getMacAddress() {
                        return "";
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        // Returns true unconditionally, whatever permissions the app holds.
                        return true;
                    }
                })
                .setLocalExtra(localExtra)
                .setCustomLocalConfig(null)
                .build();
    }

    /**
     * @return 设备的 android_id, 读取失败时返回 null
     */
    public static String getAndroidId(Context appContext) {
        // Stays null if the lookup throws, so callers must accept a null id; the exception is only
        // printed.
        String android_id = null;
        try {
            ContentResolver resolver = appContext.getContentResolver();
            android_id = Settings.System.getString(resolver, Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return android_id;
    }
}
