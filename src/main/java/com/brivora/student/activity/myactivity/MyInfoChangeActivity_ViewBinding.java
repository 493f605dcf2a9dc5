/*
 * Binds MyInfoChangeActivity's views from a root view into the activity's fields. It also puts
 * debounced click listeners on five of them (tvChangeHead, llAddress, llGrade, tvCommitMyself,
 * llSex), and each one calls the activity's single onViewClicked(View). The bound View of each
 * clickable entry is also kept in this object. That lets unbind() remove the listeners after the
 * typed fields on the activity are nulled. Construct once when the layout is in place and call
 * unbind() at most once, since a second call throws.
 */
package com.brivora.student.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.view.LinesEditView;

public class MyInfoChangeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null in unbind(), which marks the bindings
   * as cleared.
   */
  private MyInfoChangeActivity target;

  /**
   * Raw reference kept only so unbind() can detach this view's click listener. The same pattern
   * holds for the four View fields below.
   */
  private View tvChangeHeadView;

  private View llAddressView;

  private View llGradeView;

  private View tvCommitMyselfView;

  private View llSexView;

  @UiThread
  public MyInfoChangeActivity_ViewBinding(MyInfoChangeActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity layout. The content view must already be set, because each required lookup that
    // finds nothing throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoChangeActivity_ViewBinding(final MyInfoChangeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the error message raised when the id is missing or has the
    // wrong type.
    target.mySelfTobar = Utils.findRequiredViewAsType(source, R.id.my_self_tobar, "field 'mySelfTobar'", MyToolBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // Clickable entries are found untyped first, so the same View can be cast into the activity
    // field, kept locally for unbind(), and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_change_head, "field 'tvChangeHead' and method 'onViewClicked'");
    target.tvChangeHead = Utils.castView(view, R.id.tv_change_head, "field 'tvChangeHead'", LinearLayout.class);
    tvChangeHeadView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to
    // onViewClicked. The activity tells the five sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edStudentName = Utils.findRequiredViewAsType(source, R.id.ed_student_name, "field 'edStudentName'", EditText.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStudentClass = Utils.findRequiredViewAsType(source, R.id.tv_student_class, "field 'tvStudentClass'", TextView.class);
    // llClass is bound without a click listener, unlike the grade, sex and address rows.
    target.llClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    target.tvStudentGrade = Utils.findRequiredViewAsType(source, R.id.tv_student_grade, "field 'tvStudentGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'llGrade' and method 'onViewClicked'");
    target.llGrade = Utils.castView(view, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    llGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ledContent = Utils.findRequiredViewAsType(source, R.id.led_content, "field 'ledContent'", LinesEditView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_myself, "field 'tvCommitMyself' and method 'onViewClicked'");
    target.tvCommitMyself = Utils.castView(view, R.id.tv_commit_myself, "field 'tvCommitMyself'", TextView.class);
    tvCommitMyselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStudentClassJiaocai = Utils.findRequiredViewAsType(source, R.id.tv_student_class_jiaocai, "field 'tvStudentClassJiaocai'", TextView.class);
    target.tvStudentSex = Utils.findRequiredViewAsType(source, R.id.tv_student_sex, "field 'tvStudentSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llClassJiaocai = Utils.findRequiredViewAsType(source, R.id.ll_class_jiaocai, "field 'llClassJiaocai'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the target be cleared first while its fields are still reachable for
    // nulling.
    MyInfoChangeActivity target = this.target;
    // A second unbind() finds target already null and fails here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mySelfTobar = null;
    target.ivHead = null;
    target.tvChangeHead = null;
    target.edStudentName = null;
    target.tvAddressName = null;
    target.llAddress = null;
    target.tvStudentClass = null;
    target.llClass = null;
    target.tvStudentGrade = null;
    target.llGrade = null;
    target.ledContent = null;
    target.tvCommitMyself = null;
    target.tvStudentClassJiaocai = null;
    target.tvStudentSex = null;
    target.llSex = null;
    target.llClassJiaocai = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it after unbinding.
    tvChangeHeadView.setOnClickListener(null);
    tvChangeHeadView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llGradeView.setOnClickListener(null);
    llGradeView = null;
    tvCommitMyselfView.setOnClickListener(null);
    tvCommitMyselfView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
  }
}
