/*
 * Binds a title text view and a recycler view from the layout to the short-essay fragment's
 * fields. The constructor fails if either id is missing or of another type. unbind clears both
 * fields and drops the target, so calling it a second time throws IllegalStateException.
 */
package com.brivora.student.fragment.writeQuestionFragment.writeQuestionFragmentH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class SnMockLisShortEssayH_ViewBinding implements Unbinder {
  private SnMockLisShortEssayH target;

  @UiThread
  public SnMockLisShortEssayH_ViewBinding(SnMockLisShortEssayH target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvLongSpeak = Utils.findRequiredViewAsType(source, R.id.rv_long_speak, "field 'rvLongSpeak'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnMockLisShortEssayH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvLongSpeak = null;
  }
}
