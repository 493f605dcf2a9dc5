/*
 * Shows feedback tags as radio buttons and keeps a per-position map of which tags are checked. A
 * tap is only forwarded to the listener set by seetTagOn. Checked state changes only when the
 * caller calls setItemChecked. getSelectedItem then turns the checked positions into tag names.
 */
package com.brivora.student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivora.student.R;

import java.util.ArrayList;
import java.util.List;

public class FeedBackFlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> iDataName = new ArrayList<>();
    private TagNameClickLis tagNameClickLis;
    /**
     * Keyed by list position, not by tag text. The map is not cleared when setIDataName swaps the
     * list, so old checks carry over to whatever tag now sits at the same index.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();

    public FeedBackFlowAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setIDataName(List<String> iDataName) {
        this.iDataName = iDataName;
        notifyDataSetChanged();
    }

    /**
     * 记录指定位置的选中状态
     */
    public void setItemChecked(int position, boolean isChecked) {
        // Records the state only; no row is redrawn.
        mSelectedPositions.put(position, isChecked);
    }

    /**
     * 指定位置是否选中
     */
    public boolean isItemChecked(int position) {
        // Positions never recorded read as false.
        return mSelectedPositions.get(position);
    }

    /**
     * 获取选中的数据
     */
    public ArrayList<String> getSelectedItem() {
        // Walks positions 0 to size−1 in order. Checks stored for positions past the end of the
        // list are ignored, and the result keeps list order.
        ArrayList<String> selectedItems = new ArrayList<>();
        for (int i = 0; i < iDataName.size(); i++) {
            if (isItemChecked(i)) {
                selectedItems.add(iDataName.get(i));
            }
        }
        return selectedItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagViewHolder(inflater.inflate(R.layout.activity_feed_back_item_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TagViewHolder) {
            ((TagViewHolder) holder).tagAnme.setText(iDataName.get(position));
            ((TagViewHolder) holder).tagAnme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before a listener is set do nothing. The adapter itself never toggles
                    // the stored selection.
                    if (tagNameClickLis != null) {
                        tagNameClickLis.setOnTagName(position, ((TagViewHolder) holder).tagAnme);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return iDataName == null ? 0 : iDataName.size();
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tag_anme)
        RadioButton tagAnme;

        public TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击标签Title的监听
     */
    public interface TagNameClickLis {
        void setOnTagName(int position, RadioButton tagName);
    }

    public void seetTagOn(TagNameClickLis tagNameClickLis) {
        this.tagNameClickLis = tagNameClickLis;
    }
}
