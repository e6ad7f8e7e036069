// Stand-in for MVPArms (not served by any registry): only what this app calls.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
