/*
 * Lists unit names in a RecyclerView. Only the first row opens a detail screen. setDataitem swaps
 * in a new list and redraws every row. onCreateViewHolder inflates the row and SnListenViewHodler
 * binds its views through ButterKnife. onBindViewHolder then sets each row's title and click
 * listener, picking the behaviour by position.
 */
package com.brivora.student.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.circle.common.util.ToastUtil;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.SntrainListenItemActivity;
import com.brivora.student.view.StarBar;

import java.util.ArrayList;
import java.util.List;

public class SntrainListenAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> dataitem = new ArrayList<>();
    private int type;

    public void setDataitem(List<String> dataitem) {
        // The list is kept by reference; a null list gives zero rows through getItemCount.
        this.dataitem = dataitem;
        notifyDataSetChanged();
    }

    public SntrainListenAdpater(Context mContext, int type) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SnListenViewHodler(inflater.inflate(R.layout.adapter_sntrain_listen_item, null));
    }

    /**
     * i is final so the click listeners created below can capture it. Each listener keeps the
     * position the row had when it was bound, and a reused holder is bound again with a new
     * listener.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof SnListenViewHodler) {
            if (dataitem == null) {
                return;
            }
            // Every position shows its unit name as the title. Position 0 is the open unit: its
            // lock view is hidden and a tap opens SntrainListenItemActivity. Other positions
            // answer taps with a toast.
            if (i == 0) {
                ((SnListenViewHodler) viewHolder).tvStarTitleSnListen.setText( dataitem.get(i).toString());
                ((SnListenViewHodler) viewHolder).llSuoSnListen.setVisibility(View.GONE);
                ((SnListenViewHodler) viewHolder).llWordItemSnListen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //打开所选单元的听力练习页面
                        Intent intent = new Intent(mContext, SntrainListenItemActivity.class);
                        // The danyuan extra is read from dataitem at tap time, not at bind time,
                        // so a list swapped in since binding supplies its own entry at that index.
                        intent.putExtra("danyuan", dataitem.get(i).toString());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                ((SnListenViewHodler) viewHolder).tvStarTitleSnListen.setText( dataitem.get(i).toString());
                ((SnListenViewHodler) viewHolder).llWordItemSnListen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toast reads "Upgrade to VIP membership for more benefits", and no
                        // screen opens for these rows.
                        ToastUtil.show("升级为VIP会员，福利多多");
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataitem == null ? 0 : dataitem.size();
    }

    public class SnListenViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_star_title_sn_listen)
        TextView tvStarTitleSnListen;
        @BindView(R.id.sb_star_star_sn_listen)
        StarBar sbStarStarSnListen;
        @BindView(R.id.ll_word_item_sn_listen)
        LinearLayout llWordItemSnListen;
        @BindView(R.id.ll_suo_sn_listen)
        LinearLayout llSuoSnListen;

        public SnListenViewHodler(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four annotated fields from itemView through the matching
            // _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
