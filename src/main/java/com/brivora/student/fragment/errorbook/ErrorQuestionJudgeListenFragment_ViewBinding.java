/*
 * Attaches ErrorQuestionJudgeListenFragment's explanation text, sub-question list and analysis
 * text to its inflated view, and clears them again in unbind.
 */
package com.brivora.student.fragment.errorbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class ErrorQuestionJudgeListenFragment_ViewBinding implements Unbinder {
    private ErrorQuestionJudgeListenFragment target;

    @UiThread
    public ErrorQuestionJudgeListenFragment_ViewBinding(ErrorQuestionJudgeListenFragment target, View source) {
        this.target = target;

        // Each id must exist in source with the listed widget type; otherwise the lookup throws
        // naming the quoted field.
        target.claimBasicThree = Utils.findRequiredViewAsType(source, R.id.claim_basic_three, "field 'claimBasicThree'", TextView.class);
        target.rvEssayJudge = Utils.findRequiredViewAsType(source, R.id.rv_essay_judge, "field 'rvEssayJudge'", RecyclerView.class);
        target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorQuestionJudgeListenFragment target = this.target;
        // The target is nulled before the fields, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Afterwards the fragment keeps no reference to these views.
        target.claimBasicThree = null;
        target.rvEssayJudge = null;
        target.tvAnalysis = null;
    }
}
