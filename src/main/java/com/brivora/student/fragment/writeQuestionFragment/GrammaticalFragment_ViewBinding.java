/*
 * Binds the heading, the choice list and the question text views of a GrammaticalFragment layout
 * to the fragment's fields by id, and nulls them on unbind. A missing id or a view of the wrong
 * type throws at bind time, with the field named in the message. edInputcontent is looked up as a
 * TextView, matching its declared type.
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

public class GrammaticalFragment_ViewBinding implements Unbinder {
  private GrammaticalFragment target;

  @UiThread
  public GrammaticalFragment_ViewBinding(GrammaticalFragment target, View source) {
    this.target = target;

    target.tvGrammaticalContent = Utils.findRequiredViewAsType(source, R.id.tv_grammatical_content, "field 'tvGrammaticalContent'", TextView.class);
    target.grammRecyc = Utils.findRequiredViewAsType(source, R.id.gramm_recyc, "field 'grammRecyc'", RecyclerView.class);
    target.edInputcontent = Utils.findRequiredViewAsType(source, R.id.ed_inputcontent, "field 'edInputcontent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrammaticalFragment target = this.target;
    // Guards against a double unbind: target is cleared first, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGrammaticalContent = null;
    target.grammRecyc = null;
    target.edInputcontent = null;
  }
}
