/*
 * Binds a LearningEmotionActivity's views to its fields and wires nine clickable TextViews to that
 * activity's single onViewClicked handler. The constructor looks up a toolbar, five
 * VerticalProgressBars, two LineCharts, the nine clickable TextViews and five progress TextViews
 * under one root view. It fails at once if any id is missing or has the wrong view class. This
 * object also keeps each clickable View in a field of its own. That lets unbind, which may run
 * only once, remove their listeners after it has cleared every field it set on the activity.
 */
package com.brivora.student.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.github.mikephil.charting.charts.LineChart;
import com.brivora.student.R;
import com.brivora.student.view.VerticalProgressBar;

/**
 * Holds the bound activity plus one View per click binding. The activity reference also serves as
 * the "still bound" flag that unbind checks.
 */
public class LearningEmotionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call sets it to null, so a second call is
   * rejected.
   */
  private LearningEmotionActivity target;

  /**
   * Each of these nine fields keeps the exact View whose listener the constructor set, so unbind
   * can detach it even though the activity's typed fields are nulled first.
   */
  private View tongbuxunliaWeekClickView;

  private View tongbuxunliaMonthClickView;

  private View tongbuxunliaYearClickView;

  private View ciyusujiWeekClickView;

  private View ciyusujiMonthClickView;

  private View ciyusujiYearClickView;

  private View zhinengWeekClickView;

  private View zhinengMonthClickView;

  private View zhinengYearClickView;

  @UiThread
  public LearningEmotionActivity_ViewBinding(LearningEmotionActivity target) {
    // Uses the window's decor view as the search root, so the ids may sit anywhere in the
    // activity's content. The layout must already be in the window, or the required lookups below
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root. Every lookup is required, so the first missing id or wrong
   * view class throws an IllegalStateException whose message uses the quoted field description.
   */
  @UiThread
  public LearningEmotionActivity_ViewBinding(final LearningEmotionActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the untyped View can be kept after the typed cast.
    View view;
    target.timeMtbXue = Utils.findRequiredViewAsType(source, R.id.time_mtb_xue, "field 'timeMtbXue'", MyToolBar.class);
    target.ivProgressBarSn = Utils.findRequiredViewAsType(source, R.id.iv_progressBar_sn, "field 'ivProgressBarSn'", VerticalProgressBar.class);
    target.ivProgressBar1Sn = Utils.findRequiredViewAsType(source, R.id.iv_progressBar1_sn, "field 'ivProgressBar1Sn'", VerticalProgressBar.class);
    target.ivProgressBar2Sn = Utils.findRequiredViewAsType(source, R.id.iv_progressBar2_sn, "field 'ivProgressBar2Sn'", VerticalProgressBar.class);
    target.ivProgressBar3Sn = Utils.findRequiredViewAsType(source, R.id.iv_progressBar3_sn, "field 'ivProgressBar3Sn'", VerticalProgressBar.class);
    target.ivProgressBar4Sn = Utils.findRequiredViewAsType(source, R.id.iv_progressBar4_sn, "field 'ivProgressBar4Sn'", VerticalProgressBar.class);
    target.mChart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart1'", LineChart.class);
    target.mChart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'mChart2'", LineChart.class);
    // Looked up untyped and then cast, because one View fills three roles: the activity's TextView
    // field, this object's click field and the owner of the listener.
    view = Utils.findRequiredView(source, R.id.tv_tongbuxunlia_week, "field 'tvTongbuxunliaWeek' and method 'onViewClicked'");
    target.tvTongbuxunliaWeek = Utils.castView(view, R.id.tv_tongbuxunlia_week, "field 'tvTongbuxunliaWeek'", TextView.class);
    tongbuxunliaWeekClickView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // the main thread, so a rapid double tap reaches onViewClicked once. The clicked View is
    // passed through, so the activity must tell all nine apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tongbuxunlia_month, "field 'tvTongbuxunliaMonth' and method 'onViewClicked'");
    target.tvTongbuxunliaMonth = Utils.castView(view, R.id.tv_tongbuxunlia_month, "field 'tvTongbuxunliaMonth'", TextView.class);
    tongbuxunliaMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tongbuxunlia_year, "field 'tvTongbuxunliaYear' and method 'onViewClicked'");
    target.tvTongbuxunliaYear = Utils.castView(view, R.id.tv_tongbuxunlia_year, "field 'tvTongbuxunliaYear'", TextView.class);
    tongbuxunliaYearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ciyusuji_week, "field 'tvCiyusujiWeek' and method 'onViewClicked'");
    target.tvCiyusujiWeek = Utils.castView(view, R.id.tv_ciyusuji_week, "field 'tvCiyusujiWeek'", TextView.class);
    ciyusujiWeekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ciyusuji_month, "field 'tvCiyusujiMonth' and method 'onViewClicked'");
    target.tvCiyusujiMonth = Utils.castView(view, R.id.tv_ciyusuji_month, "field 'tvCiyusujiMonth'", TextView.class);
    ciyusujiMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ciyusuji_year, "field 'tvCiyusujiYear' and method 'onViewClicked'");
    target.tvCiyusujiYear = Utils.castView(view, R.id.tv_ciyusuji_year, "field 'tvCiyusujiYear'", TextView.class);
    ciyusujiYearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhineng_week, "field 'tvZhinengWeek' and method 'onViewClicked'");
    target.tvZhinengWeek = Utils.castView(view, R.id.tv_zhineng_week, "field 'tvZhinengWeek'", TextView.class);
    zhinengWeekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhineng_month, "field 'tvZhinengMonth' and method 'onViewClicked'");
    target.tvZhinengMonth = Utils.castView(view, R.id.tv_zhineng_month, "field 'tvZhinengMonth'", TextView.class);
    zhinengMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhineng_year, "field 'tvZhinengYear' and method 'onViewClicked'");
    target.tvZhinengYear = Utils.castView(view, R.id.tv_zhineng_year, "field 'tvZhinengYear'", TextView.class);
    zhinengYearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five TextViews only display text and get no listener, so unbind just nulls them.
    target.tvProgressCont = Utils.findRequiredViewAsType(source, R.id.tv_progress_cont, "field 'tvProgressCont'", TextView.class);
    target.tvProgressCont1 = Utils.findRequiredViewAsType(source, R.id.tv_progress_cont1, "field 'tvProgressCont1'", TextView.class);
    target.tvProgressCont2 = Utils.findRequiredViewAsType(source, R.id.tv_progress_cont2, "field 'tvProgressCont2'", TextView.class);
    target.tvProgressCont3 = Utils.findRequiredViewAsType(source, R.id.tv_progress_cont3, "field 'tvProgressCont3'", TextView.class);
    target.tvProgressCont4 = Utils.findRequiredViewAsType(source, R.id.tv_progress_cont4, "field 'tvProgressCont4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local before clearing it, so the rest of the method still has the
    // activity. A second unbind then finds null and throws instead of running again.
    LearningEmotionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its old views after unbinding.
    target.timeMtbXue = null;
    target.ivProgressBarSn = null;
    target.ivProgressBar1Sn = null;
    target.ivProgressBar2Sn = null;
    target.ivProgressBar3Sn = null;
    target.ivProgressBar4Sn = null;
    target.mChart1 = null;
    target.mChart2 = null;
    target.tvTongbuxunliaWeek = null;
    target.tvTongbuxunliaMonth = null;
    target.tvTongbuxunliaYear = null;
    target.tvCiyusujiWeek = null;
    target.tvCiyusujiMonth = null;
    target.tvCiyusujiYear = null;
    target.tvZhinengWeek = null;
    target.tvZhinengMonth = null;
    target.tvZhinengYear = null;
    target.tvProgressCont = null;
    target.tvProgressCont1 = null;
    target.tvProgressCont2 = null;
    target.tvProgressCont3 = null;
    target.tvProgressCont4 = null;

    // None of these click fields can be null here, because the constructor either set all nine or
    // threw. Removing each listener drops the anonymous class's reference to the activity.
    tongbuxunliaWeekClickView.setOnClickListener(null);
    tongbuxunliaWeekClickView = null;
    tongbuxunliaMonthClickView.setOnClickListener(null);
    tongbuxunliaMonthClickView = null;
    tongbuxunliaYearClickView.setOnClickListener(null);
    tongbuxunliaYearClickView = null;
    ciyusujiWeekClickView.setOnClickListener(null);
    ciyusujiWeekClickView = null;
    ciyusujiMonthClickView.setOnClickListener(null);
    ciyusujiMonthClickView = null;
    ciyusujiYearClickView.setOnClickListener(null);
    ciyusujiYearClickView = null;
    zhinengWeekClickView.setOnClickListener(null);
    zhinengWeekClickView = null;
    zhinengMonthClickView.setOnClickListener(null);
    zhinengMonthClickView = null;
    zhinengYearClickView.setOnClickListener(null);
    zhinengYearClickView = null;
  }
}
