// Stand-in for the Pangle ad SDK (not served by any registry): just enough for the app's code to run.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
