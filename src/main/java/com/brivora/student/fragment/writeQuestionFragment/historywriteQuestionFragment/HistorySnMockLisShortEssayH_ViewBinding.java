/*
 * Holds the view lookups for HistorySnMockLisShortEssayH. The constructor fills the title TextView
 * and the question RecyclerView from the layout, and unbind sets both fields back to null.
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

public class HistorySnMockLisShortEssayH_ViewBinding implements Unbinder {
    private HistorySnMockLisShortEssayH target;

    @UiThread
    public HistorySnMockLisShortEssayH_ViewBinding(HistorySnMockLisShortEssayH target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The message names
        // the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvLongSpeak = Utils.findRequiredViewAsType(source, R.id.rv_long_speak, "field 'rvLongSpeak'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistorySnMockLisShortEssayH target = this.target;
        // The target is cleared first, so a repeated unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvLongSpeak = null;
    }
}
