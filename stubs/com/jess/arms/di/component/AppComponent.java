// Stand-in for MVPArms (not served by any registry): only what this app calls.
package com.jess.arms.di.component;

import android.app.Application;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The application-wide objects that the hand-written components hand to presenters and models.
 */
public class AppComponent {
    private final Application application;
    private final AppManager appManager = new AppManager();
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler = new RxErrorHandler();
    private final ImageLoader imageLoader = new ImageLoader();

    public AppComponent(Application application, GlobalConfigModule module) {
        this.application = application;
        // This stub reads only the base URL from module, while MVPArms also takes the error
        // listener and the image loader strategy from it.
        this.repositoryManager = new RepositoryManager(module.getBaseUrl());
    }

    public Application application() {
        return application;
    }

    public AppManager appManager() {
        return appManager;
    }

    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    public ImageLoader imageLoader() {
        return imageLoader;
    }
}
