// Stand-in for the Banner library (com.youth.banner.loader.ImageLoader): loads one banner image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts the image at {@code path} (a URL, file, resource ...) into an ImageView of the banner. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
