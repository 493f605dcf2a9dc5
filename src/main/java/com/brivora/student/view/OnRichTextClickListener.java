/*
 * Each image tap builds a new fullscreen dialog whose only content is an ImageView. It loads the
 * tapped URL into that view with Glide and shows the dialog, and the ImageView's click listener
 * dismisses it.
 */
package com.brivora.student.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.List;

/**
 * RichText image click: shows the tapped image full screen on black in a dialog; a tap anywhere
 * closes it. The context must be able to show a dialog (an Activity).
 */
public class OnRichTextClickListener implements OnImageClickListener {

    /**
     * Used for the dialog, the ImageView and Glide's request.
     */
    private final Context context;

    public OnRichTextClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // getWindow can return null, so the black background is set only when a window exists.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        // position indexes imageUrls directly, so it must be a valid index into that list.
        Glide.with(context).load(imageUrls.get(position)).into(imageView);
        dialog.show();
    }
}
