/*
 * Finds a course row's name text, cover image, subtitle text and clickable container by id and
 * stores them in the row holder. Unbind nulls all four fields and refuses a second call by
 * throwing.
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

public class IncreaseProItemAdapter$ProjectViewHolder_ViewBinding implements Unbinder {
  private IncreaseProItemAdapter.ProjectViewHolder target;

  @UiThread
  public IncreaseProItemAdapter$ProjectViewHolder_ViewBinding(
      IncreaseProItemAdapter.ProjectViewHolder target, View source) {
    this.target = target;

    target.tvProjectUntil = Utils.findRequiredViewAsType(source, R.id.tv_project_until, "field 'tvProjectUntil'", TextView.class);
    target.tvProjectUnitImg = Utils.findRequiredViewAsType(source, R.id.tv_project_unit_img, "field 'tvProjectUnitImg'", ImageView.class);
    target.tvProjectUnitTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_unit_title, "field 'tvProjectUnitTitle'", TextView.class);
    target.llProjectAll = Utils.findRequiredViewAsType(source, R.id.ll_project_all, "field 'llProjectAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncreaseProItemAdapter.ProjectViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectUntil = null;
    target.tvProjectUnitImg = null;
    target.tvProjectUnitTitle = null;
    target.llProjectAll = null;
  }
}
