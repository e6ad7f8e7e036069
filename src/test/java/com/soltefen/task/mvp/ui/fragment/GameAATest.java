/*
 * Plays the AA game fragment that Main1Activity shows first. It taps the game view, moves the main
 * looper clock so pins fly and land, and then checks the level label, the saved LevelProgress and
 * the result that was reported to the server. The openHome method runs before each test and also
 * restarts the game, so every test starts from a fresh level 1. Level choice runs as a relay: home
 * starts the select screen for a result, the test clicks a row there and hands the result back to
 * home by hand.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.meta.games.AppTestCase;
import com.meta.games.mvp.ui.activity.Main1Activity;
import com.soltefen.task.R;
import com.soltefen.task.app.UserDataManager;
import com.soltefen.task.mvp.model.entity.LevelProgress;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The AA game on home's page. */
public class GameAATest extends AppTestCase {
    private Main1Activity home;
    private GameAAFragment game;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(Main1Activity.class).setup().get();
        // The game is the first fragment in home's fragment manager.
        game = (GameAAFragment) home.getSupportFragmentManager().getFragments().get(0);
        game.gameView.restartGame();
    }

    private boolean tap() {
        // Sends one ACTION_DOWN at (0, 0). The return value says whether the game view handled it,
        // and the tests use it to tell a running game from a paused one.
        return game.gameView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private boolean reported(String result) {
        // The server logs each request as its path followed by its parameters, so a result is
        // matched by that exact text.
        return server.requests().contains("/api/task/game {succeeded=" + result + "}");
    }

    @Test
    public void allPinsPlacedWinsAndSavesTheNextLevel() {
        // Six taps, each followed by 200 ms of flight, place every pin of level 1.
        for (int i = 0; i < 6; i++) {
            tap();
            advance(200);
        }
        assertEquals("LEVEL 2", game.tvCurrentLevel.getText().toString());
        LevelProgress progress = UserDataManager.getInstance().getLevelProgress();
        // Winning saves level 2 as both the current level and the unlocked level.
        assertEquals(2, progress.getCurrentlevel());
        assertEquals(2, progress.getUnlockLevel());
        waitFor(() -> reported("true"));
    }

    @Test
    public void clashFailsAndReplaysTheLevel() {
        tap();
        // The second tap comes before the first pin lands, and the 200 ms that follow let the two
        // pins meet.
        tap();
        advance(200);
        assertEquals("挑战失败", latestToast());
        assertEquals("LEVEL 1", game.tvCurrentLevel.getText().toString());
        // A failed level saves no progress at all.
        assertNull(UserDataManager.getInstance().getLevelProgress());
        // The game view handles taps again after the level restarts.
        assertTrue("the level was restarted", tap());
        waitFor(() -> reported("false"));
    }

    @Test
    public void pauseIgnoresTapsAndResumeGoesOn() {
        game.getView().findViewById(R.id.ibtn_pause).performClick();
        assertEquals(View.VISIBLE, game.llGameStatus.getVisibility());
        assertEquals("选择关卡\nLevel 1", game.benSelectLevel.getText().toString());
        // While paused, the game view does not handle taps.
        assertFalse(tap());
        advance(20);
        game.btnGameStatus.performClick();
        assertEquals(View.GONE, game.llGameStatus.getVisibility());
        assertTrue(tap());
    }

    @Test
    public void chosenLevelComesBackIntoTheGame() throws Exception {
        LevelProgress saved = new LevelProgress();
        saved.setCurrentlevel(1);
        saved.setUnlockLevel(3);
        UserDataManager.getInstance().saveLevelProgress(saved);
        // Opens home again, so the game reads the progress saved just above.
        openHome();
        game.benSelectLevel.performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1281, request.requestCode);

        Activity select = launch(request.intent).get();
        ListView levels = select.findViewById(R.id.lv_levels);
        // One row is shown for each unlocked level, here 3.
        assertEquals(3, levels.getCount());
        // Position 2 is the third row, that is level 3.
        levels.performItemClick(null, 2, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();

        // Hands the select screen's result back to home by hand. The game then switches to level 3
        // and saves it as the current level, and the unlocked level stays 3.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals("LEVEL 3", game.tvCurrentLevel.getText().toString());
        assertEquals(3, UserDataManager.getInstance().getLevelProgress().getCurrentlevel());
        assertEquals(3, UserDataManager.getInstance().getLevelProgress().getUnlockLevel());
    }
}
