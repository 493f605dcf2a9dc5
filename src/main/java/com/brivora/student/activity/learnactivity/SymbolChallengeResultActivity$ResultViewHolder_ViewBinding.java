/*
 * Looks up the two views a ResultViewHolder needs in its item view by resource id and stores them
 * in its fields. On unbind it sets both fields back to null so the holder stops referring to those
 * views.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class SymbolChallengeResultActivity$ResultViewHolder_ViewBinding implements Unbinder {
  private SymbolChallengeResultActivity.ResultViewHolder target;

  @UiThread
  public SymbolChallengeResultActivity$ResultViewHolder_ViewBinding(
      SymbolChallengeResultActivity.ResultViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent or
    // the view has the wrong type.
    target.type = Utils.findRequiredViewAsType(source, R.id.type_txt, "field 'type'", TextView.class);
    target.resultList = Utils.findRequiredViewAsType(source, R.id.result_list, "field 'resultList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SymbolChallengeResultActivity.ResultViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.resultList = null;
  }
}
