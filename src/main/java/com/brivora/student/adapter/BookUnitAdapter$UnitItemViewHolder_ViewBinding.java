/*
 * Finds the five views of a BookUnitAdapter unit row by id, stores them in the holder's fields,
 * and clears them again on unbind. Every lookup is required, so a layout that lacks one of these
 * ids, or holds a view of another class there, fails at bind time with an exception naming the
 * field.
 */
package com.brivora.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.StarBar;

public class BookUnitAdapter$UnitItemViewHolder_ViewBinding implements Unbinder {
  private BookUnitAdapter.UnitItemViewHolder target;

  @UiThread
  public BookUnitAdapter$UnitItemViewHolder_ViewBinding(
      BookUnitAdapter.UnitItemViewHolder target,
      View source) {
    this.target = target;

    target.tvStarTitle = Utils.findRequiredViewAsType(source, R.id.tv_star_title, "field 'tvStarTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llSuo = Utils.findRequiredViewAsType(source, R.id.ll_suo, "field 'llSuo'", ImageView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", ImageView.class);
    target.unitStar = Utils.findRequiredViewAsType(source, R.id.unit_star, "field 'unitStar'", StarBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookUnitAdapter.UnitItemViewHolder target = this.target;
    // A second unbind call throws here, because the first call already dropped the target; unbind
    // must run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated call is detected even if nulling
    // the fields were interrupted.
    this.target = null;

    target.tvStarTitle = null;
    target.tvContent = null;
    target.llSuo = null;
    target.rl_bg = null;
    target.unitStar = null;
  }
}
