/*
 * Binds IncreaseProFragment's rvTest from the inflated layout and nulls it in unbind, clearing the
 * target so a second unbind can be detected.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class IncreaseProFragment_ViewBinding implements Unbinder {
    private IncreaseProFragment target;

    @UiThread
    public IncreaseProFragment_ViewBinding(IncreaseProFragment target, View source) {
        this.target = target;

        // Throws if R.id.rv_test is missing or is not a RecyclerView.
        target.rvTest = Utils.findRequiredViewAsType(source, R.id.rv_test, "field 'rvTest'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncreaseProFragment target = this.target;
        // A null target means the bindings were already cleared, so the call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTest = null;
    }
}
