/*
 * Builds the dialog's view in code: a vertical, centred LinearLayout on a rounded translucent
 * black background, holding a ProgressBar above a hidden TextView. The window's own background is
 * made transparent, so only the rounded box shows. setMsg shows or hides the text.
 */
package com.circle.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small loading dialog: a spinner with an optional message under it, built in code.
 */
public class LoadingDialog extends Dialog {

    private final TextView mTvMsg;

    public LoadingDialog(Context context) {
        super(context);
        // A window feature must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(context, 20);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        layout.setMinimumWidth(dp(context, 120));
        GradientDrawable background = new GradientDrawable();
        // This is black with alpha 0xCC (204 of 255), so the content behind shows through
        // slightly.
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(context, 8));
        layout.setBackground(background);

        layout.addView(new ProgressBar(context));

        mTvMsg = new TextView(context);
        mTvMsg.setTextColor(Color.WHITE);
        mTvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvMsg.setPadding(0, dp(context, 10), 0, 0);
        // The text stays hidden until setMsg is given non-empty text.
        mTvMsg.setVisibility(View.GONE);
        layout.addView(mTvMsg);

        setContentView(layout);
        // A touch outside the box does not close the dialog.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // Without this, the default dialog frame would show around the rounded corners.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Sets the text under the spinner; an empty text hides it. */
    public void setMsg(String msg) {
        mTvMsg.setText(msg);
        mTvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }

    static int dp(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 20 dp at density 1.5
        // gives 30.5, which becomes 30.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
