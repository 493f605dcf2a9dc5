/*
 * Shows a list of unit-name strings, one row each. Each row displays its name and a lock overlay.
 * Row 0 has no lock, and tapping it opens SntrainWirteitemActivity with the name. Tapping any
 * other row shows only a toast. setDataitem swaps the list and redraws every row. getItemCount and
 * onBindViewHolder both treat a null list as empty.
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
import com.brivora.student.activity.learnactivity.SntrainWirteitemActivity;
import com.brivora.student.view.StarBar;

import java.util.ArrayList;
import java.util.List;

public class SntrainWirteAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty so the list shows zero rows before setDataitem is called. The caller's list
     * reference is stored as is.
     */
    private List<String> dataitem = new ArrayList<>();
    private LayoutInflater inflater;

    private int type;

    public SntrainWirteAdpater(Context context, int type) {
        this.mContext = context;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Passing null is allowed: getItemCount then reports 0 rows.
     */
    public void setDataitem(List<String> dataitem) {
        this.dataitem = dataitem;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with a null parent means the row root's layout_* attributes from XML are not
        // applied.
        return new SnListenViewHodler(inflater.inflate(R.layout.adapter_sntrain_wirte_item, null));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever creates SnListenViewHodler, so this check passes for every
        // row.
        if (holder instanceof SnListenViewHodler) {
            if (dataitem == null) {
                return;
            }

            // Only the first unit is unlocked; the rest require VIP membership
            if (position == 0) {
                ((SnListenViewHodler) holder).llSuoSnListen.setVisibility(View.GONE);
                ((SnListenViewHodler) holder).tvStarTitleSnListen.setText(dataitem.get(position).toString());
                ((SnListenViewHodler) holder).llWordItemSnListen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is replaced on every bind, so a recycled row never keeps
                        // the click action of its previous position.
                        Intent intent = new Intent(mContext, SntrainWirteitemActivity.class);
                        // The row's string goes to the activity under the "danyuan" extra.
                        // Position is the one captured at bind time.
                        intent.putExtra("danyuan", dataitem.get(position).toString());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                ((SnListenViewHodler) holder).llSuoSnListen.setVisibility(View.VISIBLE);
                ((SnListenViewHodler) holder).tvStarTitleSnListen.setText(dataitem.get(position).toString());

                ((SnListenViewHodler) holder).llWordItemSnListen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Locked rows (position 1 and up) do not navigate; they only show this
                        // toast.
                        ToastUtil.show("升级为VIP会员，福利多多");
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 for null keeps onBindViewHolder from ever indexing a null list.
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
            // Fills the four @BindView fields through
            // SntrainWirteAdpater$SnListenViewHodler_ViewBinding.
            ButterKnife.bind(this, itemView);

        }
    }


}
