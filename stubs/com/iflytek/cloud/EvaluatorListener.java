// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): the callbacks of one evaluation.
package com.iflytek.cloud;

import android.os.Bundle;

/**
 * Called on the main thread: onBeginOfSpeech when audio starts coming in, onVolumeChanged (0 to
 * 30) while recording, onEndOfSpeech when the audio ends, then onResult with isLast true, or
 * onError.
 */
public interface EvaluatorListener {

    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(EvaluatorResult result, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
