// Stand-in for MVPArms (not served by any registry): only what this app calls.
package com.jess.arms.mvp;

import androidx.annotation.NonNull;

public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(@NonNull String message);

    void killMyself();
}
