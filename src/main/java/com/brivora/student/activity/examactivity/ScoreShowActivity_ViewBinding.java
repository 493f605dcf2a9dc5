/*
 * Binds the activity's ten views by resource id to its fields, and clears them again on unbind.
 * One constructor uses the window's decor view as the root; the other takes any root view, so the
 * lookups only succeed once the layout is in place. Each lookup fails if the view is missing or
 * has the wrong type. unbind then nulls every field and the stored target.
 */
package com.brivora.student.activity.examactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.view.StarBar;

public class ScoreShowActivity_ViewBinding implements Unbinder {
  private ScoreShowActivity target;

  @UiThread
  public ScoreShowActivity_ViewBinding(ScoreShowActivity target) {
    // The decor view contains the activity's content, so this has to run after the layout from
    // getLayoutId has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreShowActivity_ViewBinding(ScoreShowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.scoreMytoobar = Utils.findRequiredViewAsType(source, R.id.score_mytoobar, "field 'scoreMytoobar'", MyToolBar.class);
    target.tvKecheng = Utils.findRequiredViewAsType(source, R.id.tv_kecheng, "field 'tvKecheng'", TextView.class);
    target.tvScoreNow = Utils.findRequiredViewAsType(source, R.id.tv_score_now, "field 'tvScoreNow'", TextView.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    target.tvAllScore = Utils.findRequiredViewAsType(source, R.id.tv_all_score, "field 'tvAllScore'", TextView.class);
    target.rcScoreNumber = Utils.findRequiredViewAsType(source, R.id.rc_score_number, "field 'rcScoreNumber'", RecyclerView.class);
    target.tvNextAc = Utils.findRequiredViewAsType(source, R.id.tv_next_ac, "field 'tvNextAc'", TextView.class);
    target.tvDanyuancihuiStar = Utils.findRequiredViewAsType(source, R.id.tv_danyuancihui_star, "field 'tvDanyuancihuiStar'", StarBar.class);
    target.tongjiHuamian = Utils.findRequiredViewAsType(source, R.id.tongji_huamian, "field 'tongjiHuamian'", LinearLayout.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreShowActivity target = this.target;
    // A second unbind call throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no view references once it is unbound.
    target.scoreMytoobar = null;
    target.tvKecheng = null;
    target.tvScoreNow = null;
    target.tvAllNumber = null;
    target.tvAllScore = null;
    target.rcScoreNumber = null;
    target.tvNextAc = null;
    target.tvDanyuancihuiStar = null;
    target.tongjiHuamian = null;
    target.tvAgain = null;
  }
}
