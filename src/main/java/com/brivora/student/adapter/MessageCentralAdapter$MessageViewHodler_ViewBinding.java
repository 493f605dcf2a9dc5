/*
 * Connects the six view fields of MessageCentralAdapter's row holder to views found by id in the
 * message row layout, and sets them to null on unbind. Each id must exist and match the declared
 * widget type; otherwise binding fails with the quoted field name in the message.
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

public class MessageCentralAdapter$MessageViewHodler_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null so that a second unbind can be detected.
   */
  private MessageCentralAdapter.MessageViewHodler target;

  @UiThread
  public MessageCentralAdapter$MessageViewHodler_ViewBinding(MessageCentralAdapter.MessageViewHodler target,
      View source) {
    this.target = target;

    target.ivEmil = Utils.findRequiredViewAsType(source, R.id.iv_emil, "field 'ivEmil'", ImageView.class);
    target.tvXitong = Utils.findRequiredViewAsType(source, R.id.tv_xitong, "field 'tvXitong'", TextView.class);
    target.tvBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_biaoti, "field 'tvBiaoti'", TextView.class);
    target.tvMessageGao = Utils.findRequiredViewAsType(source, R.id.tv_message_gao, "field 'tvMessageGao'", TextView.class);
    target.tvTimeGao = Utils.findRequiredViewAsType(source, R.id.tv_time_gao, "field 'tvTimeGao'", TextView.class);
    target.rlItemClick = Utils.findRequiredViewAsType(source, R.id.rl_item_click, "field 'rlItemClick'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCentralAdapter.MessageViewHodler target = this.target;
    // A repeated call ends here because the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmil = null;
    target.tvXitong = null;
    target.tvBiaoti = null;
    target.tvMessageGao = null;
    target.tvTimeGao = null;
    target.rlItemClick = null;
  }
}
