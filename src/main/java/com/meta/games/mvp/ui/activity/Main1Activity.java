/*
 * Hosts the main screen: a ViewPager of routed fragments kept in step with a bottom navigation
 * bar, plus version-update, exit-confirmation and interstitial-ad handling. initData wires
 * everything once, hides the bar and asks the presenter for a version check, whose answer arrives
 * through showVersionUpdateDialog; an EventBus string event can start the check again. Menu
 * selections move the pager and page changes select the matching menu item, so the two listeners
 * drive each other. Successful results from other activities reach every fragment in the tree, and
 * back must be pressed twice within two seconds to leave.
 */
package com.meta.games.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.applog.AppLog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.meta.games.R;
import com.meta.games.di.component.DaggerMainComponent;
import com.meta.games.mvp.contract.MainContract;
import com.meta.games.mvp.presenter.MainPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.adapter.FragmentAdapter;
import me.jessyan.armscomponent.commonres.view.dialog.PublicConfirmDialog;
import me.jessyan.armscomponent.commonres.view.dialog.PublicVersionUpdateDialog;
import me.jessyan.armscomponent.commonsdk.core.EventTracker;
import me.jessyan.armscomponent.commonsdk.entity.AdConfig;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;
import me.jessyan.armscomponent.commonsdk.utils.AppConfigHelper;
import me.jessyan.armscomponent.commonsdk.utils.MessageHandler;
import me.jessyan.armscomponent.commonsdk.utils.StatusBarUtils;
import me.jessyan.armscomponent.commonservice.ads.callback.AdCallback;
import me.jessyan.armscomponent.commonservice.ads.entity.RewardResult;
import me.jessyan.armscomponent.commonservice.ads.service.AdInterstitialService;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Route(path = "/app/Main1Activity")
public class Main1Activity extends BaseActivity<MainPresenter> implements MainContract.View, MessageHandler.MessageCallback {
    @BindView(R.id.nav_menu)
    BottomNavigationView navigationView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Ad unit id handed to the interstitial service each time loadAd runs.
     */
    private String adUnitId;

    /**
     * Delivers queued messages to handleMessage through the callback this activity implements;
     * onResume empties its queue.
     */
    private final MessageHandler messageHandler = new MessageHandler(this);
    /**
     * Ad config read in initData before the pager is built; page 1 uses its statistics status to
     * pick which menu item to select.
     */
    private AdConfig statisticsInfo;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always only shows the hint.
     */
    private long lastBackPressTime;

    /**
     * Assigned in showVersionUpdateDialog before the dialog is created, so whenever
     * versionUpdateDialog is non-null this is too, which onResume depends on.
     */
    private VersionInfo updateInfo;
    private PublicVersionUpdateDialog versionUpdateDialog;
    //全屏广告
    @Autowired(name = "/service/AdInterstitialFullService")
    AdInterstitialService adInterstitialService;

    private Context context;
    /**
     * 全屏广告
     */
    private AdCallback adListener = new AdCallback() {
        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onReward(RewardResult rewardResult) {

        }

        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdClose() {
            //全屏广告关闭后 在次获取数据
            loadAd();
        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdSkip() {

        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onError() {
            Log.d(TAG, "onError");
        }
        // Load and show failures are only logged; loadAd is called only from onAdClose, so nothing
        // here retries.
        @Override
        public void onLoadFail(int code, String message) {
            Log.d(TAG, "onLoadFail code:" + code + " ~ message:" + message);
        }

        @Override
        public void onShowFail(int code, String message) {
            Log.d(TAG, "onShowFail code:" + code + " ~ message:" + message);
        }
    };


    // dependency injection
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    // layout of this screen
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fills the @Autowired ad service field, so it has to run before loadAd can be used.
        ARouter.getInstance().inject(this);
        context = this;
        // Read before initFragments attaches the page listener that consults it.
        statisticsInfo = AppConfigHelper.getInstance().getAdConfig();
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
        initBottomNavigation();
        initFragments();
        // The bar is hidden right after setup, but its listener stays attached, so selections made
        // by the page listener still move the pager.
        navigationView.setVisibility(View.GONE);
        // The result comes back through showVersionUpdateDialog.
        mPresenter.checkVersion();
        EventTracker.onEvent("enter_home");

        // EventTracker always records the entry, while AppLog gets it only when an AppLog id is
        // configured.
        if (!TextUtils.isEmpty(AppConfigHelper.getInstance().getAppLogId())) {
            AppLog.onEventV3("enter_home");
        }
        Log.d("TAG", "AppLog.onEventV3(MessageHub.ENTER_HOME)");

    }

    /**
     * Each call starts a fresh load with the shared listener, whose close callback calls this
     * again.
     */
    private void loadAd() {
        Log.d(TAG, "loaderAd  mAdUnitId:" + adUnitId);
        adInterstitialService.loadAd(this, adUnitId, adListener);
    }

    private void initBottomNavigation() {
        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.item_home) {
                    viewPager.setCurrentItem(0);
                    return true;
                }
                if (item.getItemId() == R.id.item_statistics) {
                    viewPager.setCurrentItem(1);
                    return true;
                }
                if (item.getItemId() == R.id.item_my) {
                    // When the menu has two items the "my" tab sits on page 1, otherwise on page
                    // 2; for example a three-item menu sends item_my to page 2.
                    if (navigationView.getMenu().size() == 2) {
                        viewPager.setCurrentItem(1);
                    } else {
                        viewPager.setCurrentItem(2);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with what 1 carry the dialog text as a String in obj; any other what value is
        // ignored.
        if (msg.what == 1) {
            showConfirmDialog((String) msg.obj);
        }
    }

    @Subscriber
    private void onEventMainThread(String message) {
        // Only "app_check_version" triggers work; "app_show_interstitial_ad" and every other
        // string are accepted and ignored.
        if (message.equals("app_check_version")) {
            mPresenter.checkVersion();
        } else if (message.equals("app_show_interstitial_ad")) {
            // no action for this event
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null token removes every pending callback and message, so an exit dialog queued before
        // the pause is dropped instead of shown.
        messageHandler.removeCallbacksAndMessages(null);
        // Brings the update dialog back when it has been created but is no longer visible and the
        // stored info has update status 1.
        if (versionUpdateDialog != null && !versionUpdateDialog.isVisible() && updateInfo.getUpdateStatus() == 1) {
            showVersionUpdateDialog(updateInfo);
        }
    }

    private void showConfirmDialog(String message) {
        // The confirm button dismisses the dialog and then exits the whole app.
        PublicConfirmDialog dialog = new PublicConfirmDialog().setTitle("温馨提示").setMessage(message).setConfirmButton("确认", new PublicConfirmDialog.OnButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog, View view) {
                dialog.dismiss();
                AppUtils.exitApp();
            }
        });
        // Not cancelable, so back or an outside tap cannot close it; confirming is the only way
        // out, and that exits the app.
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "showConfirmDialog");
    }

