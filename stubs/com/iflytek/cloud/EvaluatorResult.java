// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): the result text of an evaluation.
package com.iflytek.cloud;

/**
 * Holds the XML result of one evaluation.
 */
public class EvaluatorResult {
    private final String result;

    public EvaluatorResult(String result) {
        this.result = result;
    }

    public String getResultString() {
        return result;
    }
}
