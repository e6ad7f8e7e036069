/*
 * Shows one multiple-choice question on the task screen and sends the chosen option as the answer.
 * The base class supplies currentQuestion, mPresenter, btnAdvert and the answer and reward
 * helpers; this class only draws and forwards. showQuestion picks either a four-tile word layout
 * or plain text, shows an optional image and loads the options into a list. Tapping an option
 * sends it through the presenter. The result returns in onAnswerResult, which shows a reward at
 * once for a right answer, or a fail dialog followed by a reward for a wrong one. showTaskInfo
 * refreshes the remaining strength, the guess statistics and the ad button.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.task.R;
import com.soltefen.task.R2;
import com.soltefen.task.mvp.model.entity.AnswerResult;
import com.soltefen.task.mvp.model.entity.TaskInfo;
import com.soltefen.task.mvp.ui.adapter.QuestionOptionAdapter;
import com.soltefen.task.mvp.ui.dialog.AnswerFailDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ImageLoader;
import me.jessyan.armscomponent.commonres.ui.ShowImagesActivity;
import me.jessyan.armscomponent.commonres.view.recyclerview.SpaceItemDecoration;

/**
 * Title: 填词题类型
 */
@Route(path = "/task/CyTaskFragment")
public class GameAnswerFragment extends TaskFragment  {
    @BindView(R2.id.iv_question)
    ImageView ivQuestion;
    @BindView(R2.id.tv_question)
    TextView tvQuestion;
    @BindView(R2.id.tv_word1)
    TextView tvWord1;
    @BindView(R2.id.tv_word2)
    TextView tvWord2;
    @BindView(R2.id.tv_word3)
    TextView tvWord3;
    @BindView(R2.id.tv_word4)
    TextView tvWord4;

    @BindView(R2.id.rv_options)
    RecyclerView rvOptions;

    @BindView(R2.id.rl_img_question)
    RelativeLayout rlImgQuestion;
    @BindView(R2.id.tv_current_strength)
    TextView tvCurrentStrength;
    @BindView(R2.id.tv_redpacekt_progress)
    TextView tvRedpacektProgress;
    @BindView(R2.id.tv_current_progress)
    TextView tvCurrentProgress;
    @BindView(R2.id.ll_question_cy)
    LinearLayout llQuestionCy;

