/*
 * Fills the twelve view fields of a BuViewHolder, the class-activity card row, by finding each id
 * in the item view and casting it to the field's class, and clears them again in unbind.
 * ButterKnife.bind in the holder's constructor creates this binding, so every field is set before
 * the constructor goes on to configure myFriend. Each lookup fails immediately if the layout lacks
 * the id or holds a view of a different class.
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
import com.brivora.student.R;
import com.brivora.student.view.StarBar;

public class LearnAdapter$BuViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding owns until unbind; null afterwards.
   */
  private LearnAdapter.BuViewHolder target;

  @UiThread
  public LearnAdapter$BuViewHolder_ViewBinding(LearnAdapter.BuViewHolder target, View source) {
    this.target = target;

    target.myFriend = Utils.findRequiredViewAsType(source, R.id.my_friend, "field 'myFriend'", XRecyclerView.class);
    target.tvMoreDo = Utils.findRequiredViewAsType(source, R.id.tv_more_do, "field 'tvMoreDo'", TextView.class);
    target.ivClassHead = Utils.findRequiredViewAsType(source, R.id.iv_class_head, "field 'ivClassHead'", ImageView.class);
    target.tvCalssMessage = Utils.findRequiredViewAsType(source, R.id.tv_calss_message, "field 'tvCalssMessage'", TextView.class);
    target.tvTimeMessage = Utils.findRequiredViewAsType(source, R.id.tv_time_message, "field 'tvTimeMessage'", TextView.class);
    target.tvTitleMessage = Utils.findRequiredViewAsType(source, R.id.tv_title_message, "field 'tvTitleMessage'", TextView.class);
    target.tvUntilMessage = Utils.findRequiredViewAsType(source, R.id.tv_until_message, "field 'tvUntilMessage'", TextView.class);
    // tvNumberMessage is a StarBar, not a TextView, so the layout must place a StarBar under this
    // id or the lookup fails.
    target.tvNumberMessage = Utils.findRequiredViewAsType(source, R.id.tv_number_message, "field 'tvNumberMessage'", StarBar.class);
    target.ivDainzan = Utils.findRequiredViewAsType(source, R.id.iv_dainzan, "field 'ivDainzan'", ImageView.class);
    target.tvDainzanren = Utils.findRequiredViewAsType(source, R.id.tv_dainzanren, "field 'tvDainzanren'", TextView.class);
    target.tv_dongtai = Utils.findRequiredViewAsType(source, R.id.tv_dongtai, "field 'tv_dongtai'", TextView.class);
    target.llDongtai = Utils.findRequiredViewAsType(source, R.id.ll_dongtai, "field 'llDongtai'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnAdapter.BuViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws rather than clearing fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the item views be collected even while the holder object
    // is still referenced.
    target.myFriend = null;
    target.tvMoreDo = null;
    target.ivClassHead = null;
    target.tvCalssMessage = null;
    target.tvTimeMessage = null;
    target.tvTitleMessage = null;
    target.tvUntilMessage = null;
    target.tvNumberMessage = null;
    target.ivDainzan = null;
    target.tvDainzanren = null;
    target.tv_dongtai = null;
    target.llDongtai = null;
  }
}
