/*
 * Wires the views of a SymbolTwoFragment layout into that fragment's fields and sends clicks on
 * its two start buttons to the fragment's onViewClick. The constructor looks up each id in the
 * given root view, casts the view to the expected widget type and stores it on the target. It
 * keeps the two clickable views so that unbind can detach their listeners. unbind may run only
 * once after construction: it nulls every field it set and removes both listeners, so the fragment
 * stops referencing the old view tree.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class SymbolTwoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then treats null as the sign that the bindings were already
     * cleared.
     */
    private SymbolTwoFragment target;

    /**
     * Held only so that unbind can remove this view's click listener later.
     */
    private View startButtonView;
    private View gifStartBtnView;

    @UiThread
    public SymbolTwoFragment_ViewBinding(final SymbolTwoFragment target, View source) {
        this.target = target;

        View view;
        target.symbolVoiceTv = Utils.findRequiredViewAsType(source, R.id.symbol_voice_tv, "field 'symbolVoiceTv'", TextView.class);
        target.tabRadioGroup = Utils.findRequiredViewAsType(source, R.id.tab_Button, "field 'tabRadioGroup'", RadioGroup.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
        // The view is looked up untyped first so that the same view can be cast into the field and
        // also get a listener.
        view = Utils.findRequiredView(source, R.id.start_button, "field 'startButton' and method 'onViewClick'");
        target.startButton = Utils.castView(view, R.id.start_button, "field 'startButton'", ImageView.class);
        startButtonView = view;
        // The debounced listener suppresses rapid repeat clicks. Both buttons share one handler,
        // which tells them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.firstBg = Utils.findRequiredViewAsType(source, R.id.first_bg, "field 'firstBg'", ImageView.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", FrameLayout.class);
        target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gif_image, "field 'gifImageView'", ImageView.class);
        target.gifLayout = Utils.findRequiredViewAsType(source, R.id.gif_layout, "field 'gifLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.gif_start_button, "field 'gifStartBtn' and method 'onViewClick'");
        target.gifStartBtn = Utils.castView(view, R.id.gif_start_button, "field 'gifStartBtn'", ImageView.class);
        gifStartBtnView = view;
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
        SymbolTwoFragment target = this.target;
        // A second unbind call fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.symbolVoiceTv = null;
        target.tabRadioGroup = null;
        target.videoView = null;
        target.startButton = null;
        target.firstBg = null;
        target.videoLayout = null;
        target.gifImageView = null;
        target.gifLayout = null;
        target.gifStartBtn = null;

        // Detaching the listeners drops the anonymous listeners' references to the fragment.
        startButtonView.setOnClickListener(null);
        startButtonView = null;
        gifStartBtnView.setOnClickListener(null);
        gifStartBtnView = null;
    }
}
