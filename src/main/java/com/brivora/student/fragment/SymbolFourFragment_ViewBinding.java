/*
 * Binds SymbolFourFragment's list and title fields to the required views with those ids, and sets
 * them to null on unbind so that the fragment stops referring to the views.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class SymbolFourFragment_ViewBinding implements Unbinder {
    private SymbolFourFragment target;

    @UiThread
    public SymbolFourFragment_ViewBinding(SymbolFourFragment target, View source) {
        this.target = target;

        // Binding fails at once if the id is absent or the view is not a RecyclerView.
        target.reItemFour = Utils.findRequiredViewAsType(source, R.id.re_item_four, "field 'reItemFour'", RecyclerView.class);
        target.symbolArrayTitle = Utils.findRequiredViewAsType(source, R.id.symbol_array_title, "field 'symbolArrayTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SymbolFourFragment target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reItemFour = null;
        target.symbolArrayTitle = null;
    }
}
