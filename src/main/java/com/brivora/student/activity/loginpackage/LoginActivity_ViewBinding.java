/*
 * Wires a LoginActivity to its layout. The constructor looks up the phone field, the password
 * field and the commit, re-register and forget text views, and stores each one in the activity.
 * Clicks on the three text views go to the activity's onViewClicked. unbind undoes this once: it
 * clears the activity's view fields and detaches the click listeners held in the view fields.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each clickable view is kept here as well as in the activity's own fields, so that unbind can
   * detach its listener.
   */
  private View view2131297322;

  private View view2131297324;

  private View view2131297323;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root given, lookups search the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edYourPhone = Utils.findRequiredViewAsType(source, R.id.ed_your_phone, "field 'edYourPhone'", EditText.class);
    target.edYourPws = Utils.findRequiredViewAsType(source, R.id.ed_your_pws, "field 'edYourPws'", EditText.class);
    // The quoted text only feeds the error that ButterKnife raises when the id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.tv_login_commit, "field 'tvLoginCommit' and method 'onViewClicked'");
    target.tvLoginCommit = Utils.castView(view, R.id.tv_login_commit, "field 'tvLoginCommit'", TextView.class);
    view2131297322 = view;
    // ButterKnife's debouncing listener ignores further clicks until a reset it posts to the main
    // thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_re, "field 'tvLoginRe' and method 'onViewClicked'");
    target.tvLoginRe = Utils.castView(view, R.id.tv_login_re, "field 'tvLoginRe'", TextView.class);
    view2131297324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'tvLoginForget' and method 'onViewClicked'");
    target.tvLoginForget = Utils.castView(view, R.id.tv_login_forget, "field 'tvLoginForget'", TextView.class);
    view2131297323 = view;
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
    LoginActivity target = this.target;
    // Because target is nulled first, a second unbind fails here instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edYourPhone = null;
    target.edYourPws = null;
    target.tvLoginCommit = null;
    target.tvLoginRe = null;
    target.tvLoginForget = null;

    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
    view2131297323.setOnClickListener(null);
    view2131297323 = null;
  }
}
