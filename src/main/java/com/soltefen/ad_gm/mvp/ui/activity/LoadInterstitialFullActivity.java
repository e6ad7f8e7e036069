/*
 * Activity reached through the router that shows one interstitial full-screen ad, using the code
 * id from the app's ad config, and then finishes. initData finishes at once if there is no config
 * or the code id is empty. Otherwise it shows a loading dialog, builds the show listener and
 * starts the load. When the ad is cached the dialog is hidden and message 1 goes through the
 * handler to showAd. A load failure, a show failure or closing the ad all lead to finishAd, which
 * hides the dialog and finishes. On Android 8.0, onCreate first clears the fixed orientation
 * through reflection when the theme is translucent or floating.
 */
package com.soltefen.ad_gm.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.ad_gm.R;
import com.soltefen.ad_gm.app.interstitialfull.InterstitialFullAdManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonsdk.utils.MessageHandler;
import me.jessyan.armscomponent.commonsdk.entity.AdConfig;
import me.jessyan.armscomponent.commonsdk.utils.AppConfigHelper;

@Route(path = "/csj/PreLoadInterstitialFullActivity")
public class LoadInterstitialFullActivity extends BaseActivity implements MessageHandler.MessageCallback {
    private static final String TAG = LoadInterstitialFullActivity.class.getSimpleName();
    private Context context;

    private LoadingDialog loadingDialog;

    private MessageHandler handler;

    private boolean isShown;

    private boolean isLoadFailed;

    //全屏广告代码位ID
    private String codeId = "0";

    /**
     * Created in loadAd and released in onDestroy.
     */
    private InterstitialFullAdManager interstitialAd;

    private GMInterstitialFullAdListener adListener;

    /**
     * The handler is created in the constructor, with this activity as its callback, so it already
     * exists before any ad callback can post to it.
     */
    public LoadInterstitialFullActivity() {
        this.handler = new MessageHandler(this);
    }

    /**
     * The translucency check and the unlock have to happen before super.onCreate runs. Both
     * helpers swallow every exception, so if reflection fails the activity continues with its
     * declared orientation.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //Android 8.0 上透明主题的页面先解除固定方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O &&
                isTranslucentActivity()) {
            unlockOrientation(this);
        }
        super.onCreate(savedInstanceState);
    }

    private static void unlockOrientation(Activity activity) {
        try {
            // Uses reflection to reach Activity's private mActivityInfo and sets its orientation
            // to unspecified on that live object.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(activity);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
        }
    }

    private boolean isTranslucentActivity() {
        try {
            // Reads the internal Window styleable array, resolves it against this activity's
            // theme, and passes the result to ActivityInfo's hidden static isTranslucentOrFloating
            // method.
            Class<?> clazz = Class.forName("com.android.internal.R$styleable");
            Field field = clazz.getField("Window");
            int[] styleable = (int[]) field.get(null);
            TypedArray typedArray = obtainStyledAttributes(styleable);
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            Object res = method.invoke(null, typedArray);
            method.setAccessible(false);
            return (boolean) res;
        } catch (Exception e) {

        }
        // Reached when any reflective step throws, so an unavailable internal API is treated as an
        // opaque activity.
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns 0 in place of a layout resource id; what the user sees comes from the loading
        // dialog and the ad.
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = this;
        AdConfig adConfig = AppConfigHelper.getInstance().getAdConfig();
        // Covers a missing config as well as a null or empty code id, and finishes before any
        // dialog is shown or any load is started.
        if (adConfig == null || TextUtils.isEmpty(adConfig.getCsjInterstitialFullCodeId())) {
            finishAd();
        } else {
            codeId = adConfig.getCsjInterstitialFullCodeId();
            showLoading();
            // The listener is built before loadAd so it already exists when showAd passes it to
            // show.
            initAdListener();
            loadAd();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 1 is sent only from onInterstitialFullCached, so the ad is shown only after
        // caching.
        if (msg.what == 1) {
            showAd();
        }
    }

    public void initAdListener() {
        adListener = new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                // isShown is only set here and is not read anywhere in this class.
                isShown = true;
                Log.d(TAG, "onInterstitialFullShow");
            }

            @Override
            public void onInterstitialFullShowFail(@NonNull AdError error) {
                Log.d(TAG, "onInterstitialFullShowFail");
                // A failed show finishes the activity, just as closing the ad does.
                finishAd();
            }

            @Override
            public void onInterstitialFullClick() {
                Log.d(TAG, "onInterstitialFullClick");
            }

            @Override
            public void onInterstitialFullClosed() {
                Log.d(TAG, "onInterstitialFullClosed");
                finishAd();
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete");
            }

            @Override
            public void onVideoError() {
                Log.d(TAG, "onVideoError");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "onSkippedVideo");
            }

            @Override
            public void onAdOpened() {
                Log.d(TAG, "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(TAG, "onAdLeftApplication");
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
                Log.d(TAG, "onRewardVerify");
            }
        };
    }

    public void loadAd() {
        interstitialAd = new InterstitialFullAdManager(this, codeId, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                // isLoadFailed is only set here and is not read anywhere in this class. finishAd
                // then hides the dialog and closes the activity.
                isLoadFailed = true;
                Log.e(TAG, "load interaction ad error : " + adError.code + ", " + adError.message);
                finishAd();
            }

            @Override
            public void onInterstitialFullAdLoad() {
                Log.e(TAG, "load interaction ad success ! ");
            }

            @Override
            public void onInterstitialFullCached() {
                // The dialog is dismissed first, then message 1 is posted so the ad is shown from
                // handleMessage instead of directly inside this callback.
                hideLoading();
                Log.d(TAG, "onFullVideoCached....缓存成功！");
                if (handler!=null){
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the path where initData finished before loadAd created the
        // manager.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    private void showAd() {
        // Shows only when the manager exists and isReady reports true. Otherwise the message has
        // no effect.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(this, adListener);
        }
    }

    /**
     * 加载动画
     *
     * @param visible 是否显示
     */
    private void setLoading(boolean visible) {
        // The dialog is created lazily and reused. If the config is missing, finishAd creates it
        // just so it can be dismissed.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setTitle(R.string.public_loading);
        }
        if (visible) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示加载对话框
     */
    public void showLoading() {
        setLoading(true);
    }

    /**
     * 隐藏加载对话框
     */
    public void hideLoading() {
        setLoading(false);
    }

    /**
     * Hides the dialog before finish, so no loading dialog is left up when the activity closes.
     */
    public void finishAd() {
        hideLoading();
        finish();
    }
}
