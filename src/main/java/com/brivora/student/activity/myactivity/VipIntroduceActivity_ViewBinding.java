/*
 * Finds the toolbar, open button and content text view of a VipIntroduceActivity and stores them
 * on its fields; unbind nulls them. It attaches no listeners, because the activity sets the
 * button's click handler itself.
 */
package com.brivora.student.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class VipIntroduceActivity_ViewBinding implements Unbinder {
    private com.brivora.student.activity.myactivity.VipIntroduceActivity target;

    @UiThread
    public VipIntroduceActivity_ViewBinding(com.brivora.student.activity.myactivity.VipIntroduceActivity target) {
        // Uses the window's decor view as the root, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipIntroduceActivity_ViewBinding(com.brivora.student.activity.myactivity.VipIntroduceActivity target, View source) {
        this.target = target;

        target.mtbOpenVip = Utils.findRequiredViewAsType(source, R.id.mtb_open_vip, "field 'mtbOpenVip'", MyToolBar.class);
        // tv_vip_open is cast to Button, so the view with that id must be a Button or this throws.
        target.tvVipOpen = Utils.findRequiredViewAsType(source, R.id.tv_vip_open, "field 'tvVipOpen'", Button.class);
        target.tvContentScrollView = Utils.findRequiredViewAsType(source, R.id.tv_content_scrollView, "field 'tvContentScrollView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.brivora.student.activity.myactivity.VipIntroduceActivity target = this.target;
        // The first unbind clears target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mtbOpenVip = null;
        target.tvVipOpen = null;
        target.tvContentScrollView = null;
    }
}
