/*
 * Fills the four view fields of VideoActivity by resource id, searching the window's decor view
 * unless another root view is passed, and sets them back to null on unbind.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.brivora.student.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, naming the field in
    // its message.
    target.mtbTitle = Utils.findRequiredViewAsType(source, R.id.mtb_title, "field 'mtbTitle'", MyToolBar.class);
    target.niceVideoItem = Utils.findRequiredViewAsType(source, R.id.nice_video_item, "field 'niceVideoItem'", NiceVideoPlayer.class);
    target.slTlButton = Utils.findRequiredViewAsType(source, R.id.sl_tl_button, "field 'slTlButton'", SlidingTabLayout.class);
    target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbTitle = null;
    target.niceVideoItem = null;
    target.slTlButton = null;
    target.vpVideo = null;
  }
}
