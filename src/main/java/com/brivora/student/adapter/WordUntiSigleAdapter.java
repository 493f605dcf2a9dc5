/*
 * Shows the choices of a single-choice word test as tappable text items. setData supplies the
 * choices and the right answer. While binding, the adapter remembers the TextView showing the
 * right answer so that setAnswer can paint it with the right-answer shape and clearAnswer can
 * restore the blue button shape. Taps go to the onClickWorditem listener with the tapped TextView
 * and its position.
 */
package com.brivora.student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivora.student.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单词单元测试单选题
 *
 */

public class WordUntiSigleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private onClickWorditem onClickworditem;
    private Context mContext;
    private LayoutInflater inflater;
    private String rightChoice;
    private List<String> data = new ArrayList<>();
    /**
     * Kept across setData calls. Only a bind whose text equals rightChoice replaces it.
     */
    private TextView righTextView;

    public WordUntiSigleAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<String> data, String rightChoice) {
        this.data = data;
        // Turning null into a String keeps the equals call in onBindViewHolder from failing.
        if (rightChoice == null) rightChoice = "";
        this.rightChoice = rightChoice;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SigleViewhoder(inflater.inflate(R.layout.until_wore_single_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SigleViewhoder) {
            SigleViewhoder sigleViewhoder = (SigleViewhoder) holder;
            sigleViewhoder.itemTest.setText(data.get(position));
            // If several choices equal the answer, the last one bound is the one remembered.
            if (rightChoice.equals(data.get(position)))
                righTextView = sigleViewhoder.itemTest;
            sigleViewhoder.itemTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickworditem != null) {
                        // The cast gives the same TextView as sigleViewhoder.itemTest; position is
                        // the one captured at bind time.
                        onClickworditem.setOnWordClick(((SigleViewhoder) holder).itemTest, position);
                    }
                }
            });
        }
    }

    /**
     * Paints only the remembered view. If the right choice has not been bound, nothing changes.
     */
    public void setAnswer() {//标记正确答案
        if (righTextView != null) {
            righTextView.setBackground(mContext.getDrawable(R.drawable.word_rem_right_shape));
        }
    }

    public void clearAnswer() {//清除正确答案
        if (righTextView != null) righTextView.setBackground(mContext.getDrawable(R.drawable.blue_btn_shape));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnClickworditem(onClickWorditem onClickworditem) {
        this.onClickworditem = onClickworditem;
    }

    public interface onClickWorditem {
        void setOnWordClick(TextView textView, int position);
    }

    public class SigleViewhoder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_test)
        TextView itemTest;

        public SigleViewhoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
