/*
 * Fills HelpActivity's toolbar and help-text fields from its layout. No listeners are set, so
 * unbind only nulls the two fields and clears the target, and it throws if called a second time.
 */
package com.brivora.student.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view, which
    // needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so the layout and
    // these field types must stay in step.
    target.mtbHelp = Utils.findRequiredViewAsType(source, R.id.mtb_help, "field 'mtbHelp'", MyToolBar.class);
    target.helpIntroduce = Utils.findRequiredViewAsType(source, R.id.help_introduce, "field 'helpIntroduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbHelp = null;
    target.helpIntroduce = null;
  }
}
