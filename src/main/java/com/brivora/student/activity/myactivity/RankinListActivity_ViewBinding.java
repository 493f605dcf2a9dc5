/*
 * Binds the pager, tab strip and toolbar of a RankinListActivity to its fields and clears them on
 * unbind; it attaches no listeners. Each lookup throws IllegalStateException if its view is
 * missing or has another type.
 */
package com.brivora.student.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.brivora.student.R;

public class RankinListActivity_ViewBinding implements Unbinder {
    private com.brivora.student.activity.myactivity.RankinListActivity target;

    @UiThread
    public RankinListActivity_ViewBinding(com.brivora.student.activity.myactivity.RankinListActivity target) {
        // Uses the window's decor view as the search root, so the layout must be inflated first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankinListActivity_ViewBinding(com.brivora.student.activity.myactivity.RankinListActivity target, View source) {
        this.target = target;

        target.vpRanking = Utils.findRequiredViewAsType(source, R.id.vp_ranking, "field 'vpRanking'", ViewPager.class);
        target.sltRanking = Utils.findRequiredViewAsType(source, R.id.slt_ranking, "field 'sltRanking'", SlidingTabLayout.class);
        target.mtbRanking = Utils.findRequiredViewAsType(source, R.id.mtb_ranking, "field 'mtbRanking'", MyToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.brivora.student.activity.myactivity.RankinListActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpRanking = null;
        target.sltRanking = null;
        target.mtbRanking = null;
    }
}
