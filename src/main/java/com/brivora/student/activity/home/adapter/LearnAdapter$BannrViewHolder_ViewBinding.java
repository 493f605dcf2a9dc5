/*
 * Looks up six views of a BannrViewHolder's item layout by id and stores each, cast to its
 * declared class, in the holder's fields; unbind later drops them. The constructor must run on the
 * UI thread with the inflated item view as source, before the holder reads any of these fields.
 */
package com.brivora.student.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;
import com.brivora.student.R;

public class LearnAdapter$BannrViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private LearnAdapter.BannrViewHolder target;

  @UiThread
  public LearnAdapter$BannrViewHolder_ViewBinding(LearnAdapter.BannrViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from source or the view is not of the given
    // class, and the quoted field name goes into that error.
    target.homeBannr = Utils.findRequiredViewAsType(source, R.id.home_bannr, "field 'homeBannr'", Banner.class);
    target.homeXrcyc = Utils.findRequiredViewAsType(source, R.id.home_xrcyc, "field 'homeXrcyc'", XRecyclerView.class);
    target.imgXiaoxi = Utils.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.gradeView = Utils.findRequiredViewAsType(source, R.id.grade_text_view, "field 'gradeView'", TextView.class);
    target.tvWorkNumTwo = Utils.findRequiredViewAsType(source, R.id.tv_work_num_two, "field 'tvWorkNumTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnAdapter.BannrViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeBannr = null;
    target.homeXrcyc = null;
    target.imgXiaoxi = null;
    target.llVip = null;
    target.gradeView = null;
    target.tvWorkNumTwo = null;
  }
}
