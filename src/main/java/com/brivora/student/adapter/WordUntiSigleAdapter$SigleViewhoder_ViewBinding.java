/*
 * Binds the one text view of a WordUntiSigleAdapter.SigleViewhoder by id when constructed and
 * nulls it again on unbind. The holder kept in target allows only one unbind.
 */
package com.brivora.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class WordUntiSigleAdapter$SigleViewhoder_ViewBinding implements Unbinder {
    private WordUntiSigleAdapter.SigleViewhoder target;

    @UiThread
    public WordUntiSigleAdapter$SigleViewhoder_ViewBinding(WordUntiSigleAdapter.SigleViewhoder target, View source) {
        this.target = target;

        target.itemTest = Utils.findRequiredViewAsType(source, R.id.item_test, "field 'itemTest'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WordUntiSigleAdapter.SigleViewhoder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemTest = null;
    }
}
