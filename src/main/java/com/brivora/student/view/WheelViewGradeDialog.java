package com.brivora.student.view;

import android.content.Context;

/**
 * The wheel dialog of WheelViewDialog, titled for picking the grade.
 */
public class WheelViewGradeDialog extends WheelViewDialog {

    public WheelViewGradeDialog(Context context) {
        super(context, "选择年级");
    }
}
