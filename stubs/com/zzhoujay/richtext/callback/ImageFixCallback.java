// Stand-in for zzhoujay RichText (com.zzhoujay.richtext): the hook that sets the shown size of
// each image.
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.ImageHolder;

/**
 * Called on the main thread. onInit comes when the image is found in the text, before loading;
 * onImageReady when it has loaded, with its size in pixels; onFailure when it could not load.
 * Changing the holder's width and height in onInit or onImageReady changes the shown size.
 */
public interface ImageFixCallback {

    void onInit(ImageHolder holder);

    void onImageReady(ImageHolder holder, int width, int height);

    void onFailure(ImageHolder holder, Exception e);
}
