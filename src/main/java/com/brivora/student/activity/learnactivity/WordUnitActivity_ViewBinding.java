/*
 * Wires the practice screen's toolbar, card views, pager, empty panel and challenge button to the
 * activity, and undoes it on unbind. Each view is found by id in the source view and cast to its
 * declared type, failing at once if one is missing or of another type.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class WordUnitActivity_ViewBinding implements Unbinder {
  private WordUnitActivity target;

  private View view2131296373;

  @UiThread
  public WordUnitActivity_ViewBinding(WordUnitActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordUnitActivity_ViewBinding(final WordUnitActivity target, View source) {
    this.target = target;

    View view;
    target.mtbSnLisMock = Utils.findRequiredViewAsType(source, R.id.main_card_tool_bar, "field 'mtbSnLisMock'", MyToolBar.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'cardType'", TextView.class);
    target.cardPageNo = Utils.findRequiredViewAsType(source, R.id.card_page_no, "field 'cardPageNo'", TextView.class);
    target.vpLisUnit = Utils.findRequiredViewAsType(source, R.id.card_view_pager, "field 'vpLisUnit'", ViewPager.class);
    // The challenge button is looked up once and used twice, as the field value and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_challenge, "field 'challengeButton' and method 'onViewClick'");
    target.challengeButton = Utils.castView(view, R.id.btn_challenge, "field 'challengeButton'", Button.class);
    view2131296373 = view;
    // The debouncing listener drops taps that arrive before its posted re-enable runs, so a burst
    // of taps starts the challenge once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLayout'", RelativeLayout.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordUnitActivity target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbSnLisMock = null;
    target.cardType = null;
    target.cardPageNo = null;
    target.vpLisUnit = null;
    target.challengeButton = null;
    target.noDataLayout = null;
    target.noDataContent = null;

    // Detaching the listener keeps a late tap from reaching the unbound activity.
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
