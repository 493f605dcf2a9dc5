/*
 * Binds the four views of each listen-and-speak list row to the row holder's fields and clears
 * them again. The constructor looks up each view by resource id under the row's root view and
 * stores it in the matching holder field. unbind detaches the holder and nulls those fields, and
 * it may run only once per binding.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.StarBar;

public class IntelligentListenAndSpeakActivity$MyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private IntelligentListenAndSpeakActivity.MyAdapter.MyViewHolder target;

  @UiThread
  public IntelligentListenAndSpeakActivity$MyAdapter$MyViewHolder_ViewBinding(
      IntelligentListenAndSpeakActivity.MyAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is absent under the root or
    // the view is of another type, so a layout mismatch fails at bind time.
    target.tvUntilErro = Utils.findRequiredViewAsType(source, R.id.tv_until_erro, "field 'tvUntilErro'", TextView.class);
    target.tvArtProgress = Utils.findRequiredViewAsType(source, R.id.tv_art_progress, "field 'tvArtProgress'", TextView.class);
    target.tvArtStar = Utils.findRequiredViewAsType(source, R.id.tv_art_star, "field 'tvArtStar'", StarBar.class);
    target.rlStartact = Utils.findRequiredViewAsType(source, R.id.rl_startact, "field 'rlStartact'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentListenAndSpeakActivity.MyAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUntilErro = null;
    target.tvArtProgress = null;
    target.tvArtStar = null;
    target.rlStartact = null;
  }
}
