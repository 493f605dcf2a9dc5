/*
 * Wires the nine views of one VipPayListAdapter.PayViewholder to its order item layout and unwires
 * them later. The constructor finds each child by id, casts it and stores it in the holder's
 * field. unbind nulls those fields again. The holder kept in target is what lets unbind run just
 * once.
 */
package com.brivora.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class VipPayListAdapter$PayViewholder_ViewBinding implements Unbinder {
    private VipPayListAdapter.PayViewholder target;

    @UiThread
    public VipPayListAdapter$PayViewholder_ViewBinding(VipPayListAdapter.PayViewholder target, View source) {
        this.target = target;

        // Fails immediately if an id is absent from the layout or has the wrong view type. The
        // quoted text names the field in the failure message.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
        target.tvCardYear = Utils.findRequiredViewAsType(source, R.id.tv_card_year, "field 'tvCardYear'", TextView.class);
        target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivPayState = Utils.findRequiredViewAsType(source, R.id.iv_pay_state, "field 'ivPayState'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipPayListAdapter.PayViewholder target = this.target;
        // A repeated unbind throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the item's views.
        target.tvTime = null;
        target.tvOrderId = null;
        target.ivImage = null;
        target.tvTitle = null;
        target.tvCardName = null;
        target.tvCardYear = null;
        target.tvCardNum = null;
        target.tvPrice = null;
        target.ivPayState = null;
    }
}
