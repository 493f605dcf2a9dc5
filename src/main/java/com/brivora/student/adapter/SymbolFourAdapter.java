/*
 * Shows a list of phonetic-symbol groups, one row per GroupMapBean, with the group name and one or
 * two example words and their pronunciations. onBindViewHolder fills the left pair from content
 * entry 0. It fills the right pair from entry 1 when there are at least two entries, and otherwise
 * hides the right block. Taps on either block go to the ItemClickListener with that entry's
 * example sound and the row's matching icon. setDataList only replaces the list reference and
 * makes no notify call.
 */
package com.brivora.student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivora.student.R;
import com.brivora.student.model.SymbolStudyBean;
import com.brivora.student.view.MarqueeText;

import java.util.List;

/**
 * 音标UI4
 *
 */

public class SymbolFourAdapter extends RecyclerView.Adapter<SymbolFourAdapter.SymbolViewHolder> {

    private Context mContext;
    /**
     * Held by reference as passed in. getItemCount has no null guard, so this list must be
     * non-null.
     */
    private List<SymbolStudyBean.GroupMapBean> symbolGroupBeanList;
    private LayoutInflater inflater;
    /**
     * Both block click handlers call this without a null check, so setOnItemClick must be called
     * before a row is tapped.
     */
    private ItemClickListener mListener;

    public SymbolFourAdapter(Context mContext, List<SymbolStudyBean.GroupMapBean> symbolGroupBeanList) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.symbolGroupBeanList = symbolGroupBeanList;
    }

    public void setDataList(List<SymbolStudyBean.GroupMapBean> symbolGroupBeanList) {
        this.symbolGroupBeanList = symbolGroupBeanList;
    }

    public void setOnItemClick(ItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public SymbolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the item layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView.
        return new SymbolViewHolder(inflater.inflate(R.layout.symbol_fragment_four_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SymbolViewHolder holder, int position) {
        // final so the anonymous click listeners below can capture the bean of this position.
        final SymbolStudyBean.GroupMapBean bean = symbolGroupBeanList.get(position);
        final List<SymbolStudyBean.GroupMapBean.ContentBean> contentBeenList = bean.getContent();
        holder.symbolName.setText(bean.getClassX());
        // Only entries 0 and 1 are shown. A content list of size 3 binds indices 0 and 1, and
        // entry 2 never appears.
        if (contentBeenList.size() > 1) {
            holder.leftWordTv.setText(Html.fromHtml(bean.getContent().get(0).getExampleWord()));
            holder.leftPronounceTv.setText(Html.fromHtml(bean.getContent().get(0).getWordSymbol()));
            holder.symbolRightIcon.setVisibility(View.VISIBLE);
            holder.rightWordTv.setText(Html.fromHtml(bean.getContent().get(1).getExampleWord()));
            holder.rightPronounceTv.setText(Html.fromHtml(bean.getContent().get(1).getWordSymbol()));
        } else {
            holder.leftWordTv.setText(Html.fromHtml(bean.getContent().get(0).getExampleWord()));
            holder.leftPronounceTv.setText(Html.fromHtml(bean.getContent().get(0).getWordSymbol()));
            holder.symbolRightIcon.setVisibility(View.INVISIBLE); //占位
        }
        // Listeners are set again on every bind, replacing those of a recycled holder, so a tap
        // reports the bean now shown in that row.
        holder.symbolLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(v, bean.getContent().get(0).getExampleSound(), holder.leftIcon);
            }
        });
        // This is set even for one-entry rows, but an INVISIBLE view receives no touches. As a
        // result get(1) is reached only for rows with two entries.
        holder.symbolRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(v, bean.getContent().get(1).getExampleSound(), holder.rightIcon);
            }
        });

        // Applied to the right views too, even when their block is hidden.
        setMarquee(holder.leftWordTv); //文字滚动处理
        setMarquee(holder.leftPronounceTv);
        setMarquee(holder.rightWordTv);
        setMarquee(holder.rightPronounceTv);

    }

    //对文字进行滚动处理
    private void setMarquee(TextView textView) {
        // Together these give the single-line and selected/focused state that TextView marquee
        // scrolling needs before it will scroll.
        textView.setSingleLine(true);
        textView.setSelected(true);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
    }

    @Override
    public int getItemCount() {
        return symbolGroupBeanList.size();
    }

    /**
     * Fields are package-private so the matching ViewBinding can assign them when ButterKnife.bind
     * runs in the constructor.
     */
    class SymbolViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.symbol_name)
        TextView symbolName;
        @BindView(R.id.symbol_array_right_icon)
        RelativeLayout symbolRightIcon;
        @BindView(R.id.tv_left_top)
        MarqueeText leftWordTv;
        @BindView(R.id.tv_left_bottom)
        MarqueeText leftPronounceTv;
        @BindView(R.id.tv_right_top)
        MarqueeText rightWordTv;
        @BindView(R.id.tv_right_bottom)
        MarqueeText rightPronounceTv;
        @BindView(R.id.left_icon)
        ImageView leftIcon;
        @BindView(R.id.right_icon)
        ImageView rightIcon;
        @BindView(R.id.symbol_array_left_icon)
        RelativeLayout symbolLeftIcon;

        SymbolViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        /**
         * sound is the tapped entry's exampleSound. icon is leftIcon or rightIcon of the same row,
         * so the listener can change the image beside the tapped word.
         */
        void onItemClick(View view, String sound, ImageView icon);
    }
}
