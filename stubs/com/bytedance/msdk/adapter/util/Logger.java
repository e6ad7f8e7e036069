// Stand-in for the GroMore mediation SDK (not served by any registry): just enough for the app's code to run.
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public class Logger {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
