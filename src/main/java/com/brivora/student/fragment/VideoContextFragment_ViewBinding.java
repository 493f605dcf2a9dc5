/*
 * Binds the video_content TextView into VideoContextFragment.videoContentTv and nulls it again on
 * unbind. The required lookup throws if the layout has no view with that id.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class VideoContextFragment_ViewBinding implements Unbinder {
    private VideoContextFragment target;

    @UiThread
    public VideoContextFragment_ViewBinding(VideoContextFragment target, View source) {
        this.target = target;

        target.videoContentTv = Utils.findRequiredViewAsType(source, R.id.video_content, "field 'videoContentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoContextFragment target = this.target;
        // A second unbind is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoContentTv = null;
    }
}
