/*
 * Presenter for the reward-video screen that reports an ad's eCPM figures to the server.
 * reportAdEcpm unpacks a GMAdEcpmInfo into separate strings and numbers and passes them to
 * AdCsjModel.reportAdEcpm, which signs and sends the request. The returned Observable is switched
 * by RxSchedulers.applySchedulers() and consumed by an ErrorHandleSubscriber, so failures go to
 * the injected RxErrorHandler. Only the view comes through the constructor;
 * RewardVideoPresenterFactory fills the @Inject fields afterwards through
 * RewardVideoPresenterInjector.
 */
package com.soltefen.ad_gm.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.ad_gm.mvp.contract.RewardContract;
import com.soltefen.ad_gm.mvp.model.AdCsjModel;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.response.AdResult;
import me.jessyan.armscomponent.commonsdk.utils.RxSchedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * <pre>
 *     desc   : 激励视频广告
 * </pre>
 */
@ActivityScope
public class RewardVideoPresenter extends BasePresenter<IModel, RewardContract.RewardView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    AdCsjModel model;

    /**
     * Only the view is set here, so the injected fields are still null while this constructor runs
     * and must not be used in it.
     */
    @Inject
    public RewardVideoPresenter(RewardContract.RewardView rootView) {
        super(rootView);
    }

    /**
     * 上报激励视频广告的 eCPM
     *
     * @param appid      穿山甲广告APPID
     * @param ecpmInfo ecpmInfo
     */
    public void reportAdEcpm(String appid, GMAdEcpmInfo ecpmInfo) {

        // ecpmInfo is dereferenced here for logging, so a null ecpmInfo throws before any request
        // is built.
        Log.d(TAG, "ecpmInfo:" + ecpmInfo.toString());
        // The platform name is passed as adNetworkId and the rit id as adId, matching the
        // parameter order of AdCsjModel.reportAdEcpm.
        model.reportAdEcpm(
                appid,
                ecpmInfo.getAdNetworkPlatformName(),
                ecpmInfo.getAdNetworkRitId(),
                ecpmInfo.getPreEcpm(),
                ecpmInfo.getReqBiddingType(),
                ecpmInfo.getRequestId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorHandleSubscriber<AdResult>(errorHandler) {
                    @Override
                    public void onNext(AdResult result) {
                        handleResult(result);
                    }

                    public void handleResult(AdResult result) {
                        result.isSuccess();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the four framework references are dropped. reportAdEcpm
        // must not be called after this, because its subscriber is built from errorHandler.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
