/*
 * Binds the four fields of ReadTwoViewHoler to views in the row by id: the topic text, the answer
 * EditText, the correct-answer text and the analysis text. unbind nulls them again. Each lookup
 * uses Utils.findRequiredViewAsType, which needs the view to exist in the row layout with the
 * given type.
 */
package com.brivora.student.adapter.questionAdapter.historyquestionAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class HistoryReadTwoAdapterH$ReadTwoViewHoler_ViewBinding implements Unbinder {
  private HistoryReadTwoAdapterH.ReadTwoViewHoler target;

  @UiThread
  public HistoryReadTwoAdapterH$ReadTwoViewHoler_ViewBinding(
      HistoryReadTwoAdapterH.ReadTwoViewHoler target, View source) {
    this.target = target;

    target.tvXuedutwo = Utils.findRequiredViewAsType(source, R.id.tv_xuedutwo, "field 'tvXuedutwo'", TextView.class);
    target.edText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'edText'", EditText.class);
    target.tvProper = Utils.findRequiredViewAsType(source, R.id.tv_proper, "field 'tvProper'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryReadTwoAdapterH.ReadTwoViewHoler target = this.target;
    // A second unbind finds target already cleared and throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXuedutwo = null;
    target.edText = null;
    target.tvProper = null;
    target.tvAnalysis = null;
  }
}
