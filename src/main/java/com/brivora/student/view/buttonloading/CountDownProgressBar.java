package com.brivora.student.view.buttonloading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round countdown: a ring, drawn in code over the view's background, fills as the time runs
 * out. setDuration starts it; the listener hears the seconds left (as "5s") each time they
 * change, and onFinish when the time is up. It can be paused, resumed, restarted and stopped.
 */
public class CountDownProgressBar extends View {

    public interface OnFinishListener {
        void onFinish();

        /** Seconds left, rounded up, as text such as "5s". */
        void onTime(String time);
    }

    private static final long TICK_MS = 50;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private final int defaultSize;
    private OnFinishListener listener;
    private int duration;
    /** Time counted before the current run, in ms. */
    private long elapsed;
    /** Uptime when the current run began; used only while running. */
    private long runStart;
    private boolean running;
    private boolean paused;
    private int lastSeconds = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long done = elapsedNow();
            if (done >= duration) {
                running = false;
                elapsed = duration;
                invalidate();
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            int seconds = (int) ((duration - done + 999) / 1000);
            if (seconds != lastSeconds) {
                lastSeconds = seconds;
                if (listener != null) {
                    listener.onTime(seconds + "s");
                }
            }
            invalidate();
            handler.postDelayed(this, TICK_MS);
        }
    };

    public CountDownProgressBar(Context context) {
        this(context, null);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        defaultSize = (int) (48 * density);
        float stroke = 3 * density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#DDDDDD"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(Color.parseColor("#4BA0F5"));
    }

    /**
     * Sets the length in milliseconds and the listener, and starts counting down from the full
     * length at once.
     */
    public void setDuration(int duration, OnFinishListener listener) {
        this.duration = duration;
        this.listener = listener;
        start();
    }

    /** Starts again from the full length set last. */
    public void start() {
        handler.removeCallbacks(tick);
        elapsed = 0;
        lastSeconds = -1;
        paused = false;
        running = true;
        runStart = SystemClock.uptimeMillis();
        tick.run();
    }

    /** Holds a running countdown where it is. */
    public void pause() {
        if (!running) {
            return;
        }
        elapsed = elapsedNow();
        running = false;
        paused = true;
        handler.removeCallbacks(tick);
        invalidate();
    }

    /** Goes on from where pause() held it. */
    public void resume() {
        if (!paused) {
            return;
        }
        paused = false;
        running = true;
        runStart = SystemClock.uptimeMillis();
        handler.post(tick);
    }

    /** Ends the countdown without calling the listener and empties the ring. */
    public void stop() {
        handler.removeCallbacks(tick);
        running = false;
        paused = false;
        elapsed = 0;
        invalidate();
    }

    /** True while paused (and not stopped since). */
    public boolean getPausedStatus() {
        return paused;
    }

    private long elapsedNow() {
        return running ? elapsed + SystemClock.uptimeMillis() - runStart : elapsed;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        ringRect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawOval(ringRect, trackPaint);
        if (duration > 0) {
            float sweep = 360f * Math.min(duration, elapsedNow()) / duration;
            canvas.drawArc(ringRect, -90, sweep, false, ringPaint);
        }
    }
}
