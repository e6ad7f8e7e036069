package com.soltefen.ad_gm.component.service;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltefen.ad_gm.app.loader.SplashAdLoader;

import me.jessyan.armscomponent.commonservice.ads.service.AdSplashService;

/**
 * 开屏广告服务
 */
@Route(path = "/service/AdSplashService", name = "开屏广告服务")
public class AdSplashServiceImpl implements AdSplashService {

    private static String TAG = "AdSplashServiceImpl";
    private Context context;
    private SplashAdLoader splashAd;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * Does nothing while splashAd is null; otherwise the loader must already hold a splash ad, as
     * getSplashAd() is used unchecked.
     */
    @Override
    public void show(ViewGroup viewGroup) {
        if (splashAd != null) {
            splashAd.getSplashAd().showAd(viewGroup);
        }
    }

}
