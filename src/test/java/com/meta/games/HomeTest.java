package com.meta.games;

import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meta.games.mvp.ui.activity.Main1Activity;
import com.soltefen.task.mvp.ui.fragment.GameAAFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home holds the game page, checks the version, exits on a double back. */
public class HomeTest extends AppTestCase {

    /**
     * Counts every request whose path starts with /api/app/version, so a repeated check shows up
     * as a higher count.
     */
    private long versionChecks() {
        return server.requests().stream().filter(r -> r.startsWith("/api/app/version")).count();
    }

    private static DialogFragment dialog(Main1Activity home, String tag) {
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void homeShowsGameChecksVersionAndExitsOnDoubleBack() throws InterruptedException {
        ActivityController<Main1Activity> controller = Robolectric.buildActivity(Main1Activity.class).setup();
        Main1Activity home = controller.get();
        ViewPager pager = home.findViewById(R.id.viewPager);
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof GameAAFragment);
        assertEquals("LEVEL 1", ((TextView) home.findViewById(R.id.tv_current_level)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.nav_menu).getVisibility());

        // The version check runs at start-up; waiting lets its answer arrive and the dialog
        // appear.
        waitFor(() -> dialog(home, "versionUpdateDialog") != null);
        dialog(home, "versionUpdateDialog").dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing and resuming is what brings a forced update back, as the next test shows; here
        // it proves a dismissed optional one stays away.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("an optional update is not shown again", dialog(home, "versionUpdateDialog"));

        // Posting the app_check_version string on EventBus starts another check, so with the
        // start-up check the count reaches 2.
        EventBus.getDefault().post("app_check_version");
        waitFor(() -> versionChecks() >= 2);

        home.onBackPressed();
        // The first back press only shows the hint toast and does not finish.
        assertEquals("再按一次退出趣味游戏", latestToast());
        Thread.sleep(2100); // the rule reads System.currentTimeMillis, which Robolectric leaves real
        home.onBackPressed();
        assertFalse("more than 2 s apart only hints again", home.isFinishing());
        // This press comes within 2 s of the previous one, so the activity finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void forcedUpdateComesBackOnResume() {
        // Raising the server's minVersionCode to 2 makes the version answer a forced update.
        server.data().getAsJsonObject("version").addProperty("minVersionCode", 2);
        ActivityController<Main1Activity> controller = Robolectric.buildActivity(Main1Activity.class).setup();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        waitFor(() -> fm.findFragmentByTag("versionUpdateDialog") != null);
        ((DialogFragment) fm.findFragmentByTag("versionUpdateDialog")).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // After the dismissal, pause and resume must bring back the same tagged dialog and make it
        // visible.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((DialogFragment) fm.findFragmentByTag("versionUpdateDialog")).isVisible());
    }

    @Test
    public void messageOneShowsBlockingExitDialog() {
        Main1Activity home = Robolectric.buildActivity(Main1Activity.class).setup().get();
        // A message with what set to 1 and a text as obj is shown in the exit dialog, which cannot
        // be cancelled and displays that text.
        home.handleMessage(Message.obtain(null, 1, "账号已在其他设备登录"));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment exit = dialog(home, "showConfirmDialog");
        assertFalse(exit.isCancelable());
        assertEquals("账号已在其他设备登录", ((TextView) exit.getView().findViewById(R.id.tv_dialog_message)).getText().toString());
    }
}
