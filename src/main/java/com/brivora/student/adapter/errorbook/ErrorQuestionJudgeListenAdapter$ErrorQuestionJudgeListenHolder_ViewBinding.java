/*
 * Connects the holder's four annotated view fields to the views found by id in its row layout, and
 * sets them back to null on unbind.
 */
package com.brivora.student.adapter.errorbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class ErrorQuestionJudgeListenAdapter$ErrorQuestionJudgeListenHolder_ViewBinding implements Unbinder {
  private ErrorQuestionJudgeListenAdapter.ErrorQuestionJudgeListenHolder target;

  @UiThread
  public ErrorQuestionJudgeListenAdapter$ErrorQuestionJudgeListenHolder_ViewBinding(ErrorQuestionJudgeListenAdapter.ErrorQuestionJudgeListenHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // is used in that error message.
    target.topicBasicOne = Utils.findRequiredViewAsType(source, R.id.topic_basic_one, "field 'topicBasicOne'", TextView.class);
    target.basicOneBtn1 = Utils.findRequiredViewAsType(source, R.id.basic_one_btn_1, "field 'basicOneBtn1'", RadioButton.class);
    target.basicOneBtn2 = Utils.findRequiredViewAsType(source, R.id.basic_one_btn_2, "field 'basicOneBtn2'", RadioButton.class);
    target.groupOne = Utils.findRequiredViewAsType(source, R.id.group_one, "field 'groupOne'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorQuestionJudgeListenAdapter.ErrorQuestionJudgeListenHolder target = this.target;
    // A second unbind is rejected, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicBasicOne = null;
    target.basicOneBtn1 = null;
    target.basicOneBtn2 = null;
    target.groupOne = null;
  }
}
