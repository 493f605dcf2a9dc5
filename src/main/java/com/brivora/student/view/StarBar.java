/*
 * Draws five stars in a row, each first in the empty paint and then again in the full paint,
 * clipped to the filled fraction of that star. setStarMark clamps and rounds the mark, then asks
 * for a redraw. onMeasure asks for 18dp stars with 4dp gaps, while onDraw fits the star size to
 * the space actually given and centres the row. makeStar rebuilds the one shared starPath for each
 * star, so each star is drawn right after it is built.
 */
package com.brivora.student.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a mark out of five as a row of stars, drawn in code. A whole mark fills whole stars;
 * with setIntegerMark(false) (the default) a fraction fills part of the next star.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float defaultStarSize;
    private final float spacing;
    /**
     * Already clamped and rounded by setStarMark; onDraw turns it into a fill fraction per star.
     */
    private float starMark;
    /**
     * Read only inside setStarMark, so changing it does not re-round a mark that is already set.
     */
    private boolean integerMark;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        defaultStarSize = 18 * density;
        spacing = 4 * density;
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        fullPaint.setColor(Color.parseColor("#FFB400"));
    }

    /**
     * true rounds every later mark up to a whole star; false keeps one decimal.
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    /**
     * Sets the mark, kept within 0 to 5.
     */
    public void setStarMark(float mark) {
        // Out-of-range input is pulled to the ends: -2 gives 0 and 7 gives 5.
        float m = Math.max(0, Math.min(STAR_COUNT, mark));
        if (integerMark) {
            // Any fraction rounds up to a whole star: 3.2 gives 4, while 0 stays 0.
            m = (float) Math.ceil(m);
        } else {
            // Rounds to one decimal: 3.46 gives Math.round(34.6) = 35, then 3.5.
            m = Math.round(m * 10) / 10f;
        }
        starMark = m;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (STAR_COUNT * defaultStarSize + (STAR_COUNT - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) defaultStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Takes the smaller of the inner height and the per-star width left after the gaps. With
        // 120 px wide, 20 px high and 4 px spacing, that is min(20, (120 - 16) / 5 = 20.8) = 20.
        float size = Math.min(innerHeight, (innerWidth - (STAR_COUNT - 1) * spacing) / STAR_COUNT);
        // Padding or gaps can use up all the space; drawing then stops rather than using a zero or
        // negative size.
        if (size <= 0) {
            return;
        }
        float rowWidth = STAR_COUNT * size + (STAR_COUNT - 1) * spacing;
        float left = getPaddingLeft() + (innerWidth - rowWidth) / 2;
        float top = getPaddingTop() + (innerHeight - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float x = left + i * (size + spacing);
            makeStar(x, top, size);
            canvas.drawPath(starPath, emptyPaint);
            // For starMark 3.5, stars 0 to 2 get 1, star 3 gets 0.5, and star 4 is clamped from
            // -0.5 to 0.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                // save/restore keeps the clip to this star only, so later stars are not cut off.
                canvas.save();
                canvas.clipRect(x, top, x + size * fill, top + size);
                canvas.drawPath(starPath, fullPaint);
                canvas.restore();
            }
        }
    }

    /** Puts a five-pointed star filling the square at (x, y) with side size into starPath. */
    private void makeStar(float x, float y, float size) {
        starPath.reset();
        float cx = x + size / 2;
        // The top point sits a full outer radius above the centre, but the lowest points sit only
        // about 0.81 of it below. Moving the centre down by 0.05 of size (0.1 of outer) gives
        // about 0.9 above and 0.91 below.
        float cy = y + size / 2 + size * 0.05f;
        float outer = size / 2;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points, 36 degrees apart, starting at the top and alternating between the outer
            // and inner radius.
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float r = i % 2 == 0 ? outer : inner;
            float px = cx - (float) (r * Math.cos(angle));
            // Subtracting the sine puts angle 90 degrees above the centre, because canvas y grows
            // downward.
            float py = cy - (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(px, py);
            } else {
                starPath.lineTo(px, py);
            }
        }
        starPath.close();
    }
}
