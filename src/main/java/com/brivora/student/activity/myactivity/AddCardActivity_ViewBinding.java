/*
 * Binds AddCardActivity's views for ButterKnife. A code input, two MaterialSpinners and a commit
 * button go into the activity's fields, and both the commit button and the toolbar back view send
 * debounced clicks to onViewClick. unbind clears the fields, detaches both listeners and may run
 * only once.
 */
package com.brivora.student.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.newSpinner.MaterialSpinner;

public class AddCardActivity_ViewBinding implements Unbinder {
    private AddCardActivity target;

    private View view2131296451;
    private View view2131296842;

    @UiThread
    public AddCardActivity_ViewBinding(AddCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
        this.target = target;

        View view;
        target.cardCodeEdit = Utils.findRequiredViewAsType(source, R.id.input_card_code, "field 'cardCodeEdit'", EditText.class);
        target.qiDianSpinner = Utils.findRequiredViewAsType(source, R.id.add_card_qi_dian, "field 'qiDianSpinner'", MaterialSpinner.class);
        target.pressSpinner = Utils.findRequiredViewAsType(source, R.id.add_card_press, "field 'pressSpinner'", MaterialSpinner.class);
        // The commit button is both a bound field and a click source, so it is fetched once and
        // reused for both.
        view = Utils.findRequiredView(source, R.id.commit_btn, "field 'positiveButton' and method 'onViewClick'");
        target.positiveButton = Utils.castView(view, R.id.commit_btn, "field 'positiveButton'", Button.class);
        view2131296451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The back view only needs a click handler, so no activity field is set. This binding
        // keeps the only reference to it, which unbind uses.
        view = Utils.findRequiredView(source, R.id.my_cards_tool_bar_back, "method 'onViewClick'");
        view2131296842 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AddCardActivity target = this.target;
        // A null target means unbind already ran, and this check makes a repeat call fail instead
        // of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardCodeEdit = null;
        target.qiDianSpinner = null;
        target.pressSpinner = null;
        target.positiveButton = null;

        // Listeners are removed so the views no longer point back at the activity through the
        // anonymous listeners.
        view2131296451.setOnClickListener(null);
        view2131296451 = null;
        view2131296842.setOnClickListener(null);
        view2131296842 = null;
    }
}
