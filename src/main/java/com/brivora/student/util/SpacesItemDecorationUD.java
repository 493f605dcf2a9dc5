package com.brivora.student.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap, in px, above and below each item of a vertical list (none at the sides).
 */
public class SpacesItemDecorationUD extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecorationUD(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, space, 0, space);
    }
}
