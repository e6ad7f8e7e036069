/*
 * Stores one LevelProgress as JSON under "level_progress" in the "share_data" preferences through
 * GsonUtils, reached via a single shared instance. Each read parses the stored text again, so a
 * caller's changes persist only after they are passed to saveLevelProgress.
 */
package com.soltefen.task.app;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.soltefen.task.mvp.model.entity.LevelProgress;

/**
 * The player's AA game progress, kept across restarts.
 */
public final class UserDataManager {
    private static final UserDataManager INSTANCE = new UserDataManager();
    private static final String KEY = "level_progress";

    public static UserDataManager getInstance() {
        return INSTANCE;
    }

    /** Null until a progress was saved. */
    public LevelProgress getLevelProgress() {
        String json = SPUtils.getInstance("share_data").getString(KEY, null);
        return json == null ? null : GsonUtils.fromJson(json, LevelProgress.class);
    }

    public void saveLevelProgress(LevelProgress progress) {
        SPUtils.getInstance("share_data").put(KEY, GsonUtils.toJson(progress));
    }
}
