/*
 * A single shared instance that forwards to TTAdSdk's ad manager. One method makes a TTAdNative
 * loader for a Context, and the other asks for the SDK's permissions when needed. The class holds
 * no state of its own.
 */
package com.soltefen.ad_gm.app;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲广告管理, hands out the Pangle SDK's ad loaders.
 */
public class CsjAdManager {
    private static final CsjAdManager INSTANCE = new CsjAdManager();

    private CsjAdManager() {
    }

    public static CsjAdManager get() {
        return INSTANCE;
    }

    public TTAdNative createAdNative(Context context) {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
    }
}
