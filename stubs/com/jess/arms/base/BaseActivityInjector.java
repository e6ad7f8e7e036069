// Stand-in for MVPArms (not served by any registry): only what this app calls.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/**
 * Sets the injected presenter of an activity or fragment, for the hand-written components.
 */
public final class BaseActivityInjector {
    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }

    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
