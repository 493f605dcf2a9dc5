/*
 * Looks up the three views of ErrorWordFragment in the inflated layout by id and assigns them to
 * its fields. unbind sets those fields back to null.
 */
package com.brivora.student.fragment.errorbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brivora.student.R;

public class ErrorWordFragment_ViewBinding implements Unbinder {
  private ErrorWordFragment target;

  @UiThread
  public ErrorWordFragment_ViewBinding(ErrorWordFragment target, View source) {
    this.target = target;

    // Each lookup is required: a view that is missing or of the wrong type makes Utils throw
    // instead of leaving the field null.
    target.errorWordList = Utils.findRequiredViewAsType(source, R.id.error_word_list, "field 'errorWordList'", XRecyclerView.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorWordFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorWordList = null;
    target.noDataContent = null;
    target.noData = null;
  }
}
