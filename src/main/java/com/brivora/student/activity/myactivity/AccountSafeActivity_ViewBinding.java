/*
 * Binds AccountSafeActivity's views for ButterKnife. The constructor looks up each required view,
 * stores it in the activity's fields and gives the three clickable rows debounced listeners that
 * call onViewClicked. unbind reverses this once by clearing the fields and the listeners.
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

public class AccountSafeActivity_ViewBinding implements Unbinder {
    private AccountSafeActivity target;

    /**
     * The clickable views are kept here so unbind can still remove their listeners after the
     * activity's fields are nulled.
     */
    private View view2131296897;
    private View view2131296893;
    private View view2131296422;

    @UiThread
    public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
        // With no explicit root, lookups search the activity's whole window, starting from its
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
        this.target = target;

        View view;
        target.safeToobar = Utils.findRequiredViewAsType(source, R.id.safe_toobar, "field 'safeToobar'", MyToolBar.class);
        // The view is fetched once as a plain View, so the same instance is both cast into the
        // field and given the listener. A missing id throws, with this description in the message.
        view = Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber' and method 'onViewClicked'");
        target.phoneNumber = Utils.castView(view, R.id.phone_number, "field 'phoneNumber'", TextView.class);
        view2131296897 = view;
        // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a
        // quick double tap starts one activity rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.parentNumber, "field 'parentNumber' and method 'onViewClicked'");
        target.parentNumber = Utils.castView(view, R.id.parentNumber, "field 'parentNumber'", TextView.class);
        view2131296893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chang_pwd, "field 'changPwd' and method 'onViewClicked'");
        target.changPwd = Utils.castView(view, R.id.chang_pwd, "field 'changPwd'", TextView.class);
        view2131296422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AccountSafeActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.safeToobar = null;
        target.phoneNumber = null;
        target.parentNumber = null;
        target.changPwd = null;

        view2131296897.setOnClickListener(null);
        view2131296897 = null;
        view2131296893.setOnClickListener(null);
        view2131296893 = null;
        view2131296422.setOnClickListener(null);
        view2131296422 = null;
    }
}
