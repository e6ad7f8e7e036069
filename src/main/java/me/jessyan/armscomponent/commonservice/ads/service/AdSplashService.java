package me.jessyan.armscomponent.commonservice.ads.service;

import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Splash ads, served at /service/AdSplashService.
 */
public interface AdSplashService extends IProvider {
    void show(ViewGroup viewGroup);
}
