/*
 * Connects SntrainWirteitemActivity to its layout. The constructor looks up each annotated field's
 * view by id, stores it on the activity, and attaches to each of the seven row views a debouncing
 * click listener that forwards to onViewClicked. unbind reverses this by clearing the activity's
 * fields and removing those listeners, and it may run only once per binding. The row views are
 * kept in private fields so that unbind can detach their listeners.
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

/**
 * target becomes null once unbind has run, and that null is what stops a second unbind.
 */
public class SntrainWirteitemActivity_ViewBinding implements Unbinder {
  private SntrainWirteitemActivity target;

  /**
   * Row views are held only so unbind can clear their click listeners; the activity keeps no
   * fields for them.
   */
  private View rlDanci;

  private View rlHuati;

  private View rlGrammar;

  private View rlDanxuan;

  private View rlWanxing;

  private View rlYuedu;

  private View rlDuanwen;

  /**
   * Uses the window's decor view as the search root, so every bound id must already exist in the
   * content the activity has set when this runs.
   */
  @UiThread
  public SntrainWirteitemActivity_ViewBinding(SntrainWirteitemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws an exception naming the field when an id is missing from source
   * or has another type. A layout change that drops or renames a view therefore fails here rather
   * than as a later null.
   */
  @UiThread
  public SntrainWirteitemActivity_ViewBinding(final SntrainWirteitemActivity target, View source) {
    this.target = target;

    // view is reused for each row in turn; each listener calls target with the clicked view p0
    // rather than holding on to view.
    View view;
    target.snListenToobar = Utils.findRequiredViewAsType(source, R.id.sn_listen_toobar, "field 'snListenToobar'", MyToolBar.class);
    target.tvDanci = Utils.findRequiredViewAsType(source, R.id.tv_danci, "field 'tvDanci'", TextView.class);
    target.tvHuati = Utils.findRequiredViewAsType(source, R.id.tv_huati, "field 'tvHuati'", TextView.class);
    target.tvDanxuan = Utils.findRequiredViewAsType(source, R.id.tv_danxuan, "field 'tvDanxuan'", TextView.class);
    target.tvWanxing = Utils.findRequiredViewAsType(source, R.id.tv_wanxing, "field 'tvWanxing'", TextView.class);
    target.tvXuedu = Utils.findRequiredViewAsType(source, R.id.tv_yuedu, "field 'tvXuedu'", TextView.class);
    target.tvDuanwen = Utils.findRequiredViewAsType(source, R.id.tv_duanwen, "field 'tvDuanwen'", TextView.class);
    target.tvDanyuancihuiProgress = Utils.findRequiredViewAsType(source, R.id.tv_danyuancihui_progress, "field 'tvDanyuancihuiProgress'", TextView.class);
    target.tvHuatizhishiProgress = Utils.findRequiredViewAsType(source, R.id.tv_huatizhishi_progress, "field 'tvHuatizhishiProgress'", TextView.class);
    target.tvYufazhishiProgress = Utils.findRequiredViewAsType(source, R.id.tv_yufazhishi_progress, "field 'tvYufazhishiProgress'", TextView.class);
    target.tvDanxiangxuanzheProgress = Utils.findRequiredViewAsType(source, R.id.tv_danxiangxuanzhe_progress, "field 'tvDanxiangxuanzheProgress'", TextView.class);
    target.tvWanxingtiankongProgress = Utils.findRequiredViewAsType(source, R.id.tv_wanxingtiankong_progress, "field 'tvWanxingtiankongProgress'", TextView.class);
    target.tvYuedulijieProgress = Utils.findRequiredViewAsType(source, R.id.tv_yuedulijie_progress, "field 'tvYuedulijieProgress'", TextView.class);
    target.tvDuanwentiankongProgress = Utils.findRequiredViewAsType(source, R.id.tv_duanwentiankong_progress, "field 'tvDuanwentiankongProgress'", TextView.class);
    target.tvDanyuancihuiStar = Utils.findRequiredViewAsType(source, R.id.tv_danyuancihui_star, "field 'tvDanyuancihuiStar'", StarBar.class);
    target.tvHuatizhishiStar = Utils.findRequiredViewAsType(source, R.id.tv_huatizhishi_star, "field 'tvHuatizhishiStar'", StarBar.class);
    target.tvYufazhishiStar = Utils.findRequiredViewAsType(source, R.id.tv_yufazhishi_star, "field 'tvYufazhishiStar'", StarBar.class);
    target.tvDanxiangxuanzheStar = Utils.findRequiredViewAsType(source, R.id.tv_danxiangxuanzhe_star, "field 'tvDanxiangxuanzheStar'", StarBar.class);
    target.tvWanxingtiankongStar = Utils.findRequiredViewAsType(source, R.id.tv_wanxingtiankong_star, "field 'tvWanxingtiankongStar'", StarBar.class);
    target.tvYuedulijieStar = Utils.findRequiredViewAsType(source, R.id.tv_yuedulijie_star, "field 'tvYuedulijieStar'", StarBar.class);
    target.tvDuanwentiankongStar = Utils.findRequiredViewAsType(source, R.id.tv_duanwentiankong_star, "field 'tvDuanwentiankongStar'", StarBar.class);
    view = Utils.findRequiredView(source, R.id.rl_danci, "method 'onViewClicked'");
    rlDanci = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has accepted, so a
    // rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each row passes its own view, and the activity's switch uses that view's id to pick the
        // type.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huati, "method 'onViewClicked'");
    rlHuati = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_grammar, "method 'onViewClicked'");
    rlGrammar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_danxuan, "method 'onViewClicked'");
    rlDanxuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wanxing, "method 'onViewClicked'");
    rlWanxing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yuedu, "method 'onViewClicked'");
    rlYuedu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_duanwen, "method 'onViewClicked'");
    rlDuanwen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any overriding subclass to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    SntrainWirteitemActivity target = this.target;
    // A second call throws instead of acting on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references into the view tree; the activity must
    // not use these views after unbind.
    target.snListenToobar = null;
    target.tvDanci = null;
    target.tvHuati = null;
    target.tvDanxuan = null;
    target.tvWanxing = null;
    target.tvXuedu = null;
    target.tvDuanwen = null;
    target.tvDanyuancihuiProgress = null;
    target.tvHuatizhishiProgress = null;
    target.tvYufazhishiProgress = null;
    target.tvDanxiangxuanzheProgress = null;
    target.tvWanxingtiankongProgress = null;
    target.tvYuedulijieProgress = null;
    target.tvDuanwentiankongProgress = null;
    target.tvDanyuancihuiStar = null;
    target.tvHuatizhishiStar = null;
    target.tvYufazhishiStar = null;
    target.tvDanxiangxuanzheStar = null;
    target.tvWanxingtiankongStar = null;
    target.tvYuedulijieStar = null;
    target.tvDuanwentiankongStar = null;

    // Removing each listener before dropping the reference means the row views can no longer call
    // back into the activity.
    rlDanci.setOnClickListener(null);
    rlDanci = null;
    rlHuati.setOnClickListener(null);
    rlHuati = null;
    rlGrammar.setOnClickListener(null);
    rlGrammar = null;
    rlDanxuan.setOnClickListener(null);
    rlDanxuan = null;
    rlWanxing.setOnClickListener(null);
    rlWanxing = null;
    rlYuedu.setOnClickListener(null);
    rlYuedu = null;
    rlDuanwen.setOnClickListener(null);
    rlDuanwen = null;
  }
}
