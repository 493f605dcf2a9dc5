// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): told when an engine is ready.
package com.iflytek.cloud;

/**
 * Gets 0 when the engine was created.
 */
public interface InitListener {

    void onInit(int code);
}
