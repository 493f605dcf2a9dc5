/*
 * Connects WorditemActivity's annotated fields and its onViewClicked handler to the inflated
 * layout. The constructor looks up each view by ID, casts it and stores it in the target's field.
 * For the five text buttons it also attaches a debouncing listener that forwards the click to
 * onViewClicked. The clicked views are also kept here so that unbind can detach their listeners,
 * clear every field and drop the target.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class WorditemActivity_ViewBinding implements Unbinder {
  /**
   * The target is set by the constructor and nulled by unbind; a null value marks the bindings as
   * already cleared.
   */
  private WorditemActivity target;

  /**
   * These references exist only so that unbind can remove the click listeners from the same views.
   */
  private View tvUntilSingleView;
  private View tvUntilSentenceView;
  private View tvUntilErroView;
  private View tvUntilLeaderView;
  private View tvUntilReadView;

  @UiThread
  public WorditemActivity_ViewBinding(WorditemActivity target) {
    // The search root is the window's decor view, so views are found only if the activity's layout
    // has already been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorditemActivity_ViewBinding(final WorditemActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the exception that findRequiredViewAsType throws when the
    // ID is missing or the view has the wrong type.
    target.mtbUntilTitle = Utils.findRequiredViewAsType(source, R.id.mtb_until_title, "field 'mtbUntilTitle'", MyToolBar.class);
    // A single lookup serves both the field and the click binding, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.tv_until_single, "field 'tvUntilSingle' and method 'onViewClicked'");
    target.tvUntilSingle = Utils.castView(view, R.id.tv_until_single, "field 'tvUntilSingle'", TextView.class);
    tvUntilSingleView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap starts WordUnitActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_until_sentence, "field 'tvUntilSentence' and method 'onViewClicked'");
    target.tvUntilSentence = Utils.castView(view, R.id.tv_until_sentence, "field 'tvUntilSentence'", TextView.class);
    tvUntilSentenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_until_erro, "field 'tvUntilErro' and method 'onViewClicked'");
    target.tvUntilErro = Utils.castView(view, R.id.tv_until_erro, "field 'tvUntilErro'", TextView.class);
    tvUntilErroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_until_leader, "field 'tvUntilLeader' and method 'onViewClicked'");
    target.tvUntilLeader = Utils.castView(view, R.id.tv_until_leader, "field 'tvUntilLeader'", TextView.class);
    tvUntilLeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_until_read, "field 'tvUntilRead' and method 'onViewClicked'");
    target.tvUntilRead = Utils.castView(view, R.id.tv_until_read, "field 'tvUntilRead'", TextView.class);
    tvUntilReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorditemActivity target = this.target;
    // A second unbind fails fast here, because the first call nulls the target before anything
    // else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbUntilTitle = null;
    target.tvUntilSingle = null;
    target.tvUntilSentence = null;
    target.tvUntilErro = null;
    target.tvUntilLeader = null;
    target.tvUntilRead = null;

    // Removing the listeners stops the views from still calling the activity's handler through
    // this binding.
    tvUntilSingleView.setOnClickListener(null);
    tvUntilSingleView = null;
    tvUntilSentenceView.setOnClickListener(null);
    tvUntilSentenceView = null;
    tvUntilErroView.setOnClickListener(null);
    tvUntilErroView = null;
    tvUntilLeaderView.setOnClickListener(null);
    tvUntilLeaderView = null;
    tvUntilReadView.setOnClickListener(null);
    tvUntilReadView = null;
  }
}
