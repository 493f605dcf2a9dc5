/*
 * Finds the heading text, choice list and question text views of a HistoryGrammaticalFragmentH by
 * id and stores them in its fields, failing at once if any id is missing from the layout. unbind
 * reverses this by nulling the fields and dropping the reference to the fragment.
 */
package com.brivora.student.fragment.writeQuestionFragment.historywriteQuestionFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class HistoryGrammaticalFragmentH_ViewBinding implements Unbinder {
  private HistoryGrammaticalFragmentH target;

  @UiThread
  public HistoryGrammaticalFragmentH_ViewBinding(HistoryGrammaticalFragmentH target, View source) {
    this.target = target;

    target.tvGrammaticalContent = Utils.findRequiredViewAsType(source, R.id.tv_grammatical_content, "field 'tvGrammaticalContent'", TextView.class);
    target.grammRecyc = Utils.findRequiredViewAsType(source, R.id.gramm_recyc, "field 'grammRecyc'", RecyclerView.class);
    target.edInputcontent = Utils.findRequiredViewAsType(source, R.id.ed_inputcontent, "field 'edInputcontent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryGrammaticalFragmentH target = this.target;
    // Guards against a repeated unbind; after the first call the target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGrammaticalContent = null;
    target.grammRecyc = null;
    target.edInputcontent = null;
  }
}
