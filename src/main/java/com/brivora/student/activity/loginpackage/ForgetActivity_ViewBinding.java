/*
 * Connects ForgetActivity's annotated fields and its onViewClicked handler to the inflated layout.
 * All six views are looked up and cast into the target's fields. Only the send-code and submit
 * buttons get debouncing click listeners that forward to onViewClicked; tvBack is bound as a field
 * only, and the activity sets its listener itself. unbind detaches those two listeners, clears
 * every field and can succeed only once.
 */
package com.brivora.student.activity.loginpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View cdbForgetYanView;
  private View forgetCommitView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.edForgetPhone = Utils.findRequiredViewAsType(source, R.id.ed_forget_phone, "field 'edForgetPhone'", EditText.class);
    target.edNewPws = Utils.findRequiredViewAsType(source, R.id.ed_new_pws, "field 'edNewPws'", EditText.class);
    target.edForgetYan = Utils.findRequiredViewAsType(source, R.id.ed_forget_yan, "field 'edForgetYan'", EditText.class);
    // A missing or wrongly typed view makes the lookup throw, using this description in the
    // message.
    view = Utils.findRequiredView(source, R.id.cdb_forget_yan, "field 'cdbForgetYan' and method 'onViewClicked'");
    target.cdbForgetYan = Utils.castView(view, R.id.cdb_forget_yan, "field 'cdbForgetYan'", TextView.class);
    cdbForgetYanView = view;
    // The debouncing listener drops repeated clicks in quick succession; submit also has its own
    // time check in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_commit, "field 'forgetCommit' and method 'onViewClicked'");
    target.forgetCommit = Utils.castView(view, R.id.forget_commit, "field 'forgetCommit'", TextView.class);
    forgetCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click binding is made here for tvBack.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity target = this.target;
    // The target is nulled first, so a second unbind throws instead of dereferencing fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edForgetPhone = null;
    target.edNewPws = null;
    target.edForgetYan = null;
    target.cdbForgetYan = null;
    target.forgetCommit = null;
    target.tvBack = null;

    // Only the two views that got listeners need detaching.
    cdbForgetYanView.setOnClickListener(null);
    cdbForgetYanView = null;
    forgetCommitView.setOnClickListener(null);
    forgetCommitView = null;
  }
}
