/*
 * Starts the red packet, reward video, full-screen video and interstitial-full screens with chosen
 * intent extras. Most tests first save the served ad config, sometimes minus a code id, and start
 * the SDK. Each test then checks what the screen shows, which result it sets, a toast, or the
 * dialogs shown.
 */
package com.soltefen.ad_gm.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.meta.games.AppTestCase;
import com.soltefen.ad_gm.app.GlobalConfiguration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import me.jessyan.armscomponent.commonsdk.entity.AdConfig;
import me.jessyan.armscomponent.commonsdk.utils.AppConfigHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

/** The red packet, reward video, full-screen video and interstitial-full screens. */
public class AdScreensTest extends AppTestCase {

    /** Stores the server's ad config, less the given code ids, and starts the ad SDK. */
    private void storeConfig(String... without) {
        JsonObject config = server.data().getAsJsonObject("config");
        for (String key : without) {
            config.remove(key);
        }
        // The JSON is parsed into AdConfig and saved, then the SDK is started, because initAdSdk
        // reads the saved config.
        AppConfigHelper.getInstance().saveAdConfig(GsonUtils.fromJson(config.toString(), AdConfig.class));
        GlobalConfiguration.initAdSdk(RuntimeEnvironment.getApplication());
    }

    private static <T extends Activity> T start(Class<T> type, Intent extras) {
        // Copies the given extras into an explicit intent for the type and runs the activity
        // through setup.
        return buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras)).setup().get();
    }

    @Test
    public void redPacketCountsDownShowsBannerAndPassesTheVideoResultBack() {
        storeConfig();
        // nextLoadAdTimeStamp is in seconds. Now plus 10 means the video button should wait about
        // ten seconds.
        RedPacketRewardActivity activity = start(RedPacketRewardActivity.class, new Intent()
                .putExtra("answerId", "a1").putExtra("nextLoadAdTimeStamp", System.currentTimeMillis() / 1000 + 10));
        // The countdown text is a number of seconds followed by "s", for example "10s", which
        // gives 10.
        long left = Long.parseLong(activity.tvCountdown.getText().toString().replace("s", ""));
        assertEquals(View.GONE, activity.btnRedpacketVideo.getVisibility());
        assertEquals(1, activity.mBannerContainer.getChildCount());

        // Moves the main looper clock one second past the shown countdown, so it must have reached
        // zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(left + 1));
        assertEquals(View.VISIBLE, activity.btnRedpacketVideo.getVisibility());
        activity.onViewClicked(activity.btnRedpacketVideo);
        ShadowActivity.IntentForResult video = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(274, video.requestCode);
        // The code id passed on is the config's reward video code id, and the answer id is carried
        // through.
        assertEquals("946073311", video.intent.getStringExtra("codeId"));
        assertEquals("a1", video.intent.getStringExtra("answerId"));
        // The video screen's RESULT_OK is handed back by hand. The red packet then sets RESULT_OK
        // itself and finishes.
        shadowOf(activity).receiveResult(video.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void redPacketWithoutRewardCodeIdToastsAndCloses() {
        storeConfig("csjRewardVideoCodeId");
        RedPacketRewardActivity activity = start(RedPacketRewardActivity.class, new Intent());
        activity.onViewClicked(activity.btnRedpacketVideo);
        assertEquals("广告位不能为空！！", latestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rewardVideoReportsItsEcpmSignedAndReturnsTheAnswer() {
        storeConfig();
        Activity activity = start(RewardVideoAdActivity.class,
                new Intent().putExtra("codeId", "946073311").putExtra("answerId", "a1"));
        // The screen has already finished with RESULT_OK by the end of setup.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("a1", shadowOf(activity).getResultIntent().getStringExtra("answerId"));
        // The ecpm report reaches the server asynchronously, so the test waits until the server's
        // data has an "ecpmReports" entry.
        waitFor(() -> server.data().has("ecpmReports"));
        JsonObject report = server.data().getAsJsonArray("ecpmReports").get(0).getAsJsonObject();
        assertEquals("946073311", report.get("adId").getAsString());
        // The sign is decoded twice: URL-safe Base64 gives a string, and standard Base64 decoding
        // of that string must give exactly 64 bytes.
        String rsa = new String(Base64.decode(report.get("sign").getAsString(), Base64.URL_SAFE));
        assertEquals(64, Base64.decode(rsa, Base64.DEFAULT).length);
    }

    @Test
    public void rewardVideoLoadFailureToastsAndFinishes() {
        storeConfig();
        // An empty codeId makes the load fail, so the screen toasts and finishes.
        assertTrue(start(RewardVideoAdActivity.class, new Intent().putExtra("codeId", "")).isFinishing());
        assertEquals("广告加载失败,请稍后重试!!", latestToast());
    }

    @Test
    public void fullScreenVideoReturnsOkAfterTheVideo() {
        // No config is stored here. The screen needs only its codeId extra to return RESULT_OK and
        // finish.
        Activity activity = start(FullScreenVideoAdActivity.class, new Intent().putExtra("codeId", "946073333"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialFullLoadsShowsAndFinishesOnClose() {
        storeConfig();
        assertTrue(start(LoadInterstitialFullActivity.class, new Intent()).isFinishing());
        // Exactly one dialog was shown while the screen loaded the ad and finished.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void interstitialFullWithoutCodeIdFinishesAtOnce() {
        storeConfig("csjInterstitialFullCodeId");
        assertTrue(start(LoadInterstitialFullActivity.class, new Intent()).isFinishing());
        // Without its code id, the screen finishes without showing any dialog.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
