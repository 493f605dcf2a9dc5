/*
 * Binds the six views of an SnSymbolFragmentOne layout onto the fragment's fields when the binding
 * is constructed. unbind clears those fields again, so the fragment holds no views once the layout
 * is gone. Construction must come before unbind, and unbind may run only once.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class SnSymbolFragmentOne_ViewBinding implements Unbinder {
  private SnSymbolFragmentOne target;

  @UiThread
  public SnSymbolFragmentOne_ViewBinding(SnSymbolFragmentOne target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes construction throw
    // instead of leaving a field null.
    target.tvMainSymbol = Utils.findRequiredViewAsType(source, R.id.claim_one, "field 'tvMainSymbol'", TextView.class);
    target.ibMainSymbol = Utils.findRequiredViewAsType(source, R.id.vowel_voice, "field 'ibMainSymbol'", ImageButton.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.ipa_word, "field 'tvWord'", TextView.class);
    target.tvWordSymbol = Utils.findRequiredViewAsType(source, R.id.ipa_word_voice, "field 'tvWordSymbol'", TextView.class);
    target.ibWordSymbol = Utils.findRequiredViewAsType(source, R.id.wordl_voice_btn, "field 'ibWordSymbol'", ImageButton.class);
    target.tvPropertyAndWordMeaning = Utils.findRequiredViewAsType(source, R.id.ipa_word_mean, "field 'tvPropertyAndWordMeaning'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnSymbolFragmentOne target = this.target;
    // A second unbind finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainSymbol = null;
    target.ibMainSymbol = null;
    target.tvWord = null;
    target.tvWordSymbol = null;
    target.ibWordSymbol = null;
    target.tvPropertyAndWordMeaning = null;
  }
}
