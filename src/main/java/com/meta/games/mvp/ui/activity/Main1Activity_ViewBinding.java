/*
 * At construction, binds Main1Activity's bottom navigation view and ViewPager from the root view.
 * Utils.findRequiredViewAsType fails if either id is missing or holds another type. unbind clears
 * both fields.
 */
package com.meta.games.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.meta.games.R;

public class Main1Activity_ViewBinding implements Unbinder {
  private Main1Activity target;

  @UiThread
  public Main1Activity_ViewBinding(Main1Activity target, View source) {
    this.target = target;

    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_menu, "field 'navigationView'", BottomNavigationView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main1Activity target = this.target;
    // target is nulled by the first unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
    target.viewPager = null;
  }
}
