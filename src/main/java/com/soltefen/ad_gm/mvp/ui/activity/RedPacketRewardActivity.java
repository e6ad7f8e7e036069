/*
 * Shows a red-packet reward screen. It reads an answer id, a title and a next-ad timestamp from
 * the intent extras. Depending on that timestamp, it either shows the video button at once or
 * hides it behind a countdown that ticks once per second through MessageHandler messages. When the
 * ad config holds a banner code id, it builds a banner listener, then a loader that uses it, and
 * places the loaded banner into the container. Tapping the video button opens
 * RewardVideoAdActivity for a result; a RESULT_OK from it is passed back to this screen's caller
 * and this screen closes.
 */
package com.soltefen.ad_gm.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.ad_gm.R;
import com.soltefen.ad_gm.R2;
import com.soltefen.ad_gm.app.loader.BannerAdLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.jessyan.armscomponent.commonsdk.entity.AdConfig;
import me.jessyan.armscomponent.commonsdk.utils.AppConfigHelper;
import me.jessyan.armscomponent.commonsdk.utils.MessageHandler;

/**
 * Registered under this route path so it can be opened through ARouter by path instead of by
 * class.
 */
@Route(path = "/csj/RedPacketRewardActivity")
public class RedPacketRewardActivity extends BaseActivity implements MessageHandler.MessageCallback {


    @BindView(R2.id.iv_reward_light)
    ImageView ivRewardLight;
    @BindView(R2.id.iv_coin)
    ImageView ivCoin;
    @BindView(R2.id.ibtn_redpacket_video)
    ImageButton btnRedpacketVideo;
    @BindView(R2.id.tv_max_reward_coin)
    TextView tvMaxRewardCoin;
    @BindView(R2.id.banner_container)
    FrameLayout mBannerContainer;

    @BindView(R2.id.tv_red_title)
    TextView tvRedTitle;
    @BindView(R2.id.tv_countdown)
    TextView tvCountdown;
    private Context context;

    private GMBannerAdListener bannerAdListener;
    private BannerAdLoader bannerAdLoader;
    /**
     * True between a successful banner load and the first show or show failure; showBanner refuses
     * to attach a view while it is false.
     */
    private boolean bannerLoaded = false;

    /**
     * Seconds left before the video button appears; stays 0, meaning no countdown, when no
     * timestamp was passed or the ad config is missing.
     */
    private long countdown = 0;

