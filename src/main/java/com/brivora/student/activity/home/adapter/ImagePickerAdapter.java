/*
 * Shows picked images as tiles, each loaded by Glide from its file path, plus one trailing add
 * tile while the list holds fewer than maxImgCount images. The adapter keeps its own list, which
 * setImages replaces. Every bind hooks a click that reports the tile's position, or
 * IMAGE_ITEM_ADD, to the one registered listener.
 */
package com.brivora.student.activity.home.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brivora.student.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of picked pictures (feedback photos) followed by an add tile while fewer than the maximum
 * are picked. A tap on a picture reports its position; a tap on the add tile reports -1.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ImageViewHolder> {

    /** The position reported for the add tile. */
    public static final int IMAGE_ITEM_ADD = -1;

    private final Activity mActivity;
    private final int maxImgCount;
    private ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * Optional; while it is null, taps do nothing.
     */
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImagePickerAdapter(Activity activity, ArrayList<ImageItem> images, int maxImgCount) {
        this.mActivity = activity;
        this.maxImgCount = maxImgCount;
        setImages(images);
    }

    public void setImages(ArrayList<ImageItem> images) {
        // A copy: the caller clears and refills its own list.
        this.images = new ArrayList<>(images);
        notifyDataSetChanged();
    }

    public ArrayList<ImageItem> getImages() {
        return images;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: with maxImgCount 9, four images give five items, the last being the add tile,
        // and nine images give nine items with no add tile.
        return images.size() < maxImgCount ? images.size() + 1 : images.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_image_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Fixed at bind time, so a tap reports the position the holder had when it was bound;
        // setImages rebinds every holder through notifyDataSetChanged.
        final int clickPosition;
        if (position < images.size()) {
            clickPosition = position;
            Glide.with(mActivity).load(Uri.fromFile(new File(images.get(position).path))).into(holder.ivImg);
        } else {
            clickPosition = IMAGE_ITEM_ADD;
            // A recycled holder may still have a Glide load running for a picture; clearing it
            // stops that load from replacing the add icon.
            Glide.with(mActivity).clear(holder.ivImg);
            holder.ivImg.setImageResource(android.R.drawable.ic_input_add);
        }
        // The listener is replaced on each bind, so a recycled holder never reports its old
        // position.
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, clickPosition);
                }
            }
        });
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImg;

        ImageViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_image_picker_img);
        }
    }
}
