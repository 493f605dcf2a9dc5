/*
 * Binds the two views of a GrammaticaAdapterH row, the number label and the answer field, from the
 * inflated layout into the holder; findRequiredViewAsType throws if either id is absent, and
 * unbind clears both fields.
 */
package com.brivora.student.adapter.questionAdapter.questionAdapterH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class GrammaticaAdapterH$GrammViewHoler_ViewBinding implements Unbinder {
  private GrammaticaAdapterH.GrammViewHoler target;

  @UiThread
  public GrammaticaAdapterH$GrammViewHoler_ViewBinding(GrammaticaAdapterH.GrammViewHoler target,
      View source) {
    this.target = target;

    target.tvGrammTitle = Utils.findRequiredViewAsType(source, R.id.tv_gramm_title, "field 'tvGrammTitle'", TextView.class);
    target.edGrammContent = Utils.findRequiredViewAsType(source, R.id.ed_gramm_content, "field 'edGrammContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrammaticaAdapterH.GrammViewHoler target = this.target;
    // A repeated unbind throws instead of clearing silently, since target was set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGrammTitle = null;
    target.edGrammContent = null;
  }
}
