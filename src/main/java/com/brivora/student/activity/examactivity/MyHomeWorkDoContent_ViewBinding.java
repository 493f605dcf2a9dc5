/*
 * Wires the four view fields of MyHomeWorkDoContent to views found by id and clears them again in
 * unbind. The one-argument constructor searches the activity's decor view. findRequiredViewAsType
 * throws when an id is missing or its view has another type.
 */
package com.brivora.student.activity.examactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class MyHomeWorkDoContent_ViewBinding implements Unbinder {
  private MyHomeWorkDoContent target;

  @UiThread
  public MyHomeWorkDoContent_ViewBinding(MyHomeWorkDoContent target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHomeWorkDoContent_ViewBinding(MyHomeWorkDoContent target, View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when this lookup fails.
    target.contentTobar = Utils.findRequiredViewAsType(source, R.id.content_tobar, "field 'contentTobar'", MyToolBar.class);
    target.contentItem = Utils.findRequiredViewAsType(source, R.id.content_item, "field 'contentItem'", RecyclerView.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomeWorkDoContent target = this.target;
    // target is nulled after the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTobar = null;
    target.contentItem = null;
    target.noDataContent = null;
    target.noData = null;
  }
}
