/*
 * Reaches each ad service through its ARouter route, as callers do, and records the calls each one
 * makes to one AdCallback. The AdCallback is a dynamic proxy that appends method names to a list.
 * loadEach saves the served ad config, starts the SDK and loads all five services with one unit
 * id. Each test then compares the whole ordered list of events.
 */
package com.soltefen.ad_gm.component.service;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.meta.games.AppTestCase;
import com.soltefen.ad_gm.app.GlobalConfiguration;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.AdConfig;
import me.jessyan.armscomponent.commonsdk.utils.AppConfigHelper;
import me.jessyan.armscomponent.commonservice.ads.callback.AdCallback;
import me.jessyan.armscomponent.commonservice.ads.service.AdBannerService;
import me.jessyan.armscomponent.commonservice.ads.service.AdInterstitialService;
import me.jessyan.armscomponent.commonservice.ads.service.AdRewardVideoService;
import me.jessyan.armscomponent.commonservice.ads.service.AdSplashService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The ad services, as callers reach them by route, report to their AdCallback. */
public class AdServicesTest extends AppTestCase {
    private final List<String> events = new ArrayList<>();
    /** Records each call, with the code of a failure. */
    private final AdCallback callback = (AdCallback) Proxy.newProxyInstance(AdCallback.class.getClassLoader(),
            new Class[]{AdCallback.class}, (proxy, method, args) -> {
                // A two-argument call also records its first argument. For example,
                // onLoadFail(40001, message) becomes "onLoadFail 40001", while every other call
                // records just the method name.
                events.add(method.getName() + (args != null && args.length == 2 ? " " + args[0] : ""));
                return null;
            });
    private Activity activity;
    private AdInterstitialService interstitial;
    private AdInterstitialService interstitialFull;
    private AdRewardVideoService reward;
    private AdSplashService splash;

    @SuppressWarnings("unchecked")
    private static <T> T service(String name) {
        // Builds the route "/service/" plus the name, for example "/service/AdSplashService", and
        // casts the navigation result to the type the caller expects.
        return (T) ARouter.getInstance().build("/service/" + name).navigation();
    }

    /** Starts the ad SDK from the stored config, then loads an ad of each service with the unit id. */
    private void loadEach(String unitId) {
        // The config is saved before initAdSdk because initAdSdk starts the SDK only when the
        // stored config has a csjAppId.
        AppConfigHelper.getInstance().saveAdConfig(GsonUtils.fromJson(server.data().get("config").toString(), AdConfig.class));
        // Assigns the activity field inside the call, so the same activity is used for every load
        // below.
        GlobalConfiguration.initAdSdk(activity = Robolectric.buildActivity(Activity.class).setup().get());
        ((AdBannerService) service("AdBannerService")).loadBanner(activity, unitId, callback);
        (interstitial = service("AdInterstitialService")).loadAd(activity, unitId, callback);
        (interstitialFull = service("AdInterstitialFullService")).loadAd(activity, unitId, callback);
        (reward = service("AdRewardVideoService")).loadAd(activity, unitId, "10001", callback);
        (splash = service("AdSplashService")).loadAd(activity, unitId, callback);
        // Runs the callbacks posted to the main looper, so the load events are in the list before
        // the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachServiceDeliversLoadShowAndClose() {
        loadEach("946073322");
        interstitial.show();
        interstitialFull.show();
        reward.show();
        splash.show(new FrameLayout(activity));
        shadowOf(Looper.getMainLooper()).idle();
        // Five loads give five onAdLoaded. Then come the interstitial (show, close), the full
        // interstitial (show, video complete, close) and the reward video (show, video complete,
        // reward, close). One more onAdLoaded comes before the last show and close pair.
        assertEquals(Arrays.asList("onAdLoaded", "onAdLoaded", "onAdLoaded", "onAdLoaded", "onAdLoaded",
                "onAdShow", "onAdClose", "onAdShow", "onVideoComplete", "onAdClose",
                "onAdShow", "onVideoComplete", "onReward", "onAdClose", "onAdLoaded",
                "onAdShow", "onAdClose"), events);
    }

    @Test
    public void aBlankUnitIdReachesOnLoadFail() {
        // A blank unit id makes all five services report onLoadFail with code 40001, and none
        // reports a load.
        loadEach(" ");
        assertEquals(Collections.nCopies(5, "onLoadFail 40001"), events);
    }

    @Test
    public void interstitialServicesAreNotReadyBeforeTheirFirstLoad() {
        // New instances that have never loaded report not ready.
        assertFalse(new AdInterstitialServiceImpl().isReady());
        assertFalse(new AdInterstitialFullServiceImpl().isReady());
    }
}
