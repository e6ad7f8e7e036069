/*
 * Lists one row per level, from 1 up to the unlocked level taken from UserDataManager's
 * LevelProgress. A tap on a row returns RESULT_OK with that row's 1-based level under "level" to
 * the activity that called start, then closes.
 */
package com.soltefen.task.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.soltefen.task.R;
import com.soltefen.task.app.UserDataManager;
import com.soltefen.task.mvp.model.entity.LevelProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the AA levels up to the highest unlocked one; a choice returns RESULT_OK with "level".
 */
public class SelectLevelActivity extends AppCompatActivity {

    public static void start(Activity activity) {
        // The request code is 1281, which differs from TaskFragment's red packet code 1282; the
        // caller's onActivityResult must check for 1281 to read "level".
        activity.startActivityForResult(new Intent(activity, SelectLevelActivity.class), 1280 + 1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_activity_select_level);
        LevelProgress progress = UserDataManager.getInstance().getLevelProgress();
        // A missing progress or an unlock level below 1 still gives one row, so the list is never
        // empty; getUnlockLevel 0 gives 1 row, and 5 gives 5 rows.
        int unlocked = progress == null ? 1 : Math.max(1, progress.getUnlockLevel());
        List<String> levels = new ArrayList<>();
        for (int level = 1; level <= unlocked; level++) {
            levels.add(String.format("第 %d 关", level));
        }
        ListView list = findViewById(R.id.lv_levels);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, levels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The list position starts at 0, so the first row returns level 1.
            setResult(RESULT_OK, new Intent().putExtra("level", position + 1));
            finish();
        });
    }
}
