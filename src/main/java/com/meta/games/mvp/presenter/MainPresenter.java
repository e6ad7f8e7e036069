/*
 * Presenter for the home screen. checkVersion sends the installed version code to the CommonModel
 * on the schedulers from RxSchedulers and, when the answer calls for an update, hands it to the
 * view's update dialog. Request errors go to the injected RxErrorHandler through
 * ErrorHandleSubscriber. onDestroy drops that handler after the base class cleanup.
 */
package com.meta.games.mvp.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meta.games.mvp.contract.MainContract;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.response.AdResult;
import me.jessyan.armscomponent.commonsdk.utils.RxSchedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MainPresenter extends BasePresenter<CommonModel, MainContract.View> {
    private RxErrorHandler errorHandler;

    @Inject
    public MainPresenter(CommonModel model, MainContract.View rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

    /**
     * Asks the server about this version; an optional or forced update shows the update dialog.
     */
    public void checkVersion() {
        mModel.checkVersion(AppUtils.getAppVersionCode())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorHandleSubscriber<AdResult<VersionInfo>>(errorHandler) {
                    @Override
                    public void onNext(AdResult<VersionInfo> result) {
                        VersionInfo info = result.getData();
                        // All four must hold: a view still attached, a successful result, data
                        // present and an updateStatus other than 0. A status of 0 shows nothing.
                        if (mRootView != null && result.isSuccess() && info != null && info.getUpdateStatus() != 0) {
                            mRootView.showVersionUpdateDialog(info);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy; a subscriber made earlier was already given the handler
        // in its constructor.
        this.errorHandler = null;
    }
}
