/*
 * Assigns ChangePwsActivity's toolbar, three password fields and submit button from its layout,
 * and sends submit taps to onViewClicked. The fields stay set until unbind, which nulls them,
 * detaches the listener and throws if called a second time.
 */
package com.brivora.student.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class ChangePwsActivity_ViewBinding implements Unbinder {
  private ChangePwsActivity target;

  private View commitPwsView;

  @UiThread
  public ChangePwsActivity_ViewBinding(ChangePwsActivity target) {
    // Without an explicit root, lookups search the window's decor view, so the content view must
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwsActivity_ViewBinding(final ChangePwsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type, so the
    // layout and the fields must match.
    target.mtbPws = Utils.findRequiredViewAsType(source, R.id.mtb_pws, "field 'mtbPws'", MyToolBar.class);
    target.edOldPws = Utils.findRequiredViewAsType(source, R.id.ed_old_pws, "field 'edOldPws'", EditText.class);
    target.edNewPws = Utils.findRequiredViewAsType(source, R.id.ed_new_pws, "field 'edNewPws'", EditText.class);
    target.edConfirmPws = Utils.findRequiredViewAsType(source, R.id.ed_confirm_pws, "field 'edConfirmPws'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_pws, "field 'commitPws' and method 'onViewClicked'");
    target.commitPws = Utils.castView(view, R.id.commit_pws, "field 'commitPws'", TextView.class);
    commitPwsView = view;
    // Every click the debouncing listener accepts is forwarded to onViewClicked, which switches on
    // the view id.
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
    ChangePwsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbPws = null;
    target.edOldPws = null;
    target.edNewPws = null;
    target.edConfirmPws = null;
    target.commitPws = null;

    commitPwsView.setOnClickListener(null);
    commitPwsView = null;
  }
}
