/*
 * Wires eight views of CardArticleLSFragment's layout into its fields when the binding is built,
 * and clears them all in unbind. The fragment can use those fields only between the two.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.StarBar;

/**
 * Binds CardArticleLSFragment's article texts, its star bar, the translation and tap-to-play
 * switches and the mode label. Each view is required, so a missing or mistyped view throws while
 * binding.
 */
public class CardArticleLSFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null once unbind has run, which is how a second unbind is
   * caught.
   */
  private CardArticleLSFragment target;

  @UiThread
  public CardArticleLSFragment_ViewBinding(CardArticleLSFragment target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class. The quoted
    // field text names the field in the IllegalStateException thrown when the view is missing or
    // of another type.
    target.tvCardArticleTitleEn = Utils.findRequiredViewAsType(source, R.id.tv_card_article_title_en, "field 'tvCardArticleTitleEn'", TextView.class);
    target.tvCardArticleContentEn = Utils.findRequiredViewAsType(source, R.id.tv_card_article_content_en, "field 'tvCardArticleContentEn'", TextView.class);
    target.tvCardArticleTitleCn = Utils.findRequiredViewAsType(source, R.id.tv_card_article_title_cn, "field 'tvCardArticleTitleCn'", TextView.class);
    target.tvCardArticleContentCn = Utils.findRequiredViewAsType(source, R.id.tv_card_article_content_cn, "field 'tvCardArticleContentCn'", TextView.class);
    target.sbArticleStr = Utils.findRequiredViewAsType(source, R.id.sb_article_str, "field 'sbArticleStr'", StarBar.class);
    // These two ids must hold Switch views; a view of any other class throws here.
    target.tvCnEnSentence = Utils.findRequiredViewAsType(source, R.id.tv_cn_en_sentence, "field 'tvCnEnSentence'", Switch.class);
    target.tvCongfuSentence = Utils.findRequiredViewAsType(source, R.id.tv_congfu_sentence, "field 'tvCongfuSentence'", Switch.class);
    target.tv_gendu = Utils.findRequiredViewAsType(source, R.id.tv_gendu, "field 'tv_gendu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardArticleLSFragment target = this.target;
    // Unbinding twice throws, as the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the null check above rejects every later call.
    this.target = null;

    // This drops the fragment's references to the bound views. Fragment code that touches these
    // fields afterwards gets a NullPointerException.
    target.tvCardArticleTitleEn = null;
    target.tvCardArticleContentEn = null;
    target.tvCardArticleTitleCn = null;
    target.tvCardArticleContentCn = null;
    target.sbArticleStr = null;
    target.tvCnEnSentence = null;
    target.tvCongfuSentence = null;
    target.tv_gendu = null;
  }
}
