/*
 * Connects the six view fields of IntellItemAdpater's row holder to views found by id in the row
 * layout, and sets them to null again on unbind. Each lookup requires the id to exist and to match
 * the declared widget type; otherwise binding fails with the quoted field name in the message. The
 * holder's coverTarget field is not touched here.
 */
package com.brivora.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class IntellItemAdpater$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null so that a second unbind can be detected.
   */
  private IntellItemAdpater.ItemViewHolder target;

  @UiThread
  public IntellItemAdpater$ItemViewHolder_ViewBinding(IntellItemAdpater.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivIntell = Utils.findRequiredViewAsType(source, R.id.iv_intell, "field 'ivIntell'", ImageView.class);
    target.tvIntellBiao = Utils.findRequiredViewAsType(source, R.id.tv_intell_biao, "field 'tvIntellBiao'", TextView.class);
    target.tvIntellTime = Utils.findRequiredViewAsType(source, R.id.tv_intell_time, "field 'tvIntellTime'", TextView.class);
    target.tvIntellNumber = Utils.findRequiredViewAsType(source, R.id.tv_intell_number, "field 'tvIntellNumber'", TextView.class);
    target.llItemListIntell = Utils.findRequiredViewAsType(source, R.id.ll_item_list_intell, "field 'llItemListIntell'", LinearLayout.class);
    target.tvContentXiao = Utils.findRequiredViewAsType(source, R.id.tv_content_xiao, "field 'tvContentXiao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntellItemAdpater.ItemViewHolder target = this.target;
    // A repeated call ends here because the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIntell = null;
    target.tvIntellBiao = null;
    target.tvIntellTime = null;
    target.tvIntellNumber = null;
    target.llItemListIntell = null;
    target.tvContentXiao = null;
  }
}
