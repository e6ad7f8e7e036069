package com.soltefen.ad_gm.app;

import android.app.Application;

import com.jess.arms.base.delegate.AppLifecycles;

/**
 * The ad module's start-up: the ad SDK starts from the config stored by an earlier run.
 */
public class AppLifecyclesImpl implements AppLifecycles {
    @Override
    public void onCreate(Application application) {
        GlobalConfiguration.initAdSdk(application);
    }
}
