/*
 * Routed login screen whose button sends the device's Android ID to CommonModel.login. On a
 * successful result with user data, the token is kept under "token" in the "share_data"
 * preferences and the user is saved through UserInfoHelper. The home route then opens and this
 * screen finishes. Any other result shows the server's message, and a request error shows a fixed
 * network message.
 */
package com.meta.games.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.meta.games.R;

import me.jessyan.armscomponent.commonsdk.entity.UserInfo;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;
import me.jessyan.armscomponent.commonsdk.utils.RxSchedulers;
import me.jessyan.armscomponent.commonsdk.utils.UserInfoHelper;

/**
 * Sign-in with this device: stores the token and the user, then opens home.
 */
@Route(path = RouterUtils.LOGIN)
public class LoginActivity extends BaseActivity {
    private CommonModel model;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // This screen has no presenter, so the model is built here from the repository manager;
        // the click handler set in initData relies on it being set first.
        model = new CommonModel(appComponent.repositoryManager());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    private void login() {
        model.login(DeviceUtils.getAndroidID())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> {
                    UserInfo info = result.getData();
                    if (result.isSuccess() && info != null) {
                        SPUtils.getInstance("share_data").put("token", info.getToken());
                        UserInfoHelper.getInstance().saveUserInfo(info);
                        // Navigation comes before finish, so the home screen opens while this one
                        // closes behind it.
                        RouterUtils.navigation(this, "/app/Main1Activity");
                        finish();
                    } else {
                        ToastUtils.showShort(result.getMsg());
                    }
                }, t -> ToastUtils.showShort("网络异常，请稍后重试~~"));
    }
}
