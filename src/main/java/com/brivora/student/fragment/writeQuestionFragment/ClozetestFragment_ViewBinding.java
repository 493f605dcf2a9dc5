/*
 * Binds the passage view, the choice list and the heading of a ClozetestFragment layout to the
 * fragment's fields by id, and clears them again on unbind. Each lookup throws, naming the field,
 * when its id is missing from source or the view is of another type. ClozetestFragment creates
 * this binding through ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.brivora.student.fragment.writeQuestionFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class ClozetestFragment_ViewBinding implements Unbinder {
  private ClozetestFragment target;

  @UiThread
  public ClozetestFragment_ViewBinding(ClozetestFragment target, View source) {
    this.target = target;

    target.tvQuesetionContent = Utils.findRequiredViewAsType(source, R.id.tv_quesetion_content, "field 'tvQuesetionContent'", TextView.class);
    target.rcQuestionChoose = Utils.findRequiredViewAsType(source, R.id.rc_question_choose, "field 'rcQuestionChoose'", RecyclerView.class);
    target.tvTimubiaoti = Utils.findRequiredViewAsType(source, R.id.tv_timubiaoti, "field 'tvTimubiaoti'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClozetestFragment target = this.target;
    // One use only: target is nulled before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuesetionContent = null;
    target.rcQuestionChoose = null;
    target.tvTimubiaoti = null;
  }
}
