/*
 * Static setters that assign each dependency directly to SplashAdPresenter's package-private
 * fields. They are called by SplashAdPresenterFactory right after construction.
 */
package com.soltefen.ad_gm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashAdPresenterInjector {
  /**
   * Assigns the field without any check, so null is stored as given. The other setters below
   * follow the same pattern.
   */
  public static void injectErrorHandler(SplashAdPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SplashAdPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SplashAdPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SplashAdPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectModel(SplashAdPresenter instance, CommonModel model) {
    instance.model = model;
  }
}
