// Stand-in for ImagePicker (com.lzy.imagepicker.loader.ImageLoader): how the picker screens load
// images; the app supplies one (GlideImageLoader).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/** Loads image files into the picker's views. */
public interface ImageLoader {

    /** A thumbnail of the grid screen. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /** A full-screen image of the preview screen. */
    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    /** Frees cached images when the grid screen closes. */
    void clearMemoryCache();
}
