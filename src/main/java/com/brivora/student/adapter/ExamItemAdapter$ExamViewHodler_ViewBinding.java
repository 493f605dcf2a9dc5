/*
 * Looks up the five views of one exam list row by resource id, casts each to its widget type and
 * stores it in the matching field of the row holder. The holder's fields are usable only after
 * this constructor has run, and unbind sets all five back to null, which ends that use.
 */
package com.brivora.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class ExamItemAdapter$ExamViewHodler_ViewBinding implements Unbinder {
  private ExamItemAdapter.ExamViewHodler target;

  @UiThread
  public ExamItemAdapter$ExamViewHodler_ViewBinding(ExamItemAdapter.ExamViewHodler target,
      View source) {
    this.target = target;

    target.tvClassGrade = Utils.findRequiredViewAsType(source, R.id.tv_class_grade, "field 'tvClassGrade'", TextView.class);
    target.tvUntil = Utils.findRequiredViewAsType(source, R.id.tv_until, "field 'tvUntil'", TextView.class);
    target.llExamItem = Utils.findRequiredViewAsType(source, R.id.ll_exam_item, "field 'llExamItem'", RelativeLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", ImageView.class);
    target.llSuo = Utils.findRequiredViewAsType(source, R.id.ll_suo, "field 'llSuo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamItemAdapter.ExamViewHodler target = this.target;
    // A second unbind finds target already null and throws here, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassGrade = null;
    target.tvUntil = null;
    target.llExamItem = null;
    target.rlBg = null;
    target.llSuo = null;
  }
}
