/*
 * Renders an answer sheet as a list of titled sections, each holding a nested five-column grid of
 * dots backed by DotRvAdapter. A tap on a dot goes to the one listener set through
 * setOnItemClickListtener, with two indexes: the section's adapter position and the dot's position
 * inside that section.
 */
package com.brivora.student.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivora.student.R;
import com.brivora.student.model.AnswerSheetBean;
import com.brivora.student.readWriteExercise.DotRvAdapter;

import java.util.List;

public class AnswerSheetAdapter extends BaseQuickAdapter<AnswerSheetBean,BaseViewHolder> {

    private OnItemClickListtener onItemClickListtener;
    public AnswerSheetAdapter(@Nullable List<AnswerSheetBean> data) {
        super(R.layout.item_answer_sheet, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, AnswerSheetBean item) {
        helper.setText(R.id.tv_title,item.title);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new grid manager and DotRvAdapter are built on every bind, so a recycled section row
        // never keeps the previous section's dots.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,5,GridLayoutManager.VERTICAL,false));
        recyclerView.setHasFixedSize(true);
        DotRvAdapter homeWorkRvAdapter = new DotRvAdapter(item.list, new DotRvAdapter.OnClickButton() {
            @Override
            public void onClick(int position) {
                if(onItemClickListtener != null){
                    // The section index is read from the holder when the tap happens, not captured
                    // at bind, so it stays current if rows have shifted.
                    onItemClickListtener.onClick(helper.getAdapterPosition(),position);
                }
            }
        });

        recyclerView.setAdapter(homeWorkRvAdapter);
    }

    public void setOnItemClickListtener(OnItemClickListtener onItemClickListtener){
        this.onItemClickListtener = onItemClickListtener;
    }

    public interface OnItemClickListtener{
        /**
         * position is the section row; position2 is the dot index within that section.
         */
        void onClick(int position,int position2);
    }
}
