/*
 * Changes the status bar through the decor view's system UI flags, adding or clearing single bits
 * and keeping the flags already set.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Status bar look: transparent over the content, with dark or light icons.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // The layout flags let content draw under the now transparent bar, and LAYOUT_STABLE keeps
        // the insets steady when system bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setLightMode(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // true asks for dark icons on a light bar; false clears only that one bit.
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
