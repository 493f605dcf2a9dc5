/*
 * Binds the exam-center activity's tab strip, pager, empty-state layout, title view and back icon,
 * and routes clicks on the icon to onViewClick. Every lookup is by id and fails if the view is
 * missing or of another type. unbind nulls the fields and detaches the click listener from the
 * stored icon view. A second unbind call throws.
 */
package com.brivora.student.gaozhong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.brivora.student.R;

public class ExaminationCenterActivity_ViewBinding implements Unbinder {
  private ExaminationCenterActivity target;

  private View icFanhuiView;

  @UiThread
  public ExaminationCenterActivity_ViewBinding(ExaminationCenterActivity target) {
    // The one-argument form binds against the activity window's decor view, so lookups cover the
    // whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationCenterActivity_ViewBinding(final ExaminationCenterActivity target,
      View source) {
    this.target = target;

    View view;
    target.stExam = Utils.findRequiredViewAsType(source, R.id.st_exam, "field 'stExam'", SlidingTabLayout.class);
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
    target.rlNoneNumber = Utils.findRequiredViewAsType(source, R.id.rl_none_number, "field 'rlNoneNumber'", RelativeLayout.class);
    target.mtbExamBarType = Utils.findRequiredViewAsType(source, R.id.mtb_exam_bar_type, "field 'mtbExamBarType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_fanhui, "field 'icFanhui' and method 'onViewClick'");
    target.icFanhui = Utils.castView(view, R.id.ic_fanhui, "field 'icFanhui'", ImageView.class);
    icFanhuiView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too closely, then
    // forwards the clicked view to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stExam = null;
    target.vpExam = null;
    target.rlNoneNumber = null;
    target.mtbExamBarType = null;
    target.icFanhui = null;

    // The icon view is kept in its own field because the target's field is already nulled above.
    // Clearing its listener drops the listener's reference back to the activity.
    icFanhuiView.setOnClickListener(null);
    icFanhuiView = null;
  }
}
