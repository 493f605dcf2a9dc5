/*
 * Wires the views of a UnitFragmentTwo layout into the fragment's fields and routes three clicks
 * to its onViewClick, then undoes all of it on unbind. The constructor looks up each required view
 * in source by id, casting it to the field's type. It keeps private references to the three
 * clickable views so unbind can detach their listeners. Unbind works once: it clears the target
 * reference first, nulls every bound field, then removes the listeners.
 */
package com.brivora.student.fragment.untifragmnet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class UnitFragmentTwo_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, and that is how a second unbind is
   * detected.
   */
  private UnitFragmentTwo target;

  /**
   * Kept only so unbind can remove the click listeners; the fragment's field holds the same view
   * cast to ImageView.
   */
  private View britishSoundView;
  private View americanSoundView;

  @UiThread
  public UnitFragmentTwo_ViewBinding(UnitFragmentTwo target, View source) {
    this.target = target;

    // Reused for each clickable view: fetched untyped first so the same object can both be cast
    // into a field and given a listener.
    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from source
    // or the view has another type, so the layout must contain every id bound here.
    target.unitWord = Utils.findRequiredViewAsType(source, R.id.unit_word, "field 'unitWord'", TextView.class);
    target.wordTabs = Utils.findRequiredViewAsType(source, R.id.word_tabs, "field 'wordTabs'", RadioGroup.class);
    target.methodTab = Utils.findRequiredViewAsType(source, R.id.tab_rem_method, "field 'methodTab'", TextView.class);
    target.exampleTab = Utils.findRequiredViewAsType(source, R.id.tab_rem_example, "field 'exampleTab'", RadioButton.class);
    target.detailMeanTab = Utils.findRequiredViewAsType(source, R.id.tab_word_detail_mean, "field 'detailMeanTab'", RadioButton.class);
    target.wordOutTab = Utils.findRequiredViewAsType(source, R.id.tab_word_out, "field 'wordOutTab'", RadioButton.class);
    target.tvYinbiaoCon = Utils.findRequiredViewAsType(source, R.id.tv_yinbiao_con, "field 'tvYinbiaoCon'", TextView.class);
    target.tvJiyifangshi = Utils.findRequiredViewAsType(source, R.id.tv_jiyifangshi, "field 'tvJiyifangshi'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.tvYinbiaoCon1 = Utils.findRequiredViewAsType(source, R.id.tv_yinbiao_con1, "field 'tvYinbiaoCon1'", TextView.class);
    target.mainMeanText = Utils.findRequiredViewAsType(source, R.id.unit_word_main_mean, "field 'mainMeanText'", TextView.class);
    // Both sound icons and the next button share one handler, onViewClick, which receives the
    // clicked view and so must tell them apart by it.
    view = Utils.findRequiredView(source, R.id.british_sound, "field 'britishSound' and method 'onViewClick'");
    target.britishSound = Utils.castView(view, R.id.british_sound, "field 'britishSound'", ImageView.class);
    britishSoundView = view;
    // The debouncing listener drops repeat taps that arrive before clicks are re-enabled after the
    // previous one, so a rapid double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.american_sound, "field 'americanSound' and method 'onViewClick'");
    target.americanSound = Utils.castView(view, R.id.american_sound, "field 'americanSound'", ImageView.class);
    americanSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.wordImg = Utils.findRequiredViewAsType(source, R.id.word_image, "field 'wordImg'", ImageView.class);
    target.symbolLayout = Utils.findRequiredViewAsType(source, R.id.symbol_layout, "field 'symbolLayout'", LinearLayout.class);
    // go_to_next has no field in the fragment; only its listener is bound, and goToNextView keeps
    // the view for unbind.
    view = Utils.findRequiredView(source, R.id.go_to_next, "method 'onViewClick'");
    goToNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitFragmentTwo target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields from the fragment sees null, so the fragment must not
    // touch its views once unbound.
    target.unitWord = null;
    target.wordTabs = null;
    target.methodTab = null;
    target.exampleTab = null;
    target.detailMeanTab = null;
    target.wordOutTab = null;
    target.tvYinbiaoCon = null;
    target.tvJiyifangshi = null;
    target.tvJuli = null;
    target.tvYinbiaoCon1 = null;
    target.mainMeanText = null;
    target.britishSound = null;
    target.americanSound = null;
    target.wordImg = null;
    target.symbolLayout = null;

    // The anonymous listeners reference target, so removing them drops that link from the views as
    // well.
    britishSoundView.setOnClickListener(null);
    britishSoundView = null;
    americanSoundView.setOnClickListener(null);
    americanSoundView = null;
    goToNextView.setOnClickListener(null);
    goToNextView = null;
  }

  /**
   * Holds the next-button view solely so unbind can remove its listener.
   */
  private View goToNextView;
}
