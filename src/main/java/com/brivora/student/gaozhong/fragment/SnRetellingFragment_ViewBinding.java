/*
 * Binds the views of a SnRetellingFragment's layout to its fields and later clears them. The
 * constructor looks up each id inside the given root view and stores the typed view on the
 * fragment. unbind nulls the same ten fields and detaches the target, so the two calls form one
 * bind/unbind cycle per instance.
 */
package com.brivora.student.gaozhong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.StarBar;

public class SnRetellingFragment_ViewBinding implements Unbinder {
  private SnRetellingFragment target;

  @UiThread
  public SnRetellingFragment_ViewBinding(SnRetellingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class, and the
    // quoted field name appears in that error, so the layout and the fields must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_tigan, "field 'tvTitle'", TextView.class);
    target.tvTextContent = Utils.findRequiredViewAsType(source, R.id.tv_text_content, "field 'tvTextContent'", TextView.class);
    target.tvZongfen = Utils.findRequiredViewAsType(source, R.id.tv_zongfen, "field 'tvZongfen'", TextView.class);
    target.resultStars = Utils.findRequiredViewAsType(source, R.id.result_stars, "field 'resultStars'", StarBar.class);
    target.tvMeitidefen = Utils.findRequiredViewAsType(source, R.id.tv_meitidefen, "field 'tvMeitidefen'", TextView.class);
    target.ivLuyinBofang = Utils.findRequiredViewAsType(source, R.id.iv_luyin_bofang, "field 'ivLuyinBofang'", ImageView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", TextView.class);
    target.tvAnwser = Utils.findRequiredViewAsType(source, R.id.tv_anwser, "field 'tvAnwser'", TextView.class);
    target.ll_jiexi = Utils.findRequiredViewAsType(source, R.id.ll_jiexi, "field 'll_jiexi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnRetellingFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from retaining its view tree after the view is
    // gone.
    target.tvTitle = null;
    target.tvTextContent = null;
    target.tvZongfen = null;
    target.resultStars = null;
    target.tvMeitidefen = null;
    target.ivLuyinBofang = null;
    target.tvContent1 = null;
    target.tvImage = null;
    target.tvAnwser = null;
    target.ll_jiexi = null;
  }
}
