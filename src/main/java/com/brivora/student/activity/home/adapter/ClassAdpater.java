/*
 * Supplies RecyclerView rows for a list of ClassDynamicListBean items, inflating
 * adapter_class_static_shouye into DynamicViewHolder instances whose nine views ButterKnife binds
 * on construction. setDataImager replaces the list and refreshes every row at once. getItemCount
 * reports the list size and treats a null list as empty.
 */
package com.brivora.student.activity.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivora.student.R;
import com.brivora.student.model.ClassDynamicListBean;

import java.util.ArrayList;
import java.util.List;

public class ClassAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    private List<ClassDynamicListBean> data=new ArrayList<>();
    public ClassAdpater(Context mContext) {
        this.mContext=mContext;
        // The inflater is created once from the constructor's context and reused for every row.
        inflater=LayoutInflater.from(mContext);
    }

    public void setDataImager(List<ClassDynamicListBean> datas){
        // Keeps the caller's list rather than a copy, so later edits to that list appear only
        // after another notify call.
        this.data=datas;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the row's own root layout attributes produce no LayoutParams, and the
        // RecyclerView gives the row default ones.
        DynamicViewHolder dynamicViewHolder=new DynamicViewHolder(inflater.inflate(R.layout.adapter_class_static_shouye,null));
        return dynamicViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // get runs before the holder check, so position must lie within data.
        ClassDynamicListBean classDynamicListBean = data.get(position);
        if (holder instanceof DynamicViewHolder) {

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with a null data.
        return data==null?0:data.size();
    }


    public class DynamicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_class_head)
        ImageView ivClassHead;
        @BindView(R.id.tv_calss_message)
        TextView tvCalssMessage;
        @BindView(R.id.tv_time_message)
        TextView tvTimeMessage;
        @BindView(R.id.tv_title_message)
        TextView tvTitleMessage;
        @BindView(R.id.tv_until_message)
        TextView tvUntilMessage;
        @BindView(R.id.tv_number_message)
        TextView tvNumberMessage;
        @BindView(R.id.iv_dainzan)
        ImageView ivDainzan;
        @BindView(R.id.tv_dainzanren)
        TextView tvDainzanren;
        @BindView(R.id.ll_dongtai)
        LinearLayout llDongtai;


        public DynamicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
