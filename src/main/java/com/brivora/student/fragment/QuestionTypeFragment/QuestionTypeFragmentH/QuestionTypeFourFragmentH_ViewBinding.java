/*
 * Generated ButterKnife binder that fills the two TextView fields of QuestionTypeFourFragmentH
 * from an inflated layout and clears them again on unbind.
 */
package com.brivora.student.fragment.QuestionTypeFragment.QuestionTypeFragmentH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class QuestionTypeFourFragmentH_ViewBinding implements Unbinder {
  private QuestionTypeFourFragmentH target;

  @UiThread
  public QuestionTypeFourFragmentH_ViewBinding(QuestionTypeFourFragmentH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is not a TextView, naming
    // the field in the message.
    target.tvYinbiaoAnse = Utils.findRequiredViewAsType(source, R.id.tv_yinbiao_anse, "field 'tvYinbiaoAnse'", TextView.class);
    target.tvYiContent = Utils.findRequiredViewAsType(source, R.id.tv_yi_content, "field 'tvYiContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionTypeFourFragmentH target = this.target;
    // unbind works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYinbiaoAnse = null;
    target.tvYiContent = null;
  }
}
