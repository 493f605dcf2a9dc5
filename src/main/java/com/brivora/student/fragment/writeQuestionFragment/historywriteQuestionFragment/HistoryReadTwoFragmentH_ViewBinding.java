/*
 * Holds the view lookups for HistoryReadTwoFragmentH. ButterKnife.bind creates it and returns it
 * as the fragment's Unbinder. Its constructor fills the three view fields from the layout, and
 * unbind sets them back to null.
 */
package com.brivora.student.fragment.writeQuestionFragment.historywriteQuestionFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class HistoryReadTwoFragmentH_ViewBinding implements Unbinder {
    private HistoryReadTwoFragmentH target;

    @UiThread
    public HistoryReadTwoFragmentH_ViewBinding(HistoryReadTwoFragmentH target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type.
        // The message names the field.
        target.tvXuedutwo = Utils.findRequiredViewAsType(source, R.id.tv_xuedutwo, "field 'tvXuedutwo'", TextView.class);
        target.reXueduTwo = Utils.findRequiredViewAsType(source, R.id.re_xuedu_two, "field 'reXueduTwo'", RecyclerView.class);
        target.tvTimubiaoti = Utils.findRequiredViewAsType(source, R.id.tv_timubiaoti, "field 'tvTimubiaoti'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryReadTwoFragmentH target = this.target;
        // The target is cleared before the fields are nulled, so a repeated unbind throws instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvXuedutwo = null;
        target.reXueduTwo = null;
        target.tvTimubiaoti = null;
    }
}
