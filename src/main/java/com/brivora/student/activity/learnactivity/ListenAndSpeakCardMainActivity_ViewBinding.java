/*
 * Connects ListenAndSpeakCardMainActivity to its layout. Thirteen views are looked up in the given
 * root and assigned to the activity's fields. Three of them, the submit, player and record
 * buttons, also get debounced click listeners that all call the single onViewClicked method,
 * passing the clicked view. Those three views are kept in fields so unbind can detach their
 * listeners; unbind then nulls everything and refuses a second call.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.view.buttonloading.PlayerButton;
import com.brivora.student.view.buttonloading.RecordButton;

public class ListenAndSpeakCardMainActivity_ViewBinding implements Unbinder {
  private ListenAndSpeakCardMainActivity target;

  /**
   * Holds the submit button, the only handle unbind has for removing its listener.
   */
  private View view2131230791;

  private View view2131230792;

  private View view2131230790;

  @UiThread
  public ListenAndSpeakCardMainActivity_ViewBinding(ListenAndSpeakCardMainActivity target) {
    // Uses the window's decor view as the root, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListenAndSpeakCardMainActivity_ViewBinding(final ListenAndSpeakCardMainActivity target,
      View source) {
    this.target = target;

    View view;
    target.mtbCardTitle = Utils.findRequiredViewAsType(source, R.id.mtb_card_title, "field 'mtbCardTitle'", MyToolBar.class);
    target.tvQuesType = Utils.findRequiredViewAsType(source, R.id.tv_ques_type, "field 'tvQuesType'", TextView.class);
    target.tvQuesPos = Utils.findRequiredViewAsType(source, R.id.tv_ques_pos, "field 'tvQuesPos'", TextView.class);
    target.tvQuesAllpos = Utils.findRequiredViewAsType(source, R.id.tv_ques_allpos, "field 'tvQuesAllpos'", TextView.class);
    target.vpCardChange = Utils.findRequiredViewAsType(source, R.id.vp_card_change, "field 'vpCardChange'", ViewPager.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btn1'", ImageButton.class);
    // Views that are both a field and a click target are found untyped first. The listener goes on
    // that view, and castView checks the class before storing it in the field.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131230791 = view;
    // The debouncing listener filters out rapid repeat clicks. It captures target, so the view
    // keeps a path to the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The player button follows the same pattern and reaches the same handler as submit.
    view = Utils.findRequiredView(source, R.id.player_button, "field 'playerButton' and method 'onViewClicked'");
    target.playerButton = Utils.castView(view, R.id.player_button, "field 'playerButton'", PlayerButton.class);
    view2131230792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The record button does the same, so all three clicks share one entry point on the activity.
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", RecordButton.class);
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views are fields only, with no listeners.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.noDataRl = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataRl'", RelativeLayout.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.mtbCardBtnLl = Utils.findRequiredViewAsType(source, R.id.mtb_card_btn_ll, "field 'mtbCardBtnLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenAndSpeakCardMainActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbCardTitle = null;
    target.tvQuesType = null;
    target.tvQuesPos = null;
    target.tvQuesAllpos = null;
    target.vpCardChange = null;
    target.btn1 = null;
    target.btnSubmit = null;
    target.playerButton = null;
    target.btnRecord = null;
    target.progressBar = null;
    target.noDataRl = null;
    target.noDataContent = null;
    target.mtbCardBtnLl = null;

    // Detaching the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
  }
}
