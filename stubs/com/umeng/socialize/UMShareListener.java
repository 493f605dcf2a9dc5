// Stand-in for the Umeng share SDK (com.umeng.socialize): the callbacks of one share.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * onStart, then onResult when the share was handed to the platform's app, or onError when none
 * can take it, or onCancel.
 */
public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
