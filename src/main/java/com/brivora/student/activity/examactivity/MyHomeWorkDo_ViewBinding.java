/*
 * Assigns the ten view fields of MyHomeWorkDo from views found by id and resets them in unbind.
 * The one-argument constructor looks them up under the activity window's decor view. Each lookup
 * throws if its id is absent or the view is not of the requested class, so the layout must contain
 * all ten ids.
 */
package com.brivora.student.activity.examactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.view.StarBar;

public class MyHomeWorkDo_ViewBinding implements Unbinder {
  private MyHomeWorkDo target;

  @UiThread
  public MyHomeWorkDo_ViewBinding(MyHomeWorkDo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHomeWorkDo_ViewBinding(MyHomeWorkDo target, View source) {
    this.target = target;

    // Each description string names the field in the message of the exception thrown when its
    // lookup fails.
    target.homeDoBack = Utils.findRequiredViewAsType(source, R.id.home_do_back, "field 'homeDoBack'", MyToolBar.class);
    target.nianjiText = Utils.findRequiredViewAsType(source, R.id.nianji_text, "field 'nianjiText'", TextView.class);
    target.leixingText = Utils.findRequiredViewAsType(source, R.id.leixing_text, "field 'leixingText'", TextView.class);
    target.shijianText = Utils.findRequiredViewAsType(source, R.id.shijian_text, "field 'shijianText'", TextView.class);
    target.textFenshu = Utils.findRequiredViewAsType(source, R.id.text_fenshu, "field 'textFenshu'", TextView.class);
    // The star bar is requested as StarBar, so the view under tv_danyuancihui_star must be of that
    // class.
    target.tvDanyuancihuiStar = Utils.findRequiredViewAsType(source, R.id.tv_danyuancihui_star, "field 'tvDanyuancihuiStar'", StarBar.class);
    target.rankList = Utils.findRequiredViewAsType(source, R.id.rank_list, "field 'rankList'", RecyclerView.class);
    target.llBigItem = Utils.findRequiredViewAsType(source, R.id.ll_big_item, "field 'llBigItem'", LinearLayout.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomeWorkDo target = this.target;
    // Clearing target first makes unbind a one-time call, and a second call fails with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.homeDoBack = null;
    target.nianjiText = null;
    target.leixingText = null;
    target.shijianText = null;
    target.textFenshu = null;
    target.tvDanyuancihuiStar = null;
    target.rankList = null;
    target.llBigItem = null;
    target.noDataContent = null;
    target.noData = null;
  }
}
