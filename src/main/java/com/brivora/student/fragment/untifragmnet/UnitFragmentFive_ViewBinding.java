/*
 * Connects UnitFragmentFive's four view fields to the views in its inflated layout and disconnects
 * them again in unbind. No click listeners are attached.
 */
package com.brivora.student.fragment.untifragmnet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class UnitFragmentFive_ViewBinding implements Unbinder {
  private UnitFragmentFive target;

  @UiThread
  public UnitFragmentFive_ViewBinding(UnitFragmentFive target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another type. The
    // quoted string names the field in that error.
    target.wordRemTitle = Utils.findRequiredViewAsType(source, R.id.word_rem_title, "field 'wordRemTitle'", TextView.class);
    target.wordTxt = Utils.findRequiredViewAsType(source, R.id.word_txt, "field 'wordTxt'", TextView.class);
    target.soundImage = Utils.findRequiredViewAsType(source, R.id.sound_btn, "field 'soundImage'", ImageView.class);
    target.rclSigln = Utils.findRequiredViewAsType(source, R.id.rcl_sigln, "field 'rclSigln'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitFragmentFive target = this.target;
    // A second unbind fails fast. The target reference is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordRemTitle = null;
    target.wordTxt = null;
    target.soundImage = null;
    target.rclSigln = null;
  }
}
