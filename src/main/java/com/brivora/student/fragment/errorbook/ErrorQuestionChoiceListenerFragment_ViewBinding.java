/*
 * Attaches ErrorQuestionChoiceListenerFragment's view fields to its inflated layout and detaches
 * them again. The constructor resolves each of the eight ids in source and casts it to the field's
 * widget type; unbind nulls the same eight fields.
 */
package com.brivora.student.fragment.errorbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class ErrorQuestionChoiceListenerFragment_ViewBinding implements Unbinder {
    private ErrorQuestionChoiceListenerFragment target;

    @UiThread
    public ErrorQuestionChoiceListenerFragment_ViewBinding(ErrorQuestionChoiceListenerFragment target, View source) {
        // The target is kept so that unbind can clear the same fragment's fields later.
        this.target = target;

        // claimOne is bound first here, although the fragment declares its field last.
        target.claimOne = Utils.findRequiredViewAsType(source, R.id.claim_one, "field 'claimOne'", TextView.class);
        // Each lookup throws if the id is missing from source or the view has another type, with
        // the quoted field name in the message, so the layout must contain every id listed here.
        target.topicOne = Utils.findRequiredViewAsType(source, R.id.topic_one, "field 'topicOne'", TextView.class);
        target.radiobutton1 = Utils.findRequiredViewAsType(source, R.id.radiobutton1, "field 'radiobutton1'", RadioButton.class);
        target.radiobutton2 = Utils.findRequiredViewAsType(source, R.id.radiobutton2, "field 'radiobutton2'", RadioButton.class);
        target.radiobutton3 = Utils.findRequiredViewAsType(source, R.id.radiobutton3, "field 'radiobutton3'", RadioButton.class);
        target.radiobutton4 = Utils.findRequiredViewAsType(source, R.id.radiobutton4, "field 'radiobutton4'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorQuestionChoiceListenerFragment target = this.target;
        // A repeated unbind throws here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment no longer references this view hierarchy.
        target.claimOne = null;
        target.topicOne = null;
        target.radiobutton1 = null;
        target.radiobutton2 = null;
        target.radiobutton3 = null;
        target.radiobutton4 = null;
        target.radioGroup = null;
        target.tvAnalysis = null;
    }
}
