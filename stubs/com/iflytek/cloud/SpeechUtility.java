// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): the SDK set-up with the app id.
package com.iflytek.cloud;

import android.content.Context;

/**
 * The local evaluator needs no set-up, so this only stands for a set-up that was made.
 */
public class SpeechUtility {

    private SpeechUtility() {
    }

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
