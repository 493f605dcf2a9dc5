/*
 * Connects a RegisterActivity to its layout. The constructor looks up every @BindView field by id,
 * including the phone, code and password fields, three MaterialSpinners and the toolbar views. It
 * routes clicks on the code button, the commit button and the privacy-detail view to
 * onViewClicked. The privacy-detail view has no field in the activity, so it is looked up only to
 * attach the listener. unbind clears each field and detaches the three listeners, and it may run
 * only once.
 */
package com.brivora.student.activity.loginpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.newSpinner.MaterialSpinner;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These three fields hold the clickable views so that unbind can remove their listeners;
   * view2131297050 is the only reference to the detail view.
   */
  private View view2131296409;

  private View view2131296952;

  private View view2131297050;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root by default.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source, and the quoted text names
    // the field or method in the message.
    target.edRegisorPhone = Utils.findRequiredViewAsType(source, R.id.ed_regisor_phone, "field 'edRegisorPhone'", EditText.class);
    target.edRegistorYan = Utils.findRequiredViewAsType(source, R.id.ed_registor_yan, "field 'edRegistorYan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cdb_registor_yan, "field 'cdbRegistorYan' and method 'onViewClicked'");
    target.cdbRegistorYan = Utils.castView(view, R.id.cdb_registor_yan, "field 'cdbRegistorYan'", TextView.class);
    view2131296409 = view;
    // Debounced: after one click, further clicks are ignored until the listener's posted reset
    // runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registor_commit, "field 'registorCommit' and method 'onViewClicked'");
    target.registorCommit = Utils.castView(view, R.id.registor_commit, "field 'registorCommit'", TextView.class);
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.niceClass = Utils.findRequiredViewAsType(source, R.id.nice_class, "field 'niceClass'", MaterialSpinner.class);
    target.edYourPws = Utils.findRequiredViewAsType(source, R.id.ed_your_pws, "field 'edYourPws'", EditText.class);
    target.edYourPwsAgin = Utils.findRequiredViewAsType(source, R.id.ed_your_pws_agin, "field 'edYourPwsAgin'", EditText.class);
    target.niceChuban = Utils.findRequiredViewAsType(source, R.id.nice_chuban, "field 'niceChuban'", MaterialSpinner.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    target.niceClassXiaoqidian = Utils.findRequiredViewAsType(source, R.id.nice_class_xiaoqidian, "field 'niceClassXiaoqidian'", MaterialSpinner.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", RelativeLayout.class);
    // Described only as a method target, because the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.secrete_detail, "method 'onViewClicked'");
    view2131297050 = view;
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
    RegisterActivity target = this.target;
    // A second call fails here, since target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edRegisorPhone = null;
    target.edRegistorYan = null;
    target.cdbRegistorYan = null;
    target.registorCommit = null;
    target.niceClass = null;
    target.edYourPws = null;
    target.edYourPwsAgin = null;
    target.niceChuban = null;
    target.tvBack = null;
    target.niceClassXiaoqidian = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.toolBar = null;

    // Detaching the listeners drops their reference to the activity.
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
  }
}
