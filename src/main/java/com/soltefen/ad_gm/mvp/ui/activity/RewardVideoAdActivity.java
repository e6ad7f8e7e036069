/*
 * Loads a reward video for the code id given to start, shows it once it is cached, and reports the
 * outcome to the caller through a result intent. initData builds the ad listener and a
 * RewardVideoHolder, then calls loadAd. The cached callback posts message 1, whose handler calls
 * showRewardAd to attach the listener and show the ad. Listener callbacks fill resultIntent with
 * answerId, click and reward-verification details, and set RESULT_OK on verification. A failed
 * load, a show or playback failure and the ad closing each finish the activity, and the presenter
 * receives the eCPM when the ad shows.
 */
package com.soltefen.ad_gm.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.ad_gm.app.loader.RewardVideoHolder;
import com.soltefen.ad_gm.di.component.DaggerRewardVideoComponent;
import com.soltefen.ad_gm.mvp.contract.RewardContract;
import com.soltefen.ad_gm.mvp.presenter.RewardVideoPresenter;

import java.util.Map;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.utils.MessageHandler;

public class RewardVideoAdActivity extends BaseActivity<RewardVideoPresenter> implements RewardContract.RewardView, MessageHandler.MessageCallback {

    private Context context;
    private String answerId;

    private GMRewardedAdListener rewardAdListener;
    private RewardVideoHolder rewardHolder;
    private boolean rewardReady;

    private final MessageHandler handler = new MessageHandler(this);

