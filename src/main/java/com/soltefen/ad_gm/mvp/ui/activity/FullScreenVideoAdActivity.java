/*
 * Activity reached through the router path that loads one full-screen video ad for the "codeId"
 * extra and shows it once it is cached. initData creates the ad loader from CsjAdManager and calls
 * loadAd. The load callback stores the ad and attaches an interaction listener. The cache callback
 * posts message 1 to the handler, and handleMessage then shows the stored ad. Finishing the video
 * sets RESULT_OK before closing; closing the ad or a load error closes the activity without
 * setting a result.
 */
package com.soltefen.ad_gm.mvp.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.ad_gm.app.CsjAdManager;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.utils.MessageHandler;
import me.jessyan.armscomponent.commonsdk.utils.UserInfoHelper;

/**
 * <pre>
 *     desc   : 全屏视频广告
 * </pre>
 */
@Route(path = "/csj/FullScreenVideoAdActivity")
public class FullScreenVideoAdActivity extends BaseActivity implements MessageHandler.MessageCallback {
    private Context context;

    /**
     * Created when the field is initialised, with this activity as its callback, so message 1
     * posted from the ad callbacks reaches handleMessage below.
     */
    private final MessageHandler handler = new MessageHandler(this);

    private boolean isVideoLoaded = false;

    private boolean isVideoCached = false;
    private TTFullScreenVideoAd fullScreenVideoAd;

    private TTAdNative adNative;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_ad;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no extras at all, nothing is loaded and the activity stays open.
        context = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String codeId = bundle.getString("codeId");
            // adNative has to exist before loadAd runs, because loadAd calls loadFullScreenVideoAd
            // on it.
            adNative = CsjAdManager.get().createAdNative(context);
            CsjAdManager.get().requestPermissionIfNecessary(context);
            loadAd(codeId);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // This assumes onFullScreenVideoAdLoad has already stored the ad, because message 1 is
            // sent only from the cache callback.
            fullScreenVideoAd.showFullScreenVideoAd(FullScreenVideoAdActivity.this);
        }
    }

    /**
     * 全屏视频广告
     *
     * @param codeId 广告代码位ID
     */
    public void loadAd(String codeId) {

        // The user id is turned into a string by appending "". The slot asks for a 500x500 express
        // size, portrait orientation and the PRELOAD load type.
        AdSlot adSlot = new AdSlot.Builder()
                .setSupportDeepLink(true)
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID(UserInfoHelper.getInstance().getUserId() + "")
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                //设置透传的个性化字段
                .setMediaExtra("media_extra")
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The SDK's message is shown as a toast when it is not empty, and the activity
                // then finishes.
                showError(message);
                closeActivity();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The ad is kept in the field so that handleMessage can show it later, once the
                // cache callback fires.
                fullScreenVideoAd = ad;
                //设置广告互动监听回调
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        closeActivity();
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.d("rewardVideoAd complete");
                        // The result is set before finish, so only a completed video returns
                        // RESULT_OK to the caller. Closing the ad early leaves the activity's
                        // default result.
                        setResult(RESULT_OK);
                        closeActivity();
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.d("rewardVideoAd video cached");
                // Only this no-argument cache callback triggers display; the overload below that
                // receives the ad does nothing.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    /**
     * 显示错误信息
     *
     * @param message 错误信息
     */
    public void showError(@NonNull String message) {
        // TextUtils.isEmpty covers both null and "", so neither of them produces a toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    public void closeActivity() {
        finish();
    }
}
