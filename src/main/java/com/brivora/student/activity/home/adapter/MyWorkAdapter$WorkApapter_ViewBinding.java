/*
 * Connects a WorkApapter row holder to its views. The constructor looks up six views in the row
 * layout by id and stores each one in the matching holder field. unbind later clears those fields
 * and the held target. If an id is missing, or its view has another type, the lookup fails while
 * the holder is being built.
 */
package com.brivora.student.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class MyWorkAdapter$WorkApapter_ViewBinding implements Unbinder {
  private MyWorkAdapter.WorkApapter target;

  @UiThread
  public MyWorkAdapter$WorkApapter_ViewBinding(MyWorkAdapter.WorkApapter target, View source) {
    this.target = target;

    // Each lookup passes a description of its field, so the error from a failed lookup names the
    // field that could not be filled.
    target.tvWorkTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_type_title, "field 'tvWorkTypeTitle'", TextView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.endTimeHomework = Utils.findRequiredViewAsType(source, R.id.end_time_homework, "field 'endTimeHomework'", TextView.class);
    target.commitHomeWork = Utils.findRequiredViewAsType(source, R.id.commit_home_work, "field 'commitHomeWork'", TextView.class);
    target.teacherTishi = Utils.findRequiredViewAsType(source, R.id.teacher_tishi, "field 'teacherTishi'", TextView.class);
    target.llIsDoWork = Utils.findRequiredViewAsType(source, R.id.ll_is_do_work, "field 'llIsDoWork'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorkAdapter.WorkApapter target = this.target;
    // unbind works only once. It drops target before clearing the fields, so a second call finds
    // null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWorkTypeTitle = null;
    target.tvTypeTitle = null;
    target.endTimeHomework = null;
    target.commitHomeWork = null;
    target.teacherTishi = null;
    target.llIsDoWork = null;
  }
}
