/*
 * Draws the same state-coloured numbered buttons as DotRvAdapter, but for AllTypeQuestionBean
 * items and with a layout chosen by the caller. The state codes C and W give white text on a
 * correct or wrong background, and U and D give black text on an undone or done background. Each
 * tap passes the row's current adapter position to the OnClickButton given at construction or
 * through setmOnClick.
 */
package com.brivora.student.readWriteExercise;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivora.student.R;
import com.brivora.student.model.allListenAndWirte.AllTypeQuestionBean;

import java.util.List;

public class DotRvAdapterH extends BaseQuickAdapter<AllTypeQuestionBean,BaseViewHolder> {
    private static final String FG_CORRECT = "C";//正确
    private static final String FG_WRONG = "W";//错误
    private static final String FG_DONE = "D";//做过
    private static final String FG_UNDO = "U";//没做
    private OnClickButton mOnClick;

    public void setmOnClick(OnClickButton mOnClick) {
        this.mOnClick = mOnClick;
    }

    public DotRvAdapterH(int layoutResId, @Nullable List<AllTypeQuestionBean> data, OnClickButton onClickButton) {
        super(layoutResId, data);
        this.mOnClick=onClickButton;

    }

    @Override
    protected void convert(BaseViewHolder helper, AllTypeQuestionBean item) {
        // Any state other than the four codes leaves this at 0, which clears the background; a
        // null state fails in the switch with NullPointerException.
        int drawable=0;
        switch (item.getState()) {
            case FG_CORRECT:

                drawable=R.drawable.dot_item_correct;
                helper.setTextColor(R.id.btn_dot,0xffffffff);
                break;
            case FG_WRONG:

                drawable=R.drawable.dot_item_wrong;
                helper.setTextColor(R.id.btn_dot,0xffffffff);
                break;
            case FG_UNDO:

                drawable=R.drawable.dot_item_undo;
                helper.setTextColor(R.id.btn_dot,0xff000000);
                break;
            case FG_DONE:

                drawable=R.drawable.dot_item_do;
                helper.setTextColor(R.id.btn_dot,0xff000000);
                break;
        }
        // The layout passed to the constructor must contain a view with id btn_dot that can be
        // cast to Button.
        helper.setText(R.id.btn_dot,item.getNumber()).setBackgroundRes(R.id.btn_dot,drawable);

        ((Button)helper.getView(R.id.btn_dot)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is not checked for null, so it must be set before the grid can be
                // tapped.
                mOnClick.onClick(helper.getAdapterPosition());
            }
        });


    }
    public interface OnClickButton{
        public void onClick(int position);
    }
}
