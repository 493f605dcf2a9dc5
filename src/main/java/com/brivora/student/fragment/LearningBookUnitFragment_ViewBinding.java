/*
 * Wires the three views that LearningBookUnitFragment marks with @BindView. The constructor looks
 * up each id in the given root view and assigns the matching field, throwing if a view is absent
 * or has another type. unbind sets those fields back to null.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class LearningBookUnitFragment_ViewBinding implements Unbinder {
    private LearningBookUnitFragment target;

    @UiThread
    public LearningBookUnitFragment_ViewBinding(LearningBookUnitFragment target, View source) {
        this.target = target;

        target.unitList = Utils.findRequiredViewAsType(source, R.id.unit_list, "field 'unitList'", RecyclerView.class);
        target.noDataRl = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataRl'", RelativeLayout.class);
        target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearningBookUnitFragment target = this.target;
        // unbind works once. The first call drops the target reference, so a second call throws
        // instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.unitList = null;
        target.noDataRl = null;
        target.noDataContent = null;
    }
}
