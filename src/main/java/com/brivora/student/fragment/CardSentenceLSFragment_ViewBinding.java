/*
 * Attaches the sentence, translation and star bar views to CardSentenceLSFragment's fields and
 * detaches them in unbind. The fragment's setters work only while it is bound.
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
 * Binds CardSentenceLSFragment's sentence, its translation and its star bar. Each view is
 * required, so a missing or mistyped view throws while binding.
 */
public class CardSentenceLSFragment_ViewBinding implements Unbinder {
  private CardSentenceLSFragment target;

  @UiThread
  public CardSentenceLSFragment_ViewBinding(CardSentenceLSFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws IllegalStateException here, with the quoted
    // field name in the message.
    target.tvSentenceEn = Utils.findRequiredViewAsType(source, R.id.tv_sentence_en, "field 'tvSentenceEn'", TextView.class);
    target.tvSentenceCn = Utils.findRequiredViewAsType(source, R.id.tv_sentence_cn, "field 'tvSentenceCn'", TextView.class);
    target.sbSentenceStar = Utils.findRequiredViewAsType(source, R.id.sb_sentence_star, "field 'sbSentenceStar'", StarBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardSentenceLSFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, setStar, setTextWord and the fragment's other view calls would hit null
    // fields.
    target.tvSentenceEn = null;
    target.tvSentenceCn = null;
    target.sbSentenceStar = null;
  }
}
