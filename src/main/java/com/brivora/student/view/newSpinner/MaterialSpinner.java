/*
 * Shows the selected item as plain text and draws a downward triangle in a band of extra right
 * padding reserved in the constructor. A tap opens a fresh ListPopupWindow over the same items
 * list. A pick in it sets the text, closes the popup and then goes through onItemPicked, which
 * subclasses can override to report picks their own way. The items list is shared by the shown
 * text, the popup's adapter and the lookup of the picked item.
 */
package com.brivora.student.view.newSpinner;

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
 * A spinner made of a TextView: it shows the selected item with a drop-down arrow (drawn in
 * code) and, when tapped, lists all items in a drop-down. Picking one selects it and tells the
 * OnItemSelectedListener. setItems shows the first item; setSelectedIndex does not call the
 * listener.
 */
public class MaterialSpinner extends TextView {

    public interface OnItemSelectedListener {
        void onItemSelected(MaterialSpinner view, int position, long id, Object item);
    }

    private final List<String> items = new ArrayList<>();
    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    private final int arrowSpace;
    private OnItemSelectedListener listener;
    private ListPopupWindow popup;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Width of the arrow band in pixels: 24 dp times the screen density, e.g. 48 px at density
        // 2, truncated. It sizes both the extra padding and the triangle.
        arrowSpace = (int) (24 * getResources().getDisplayMetrics().density);
        arrowPaint.setColor(Color.parseColor("#999999"));
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setSingleLine(true);
        setClickable(true);
        // The extra right padding keeps the text from running under the arrow, and onDraw centres
        // the arrow inside that band.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + arrowSpace, getPaddingBottom());
    }

    /** Replaces the items and selects the first. */
    public void setItems(List<String> newItems) {
        items.clear();
        // The entries are copied into this view's own list, so later changes to the caller's list
        // do not show here.
        items.addAll(newItems);
        // With an empty list, index 0 is out of range and the text is cleared.
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int index) {
        // Any out-of-range index, including -1, clears the text instead of throwing.
        setText(index >= 0 && index < items.size() ? items.get(index) : "");
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // With no items nothing opens, but the ordinary click handling below still runs.
        if (!items.isEmpty()) {
            showDropDown();
        }
        return super.performClick();
    }

    private void showDropDown() {
        // A new popup is built on each tap, and the field keeps it so the item click handler can
        // dismiss it.
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setWidth(getWidth());
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The text is updated before the popup closes and before the listener runs, so the
                // listener already sees the new selection.
                setSelectedIndex(position);
                popup.dismiss();
                onItemPicked(parent, view, position, id);
            }
        });
        popup.show();
    }

    /** Tells the listener of a pick from the drop-down; a subclass may have its own kind. */
    protected void onItemPicked(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            listener.onItemSelected(this, position, id, items.get(position));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is the centre of the band just left of the original right padding, e.g. width 300,
        // original padding 0, band 48: 300 - 48 + 24 = 276. Adding the scroll offset keeps the
        // arrow fixed when the text scrolls.
        float cx = getWidth() - getPaddingRight() + arrowSpace / 2f + getScrollX();
        float cy = getHeight() / 2f;
        // The side unit s is a sixth of the band, e.g. 8 px for 48, so the triangle is 16 px wide
        // and 8 px tall with its point down.
        float s = arrowSpace / 6f;
        // The path is a reused field, so it is cleared before each redraw.
        arrow.reset();
        arrow.moveTo(cx - s, cy - s / 2);
        arrow.lineTo(cx + s, cy - s / 2);
        arrow.lineTo(cx, cy + s / 2);
        arrow.close();
        canvas.drawPath(arrow, arrowPaint);
    }
}
