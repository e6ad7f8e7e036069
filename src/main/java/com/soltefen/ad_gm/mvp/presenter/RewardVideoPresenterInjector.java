/*
 * Static setters that write each injected dependency straight into RewardVideoPresenter's
 * package-private fields. They have to live in the same package to reach those fields.
 */
package com.soltefen.ad_gm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.ad_gm.mvp.model.AdCsjModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RewardVideoPresenterInjector {
  /**
   * Plain assignment with no checks, so a null argument leaves the field null. The other setters
   * below work the same way.
   */
  public static void injectErrorHandler(
      RewardVideoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(RewardVideoPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RewardVideoPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(RewardVideoPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectModel(RewardVideoPresenter instance, AdCsjModel model) {
    instance.model = model;
  }
}
