/*
 * Backs a RecyclerView whose row count is the size of a string list set through setmData. Each row
 * is an inflated adapter_ranking_fragment_item layout that onBindViewHolder leaves as inflated, so
 * the strings decide only how many rows appear.
 */
package com.brivora.student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivora.student.R;

import java.util.ArrayList;
import java.util.List;

public class RankingfragmentListAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> mData = new ArrayList<>();

    public RankingfragmentListAdpater(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void setmData(List<String> mData) {
        // The list is kept by reference; a null list is allowed and yields zero rows through
        // getItemCount.
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RankingFragmentViewhodler(inflater.inflate(R.layout.adapter_ranking_fragment_item,null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds only the row view; no child views are looked up.
     */
    public class RankingFragmentViewhodler extends RecyclerView.ViewHolder {
        public RankingFragmentViewhodler(View itemView) {
            super(itemView);
        }
    }
}
