/*
 * Binds and releases the two text views of a LongSpeakViewHolder. The constructor finds each
 * required view by id in the inflated item view and stores it in the holder, and unbind clears
 * both fields.
 */
package com.brivora.student.adapter.questionAdapter.historyquestionAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class HistorySpeakAdapterH$LongSpeakViewHolder_ViewBinding implements Unbinder {
  private HistorySpeakAdapterH.LongSpeakViewHolder target;

  @UiThread
  public HistorySpeakAdapterH$LongSpeakViewHolder_ViewBinding(
      HistorySpeakAdapterH.LongSpeakViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the layout lacks this id or the
    // view found there is not a TextView.
    target.tvTopicLong = Utils.findRequiredViewAsType(source, R.id.tv_topic_long, "field 'tvTopicLong'", TextView.class);
    target.tvContentLong = Utils.findRequiredViewAsType(source, R.id.tv_content_long, "field 'tvContentLong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySpeakAdapterH.LongSpeakViewHolder target = this.target;
    // A second unbind call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopicLong = null;
    target.tvContentLong = null;
  }
}
