/*
 * Builds its whole content in code: a vertical white panel holding a title, a full-width wheel
 * 180dp high, and a confirm text whose only action is to dismiss the dialog. The one-argument
 * constructor uses a fixed title, and subclasses pass their own through the protected constructor.
 * Nothing here reads the wheel's pick; callers work with the public wheelView field directly.
 */
package com.brivora.student.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

/**
 * A dialog holding one wheel of choices under a title, with a "确定" button that closes it. The
 * caller fills wheelView (adapter, current item, listener) after show(); the wheel's
 * OnItemSelectedListener reports each pick.
 */
public class WheelViewDialog extends Dialog {

    /**
     * Created in the constructor, so it is non-null as soon as the dialog exists.
     */
    public WheelView wheelView;

    public WheelViewDialog(Context context) {
        this(context, "选择性别");
    }

    protected WheelViewDialog(Context context, String title) {
        super(context);
        // Must come before setContentView below; Android throws if a window feature is requested
        // after the content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        wheelView = new WheelView(context);
        // The fixed height gives the wheel room for its visible items, since the panel itself
        // wraps its content.
        root.addView(wheelView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(180)));

        TextView okView = new TextView(context);
        okView.setText("确定");
        okView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        okView.setTextColor(Color.parseColor("#4BA0F5"));
        okView.setGravity(Gravity.CENTER);
        // Top padding only, half of 16dp, to set the button apart from the wheel.
        okView.setPadding(0, pad / 2, 0, 0);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(okView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates: at density 2, dp(16) is 32 px, and at density 1.5,
        // dp(16) is 24 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
