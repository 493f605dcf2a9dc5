/*
 * Draws one dot per adapter page in a centered row and fills the dot at the current index. A
 * page-change listener on the pager updates that index and redraws, and the width is measured from
 * the page count.
 */
package com.brivora.student.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots for a ViewPager: one dot per page, the current page's dot filled.
 */
public class CircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius and the space between neighbouring dots, 3dp and 8dp in pixels: with density 2
     * they are 6 and 16.
     */
    private final float radius;
    private final float gap;
    private ViewPager viewPager;
    private int current;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 8 * density;
    }

    /**
     * Follows the pager's page changes. The dot count is read from the pager's adapter on each
     * draw, so the adapter may be set before or after this call.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Taken from the pager so the right dot is filled before the first page change.
        current = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        // Width depends on the page count, so the view is measured again as well as redrawn.
        requestLayout();
        invalidate();
    }

    private int getCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Math.max keeps zero pages from giving a negative width. With 3 pages, radius 6 and gap
        // 16, the width is 3*12 + 2*16 = 68 pixels plus padding.
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        float total = count * 2 * radius + (count - 1) * gap;
        // x is the first dot's center: with width 100 and total 68, the dots sit at 22, 50 and 78.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.parseColor("#4BA0F5") : Color.parseColor("#D8D8D8"));
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
