/*
 * Keeps one recording flag and draws from it, with both the ring colour and the inner mark
 * following the state. A tap reaches performClick because the view is made clickable; performClick
 * flips the flag, redraws, tells the listener, and then lets the normal click handling run.
 * onMeasure asks for a 48dp square unless the parent sets the size.
 */
package com.brivora.student.view.buttonloading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round record button, drawn in code. Each tap switches between recording and idle and tells
 * the listener (onRecordStart / onRecordStop) before any click listener set on the view runs.
 * reset() goes back to idle without telling the listener.
 */
public class RecordButton extends View {

    public interface OnRecordStateChangedListener {
        void onRecordStart();

        void onRecordStop();
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int defaultSize;
    private OnRecordStateChangedListener listener;
    /**
     * Changed only by performClick and reset; onDraw and isRecord read it.
     */
    private boolean recording;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        defaultSize = (int) (48 * density);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        markPaint.setColor(Color.parseColor("#F25C5C"));
        // Without this, a plain View ignores taps and performClick would never run.
        setClickable(true);
    }

    public void setOnRecordStateChangedListener(OnRecordStateChangedListener listener) {
        this.listener = listener;
    }

    public boolean isRecord() {
        return recording;
    }

    public void reset() {
        recording = false;
        invalidate();
    }

    @Override
    public boolean performClick() {
        // The state changes before the listener runs, so a listener may call reset() at once.
        recording = !recording;
        invalidate();
        if (listener != null) {
            if (recording) {
                listener.onRecordStart();
            } else {
                listener.onRecordStop();
            }
        }
        // Runs any OnClickListener and the accessibility event, and returns whether a listener
        // handled the click.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringPaint.getStrokeWidth() / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Taking off half the stroke keeps the ring inside the view: 48 px with a 3 px stroke
        // gives r = 24 - 1.5 = 22.5.
        float r = Math.min(getWidth(), getHeight()) / 2f - half;
        // Set on every draw because the same paint serves both states.
        ringPaint.setColor(recording ? Color.parseColor("#F25C5C") : Color.parseColor("#DDDDDD"));
        canvas.drawCircle(cx, cy, r, ringPaint);
        if (recording) {
            float s = r * 0.4f;
            // Recording shows a rounded square 0.8 r wide with corners of a quarter of its
            // half-side.
            canvas.drawRoundRect(cx - s, cy - s, cx + s, cy + s, s / 4, s / 4, markPaint);
        } else {
            // Idle shows a filled dot half the ring radius.
            canvas.drawCircle(cx, cy, r * 0.5f, markPaint);
        }
    }
}
