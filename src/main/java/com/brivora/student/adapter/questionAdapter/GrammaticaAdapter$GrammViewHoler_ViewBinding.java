/*
 * Butter Knife view binding for a grammar row holder. It assigns the number label and the answer
 * EditText from the inflated row, and unbind sets both back to null. target is cleared on the
 * first unbind, so a repeated unbind throws IllegalStateException instead of silently doing
 * nothing.
 */
package com.brivora.student.adapter.questionAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class GrammaticaAdapter$GrammViewHoler_ViewBinding implements Unbinder {
  private GrammaticaAdapter.GrammViewHoler target;

  @UiThread
  public GrammaticaAdapter$GrammViewHoler_ViewBinding(GrammaticaAdapter.GrammViewHoler target,
      View source) {
    this.target = target;

    // Throws when tv_gramm_title is absent from the row layout or is not a TextView.
    target.tvGrammTitle = Utils.findRequiredViewAsType(source, R.id.tv_gramm_title, "field 'tvGrammTitle'", TextView.class);
    target.edGrammContent = Utils.findRequiredViewAsType(source, R.id.ed_gramm_content, "field 'edGrammContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrammaticaAdapter.GrammViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGrammTitle = null;
    target.edGrammContent = null;
  }
}
