/*
 * Connects RetellingFragment's annotated view fields to views in its inflated layout, and clears
 * them on unbind. Each id is looked up in the source view and type-checked before it is stored in
 * the target. unbind clears the held target first and then nulls every field. The constructor must
 * be given a view containing every listed id.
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

public class RetellingFragment_ViewBinding implements Unbinder {
  private RetellingFragment target;

  @UiThread
  public RetellingFragment_ViewBinding(RetellingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field in quotes when the id is absent
    // or the view has another type.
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
    RetellingFragment target = this.target;
    // Guards against a second unbind; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each bound view so the fragment keeps no reference to the layout.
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
