// Plain stand-in for the AppLog analytics SDK (a tracking service, not rebuilt here): events go
// to the log.
package com.bytedance.applog;

import android.util.Log;

public final class AppLog {
    public static void onEventV3(String event) {
        Log.d("AppLog", "event: " + event);
    }
}
