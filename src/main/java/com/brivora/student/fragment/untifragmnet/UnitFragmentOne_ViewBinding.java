/*
 * Binds UnitFragmentOne's text field and two buttons, sends both button clicks to onViewClicked,
 * and clears all of it in unbind.
 */
package com.brivora.student.fragment.untifragmnet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class UnitFragmentOne_ViewBinding implements Unbinder {
  private UnitFragmentOne target;

  /**
   * Kept, like btnBushuxiView, so unbind can remove the listeners even after the fragment's fields
   * are nulled.
   */
  private View btnShuxiView;

  private View btnBushuxiView;

  @UiThread
  public UnitFragmentOne_ViewBinding(final UnitFragmentOne target, View source) {
    this.target = target;

    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    View view;
    // Each button is looked up once as a plain View and then cast for the field, so one view
    // serves both the field and the listener. The description names both uses in any lookup error.
    view = Utils.findRequiredView(source, R.id.btn_shuxi, "field 'btnShuxi' and method 'onViewClicked'");
    target.btnShuxi = Utils.castView(view, R.id.btn_shuxi, "field 'btnShuxi'", Button.class);
    btnShuxiView = view;
    // The debouncing listener ignores a click that comes too soon after another, so a quick double
    // tap does not move the pager twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bushuxi, "field 'btnBushuxi' and method 'onViewClicked'");
    target.btnBushuxi = Utils.castView(view, R.id.btn_bushuxi, "field 'btnBushuxi'", Button.class);
    btnBushuxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitFragmentOne target = this.target;
    // A second unbind throws; the target is cleared before its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnit = null;
    target.btnShuxi = null;
    target.btnBushuxi = null;

    // Both listeners are detached before their references are dropped, so the buttons stop calling
    // into the fragment.
    btnShuxiView.setOnClickListener(null);
    btnShuxiView = null;
    btnBushuxiView.setOnClickListener(null);
    btnBushuxiView = null;
  }
}
