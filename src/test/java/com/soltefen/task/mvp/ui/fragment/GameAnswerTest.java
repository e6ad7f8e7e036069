/*
 * Adds the quiz fragment, found by its ARouter route, on top of Main1Activity and waits until the
 * server's question has loaded. The tests answer by clicking option rows and follow the relay to
 * the red packet screen that home starts for a result. They check the idiom cells, toasts, the
 * fail dialog, the picture question and the daily limits that come from the server's task data.
 * The open method sets the fields home and quiz, which the other helpers read.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meta.games.AppTestCase;
import com.meta.games.mvp.ui.activity.Main1Activity;
import com.soltefen.task.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import me.jessyan.armscomponent.commonres.ui.ShowImagesActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The quiz at /task/CyTaskFragment. */
public class GameAnswerTest extends AppTestCase {
    private Main1Activity home;
    private GameAnswerFragment quiz;

    private void open() {
        home = Robolectric.buildActivity(Main1Activity.class).setup().get();
        quiz = (GameAnswerFragment) ARouter.getInstance().build("/task/CyTaskFragment").navigation();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, quiz).commitNow();
        // Loading counts as done only when there are four options and the strength label has text.
        waitFor(() -> optionCount() == 4 && quiz.tvCurrentStrength.length() > 0);
    }

    private int optionCount() {
        // Each poll moves the main looper clock by 20 ms, so posted work and async loads can go on
        // while the test waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return quiz.rvOptions.getAdapter().getItemCount();
    }

    private void choose(int option) {
        quiz.rvOptions.findViewHolderForAdapterPosition(option).itemView.performClick();
    }

    private Intent redPacket() {
        // peek leaves the intent in place; the get call below then removes it.
        waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        // The screen is compared by its full class name string, not by a class reference.
        assertEquals("com.soltefen.ad_gm.mvp.ui.activity.RedPacketRewardActivity", intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void idiomFillsCellsAndRightOptionPaysThenPictureQuestion() throws Exception {
        open();
        TextView[] cells = {quiz.tvWord1, quiz.tvWord2, quiz.tvWord3, quiz.tvWord4};
        for (int i = 0; i < 4; i++) {
            // The four cells show the idiom one character each, with "?" in the last cell. Only
            // that last cell has the focused background.
            assertEquals("画蛇添?".substring(i, i + 1), cells[i].getText().toString());
            assertEquals(i == 3 ? R.mipmap.task_word_focused : R.mipmap.task_word_normal,
                    shadowOf(cells[i].getBackground()).getCreatedFromResId());
        }
        // Option 0 is the right answer. It opens a red packet titled "答题成功" for answer "q1-1" and
        // toasts 100 coins.
        choose(0);
        Intent red = redPacket();
        assertEquals("q1-1", red.getStringExtra("answerId"));
        assertEquals("答题成功", red.getStringExtra("redTitle"));
        assertEquals("回答正确，获得100金币", latestToast());

        // The next question is a picture question, so the idiom row is hidden.
        assertEquals(View.GONE, quiz.llQuestionCy.getVisibility());
        assertEquals("图中的方块是什么颜色？", quiz.tvQuestion.getText().toString());
        waitFor(() -> quiz.ivQuestion.getDrawable() != null);
        quiz.rlImgQuestion.performClick();
        Activity images = launch(shadowOf(home).getNextStartedActivity()).get();
        assertEquals(ShowImagesActivity.class, images.getClass());
        // The image viewer's first content child is the ImageView, which gets its picture once
        // loading finishes.
        ImageView picture = (ImageView) ((ViewGroup) images.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> picture.getDrawable() != null);
    }

    @Test
    public void wrongOptionShowsFailDialogLeadingToRedPacket() {
        open();
        // Option 1 is wrong, so the quiz shows the fail dialog as a child fragment.
        choose(1);
        waitFor(() -> quiz.getChildFragmentManager().findFragmentByTag("AnswerFailDialog") != null);
        DialogFragment fail = (DialogFragment) quiz.getChildFragmentManager().findFragmentByTag("AnswerFailDialog");
        fail.getView().findViewById(R.id.btn_answer_fail).performClick();
        Intent red = redPacket();
        assertEquals("q1-1", red.getStringExtra("answerId"));
        assertEquals("幸运红包", red.getStringExtra("redTitle"));
        assertEquals("获得10金币", latestToast());

        // Counts the /api/task/info requests before the red packet result comes back. Handing back
        // RESULT_OK must then cause at least one more such request.
        long infos = server.requests().stream().filter(r -> r.startsWith("/api/task/info")).count();
        shadowOf(home).receiveResult(red, Activity.RESULT_OK, new Intent());
        waitFor(() -> server.requests().stream().filter(r -> r.startsWith("/api/task/info")).count() > infos);
    }

    @Test
    public void dailyLimitsClearOptionsAndDisableAdButton() {
        // Sets answerQty to 1 and todayAdvertQty to 5 in the served task data. The ad button is
        // then disabled from the start, and after one answer the options clear and the strength
        // shows "0".
        server.data().getAsJsonObject("task").addProperty("answerQty", 1);
        server.data().getAsJsonObject("task").addProperty("todayAdvertQty", 5);
        open();
        assertFalse(quiz.btnAdvert.isEnabled());
        assertEquals("今日观看次数已用完", quiz.btnAdvert.getText().toString());
        choose(0);
        waitFor(() -> optionCount() == 0);
        assertEquals("0", quiz.tvCurrentStrength.getText().toString());
    }
}
