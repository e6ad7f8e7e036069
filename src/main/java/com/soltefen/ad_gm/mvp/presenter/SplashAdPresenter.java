/*
 * Presenter for the splash ad screen. It only holds its injected dependencies, which
 * SplashAdPresenterFactory supplies after construction, and it releases most of them when
 * destroyed.
 */
package com.soltefen.ad_gm.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.ad_gm.mvp.contract.SplashContract;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <pre>
 *     desc   : 开屏广告
 * </pre>
 */
@ActivityScope
public class SplashAdPresenter extends BasePresenter<IModel, SplashContract.SplashView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    CommonModel model;

    @Inject
    public SplashAdPresenter(SplashContract.SplashView rootView) {
        super(rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears four of the five injected references; model keeps
        // its value.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
