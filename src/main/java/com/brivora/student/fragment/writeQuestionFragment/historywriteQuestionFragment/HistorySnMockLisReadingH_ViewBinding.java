/*
 * Holds the view lookups for HistorySnMockLisReadingH. ButterKnife.bind creates it as the
 * fragment's Unbinder. The constructor fills three TextView fields, and unbind sets them back to
 * null.
 */
package com.brivora.student.fragment.writeQuestionFragment.historywriteQuestionFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class HistorySnMockLisReadingH_ViewBinding implements Unbinder {
    private HistorySnMockLisReadingH target;

    @UiThread
    public HistorySnMockLisReadingH_ViewBinding(HistorySnMockLisReadingH target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView. The message names
        // the field.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTitleBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_title_biaoti, "field 'tvTitleBiaoti'", TextView.class);
        target.tvProper = Utils.findRequiredViewAsType(source, R.id.tv_proper, "field 'tvProper'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistorySnMockLisReadingH target = this.target;
        // Clearing the target first makes a second unbind throw rather than null the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.tvTitleBiaoti = null;
        target.tvProper = null;
    }
}
