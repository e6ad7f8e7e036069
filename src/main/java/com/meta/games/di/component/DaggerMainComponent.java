/*
 * Holds the AppComponent and the home view taken from its Builder. In inject it builds a
 * MainPresenter over a CommonModel of the app's repository manager and the app's RxErrorHandler,
 * then places it in the Main1Activity through BaseActivityInjector. The constructor copies
 * whatever the Builder holds, null included, so both setters need calling before build.
 */
package com.meta.games.di.component;

import com.jess.arms.base.BaseActivityInjector;
import com.jess.arms.di.component.AppComponent;
import com.meta.games.mvp.contract.MainContract;
import com.meta.games.mvp.presenter.MainPresenter;
import com.meta.games.mvp.ui.activity.Main1Activity;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

/**
 * Builds the home screen's presenter from the AppComponent.
 */
public final class DaggerMainComponent {
    private final AppComponent appComponent;
    private final MainContract.View view;

    private DaggerMainComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A new presenter and model are made on each call; nothing is kept between injections.
     */
    public void inject(Main1Activity activity) {
        BaseActivityInjector.injectMPresenter(activity, new MainPresenter(
                new CommonModel(appComponent.repositoryManager()), view, appComponent.rxErrorHandler()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private MainContract.View view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder view(MainContract.View view) {
            this.view = view;
            return this;
        }

        public DaggerMainComponent build() {
            return new DaggerMainComponent(this);
        }
    }
}
