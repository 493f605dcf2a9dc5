// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): an error with its code and text.
package com.iflytek.cloud;

/**
 * An error code and its description.
 */
public class SpeechError extends Exception {
    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return description;
    }
}
