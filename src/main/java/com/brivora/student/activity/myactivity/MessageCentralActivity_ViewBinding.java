/*
 * Binds a MessageCentralActivity's toolbar, message list and empty-data views to its fields under
 * a given root view, and clears them again on unbind. Every lookup is required, so a missing id or
 * wrong view type makes construction throw, and unbind may be called only once.
 */
package com.brivora.student.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brivora.student.R;

public class MessageCentralActivity_ViewBinding implements Unbinder {
  private MessageCentralActivity target;

  @UiThread
  public MessageCentralActivity_ViewBinding(MessageCentralActivity target) {
    // Searches the whole window through its decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCentralActivity_ViewBinding(MessageCentralActivity target, View source) {
    this.target = target;

    // Each quoted description names the field in the exception thrown when the lookup or cast
    // fails.
    target.mtbMessageBar = Utils.findRequiredViewAsType(source, R.id.mtb_message_bar, "field 'mtbMessageBar'", MyToolBar.class);
    target.xrvMessage = Utils.findRequiredViewAsType(source, R.id.xrv_message, "field 'xrvMessage'", XRecyclerView.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCentralActivity target = this.target;
    // Clearing target first means a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbMessageBar = null;
    target.xrvMessage = null;
    target.noDataContent = null;
    target.noData = null;
  }
}
