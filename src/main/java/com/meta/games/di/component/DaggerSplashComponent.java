/*
 * Works like the home component, for SplashActivity. inject makes a SplashPresenter over a
 * CommonModel and the app's RxErrorHandler and places it through BaseActivityInjector. It then
 * puts the app's ImageLoader into the activity through SplashActivityInjector. appComponent and
 * view are copied from the Builder as set, null included, so both need setting before build.
 */
package com.meta.games.di.component;

import com.jess.arms.base.BaseActivityInjector;
import com.jess.arms.di.component.AppComponent;
import com.meta.games.mvp.contract.SplashContract;
import com.meta.games.mvp.presenter.SplashPresenter;
import com.meta.games.mvp.ui.activity.SplashActivity;
import com.meta.games.mvp.ui.activity.SplashActivityInjector;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

/**
 * Builds the splash screen's presenter and image loader from the AppComponent.
 */
public final class DaggerSplashComponent {
    private final AppComponent appComponent;
    private final SplashContract.View view;

    private DaggerSplashComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SplashActivity activity) {
        BaseActivityInjector.injectMPresenter(activity, new SplashPresenter(
                new CommonModel(appComponent.repositoryManager()), view, appComponent.rxErrorHandler()));
        // The presenter is new on each call, but the image loader is whatever the AppComponent
        // returns.
        SplashActivityInjector.injectImageLoader(activity, appComponent.imageLoader());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private SplashContract.View view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder view(SplashContract.View view) {
            this.view = view;
            return this;
        }

        public DaggerSplashComponent build() {
            return new DaggerSplashComponent(this);
        }
    }
}
