/*
 * Center-crops and then rounds corners through Glide's TransformationUtils. It identifies itself
 * by class ID and radius, so Glide can cache and reuse transformed bitmaps per radius.
 */
package com.brivora.student.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that center-crops the image to the target size and rounds its corners
 * (4dp radius).
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.brivora.student.view.GlideRoundTransform";

    private final int radius;

    public GlideRoundTransform() {
        // Radius in pixels from the system density at construction; for example, density 3 gives
        // 12.
        radius = (int) (Resources.getSystem().getDisplayMetrics().density * 4);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first puts the rounded corners on the final bitmap's edges.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Built from the same radius that equals compares, so equal transforms hash alike.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The disk key is the ID bytes followed by the radius as four big-endian bytes, so a
        // different radius gets its own cached file.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
