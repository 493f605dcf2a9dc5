/*
 * Binds a RanKingActivity's toolbar and five text views to its fields and sends taps on the five
 * text views to its single onViewClicked method. The constructor finds each view under a root
 * view, stores it on the activity, keeps each clickable view here and attaches a debounced
 * listener to it. unbind undoes all of this, and because it clears target, a binding can only be
 * cleared once.
 */
package com.brivora.student.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class RanKingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, where null means the bindings were already
     * cleared.
     */
    private com.brivora.student.activity.myactivity.RanKingActivity target;

    /**
     * Holds the tv_rank_word view so unbind can detach its listener; the next four fields do the
     * same for the listen, write, mock write and mock listen views.
     */
    private View view2131297378;

    private View view2131297375;

    private View view2131297379;

    private View view2131297377;

    private View view2131297376;

    @UiThread
    public RanKingActivity_ViewBinding(com.brivora.student.activity.myactivity.RanKingActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RanKingActivity_ViewBinding(final com.brivora.student.activity.myactivity.RanKingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if mtb_ranking is missing or is not
        // a MyToolBar, so a broken layout fails here and not later with a null field.
        target.mtbRanking = Utils.findRequiredViewAsType(source, R.id.mtb_ranking, "field 'mtbRanking'", MyToolBar.class);
        view = Utils.findRequiredView(source, R.id.tv_rank_word, "field 'tvRankWord' and method 'onViewClicked'");
        target.tvRankWord = Utils.castView(view, R.id.tv_rank_word, "field 'tvRankWord'", TextView.class);
        view2131297378 = view;
        // All five listeners pass the tapped view to onViewClicked, so the activity must tell the
        // views apart by that argument; the debouncing listener drops a repeat tap that arrives
        // before clicks are re-enabled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rank_listen, "field 'tvRankListen' and method 'onViewClicked'");
        target.tvRankListen = Utils.castView(view, R.id.tv_rank_listen, "field 'tvRankListen'", TextView.class);
        view2131297375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rank_write, "field 'tvRankWrite' and method 'onViewClicked'");
        target.tvRankWrite = Utils.castView(view, R.id.tv_rank_write, "field 'tvRankWrite'", TextView.class);
        view2131297379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rank_mock_write, "field 'tvRankMockWrite' and method 'onViewClicked'");
        target.tvRankMockWrite = Utils.castView(view, R.id.tv_rank_mock_write, "field 'tvRankMockWrite'", TextView.class);
        view2131297377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rank_mock_listen, "field 'tvRankMockListen' and method 'onViewClicked'");
        target.tvRankMockListen = Utils.castView(view, R.id.tv_rank_mock_listen, "field 'tvRankMockListen'", TextView.class);
        view2131297376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        com.brivora.student.activity.myactivity.RanKingActivity target = this.target;
        // Copying target to a local and then nulling the field makes any later call see null and
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mtbRanking = null;
        target.tvRankWord = null;
        target.tvRankListen = null;
        target.tvRankWrite = null;
        target.tvRankMockWrite = null;
        target.tvRankMockListen = null;

        // Detaching each listener drops the anonymous class that captures the activity, so the
        // views stop keeping it reachable.
        view2131297378.setOnClickListener(null);
        view2131297378 = null;
        view2131297375.setOnClickListener(null);
        view2131297375 = null;
        view2131297379.setOnClickListener(null);
        view2131297379 = null;
        view2131297377.setOnClickListener(null);
        view2131297377 = null;
        view2131297376.setOnClickListener(null);
        view2131297376 = null;
    }
}
