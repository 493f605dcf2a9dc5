/*
 * Connects the topic fragment's view fields to views in the inflated layout, and clears them
 * again. The constructor looks up each view by id and assigns it, cast to the field's type. unbind
 * nulls those fields and can run only once.
 */
package com.brivora.student.fragment.snWiterFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class SnWirteFragmentTopic_ViewBinding implements Unbinder {
    private SnWirteFragmentTopic target;

    @UiThread
    public SnWirteFragmentTopic_ViewBinding(SnWirteFragmentTopic target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is the wrong type. The quoted text
        // names the field in that error.
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.claim_basic_two, "field 'tvExplain'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.topic_basic_two, "field 'tvTitle'", TextView.class);
        target.tvTitleZhc = Utils.findRequiredViewAsType(source, R.id.topic_basic_zhc, "field 'tvTitleZhc'", TextView.class);
        target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
        target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SnWirteFragmentTopic target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once nulled, these fields can't be used until the fragment is bound again.
        target.tvExplain = null;
        target.tvTitle = null;
        target.tvTitleZhc = null;
        target.tvAnalysis = null;
        target.llAnswer = null;
    }
}
