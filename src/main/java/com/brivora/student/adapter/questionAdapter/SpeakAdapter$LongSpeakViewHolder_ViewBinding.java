/*
 * Looks up the topic and content text views of one row by id in the inflated row and assigns them
 * to the view holder. Unbind clears both fields and the stored target, so it can run only once.
 */
package com.brivora.student.adapter.questionAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class SpeakAdapter$LongSpeakViewHolder_ViewBinding implements Unbinder {
  private SpeakAdapter.LongSpeakViewHolder target;

  @UiThread
  public SpeakAdapter$LongSpeakViewHolder_ViewBinding(SpeakAdapter.LongSpeakViewHolder target,
      View source) {
    this.target = target;

    target.tvTopicLong = Utils.findRequiredViewAsType(source, R.id.tv_topic_long, "field 'tvTopicLong'", TextView.class);
    target.tvContentLong = Utils.findRequiredViewAsType(source, R.id.tv_content_long, "field 'tvContentLong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakAdapter.LongSpeakViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopicLong = null;
    target.tvContentLong = null;
  }
}
