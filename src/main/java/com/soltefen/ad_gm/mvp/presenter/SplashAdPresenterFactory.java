/*
 * Builds SplashAdPresenter instances for dependency injection. get delegates to newPresenter,
 * which asks every provider once, constructs the presenter with the view, and then sets
 * errorHandler, application, imageLoader, appManager and the CommonModel through
 * SplashAdPresenterInjector. Nothing is cached here, so every call yields a new presenter.
 */
package com.soltefen.ad_gm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.ad_gm.mvp.contract.SplashContract;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashAdPresenterFactory implements Factory<SplashAdPresenter> {
  private final Provider<SplashContract.SplashView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<CommonModel> modelProvider;

  /**
   * Only stores the providers; no values are fetched until newPresenter runs.
   */
  public SplashAdPresenterFactory(
      Provider<SplashContract.SplashView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CommonModel> modelProvider) {
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashAdPresenter get() {
    // Every lookup goes through newPresenter, so each call returns a separate instance.
    return newPresenter();
  }

  public SplashAdPresenter newPresenter() {
    // The view goes through the constructor and the rest is injected afterwards, so the
    // constructor cannot rely on any injected field.
    SplashAdPresenter presenter = new SplashAdPresenter(viewProvider.get());
    SplashAdPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    SplashAdPresenterInjector.injectApplication(presenter, applicationProvider.get());
    SplashAdPresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    SplashAdPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
    SplashAdPresenterInjector.injectModel(presenter, modelProvider.get());
    return presenter;
  }

  /**
   * Static alternative to the constructor that takes the same six providers in the same order.
   */
  public static SplashAdPresenterFactory create(
      Provider<SplashContract.SplashView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CommonModel> modelProvider) {
    return new SplashAdPresenterFactory(
        viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, modelProvider);
  }
}
