/*
 * Lists recommended courses: each row shows the course name and its photo, loaded by Glide from
 * culumPhoto. A tap on a row starts VideoActivity with the course's id and typeId as extras.
 * setDataImager swaps the whole list and redraws it.
 */
package com.brivora.student.activity.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.VideoActivity;
import com.brivora.student.model.RecommendClassBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's recommended-courses row: each course shows its picture and name, and a tap
 * opens the course video (VideoActivity) like a course in the course list does.
 */
public class MiddleAdapter extends RecyclerView.Adapter<MiddleAdapter.CourseViewHolder> {

    private final Context mContext;
    /**
     * Never null: setDataImager turns a null argument into an empty list, so getItemCount and
     * onBindViewHolder need no null checks.
     */
    private List<RecommendClassBean> data = new ArrayList<>();

    public MiddleAdapter(Context context) {
        this.mContext = context;
    }

    public void setDataImager(List<RecommendClassBean> data) {
        // A non-null list is kept by reference, not copied, so the caller should not change it
        // without notifying this adapter.
        this.data = data == null ? new ArrayList<RecommendClassBean>() : data;
        notifyDataSetChanged();
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_middle_course, parent, false));
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        final RecommendClassBean bean = data.get(position);
        holder.tvName.setText(bean.name);
        Glide.with(mContext).load(bean.culumPhoto).into(holder.ivPhoto);
        // The listener captures this row's bean, so a tap opens the course that was shown at bind
        // time; each rebind replaces the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VideoActivity.class);
                // The video id goes under INCREASE_COURSE_VIDEO_ID and the type under
                // INCREASE_COURSE_TYPE_ID, and the activity is started from the context passed to
                // the constructor.
                intent.putExtra("INCREASE_COURSE_VIDEO_ID", bean.id);
                intent.putExtra("INCREASE_COURSE_TYPE_ID", bean.typeId);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the photo and name views, found once for each inflated row, so binding a row skips the
     * lookup.
     */
    static class CourseViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;
        final TextView tvName;

        CourseViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_middle_course_photo);
            tvName = itemView.findViewById(R.id.tv_middle_course_name);
        }
    }
}
