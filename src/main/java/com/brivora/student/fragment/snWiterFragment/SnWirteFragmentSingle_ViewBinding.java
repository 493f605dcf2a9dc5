/*
 * Binds the five views of SnWirteFragmentSingle, including the placeholder radio button and the
 * group, by id into its fields, and nulls them again on unbind.
 */
package com.brivora.student.fragment.snWiterFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class SnWirteFragmentSingle_ViewBinding implements Unbinder {
    private SnWirteFragmentSingle target;

    @UiThread
    public SnWirteFragmentSingle_ViewBinding(SnWirteFragmentSingle target, View source) {
        this.target = target;
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.claim_one, "field 'tvExplain'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.topic_one, "field 'tvTitle'", TextView.class);
        target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
        // The lookup is required, so the layout must contain radiobutton1 even though initData
        // hides it right away.
        target.rbOne = Utils.findRequiredViewAsType(source, R.id.radiobutton1, "field 'rbOne'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SnWirteFragmentSingle target = this.target;
        // The target is cleared before the fields, so calling unbind twice throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExplain = null;
        target.tvTitle = null;
        target.tvAnalysis = null;
        target.rbOne = null;
        target.radioGroup = null;
    }
}
