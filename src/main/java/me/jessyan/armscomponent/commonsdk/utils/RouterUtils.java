/*
 * Starts screens through ARouter by their path. navigateToLogin goes to the LOGIN path.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens screens by their ARouter path.
 */
public final class RouterUtils {
    public static final String LOGIN = "/app/LoginActivity";

    private RouterUtils() {
    }

    public static void navigateToLogin(Context context) {
        navigation(context, LOGIN);
    }

    /**
     * ARouter must have been initialised before this call, which the app-start lifecycle does.
     */
    public static void navigation(Context context, String path) {
        ARouter.getInstance().build(path).navigation(context);
    }
}
