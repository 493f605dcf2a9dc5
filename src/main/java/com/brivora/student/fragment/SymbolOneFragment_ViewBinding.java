/*
 * Binds SymbolOneFragment's six view fields by id and sends clicks on the card view to
 * onViewClick. The card view is also kept in cvAnimationView so that unbind can remove its
 * listener after the fields are set to null. Binding and unbinding each run once, in that order; a
 * second unbind throws.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class SymbolOneFragment_ViewBinding implements Unbinder {
    private SymbolOneFragment target;

    private View cvAnimationView;

    @UiThread
    public SymbolOneFragment_ViewBinding(final SymbolOneFragment target, View source) {
        this.target = target;

        View view;
        target.symbolPic = Utils.findRequiredViewAsType(source, R.id.symbol_pic, "field 'symbolPic'", ImageView.class);
        // The card is looked up once as a plain View and then cast, so the same instance serves
        // both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.cv_animation, "field 'cvAnimation' and method 'onViewClick'");
        target.cvAnimation = Utils.castView(view, R.id.cv_animation, "field 'cvAnimation'", RelativeLayout.class);
        cvAnimationView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it
        // after the current one, so a fast double tap reaches onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.exampleWord = Utils.findRequiredViewAsType(source, R.id.tv_danci, "field 'exampleWord'", TextView.class);
        target.exampleSymbol = Utils.findRequiredViewAsType(source, R.id.tv_duyin, "field 'exampleSymbol'", TextView.class);
        target.exampleMeaning = Utils.findRequiredViewAsType(source, R.id.tv_yisi, "field 'exampleMeaning'", TextView.class);
        target.voiceAnim = Utils.findRequiredViewAsType(source, R.id.voice_anim, "field 'voiceAnim'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SymbolOneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.symbolPic = null;
        target.cvAnimation = null;
        target.exampleWord = null;
        target.exampleSymbol = null;
        target.exampleMeaning = null;
        target.voiceAnim = null;

        // Removing the listener releases the anonymous class and the fragment it captured.
        cvAnimationView.setOnClickListener(null);
        cvAnimationView = null;
    }
}
