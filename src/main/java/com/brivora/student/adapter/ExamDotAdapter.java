/*
 * Builds the rows of an exam answer-sheet popup: each section shows its title and a five-column
 * grid of DotRvAdapterH dots. The listener given to the constructor receives the tapped section's
 * adapter position and the dot index inside it, and a null listener makes taps do nothing.
 */
package com.brivora.student.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivora.student.R;
import com.brivora.student.model.ExamChonsenInfoBean;
import com.brivora.student.readWriteExercise.DotRvAdapterH;

import java.util.List;

public class ExamDotAdapter extends BaseQuickAdapter<ExamChonsenInfoBean,BaseViewHolder> {
    private OnClickListener onClickListener;

    public ExamDotAdapter(@Nullable List<ExamChonsenInfoBean> data, OnClickListener listener) {
        super(R.layout.popup_answer_sheet1, data);
        this.onClickListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ExamChonsenInfoBean item) {
        TextView tvPop = helper.getView(R.id.tv_pop);
        tvPop.setText(item.title);
        RecyclerView rvPop = helper.getView(R.id.rv_pop);
        rvPop.setLayoutManager(new GridLayoutManager(mContext,5, GridLayoutManager.VERTICAL,false));
        // A new inner adapter and layout manager are made on every bind, so a recycled section
        // shows only its own dots. The section index is read at tap time.
        rvPop.setAdapter(new DotRvAdapterH(R.layout.dot_recycleview_item, item.list, new DotRvAdapterH.OnClickButton() {
            @Override
            public void onClick(int position) {
                if(onClickListener != null){
                    onClickListener.onClick(helper.getAdapterPosition(),position);
                }
            }
        }));
        rvPop.setHasFixedSize(true);
    }

    public interface OnClickListener{
        /**
         * outPosition is the section row; inPosition is the dot index within that section.
         */
        void onClick(int outPosition,int inPosition);
    }

}
