package com.brivora.student.fragment.writeQuestionFragment.writeQuestionFragmentH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

/**
 * Assigns ClozetestFragmentH's view fields by looking up each id in the inflated view, and clears
 * them again on unbind. Utils.findRequiredViewAsType throws if an id is absent or its view has
 * another type, so the layout must contain all three views with those types.
 */
public class ClozetestFragmentH_ViewBinding implements Unbinder {
  private ClozetestFragmentH target;

  @UiThread
  public ClozetestFragmentH_ViewBinding(ClozetestFragmentH target, View source) {
    this.target = target;

    target.tvQuesetionContent = Utils.findRequiredViewAsType(source, R.id.tv_quesetion_content, "field 'tvQuesetionContent'", TextView.class);
    target.rcQuestionChoose = Utils.findRequiredViewAsType(source, R.id.rc_question_choose, "field 'rcQuestionChoose'", RecyclerView.class);
    target.tvTimubiaoti = Utils.findRequiredViewAsType(source, R.id.tv_timubiaoti, "field 'tvTimubiaoti'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClozetestFragmentH target = this.target;
    // The target field doubles as the bound flag. It is cleared before the view fields, so a
    // second unbind fails immediately instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuesetionContent = null;
    target.rcQuestionChoose = null;
    target.tvTimubiaoti = null;
  }
}
