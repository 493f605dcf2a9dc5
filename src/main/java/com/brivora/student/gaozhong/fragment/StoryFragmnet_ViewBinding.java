/*
 * Connects the nine views of a StoryFragmnet's layout to its fields by id and later clears them.
 * The constructor fills every field from the root view; unbind nulls the same fields and detaches
 * the target.
 */
package com.brivora.student.gaozhong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.StarBar;

public class StoryFragmnet_ViewBinding implements Unbinder {
  private StoryFragmnet target;

  @UiThread
  public StoryFragmnet_ViewBinding(StoryFragmnet target, View source) {
    this.target = target;

    // A lookup throws, naming the field, when the id is missing or the view has another class, so
    // the layout ids and the fields must match.
    target.storyResultScore = Utils.findRequiredViewAsType(source, R.id.story_result_score, "field 'storyResultScore'", TextView.class);
    target.storyAllScore = Utils.findRequiredViewAsType(source, R.id.story_all_score, "field 'storyAllScore'", TextView.class);
    target.storyStar = Utils.findRequiredViewAsType(source, R.id.story_star, "field 'storyStar'", StarBar.class);
    target.storyFenshu = Utils.findRequiredViewAsType(source, R.id.story_fenshu, "field 'storyFenshu'", TextView.class);
    target.storyYuanwen = Utils.findRequiredViewAsType(source, R.id.story_yuanwen, "field 'storyYuanwen'", TextView.class);
    target.storyYuanwen1 = Utils.findRequiredViewAsType(source, R.id.story_yuanwen1, "field 'storyYuanwen1'", TextView.class);
    target.storyImage = Utils.findRequiredViewAsType(source, R.id.story_image, "field 'storyImage'", ImageView.class);
    target.storyJiexi = Utils.findRequiredViewAsType(source, R.id.story_jiexi, "field 'storyJiexi'", TextView.class);
    target.storyJiexi1 = Utils.findRequiredViewAsType(source, R.id.story_jiexi1, "field 'storyJiexi1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryFragmnet target = this.target;
    // Clearing target first makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from retaining the destroyed view tree.
    target.storyResultScore = null;
    target.storyAllScore = null;
    target.storyStar = null;
    target.storyFenshu = null;
    target.storyYuanwen = null;
    target.storyYuanwen1 = null;
    target.storyImage = null;
    target.storyJiexi = null;
    target.storyJiexi1 = null;
  }
}
