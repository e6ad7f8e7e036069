/*
 * Builds RewardVideoPresenter instances for dependency injection. Each call to get or newPresenter
 * asks every provider once, constructs the presenter with the view, and then writes the remaining
 * five dependencies into its fields through RewardVideoPresenterInjector. No instance is cached
 * here, so two calls return two separate presenters.
 */
package com.soltefen.ad_gm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.ad_gm.mvp.contract.RewardContract;
import com.soltefen.ad_gm.mvp.model.AdCsjModel;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RewardVideoPresenterFactory implements Factory<RewardVideoPresenter> {
  private final Provider<RewardContract.RewardView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AdCsjModel> modelProvider;

  /**
   * Only stores the six providers; none of them is asked for a value until newPresenter runs.
   */
  public RewardVideoPresenterFactory(
      Provider<RewardContract.RewardView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AdCsjModel> modelProvider) {
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public RewardVideoPresenter get() {
    // Delegates to newPresenter, so every lookup through this factory creates a new presenter.
    return newPresenter();
  }

  public RewardVideoPresenter newPresenter() {
    // Construction comes before field injection, so errorHandler, application, imageLoader,
    // appManager and model are all set only after the constructor has returned.
    RewardVideoPresenter presenter = new RewardVideoPresenter(viewProvider.get());
    RewardVideoPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    RewardVideoPresenterInjector.injectApplication(presenter, applicationProvider.get());
    RewardVideoPresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    RewardVideoPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
    RewardVideoPresenterInjector.injectModel(presenter, modelProvider.get());
    return presenter;
  }

  /**
   * Static alternative to the constructor that takes the same six providers in the same order.
   */
  public static RewardVideoPresenterFactory create(
      Provider<RewardContract.RewardView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AdCsjModel> modelProvider) {
    return new RewardVideoPresenterFactory(
        viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, modelProvider);
  }
}
