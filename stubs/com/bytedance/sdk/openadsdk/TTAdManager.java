// Stand-in for the Pangle ad SDK (not served by any registry): just enough for the app's code to run.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    /**
     * Asks for nothing.
     */
    public void requestPermissionIfNecessary(Context context) {
    }
}
