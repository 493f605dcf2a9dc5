package com.brivora.student.view.lryc;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows lyric rows centred, one under another (long rows wrap), with the playing row
 * highlighted in the middle of the view. seekTo(ms, ...) moves the highlight to the row playing
 * at that time and scrolls to it. Dragging scrolls the rows by hand; on release the row nearest
 * the middle becomes the playing row and the listener gets its time.
 */
public class LrcView extends View {

    public interface OnSeekChangeListener {
        /** The time (ms) of the row the user dragged to. */
        void onProgressChanged(int progress);
    }

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int normalColor = Color.parseColor("#666666");
    private final int currentColor = Color.parseColor("#4BA0F5");
    private final float rowGap;
    private final int touchSlop;
    private List<LrcRow> rows = new ArrayList<>();
    private StaticLayout[] layouts;
    private float[] rowTops;
    private int layoutWidth;
    private int currentRow = -1;
    /** Content position (px) shown at the middle of the view. */
    private float scrollPos;
    private ValueAnimator scrollAnimator;
    private OnSeekChangeListener seekChangeListener;
    private boolean dragging;
    private boolean moved;
    private float lastY;
    private float downY;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        rowGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.seekChangeListener = listener;
    }

    /** Shows these rows (already sorted by time) from the top, with no row playing yet. */
    public void setLrcRows(List<LrcRow> lrcRows) {
        rows = new ArrayList<>(lrcRows);
        layouts = null;
        currentRow = -1;
        stopScroll();
        ensureLayouts();
        scrollPos = rowCenter(0);
        invalidate();
    }

    /** Goes back to the top with no row playing; the rows stay. */
    public void reset() {
        currentRow = -1;
        stopScroll();
        scrollPos = rowCenter(0);
        invalidate();
    }

    /**
     * Makes the row playing at progress (ms) the current one and scrolls to it: at once when
     * fromUser is true, smoothly otherwise. While the user drags, only the highlight moves.
     */
    public void seekTo(int progress, boolean fromUser) {
        if (rows.isEmpty()) {
            return;
        }
        int row = -1;
        for (int i = 0; i < rows.size() && rows.get(i).getTime() <= progress; i++) {
            row = i;
        }
        if (row == currentRow && !fromUser) {
            return;
        }
        currentRow = row;
        if (!dragging) {
            scrollToRow(Math.max(row, 0), !fromUser);
        }
        invalidate();
    }

    private void scrollToRow(int row, boolean smooth) {
        stopScroll();
        float target = rowCenter(row);
        if (!smooth || layouts == null) {
            scrollPos = target;
            invalidate();
            return;
        }
        scrollAnimator = ValueAnimator.ofFloat(scrollPos, target);
        scrollAnimator.setDuration(300);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollPos = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        scrollAnimator.start();
    }

    private void stopScroll() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }
    }

    /** Builds one wrapped layout per row for the current width; does nothing before layout. */
    @SuppressWarnings("deprecation")
    private void ensureLayouts() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || (layouts != null && layoutWidth == width)) {
            return;
        }
        layoutWidth = width;
        layouts = new StaticLayout[rows.size()];
        rowTops = new float[rows.size()];
        float top = 0;
        for (int i = 0; i < rows.size(); i++) {
            layouts[i] = new StaticLayout(rows.get(i).getContent(), textPaint, width,
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            rowTops[i] = top;
            top += layouts[i].getHeight() + rowGap;
        }
    }

    private float rowCenter(int row) {
        if (layouts == null || row >= layouts.length) {
            return 0;
        }
        return rowTops[row] + layouts[row].getHeight() / 2f;
    }

    /** The row whose middle is nearest the given content position. */
    private int rowAt(float pos) {
        int best = 0;
        for (int i = 1; i < layouts.length; i++) {
            if (Math.abs(rowCenter(i) - pos) < Math.abs(rowCenter(best) - pos)) {
                best = i;
            }
        }
        return best;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        stopScroll();
        ensureLayouts();
        scrollPos = rowCenter(Math.max(currentRow, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ensureLayouts();
        if (rows.isEmpty() || layouts == null) {
            textPaint.setColor(normalColor);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("暂无歌词", getWidth() / 2f, getHeight() / 2f, textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        float offset = getHeight() / 2f - scrollPos;
        for (int i = 0; i < layouts.length; i++) {
            float top = rowTops[i] + offset;
            if (top > getHeight() || top + layouts[i].getHeight() < 0) {
                continue;
            }
            textPaint.setColor(i == currentRow ? currentColor : normalColor);
            canvas.save();
            canvas.translate(getPaddingLeft(), top);
            layouts[i].draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layouts == null || layouts.length == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScroll();
                dragging = true;
                moved = false;
                downY = event.getY();
                lastY = downY;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                if (moved) {
                    float last = rowCenter(layouts.length - 1);
                    scrollPos = Math.max(0, Math.min(last, scrollPos - (event.getY() - lastY)));
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (moved) {
                    int row = rowAt(scrollPos);
                    currentRow = row;
                    scrollToRow(row, true);
                    if (seekChangeListener != null) {
                        seekChangeListener.onProgressChanged(rows.get(row).getTime());
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
