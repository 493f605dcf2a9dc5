package com.brivora.student.view.niceSpinner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner made of a TextView: it shows the selected entry with a drop-down arrow (drawn in
 * code) and, when tapped, lists the entries in a drop-down. Picking one selects it and tells
 * the AdapterView.OnItemSelectedListener (the drop-down's list is the parent).
 * attachDataSource shows the first entry; setSelectedIndex does not call the listener.
 */
public class NiceSpinner extends TextView {

    private final List<String> data = new ArrayList<>();
    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    private final int arrowSpace;
    private AdapterView.OnItemSelectedListener listener;
    private ListPopupWindow popup;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        arrowSpace = (int) (24 * getResources().getDisplayMetrics().density);
        arrowPaint.setColor(Color.parseColor("#999999"));
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setSingleLine(true);
        setClickable(true);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + arrowSpace, getPaddingBottom());
    }

    /** Replaces the entries (copied) and shows the first. */
    public void attachDataSource(List<String> dataSource) {
        data.clear();
        data.addAll(dataSource);
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int position) {
        setText(position >= 0 && position < data.size() ? data.get(position) : "");
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        if (!data.isEmpty()) {
            showDropDown();
        }
        return super.performClick();
    }

    private void showDropDown() {
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setWidth(getWidth());
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, data));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedIndex(position);
                popup.dismiss();
                if (listener != null) {
                    listener.onItemSelected(parent, view, position, id);
                }
            }
        });
        popup.show();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() - getPaddingRight() + arrowSpace / 2f + getScrollX();
        float cy = getHeight() / 2f;
        float s = arrowSpace / 6f;
        arrow.reset();
        arrow.moveTo(cx - s, cy - s / 2);
        arrow.lineTo(cx + s, cy - s / 2);
        arrow.lineTo(cx, cy + s / 2);
        arrow.close();
        canvas.drawPath(arrow, arrowPaint);
    }
}
