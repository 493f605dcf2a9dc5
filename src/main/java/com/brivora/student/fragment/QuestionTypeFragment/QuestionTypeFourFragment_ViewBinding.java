/*
 * Fills QuestionTypeFourFragment's two TextView fields with the views found by id in the inflated
 * layout, and sets them back to null when unbind is called.
 */
package com.brivora.student.fragment.QuestionTypeFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class QuestionTypeFourFragment_ViewBinding implements Unbinder {
  private QuestionTypeFourFragment target;

  @UiThread
  public QuestionTypeFourFragment_ViewBinding(QuestionTypeFourFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not a TextView, and the
    // quoted field description names the field in that error.
    target.tvYinbiaoAnse = Utils.findRequiredViewAsType(source, R.id.tv_yinbiao_anse, "field 'tvYinbiaoAnse'", TextView.class);
    target.tvYiContent = Utils.findRequiredViewAsType(source, R.id.tv_yi_content, "field 'tvYiContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionTypeFourFragment target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYinbiaoAnse = null;
    target.tvYiContent = null;
  }
}
