/*
 * Shows filter options as radio buttons whose checked and enabled states come from each item's
 * isSelector and isCheck flags rather than from the views. Clicks, clearCheck, setCheck and
 * setNoChecked rewrite those flags and then call notifyDataSetChanged, so convert redraws every
 * button from the model, while postiton keeps the last selected index for getSelector.
 */
package com.brivora.student.adapter.errorbook;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivora.student.R;
import com.brivora.student.model.ErrorBookShaixuanBean;

import java.util.List;

public class ErrorBookScreenAdapter extends BaseQuickAdapter<ErrorBookShaixuanBean,BaseViewHolder>{

    /**
     * Set when convert binds a selected item and when an item is clicked; clearCheck and
     * setNoChecked do not reset it.
     */
    private  int postiton = 0;


    public ErrorBookScreenAdapter(@Nullable List<ErrorBookShaixuanBean> data) {
        super(R.layout.item_error_book_shaixuan,data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, ErrorBookShaixuanBean item) {
        RadioButton rbItem = helper.getView(R.id.rb_item_cuoti);
        rbItem.setText(item.title);
        if(item.isSelector){
            // Recording the position during binding lets getSelector follow setCheck once the
            // refresh has redrawn the rows.
            postiton = helper.getAdapterPosition();
            rbItem.setChecked(true);
        }else {
                rbItem.setChecked(false);
        }

        if (item.isCheck){
            rbItem.setEnabled(false);
        }else {
            rbItem.setEnabled(true);
        }

        rbItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative position (NO_POSITION) means the holder is no longer bound, so the
                // click is ignored instead of indexing mData with it.
                if (helper.getAdapterPosition() < 0) {
                    return;
                }
                for (int i = 0;i<mData.size();i++){
                    mData.get(i).isSelector= false;
                }

                // Clearing every flag first leaves only the clicked item selected; the listener
                // runs before the refresh, so it already sees the new flags.
                postiton = helper.getAdapterPosition();
                mData.get(postiton).isSelector = true;
                if (onChickListener != null){
                    onChickListener.onChick(postiton);
                }

                ErrorBookScreenAdapter.this.notifyDataSetChanged();
            }
        });
    }


    private ErrorBookScreenAdapter.OnChickListener onChickListener;

    public void setOnChickListener(ErrorBookScreenAdapter.OnChickListener onChickListener) {
        this.onChickListener = onChickListener;
    }

    public interface  OnChickListener{
        void onChick(int position);
    }


    public void clearCheck(){
        for (int i = 0;i<mData.size();i++){
            mData.get(i).isSelector = false;
        }

        notifyDataSetChanged();
    }

    public int getSelector(){
        return postiton;
    }

    /**
     * Sets isCheck on every item, which enables or disables all buttons at once, and also drops
     * any selection.
     */
    public void setNoChecked(boolean isCheck){
        for (int i=0;i<mData.size();i++){
            mData.get(i).isCheck = isCheck;
        }

        for (int i=0;i<mData.size();i++){
            mData.get(i).isSelector = false;
        }

        notifyDataSetChanged();
    }

    public void setCheck(int position){

        for (int i=0;i<mData.size();i++){
            mData.get(i).isSelector = false;
        }

        // out-of-range positions fall back to the first item
        if (position<0){
            mData.get(0).isSelector = true;
        }else if (position>=mData.size()){
            mData.get(0).isSelector = true;
        }else if (position <=mData.size()){
            mData.get(position).isSelector = true;
        }

        notifyDataSetChanged();
    }
}
