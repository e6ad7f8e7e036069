/*
 * Declares the home screen's view: an IView that can also show a version update dialog.
 */
package com.meta.games.mvp.contract;

import com.jess.arms.mvp.IView;

import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;

public interface MainContract {

    interface View extends IView {
        void showVersionUpdateDialog(VersionInfo updateInfo);
    }
}
