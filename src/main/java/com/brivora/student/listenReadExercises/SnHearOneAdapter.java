/*
 * Shows picture choices labelled by letter. Tapping an item makes it the single selected one by
 * clearing isSeceltor on every item and then setting it on the tapped one. getAnswer and
 * getChickchoice read that flag back for the caller, and showAnalysis makes taps do nothing.
 */
package com.brivora.student.listenReadExercises;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivora.student.R;
import com.brivora.student.listenReadExercises.bean.PicContentBean;

import java.util.List;

public class SnHearOneAdapter extends BaseQuickAdapter<PicContentBean.ChoiceListBean, BaseViewHolder> {

    /**
     * Labels follow the adapter position: position 0 shows A and position 2 shows C.
     */
    String[] number = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N"};

    private boolean isShowAnalysis = false;

    public SnHearOneAdapter(@Nullable List<PicContentBean.ChoiceListBean> data) {
        super(R.layout.item_sn_pic_hear, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PicContentBean.ChoiceListBean item) {
        if (item.isSeceltor){
            helper.getView(R.id.iv_one_click).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_one_click).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_number,number[helper.getAdapterPosition()]);
        Glide.with(mContext).load(item.getPic()).error(R.drawable.vector_drawable_tupianjiazaishibai).into((ImageView) helper.getView(R.id.iv_one));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowAnalysis){
                    return;
                }
                // The position is negative when the holder is no longer bound to the data, so the
                // tap is ignored.
                if (helper.getAdapterPosition() < 0) {
                    return;
                }
                for (int x=0;x<mData.size();x++){
                    mData.get(x).isSeceltor = false;
                }
                mData.get(helper.getAdapterPosition()).isSeceltor = true;
                // A full refresh is used because the previously selected item's mark has to be
                // hidden as well.
                notifyDataSetChanged();
            }
        });
    }

    public String getAnswer(){
        for (int x=0;x<mData.size();x++){
            if (mData.get(x).isSeceltor){
                // Returns the content of the first selected item, or an empty string when nothing
                // is selected.
                return mData.get(x).getContent();
            }
        }
        return "";
    }

    //1 chosen ; 3 nothing chosen
    public int getChickchoice(){
        int chickchoice = 2;
        int notChose = 0;
        for (int x=0;x<mData.size();x++){
            if (mData.get(x).isSeceltor){
                chickchoice = 1;
            }else {
                notChose += 1;
            }
        }
        // An empty list also counts as nothing chosen, because a notChose of 0 equals a size of 0.
        if(notChose == mData.size()){
            chickchoice = 3;
        }

        return chickchoice;
    }

    public void showAnalysis(boolean isShowAnalysis) {
        this.isShowAnalysis = isShowAnalysis;
        notifyDataSetChanged();
    }
}
