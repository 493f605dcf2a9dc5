package com.brivora.student.adapter.errorbook;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Vertical list manager for the error-question list. The fragment and ErrorQuestionAdapter share
 * one list, which a refresh clears and refills before notifyDataSetChanged; a layout pass in
 * between would see positions past the end. Such a pass is dropped here and the list lays out
 * again on the notify.
 */
public class ErrorBookLayoutManage extends LinearLayoutManager {

    public ErrorBookLayoutManage(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
