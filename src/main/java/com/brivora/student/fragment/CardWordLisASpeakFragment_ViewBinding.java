/*
 * Connects CardWordLisASpeakFragment's word, phonetic, meaning and star views by id when the
 * binding is constructed, and sets those fields back to null in unbind. Binding must come before
 * the fragment fills its views.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.StarBar;

/**
 * Binds CardWordLisASpeakFragment's word, its phonetics, its meaning and its star bar. Each view
 * is required, so a missing or mistyped view throws while binding.
 */
public class CardWordLisASpeakFragment_ViewBinding implements Unbinder {
  /**
   * Kept only to know which fragment's fields to clear. The first unbind sets it to null.
   */
  private CardWordLisASpeakFragment target;

  @UiThread
  public CardWordLisASpeakFragment_ViewBinding(CardWordLisASpeakFragment target, View source) {
    this.target = target;

    target.tvCardWord = Utils.findRequiredViewAsType(source, R.id.tv_card_word, "field 'tvCardWord'", TextView.class);
    target.tvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_card_phonetic, "field 'tvPhonetic'", TextView.class);
    target.tvMeaning = Utils.findRequiredViewAsType(source, R.id.tv_card_meaning, "field 'tvMeaning'", TextView.class);
    target.sbWordStar = Utils.findRequiredViewAsType(source, R.id.sb_word_star, "field 'sbWordStar'", StarBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardWordLisASpeakFragment target = this.target;
    // Guards against a second unbind, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's setTextWord, setTextColor, setStar and setNoStar would
    // fail if called.
    target.tvCardWord = null;
    target.tvPhonetic = null;
    target.tvMeaning = null;
    target.sbWordStar = null;
  }
}
