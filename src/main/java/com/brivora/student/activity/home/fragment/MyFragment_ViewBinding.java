/*
 * Connects MyFragment's view fields to views found under a given root, and wires fifteen clickable
 * views to the fragment's onViewClicked. The clicked view is passed along, so that method can tell
 * the targets apart by id. Each clickable view is also kept in a private field of this binding, so
 * unbind can remove its listener later. Some views are both a fragment field and a click target,
 * some are fields only, and five are click targets with no field. The constructor runs on the UI
 * thread once the fragment's view is inflated.
 */
package com.brivora.student.activity.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.VerticalProgressBar;

/**
 * Binds MyFragment's profile header, VIP row, skill bars and menu rows, and routes every click in
 * its @OnClick list to onViewClicked. unbind undoes both.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is held until unbind so the binding can clear them.
   */
  private MyFragment target;

  /**
   * Each of these fifteen fields keeps one clicked view, so unbind can detach its listener after
   * the matching fragment field is cleared; they also cover the five click targets that have no
   * fragment field.
   */
  private View view2131297048;

  private View view2131297053;

  private View view2131297065;

  private View view2131297069;

  private View view2131297067;

  private View view2131297068;

  private View view2131297071;

  private View view2131297070;

  private View view2131296788;

  private View view2131297045;

  private View view2131297072;

  private View view2131297066;

  private View view2131297075;

  private View view2131297073;

  private View view2131297050;

  /**
   * There is no one-argument constructor: the caller passes the fragment's inflated root as
   * source, and every lookup searches beneath it.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each click target: the view is looked up once, cast into the fragment field where
    // there is one, saved, then given its listener.
    View view;
    // If the id is not found, this description goes into the exception message, naming both the
    // field and the method that need it.
    view = Utils.findRequiredView(source, R.id.iv_shezhi, "field 'ivShezhi' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view found is not an ImageView.
    target.ivShezhi = Utils.castView(view, R.id.iv_shezhi, "field 'ivShezhi'", ImageView.class);
    view2131297048 = view;
    // A DebouncingOnClickListener skips a click that arrives before the main thread has re-enabled
    // clicks after the previous debounced click, across all such listeners, which guards
    // onViewClicked against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked tells the targets apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xueqing, "field 'tvXueqing' and method 'onViewClicked'");
    // Must be a LinearLayout in the layout; any other view type fails the cast here.
    target.tvXueqing = Utils.castView(view, R.id.tv_xueqing, "field 'tvXueqing'", LinearLayout.class);
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_class, "field 'tvJoinClass' and method 'onViewClicked'");
    target.tvJoinClass = Utils.castView(view, R.id.tv_join_class, "field 'tvJoinClass'", TextView.class);
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safe, "field 'tvSafe' and method 'onViewClicked'");
    target.tvSafe = Utils.castView(view, R.id.tv_safe, "field 'tvSafe'", TextView.class);
    view2131297069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'onViewClicked'");
    target.tvQuestion = Utils.castView(view, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five count labels, and further down the five progress bars, are fields only, with no
    // click handling.
    target.tvProgressCont = Utils.findRequiredViewAsType(source, R.id.tv_progress_cont, "field 'tvProgressCont'", TextView.class);
    target.tvProgressCont1 = Utils.findRequiredViewAsType(source, R.id.tv_progress_cont1, "field 'tvProgressCont1'", TextView.class);
    target.tvProgressCont2 = Utils.findRequiredViewAsType(source, R.id.tv_progress_cont2, "field 'tvProgressCont2'", TextView.class);
    target.tvProgressCont3 = Utils.findRequiredViewAsType(source, R.id.tv_progress_cont3, "field 'tvProgressCont3'", TextView.class);
    target.tvProgressCont4 = Utils.findRequiredViewAsType(source, R.id.tv_progress_cont4, "field 'tvProgressCont4'", TextView.class);
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    // The field tvHunyuanVip is filled from the vip_img id, and that view must be an ImageView.
    target.tvHunyuanVip = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'tvHunyuanVip'", ImageView.class);
    target.userNumber = Utils.findRequiredViewAsType(source, R.id.user_number, "field 'userNumber'", TextView.class);
    // loginNo is a field only; loginNot, just below, is both a field and a click target.
    target.loginNo = Utils.findRequiredViewAsType(source, R.id.login_no, "field 'loginNo'", RelativeLayout.class);
    // onViewClicked receives this RelativeLayout itself when it is tapped.
    view = Utils.findRequiredView(source, R.id.login_not, "field 'loginNot' and method 'onViewClicked'");
    target.loginNot = Utils.castView(view, R.id.login_not, "field 'loginNot'", RelativeLayout.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myProjToo = Utils.findRequiredViewAsType(source, R.id.my_proj_too, "field 'myProjToo'", RelativeLayout.class);
    // The head image is both shown data and a click target.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each bar must be a VerticalProgressBar in the layout; any other view type fails the cast.
    target.ivProgressBar = Utils.findRequiredViewAsType(source, R.id.iv_progressBar, "field 'ivProgressBar'", VerticalProgressBar.class);
    target.ivProgressBar1 = Utils.findRequiredViewAsType(source, R.id.iv_progressBar1, "field 'ivProgressBar1'", VerticalProgressBar.class);
    target.ivProgressBar2 = Utils.findRequiredViewAsType(source, R.id.iv_progressBar2, "field 'ivProgressBar2'", VerticalProgressBar.class);
    target.ivProgressBar3 = Utils.findRequiredViewAsType(source, R.id.iv_progressBar3, "field 'ivProgressBar3'", VerticalProgressBar.class);
    target.ivProgressBar4 = Utils.findRequiredViewAsType(source, R.id.iv_progressBar4, "field 'ivProgressBar4'", VerticalProgressBar.class);
    // The tvVersion field comes from the version_code id, while the tv_version id further down is
    // a click target with no field; the two are different views.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'tvVersion'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    // From here on the click targets have no fragment field, so the description names only the
    // method and no castView runs.
    view = Utils.findRequiredView(source, R.id.tv_secrete_content, "method 'onViewClicked'");
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_cards, "method 'onViewClicked'");
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    view2131297075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version, "method 'onViewClicked'");
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the fifteen targets; unbind removes the listeners in the same order they are set in
    // this constructor.
    view = Utils.findRequiredView(source, R.id.vip_layout, "method 'onViewClicked'");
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
    MyFragment target = this.target;
    // A second unbind throws, because the target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound fragment field is null, so the fragment no longer holds these views.
    target.ivShezhi = null;
    target.tvXueqing = null;
    target.tvJoinClass = null;
    target.tvSafe = null;
    target.tvMessage = null;
    target.tvOrder = null;
    target.tvHelp = null;
    target.tvQuestion = null;
    target.tvProgressCont = null;
    target.tvProgressCont1 = null;
    target.tvProgressCont2 = null;
    target.tvProgressCont3 = null;
    target.tvProgressCont4 = null;
    target.tvHeadName = null;
    target.tvHunyuanVip = null;
    target.userNumber = null;
    target.loginNo = null;
    target.loginNot = null;
    target.myProjToo = null;
    target.ivHead = null;
    target.ivProgressBar = null;
    target.ivProgressBar1 = null;
    target.ivProgressBar2 = null;
    target.ivProgressBar3 = null;
    target.ivProgressBar4 = null;
    target.tvVersion = null;
    target.tvVipTime = null;

    // Uses the saved views rather than the fragment fields, which are already null, and so also
    // reaches the five targets without fields; a null listener detaches the fragment from each
    // view.
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131297069.setOnClickListener(null);
    view2131297069 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
  }
}
