/*
 * Wires MyCardsActivity's views and click handling. It fills the list, empty-state and add-button
 * fields from the source view, and routes clicks on the add button and the toolbar back view to
 * onViewClick through ButterKnife's debouncing listener. The clicked views are kept in fields so
 * unbind can remove those listeners and clear every bound field.
 */
package com.brivora.student.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class MyCardsActivity_ViewBinding implements Unbinder {
  private MyCardsActivity target;

  private View toolBarBackView;

  private View addCardBtnView;

  @UiThread
  public MyCardsActivity_ViewBinding(MyCardsActivity target) {
    // Without an explicit source, the activity window's decor view is searched, so the activity's
    // content must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardsActivity_ViewBinding(final MyCardsActivity target, View source) {
    this.target = target;

    View view;
    target.cardList = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'cardList'", RecyclerView.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLayout'", RelativeLayout.class);
    // The add button is first fetched as a plain View, which is kept for listener wiring, and then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.add_card_btn, "field 'addCardBtn' and method 'onViewClick'");
    target.addCardBtn = Utils.castView(view, R.id.add_card_btn, "field 'addCardBtn'", TextView.class);
    addCardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_cards_tool_bar_back, "method 'onViewClick'");
    toolBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardList = null;
    target.noDataContent = null;
    target.noDataLayout = null;
    target.addCardBtn = null;

    // Detaching the listeners drops their references to the activity; the views were stored in
    // fields only for this step.
    addCardBtnView.setOnClickListener(null);
    addCardBtnView = null;
    toolBarBackView.setOnClickListener(null);
    toolBarBackView = null;
  }
}
