/*
 * Binds the video_xrcyclerview RecyclerView into VideoListFragment and nulls it on unbind. The
 * fragment keeps this object as its Unbinder and calls unbind in onDestroyView.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class VideoListFragment_ViewBinding implements Unbinder {
    private VideoListFragment target;

    @UiThread
    public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
        this.target = target;

        target.videoXrcyclerview = Utils.findRequiredViewAsType(source, R.id.video_xrcyclerview, "field 'videoXrcyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoListFragment target = this.target;
        // A second call throws, so the fragment must unbind exactly once per bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoXrcyclerview = null;
    }
}
