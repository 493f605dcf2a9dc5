/*
 * Lists video courses and marks as selected the row whose course id equals videoId. Binding that
 * row also stores its layout in selectedView, which getLastView and setLastView let the caller
 * read and replace when the highlight moves. setData swaps both the list and the current id and
 * refreshes every row. Row taps go to the OnClickItemListener with position, bean and tapped view.
 */
package com.brivora.student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivora.student.R;
import com.brivora.student.model.CourseInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频课程列表适配器
 *
 */

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<CourseInfoBean> dataList = new ArrayList<>();
    private String videoId;
    /**
     * Changed only when the matching row is bound or by setLastView; binding other rows leaves it
     * as it was.
     */
    private View selectedView; //记录当前被选中的视图
    private OnClickItemListener onClickItem;

    public VideoAdapter(Context context, List<CourseInfoBean> dataItems, String videoId){
        this.mContext = context;
        this.dataList = dataItems;
        this.inflater = LayoutInflater.from(context);
        this.videoId = videoId;
    }

    /**
     * Both the list and the selected id change together, so the highlight follows the new id on
     * the refresh.
     */
    public void setData(List<CourseInfoBean> infos, String videoId) {
        this.dataList = infos;
        this.videoId = videoId;
        notifyDataSetChanged();
    }

    public void setOnClickItem(OnClickItemListener item) {
        this.onClickItem = item;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder(inflater.inflate(R.layout.video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, final int position) {
        holder.nameText.setText(dataList.get(position).getName());
        holder.constantText.setText(dataList.get(position).getCulumText());
        // getId() must be non-null because equals is called on it. A null videoId just leaves
        // every row unselected.
        holder.itemLayout.setSelected(dataList.get(position).getId().equals(videoId));
        if (dataList.get(position).getId().equals(videoId)) selectedView = holder.itemLayout;
        if (position < dataList.size()) {
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so setOnClickItem may come after binding.
                    // The position passed is the one captured at bind time.
                    if (onClickItem != null)
                        onClickItem.onClickItem(position, dataList.get(position), v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than throwing.
        return dataList == null ? 0 : dataList.size();
    }

    public View getLastView() {
        return selectedView;
    }

    public void setLastView(View view) {
        this.selectedView = view;
    }

    public interface OnClickItemListener {
        void onClickItem(int position, CourseInfoBean courseInfoBean, View view);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout itemLayout;
        private TextView nameText, constantText;

        public VideoViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.video_item);
            nameText = (TextView) itemView.findViewById(R.id.item_video_name);
            constantText = (TextView) itemView.findViewById(R.id.item_video_constant);
        }
    }
}
