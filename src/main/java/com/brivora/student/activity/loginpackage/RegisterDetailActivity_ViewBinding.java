/*
 * Looks up the toolbar of a RegisterDetailActivity by id and stores it in registerToolBar. unbind
 * clears it and fails if called a second time.
 */
package com.brivora.student.activity.loginpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class RegisterDetailActivity_ViewBinding implements Unbinder {
  private RegisterDetailActivity target;

  @UiThread
  public RegisterDetailActivity_ViewBinding(RegisterDetailActivity target) {
    // The window's decor view is the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterDetailActivity_ViewBinding(RegisterDetailActivity target, View source) {
    this.target = target;

    // Throws if register_title is absent, naming registerToolBar in the message.
    target.registerToolBar = Utils.findRequiredViewAsType(source, R.id.register_title, "field 'registerToolBar'", MyToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerToolBar = null;
  }
}
