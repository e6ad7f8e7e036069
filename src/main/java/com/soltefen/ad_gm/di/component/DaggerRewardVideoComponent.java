/*
 * Keeps the AppComponent and the reward view taken from its Builder. inject asks
 * RewardVideoPresenterFactory for a presenter and places it in the RewardVideoAdActivity through
 * BaseActivityInjector. The factory gets suppliers rather than values: for the view, the
 * AppComponent's error handler, application, image loader and app manager, plus one that makes a
 * new AdCsjModel over the repository manager.
 */
package com.soltefen.ad_gm.di.component;

import com.jess.arms.base.BaseActivityInjector;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.ad_gm.mvp.contract.RewardContract;
import com.soltefen.ad_gm.mvp.model.AdCsjModel;
import com.soltefen.ad_gm.mvp.presenter.RewardVideoPresenterFactory;
import com.soltefen.ad_gm.mvp.ui.activity.RewardVideoAdActivity;

/**
 * Builds the reward video screen's presenter from the AppComponent.
 */
public final class DaggerRewardVideoComponent {
    private final AppComponent appComponent;
    private final RewardContract.RewardView view;

    private DaggerRewardVideoComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(RewardVideoAdActivity activity) {
        // Each appComponent:: reference evaluates appComponent on this line and throws
        // NullPointerException if the Builder never set it. The view and the model are read only
        // when their lambdas run.
        BaseActivityInjector.injectMPresenter(activity, RewardVideoPresenterFactory.create(() -> view,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
                appComponent::appManager, () -> new AdCsjModel(appComponent.repositoryManager())).newPresenter());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private RewardContract.RewardView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder view(RewardContract.RewardView view) {
            this.view = view;
            return this;
        }

        public DaggerRewardVideoComponent build() {
            return new DaggerRewardVideoComponent(this);
        }
    }
}
