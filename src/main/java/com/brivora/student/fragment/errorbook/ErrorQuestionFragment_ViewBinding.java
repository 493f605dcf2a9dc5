/*
 * Attaches ErrorQuestionFragment's list, empty-text and empty-layout fields to its inflated view
 * and clears them again in unbind.
 */
package com.brivora.student.fragment.errorbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brivora.student.R;

public class ErrorQuestionFragment_ViewBinding implements Unbinder {
    private ErrorQuestionFragment target;

    @UiThread
    public ErrorQuestionFragment_ViewBinding(ErrorQuestionFragment target, View source) {
        this.target = target;

        // The list id must resolve to an XRecyclerView and no_data to a RelativeLayout; a missing
        // id or a wrong type throws with the quoted field name.
        target.errorQuestionList = Utils.findRequiredViewAsType(source, R.id.error_question_list, "field 'errorQuestionList'", XRecyclerView.class);
        target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorQuestionFragment target = this.target;
        // Clearing target first makes a repeated unbind throw rather than null the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Afterwards the fragment stops referencing these views.
        target.errorQuestionList = null;
        target.noDataContent = null;
        target.noData = null;
    }
}
