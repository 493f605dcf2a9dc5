/*
 * Connects SymbolThreeFragment's annotated fields to views under a layout root, and routes clicks
 * on btn_1, btn_3, symbol_start_btn and symbol_replay_btn to onViewClick. The constructor looks up
 * each id and keeps the clickable views, so that unbind can later detach their listeners. unbind
 * clears the fragment's fields and those listeners, and it can succeed only once per binding.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.buttonloading.PlayerButton;
import com.brivora.student.view.buttonloading.RecordButton;

public class SymbolThreeFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already cleared.
   */
  private SymbolThreeFragment target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View btn1View;
  private View btn3View;
  private View playerButtonView;
  private View replayerButtonView;

  @UiThread
  public SymbolThreeFragment_ViewBinding(final SymbolThreeFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw, naming the given field, if the id is absent from source or
    // the view is not of the stated class.
    target.symbol = Utils.findRequiredViewAsType(source, R.id.symbol_name, "field 'symbol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClick'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", ImageButton.class);
    btn1View = view;
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched and
    // the main loop has moved on, so a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "field 'btn3' and method 'onViewClick'");
    target.btn3 = Utils.castView(view, R.id.btn_3, "field 'btn3'", ImageButton.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.symbol_start_btn, "field 'playerButton' and method 'onViewClick'");
    target.playerButton = Utils.castView(view, R.id.symbol_start_btn, "field 'playerButton'", PlayerButton.class);
    playerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // btnRecord gets no click listener here; its events arrive through the RecordButton listener
    // the fragment sets itself.
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.symbol_record_btn, "field 'btnRecord'", RecordButton.class);
    view = Utils.findRequiredView(source, R.id.symbol_replay_btn, "field 'replayerButton' and method 'onViewClick'");
    target.replayerButton = Utils.castView(view, R.id.symbol_replay_btn, "field 'replayerButton'", PlayerButton.class);
    replayerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SymbolThreeFragment target = this.target;
    // Reading target and then nulling it makes a second unbind call fail with this exception
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.symbol = null;
    target.btn1 = null;
    target.btn3 = null;
    target.playerButton = null;
    target.btnRecord = null;
    target.replayerButton = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous click
    // handlers.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    playerButtonView.setOnClickListener(null);
    playerButtonView = null;
    replayerButtonView.setOnClickListener(null);
    replayerButtonView = null;
  }
}
