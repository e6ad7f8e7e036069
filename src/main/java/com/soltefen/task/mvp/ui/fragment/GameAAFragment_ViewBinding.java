/*
 * Connects GameAAFragment's annotated fields and click handler to the views of a given layout,
 * then undoes that in unbind. The constructor finds each required view by id, casts it to the
 * field's type and stores it in the fragment. It also keeps the three clickable views so that
 * unbind can detach their listeners. unbind may run only once per binding; a second call throws.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.task.R;
import com.soltefen.task.mvp.ui.view.aalib.GameAAView;

public class GameAAFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private GameAAFragment target;

  private View btnGameStatusView;
  private View benSelectLevelView;
  private View ibtnPauseView;

  @UiThread
  public GameAAFragment_ViewBinding(final GameAAFragment target, View source) {
    this.target = target;

    View view;
    // Fails when the view is missing or has another type; the string names the field in that
    // error.
    target.gameView = Utils.findRequiredViewAsType(source, R.id.gameView, "field 'gameView'", GameAAView.class);
    target.tvCurrentLevel = Utils.findRequiredViewAsType(source, R.id.tv_current_level, "field 'tvCurrentLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_game_status, "field 'btnGameStatus' and method 'onViewClicked'");
    target.btnGameStatus = Utils.castView(view, R.id.btn_game_status, "field 'btnGameStatus'", Button.class);
    btnGameStatusView = view;
    // Each click goes to onViewClicked, which branches on the view id; the debouncing listener
    // drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ben_select_level, "field 'benSelectLevel' and method 'onViewClicked'");
    target.benSelectLevel = Utils.castView(view, R.id.ben_select_level, "field 'benSelectLevel'", Button.class);
    benSelectLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGameStatus = Utils.findRequiredViewAsType(source, R.id.ll_game_status, "field 'llGameStatus'", LinearLayout.class);
    // The pause button has no field in the fragment, so this binding keeps the only reference,
    // used later to detach its listener.
    view = Utils.findRequiredView(source, R.id.ibtn_pause, "method 'onViewClicked'");
    ibtnPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameAAFragment target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameView = null;
    target.tvCurrentLevel = null;
    target.btnGameStatus = null;
    target.benSelectLevel = null;
    target.llGameStatus = null;

    // Removing the listeners stops the views from keeping references to the fragment after unbind.
    btnGameStatusView.setOnClickListener(null);
    btnGameStatusView = null;
    benSelectLevelView.setOnClickListener(null);
    benSelectLevelView = null;
    ibtnPauseView.setOnClickListener(null);
    ibtnPauseView = null;
  }
}
