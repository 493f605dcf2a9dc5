/*
 * Connects ClassDynamicActivity's two view fields to the views in its layout and clears them
 * again. Each lookup goes through Utils.findRequiredViewAsType, which takes the field name for its
 * error when a view is absent or of another type. unbind nulls the fields and may run only once
 * per binding.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brivora.student.R;

public class ClassDynamicActivity_ViewBinding implements Unbinder {
  private ClassDynamicActivity target;

  @UiThread
  public ClassDynamicActivity_ViewBinding(ClassDynamicActivity target) {
    // With no source view given, the activity's window decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDynamicActivity_ViewBinding(ClassDynamicActivity target, View source) {
    this.target = target;

    target.xrDynamicMessage = Utils.findRequiredViewAsType(source, R.id.xr_dynamic_message, "field 'xrDynamicMessage'", XRecyclerView.class);
    target.mtbMore = Utils.findRequiredViewAsType(source, R.id.mtb_more, "field 'mtbMore'", MyToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDynamicActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrDynamicMessage = null;
    target.mtbMore = null;
  }
}
