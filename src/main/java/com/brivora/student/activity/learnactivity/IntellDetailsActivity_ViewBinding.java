/*
 * Connects the activity's seven @BindView fields to views looked up by id under a root view, and
 * clears them again in unbind. Each lookup is required and typed, so a missing view or a view of
 * another class fails during binding.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class IntellDetailsActivity_ViewBinding implements Unbinder {
  private IntellDetailsActivity target;

  @UiThread
  public IntellDetailsActivity_ViewBinding(IntellDetailsActivity target) {
    // The single-argument form uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntellDetailsActivity_ViewBinding(IntellDetailsActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContextTitle = Utils.findRequiredViewAsType(source, R.id.tv_context_title, "field 'tvContextTitle'", TextView.class);
    target.tvContextTime = Utils.findRequiredViewAsType(source, R.id.tv_context_time, "field 'tvContextTime'", TextView.class);
    target.ivTupianContenxt = Utils.findRequiredViewAsType(source, R.id.iv_tupian_contenxt, "field 'ivTupianContenxt'", ImageView.class);
    target.rcJuzi = Utils.findRequiredViewAsType(source, R.id.rc_juzi, "field 'rcJuzi'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntellDetailsActivity target = this.target;
    // Bindings can be cleared only once; a second call to unbind throws because target has already
    // been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.tvContextTitle = null;
    target.tvContextTime = null;
    target.ivTupianContenxt = null;
    target.rcJuzi = null;
  }
}
