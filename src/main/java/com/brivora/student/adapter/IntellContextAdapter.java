/*
 * Shows an article's body as a list of rows, each with an English and a Chinese text view for one
 * IntellContextModel. The caller sets a display mode with setType_cn_en and the rows with
 * setcData. onBindViewHolder then uses the mode strings "0" to "4" to decide which text is visible
 * and whether the English text ends with a speaker icon. A tap on either text goes to the listener
 * set through setVideoOnclick or setCnVideoOnclick, together with the row position, the whole list
 * and both text views.
 */
package com.brivora.student.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivora.student.R;
import com.brivora.student.model.IntellContextModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情的中英文正文列表
 */
public class IntellContextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //上下文中英文正文
    private List<IntellContextModel> cData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Row model most recently read in onBindViewHolder; every bind overwrites it, and only that
     * bind uses it.
     */
    private IntellContextModel model;
    /**
     * Display mode read by onBindViewHolder and by both click handlers at tap time. It must be set
     * before the first bind, because a switch on a null String throws NullPointerException.
     */
    private String type_cn_en;
    private videoOnclick videoOnclick;
    private cnVideoOnclick cnVideoOnclick;
    private String audioType;


    public IntellContextAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setType_cn_en(String type_cn_en) {
        this.type_cn_en = type_cn_en;
    }


    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row.
     */
    public void setcData(List<IntellContextModel> cData, String audioType) {
        this.audioType = audioType;
        this.cData = cData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View iview = inflater.inflate(R.layout.adapter_intell_context_item_cn_en, parent, false);
        return new ContextViewHolder(iview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ContextViewHolder) {
            // Positions past the end of cData, or rows whose model is null, are left as they were.
            // A recycled holder therefore keeps its earlier content.
            if (cData.size() > position) {
                model = cData.get(position);
                if (model == null) {
                    return;
                }
                // A trailing space gives the icon span one real character to replace. For
                // contentEn "Hi" the text is "Hi " with length 3, so the span covers index 2 to 3.
                // If contentEn is null, the text becomes "null ".
                String s = model.contentEn + " ";
                Spannable spannable = new SpannableString(s);
                final int length = spannable.length();
                //显示需要Drawable对象
                Drawable iDrawable = ContextCompat.getDrawable(mContext,R.drawable.vector_drawable_yinlianglabashengyin);
                // ImageSpan reserves width up to the right bound, while the image is drawn from 10
                // px in, which leaves a 10 px gap after the text inside that width.
                iDrawable.setBounds(10, 0, iDrawable.getIntrinsicWidth(), iDrawable.getIntrinsicHeight());
                //将图片插入到指定的位置
                spannable.setSpan(new ImageSpan(iDrawable, ImageSpan.ALIGN_BOTTOM), length - 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Any value other than "0" to "4" changes neither visibility nor text. In modes
                // "1" and "2" the hidden view's text is not updated, so it can still hold another
                // row's text.
                switch (type_cn_en) {
                    case "0": //全显示中英文
                        ((ContextViewHolder) holder).tvContextEn.setVisibility(View.VISIBLE);
                        ((ContextViewHolder) holder).tvContextCn.setVisibility(View.VISIBLE);
                        ((ContextViewHolder) holder).tvContextCn.setText(model.contentCn);
                        ((ContextViewHolder) holder).tvContextEn.setText(spannable);
                        break;
                    case "1": //只显示英文
                        ((ContextViewHolder) holder).tvContextEn.setVisibility(View.VISIBLE);
                        ((ContextViewHolder) holder).tvContextCn.setVisibility(View.GONE);
                        ((ContextViewHolder) holder).tvContextEn.setText(spannable);
                        break;
                    case "2": //只显示中文
                        ((ContextViewHolder) holder).tvContextCn.setVisibility(View.VISIBLE);
                        ((ContextViewHolder) holder).tvContextEn.setVisibility(View.GONE);
                        ((ContextViewHolder) holder).tvContextCn.setText(model.contentCn);
                        break;
                    case "3": //显示英文（无图标），点击英文后显示中文
                        ((ContextViewHolder) holder).tvContextEn.setVisibility(View.VISIBLE);
                        ((ContextViewHolder) holder).tvContextCn.setVisibility(View.GONE);
                        ((ContextViewHolder) holder).tvContextEn.setText(model.contentEn);
                        ((ContextViewHolder) holder).tvContextCn.setText(model.contentCn);
                        break;
                    case "4": //中文显示英文不显示，点击中文后显示英文
                        ((ContextViewHolder) holder).tvContextCn.setVisibility(View.VISIBLE);
                        ((ContextViewHolder) holder).tvContextEn.setVisibility(View.GONE);
                        ((ContextViewHolder) holder).tvContextCn.setText(model.contentCn);
                        ((ContextViewHolder) holder).tvContextEn.setText(spannable);
                        break;
                }
                ContextViewHolder contextViewHolder = (ContextViewHolder) holder;

                //绑定点击事件
                contextViewHolder.tvContextEn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only mode "3" reveals the Chinese text on an English tap. It stays
                        // visible until a rebind sets it back to GONE.
                        if (type_cn_en.equals("3")){
                            ((ContextViewHolder) holder).tvContextCn.setVisibility(View.VISIBLE);
                        }
                        // The callback runs in every mode and after the reveal, so the listener
                        // sees the Chinese view already visible in mode "3".
                        if (videoOnclick!=null){
                            videoOnclick.onClickVideo(position, cData ,((ContextViewHolder) holder).tvContextCn,((ContextViewHolder) holder).tvContextEn);
                        }
                    }
                });
                contextViewHolder.tvContextCn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This mirrors the English handler: only mode "4" reveals the English
                        // text, and only on a tap of the Chinese text.
                        if (type_cn_en.equals("4")){
                            ((ContextViewHolder) holder).tvContextEn.setVisibility(View.VISIBLE);
                        }
                        if (cnVideoOnclick!=null){
                            cnVideoOnclick.setCnOnClick(position, cData ,((ContextViewHolder) holder).tvContextCn,((ContextViewHolder) holder).tvContextEn);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list passed to setcData counts as zero rows.
        return cData == null ? 0 : cData.size();
    }


    public class ContextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_context_cn)
        TextView tvContextCn;
        @BindView(R.id.tv_context_en)
        TextView tvContextEn;
        @BindView(R.id.iv_xiaolaba)
        ImageView ivXiaolaba;
        @BindView(R.id.ll_en_layout)
        LinearLayout llEnLayout;
        @BindView(R.id.all_layout_item)
        LinearLayout allLayoutItem;

        public ContextViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView by the listed ids.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setCnVideoOnclick(IntellContextAdapter.cnVideoOnclick cnVideoOnclick) {
        this.cnVideoOnclick = cnVideoOnclick;
    }

    public void setVideoOnclick(IntellContextAdapter.videoOnclick videoOnclick) {
        this.videoOnclick = videoOnclick;
    }

    /**
     * Receives the live list and both views of the tapped row, so the caller can change the list
     * or the views directly.
     */
    public interface cnVideoOnclick{
        void setCnOnClick(int position, List<IntellContextModel> cData,TextView tvCn,TextView tvEn);
    }

    public interface videoOnclick{
        void onClickVideo(int position, List<IntellContextModel> cData,TextView tvCn,TextView tvEn);
    }


}
