// Stand-in for the Pangle ad SDK (not served by any registry): just enough for the app's code to run.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager adManager = new TTAdManager();

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
