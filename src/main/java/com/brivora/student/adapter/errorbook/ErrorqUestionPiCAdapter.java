/*
 * Shows the options of an error question as picture cards. Each card gets a letter label chosen by
 * its position, and its picture is loaded with Glide. BaseQuickAdapter calls convert for each item
 * it binds.
 */
package com.brivora.student.adapter.errorbook;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivora.student.R;
import com.brivora.student.model.ErrorQuestionBean;

import java.util.List;

public class ErrorqUestionPiCAdapter extends BaseQuickAdapter<ErrorQuestionBean.ContentBean.ChoiceListBean,BaseViewHolder> {
    /**
     * Fourteen labels, A through N, indexed by adapter position.
     */
    String[] number = {"A", "B", "C", "D", "E","F","G","H","I","J","K","L","M","N"};
    public ErrorqUestionPiCAdapter(@Nullable List<ErrorQuestionBean.ContentBean.ChoiceListBean> da) {
        super(R.layout.item_sn_pic_hear,da);
    }

    @Override
    protected void convert(BaseViewHolder helper, ErrorQuestionBean.ContentBean.ChoiceListBean item) {
        // Position 0 is labelled A and position 3 is labelled D.
        helper.setText(R.id.tv_number,number[helper.getAdapterPosition()]);
        Glide.with(mContext).load(item.pic).into((ImageView) helper.getView(R.id.iv_one));
    }
}