    private void initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Only one page is built; the cast requires the route to resolve to a Fragment.
        fragments.add((Fragment) ARouter.getInstance().build("/task/GameAAFragment").navigation());

        viewPager.addOnPageChangeListener(pageChangeListener);
        // The offscreen limit equals the page count so every page stays alive; with one fragment
        // it is 1, and it is set again after the adapter is attached.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), 1, fragments));
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Log.d(TAG, "onPageSelected:" + position);
            // Maps pages back to menu items; setSelectedItemId fires the navigation listener,
            // which then sets the same page on the pager.
            switch (position) {
                case 0:
                    navigationView.setSelectedItemId(R.id.item_home);
                    EventBus.getDefault().post("app_home_update");
                    break;
                case 1:
                    // With statistics status 1, page 1 selects the statistics item; any other
                    // status or a missing config selects "my", matching the two-item menu case.
                    if (statisticsInfo != null && statisticsInfo.getStatisticsStatus() == 1) {
                        navigationView.setSelectedItemId(R.id.item_statistics);
                    } else {
                        navigationView.setSelectedItemId(R.id.item_my);
                    }
                    break;
                case 2:
                    navigationView.setSelectedItemId(R.id.item_my);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void showVersionUpdateDialog(VersionInfo updateInfo) {
        this.updateInfo = updateInfo;
        // The first call creates the dialog and later calls reuse it with the new info, so at most
        // one instance exists.
        if (this.versionUpdateDialog == null) {
            this.versionUpdateDialog = new PublicVersionUpdateDialog(updateInfo);
        } else {
            this.versionUpdateDialog.setVersionInfo(updateInfo);
        }
        // Exceptions thrown by show are printed and swallowed, so a failed show does not crash the
        // screen.
        try {
            if (this.versionUpdateDialog != null && !this.versionUpdateDialog.isVisible()) {
                this.versionUpdateDialog.show(getSupportFragmentManager(), "versionUpdateDialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        long temp = System.currentTimeMillis();
        // Example: a first press at 10000 ms shows the hint and stores 10000; a second press at
        // 11500 ms is 1500 ms later, within 2000, so the activity closes; a press at 12500 ms
        // would instead show the hint again and reset the time.
        if (temp - lastBackPressTime > 2000) {
            ArmsUtils.makeText(getApplicationContext(), "再按一次退出" + ArmsUtils.getString(getApplicationContext(), R.string.public_app_name));
            lastBackPressTime = temp;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty messages are ignored and produce no toast.
        if (!TextUtils.isEmpty(message))
            ToastUtils.showShort(message);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded to fragments; every other result stops at the
        // superclass call.
        if (Activity.RESULT_OK == resultCode) {
            FragmentManager fm = getSupportFragmentManager();
            for (int index = 0; index < fm.getFragments().size(); index++) {
                Fragment fragment = fm.getFragments().get(index);
                if (null != fragment) {
                    dispatchActivityResult(fragment, requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Depth-first: the fragment gets the result before its child fragments, and null entries are
     * skipped at every level.
     */
    private void dispatchActivityResult(Fragment frg, int requestCode, int resultCode, Intent data) {
        frg.onActivityResult(requestCode, resultCode, data);
        List<Fragment> frgs = frg.getChildFragmentManager().getFragments();
        if (null != frgs) {
            for (Fragment f : frgs) {
                if (null != f) {
                    dispatchActivityResult(f, requestCode, resultCode, data);
                }
            }
        }
    }
}
