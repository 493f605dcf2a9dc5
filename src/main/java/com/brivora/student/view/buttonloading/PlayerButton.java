package com.brivora.student.view.buttonloading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round play/pause button, drawn in code, with a ring showing progress out of max (in ms).
 * play() switches between playing and paused and tells the listener. While playing, the
 * progress moves on with the clock; when it reaches max the button stops, empties and calls
 * onFinish. setProgress sets the progress directly. The button does nothing on its own when
 * tapped: callers call play() from their click handler.
 */
public class PlayerButton extends View {

    public interface PlayStateChangeListener {
        void onPlay();

        void onPause();

        void onFinish();
    }

    /** State for paused or stopped. */
    private static final int STATE_PAUSE = 0;
    /** State for playing. */
    private static final int STATE_PLAY = 1;

    private static final long TICK_MS = 50;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path path = new Path();
    private final int defaultSize;
    private PlayStateChangeListener listener;
    private int state = STATE_PAUSE;
    private int max;
    private int progress;
    private long lastTick;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (max <= 0) {
                // Nothing to count against; setMax starts the clock again.
                return;
            }
            long now = SystemClock.uptimeMillis();
            progress += (int) (now - lastTick);
            lastTick = now;
            if (progress >= max) {
                stopTicking();
                state = STATE_PAUSE;
                progress = 0;
                invalidate();
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            invalidate();
            handler.postDelayed(this, TICK_MS);
        }
    };

    public PlayerButton(Context context) {
        this(context, null);
    }

    public PlayerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        defaultSize = (int) (48 * density);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setColor(Color.parseColor("#DDDDDD"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(Color.parseColor("#4BA0F5"));
        iconPaint.setColor(Color.parseColor("#4BA0F5"));
    }

    public void setPlayStateChangeListener(PlayStateChangeListener listener) {
        this.listener = listener;
    }

    public void setMax(int max) {
        this.max = max;
        if (state == STATE_PLAY) {
            startTicking();
        }
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Sets STATE_PLAY (1) or STATE_PAUSE (0) without telling the listener; the progress runs
     * only in STATE_PLAY.
     */
    public void setState(int state) {
        this.state = state;
        if (state == STATE_PLAY) {
            startTicking();
        } else {
            stopTicking();
        }
        invalidate();
    }

    public boolean isPlay() {
        return state == STATE_PLAY;
    }

    /**
     * Paused: starts playing and calls onPlay. Playing: pauses and calls onPause. The progress
     * is kept across a pause.
     */
    public void play() {
        if (state == STATE_PLAY) {
            setState(STATE_PAUSE);
            if (listener != null) {
                listener.onPause();
            }
        } else {
            setState(STATE_PLAY);
            if (listener != null) {
                listener.onPlay();
            }
        }
    }

    /** Stops without telling the listener and empties the ring. */
    public void cancel() {
        stopTicking();
        state = STATE_PAUSE;
        progress = 0;
        invalidate();
    }

    /** Same as cancel(). */
    public void reset() {
        cancel();
    }

    private void startTicking() {
        handler.removeCallbacks(tick);
        lastTick = SystemClock.uptimeMillis();
        handler.postDelayed(tick, TICK_MS);
    }

    private void stopTicking() {
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = size / 2 - half;
        rect.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawOval(rect, trackPaint);
        if (max > 0 && progress > 0) {
            canvas.drawArc(rect, -90, 360f * Math.min(progress, max) / max, false, ringPaint);
        }
        float icon = r * 0.45f;
        if (state == STATE_PLAY) {
            float bar = icon * 0.35f;
            canvas.drawRect(cx - icon * 0.7f, cy - icon, cx - icon * 0.7f + bar, cy + icon, iconPaint);
            canvas.drawRect(cx + icon * 0.7f - bar, cy - icon, cx + icon * 0.7f, cy + icon, iconPaint);
        } else {
            path.reset();
            path.moveTo(cx - icon * 0.6f, cy - icon);
            path.lineTo(cx + icon, cy);
            path.lineTo(cx - icon * 0.6f, cy + icon);
            path.close();
            canvas.drawPath(path, iconPaint);
        }
    }
}
