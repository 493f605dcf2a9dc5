/*
 * Fills the six view fields of WordRemChallengeActivity by looking up their ids in a root view,
 * and nulls them again on unbind. Each lookup fails if the view is missing or has the wrong type.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.view.NoScrollViewPager;

public class WordRemChallengeActivity_ViewBinding implements Unbinder {
  private WordRemChallengeActivity target;

  @UiThread
  public WordRemChallengeActivity_ViewBinding(WordRemChallengeActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordRemChallengeActivity_ViewBinding(WordRemChallengeActivity target, View source) {
    this.target = target;

    // The quoted field names appear only in the error raised when a view is missing or has the
    // wrong type.
    target.mtbSnLisMock = Utils.findRequiredViewAsType(source, R.id.main_card_tool_bar, "field 'mtbSnLisMock'", MyToolBar.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'cardType'", TextView.class);
    target.cardPageNo = Utils.findRequiredViewAsType(source, R.id.card_page_no, "field 'cardPageNo'", TextView.class);
    target.vpLisUnit = Utils.findRequiredViewAsType(source, R.id.card_view_pager, "field 'vpLisUnit'", NoScrollViewPager.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLayout'", RelativeLayout.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordRemChallengeActivity target = this.target;
    // Unbinding twice throws, because the first call clears the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbSnLisMock = null;
    target.cardType = null;
    target.cardPageNo = null;
    target.vpLisUnit = null;
    target.noDataLayout = null;
    target.noDataContent = null;
  }
}
