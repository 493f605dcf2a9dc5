// Stand-in for ImagePicker (com.lzy.imagepicker.ui): the top bar that its screens share.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A picker screen, built in code, with a dark top bar: 返回, then the title over the free width. */
abstract class PickerActivity extends Activity {

    /** The bar, whose 返回 runs back; more buttons may be added after the title. */
    LinearLayout bar(View.OnClickListener back, TextView title) {
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF303135);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView backButton = barText("返回");
        backButton.setOnClickListener(back);
        bar.addView(backButton);
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(48), 1f));
        return bar;
    }

    TextView barText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(14), 0, dp(14), 0);
        view.setMinHeight(dp(48));
        return view;
    }

    int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
