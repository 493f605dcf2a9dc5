/*
 * Binds the three views of ExamThreeFragment's layout to its fields on construction and nulls them
 * in unbind. The stored target is cleared on the first unbind, which is how a second call is
 * detected.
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

public class ExamThreeFragment_ViewBinding implements Unbinder {
    private ExamThreeFragment target;

    @UiThread
    public ExamThreeFragment_ViewBinding(ExamThreeFragment target, View source) {
        this.target = target;

        // Throws if R.id.rv_examthree is missing or not an XRecyclerView, naming the field from
        // the description string.
        target.rvExamthree = Utils.findRequiredViewAsType(source, R.id.rv_examthree, "field 'rvExamthree'", XRecyclerView.class);
        target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamThreeFragment target = this.target;
        // Reaching this with a null target means unbind already ran, so it throws rather than
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvExamthree = null;
        target.noDataContent = null;
        target.noData = null;
    }
}
