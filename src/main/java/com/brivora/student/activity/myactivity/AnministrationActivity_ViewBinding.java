/*
 * Binds AnministrationActivity's five views for ButterKnife by looking each one up in the source
 * view and assigning it to the matching activity field. unbind nulls them again and may run only
 * once.
 */
package com.brivora.student.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.view.newSpinner.MaterialSpinner;

public class AnministrationActivity_ViewBinding implements Unbinder {
    private AnministrationActivity target;

    @UiThread
    public AnministrationActivity_ViewBinding(AnministrationActivity target) {
        // The decor view is the root, so any view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnministrationActivity_ViewBinding(AnministrationActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, and the message
        // names the field.
        target.administrationTobar = Utils.findRequiredViewAsType(source, R.id.administration_tobar, "field 'administrationTobar'", MyToolBar.class);
        target.jiaocaiSpinner = Utils.findRequiredViewAsType(source, R.id.jiaocai_spinner, "field 'jiaocaiSpinner'", MaterialSpinner.class);
        target.nianjiSpinner = Utils.findRequiredViewAsType(source, R.id.nianji_spinner, "field 'nianjiSpinner'", MaterialSpinner.class);
        target.reAdministration = Utils.findRequiredViewAsType(source, R.id.re_administration, "field 'reAdministration'", RecyclerView.class);
        target.insertButton = Utils.findRequiredViewAsType(source, R.id.insert_button, "field 'insertButton'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AnministrationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No listeners are attached here, so only fields are cleared. The insert button's listener
        // is set by the activity itself.
        target.administrationTobar = null;
        target.jiaocaiSpinner = null;
        target.nianjiSpinner = null;
        target.reAdministration = null;
        target.insertButton = null;
    }
}
