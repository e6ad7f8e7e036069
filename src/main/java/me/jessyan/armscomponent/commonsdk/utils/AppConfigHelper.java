/*
 * Keeps the server's app config as JSON under ad_config in the share_data preferences, so it
 * survives restarts. Each read parses the stored JSON again.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import me.jessyan.armscomponent.commonsdk.entity.AdConfig;

/**
 * The app config loaded from the server, kept across restarts.
 */
public final class AppConfigHelper {
    private static final AppConfigHelper INSTANCE = new AppConfigHelper();
    private static final String KEY = "ad_config";

    public static AppConfigHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces any config stored earlier.
     */
    public void saveAdConfig(AdConfig config) {
        SPUtils.getInstance("share_data").put(KEY, GsonUtils.toJson(config));
    }

    public AdConfig getAdConfig() {
        String json = SPUtils.getInstance("share_data").getString(KEY, null);
        // Returns null when nothing has been saved yet, and getAppLogId then returns null too.
        return json == null ? null : GsonUtils.fromJson(json, AdConfig.class);
    }

    public String getAppLogId() {
        AdConfig config = getAdConfig();
        return config == null ? null : config.getAppLogId();
    }
}
