/*
 * Feeds a RecyclerView with banner items, each shown as an image resource and a caption taken from
 * an ImageViewa, and turns a tap on an item into a screen launch. setData swaps the list,
 * onCreateViewHolder inflates one activity_item_banner row per holder with ButterKnife binding its
 * views, and onBindViewHolder fills the row and attaches a click listener. The screen opened
 * depends only on the adapter position, not on the item's data, so the order of the list must
 * match the fixed mapping in the listener.
 */
package com.brivora.student.activity.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.ErrorBookActivity;
import com.brivora.student.activity.learnactivity.IncreaseProjectActivity;
import com.brivora.student.activity.learnactivity.IntelligentReadActivity;
import com.brivora.student.activity.learnactivity.LearningActivity;
import com.brivora.student.activity.learnactivity.SymbolListActivity;
import com.brivora.student.lrc.IntelligentHearCenterActivity;
import com.brivora.student.model.ImageViewa;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Starts empty so getItemCount returns 0 until setData is called.
     */
    private List<ImageViewa> data = new ArrayList<>();
    private Context mContext;

    BannerAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * Stores the caller's list itself and does not call notifyDataSetChanged, so rows change only
     * once the adapter is notified or rebound elsewhere. The list must not be null, since
     * getItemCount calls size on it.
     */
    public void setData(List<ImageViewa> data) {
        this.data = data;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // Passing parent with attachToRoot false gives the row layout params from the parent while
       // leaving the RecyclerView to attach it.
       return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_item_banner, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Positions at or past the list size are left unfilled, so get is never called out of
        // range.
        if (holder instanceof BannerViewHolder && position < data.size()) {
            BannerViewHolder mHolder = (BannerViewHolder) holder;
            mHolder.ivBanner.setImageResource(data.get(position).image);
            mHolder.tvBannerTop.setText(data.get(position).imageName);
            mHolder.llItemBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    // position is the value captured when the row was bound. Positions 0 to 2 open
                    // LearningActivity with a different KEY_TYPE_OF_LEARNING extra, and 3 to 7
                    // open one screen each. Any other position leaves intent null, so the tap does
                    // nothing.
                    switch (position) {
                        case 0:
                            intent = new Intent(mContext, LearningActivity.class);
                            intent.putExtra("KEY_TYPE_OF_LEARNING", "TYPE_WORD_REMEMBER");
                            break;
                        case 1:
                            intent = new Intent(mContext, LearningActivity.class);
                            intent.putExtra("KEY_TYPE_OF_LEARNING", "TYPE_LISTEN_SPEAK");
                            break;
                        case 2:
                            intent = new Intent(mContext, LearningActivity.class);
                            intent.putExtra("KEY_TYPE_OF_LEARNING", "TYPE_SYN_TRAINING_LISTEN_SPEAK");
                            break;
                        case 3:
                            intent = new Intent(mContext, IncreaseProjectActivity.class);
                            break;
                        case 4:
                            intent = new Intent(mContext, SymbolListActivity.class);
                            break;
                        case 5:
                            intent = new Intent(mContext,IntelligentReadActivity.class);
                            break;
                        case 6:
                            intent = new Intent(mContext,IntelligentHearCenterActivity.class);
                            break;
                        case 7:
                            intent = new Intent(mContext,ErrorBookActivity.class);
                            break;
                    }
                    if (intent != null) {
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the three views that onBindViewHolder fills; ButterKnife.bind in the constructor
     * assigns them before the holder is returned.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_banner)
        ImageView ivBanner;
        @BindView(R.id.tv_banner_top)
        TextView tvBannerTop;
        @BindView(R.id.ll_item_btn)
        RelativeLayout llItemBtn;

        public BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
