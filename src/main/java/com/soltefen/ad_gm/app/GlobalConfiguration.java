/*
 * Plugs the ad module into the framework's ConfigModule startup. The lifecycle hook adds an
 * AppLifecyclesImpl, and the options, activity and fragment hooks add nothing. initAdSdk is a
 * static helper that reads the ad config from AppConfigHelper and starts the SDK through
 * AdSdkInitializer only when a non-empty CSJ app id is present.
 */
package com.soltefen.ad_gm.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.AdConfig;
import me.jessyan.armscomponent.commonsdk.utils.AppConfigHelper;

/**
 * 广告模块的 ConfigModule 实现类
 */
public final class GlobalConfiguration implements ConfigModule {
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());//这里全部交给AppLifecyclesImpl处理
    }

    /**
     * 读取配置中的穿山甲 appId, 不为空时初始化广告 SDK
     */
    public static void initAdSdk(Context context) {
        // A missing config makes this return silently. Nothing here retries, so the SDK starts
        // only if initAdSdk is called again once the config exists.
        AdConfig adConfig = AppConfigHelper.getInstance().getAdConfig();
        if (adConfig == null) {
            return;
        }

        String app_id = adConfig.getCsjAppId();

        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches the initializer.
        if (!TextUtils.isEmpty(app_id)) {
            AdSdkInitializer.init(context, app_id);
        }
    }

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }
}
