/*
 * Wires the four views of a grammar question row into a GrammViewHoler's fields, and clears them
 * again. The constructor finds each id under source and casts it, with the answer field typed as
 * an EditText. unbind releases the target and then nulls every field.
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

public class HistoryGrammaticaAdapterH$GrammViewHoler_ViewBinding implements Unbinder {
  private HistoryGrammaticaAdapterH.GrammViewHoler target;

  @UiThread
  public HistoryGrammaticaAdapterH$GrammViewHoler_ViewBinding(HistoryGrammaticaAdapterH.GrammViewHoler target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or of the wrong type, so the
    // layout must hold all four ids.
    target.tvGrammTitle = Utils.findRequiredViewAsType(source, R.id.tv_gramm_title, "field 'tvGrammTitle'", TextView.class);
    target.edGrammContent = Utils.findRequiredViewAsType(source, R.id.ed_gramm_content, "field 'edGrammContent'", EditText.class);
    target.tvProper = Utils.findRequiredViewAsType(source, R.id.tv_proper, "field 'tvProper'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryGrammaticaAdapterH.GrammViewHoler target = this.target;
    // Calling unbind again after the target is cleared throws, so it runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGrammTitle = null;
    target.edGrammContent = null;
    target.tvProper = null;
    target.tvAnalysis = null;
  }
}
