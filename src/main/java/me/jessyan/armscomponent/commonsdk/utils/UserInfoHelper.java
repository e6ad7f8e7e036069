/*
 * Keeps the signed-in user as JSON under user_info in share_data, the same preferences file the
 * app config uses. Each read parses the stored JSON again.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import me.jessyan.armscomponent.commonsdk.entity.UserInfo;

/**
 * The signed-in user, kept across restarts.
 */
public final class UserInfoHelper {
    private static final UserInfoHelper INSTANCE = new UserInfoHelper();
    private static final String KEY = "user_info";

    public static UserInfoHelper getInstance() {
        return INSTANCE;
    }

    public void saveUserInfo(UserInfo info) {
        SPUtils.getInstance("share_data").put(KEY, GsonUtils.toJson(info));
    }

    public UserInfo getUserInfo() {
        String json = SPUtils.getInstance("share_data").getString(KEY, null);
        return json == null ? null : GsonUtils.fromJson(json, UserInfo.class);
    }

    public long getUserId() {
        UserInfo info = getUserInfo();
        // 0 means no user is stored, and event reports then send 0 as the user id.
        return info == null ? 0 : info.getId();
    }
}
