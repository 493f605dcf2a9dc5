/*
 * Builds its children in code: a vertical layout with a rounded border holds the EditText and,
 * under it at the end edge, the counter. A text watcher refreshes the counter after every change,
 * including changes made by setContentText.
 */
package com.brivora.student.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bordered multi-line text box with a counter below it showing "typed/limit". Input stops at
 * 100 characters.
 */
public class LinesEditView extends LinearLayout {

    private static final int MAX_COUNT = 100;

    private final EditText editText;
    private final TextView countView;

    public LinesEditView(Context context) {
        this(context, null);
    }

    public LinesEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 8dp in pixels, reused for the stroke (pad/8, at least 1px) and the corner radius
        // (pad/2). With density 2 that gives pad 16, stroke 2 and corner 8.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(Math.max(1, pad / 8), Color.parseColor("#DDDDDD"));
        border.setCornerRadius(pad / 2f);
        setBackground(border);

        editText = new EditText(context);
        // Dropping the EditText's own background leaves the drawn border as the only frame.
        editText.setBackground(null);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(4);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setHint("请输入内容");
        // The filter also cuts text passed to setText, not only typed text.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        countView = new TextView(context);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        countView.setTextColor(Color.parseColor("#999999"));
        LayoutParams countParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countParams.gravity = Gravity.END;
        addView(countView, countParams);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        // Run once so the counter reads 0/100 before any typing.
        updateCount();
    }

    private void updateCount() {
        // Counts the EditText's length in chars, the same unit the length filter limits.
        countView.setText(editText.length() + "/" + MAX_COUNT);
    }

    public String getContentText() {
        return editText.getText().toString();
    }

    /**
     * Replaces the text; null clears it. Text past the limit is cut off.
     */
    public void setContentText(String text) {
        editText.setText(text);
        // Uses the length after filtering, so the cursor lands at the end even when the text was
        // cut.
        editText.setSelection(editText.length());
    }
}
