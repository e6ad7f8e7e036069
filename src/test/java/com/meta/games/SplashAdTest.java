/*
 * Checks the splash ad path: with the privacy agreement already accepted and the server config
 * still holding csjSplashCodeId (the SplashTest routing cases remove it), the splash puts one view
 * into its splash container and, once finished, starts the login screen.
 */
package com.meta.games;

import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.meta.games.mvp.ui.activity.LoginActivity;
import com.meta.games.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The splash ad. */
public class SplashAdTest extends AppTestCase {

    @Test
    public void splashAdIsShownInTheContainerAndItsEndLeadsOn() {
        SPUtils.getInstance("share_data").put("agreement_privacy", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
