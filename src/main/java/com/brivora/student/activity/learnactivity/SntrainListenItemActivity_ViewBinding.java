/*
 * Connects SntrainListenItemActivity's annotated fields to views in its layout and routes taps on
 * the four practice rows to onViewClicked. The constructor looks up each view by id, fails if a
 * view is absent or of the wrong type, and keeps the four row views so unbind can later detach
 * their listeners. unbind nulls every field and listener and may be called only once.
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
import com.brivora.student.view.StarBar;

public class SntrainListenItemActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private SntrainListenItemActivity target;

  /**
   * Row views are kept only so that unbind can remove their click listeners.
   */
  private View rlJichuView;
  private View rlListenView;
  private View rlYinbiaoView;
  private View rlKouyuView;

  @UiThread
  public SntrainListenItemActivity_ViewBinding(SntrainListenItemActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SntrainListenItemActivity_ViewBinding(final SntrainListenItemActivity target,
      View source) {
    this.target = target;

    View view;
    // The string names the field in the error thrown when the id is missing or the view is not of
    // the given class.
    target.snListenToobar = Utils.findRequiredViewAsType(source, R.id.sn_listen_toobar, "field 'snListenToobar'", MyToolBar.class);
    target.tvJichu = Utils.findRequiredViewAsType(source, R.id.tv_jichu, "field 'tvJichu'", TextView.class);
    target.tvListen = Utils.findRequiredViewAsType(source, R.id.tv_listen, "field 'tvListen'", TextView.class);
    target.tvYinbiao = Utils.findRequiredViewAsType(source, R.id.tv_yinbiao, "field 'tvYinbiao'", TextView.class);
    target.tvKouyu = Utils.findRequiredViewAsType(source, R.id.tv_kouyu, "field 'tvKouyu'", TextView.class);
    target.starJichu = Utils.findRequiredViewAsType(source, R.id.star_jichu, "field 'starJichu'", StarBar.class);
    target.tvJichuProgress = Utils.findRequiredViewAsType(source, R.id.tv_jichu_progress, "field 'tvJichuProgress'", TextView.class);
    target.starListen = Utils.findRequiredViewAsType(source, R.id.star_listen, "field 'starListen'", StarBar.class);
    target.tvListenProgress = Utils.findRequiredViewAsType(source, R.id.tv_listen_progress, "field 'tvListenProgress'", TextView.class);
    target.starYinbiao = Utils.findRequiredViewAsType(source, R.id.star_yinbiao, "field 'starYinbiao'", StarBar.class);
    target.tvYinbiaoProgress = Utils.findRequiredViewAsType(source, R.id.tv_yinbiao_progress, "field 'tvYinbiaoProgress'", TextView.class);
    target.starKouyu = Utils.findRequiredViewAsType(source, R.id.star_kouyu, "field 'starKouyu'", StarBar.class);
    target.tvKouyuProgress = Utils.findRequiredViewAsType(source, R.id.tv_kouyu_progress, "field 'tvKouyuProgress'", TextView.class);
    // Each row gets a DebouncingOnClickListener, which ignores further clicks until the next
    // frame, so a quick double tap does not start two practice screens or two delete requests.
    view = Utils.findRequiredView(source, R.id.rl_jichu, "method 'onViewClicked'");
    rlJichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_listen, "method 'onViewClicked'");
    rlListenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yinbiao, "method 'onViewClicked'");
    rlYinbiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kouyu, "method 'onViewClicked'");
    rlKouyuView = view;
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
    SntrainListenItemActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.snListenToobar = null;
    target.tvJichu = null;
    target.tvListen = null;
    target.tvYinbiao = null;
    target.tvKouyu = null;
    target.starJichu = null;
    target.tvJichuProgress = null;
    target.starListen = null;
    target.tvListenProgress = null;
    target.starYinbiao = null;
    target.tvYinbiaoProgress = null;
    target.starKouyu = null;
    target.tvKouyuProgress = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // captures the activity.
    rlJichuView.setOnClickListener(null);
    rlJichuView = null;
    rlListenView.setOnClickListener(null);
    rlListenView = null;
    rlYinbiaoView.setOnClickListener(null);
    rlYinbiaoView = null;
    rlKouyuView.setOnClickListener(null);
    rlKouyuView = null;
  }
}
