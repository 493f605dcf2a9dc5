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
 * Assigns GrammaticalFragmentH's three view fields from the inflated view by id, and nulls them on
 * unbind. Utils.findRequiredViewAsType throws when an id is missing or its view is of a different
 * type, so the layout must provide every one of them.
 */
public class GrammaticalFragmentH_ViewBinding implements Unbinder {
  private GrammaticalFragmentH target;

  @UiThread
  public GrammaticalFragmentH_ViewBinding(GrammaticalFragmentH target, View source) {
    this.target = target;

    target.tvGrammaticalContent = Utils.findRequiredViewAsType(source, R.id.tv_grammatical_content, "field 'tvGrammaticalContent'", TextView.class);
    target.grammRecyc = Utils.findRequiredViewAsType(source, R.id.gramm_recyc, "field 'grammRecyc'", RecyclerView.class);
    target.edInputcontent = Utils.findRequiredViewAsType(source, R.id.ed_inputcontent, "field 'edInputcontent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrammaticalFragmentH target = this.target;
    // The target field serves as the bound flag. It is cleared first, so calling unbind a second
    // time throws instead of quietly repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGrammaticalContent = null;
    target.grammRecyc = null;
    target.edInputcontent = null;
  }
}
