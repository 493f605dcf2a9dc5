/*
 * Drives a countdown label. On each tick the view is disabled and shows the whole seconds left;
 * when time runs out it is re-enabled and shows a retry text.
 */
package com.brivora.student.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountTime extends CountDownTimer {

    private TextView textView;

    public CountTime(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division truncates, so 59999 ms shows as 59s.
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("重新获取");
    }
}
