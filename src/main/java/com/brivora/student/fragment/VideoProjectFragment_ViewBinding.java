/*
 * Binds the page label, the empty notice, the slide image and the previous and next buttons of
 * VideoProjectFragment's layout. Clicks on both buttons go to its OnViewClick, which tells them
 * apart by view id. unbind nulls every bound field, detaches both listeners and refuses a second
 * call.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class VideoProjectFragment_ViewBinding implements Unbinder {
    private VideoProjectFragment target;

    /**
     * Both clickable views are kept only so that unbind can detach their listeners.
     */
    private View prePptView;
    private View nextPptView;

    @UiThread
    public VideoProjectFragment_ViewBinding(final VideoProjectFragment target, View source) {
        this.target = target;

        View view;
        target.pptPageNo = Utils.findRequiredViewAsType(source, R.id.ppt_page_no, "field 'pptPageNo'", TextView.class);
        target.emptyPpt = Utils.findRequiredViewAsType(source, R.id.empty_ppt, "field 'emptyPpt'", TextView.class);
        // The view is looked up untyped so it can be cast into the field and also get the click
        // listener.
        view = Utils.findRequiredView(source, R.id.pre_ppt, "field 'prePptBtn' and method 'OnViewClick'");
        target.prePptBtn = Utils.castView(view, R.id.pre_ppt, "field 'prePptBtn'", ImageView.class);
        prePptView = view;
        // The debounced listener suppresses rapid repeat taps before they reach OnViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_ppt, "field 'nextPptBtn' and method 'OnViewClick'");
        target.nextPptBtn = Utils.castView(view, R.id.next_ppt, "field 'nextPptBtn'", ImageView.class);
        nextPptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        target.pptImage = Utils.findRequiredViewAsType(source, R.id.ppt_image, "field 'pptImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoProjectFragment target = this.target;
        // A second unbind is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pptPageNo = null;
        target.emptyPpt = null;
        target.prePptBtn = null;
        target.nextPptBtn = null;
        target.pptImage = null;

        // Removing the listeners drops their references to the fragment.
        prePptView.setOnClickListener(null);
        prePptView = null;
        nextPptView.setOnClickListener(null);
        nextPptView = null;
    }
}
