package com.soltefen.ad_gm.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * <pre>
 *     desc   : 开屏广告
 * </pre>
 */
public interface SplashContract {

    /**
     * Marker view for the splash screen; it adds nothing beyond IView.
     */
    interface SplashView extends IView {

    }
}
