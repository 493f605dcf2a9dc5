// Stand-in for ImagePicker (com.lzy.imagepicker.bean.ImageItem): one picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** An image on the device, passed between screens in Intents. */
public class ImageItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Absolute file path of the image. */
    public String path;
}
