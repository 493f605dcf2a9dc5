/*
 * Looks up the six row views of the adapter's view holder in the item view and stores them in its
 * package-private fields, then clears them on unbind. The holder's constructor runs this through
 * ButterKnife.bind, so every field is set before onBindViewHolder reads it.
 */
package com.brivora.student.lrc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class IntelligentHearCenterRecyclerAdapter$IntelligentHearCenterViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the bindings as already cleared.
     */
    private IntelligentHearCenterRecyclerAdapter.IntelligentHearCenterViewHolder target;

    @UiThread
    public IntelligentHearCenterRecyclerAdapter$IntelligentHearCenterViewHolder_ViewBinding(IntelligentHearCenterRecyclerAdapter.IntelligentHearCenterViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the inflated row layout or the
        // view has another type, so the layout and the holder fields must agree.
        target.ivIntell = Utils.findRequiredViewAsType(source, R.id.iv_intell, "field 'ivIntell'", ImageView.class);
        target.tvIntellBiao = Utils.findRequiredViewAsType(source, R.id.tv_intell_biao, "field 'tvIntellBiao'", TextView.class);
        target.tvContentXiao = Utils.findRequiredViewAsType(source, R.id.tv_content_xiao, "field 'tvContentXiao'", TextView.class);
        target.tvIntellTime = Utils.findRequiredViewAsType(source, R.id.tv_intell_time, "field 'tvIntellTime'", TextView.class);
        target.tvIntellNumber = Utils.findRequiredViewAsType(source, R.id.tv_intell_number, "field 'tvIntellNumber'", TextView.class);
        target.llItemListIntell = Utils.findRequiredViewAsType(source, R.id.ll_item_list_intell, "field 'llItemListIntell'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntelligentHearCenterRecyclerAdapter.IntelligentHearCenterViewHolder target = this.target;
        // A second unbind call fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIntell = null;
        target.tvIntellBiao = null;
        target.tvContentXiao = null;
        target.tvIntellTime = null;
        target.tvIntellNumber = null;
        target.llItemListIntell = null;
    }
}
