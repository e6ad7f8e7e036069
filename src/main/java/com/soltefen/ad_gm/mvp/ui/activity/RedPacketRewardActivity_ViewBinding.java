/*
 * Binds RedPacketRewardActivity's annotated fields to views found by id under the given root, and
 * wires the close and video buttons to the activity's onViewClicked through debouncing click
 * listeners. The constructor needs the layout already inflated so every required view exists.
 * unbind reverses it by nulling the fields and detaching both listeners, and may run only once.
 */
package com.soltefen.ad_gm.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.ad_gm.R;

public class RedPacketRewardActivity_ViewBinding implements Unbinder {
  private RedPacketRewardActivity target;

  /**
   * Kept so unbind can detach the click listeners from the same views they were set on.
   */
  private View redpacketVideoView;
  private View closeView;

  @UiThread
  public RedPacketRewardActivity_ViewBinding(final RedPacketRewardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, using the
    // quoted description in the message.
    target.ivRewardLight = Utils.findRequiredViewAsType(source, R.id.iv_reward_light, "field 'ivRewardLight'", ImageView.class);
    target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_redpacket_video, "field 'btnRedpacketVideo' and method 'onViewClicked'");
    target.btnRedpacketVideo = Utils.castView(view, R.id.ibtn_redpacket_video, "field 'btnRedpacketVideo'", ImageButton.class);
    redpacketVideoView = view;
    // Rapid repeated taps are debounced before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMaxRewardCoin = Utils.findRequiredViewAsType(source, R.id.tv_max_reward_coin, "field 'tvMaxRewardCoin'", TextView.class);
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'", FrameLayout.class);
    target.tvRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_red_title, "field 'tvRedTitle'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_close, "method 'onViewClicked'");
    closeView = view;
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
    RedPacketRewardActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRewardLight = null;
    target.ivCoin = null;
    target.btnRedpacketVideo = null;
    target.tvMaxRewardCoin = null;
    target.mBannerContainer = null;
    target.tvRedTitle = null;
    target.tvCountdown = null;

    redpacketVideoView.setOnClickListener(null);
    redpacketVideoView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
