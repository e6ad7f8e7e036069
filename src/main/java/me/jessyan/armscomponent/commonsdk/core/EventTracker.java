/*
 * Sends named events to the server's report call in the background, tagged with the stored user
 * id. init must run first, because until then onEvent drops events without any sign.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.content.Context;
import android.util.Log;

import com.jess.arms.utils.ArmsUtils;

import io.reactivex.schedulers.Schedulers;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.UserInfoHelper;

/**
 * Reports the app's events to the server once tracking has been initialised.
 */
public final class EventTracker {
    private static final String TAG = "EventTracker";
    private static Context appContext;

    private EventTracker() {
    }

    public static void init(Context context) {
        // Keeps the application context, so the static field holds no activity.
        appContext = context.getApplicationContext();
    }

    public static void onEvent(String event) {
        if (appContext == null) {
            return;
        }
        // Each call builds a new CommonModel from the app component's repository manager and
        // subscribes on the I/O scheduler. Success and failure are only logged, and the user id is
        // 0 when no user is stored.
        new CommonModel(ArmsUtils.obtainAppComponentFromContext(appContext).repositoryManager())
                .reportEvent(event, UserInfoHelper.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> Log.d(TAG, "reported " + event), t -> Log.w(TAG, "report failed: " + t));
    }
}
