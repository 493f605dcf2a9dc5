package com.brivora.student.util;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;

/**
 * Short cue sounds around recording, made with ToneGenerator (no sound files): a "di" beep before
 * and after a take, a start cue and a stop cue. The listener's finish() runs on the main thread
 * once the cue has played. Also rounds scores for display.
 */
public class MusicUtils {

    private static final int DI_MS = 300;
    private static final int START_MS = 500;
    /**
     * Shorter than the start cue: a recording's stop cue (after a countdown as long as the take)
     * then ends before the fallback stop posted when the take began, which it cancels.
     */
    private static final int STOP_MS = 300;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static ToneGenerator toneGenerator;

    public static void playDiMusic(MusicFinishListener listener) {
        play(ToneGenerator.TONE_PROP_BEEP, DI_MS, listener);
    }

    public static void playStartMusic(MusicFinishListener listener) {
        play(ToneGenerator.TONE_PROP_ACK, START_MS, listener);
    }

    public static void playStopMusic(MusicFinishListener listener) {
        play(ToneGenerator.TONE_PROP_PROMPT, STOP_MS, listener);
    }

    /**
     * Stops any cue and drops the pending finish() calls.
     */
    public static void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    /**
     * Rounds to one decimal place, half up: 3.45 gives 3.5, 2 gives 2.0.
     */
    public static float getfloat(float f) {
        return Math.round(f * 10) / 10f;
    }

    private static void play(int tone, int durationMs, final MusicFinishListener listener) {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        }
        toneGenerator.startTone(tone, durationMs);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.finish();
            }
        }, durationMs);
    }

    public interface MusicFinishListener {
        void finish();
    }
}
