/*
 * Drives SplashActivity through its start-up cases against the test server: the agreement screen
 * on a fresh start, accepting or refusing it, a server that is down, login, and a stored token.
 * Each case sets the "share_data" preferences or the served config first, builds the splash, waits
 * until it finishes, and then checks the next started intent, a toast or stored state. Accepting
 * runs as a relay: the splash starts the agreement for a result, the test launches that screen and
 * clicks a button there, and then it hands the result back to the splash by hand.
 */
package com.meta.games;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.meta.games.mvp.ui.activity.AgreementPrivacyActivity;
import com.meta.games.mvp.ui.activity.LoginActivity;
import com.meta.games.mvp.ui.activity.Main1Activity;
import com.meta.games.mvp.ui.activity.SplashActivity;
import com.meta.games.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import me.jessyan.armscomponent.commonsdk.utils.AppConfigHelper;
import me.jessyan.armscomponent.commonsdk.utils.UserInfoHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start-up gate, the config load and the routing on. */
public class SplashTest extends AppTestCase {

    /**
     * getNextStartedActivity removes the intent it returns, so a second call gives the intent
     * started after it, or null. The assertion turns a missing start into a clear failure instead
     * of a NullPointerException.
     */
    private static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    @Test
    public void freshStartShowsAgreementAndAgreeingLoadsConfigThenLeadsOn() throws Exception {
        // Drops the splash ad code id from the served config, so this case checks routing without
        // the ad step that SplashAdTest covers.
        server.data().getAsJsonObject("config").remove("csjSplashCodeId");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No agreement flag is stored yet, so the splash starts the agreement screen for a result
        // instead of routing on.
        Intent agreement = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(AgreementPrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        // The ad config is still null here, so the config is loaded only after the user agrees.
        assertNull(AppConfigHelper.getInstance().getAdConfig());

        Activity screen = launch(agreement).get();
        screen.findViewById(R.id.btn_agree).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Robolectric does not pass results between activities itself, so the agreement screen's
        // RESULT_OK is given to the splash here.
        shadowOf(splash).receiveResult(agreement, Activity.RESULT_OK, null);

        assertTrue(SPUtils.getInstance("share_data").getBoolean("agreement_privacy"));
        waitFor(splash::isFinishing);
        // Only after agreeing does the stored ad config hold the served csjAppId.
        assertEquals("5001121", AppConfigHelper.getInstance().getAdConfig().getCsjAppId());
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void disagreeingLeavesTheApp() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity screen = launch(shadowOf(splash).getNextStartedActivityForResult().intent).get();
        screen.findViewById(R.id.btn_disagree).performClick();
        assertTrue(screen.isFinishing());
        // A refusal leaves the flag unset, and getBoolean then gives its default of false.
        assertFalse(SPUtils.getInstance("share_data").getBoolean("agreement_privacy"));
    }

    @Test
    public void serverDownToastsAndCloses() {
        // The server is stopped before the splash is built, so the config request fails.
        server.stop();
        SPUtils.getInstance("share_data").put("agreement_privacy", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        assertEquals("网络异常，请稍后重试~~", latestToast());
        // On that failure the splash only toasts and finishes; it starts no screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void loginStoresTokenAndOpensHome() throws Exception {
        server.data().getAsJsonObject("config").remove("csjSplashCodeId");
        SPUtils.getInstance("share_data").put("agreement_privacy", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        // Launches the login screen from the intent that the splash started.
        ActivityController<Activity> login = launch(nextStarted(splash));
        login.get().findViewById(R.id.btn_login).performClick();
        waitFor(login.get()::isFinishing);

        // After login, the token stored in "share_data" is not empty and the user id is positive.
        assertFalse(SPUtils.getInstance("share_data").getString("token").isEmpty());
        assertTrue(UserInfoHelper.getInstance().getUserId() > 0);
        assertEquals(Main1Activity.class.getName(), nextStarted(login.get()).getComponent().getClassName());
    }

    @Test
    public void storedTokenOpensHomeDirectly() {
        server.data().getAsJsonObject("config").remove("csjSplashCodeId");
        SPUtils.getInstance("share_data").put("agreement_privacy", true);
        // A token that is already stored makes the splash skip login and open Main1Activity at
        // once.
        SPUtils.getInstance("share_data").put("token", "t-1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        assertEquals(Main1Activity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
