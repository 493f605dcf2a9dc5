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
 * Fills ReadTwoFragmentH's three view fields by looking up ids in the inflated view, and empties
 * them on unbind. A missing id or a mismatched view type makes Utils.findRequiredViewAsType throw
 * during construction.
 */
public class ReadTwoFragmentH_ViewBinding implements Unbinder {
  private ReadTwoFragmentH target;

  @UiThread
  public ReadTwoFragmentH_ViewBinding(ReadTwoFragmentH target, View source) {
    this.target = target;

    target.tvXuedutwo = Utils.findRequiredViewAsType(source, R.id.tv_xuedutwo, "field 'tvXuedutwo'", TextView.class);
    target.reXueduTwo = Utils.findRequiredViewAsType(source, R.id.re_xuedu_two, "field 'reXueduTwo'", RecyclerView.class);
    target.tvTimubiaoti = Utils.findRequiredViewAsType(source, R.id.tv_timubiaoti, "field 'tvTimubiaoti'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadTwoFragmentH target = this.target;
    // The target reference acts as the bound flag. It is cleared before the fields, so a second
    // unbind throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXuedutwo = null;
    target.reXueduTwo = null;
    target.tvTimubiaoti = null;
  }
}
