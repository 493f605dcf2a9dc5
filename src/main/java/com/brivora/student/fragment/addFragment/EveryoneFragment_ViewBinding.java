/*
 * Connects EveryoneFragment to its inflated view: the constructor looks up everyone_text in source
 * and assigns it to the fragment's field, and unbind releases it again.
 */
package com.brivora.student.fragment.addFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class EveryoneFragment_ViewBinding implements Unbinder {
    private EveryoneFragment target;

    @UiThread
    public EveryoneFragment_ViewBinding(EveryoneFragment target, View source) {
        this.target = target;

        target.everyoneText = Utils.findRequiredViewAsType(source, R.id.everyone_text,
          "field 'everyoneText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EveryoneFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.everyoneText = null;
    }
}
