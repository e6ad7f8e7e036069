/*
 * Chooses the first real screen at launch. If the "agreement_privacy" flag in the "share_data"
 * preferences is unset it opens AgreementPrivacyActivity, and an OK result from that step runs
 * post-agreement setup; otherwise OAID SDK setup and the presenter's config load start right away.
 * onPrivacyAgreed initialises services and tracking, then shows a splash ad when a code id is
 * configured, and closing, skipping or any ad failure moves on. The next page is login when no
 * token is stored and the main activity otherwise, after which this activity finishes.
 */
package com.meta.games.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.meta.games.R;
import com.meta.games.di.component.DaggerSplashComponent;
import com.meta.games.mvp.contract.SplashContract;
import com.meta.games.mvp.presenter.SplashPresenter;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.EventTracker;
import me.jessyan.armscomponent.commonsdk.core.GlobalConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.AppConfigHelper;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;
import me.jessyan.armscomponent.commonservice.ads.callback.AdCallback;
import me.jessyan.armscomponent.commonservice.ads.entity.RewardResult;
import me.jessyan.armscomponent.commonservice.ads.service.AdSplashService;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    /**
     * Filled by the ARouter inject call in initData, which runs before any ad load can reach this
     * field.
     */
    @Autowired(name = "/service/AdSplashService")
    AdSplashService adSplashService;
    /**
     * Receives the splash ad view once the ad has loaded.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @Inject
    ImageLoader imageLoader;

    private Context context;

    // dependency injection
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSplashComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    // layout of this screen
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = this;
        ARouter.getInstance().inject(this);
        // The flag defaults to false, so a missing flag sends the user to the agreement screen.
        if (!SPUtils.getInstance("share_data").getBoolean("agreement_privacy", false)) {
            AgreementPrivacyActivity.start(this);
        } else {
            initOaidSdk();
            mPresenter.loadConfig();
        }
    }

    private void initOaidSdk() {
        // The listener ignores whether identifiers are supported; initialising the SDK is all this
        // step does.
        MdidSdkHelper.InitSdk(SplashActivity.this, true, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean b, IdSupplier idSupplier) {
            }
        });
    }

    private void launchNextPage() {
        // A missing or empty token sends the user to login.
        if (TextUtils.isEmpty(SPUtils.getInstance("share_data").getString("token"))) {
            RouterUtils.navigateToLogin(this);
        } else {
            RouterUtils.navigation(this, "/app/Main1Activity");
        }
        // The splash is finished right after starting the next page, and the fade transition is
        // applied to that switch.
        killMyself();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onPrivacyAgreed() {
        // Services and tracking are set up before proceedToNext, so the ad load runs with them
        // ready.
        GlobalConfiguration.initServices(context);
        EventTracker.init(context.getApplicationContext());
        proceedToNext();
    }

    @Override
    public void showNetworkError() {
        showMessage("网络异常，请稍后重试~~");
        // The activity finishes after the toast without opening any other page.
        killMyself();
    }

    private void proceedToNext() {
        String splashCodeId = AppConfigHelper.getInstance().getAdConfig().getCsjSplashCodeId();
        // An empty splash code id skips the ad and moves on at once.
        if (TextUtils.isEmpty(splashCodeId)) {
            launchNextPage();
        } else {
            adSplashService.loadAd(this, splashCodeId, adListener);
        }

    }

    /**
     * Close, skip, error and both failure callbacks all lead to launchNextPage; a loaded ad is
     * shown in the container, and the other callbacks do nothing.
     */
    private AdCallback adListener = new AdCallback() {
        @Override
        public void onReward(RewardResult rewardResult) {

        }

        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdClose() {
            launchNextPage();
        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdSkip() {
            launchNextPage();
        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onError() {
            launchNextPage();
        }

        @Override
        public void onLoadFail(int code, String message) {
            launchNextPage();
        }

        @Override
        public void onShowFail(int code, String message) {
            launchNextPage();
        }

        @Override
        public void onAdLoaded() {
            adSplashService.show(mSplashContainer);
        }
    };

    @Override
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message))
            ToastUtils.showShort(message);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Post-agreement setup runs first, then the same steps as the already-agreed path in
            // initData(Bundle).
            GlobalConfiguration.initAfterAgreement(context);
            initOaidSdk();
            mPresenter.loadConfig();
        }
    }
}
