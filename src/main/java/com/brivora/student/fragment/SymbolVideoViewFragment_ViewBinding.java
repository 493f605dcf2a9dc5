package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.brivora.student.R;

/**
 * Binds the video view, the NiceVideoPlayer and start_btn. Clicks on start_btn reach onViewClick
 * through a debouncing listener.
 */
public class SymbolVideoViewFragment_ViewBinding implements Unbinder {
    private SymbolVideoViewFragment target;

    private View startBtnView;

    @UiThread
    public SymbolVideoViewFragment_ViewBinding(final SymbolVideoViewFragment target, View source) {
        this.target = target;

        View view;
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
        target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_item, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
        // Throws if start_btn is missing. The message names the field and the click method.
        view = Utils.findRequiredView(source, R.id.start_btn, "field 'startBtn' and method 'onViewClick'");
        target.startBtn = Utils.castView(view, R.id.start_btn, "field 'startBtn'", ImageView.class);
        // Held only so unbind can remove the listener.
        startBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SymbolVideoViewFragment target = this.target;
        // Unbinding twice throws. The target is cleared before its fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.niceVideoPlayer = null;
        target.startBtn = null;

        startBtnView.setOnClickListener(null);
        startBtnView = null;
    }
}
