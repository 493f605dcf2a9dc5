/*
 * Connects each view field of StatisticsActivity to the view with the matching id, and later
 * clears those fields again. The one-argument constructor searches the activity window's decor
 * view. The two-argument one searches any root given to it, so the same lookups work on any view
 * tree that holds these ids. unbind reverses the binding once.
 */
package com.brivora.student.activity.examactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already cleared.
   */
  private StatisticsActivity target;

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    // The whole window serves as the search root, so this must run after the activity's content
    // view is set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is missing from the
    // tree or its view has another type. The quoted field text is used only in that message, and
    // the lines are independent, so their order does not matter.
    target.idNumberOne = Utils.findRequiredViewAsType(source, R.id.id_number_one, "field 'idNumberOne'", RecyclerView.class);
    target.diyigetext = Utils.findRequiredViewAsType(source, R.id.diyigetext, "field 'diyigetext'", TextView.class);
    target.chengjiMytb = Utils.findRequiredViewAsType(source, R.id.chengji_mytb, "field 'chengjiMytb'", MyToolBar.class);
    target.diyigetextTwo = Utils.findRequiredViewAsType(source, R.id.diyigetext_two, "field 'diyigetextTwo'", TextView.class);
    target.idNumberTwo = Utils.findRequiredViewAsType(source, R.id.id_number_two, "field 'idNumberTwo'", RecyclerView.class);
    target.diyigetextThree = Utils.findRequiredViewAsType(source, R.id.diyigetext_three, "field 'diyigetextThree'", TextView.class);
    target.idNumberThree = Utils.findRequiredViewAsType(source, R.id.id_number_three, "field 'idNumberThree'", RecyclerView.class);
    target.diyigetextFour = Utils.findRequiredViewAsType(source, R.id.diyigetext_four, "field 'diyigetextFour'", TextView.class);
    target.idNumberFour = Utils.findRequiredViewAsType(source, R.id.id_number_four, "field 'idNumberFour'", RecyclerView.class);
    target.diyigetextFive = Utils.findRequiredViewAsType(source, R.id.diyigetext_five, "field 'diyigetextFive'", TextView.class);
    target.idNumberFive = Utils.findRequiredViewAsType(source, R.id.id_number_five, "field 'idNumberFive'", RecyclerView.class);
    target.tvUnitTitle = Utils.findRequiredViewAsType(source, R.id.tv_unit_title, "field 'tvUnitTitle'", TextView.class);
    target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
    target.tvCurruntCount = Utils.findRequiredViewAsType(source, R.id.tv_currunt_count, "field 'tvCurruntCount'", TextView.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", NestedScrollView.class);
    target.tvUnitTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_unit_title1, "field 'tvUnitTitle1'", TextView.class);
    target.reTest = Utils.findRequiredViewAsType(source, R.id.re_test, "field 'reTest'", RecyclerView.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw rather
    // than repeat.
    StatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be released even while the activity object
    // is still referenced.
    target.idNumberOne = null;
    target.diyigetext = null;
    target.chengjiMytb = null;
    target.diyigetextTwo = null;
    target.idNumberTwo = null;
    target.diyigetextThree = null;
    target.idNumberThree = null;
    target.diyigetextFour = null;
    target.idNumberFour = null;
    target.diyigetextFive = null;
    target.idNumberFive = null;
    target.tvUnitTitle = null;
    target.tvCommitTime = null;
    target.tvCurruntCount = null;
    target.scrollLayout = null;
    target.tvUnitTitle1 = null;
    target.reTest = null;
    target.noDataContent = null;
    target.noData = null;
  }
}
