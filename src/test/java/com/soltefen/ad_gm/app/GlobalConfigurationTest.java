/*
 * Checks that GlobalConfiguration.initAdSdk starts the mediation SDK only when the stored ad
 * config has a csjAppId, and then only once. The helper counts how often the SDK's config callback
 * fires during one initAdSdk call. The test first clears AdSdkInitializer's static initialized
 * flag through reflection, so the count does not depend on other tests run in the same JVM.
 */
package com.soltefen.ad_gm.app;

import com.blankj.utilcode.util.GsonUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.google.gson.JsonObject;
import com.meta.games.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import me.jessyan.armscomponent.commonsdk.entity.AdConfig;
import me.jessyan.armscomponent.commonsdk.utils.AppConfigHelper;

import static org.junit.Assert.assertEquals;

/** The ad SDK starts once, from the config's csjAppId. */
public class GlobalConfigurationTest extends AppTestCase {

    /** How often initAdSdk with this config initialises the SDK. */
    private static int initAdSdk(JsonObject config) {
        // A one-element array, because the lambda can only change a captured value through a
        // reference.
        int[] inits = {0};
        GMSettingConfigCallback counter = () -> inits[0]++;
        // Registered just around this one initAdSdk call and unregistered after it, so the count
        // covers only that call.
        GMMediationAdSdk.registerConfigCallback(counter);
        AppConfigHelper.getInstance().saveAdConfig(GsonUtils.fromJson(config.toString(), AdConfig.class));
        GlobalConfiguration.initAdSdk(RuntimeEnvironment.getApplication());
        GMMediationAdSdk.unregisterConfigCallback(counter);
        return inits[0];
    }

    @Test
    public void adSdkInitialisesOnceFromAppIdAndNotWithoutIt() throws Exception {
        Field initialized = AdSdkInitializer.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        // Sets the static flag to false. A null target is fine because the field is static.
        initialized.set(null, false);
        JsonObject config = server.data().getAsJsonObject("config");
        JsonObject withoutAppId = config.deepCopy();
        withoutAppId.remove("csjAppId");
        // The counts go 0, 1, 0: no app id means no start, the first config with an id starts the
        // SDK, and the same config again starts nothing because the flag is now set.
        assertEquals(0, initAdSdk(withoutAppId));
        assertEquals(1, initAdSdk(config));
        assertEquals(0, initAdSdk(config));
    }
}
