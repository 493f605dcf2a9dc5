// Stand-in for ImagePicker (com.lzy.imagepicker.view.CropImageView): only its crop-frame Style.
package com.lzy.imagepicker.view;

/** Holds the shapes of the crop frame. */
public final class CropImageView {

    private CropImageView() {
    }

    /** RECTANGLE crops focusWidth x focusHeight; CIRCLE crops a square of the smaller side. */
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
