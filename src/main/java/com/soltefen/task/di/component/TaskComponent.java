/*
 * Builder-made component for TaskFragment. inject builds a TaskPresenter over a new TaskModel of
 * the app's repository manager, the Builder's view and the app's RxErrorHandler, and places it in
 * the fragment with BaseActivityInjector. The view and AppComponent are copied from the Builder at
 * build, so both need setting first; each inject makes a new presenter.
 */
package com.soltefen.task.di.component;

import com.jess.arms.base.BaseActivityInjector;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.model.TaskModel;
import com.soltefen.task.mvp.presenter.TaskPresenter;
import com.soltefen.task.mvp.ui.fragment.TaskFragment;

/**
 * Builds the task pages' presenter from the AppComponent.
 */
public final class TaskComponent {
    private final AppComponent appComponent;
    private final TaskContract.View view;

    private TaskComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(TaskFragment fragment) {
        BaseActivityInjector.injectMPresenter(fragment, new TaskPresenter(
                new TaskModel(appComponent.repositoryManager()), view, appComponent.rxErrorHandler()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private TaskContract.View view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder view(TaskContract.View view) {
            this.view = view;
            return this;
        }

        public TaskComponent build() {
            return new TaskComponent(this);
        }
    }
}
