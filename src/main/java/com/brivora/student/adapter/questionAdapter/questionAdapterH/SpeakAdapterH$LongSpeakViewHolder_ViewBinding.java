/*
 * Ties the LongSpeakViewHolder fields to its item layout. The constructor finds tv_topic_long and
 * tv_content_long as TextViews in source and stores them, and unbind sets both back to null.
 */
package com.brivora.student.adapter.questionAdapter.questionAdapterH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

@SuppressWarnings("ALL")
public class SpeakAdapterH$LongSpeakViewHolder_ViewBinding implements Unbinder {
  private SpeakAdapterH.LongSpeakViewHolder target;

  @UiThread
  public SpeakAdapterH$LongSpeakViewHolder_ViewBinding(SpeakAdapterH.LongSpeakViewHolder target, View source) {
    this.target = target;

    target.tvTopicLong = Utils.findRequiredViewAsType(source, R.id.tv_topic_long, "field 'tvTopicLong'", TextView.class);
    target.tvContentLong = Utils.findRequiredViewAsType(source, R.id.tv_content_long, "field 'tvContentLong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakAdapterH.LongSpeakViewHolder target = this.target;
    // A cleared binding has target null, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopicLong = null;
    target.tvContentLong = null;
  }
}
