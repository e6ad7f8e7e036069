package me.jessyan.armscomponent.commonsdk.core;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import me.jessyan.armscomponent.commonsdk.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The common ConfigModule: the server's base URL, utilcodex and ARouter at start-up, and what
 * runs after the privacy agreement and after the config has loaded.
 */
public final class GlobalConfiguration implements ConfigModule {
    /** The route roots that ARouter's processor generates: arouter-api's own and this app's. */
    private static final String[] ROUTE_ROOTS = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app"};
    private static boolean routesRegistered;

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.baseurl(context.getString(R.string.public_base_url));
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(application -> {
            Utils.init(application);
            registerRoutes();
            ARouter.init(application);
        });
    }

    /**
     * ARouter finds its route tables by scanning the installed dex files; where it can't, the
     * generated tables are handed to it directly, once per process.
     */
    private static synchronized void registerRoutes() {
        if (routesRegistered) {
            return;
        }
        try {
            for (String root : ROUTE_ROOTS) {
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                ((IRouteRoot) Class.forName(root).getDeclaredConstructor().newInstance()).loadInto(groups);
                for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                    LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getDeclaredConstructor().newInstance());
                }
            }
            routesRegistered = true;
        } catch (Exception e) {
            throw new IllegalStateException("Unable to register the routes", e);
        }
    }

    /**
     * Stores the privacy agreement, after which the splash goes on to the services.
     */
    public static void initAfterAgreement(Context context) {
        SPUtils.getInstance("share_data").put("agreement_privacy", true);
    }

    /**
     * Starts the services that need the loaded config: the ad SDK.
     */
    public static void initServices(Context context) {
        com.soltefen.ad_gm.app.GlobalConfiguration.initAdSdk(context.getApplicationContext());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }
}
