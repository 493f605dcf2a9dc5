/*
 * Binds IntellReadFragment's list, empty panel and its text view from the inflated layout, and
 * nulls all three in unbind. Clearing the stored target on the first unbind is what makes a second
 * call detectable.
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

public class IntellReadFragment_ViewBinding implements Unbinder {
    private IntellReadFragment target;

    @UiThread
    public IntellReadFragment_ViewBinding(IntellReadFragment target, View source) {
        this.target = target;

        target.xvReadList = Utils.findRequiredViewAsType(source, R.id.xv_read_list, "field 'xvReadList'", XRecyclerView.class);
        // The panel with id R.id.no_data is stored in the field noDataLayout; the description
        // string carries the field name for the error text.
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLayout'", RelativeLayout.class);
        target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntellReadFragment target = this.target;
        // A null target means unbind already ran, so it throws instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xvReadList = null;
        target.noDataLayout = null;
        target.noDataContent = null;
    }
}
