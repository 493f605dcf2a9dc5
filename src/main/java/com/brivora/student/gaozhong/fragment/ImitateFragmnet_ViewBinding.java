/*
 * Connects ImitateFragmnet's score, star and passage fields to views in the inflated layout by id,
 * failing if one is missing or has the wrong type. unbind nulls them again so the fragment keeps
 * no views.
 */
package com.brivora.student.gaozhong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.StarBar;

@SuppressWarnings("all")
public class ImitateFragmnet_ViewBinding implements Unbinder {
  private ImitateFragmnet target;

  @UiThread
  public ImitateFragmnet_ViewBinding(ImitateFragmnet target, View source) {
    this.target = target;

    target.imitateResultScore = Utils.findRequiredViewAsType(source, R.id.imitate_result_score, "field 'imitateResultScore'", TextView.class);
    target.imitateAllScore = Utils.findRequiredViewAsType(source, R.id.imitate_all_score, "field 'imitateAllScore'", TextView.class);
    target.imitateStar = Utils.findRequiredViewAsType(source, R.id.imitate_star, "field 'imitateStar'", StarBar.class);
    target.imitateDijiti = Utils.findRequiredViewAsType(source, R.id.imitate_dijiti, "field 'imitateDijiti'", TextView.class);
    target.imitateYuanwen = Utils.findRequiredViewAsType(source, R.id.imitate_yuanwen, "field 'imitateYuanwen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImitateFragmnet target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imitateResultScore = null;
    target.imitateAllScore = null;
    target.imitateStar = null;
    target.imitateDijiti = null;
    target.imitateYuanwen = null;
  }
}
