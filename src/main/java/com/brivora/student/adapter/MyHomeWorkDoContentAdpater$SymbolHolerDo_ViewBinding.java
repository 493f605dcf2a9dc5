/*
 * Looks up four views of a content row by id, three TextViews and a StarBar, and stores them in
 * the fields of MyHomeWorkDoContentAdpater.SymbolHolerDo; unbind nulls those fields and the holder
 * reference.
 */
package com.brivora.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.StarBar;

public class MyHomeWorkDoContentAdpater$SymbolHolerDo_ViewBinding implements Unbinder {
  private MyHomeWorkDoContentAdpater.SymbolHolerDo target;

  @UiThread
  public MyHomeWorkDoContentAdpater$SymbolHolerDo_ViewBinding(MyHomeWorkDoContentAdpater.SymbolHolerDo target,
      View source) {
    this.target = target;

    target.danciText = Utils.findRequiredViewAsType(source, R.id.danci_text, "field 'danciText'", TextView.class);
    target.hanyiText = Utils.findRequiredViewAsType(source, R.id.hanyi_text, "field 'hanyiText'", TextView.class);
    target.fenshuText = Utils.findRequiredViewAsType(source, R.id.fenshu_text, "field 'fenshuText'", TextView.class);
    // The lookup casts to the app's own StarBar type, so the layout must declare that class under
    // this id or binding fails with an exception naming tvDanyuancihuiStar.
    target.tvDanyuancihuiStar = Utils.findRequiredViewAsType(source, R.id.tv_danyuancihui_star, "field 'tvDanyuancihuiStar'", StarBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomeWorkDoContentAdpater.SymbolHolerDo target = this.target;
    // Because target is cleared just below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.danciText = null;
    target.hanyiText = null;
    target.fenshuText = null;
    target.tvDanyuancihuiStar = null;
  }
}
