/*
 * Draws a rounded track over the whole padded area, then draws the same rectangle again with its
 * top moved down by the share of height that is not filled, so the fill grows up from the bottom
 * edge. setProgress clamps the value and asks for a redraw.
 */
package com.brivora.student.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An upright progress bar, drawn in code, that fills from the bottom. Progress runs from 0 to
 * 100.
 */
public class VerticalProgressBar extends View {

    private static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public VerticalProgressBar(Context context) {
        this(context, null);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        fillPaint.setColor(Color.parseColor("#4BA0F5"));
    }

    /**
     * Sets the filled part, kept within 0 to 100.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // A corner radius of half the width makes both ends fully round when the bar is taller
        // than it is wide.
        float corner = (right - left) / 2;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, corner, corner, trackPaint);
        // At 0, no fill is drawn at all, so there is no sliver of fill.
        if (progress > 0) {
            // With top 0, bottom 200 and progress 25, the new top is 200 - 200 * 25 / 100 = 150,
            // so the bottom quarter is filled.
            rect.top = bottom - (bottom - top) * progress / MAX;
            canvas.drawRoundRect(rect, corner, corner, fillPaint);
        }
    }
}
