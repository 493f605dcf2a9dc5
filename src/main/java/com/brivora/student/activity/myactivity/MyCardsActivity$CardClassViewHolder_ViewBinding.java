/*
 * Connects the class-chip holder's cardClass field to the card_class_name TextView inside the row
 * view, and unbind clears that field again; ButterKnife's findRequiredViewAsType throws if the
 * view is absent or has another type.
 */
package com.brivora.student.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class MyCardsActivity$CardClassViewHolder_ViewBinding implements Unbinder {
  private MyCardsActivity.CardClassViewHolder target;

  @UiThread
  public MyCardsActivity$CardClassViewHolder_ViewBinding(MyCardsActivity.CardClassViewHolder target,
      View source) {
    this.target = target;

    target.cardClass = Utils.findRequiredViewAsType(source, R.id.card_class_name, "field 'cardClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardsActivity.CardClassViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardClass = null;
  }
}
