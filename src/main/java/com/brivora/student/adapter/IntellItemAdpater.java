/*
 * Lists reading articles as rows with a cover image, title, summary and creation date, and opens
 * IntellDetailsActivity for the tapped row. setiDataitem swaps in a new list and redraws it.
 * onBindViewHolder loads the cover with Glide into a target stored on the ItemViewHolder, so the
 * next bind of the same holder can cancel that load first. A tap packs the row's fields into a
 * Bundle sent with the Intent.
 */
package com.brivora.student.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.circle.common.util.DisplayUtil;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.IntellDetailsActivity;
import com.brivora.student.model.IntellReadListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示智慧阅读列表数据
 */
public class IntellItemAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty. setiDataitem replaces it with the caller's list, and getItemCount treats null
     * as zero rows.
     */
    private List<IntellReadListModel> iDataitem = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;


    public IntellItemAdpater(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setiDataitem(List<IntellReadListModel> iDataitem) {
        this.iDataitem = iDataitem;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View iview=inflater.inflate(R.layout.intell_listview_item,null);
        return new ItemViewHolder(iview);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            //加载封面图片
            if (((ItemViewHolder) holder).coverTarget != null) {
                Glide.with(mContext).clear(((ItemViewHolder) holder).coverTarget);
            }
            ((ItemViewHolder) holder).coverTarget = Glide.with(mContext).load(iDataitem.get(position).cover)
                    .error(R.drawable.vector_drawable_tupianjiazaishibai)//加载失败时的提示图片
                    .placeholder(R.drawable.vector_drawable_tupianjiazaishibai)//加载过程中提示图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存所有图片
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(8))) //圆角
                    .into(new SimpleTarget<Drawable>(DisplayUtil.dip2px(120),DisplayUtil.dip2px(80)) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                            ((ItemViewHolder)holder).ivIntell.setBackground(resource);
                        }
                    });
            ItemViewHolder itemViewHolder=(ItemViewHolder)holder;
            itemViewHolder.tvContentXiao.setText(iDataitem.get(position).synopsis); //摘要
            itemViewHolder.tvIntellBiao.setText(iDataitem.get(position).title); //标题
            itemViewHolder.tvIntellTime.setText(iDataitem.get(position).createDate); //创建日期

            // The listener captures the bind position and reads the row again from iDataitem at
            // tap time, so it sees whatever list is current then.
            itemViewHolder.llItemListIntell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All extras travel inside one nested Bundle under "bundle". The receiving
                    // screen must read that Bundle first, then the keys textId, tupian,
                    // contexttitle, createDate, audioType and audio.
                    Intent intent=new Intent(mContext, IntellDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    String id = iDataitem.get(position).id;
                    bundle.putString("textId",id);
                    bundle.putString("tupian",iDataitem.get(position).cover);
                    bundle.putString("contexttitle",iDataitem.get(position).title);
                    bundle.putString("createDate",iDataitem.get(position).createDate);
                    bundle.putString("audioType",iDataitem.get(position).audioType);
                    bundle.putString("audio",iDataitem.get(position).audio);
                    intent.putExtra("bundle",bundle);
                    mContext.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return iDataitem==null ? 0: iDataitem.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_intell)
        ImageView ivIntell;
        @BindView(R.id.tv_intell_biao)
        TextView tvIntellBiao;
        @BindView(R.id.tv_intell_time)
        TextView tvIntellTime;
        @BindView(R.id.tv_intell_number)
        TextView tvIntellNumber;
        @BindView(R.id.ll_item_list_intell)
        LinearLayout llItemListIntell;
        @BindView(R.id.tv_content_xiao)
        TextView tvContentXiao;
        /**
         * Glide target from this holder's latest cover load, null before the first bind. It is
         * kept so the next bind can clear it.
         */
        SimpleTarget<Drawable> coverTarget;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
