/*
 * Assigns the lyric view, seek bar and two text views of IntelligentHearFragment from its root
 * view, and clears them on unbind. onCreateView creates this through ButterKnife.bind right after
 * inflating, before any of these fields are read.
 */
package com.brivora.student.lrc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.lryc.LrcView;

public class IntelligentHearFragment_ViewBinding implements Unbinder {
    private IntelligentHearFragment target;

    @UiThread
    public IntelligentHearFragment_ViewBinding(IntelligentHearFragment target, View source) {
        this.target = target;

        // Throws if an id is absent from the layout or its view has a different type.
        target.lrcvLrc = Utils.findRequiredViewAsType(source, R.id.lrcv_lrc, "field 'lrcvLrc'", LrcView.class);
        target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
        target.tvAudioName = Utils.findRequiredViewAsType(source, R.id.tv_audio_name, "field 'tvAudioName'", TextView.class);
        target.tvAudioPosition = Utils.findRequiredViewAsType(source, R.id.tv_audio_position, "field 'tvAudioPosition'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntelligentHearFragment target = this.target;
        // A second unbind is rejected instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lrcvLrc = null;
        target.sbProgress = null;
        target.tvAudioName = null;
        target.tvAudioPosition = null;
    }
}
