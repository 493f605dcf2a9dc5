/*
 * Fills the four view fields of SymbolListActivity by resource id, searching the window's decor
 * view unless another root view is passed, and sets them back to null on unbind.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class SymbolListActivity_ViewBinding implements Unbinder {
  private SymbolListActivity target;

  @UiThread
  public SymbolListActivity_ViewBinding(SymbolListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SymbolListActivity_ViewBinding(SymbolListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, naming the field in
    // its message.
    target.symbolListToolbar = Utils.findRequiredViewAsType(source, R.id.symbol_list_tool_bar, "field 'symbolListToolbar'", MyToolBar.class);
    target.mBgView = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mBgView'", ImageView.class);
    target.mBtnsContains = Utils.findRequiredViewAsType(source, R.id.abs_layout, "field 'mBtnsContains'", AbsoluteLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.symbol_scroll, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SymbolListActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.symbolListToolbar = null;
    target.mBgView = null;
    target.mBtnsContains = null;
    target.scrollView = null;
  }
}
