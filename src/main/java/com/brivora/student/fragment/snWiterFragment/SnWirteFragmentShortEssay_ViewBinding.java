/*
 * Binds the four views of SnWirteFragmentShortEssay by id into its fields and nulls them again on
 * unbind.
 */
package com.brivora.student.fragment.snWiterFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class SnWirteFragmentShortEssay_ViewBinding implements Unbinder {
    private SnWirteFragmentShortEssay target;

    @UiThread
    public SnWirteFragmentShortEssay_ViewBinding(SnWirteFragmentShortEssay target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field when the id is absent from
        // the layout or the view has a different type.
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.claim_hear_three, "field 'tvExplain'", TextView.class);
        target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.topic_hear_three, "field 'tvTitle'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SnWirteFragmentShortEssay target = this.target;
        // The target reference is cleared before the fields, so a second unbind throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExplain = null;
        target.tvAnalysis = null;
        target.tvTitle = null;
        target.etInput = null;
    }
}
