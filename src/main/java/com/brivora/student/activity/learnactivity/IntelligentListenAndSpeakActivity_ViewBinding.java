/*
 * Connects the listen-and-speak screen's fields and click handlers to its layout. The one-argument
 * constructor uses the window's decor view as the lookup root. The two-argument constructor finds
 * every field view by id and attaches a click listener for the word and sentence rows. unbind
 * reverses all of this once: it nulls the fields and removes both listeners.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.view.StarBar;

public class IntelligentListenAndSpeakActivity_ViewBinding implements Unbinder {
  private IntelligentListenAndSpeakActivity target;

  /**
   * Kept so unbind can remove the listener attached to the rl_word view.
   */
  private View view2131296984;

  /**
   * Kept so unbind can remove the listener attached to the rl_juzi view.
   */
  private View view2131296977;

  @UiThread
  public IntelligentListenAndSpeakActivity_ViewBinding(IntelligentListenAndSpeakActivity target) {
    // The decor view is the root of the whole window, so any view in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentListenAndSpeakActivity_ViewBinding(final IntelligentListenAndSpeakActivity target,
      View source) {
    this.target = target;

    View view;
    target.mtbUntilTitle = Utils.findRequiredViewAsType(source, R.id.mtb_until_title, "field 'mtbUntilTitle'", MyToolBar.class);
    target.tvUntilSingle = Utils.findRequiredViewAsType(source, R.id.tv_until_single, "field 'tvUntilSingle'", TextView.class);
    target.tvUntilSentence = Utils.findRequiredViewAsType(source, R.id.tv_until_sentence, "field 'tvUntilSentence'", TextView.class);
    target.tvWordProgress = Utils.findRequiredViewAsType(source, R.id.tv_word_progress, "field 'tvWordProgress'", TextView.class);
    target.tvSentenceProgress = Utils.findRequiredViewAsType(source, R.id.tv_sentence_progress, "field 'tvSentenceProgress'", TextView.class);
    target.tv_word_star = Utils.findRequiredViewAsType(source, R.id.tv_word_star, "field 'tv_word_star'", StarBar.class);
    target.tvSentenceStar = Utils.findRequiredViewAsType(source, R.id.tv_sentence_star, "field 'tvSentenceStar'", StarBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    // The word and sentence rows both route to onViewClicked, which receives the clicked view to
    // tell them apart.
    view = Utils.findRequiredView(source, R.id.rl_word, "method 'onViewClicked'");
    view2131296984 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_juzi, "method 'onViewClicked'");
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentListenAndSpeakActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbUntilTitle = null;
    target.tvUntilSingle = null;
    target.tvUntilSentence = null;
    target.tvWordProgress = null;
    target.tvSentenceProgress = null;
    target.tv_word_star = null;
    target.tvSentenceStar = null;
    target.recyclerView = null;
    target.noDataContent = null;
    target.noData = null;

    // Removing the listeners stops them from holding the old activity after it is unbound.
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
  }
}
