/*
 * Runs a level-based game inside the task screen and keeps the player's level progress in step
 * with it. On start it reads the saved progress from UserDataManager, passes the current level to
 * GameAAView and registers two listeners. A win raises the level, updates the highest unlocked
 * level, saves the progress and restarts the game; a loss restarts the same level without saving.
 * The pause button opens an overlay with resume and level-select buttons. A level picked in
 * SelectLevelActivity returns through onActivityResult, which saves it and restarts the game.
 * currentLevel and userProgress are shared by the listeners, the click handler and the result
 * handler.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.task.R;
import com.soltefen.task.R2;
import com.soltefen.task.app.UserDataManager;
import com.soltefen.task.di.component.TaskComponent;
import com.soltefen.task.mvp.model.entity.AnswerResult;
import com.soltefen.task.mvp.model.entity.LevelProgress;
import com.soltefen.task.mvp.model.entity.TaskInfo;
import com.soltefen.task.mvp.ui.activity.SelectLevelActivity;
import com.soltefen.task.mvp.ui.view.aalib.GameAAView;
import com.soltefen.task.mvp.ui.view.aalib.listener.OnGameFinishedListener;
import com.soltefen.task.mvp.ui.view.aalib.listener.OnPointBiuFinishedListener;

/**
 * Title: 哎呀题类型
 */
@Route(path = "/task/GameAAFragment")
public class GameAAFragment extends TaskFragment{
    @BindView(R2.id.gameView)
    GameAAView gameView;
    @BindView(R2.id.tv_current_level)
    TextView tvCurrentLevel;
    @BindView(R2.id.btn_game_status)
    Button btnGameStatus;
    @BindView(R2.id.ben_select_level)
    Button benSelectLevel;
    @BindView(R2.id.ll_game_status)
    LinearLayout llGameStatus;

    /**
     * Stays null while nothing is saved and is created on the first win or level pick, so each
     * writer checks it before use.
     */
    private LevelProgress userProgress;
    /**
     * Defaults to 1, and a stored level of 0 is also read as 1, so play starts at level 1 when
     * there is no usable saved level.
     */
    private int currentLevel = 1;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds TaskComponent from the app component with this fragment as its view, then injects
        // this fragment.
        TaskComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_aa, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // When this returns null, currentLevel keeps its default of 1.
        userProgress = UserDataManager.getInstance().getLevelProgress();
        if (userProgress != null) {
            // 设置当前关卡
            currentLevel = userProgress.getCurrentlevel();
            if (currentLevel == 0) {
                currentLevel = 1;
            }
        }

        // INVISIBLE hides the header but, unlike GONE, keeps its space in the layout.
        headerView.setVisibility(View.INVISIBLE);

        tvCurrentLevel.setText(String.format("LEVEL %d", currentLevel));
        gameView.setLevel(currentLevel);
        /** 游戏结束监听 **/
        gameView.setOnGameFinishedListener(new OnGameFinishedListener() {
            @Override
            public void onGameSucceeded() {
                // The base-class success hook runs before the level is raised.
                onAnswerSucceeded();
                if (userProgress == null) {
                    userProgress = new LevelProgress();
                }

                // 升级关卡
                currentLevel++;
                // Example: winning level 3 moves currentLevel to 4; an unlock level of 3 becomes
                // 4, but an unlock level of 7 from earlier play stays 7.
                userProgress.setCurrentlevel(currentLevel);
                if (userProgress.getUnlockLevel() < currentLevel) {
                    // 设置已解锁的最高关卡
                    userProgress.setUnlockLevel(currentLevel);
                }
                // 记录已解锁的最高关卡，以及最新关卡
                UserDataManager.getInstance().saveLevelProgress(userProgress);

                // 界面更新
                tvCurrentLevel.setText(String.format("LEVEL %d", currentLevel));
                gameView.setLevel(currentLevel);
                // setLevel runs first so the restart begins the new level, not the one just won.
                gameView.restartGame();
            }

            @Override
            public void onGameFailed() {
                // currentLevel is left unchanged and nothing is saved, so the restart replays the
                // same level.
                showMessage("挑战失败");

                // 重新开始当前关卡
                onAnswerFailed();
                gameView.restartGame();
            }
        });
        /** 一次战斗结束的监听 **/
        gameView.setOnPointBiuFinishedListener(new OnPointBiuFinishedListener() {
            @Override
            public void onPointBiuFinished(int biuCount) {
                // Each finished round starts a new answer in the base class; the count is only
                // logged.
                startAnswer();
                Log.i("TAG",biuCount + "");
            }
        });

    }

    @OnClick({R2.id.ibtn_pause, R2.id.btn_game_status, R2.id.ben_select_level})
    public void onViewClicked(View view) {
        int vId = view.getId();
        // One handler serves all three buttons and branches on the clicked view's id.
        if (vId == R.id.ibtn_pause) {
            // 显示游戏已暂停状态
            benSelectLevel.setText(String.format("选择关卡\nLevel %d", currentLevel));
            llGameStatus.setVisibility(View.VISIBLE);

            // The overlay is shown before pausing; the resume branch hides it again before
            // resuming.
            gameView.pauseGame();
        } else if (vId == R.id.btn_game_status) {
            llGameStatus.setVisibility(View.GONE);
            gameView.resumeGame();
        } else if (vId == R.id.ben_select_level) {
            // 选择关卡
            SelectLevelActivity.start(getActivity());
        }
    }

    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    public void showTaskInfo(TaskInfo info) {
        super.showTaskInfo(info);
    }

    /**
     * Left empty because this game does not use answer results.
     */
    @Override
    public void onAnswerResult(boolean isRight, AnswerResult data) {
        // 无需实现
    }

    @Override
    public void showQuestion(int questionBatch) {
        super.showQuestion(questionBatch);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the level, the saved progress and the overlay as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only a result with request code 1281 changes the level.
        if (requestCode == 1280 + 1) {
            // 关卡已改变
            llGameStatus.setVisibility(View.GONE);
            // Only the current level is saved here; the highest unlocked level is not changed by a
            // pick.
            currentLevel = data.getExtras().getInt("level");
            tvCurrentLevel.setText(String.format("LEVEL %d", currentLevel));
            if (userProgress == null) {
                userProgress = new LevelProgress();
            }
            userProgress.setCurrentlevel(currentLevel);
            UserDataManager.getInstance().saveLevelProgress(userProgress);
            gameView.setLevel(currentLevel);
            gameView.restartGame();
        }
    }
}
