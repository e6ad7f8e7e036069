/*
 * Fills GameAnswerFragment's view fields with views found by id under a source view. It also
 * attaches a debounced click on rl_img_question that forwards to the fragment's onViewClicked.
 * unbind nulls every field and detaches the click, and it may run only once per binding.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.task.R;

public class GameAnswerFragment_ViewBinding implements Unbinder {
  private GameAnswerFragment target;

  /**
   * Kept separately so that unbind can still remove the click listener after the fragment's
   * rlImgQuestion field has been nulled.
   */
  private View rlImgQuestionView;

  @UiThread
  public GameAnswerFragment_ViewBinding(final GameAnswerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvWord1 = Utils.findRequiredViewAsType(source, R.id.tv_word1, "field 'tvWord1'", TextView.class);
    target.tvWord2 = Utils.findRequiredViewAsType(source, R.id.tv_word2, "field 'tvWord2'", TextView.class);
    target.tvWord3 = Utils.findRequiredViewAsType(source, R.id.tv_word3, "field 'tvWord3'", TextView.class);
    target.tvWord4 = Utils.findRequiredViewAsType(source, R.id.tv_word4, "field 'tvWord4'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    // A single lookup serves both the field and the click method, so the error description names
    // both of them.
    View view = Utils.findRequiredView(source, R.id.rl_img_question, "field 'rlImgQuestion' and method 'onViewClicked'");
    target.rlImgQuestion = Utils.castView(view, R.id.rl_img_question, "field 'rlImgQuestion'", RelativeLayout.class);
    rlImgQuestionView = view;
    // DebouncingOnClickListener ignores repeat clicks until its reset has run on the main thread,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentStrength = Utils.findRequiredViewAsType(source, R.id.tv_current_strength, "field 'tvCurrentStrength'", TextView.class);
    target.tvRedpacektProgress = Utils.findRequiredViewAsType(source, R.id.tv_redpacekt_progress, "field 'tvRedpacektProgress'", TextView.class);
    target.tvCurrentProgress = Utils.findRequiredViewAsType(source, R.id.tv_current_progress, "field 'tvCurrentProgress'", TextView.class);
    target.llQuestionCy = Utils.findRequiredViewAsType(source, R.id.ll_question_cy, "field 'llQuestionCy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameAnswerFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding stops referring to the fragment even though the
    // clearing below goes through the local copy.
    this.target = null;

    target.ivQuestion = null;
    target.tvQuestion = null;
    target.tvWord1 = null;
    target.tvWord2 = null;
    target.tvWord3 = null;
    target.tvWord4 = null;
    target.rvOptions = null;
    target.rlImgQuestion = null;
    target.tvCurrentStrength = null;
    target.tvRedpacektProgress = null;
    target.tvCurrentProgress = null;
    target.llQuestionCy = null;

    // Removing the listener drops the anonymous class, which holds the fragment, from the view.
    rlImgQuestionView.setOnClickListener(null);
    rlImgQuestionView = null;
  }
}
