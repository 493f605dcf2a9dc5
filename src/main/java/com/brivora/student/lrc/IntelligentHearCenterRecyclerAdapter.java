/*
 * Shows a list of IntelligentHearModel entries as rows with a rounded cover image, name, intro and
 * type text, and opens IntelligentHearActivity with the whole list and the tapped index.
 * setDataItem swaps in the list and refreshes, and onBindViewHolder reads from it by position; a
 * null list yields zero rows. Each view holder keeps its pending Glide target, so a recycled row
 * can cancel the previous cover load before starting the next one.
 */
package com.brivora.student.lrc;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntelligentHearCenterRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount returns 0 before setDataItem is called; setDataItem may later
     * replace it with null, which is also treated as empty.
     */
    private List<IntelligentHearModel> dataItem = new ArrayList<>();

    public IntelligentHearCenterRecyclerAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list reference and redraws every row; the click handler later hands this
     * same list to the activity.
     */
    public void setDataItem(List<IntelligentHearModel> dataItem) {
        this.dataItem = dataItem;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's layout params are not resolved against the
        // RecyclerView.
        return new IntelligentHearCenterViewHolder(inflater.inflate(R.layout.intell_listview_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IntelligentHearCenterViewHolder) {
            if (dataItem == null) {
                return;
            }
            // Cancels the cover load still pending for this recycled holder, so an image requested
            // for an earlier row cannot arrive late and overwrite this row's cover.
            Glide.with(mContext).clear(((IntelligentHearCenterViewHolder) holder).coverTarget);
            ((IntelligentHearCenterViewHolder) holder).coverTarget = Glide.with(mContext).load(dataItem.get(position).getCoverUrl())
                    .error(R.drawable.vector_drawable_tupianjiazaishibai)
                    .placeholder(R.drawable.vector_drawable_tupianjiazaishibai)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                    .into(new SimpleTarget<Drawable>(DisplayUtil.dip2px(120), DisplayUtil.dip2px(80)) {
                        // The drawable, sized for a 120 by 80 dp target with 8 pixel rounded
                        // corners, becomes the background of ivIntell rather than its image
                        // source.
                        @Override
                        public void onResourceReady(@NonNull Drawable resource,
                                                    @Nullable Transition<? super Drawable> transition) {
                            ((IntelligentHearCenterViewHolder) holder).ivIntell.setBackground(resource);
                        }
                    });
            ((IntelligentHearCenterViewHolder) holder).tvIntellBiao.setText(dataItem.get(position).getName());
            ((IntelligentHearCenterViewHolder) holder).tvContentXiao.setText(dataItem.get(position).getIntro());
            ((IntelligentHearCenterViewHolder) holder).tvIntellTime.setText(dataItem.get(position).getType());

            ((IntelligentHearCenterViewHolder) holder).llItemListIntell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one captured when this row was bound. The list is cast
                    // to Serializable, which holds for ArrayList but throws ClassCastException for
                    // a list type that is not serializable.
                    Intent intent = new Intent(mContext, IntelligentHearActivity.class);
                    intent.putExtra("Data", (Serializable) dataItem);
                    intent.putExtra("Position", position);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataItem == null ? 0 : dataItem.size();
    }

    public class IntelligentHearCenterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_intell)
        ImageView ivIntell;
        @BindView(R.id.tv_intell_biao)
        TextView tvIntellBiao;
        @BindView(R.id.tv_content_xiao)
        TextView tvContentXiao;
        @BindView(R.id.tv_intell_time)
        TextView tvIntellTime;
        @BindView(R.id.tv_intell_number)
        TextView tvIntellNumber;
        @BindView(R.id.ll_item_list_intell)
        LinearLayout llItemListIntell;
        /**
         * Glide target of the current cover request, cleared and replaced on each bind.
         */
        SimpleTarget<Drawable> coverTarget;

        public IntelligentHearCenterViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching binding class; the returned unbinder
            // is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
