/*
 * Sets SplashActivity's imageLoader field; DaggerSplashComponent calls it during inject.
 */
package com.meta.games.mvp.ui.activity;

import com.jess.arms.http.imageloader.ImageLoader;

public final class SplashActivityInjector {
  public static void injectImageLoader(SplashActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
