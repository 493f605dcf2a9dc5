/*
 * Shows one row per MyHomeWorkDoBean in a RecyclerView, with a round avatar, the student name and
 * a score over a total score. setMyHomeWorkDoBeans replaces the whole list and redraws every row.
 * onCreateViewHolder inflates a row whose DoItemViewHodler fills its view fields through
 * ButterKnife, and onBindViewHolder then copies one bean into those fields.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.brivora.student.R;
import com.brivora.student.model.MyHomeWorkDoBean;

import java.util.ArrayList;
import java.util.List;

public class MyHomeWorkDoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContent;
    private LayoutInflater inflater;
    private List<MyHomeWorkDoBean> myHomeWorkDoBeans = new ArrayList<>();


    public MyHomeWorkDoAdapter(Context mContent) {
        this.mContent = mContent;
        inflater = LayoutInflater.from(mContent);
    }

    public void setMyHomeWorkDoBeans(List<MyHomeWorkDoBean> myHomeWorkDoBeans) {
        // The list is kept by reference, so the caller's later edits to it show only after another
        // notify; a null list gives zero rows through getItemCount.
        this.myHomeWorkDoBeans = myHomeWorkDoBeans;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new DoItemViewHodler(inflater.inflate(R.layout.recyclerview_rank_list_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof DoItemViewHodler){
            // A position past the list end or a null entry returns without touching the row's
            // views.
            if (myHomeWorkDoBeans.size() > i){
                MyHomeWorkDoBean bean = myHomeWorkDoBeans.get(i);
                if (bean == null){
                    return;
                }
                // For score 85 and total 100 the score text reads 85分/100分, since %s prints each
                // value as it is.
                RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
                // The same drawable shows while the avatar loads and when loading fails,
                // CircleCrop crops the image to a circle, and Glide cancels any earlier request on
                // this reused image view when the new one starts.
                Glide.with(mContent).load(bean.getAvatar()).error(R.drawable.vector_drawable_touxiang).placeholder(R.drawable.vector_drawable_touxiang).diskCacheStrategy(DiskCacheStrategy.ALL).apply(options).into(((DoItemViewHodler) viewHolder).touxiangImage);
                ((DoItemViewHodler) viewHolder).nameText.setText(bean.getStuName());
                ((DoItemViewHodler) viewHolder).fenshuText.setText(String.format("%s分/%s分",bean.getScore(),bean.getTotalScore()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return myHomeWorkDoBeans ==null  ?  0 :myHomeWorkDoBeans.size() ;
    }

    public class DoItemViewHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.touxiang_image)
        ImageView touxiangImage;
        @BindView(R.id.name_text)
        TextView nameText;
        @BindView(R.id.fenshu_text)
        TextView fenshuText;

        public DoItemViewHodler(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching _ViewBinding class for this holder and fills the
            // three annotated fields from itemView.
            ButterKnife.bind(this,itemView);
        }
    }
}
