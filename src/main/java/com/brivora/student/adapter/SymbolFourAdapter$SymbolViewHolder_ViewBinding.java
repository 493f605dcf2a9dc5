/*
 * Wires the views of one SymbolFourAdapter.SymbolViewHolder to its item layout and unwires them
 * later. The constructor looks up each child view by id, casts it to the field's type and stores
 * it in the holder. unbind sets those same fields back to null. The holder stays in target between
 * the two calls, and that field is what allows unbind to run only once.
 */
package com.brivora.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.MarqueeText;

public class SymbolFourAdapter$SymbolViewHolder_ViewBinding implements Unbinder {
    private SymbolFourAdapter.SymbolViewHolder target;

    @UiThread
    public SymbolFourAdapter$SymbolViewHolder_ViewBinding(SymbolFourAdapter.SymbolViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is missing from the layout or the view
        // has another type. The quoted text names the field in that failure message.
        target.symbolName = Utils.findRequiredViewAsType(source, R.id.symbol_name, "field 'symbolName'", TextView.class);
        target.symbolRightIcon = Utils.findRequiredViewAsType(source, R.id.symbol_array_right_icon, "field 'symbolRightIcon'", RelativeLayout.class);
        target.leftWordTv = Utils.findRequiredViewAsType(source, R.id.tv_left_top, "field 'leftWordTv'", MarqueeText.class);
        target.leftPronounceTv = Utils.findRequiredViewAsType(source, R.id.tv_left_bottom, "field 'leftPronounceTv'", MarqueeText.class);
        target.rightWordTv = Utils.findRequiredViewAsType(source, R.id.tv_right_top, "field 'rightWordTv'", MarqueeText.class);
        target.rightPronounceTv = Utils.findRequiredViewAsType(source, R.id.tv_right_bottom, "field 'rightPronounceTv'", MarqueeText.class);
        target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        target.symbolLeftIcon = Utils.findRequiredViewAsType(source, R.id.symbol_array_left_icon, "field 'symbolLeftIcon'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SymbolFourAdapter.SymbolViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding may be unbound at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding itself no longer holds the holder.
        this.target = null;

        target.symbolName = null;
        target.symbolRightIcon = null;
        target.leftWordTv = null;
        target.leftPronounceTv = null;
        target.rightWordTv = null;
        target.rightPronounceTv = null;
        target.leftIcon = null;
        target.rightIcon = null;
        target.symbolLeftIcon = null;
    }
}
