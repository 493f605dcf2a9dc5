package com.circle.common.view;

import android.content.Context;

/**
 * The loading dialog as used by the exam and login screens, which close it with cancelDialog().
 */
public class LoadingView extends LoadingDialog {

    public LoadingView(Context context) {
        super(context);
    }

    /** Closes the dialog if it is showing. */
    public void cancelDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
