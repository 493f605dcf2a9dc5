/*
 * Finds the grid and the two empty-state views in an ExamIOneFragment's inflated layout and stores
 * them on its fields, then nulls those fields on unbind. The kept target reference also acts as
 * the guard against unbinding twice.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brivora.student.R;

public class ExamIOneFragment_ViewBinding implements Unbinder {
    private ExamIOneFragment target;

    @UiThread
    public ExamIOneFragment_ViewBinding(ExamIOneFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, using
        // the quoted field name in the error.
        target.rvExamone = Utils.findRequiredViewAsType(source, R.id.rv_examone, "field 'rvExamone'", XRecyclerView.class);
        target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamIOneFragment target = this.target;
        // Clearing target first means a repeated unbind hits this check and fails instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvExamone = null;
        target.noDataContent = null;
        target.noData = null;
    }
}
