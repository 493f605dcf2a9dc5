/*
 * Binds UnitFragmentFour's three view fields and routes sound_btn clicks to onViewClick, then
 * undoes both in unbind.
 */
package com.brivora.student.fragment.untifragmnet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class UnitFragmentFour_ViewBinding implements Unbinder {
  private UnitFragmentFour target;

  /**
   * Held only so unbind can detach the listener; the fragment itself has no field for this view.
   */
  private View soundBtn;

  @UiThread
  public UnitFragmentFour_ViewBinding(final UnitFragmentFour target, View source) {
    this.target = target;

    target.wordRemTitle = Utils.findRequiredViewAsType(source, R.id.word_rem_title, "field 'wordRemTitle'", TextView.class);
    target.wordTxt = Utils.findRequiredViewAsType(source, R.id.word_txt, "field 'wordTxt'", TextView.class);
    target.rclSigln = Utils.findRequiredViewAsType(source, R.id.rcl_sigln, "field 'rclSigln'", RecyclerView.class);
    soundBtn = Utils.findRequiredView(source, R.id.sound_btn, "method 'onViewClick'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a rapid double
    // tap reaches onViewClick once.
    soundBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitFragmentFour target = this.target;
    // Calling unbind twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordRemTitle = null;
    target.wordTxt = null;
    target.rclSigln = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the fragment.
    soundBtn.setOnClickListener(null);
    soundBtn = null;
  }
}
