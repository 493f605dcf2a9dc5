/*
 * Finds the eight views of a DoWordAdapter review row by id, stores them in the SpeekViewHolder
 * fields, and clears them all on unbind. Every lookup is required, so a layout with a missing id
 * or a view of a mismatched class throws an exception naming the field when the holder is created.
 */
package com.brivora.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class DoWordAdapter$SpeekViewHolder_ViewBinding implements Unbinder {
  private DoWordAdapter.SpeekViewHolder target;

  @UiThread
  public DoWordAdapter$SpeekViewHolder_ViewBinding(DoWordAdapter.SpeekViewHolder target,
      View source) {
    this.target = target;

    target.itemNo = Utils.findRequiredViewAsType(source, R.id.item_no, "field 'itemNo'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.rightOrNot = Utils.findRequiredViewAsType(source, R.id.right_or_not, "field 'rightOrNot'", ImageView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    target.word = Utils.findRequiredViewAsType(source, R.id.word, "field 'word'", TextView.class);
    target.symbol = Utils.findRequiredViewAsType(source, R.id.symbol, "field 'symbol'", TextView.class);
    target.meaning = Utils.findRequiredViewAsType(source, R.id.meaning, "field 'meaning'", TextView.class);
    target.wrongAnswer = Utils.findRequiredViewAsType(source, R.id.wrong_answer, "field 'wrongAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoWordAdapter.SpeekViewHolder target = this.target;
    // A second unbind throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call is detected. Each view field is
    // then nulled so the holder no longer holds the row's views.
    this.target = null;

    target.itemNo = null;
    target.type = null;
    target.rightOrNot = null;
    target.leftLayout = null;
    target.word = null;
    target.symbol = null;
    target.meaning = null;
    target.wrongAnswer = null;
  }
}
