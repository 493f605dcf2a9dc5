/*
 * Wires ErrorWordChangeFragment to its layout. It looks up the four text views, and on the two
 * phonetic views it also installs click listeners that forward to onViewClicked. The clickable
 * views are kept in their own fields, so that unbind can detach those listeners after it has
 * nulled the fragment's fields. DebouncingOnClickListener ignores clicks that follow one another
 * too quickly, so a fast double tap does not start and stop audio at once.
 */
package com.brivora.student.fragment.errorbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivora.student.R;

/**
 * {@link ErrorWordChangeFragment} ViewBinding
 */
public class ErrorWordChangeFragment_ViewBinding implements Unbinder {
  private ErrorWordChangeFragment target;

  /**
   * Kept separately from the fragment field, because unbind clears that field first and still
   * needs the view to remove its listener.
   */
  private View voiceAView;

  private View voiceEView;

  @UiThread
  public ErrorWordChangeFragment_ViewBinding(final ErrorWordChangeFragment target, View source) {
    this.target = target;

    target.ipaWord = Utils.findRequiredViewAsType(source, R.id.ipa_word, "field 'ipaWord'", TextView.class);
    View view;
    // The untyped view is fetched first and then cast, because the listener is attached to the
    // same view object that the field receives.
    view = Utils.findRequiredView(source, R.id.ipa_word_voice_a, "field 'ipaWordVoiceA' and method 'onViewClicked'");
    target.ipaWordVoiceA = Utils.castView(view, R.id.ipa_word_voice_a, "field 'ipaWordVoiceA'", TextView.class);
    voiceAView = view;
    // The listener passes on the clicked view, so onViewClicked tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ipa_word_voice_e, "field 'ipaWordVoiceE' and method 'onViewClicked'");
    target.ipaWordVoiceE = Utils.castView(view, R.id.ipa_word_voice_e, "field 'ipaWordVoiceE'", TextView.class);
    voiceEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ipaWordMean = Utils.findRequiredViewAsType(source, R.id.ipa_word_mean, "field 'ipaWordMean'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorWordChangeFragment target = this.target;
    // A second call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipaWord = null;
    target.ipaWordVoiceA = null;
    target.ipaWordVoiceE = null;
    target.ipaWordMean = null;

    // Removing the listeners breaks the link from the views to the fragment that each anonymous
    // listener holds.
    voiceAView.setOnClickListener(null);
    voiceAView = null;
    voiceEView.setOnClickListener(null);
    voiceEView = null;
  }
}
