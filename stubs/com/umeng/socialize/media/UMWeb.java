// Stand-in for the Umeng share SDK (com.umeng.socialize): a web page to share.
package com.umeng.socialize.media;

/**
 * A web page link.
 */
public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}
