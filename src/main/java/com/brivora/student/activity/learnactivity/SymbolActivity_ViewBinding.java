/*
 * Connects SymbolActivity's annotated fields to views in its layout and wires the challenge
 * button's click to onViewClicked. The constructor looks up each view by id and casts it to the
 * field's type. unbind later clears those fields and the click listener, and it may run only once.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.view.CircleIndicator;

public class SymbolActivity_ViewBinding implements Unbinder {
  private SymbolActivity target;

  private View btnChallengeView;

  @UiThread
  public SymbolActivity_ViewBinding(SymbolActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SymbolActivity_ViewBinding(final SymbolActivity target, View source) {
    this.target = target;

    target.mtbSymbol = Utils.findRequiredViewAsType(source, R.id.mtb_symbol, "field 'mtbSymbol'", MyToolBar.class);
    target.vpCenterContent = Utils.findRequiredViewAsType(source, R.id.vp_center_content, "field 'vpCenterContent'", ViewPager.class);
    target.pointIndicator = Utils.findRequiredViewAsType(source, R.id.point_indicator, "field 'pointIndicator'", CircleIndicator.class);
    View view;
    // A required lookup: a missing id or wrong view type fails at bind time with a message naming
    // the field and method.
    view = Utils.findRequiredView(source, R.id.btn_challenge, "field 'btnChallenge' and method 'onViewClicked'");
    target.btnChallenge = Utils.castView(view, R.id.btn_challenge, "field 'btnChallenge'", Button.class);
    btnChallengeView = view;
    // Clicks pass through a debouncing listener before reaching onViewClicked, on top of the
    // activity's own fast-tap filter in dispatchTouchEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLayout'", RelativeLayout.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SymbolActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbSymbol = null;
    target.vpCenterContent = null;
    target.pointIndicator = null;
    target.btnChallenge = null;
    target.fragmentLayout = null;
    target.noDataLayout = null;
    target.noDataContent = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbinding.
    btnChallengeView.setOnClickListener(null);
    btnChallengeView = null;
  }
}
