/*
 * Looks up the title text view and the answer edit box of one row by id in the inflated row and
 * assigns them to the view holder. Unbind clears both fields and the stored target, so it can run
 * only once.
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

public class ReadTwoAdapter$ReadTwoViewHoler_ViewBinding implements Unbinder {
  private ReadTwoAdapter.ReadTwoViewHoler target;

  @UiThread
  public ReadTwoAdapter$ReadTwoViewHoler_ViewBinding(ReadTwoAdapter.ReadTwoViewHoler target,
      View source) {
    this.target = target;

    target.tvXuedutwo = Utils.findRequiredViewAsType(source, R.id.tv_xuedutwo, "field 'tvXuedutwo'", TextView.class);
    target.edText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'edText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadTwoAdapter.ReadTwoViewHoler target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXuedutwo = null;
    target.edText = null;
  }
}
