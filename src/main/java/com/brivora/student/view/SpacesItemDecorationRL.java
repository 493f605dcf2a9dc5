package com.brivora.student.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView decoration that puts the same space (in pixels) to the right and left of every
 * item.
 */
public class SpacesItemDecorationRL extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecorationRL(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
    }
}
