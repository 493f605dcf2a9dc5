// Stand-in for zzhoujay RichText (com.zzhoujay.richtext): the listener told when an image is tapped.
package com.zzhoujay.richtext.callback;

import java.util.List;

/**
 * Gets the sources of all images in the text, in order, and the index of the tapped one.
 */
public interface OnImageClickListener {

    void imageClicked(List<String> imageUrls, int position);
}
