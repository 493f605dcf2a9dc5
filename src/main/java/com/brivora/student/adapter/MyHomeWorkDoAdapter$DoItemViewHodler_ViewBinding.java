/*
 * Looks up the three views of a homework-result row by id and stores them in the fields of
 * MyHomeWorkDoAdapter.DoItemViewHodler; unbind later nulls those fields and the holder reference.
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

public class MyHomeWorkDoAdapter$DoItemViewHodler_ViewBinding implements Unbinder {
  private MyHomeWorkDoAdapter.DoItemViewHodler target;

  @UiThread
  public MyHomeWorkDoAdapter$DoItemViewHodler_ViewBinding(MyHomeWorkDoAdapter.DoItemViewHodler target,
      View source) {
    this.target = target;

    // Each lookup raises an exception naming the quoted field if the row lacks the id or holds
    // another view type under it.
    target.touxiangImage = Utils.findRequiredViewAsType(source, R.id.touxiang_image, "field 'touxiangImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.fenshuText = Utils.findRequiredViewAsType(source, R.id.fenshu_text, "field 'fenshuText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomeWorkDoAdapter.DoItemViewHodler target = this.target;
    // Because target is cleared just below, a second unbind call throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.touxiangImage = null;
    target.nameText = null;
    target.fenshuText = null;
  }
}
