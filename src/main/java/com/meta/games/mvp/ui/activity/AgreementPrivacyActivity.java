/*
 * A screen started for a result with REQUEST_CODE 100. The agree button sets RESULT_OK and
 * finishes. The disagree button and the back key both close the whole task through finishAffinity.
 * The screen needs no injection, so setupActivityComponent is empty.
 */
package com.meta.games.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.meta.games.R;

/**
 * The privacy agreement: agreeing returns RESULT_OK to the splash; disagreeing leaves the app.
 */
public class AgreementPrivacyActivity extends BaseActivity {
    public static final int REQUEST_CODE = 100;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AgreementPrivacyActivity.class), REQUEST_CODE);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_agreement_privacy;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        // finishAffinity also finishes the activities below this one in the task, so the caller
        // gets no RESULT_OK.
        findViewById(R.id.btn_disagree).setOnClickListener(v -> finishAffinity());
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
