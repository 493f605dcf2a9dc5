/*
 * Looks up the five views of one card row (background frame, type label, end date, content text
 * and nested class list) in the row's view and stores them on the holder. unbind nulls the same
 * fields so the holder no longer references the row views.
 */
package com.brivora.student.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class MyCardsActivity$CardViewHolder_ViewBinding implements Unbinder {
  private MyCardsActivity.CardViewHolder target;

  @UiThread
  public MyCardsActivity$CardViewHolder_ViewBinding(MyCardsActivity.CardViewHolder target,
      View source) {
    this.target = target;

    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'cardLayout'", FrameLayout.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'cardType'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
    target.cardContent = Utils.findRequiredViewAsType(source, R.id.card_content, "field 'cardContent'", TextView.class);
    // class_list is the nested RecyclerView that CardAdapter later fills with one chip per grade.
    target.cardList = Utils.findRequiredViewAsType(source, R.id.class_list, "field 'cardList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardsActivity.CardViewHolder target = this.target;
    // Setting target to null first means unbind can run only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardLayout = null;
    target.cardType = null;
    target.endDate = null;
    target.cardContent = null;
    target.cardList = null;
  }
}
