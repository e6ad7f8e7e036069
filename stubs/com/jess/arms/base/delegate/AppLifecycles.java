// Stand-in for MVPArms (not served by any registry): only what this app calls.
package com.jess.arms.base.delegate;

import android.app.Application;

/**
 * Application start-up hook that a ConfigModule hands in.
 */
public interface AppLifecycles {
    void onCreate(Application application);
}