    /**
     * Holds the four word tiles in display order, so index i shows the i-th character of the
     * title.
     */
    private List<TextView> wordViews = new ArrayList<>();
    private QuestionOptionAdapter optionAdapter;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_cy, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        wordViews.add(tvWord1);
        wordViews.add(tvWord2);
        wordViews.add(tvWord3);
        wordViews.add(tvWord4);
        // The tiles are added before the option list is set up, in screen order.
        initOptions();
    }

    private void initOptions() {
        int space = getResources().getDimensionPixelSize(R.dimen.public_dp_2);
        rvOptions.addItemDecoration(new SpaceItemDecoration(space, 2));
        ArmsUtils.configRecyclerView(rvOptions, new LinearLayoutManager(mContext));
        // Starts with no data; showQuestion fills it through setNewData.
        optionAdapter = new QuestionOptionAdapter(R.layout.item_question_option_cy, null);
        rvOptions.setAdapter(optionAdapter);
        optionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // startAnswer runs before the submit, and the item is cast to String, so the
                // option list must hold strings.
                startAnswer();
                String selectedOpt = (String) adapter.getItem(position);
                // The result returns later through onAnswerResult.
                mPresenter.submitAnswer(currentQuestion.getId(), selectedOpt);
            }
        });
    }

    @Override
    public void showQuestion(int questionBatch) {
        super.showQuestion(questionBatch);
        // Nothing is drawn while the base class has no current question.
        if (currentQuestion != null) {
            // Example: a four-character title with a question mark in third place shows tiles 1, 2
            // and 4 with the normal background and tile 3 highlighted; a five-character title, or
            // one with no question mark, is shown as plain text.
            String question = currentQuestion.getTitle();
            // 根据题目判断是文字类问题，还是填词类问题
            if (question.length() == 4
                    && (question.contains("?") || question.contains("？"))) {
                // 填词类问题
                llQuestionCy.setVisibility(View.VISIBLE);
                tvQuestion.setVisibility(View.GONE);

                // Splitting on the empty string yields one string per character, so a
                // four-character title fills the four tiles in order.
                String[] arr = question.trim().split("");
                for (int i = 0; i < arr.length; i++) {
                    String aStr = arr[i];
                    wordViews.get(i).setText(aStr);
                    // Both the ASCII and the full-width question mark get the highlighted
                    // background.
                    if (aStr.equals("?") || aStr.equals("？")) {
                        wordViews.get(i).setBackgroundResource(R.mipmap.task_word_focused);
                    } else {
                        wordViews.get(i).setBackgroundResource(R.mipmap.task_word_normal);
                    }
                }
            } else {
                // 文字类问题
                llQuestionCy.setVisibility(View.GONE);
                tvQuestion.setVisibility(View.VISIBLE);

                // 设置题目文字
                tvQuestion.setText(question);
            }

            // 设置题目图片
            rlImgQuestion.setVisibility(TextUtils.isEmpty(currentQuestion.getImageUrl()) ? View.GONE : View.VISIBLE);
            // The image box is hidden for a null or empty URL, and the image is loaded only when a
            // URL exists.
            if (!TextUtils.isEmpty(currentQuestion.getImageUrl())) {
                // 加载图片
                ImageLoader.loadImage(mContext, currentQuestion.getImageUrl(), false, ivQuestion);
            }

            // 显示备选答案
            optionAdapter.setNewData(currentQuestion.getOptions());
        }
    }

    @Override
    public void showTaskInfo(TaskInfo info) {
        super.showTaskInfo(info);
        // Remaining strength is the daily limit minus today's answers, e.g. a limit of 20 with 7
        // answered shows 13.
        tvCurrentStrength.setText(String.valueOf(info.getAnswerQty() - info.getTodayAnswerQty()));
        // The statistics span two lines with each number bold at size 18; accuracy is formatted to
        // two decimals with a percent sign, so 66.666 becomes 66.67%.
        SpanUtils.with(tvCurrentProgress)
                .append("已猜: ")
                .append(String.valueOf(info.getGuessedQty())).setFontSize(18, true).setBold()
                .append("，猜对: ")
                .append(String.valueOf(info.getGuessRightQty())).setFontSize(18, true).setBold().appendLine()
                .append("正确率: ")
                .append(String.format("%.2f%%", info.getGuessAccuracy())).setFontSize(18, true).setBold()
                .append("，连对: ")
                .append(String.valueOf(info.getKeepGuessRightQty())).setFontSize(18, true).setBold()
                .create();
        // When today's answers reach the limit, the question text is replaced and the options are
        // cleared, so no option is left to tap.
        if (info.getTodayAnswerQty() >= info.getAnswerQty()) {
            tvQuestion.setText("今日体力已用完！");
            optionAdapter.setNewData(null);
        }
        // At the limit the button is disabled and greyed; otherwise it shows used/total, e.g. 2/5,
        // in red.
        if (info.getTodayAdvertQty() >= info.getAdvertQty()) {
            btnAdvert.setEnabled(false);
            btnAdvert.setText("今日观看次数已用完");
            btnAdvert.setTextColor(ContextCompat.getColor(mContext, R.color.public_text_gray));
        } else {
            btnAdvert.setEnabled(true);
            btnAdvert.setText(String.format("看广告赚金币 %d/%d", info.getTodayAdvertQty(), info.getAdvertQty()));
            btnAdvert.setTextColor(ContextCompat.getColor(mContext, R.color.public_text_red));
        }
    }

    @Override
    public void onAnswerResult(boolean isRight, AnswerResult data) {
        // A right answer shows the coins and the reward dialog at once; a wrong one shows these
        // only after the fail dialog's listener runs.
        if (isRight) {
            showCoinReward(true, data.getCoinReward(), 0);
            showRewardDialog(true, data.getAnswerId(), "答题成功");
        } else {
            new AnswerFailDialog(currentQuestion)
                    .setOnAnswerFailListener(new AnswerFailDialog.OnAnswerFailListener() {
                        @Override
                        public void onAnswerFail(View v,DialogFragment dlg) {
                            // The fail dialog is closed before the consolation reward is shown.
                            dlg.dismiss();
                            showCoinReward(false, data.getCoinReward(), 0);
                            showRewardDialog(false, data.getAnswerId(), "幸运红包");
                        }
                    })
                    .show(getChildFragmentManager(), "AnswerFailDialog");
        }
    }

    @OnClick(R2.id.rl_img_question)
    public void onViewClicked(View view) {
        // The image box opens the full-screen viewer with the current question's image URL.
        if (view.getId() == R.id.rl_img_question) {
            ShowImagesActivity.start(mContext, "", currentQuestion.getImageUrl());
        }
    }
}
