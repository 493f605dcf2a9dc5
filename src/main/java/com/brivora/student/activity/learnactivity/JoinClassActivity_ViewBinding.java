/*
 * Connects JoinClassActivity to its layout with ButterKnife. The constructor looks up the toolbar
 * and the class-number field in a root view and stores them on the activity. It also gives the
 * commit button a debounced click listener that forwards to onViewClick. unbind reverses all of
 * this and can run only once.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class JoinClassActivity_ViewBinding implements Unbinder {
  private JoinClassActivity target;

  private View view2131230791;

  @UiThread
  public JoinClassActivity_ViewBinding(JoinClassActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinClassActivity_ViewBinding(final JoinClassActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.join_class_tool_bar, "field 'toolBar'", MyToolBar.class);
    target.classNo = Utils.findRequiredViewAsType(source, R.id.class_no, "field 'classNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClick'");
    // Kept only so unbind can detach the listener later.
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinClassActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.classNo = null;

    view2131230791.setOnClickListener(null);
    view2131230791 = null;
  }
}
