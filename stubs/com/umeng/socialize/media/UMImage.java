// Stand-in for the Umeng share SDK (com.umeng.socialize): an image to share or to use as a
// thumbnail.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image given as a Bitmap or as a URL. It is kept with the share; the text share that
 * ShareAction hands on carries no image.
 */
public class UMImage {
    private final Bitmap bitmap;
    private final String url;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.bitmap = null;
        this.url = url;
    }
}
