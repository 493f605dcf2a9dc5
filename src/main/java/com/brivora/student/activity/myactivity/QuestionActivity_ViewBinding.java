/*
 * Binds QuestionActivity's nine view fields from a root view. Only the commit button gets a
 * debounced click listener, and that listener calls onViewClicked. unbind() nulls the fields,
 * detaches that listener and throws if called a second time.
 */
package com.brivora.student.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.view.niceSpinner.NiceSpinner;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  /**
   * Kept only so unbind() can remove the commit button's listener.
   */
  private View commitFankuiView;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Looks up ids from the window's decor view. Any required view missing from the current layout
    // makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    target.mtbQuestion = Utils.findRequiredViewAsType(source, R.id.mtb_question, "field 'mtbQuestion'", MyToolBar.class);
    target.tvWidth = Utils.findRequiredViewAsType(source, R.id.tv_width, "field 'tvWidth'", TextView.class);
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    target.llWidth = Utils.findRequiredViewAsType(source, R.id.ll_width, "field 'llWidth'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tvTextNum, "field 'tvTextNum'", TextView.class);
    // Found untyped first so the same View can be cast into the field, stored for unbind(), and
    // given the debounced listener.
    view = Utils.findRequiredView(source, R.id.commit_fankui, "field 'commitFankui' and method 'onViewClicked'");
    target.commitFankui = Utils.castView(view, R.id.commit_fankui, "field 'commitFankui'", TextView.class);
    commitFankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycBiaoqian = Utils.findRequiredViewAsType(source, R.id.recyc_biaoqian, "field 'recycBiaoqian'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    // The null target marks bindings as already cleared, so a repeated unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbQuestion = null;
    target.tvWidth = null;
    target.niceSpinner = null;
    target.llWidth = null;
    target.etContent = null;
    target.recyclerView = null;
    target.tvTextNum = null;
    target.commitFankui = null;
    target.recycBiaoqian = null;

    // Detaching the listener drops the anonymous class that captures the activity.
    commitFankuiView.setOnClickListener(null);
    commitFankuiView = null;
  }
}
