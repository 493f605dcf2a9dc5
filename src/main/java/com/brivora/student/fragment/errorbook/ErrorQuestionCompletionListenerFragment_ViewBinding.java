/*
 * Attaches the four view fields of ErrorQuestionCompletionListenerFragment to its inflated layout
 * and clears them again in unbind.
 */
package com.brivora.student.fragment.errorbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class ErrorQuestionCompletionListenerFragment_ViewBinding implements Unbinder {
    private ErrorQuestionCompletionListenerFragment target;

    @UiThread
    public ErrorQuestionCompletionListenerFragment_ViewBinding(ErrorQuestionCompletionListenerFragment target, View source) {
        this.target = target;

        // Each id must exist in source with a matching widget type, otherwise the lookup throws
        // naming the quoted field; edInput must resolve to an EditText, the other three to
        // TextViews.
        target.tvQusExplain = Utils.findRequiredViewAsType(source, R.id.claim_basic_two, "field 'tvQusExplain'", TextView.class);
        target.tvQusTitle = Utils.findRequiredViewAsType(source, R.id.topic_basic_two, "field 'tvQusTitle'", TextView.class);
        target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
        target.edInput = Utils.findRequiredViewAsType(source, R.id.fill_basic_two, "field 'edInput'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorQuestionCompletionListenerFragment target = this.target;
        // The target is cleared before the fields, so a second unbind call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment holds no references to the released views.
        target.tvQusExplain = null;
        target.tvQusTitle = null;
        target.tvAnalysis = null;
        target.edInput = null;
    }
}
