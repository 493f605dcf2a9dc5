/*
 * Shows the user's card orders, one row per RecordsBean. Each row shows time, order number, years,
 * count, price, names, a card picture chosen by school section and a paid or unpaid mark. setpData
 * replaces the list and addData appends to it, each followed by a full refresh, so pages can be
 * added one after another. Card pictures come from fixed remote addresses loaded with Glide.
 */
package com.brivora.student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivora.student.R;
import com.brivora.student.model.VipOrderListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单适配器
 */

public class VipPayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Starts as an empty ArrayList so addData works before any setpData. After setpData it is the
     * caller's list, and addData then adds to that list in place.
     */
    private List<VipOrderListBean.RecordsBean> pData = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * One picture address per cardSection value, chosen in onBindViewHolder.
     */
    private String xiaoxue = "https://cdn.example/EnglishData/CloudCard/%E4%BA%91%E5%8D%A1%E5%B0%8F%E5%AD%A6.png"; //小学
    private String chuzhong = "https://cdn.example/EnglishData/CloudCard/%E4%BA%91%E5%8D%A1%E5%88%9D%E4%B8%AD.png"; //初中
    private String gaozhong = "https://cdn.example/EnglishData/CloudCard/%E4%BA%91%E5%8D%A1%E9%AB%98%E4%B8%AD.png"; //高中

    public VipPayListAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setpData(List<VipOrderListBean.RecordsBean> pData) {
        this.pData = pData;
        notifyDataSetChanged();
    }

    public void addData(List<VipOrderListBean.RecordsBean> pData) {
        // Appends to whatever list setpData last set, so that list must accept additions.
        this.pData.addAll(pData);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PayViewholder(inflater.inflate(R.layout.vip_pay_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The adapter is typed on the base ViewHolder, and this check narrows it to the only
        // holder onCreateViewHolder creates.
        if (holder instanceof PayViewholder) {
            VipOrderListBean.RecordsBean recordsBean = pData.get(position);
            PayViewholder payViewholder = (PayViewholder) holder;
            // %s prints null fields as the text "null" rather than failing.
            payViewholder.tvTime.setText(String.format("时间：%s", recordsBean.createDate));
            payViewholder.tvOrderId.setText(String.format("订单号：%s", recordsBean.orderNumber));
            payViewholder.tvCardYear.setText(String.format("年限：%s年", recordsBean.cardYears));
            payViewholder.tvCardNum.setText(String.format("数量：%s", recordsBean.orderCount));
            payViewholder.tvPrice.setText(String.format("价格：￥%s", recordsBean.cardPrice));
            payViewholder.tvCardName.setText(recordsBean.orderName);
            payViewholder.tvTitle.setText(recordsBean.cardName);
            // Switching on a String throws if cardSection is null. Values other than "1", "2" and
            // "3" load nothing, so the ImageView keeps whatever it showed before.
            switch (recordsBean.cardSection) {
                case "1":
                    //小学
                    Glide.with(holder.itemView).load(xiaoxue).into(payViewholder.ivImage);
                    break;
                case "2":
                    //初中
                    Glide.with(holder.itemView).load(chuzhong).into(payViewholder.ivImage);
                    break;
                case "3":
                    //高中
                    Glide.with(holder.itemView).load(gaozhong).into(payViewholder.ivImage);
                    break;
            }
            // Only orderState "1" shows the paid mark and any other value shows the unpaid one. A
            // null orderState throws.
            if (recordsBean.orderState.equals("1")) {
                payViewholder.ivPayState.setImageResource(R.drawable.ic_order_item_pay);
            } else {
                payViewholder.ivPayState.setImageResource(R.drawable.ic_order_item_nopay);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return pData == null ? 0 : pData.size();
    }

    public class PayViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_card_name)
        TextView tvCardName;
        @BindView(R.id.tv_card_year)
        TextView tvCardYear;
        @BindView(R.id.tv_card_num)
        TextView tvCardNum;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_pay_state)
        ImageView ivPayState;

        public PayViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
