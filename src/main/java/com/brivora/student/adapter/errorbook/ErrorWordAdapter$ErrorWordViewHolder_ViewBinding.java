/*
 * Binds the six views of an error-word row into the holder's fields, and later clears them. The
 * constructor finds each view by its layout id under the given root and casts it to the field's
 * type. unbind nulls the same six fields. A binding is used once: construct it, then call unbind
 * at most one time.
 */
package com.brivora.student.adapter.errorbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class ErrorWordAdapter$ErrorWordViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields are being filled. unbind sets it to null, which is how a
   * repeated call is detected.
   */
  private ErrorWordAdapter.ErrorWordViewHolder target;

  @UiThread
  public ErrorWordAdapter$ErrorWordViewHolder_ViewBinding(ErrorWordAdapter.ErrorWordViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source, and names the field in
    // the message. A layout missing any of these ids therefore fails at bind time.
    target.wordItem = Utils.findRequiredViewAsType(source, R.id.word_item_layout, "field 'wordItem'", RelativeLayout.class);
    target.tvErrorWord = Utils.findRequiredViewAsType(source, R.id.tv_error_word, "field 'tvErrorWord'", TextView.class);
    target.tvErrorWordMeaning = Utils.findRequiredViewAsType(source, R.id.tv_error_word_meaning, "field 'tvErrorWordMeaning'", TextView.class);
    target.tvCardUsa = Utils.findRequiredViewAsType(source, R.id.tv_card_usa, "field 'tvCardUsa'", TextView.class);
    target.tvCradEn = Utils.findRequiredViewAsType(source, R.id.tv_crad_en, "field 'tvCradEn'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorWordAdapter.ErrorWordViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordItem = null;
    target.tvErrorWord = null;
    target.tvErrorWordMeaning = null;
    target.tvCardUsa = null;
    target.tvCradEn = null;
    target.ivDelete = null;
  }
}
