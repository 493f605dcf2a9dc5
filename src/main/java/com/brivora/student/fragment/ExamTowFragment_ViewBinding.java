/*
 * Fills ExamTowFragment's grid and empty-state fields from its inflated layout and nulls them on
 * unbind. The kept target reference is cleared on the first unbind, which is how repeated calls
 * are caught.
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

public class ExamTowFragment_ViewBinding implements Unbinder {
    private ExamTowFragment target;

    @UiThread
    public ExamTowFragment_ViewBinding(ExamTowFragment target, View source) {
        this.target = target;

        // Throws when R.id.rv_examtwo is absent or not an XRecyclerView, naming the field in the
        // message.
        target.rvExamtwo = Utils.findRequiredViewAsType(source, R.id.rv_examtwo, "field 'rvExamtwo'", XRecyclerView.class);
        target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamTowFragment target = this.target;
        // A null target means unbind already ran, so the call fails instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvExamtwo = null;
        target.noDataContent = null;
        target.noData = null;
    }
}
