/*
 * Connects StrainLisTwoFragment's four annotated view fields to the views with matching ids in the
 * inflated layout, and clears them again on unbind. Each lookup is required, so a missing id or a
 * view of the wrong type makes construction fail instead of leaving a null field.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

/**
 * 听音填空题视图布局
 */
public class StrainLisTwoFragment_ViewBinding implements Unbinder {
    private StrainLisTwoFragment target;

    @UiThread
    public StrainLisTwoFragment_ViewBinding(StrainLisTwoFragment target, View source) {
        this.target = target;

        target.tvQusExplain = Utils.findRequiredViewAsType(source, R.id.claim_basic_two, "field 'tvQusExplain'", TextView.class);
        target.tvQusTitle = Utils.findRequiredViewAsType(source, R.id.topic_basic_two, "field 'tvQusTitle'", TextView.class);
        target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
        target.edInput = Utils.findRequiredViewAsType(source, R.id.fill_basic_two, "field 'edInput'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StrainLisTwoFragment target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQusExplain = null;
        target.tvQusTitle = null;
        target.tvAnalysis = null;
        target.edInput = null;
    }
}
