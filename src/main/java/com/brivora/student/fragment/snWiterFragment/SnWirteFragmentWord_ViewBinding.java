/*
 * Connects the word fragment's view fields to views in the inflated layout, and clears them again.
 * The constructor finds each view by id and casts it to the field's type. unbind nulls the fields,
 * and the handler checks for that before it reads edInput.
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

public class SnWirteFragmentWord_ViewBinding implements Unbinder {
    private SnWirteFragmentWord target;

    @UiThread
    public SnWirteFragmentWord_ViewBinding(SnWirteFragmentWord target, View source) {
        this.target = target;

        target.tvQusExplain = Utils.findRequiredViewAsType(source, R.id.claim_basic_two, "field 'tvQusExplain'", TextView.class);
        target.tvQusTitle = Utils.findRequiredViewAsType(source, R.id.topic_basic_two, "field 'tvQusTitle'", TextView.class);
        target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
        // The lookup fails if blackOutNumber is missing or is not an EditText. The quoted text
        // names the field in that error.
        target.edInput = Utils.findRequiredViewAsType(source, R.id.blackOutNumber, "field 'edInput'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SnWirteFragmentWord target = this.target;
        // Unbinding a second time throws, because the target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQusExplain = null;
        target.tvQusTitle = null;
        target.tvAnalysis = null;
        // After this, the fragment's handler sees a null edInput and ignores any pending messages.
        target.edInput = null;
    }
}
