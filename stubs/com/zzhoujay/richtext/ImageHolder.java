// Stand-in for zzhoujay RichText (com.zzhoujay.richtext): one image of a rich text and its
// shown size.
package com.zzhoujay.richtext;

/**
 * The source and place of one image, and the size it is shown at. MATCH_PARENT as width fills the
 * TextView's width; WRAP_CONTENT keeps the image's own width, or as height keeps its aspect ratio.
 */
public class ImageHolder {
    public static final int MATCH_PARENT = Integer.MAX_VALUE;
    public static final int WRAP_CONTENT = Integer.MIN_VALUE;

    private final String source;
    private final int position;
    private int width;
    private int height;

    ImageHolder(String source, int position, int width, int height) {
        this.source = source;
        this.position = position;
        this.width = width;
        this.height = height;
    }

    public String getSource() {
        return source;
    }

    /** The index of the image among the images of its text. */
    public int getPosition() {
        return position;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
