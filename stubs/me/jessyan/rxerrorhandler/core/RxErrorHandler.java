// Stand-in for RxErrorHandler (not served by any registry): only what this app calls.
package me.jessyan.rxerrorhandler.core;

import android.util.Log;

/**
 * Receives the errors that no subscriber handles itself.
 */
public class RxErrorHandler {
    private static final String TAG = "RxErrorHandler";

    public void handleError(Throwable t) {
        Log.w(TAG, "request failed: " + t);
    }
}
