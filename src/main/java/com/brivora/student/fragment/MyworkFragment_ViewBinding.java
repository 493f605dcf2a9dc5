/*
 * Binds MyworkFragment's list, empty panel and empty-panel text by id from the given root view,
 * throwing if one is missing or has another type. unbind sets those three fields back to null.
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

public class MyworkFragment_ViewBinding implements Unbinder {
    private MyworkFragment target;

    @UiThread
    public MyworkFragment_ViewBinding(MyworkFragment target, View source) {
        this.target = target;

        target.myHomeWorkList = Utils.findRequiredViewAsType(source, R.id.my_home_work_list, "field 'myHomeWorkList'", XRecyclerView.class);
        target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyworkFragment target = this.target;
        // A second unbind throws, because the first call already dropped the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myHomeWorkList = null;
        target.noDataContent = null;
        target.noData = null;
    }
}
