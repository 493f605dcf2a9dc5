/*
 * Connects the ReadTwoViewHoler fields to the item layout. The constructor finds tv_xuedutwo as a
 * TextView and ed_text as an EditText in source, and unbind clears both fields.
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

@SuppressWarnings("ALL")
public class ReadTwoAdapterH$ReadTwoViewHoler_ViewBinding implements Unbinder {
  private ReadTwoAdapterH.ReadTwoViewHoler target;

  @UiThread
  public ReadTwoAdapterH$ReadTwoViewHoler_ViewBinding(ReadTwoAdapterH.ReadTwoViewHoler target, View source) {
    this.target = target;

    target.tvXuedutwo = Utils.findRequiredViewAsType(source, R.id.tv_xuedutwo, "field 'tvXuedutwo'", TextView.class);
    target.edText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'edText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadTwoAdapterH.ReadTwoViewHoler target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call throws instead
    // of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXuedutwo = null;
    target.edText = null;
  }
}
