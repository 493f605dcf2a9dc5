/*
 * Assigns fifteen views of MyHomeWorkExamAllQuestionActivity's layout to its fields from a root
 * view, with no click listeners, and clears them again in unbind.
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

public class MyHomeWorkExamAllQuestionActivity_ViewBinding implements Unbinder {
  private MyHomeWorkExamAllQuestionActivity target;

  @UiThread
  public MyHomeWorkExamAllQuestionActivity_ViewBinding(MyHomeWorkExamAllQuestionActivity target) {
    // Uses the window's decor view as the root, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * This constructor accepts any root view, so the views can be looked up under a view other than
   * the decor view.
   */
  @UiThread
  public MyHomeWorkExamAllQuestionActivity_ViewBinding(MyHomeWorkExamAllQuestionActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, naming the
    // field in the message.
    target.allQuestionBar = Utils.findRequiredViewAsType(source, R.id.all_question_bar, "field 'allQuestionBar'", MyToolBar.class);
    target.vpAllQuestion = Utils.findRequiredViewAsType(source, R.id.vp_all_question, "field 'vpAllQuestion'", ViewPager.class);
    target.nsChoose = Utils.findRequiredViewAsType(source, R.id.ns_choose, "field 'nsChoose'", NiceSpinner.class);
    // The declared class, not the field's prefix, decides the type: llListenLayout is a
    // RelativeLayout and tvBofang a PlayerButton. The activity's fields must accept these classes.
    target.llListenLayout = Utils.findRequiredViewAsType(source, R.id.ll_listen_layout, "field 'llListenLayout'", RelativeLayout.class);
    target.tvBofang = Utils.findRequiredViewAsType(source, R.id.tv_bofang, "field 'tvBofang'", PlayerButton.class);
    target.tvTijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    target.tvTijiaoWrite = Utils.findRequiredViewAsType(source, R.id.tv_tijiao_write, "field 'tvTijiaoWrite'", TextView.class);
    target.llListenLayoutWrite = Utils.findRequiredViewAsType(source, R.id.ll_listen_layout_write, "field 'llListenLayoutWrite'", LinearLayout.class);
    // The record and player controls for the reading section also use RecordButton and
    // PlayerButton, even though their names start with tv.
    target.tvLuyin = Utils.findRequiredViewAsType(source, R.id.tv_luyin, "field 'tvLuyin'", RecordButton.class);
    target.tvTijiao1 = Utils.findRequiredViewAsType(source, R.id.tv_tijiao_1, "field 'tvTijiao1'", TextView.class);
    target.tvDanyuanName = Utils.findRequiredViewAsType(source, R.id.tv_danyuan_name, "field 'tvDanyuanName'", TextView.class);
    target.tvPagerNumber = Utils.findRequiredViewAsType(source, R.id.tv_pager_number, "field 'tvPagerNumber'", TextView.class);
    target.tvBofangLangdu = Utils.findRequiredViewAsType(source, R.id.tv_bofang_langdu, "field 'tvBofangLangdu'", PlayerButton.class);
    target.tvLuyinLangdu = Utils.findRequiredViewAsType(source, R.id.tv_luyin_langdu, "field 'tvLuyinLangdu'", RecordButton.class);
    target.llLuAndPlay = Utils.findRequiredViewAsType(source, R.id.ll_lu_and_play, "field 'llLuAndPlay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomeWorkExamAllQuestionActivity target = this.target;
    // target is null after the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only field references are cleared; no listeners were attached, so nothing else needs
    // detaching.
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
    target.llLuAndPlay = null;
  }
}