    private String answerId;
    /**
     * Epoch time in seconds, compared against currentTimeMillis / 1000, at which the next ad may
     * be loaded; 0 when the extra is absent.
     */
    private long nextLoadTime;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_redpacket_reward;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Only on API 26, and only when the window theme is translucent or floating, the requested
        // orientation is cleared before super.onCreate runs, so creation proceeds with no fixed
        // orientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucent()) {
                fixOrientation(this);
            }

        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Overwrites the orientation in the private mActivityInfo field with
     * SCREEN_ORIENTATION_UNSPECIFIED through reflection; a reflection failure is swallowed and
     * leaves the declared orientation in place.
     */
    private static void fixOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(activity);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }catch(Exception e){

        }
    }

    /**
     * Resolves the internal Window styleable array against this activity's theme and passes it to
     * the hidden static ActivityInfo.isTranslucentOrFloating; returns false if any reflective step
     * throws.
     */
    private boolean isTranslucent() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
        }
        return isTranslucentOrFloating;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        context = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            answerId = bundle.getString("answerId");
            String title = bundle.getString("redTitle");
            nextLoadTime = bundle.getLong("nextLoadAdTimeStamp",0);
            if (!TextUtils.isEmpty(title)) {
                tvRedTitle.setText(title);
                // A specific title swaps the reward caption; the countdown branch below can still
                // overwrite it.
                if (title.equals("答题成功")) {
                    tvMaxRewardCoin.setText("奖励翻翻翻");
                }
            }

        }


        AdConfig adConfig = AppConfigHelper.getInstance().getAdConfig();
        if (adConfig != null) {
            long timeStamp = System.currentTimeMillis() / 1000L;

            if (nextLoadTime != 0) {
                // Example: nextLoadTime 1000 and now 990 give countdown 10, so the screen shows
                // "10s" and ticks down; a past timestamp gives a non-positive value and the button
                // stays visible.
                countdown = nextLoadTime - timeStamp;
            }

            if (countdown > 0) {
                tvCountdown.setText(countdown + "s");
                tvMaxRewardCoin.setText("红包正在准备中");
                tvCountdown.setVisibility(View.VISIBLE);
                btnRedpacketVideo.setVisibility(View.GONE);
                handler.sendEmptyMessageDelayed(1, 1000);
            }

            if (!TextUtils.isEmpty(adConfig.getCsjBannerCodeId())) {
                // The listener must exist before loadBannerAd, because the loader is constructed
                // with it; loadAd is then issued on that new loader.
                createBannerListener();
                loadBannerAd();
                bannerAdLoader.loadAd(adConfig.getCsjBannerCodeId());
            }

        }

    }

    /**
     * Builds the banner interaction listener; closing removes the banner view and destroys the ad,
     * and a show or a show failure resets bannerLoaded so a later showBanner needs a fresh load.
     */
    public void createBannerListener() {
        bannerAdListener = new GMBannerAdListener() {

            @Override
            public void onAdOpened() {
                Log.d(TAG, "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(TAG, "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "onAdClosed");
                if (mBannerContainer != null) {
                    mBannerContainer.removeAllViews();
                }
                if (bannerAdLoader != null && bannerAdLoader.getBannerAd() != null) {
                    bannerAdLoader.getBannerAd().destroy();
                }
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
                bannerLoaded = false;
                if (bannerAdLoader != null) {
                    bannerAdLoader.logShowEcpm();
                }
            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.d(TAG, "onAdShowFail");
                bannerLoaded = false;
            }
        };
    }

    /**
     * Creates a new BannerAdLoader wired to bannerAdListener; the load callback either records
     * success and attaches the banner at once, or clears the container and logs loader
     * diagnostics.
     */
    public void loadBannerAd() {
        bannerAdLoader = new BannerAdLoader(this, new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                bannerLoaded = false;
                Log.e(TAG, "load banner ad error : " + adError.code + ", " + adError.message);
                if (mBannerContainer != null) {
                    mBannerContainer.removeAllViews();
                }

                bannerAdLoader.logLoadInfo();
            }

            @Override
            public void onAdLoaded() {
                Log.i(TAG, "banner load success ");
                // bannerLoaded must be set before showBanner, which otherwise shows a toast and
                // returns without attaching anything.
                bannerLoaded = true;
                showBanner();
                bannerAdLoader.check();
            }
        }, bannerAdListener, null);
    }


    /**
     * Replaces any earlier banner with the loaded one. Does nothing without a container, and shows
     * a toast instead when nothing is loaded, the ad is no longer ready, or it yields no view.
     */
    private void showBanner() {
        if (mBannerContainer == null) {
            return;
        }
        if (!bannerLoaded || bannerAdLoader == null) {
            showToast("请先加载广告");
            return;
        }
        mBannerContainer.removeAllViews();
        if (bannerAdLoader.getBannerAd() != null) {
            if (bannerAdLoader.getBannerAd().isReady()) {
                View bannerView = bannerAdLoader.getBannerAd().getBannerView();
                if (bannerView != null) {
                    mBannerContainer.addView(bannerView);
                } else {
                    showToast("请重新加载广告");
                }
            } else {
                showToast("广告已经无效，建议重新请求");
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops pending countdown ticks so none run after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        if (bannerAdLoader != null) {
            bannerAdLoader.release();
        }
    }

    /**
     * Routes delayed messages back to handleMessage; message 1 is a countdown tick and message 100
     * reveals the video button.
     */
    private final MessageHandler handler = new MessageHandler(this);

    /**
     * Each tick subtracts one second; at zero it schedules the reveal 500 ms later, otherwise it
     * refreshes the label and schedules the next tick. Example: countdown 2 shows "1s" after one
     * second, reaches 0 after two, and the button appears at 2.5 seconds.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            countdown -= 1;

            // The loop only starts from a positive value and steps by one, so it lands exactly on
            // 0.
            if (countdown == 0) {
                handler.sendEmptyMessageDelayed(100, 500);
            } else {
                if(handler!= null){

                    tvCountdown.setText(countdown + "s");
                }
                handler.sendEmptyMessageDelayed(1, 1000);
            }

        } else if (msg.what == 100) {
            tvMaxRewardCoin.setText("赶紧打开吧");
            btnRedpacketVideo.setVisibility(View.VISIBLE);
            tvCountdown.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerAdLoader != null) {
            bannerAdLoader.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerAdLoader != null) {
            bannerAdLoader.pause();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Both buttons share this handler: close finishes the screen, and the video button opens the
     * reward video for a result, or shows a toast and finishes when no reward code id is
     * configured.
     */
    @OnClick({R2.id.ibtn_close, R2.id.ibtn_redpacket_video})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ibtn_close) {
            closeActivity();

        } else if (id == R.id.ibtn_redpacket_video) {
            AdConfig adConfig = AppConfigHelper.getInstance().getAdConfig();
            if (adConfig != null && !TextUtils.isEmpty(adConfig.getCsjRewardVideoCodeId())) {
                RewardVideoAdActivity.start(this, answerId, adConfig.getCsjRewardVideoCodeId());

            } else {
                showToast("广告位不能为空！！");
                closeActivity();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.1F, 1, 1.1F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);//第一个参数是x轴其实伸缩大小，第二个是放大，第三个参数同1,第四个同2,5-8代表缩放中心点（按钮自身的中心）
        scaleAnimation.setDuration(500);//动画时间
        scaleAnimation.setFillAfter(true);  //设置动画执行之后的状态
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        // -1 equals Animation.INFINITE; with REVERSE the button pulses between normal and 110%
        // size, each half taking 500 ms.
        scaleAnimation.setRepeatCount(-1);
        btnRedpacketVideo.startAnimation(scaleAnimation);
        scaleAnimation.start();



        // The light spins one full turn every 3 seconds without end; both animations are rebuilt
        // on every onStart.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);//旋转动画
        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatCount(-1);

        ivRewardLight.setAnimation(rotateAnimation);
        rotateAnimation.start();

    }

    /**
     * toast提示
     *
     * @param msg 显示内容
     */
    public void showToast(@NonNull String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }


    public void closeActivity() {
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is passed on with its data, closing this screen with the same result; any
        // other result keeps it open, and the request code is not checked.
        if (resultCode == Activity.RESULT_OK) {

            setResult(Activity.RESULT_OK, data);
            closeActivity();
        }
    }
}
