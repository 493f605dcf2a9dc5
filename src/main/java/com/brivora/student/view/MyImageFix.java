package com.brivora.student.view;

import android.content.res.Resources;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.callback.ImageFixCallback;

/**
 * RichText image size fix: an image wider than the screen (less a 32dp margin) is scaled down
 * to that width, keeping its proportions. Other images keep the size they have.
 */
public class MyImageFix implements ImageFixCallback {

    @Override
    public void onInit(ImageHolder holder) {
    }

    @Override
    public void onImageReady(ImageHolder holder, int width, int height) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        int maxWidth = Resources.getSystem().getDisplayMetrics().widthPixels - (int) (32 * density);
        if (width > maxWidth) {
            holder.setWidth(maxWidth);
            holder.setHeight((int) ((long) height * maxWidth / width));
        }
    }

    @Override
    public void onFailure(ImageHolder holder, Exception e) {
    }
}
