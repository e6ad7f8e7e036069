package com.meta.games.mvp.contract;

import com.jess.arms.mvp.IView;

public interface SplashContract {

    interface View extends IView {
        /** The config has loaded: the services can start and the splash moves on. */
        void onPrivacyAgreed();

        void showNetworkError();
    }
}
