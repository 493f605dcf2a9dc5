/*
 * Looks up the pager and circle indicator of a WordRemFragment layout by id and stores them in the
 * fragment's fields, throwing at bind time if either is missing or of another type; unbind nulls
 * both fields.
 */
package com.brivora.student.fragment.untifragmnet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.CircleIndicator;
import com.brivora.student.view.NoScrollViewPager;

public class WordRemFragment_ViewBinding implements Unbinder {
  private WordRemFragment target;

  @UiThread
  public WordRemFragment_ViewBinding(WordRemFragment target, View source) {
    this.target = target;

    target.vpLisUnit = Utils.findRequiredViewAsType(source, R.id.word_rem_type_view_pager, "field 'vpLisUnit'", NoScrollViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.point_indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordRemFragment target = this.target;
    // target is cleared before the fields, so a repeat unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpLisUnit = null;
    target.indicator = null;
  }
}
