/*
 * Wires ExaminationCenterFragment's three LinearLayout fields to views in the given root and
 * routes their clicks to onViewClicked. For each id, the constructor finds the view, casts it into
 * the field, stores it and attaches a debouncing listener. unbind clears the fields and the
 * listeners, and it may run only once per binding.
 */
package com.brivora.student.activity.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class ExaminationCenterFragment_ViewBinding implements Unbinder {
  private ExaminationCenterFragment target;

  /**
   * These references are kept only so unbind can detach the click listeners later.
   */
  private View tingshuoClick;
  private View duxieClick;
  private View tingliClick;

  @UiThread
  public ExaminationCenterFragment_ViewBinding(final ExaminationCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.ll_kaoshi_tingshuo, "field 'llKaoshiTingshuo' and method 'onViewClicked'");
    target.llKaoshiTingshuo = Utils.castView(view, R.id.ll_kaoshi_tingshuo, "field 'llKaoshiTingshuo'", LinearLayout.class);
    tingshuoClick = view;
    // The Butter Knife debouncing listener filters rapid repeat clicks before forwarding the
    // clicked view to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kaoshi_duxie, "field 'llKaoshiDuxie' and method 'onViewClicked'");
    target.llKaoshiDuxie = Utils.castView(view, R.id.ll_kaoshi_duxie, "field 'llKaoshiDuxie'", LinearLayout.class);
    duxieClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kaoshi_tingli, "field 'llKaoshiTingli' and method 'onViewClicked'");
    target.llKaoshiTingli = Utils.castView(view, R.id.ll_kaoshi_tingli, "field 'llKaoshiTingli'", LinearLayout.class);
    tingliClick = view;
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
    ExaminationCenterFragment target = this.target;
    // target is nulled first, so a second unbind call fails here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llKaoshiTingshuo = null;
    target.llKaoshiDuxie = null;
    target.llKaoshiTingli = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the fragment.
    tingshuoClick.setOnClickListener(null);
    tingshuoClick = null;
    duxieClick.setOnClickListener(null);
    duxieClick = null;
    tingliClick.setOnClickListener(null);
    tingliClick = null;
  }
}
