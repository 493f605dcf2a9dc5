/*
 * Connects the eight views RankingFragment marks with @BindView: the first slot's container, three
 * image-and-text pairs and the ranking list. Each id is looked up in the given root view and cast
 * to its field type, and unbind clears the fields again. A lookup throws if an id is absent or its
 * view has another type, so the layout must contain all eight.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class RankingFragment_ViewBinding implements Unbinder {
    private RankingFragment target;

    @UiThread
    public RankingFragment_ViewBinding(RankingFragment target, View source) {
        this.target = target;

        // centerOne is the container of the first slot. The second and third slots are bound only
        // through their image and text views.
        target.centerOne = Utils.findRequiredViewAsType(source, R.id.center_one, "field 'centerOne'", LinearLayout.class);
        target.ivCenterOne = Utils.findRequiredViewAsType(source, R.id.iv_center_one, "field 'ivCenterOne'", ImageView.class);
        target.tvCenterOne = Utils.findRequiredViewAsType(source, R.id.tv_center_one, "field 'tvCenterOne'", TextView.class);
        target.ivCenterTwo = Utils.findRequiredViewAsType(source, R.id.iv_center_two, "field 'ivCenterTwo'", ImageView.class);
        target.tvCenterTwo = Utils.findRequiredViewAsType(source, R.id.tv_center_two, "field 'tvCenterTwo'", TextView.class);
        target.ivCenterThree = Utils.findRequiredViewAsType(source, R.id.iv_center_three, "field 'ivCenterThree'", ImageView.class);
        target.tvCenterThree = Utils.findRequiredViewAsType(source, R.id.tv_center_three, "field 'tvCenterThree'", TextView.class);
        target.rvRankingList = Utils.findRequiredViewAsType(source, R.id.rv_ranking_list, "field 'rvRankingList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingFragment target = this.target;
        // The target is dropped before the fields are cleared, so a repeated unbind throws instead
        // of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the fragment release its views after the view is destroyed
        // while the fragment itself lives on.
        target.centerOne = null;
        target.ivCenterOne = null;
        target.tvCenterOne = null;
        target.ivCenterTwo = null;
        target.tvCenterTwo = null;
        target.ivCenterThree = null;
        target.tvCenterThree = null;
        target.rvRankingList = null;
    }
}
