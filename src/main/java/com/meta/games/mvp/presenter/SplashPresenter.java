/*
 * Presenter for the splash. loadConfig fetches the app config through CommonModel, saves a
 * successful one with AppConfigHelper and then tells the view to go on. Both a failed result and a
 * request error end in showNetworkError. The null checks on the view keep a late reply from
 * touching a screen that is gone, and onDestroy drops the RxErrorHandler after the base cleanup.
 */
package com.meta.games.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meta.games.mvp.contract.SplashContract;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.AdConfig;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.response.AdResult;
import me.jessyan.armscomponent.commonsdk.utils.AppConfigHelper;
import me.jessyan.armscomponent.commonsdk.utils.RxSchedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SplashPresenter extends BasePresenter<CommonModel, SplashContract.View> {
    private RxErrorHandler errorHandler;

    @Inject
    public SplashPresenter(CommonModel model, SplashContract.View rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

    /**
     * Fetches the app config and stores it, then lets the splash go on; any failure is a network
     * error.
     */
    public void loadConfig() {
        mModel.getAppConfig()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorHandleSubscriber<AdResult<AdConfig>>(errorHandler) {
                    @Override
                    public void onNext(AdResult<AdConfig> result) {
                        // A result that arrives with no view attached is dropped, and the config
                        // is then not saved either.
                        if (mRootView == null) {
                            return;
                        }
                        if (result.isSuccess() && result.getData() != null) {
                            // The config is saved before onPrivacyAgreed, so anything that runs
                            // from that call can already read it.
                            AppConfigHelper.getInstance().saveAdConfig(result.getData());
                            mRootView.onPrivacyAgreed();
                        } else {
                            mRootView.showNetworkError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to the RxErrorHandler; the view is told as
                        // well.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showNetworkError();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
