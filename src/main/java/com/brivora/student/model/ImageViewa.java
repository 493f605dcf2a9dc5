/*
 * Pairs a display name with an int image value, both set by the constructor.
 */
package com.brivora.student.model;

public class ImageViewa {

    public String imageName;
    public int image;

    public ImageViewa(String imageName, int image) {
        this.imageName = imageName;
        this.image = image;
    }
}
