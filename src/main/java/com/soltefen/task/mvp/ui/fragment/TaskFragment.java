/*
 * Base for the task screens. It injects TaskPresenter through TaskComponent, and initData wires
 * the advert button and asks the presenter for questions. The presenter answers through
 * showTaskInfo and showQuestion, which fill taskInfo and currentQuestion for subclasses to use.
 * Answer outcomes go back through submitGameResult, and a RESULT_OK from the red packet screen
 * makes the presenter reload the task info.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.task.R;
import com.soltefen.task.di.component.TaskComponent;
import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.model.entity.Question;
import com.soltefen.task.mvp.model.entity.TaskInfo;
import com.soltefen.task.mvp.presenter.TaskPresenter;

import me.jessyan.armscomponent.commonsdk.core.EventTracker;

/**
 * The task pages' base: the task info, the current question, answers sent through the presenter
 * and the red packet screen.
 */
public abstract class TaskFragment extends BaseFragment<TaskPresenter> implements TaskContract.View {
    /**
     * Value 1282, distinct from SelectLevelActivity's 1281, so both results can arrive at the same
     * activity without being confused.
     */
    private static final int REQUEST_RED_PACKET = 1280 + 2;

    /**
     * headerView and btnAdvert are null until initData runs, so subclasses must not touch them
     * earlier.
     */
    protected View headerView;
    protected Button btnAdvert;
    /**
     * Stays null until the presenter calls showQuestion.
     */
    protected Question currentQuestion;
    private TaskInfo taskInfo;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        TaskComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        headerView = requireView().findViewById(R.id.header_view);
        btnAdvert = requireView().findViewById(R.id.btn_advert);
        // The advert button opens the red packet screen with no answer id and isRight false.
        btnAdvert.setOnClickListener(v -> showRewardDialog(false, null, "幸运红包"));
        // The batch comes first, then the task info.
        mPresenter.getQuestions();
    }

    @Override
    public void showTaskInfo(TaskInfo info) {
        taskInfo = info;
    }

    @Override
    public void showQuestion(int questionBatch) {
        // The presenter decides which question the given batch number maps to.
        currentQuestion = mPresenter.getQuestion(questionBatch);
    }

    protected void startAnswer() {
        EventTracker.onEvent("start_answer");
    }

    protected void onAnswerSucceeded() {
        mPresenter.submitGameResult(true);
    }

    protected void onAnswerFailed() {
        mPresenter.submitGameResult(false);
    }

    protected void showCoinReward(boolean isRight, int coin, int bonus) {
        // coin and bonus are added before display; coin 10 with bonus 5 shows 15, in the
        // right-answer text when isRight is true and otherwise in the shorter text.
        showMessage(String.format(isRight ? "回答正确，获得%d金币" : "获得%d金币", coin + bonus));
    }

    /** Opens the red packet screen; its RESULT_OK comes back through the activity. */
    protected void showRewardDialog(boolean isRight, String answerId, String title) {
        ARouter.getInstance().build("/csj/RedPacketRewardActivity")
                .withString("answerId", answerId)
                .withString("redTitle", title)
                .withLong("nextLoadAdTimeStamp", taskInfo == null ? 0 : taskInfo.getNextLoadAdTimeStamp())
                .navigation(getActivity(), REQUEST_RED_PACKET);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the red packet screen refreshes the task info; a cancel leaves
        // taskInfo as it was.
        if (requestCode == REQUEST_RED_PACKET && resultCode == Activity.RESULT_OK) {
            mPresenter.getTaskInfo();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty or null messages are dropped rather than shown as a blank toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    /**
     * showLoading, hideLoading and killMyself do nothing in this base, so a subclass must override
     * them to get any effect.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void killMyself() {
    }
}
