/*
 * Fills sixteen view fields of HistoryExamAllQuestionActivity from ids found under a source view
 * and nulls them again in unbind. The set is the exam screen's fifteen views minus the lu-and-play
 * layout, plus a no-data text and container. The one-argument constructor passes the window's
 * decor view as the source. Unbind may run only once, because it clears target first and throws
 * when it finds target already null.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.view.buttonloading.PlayerButton;
import com.brivora.student.view.buttonloading.RecordButton;
import com.brivora.student.view.niceSpinner.NiceSpinner;

public class HistoryExamAllQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards.
   */
  private HistoryExamAllQuestionActivity target;

  @UiThread
  public HistoryExamAllQuestionActivity_ViewBinding(HistoryExamAllQuestionActivity target) {
    // Using the decor view as the source lets ids anywhere in the window's layout be resolved.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryExamAllQuestionActivity_ViewBinding(HistoryExamAllQuestionActivity target,
      View source) {
    this.target = target;

    // Each call throws if the id is not found under source or the view cannot be cast to the named
    // class. So a layout lacking any of these sixteen ids fails at bind time, not later when a
    // field is used.
    target.allQuestionBar = Utils.findRequiredViewAsType(source, R.id.all_question_bar, "field 'allQuestionBar'", MyToolBar.class);
    target.vpAllQuestion = Utils.findRequiredViewAsType(source, R.id.vp_all_question, "field 'vpAllQuestion'", ViewPager.class);
    target.nsChoose = Utils.findRequiredViewAsType(source, R.id.ns_choose, "field 'nsChoose'", NiceSpinner.class);
    target.llListenLayout = Utils.findRequiredViewAsType(source, R.id.ll_listen_layout, "field 'llListenLayout'", RelativeLayout.class);
    target.tvBofang = Utils.findRequiredViewAsType(source, R.id.tv_bofang, "field 'tvBofang'", PlayerButton.class);
    target.tvTijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    target.tvTijiaoWrite = Utils.findRequiredViewAsType(source, R.id.tv_tijiao_write, "field 'tvTijiaoWrite'", TextView.class);
    target.llListenLayoutWrite = Utils.findRequiredViewAsType(source, R.id.ll_listen_layout_write, "field 'llListenLayoutWrite'", LinearLayout.class);
    target.tvLuyin = Utils.findRequiredViewAsType(source, R.id.tv_luyin, "field 'tvLuyin'", RecordButton.class);
    target.tvTijiao1 = Utils.findRequiredViewAsType(source, R.id.tv_tijiao_1, "field 'tvTijiao1'", TextView.class);
    target.tvDanyuanName = Utils.findRequiredViewAsType(source, R.id.tv_danyuan_name, "field 'tvDanyuanName'", TextView.class);
    target.tvPagerNumber = Utils.findRequiredViewAsType(source, R.id.tv_pager_number, "field 'tvPagerNumber'", TextView.class);
    target.tvBofangLangdu = Utils.findRequiredViewAsType(source, R.id.tv_bofang_langdu, "field 'tvBofangLangdu'", PlayerButton.class);
    target.tvLuyinLangdu = Utils.findRequiredViewAsType(source, R.id.tv_luyin_langdu, "field 'tvLuyinLangdu'", RecordButton.class);
    // These two fields hold the empty-state text and its container; they are looked up the same
    // way as the question views.
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and then nulling the field means a repeated call hits the null
    // check and throws IllegalStateException.
    HistoryExamAllQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the activity stops referencing its
    // views after unbinding.
    target.allQuestionBar = null;
    target.vpAllQuestion = null;
    target.nsChoose = null;
    target.llListenLayout = null;
    target.tvBofang = null;
    target.tvTijiao = null;
    target.tvTijiaoWrite = null;
    target.llListenLayoutWrite = null;
    target.tvLuyin = null;
    target.tvTijiao1 = null;
    target.tvDanyuanName = null;
    target.tvPagerNumber = null;
    target.tvBofangLangdu = null;
    target.tvLuyinLangdu = null;
    target.noDataContent = null;
    target.noData = null;
  }
}