    /**
     * Used by RedPacketRewardActivity; started for a result with request code 274, and that caller
     * forwards a RESULT_OK with its data.
     */
    public static void start(Activity activity, String answerId, String codeId) {
        Bundle bundle = new Bundle();
        bundle.putString("codeId", codeId);
        bundle.putString("answerId", answerId);

        Intent intent = new Intent(activity, RewardVideoAdActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 274);

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger injects mPresenter here; the show callback uses it to report eCPM.
        DaggerRewardVideoComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_ad;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        context = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String codeId = bundle.getString("codeId");
            answerId = bundle.getString("answerId");

            // answerId goes into the result first, so it is present whatever the ad callbacks add
            // later.
            resultIntent.putExtra("answerId", answerId);

            // The listener and the holder must both exist before loadAd, since showRewardAd
            // attaches the listener and the callbacks read the holder; without extras nothing
            // loads and the screen stays open.
            initRewardListener();
            initRewardLoader();

            rewardHolder.loadAd(answerId, codeId, 1);
        }

    }

    /**
     * Initialised at construction, so it already exists when initData runs even though it is
     * declared below; it reaches the caller only through setResult in onRewardVerify.
     */
    private Intent resultIntent = new Intent();

    public void initRewardListener() {
        rewardAdListener = new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                Log.d(TAG, "onRewardedAdShow");
                GMRewardAd reward = rewardHolder.getRewardVideoAd();
                if (reward != null && reward.getShowEcpm() != null) {
                    Log.d(TAG, "onRewardedAdShow GMRewardAd:" + reward.getShowEcpm());
                    mPresenter.reportAdEcpm(answerId, reward.getShowEcpm());

                }
            }

            @Override
            public void onRewardClick() {
                Log.d(TAG, "onRewardClick");
                // Recorded in the result, which only reaches the caller if onRewardVerify later
                // sets it.
                resultIntent.putExtra("AdClicked", true);
            }

            @Override
            public void onRewardedAdShowFail(AdError error) {
                // A null error returns early and leaves the activity open.
                if (error == null) {
                    return;
                }
                Log.d(TAG, "onRewardedAdShowFail, errCode: " + error.code + ", errMsg: " + error.message);

                if (!isFinishing()) {
                    showMessage("广告加载超时,请稍后重试!!");
                    killMyself();
                }

            }

            @Override
            public void onRewardedAdClosed() {
                Log.d(TAG, "onRewardedAdClosed");
                killMyself();

            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete");

            }

            @Override
            public void onVideoError() {
                Log.d(TAG, "onVideoError");
                if (!isFinishing()) {
                    showMessage("视频播放失败,请稍后重试!!");
                    killMyself();
                }
            }

            // Stores the custom data as JSON. When isGroMoreServerSideVerify is true and errorCode
            // is present, it adds the code and message, and adds transId plus ecpm (under the key
            // reward) only when rewardVerify() is true and the code is 20000 or 0. Example:
            // verified with code 20000 adds transId and reward, while code 40001 adds only
            // errorCode and errorMsg.
            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Map<String, Object> customData = rewardItem.getCustomData();
                if (customData != null) {
                    Log.d(TAG, "onRewardVerify customData: " + customData.toString());

                    resultIntent.putExtra("data", GsonUtils.toJson(customData));
                    Boolean groMoreVerify = (Boolean) customData.get("isGroMoreServerSideVerify");
                    if (groMoreVerify != null && groMoreVerify) {
                        //GroMore server isServerVerify
                        boolean isVerify = rewardItem.rewardVerify();
                        Log.d(TAG, "onRewardVerify isVerify: " + isVerify);
                        Integer errorCode = (Integer) customData.get("errorCode");
                        if (errorCode != null) {
                            resultIntent.putExtra("errorCode", errorCode.toString());
                            String errorMsg = (String) customData.get("errorMsg");
                            resultIntent.putExtra("errorMsg", errorMsg);

                            if (isVerify && (errorCode == 20000 || errorCode == 0)) {
                                String transId = (String) customData.get("transId");
                                resultIntent.putExtra("transId", transId);
                                String ecpm = (String) customData.get("ecpm");
                                resultIntent.putExtra("reward", ecpm);
                            }
                        }
                    }
                }
                // RESULT_OK is set on every verify callback, even when customData is null, so the
                // caller forwards the result whatever the extras hold.
                setResult(RESULT_OK, resultIntent);
            }

            @Override
            public void onSkippedVideo() {
            }
        };

    }

    /**
     * Creates the holder with a load callback; a failed load shows a toast and finishes, and only
     * the cached callback triggers showing.
     */
    public void initRewardLoader() {
        rewardHolder = new RewardVideoHolder(this, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                rewardReady = false;
                Log.e(TAG, "load RewardVideo ad error : " + adError.code + ", " + adError.message);
                rewardHolder.logFailInfo();
                if (!isFinishing()) {
                    showMessage("广告加载失败,请稍后重试!!");
                    killMyself();
                }
            }

            @Override
            public void onRewardVideoAdLoad() {
                // Loaded but not yet cached: readiness is recorded, and showing waits for
                // onRewardVideoCached.
                rewardReady = true;

                Log.d(TAG, "load RewardVideo ad success !");

                rewardHolder.logLoadInfo();

                rewardHolder.logFailInfo();


            }

            @Override
            public void onRewardVideoCached() {
                rewardReady = true;

                rewardHolder.logLoadInfo();
                Log.d(TAG, "onRewardVideoCached....缓存成功");

                // Showing is posted through the handler instead of called here, so it runs from
                // handleMessage.
                handler.sendEmptyMessage(1);

            }
        });
    }


    /**
     * 调用广告展示
     */
    private void showRewardAd() {
        // Shows only when a load succeeded and the ad reports ready; rewardReady is cleared after
        // showing, so a later call shows a toast and finishes, as does any failure here.
        if (rewardReady && rewardHolder != null) {
            if (rewardHolder.getRewardVideoAd() != null && rewardHolder.getRewardVideoAd().isReady()) {
                rewardHolder.getRewardVideoAd().setRewardAdListener(rewardAdListener);
                rewardHolder.getRewardVideoAd().showRewardAd(RewardVideoAdActivity.this);
                rewardHolder.logShowInfo();
                rewardReady = false;
            } else {
                showMessage("当前广告不满足show的条件");
                killMyself();
            }
        } else {
            showMessage("请先加载广告");
            killMyself();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {

            showRewardAd();
        }
    }


    /**
     * toast提示
     *
     * @param msg 显示内容
     */
    @Override
    public void showMessage(@NonNull String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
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
    protected void onDestroy() {
        super.onDestroy();
        if (rewardHolder != null) {
            rewardHolder.release();
        }
    }
}
