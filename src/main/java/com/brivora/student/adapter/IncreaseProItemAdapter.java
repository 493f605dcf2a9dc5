/*
 * Lists courses of one project type. Each row shows a name, a subtitle and a rounded cover loaded
 * with Glide, and tapping the row opens the video page with a shared-image transition. The cover
 * load is kept in the holder so that a reused row cancels its old request before starting a new
 * one. The context must be an IncreaseProjectActivity, because the click handler casts it to build
 * the transition.
 */
package com.brivora.student.adapter;

import android.app.ActivityOptions;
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
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.circle.common.util.DisplayUtil;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.IncreaseProjectActivity;
import com.brivora.student.activity.learnactivity.VideoActivity;
import com.brivora.student.model.CourseInfoBean;
import com.brivora.student.view.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class IncreaseProItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CourseInfoBean> iDataitem = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The project type id passed to the video page alongside each course id.
     */
    private String typeId;

    public IncreaseProItemAdapter(Context context, List<CourseInfoBean> iDataitem, String id) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.iDataitem = iDataitem;
        this.typeId = id;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProjectViewHolder(inflater.inflate(R.layout.increase_project_item_adapter, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ProjectViewHolder) {
            ((ProjectViewHolder) holder).tvProjectUntil.setText(iDataitem.get(position).getName());
            ((ProjectViewHolder) holder).tvProjectUnitTitle.setText(iDataitem.get(position).getCulumText());

             // If the cover fails to load, a fixed fallback picture is shown.
             RequestOptions requestOptions = new RequestOptions().error(R.drawable.ic_5);
             // Cancels the request this holder started for its previous course, so a late image
             // cannot land on the row after reuse.
             Glide.with(mContext).clear(((ProjectViewHolder) holder).imgTarget);
             ((ProjectViewHolder) holder).imgTarget = Glide.with(mContext)
                     .load(iDataitem.get(position).getCulumPhoto())
                     .apply(requestOptions)
                     .transform(new GlideRoundTransform())
                     .into(new SimpleTarget<Drawable>(DisplayUtil.dip2px(160.0F), DisplayUtil.dip2px(120.0F)) {
                         @Override
                         public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                             ((ProjectViewHolder) holder).tvProjectUnitImg.setBackground(resource);
                         }
                     });

            ((ProjectViewHolder) holder).llProjectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, VideoActivity.class);
                    // Uses the position captured when the row was bound.
                    intent.putExtra("INCREASE_COURSE_VIDEO_ID", iDataitem.get(position).getId());
                    intent.putExtra("INCREASE_COURSE_TYPE_ID", typeId);
                    // Casting the context fails with ClassCastException unless the adapter was
                    // built with an IncreaseProjectActivity. The cover view is shared under the
                    // name "shareImage", which the video page has to use too.
                    mContext.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((IncreaseProjectActivity)mContext, ((ProjectViewHolder) holder).tvProjectUnitImg, "shareImage").toBundle());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return iDataitem == null ? 0 : iDataitem.size();
    }

    public class ProjectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_project_until)
        TextView tvProjectUntil;
        @BindView(R.id.tv_project_unit_img)
        ImageView tvProjectUnitImg;
        @BindView(R.id.tv_project_unit_title)
        TextView tvProjectUnitTitle;
        @BindView(R.id.ll_project_all)
        LinearLayout llProjectAll;
        /**
         * The current cover request for this row, kept so the next bind can clear it.
         */
        SimpleTarget<Drawable> imgTarget;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
