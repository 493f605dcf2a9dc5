/*
 * Binds the secrete_title toolbar to the secreteToolBar field of a SecreteDetailActivity and nulls
 * that field on unbind.
 */
package com.brivora.student.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class SecreteDetailActivity_ViewBinding implements Unbinder {
    private com.brivora.student.activity.myactivity.SecreteDetailActivity target;

    @UiThread
    public SecreteDetailActivity_ViewBinding(com.brivora.student.activity.myactivity.SecreteDetailActivity target) {
        // Searches from the activity window's decor view, so it only succeeds after the layout is
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecreteDetailActivity_ViewBinding(com.brivora.student.activity.myactivity.SecreteDetailActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if the layout has no secrete_title view or that view is not
        // a MyToolBar.
        target.secreteToolBar = Utils.findRequiredViewAsType(source, R.id.secrete_title, "field 'secreteToolBar'", MyToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.brivora.student.activity.myactivity.SecreteDetailActivity target = this.target;
        // Clearing target makes the binding one-shot, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.secreteToolBar = null;
    }
}
