// Stand-in for the Umeng share SDK (com.umeng.socialize): a video to share.
package com.umeng.socialize.media;

/**
 * A video link.
 */
public class UMVideo extends BaseMediaObject {

    public UMVideo(String url) {
        super(url);
    }
}
