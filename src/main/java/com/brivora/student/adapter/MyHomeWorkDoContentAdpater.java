/*
 * Lists MyHomeWorkDoContentBean entries in a RecyclerView, one row per bean, showing rich-text
 * content, its meaning, and either a star rating or a red not-answered label. setContentBeans
 * swaps in a new list and redraws all rows. onCreateViewHolder inflates each row and SymbolHolerDo
 * binds its fields through ButterKnife, and onBindViewHolder then fills them from the bean at that
 * position.
 */
package com.brivora.student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivora.student.R;
import com.brivora.student.model.MyHomeWorkDoContentBean;
import com.brivora.student.view.StarBar;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class MyHomeWorkDoContentAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<MyHomeWorkDoContentBean> contentBeans = new ArrayList<>();
    private String moduleType;

    public MyHomeWorkDoContentAdpater(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SymbolHolerDo(inflater.inflate(R.layout.recycler_yinbiao_item,viewGroup,false));
    }

    public void setContentBeans(List<MyHomeWorkDoContentBean> contentBeans,String moduleType) {
        // The list is kept by reference; a null list gives zero rows through getItemCount, so
        // binding never runs on it.
        this.contentBeans = contentBeans;
        this.moduleType = moduleType;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof SymbolHolerDo){
            // A position past the list end or a null bean leaves the row's views untouched.
            if (contentBeans.size() > i){
                MyHomeWorkDoContentBean bean = contentBeans.get(i);
                if (bean == null){
                    return;
                }

                // Opening and closing p tags are removed before RichText renders the rest, so
                // <p>cat</p> renders as cat. The meaning line then reads 汉译: followed by the
                // meaning.
                RichText.from(bean.getTrainContent().replaceAll("<p>","").replaceAll("</p>","")).into(((SymbolHolerDo) viewHolder).danciText);
                ((SymbolHolerDo) viewHolder).hanyiText.setText(String.format("汉译:%s",bean.getContentMeaning()));
                // Both branches set the visibility of both the star bar and the score text because
                // holders are reused, so a row bound with a score and later without one does not
                // keep its stars. A score such as "3.5" is parsed to 3.5f for setStarMark, and a
                // non-float string throws NumberFormatException. A null score shows 未作答 (not
                // answered) in red.
                if(bean.getScore() != null){
                    ((SymbolHolerDo) viewHolder).fenshuText.setVisibility(View.GONE);
                    ((SymbolHolerDo) viewHolder).tvDanyuancihuiStar.setVisibility(View.VISIBLE);
                    ((SymbolHolerDo) viewHolder).tvDanyuancihuiStar.setStarMark(Float.parseFloat(bean.getScore()));
                }else {
                    ((SymbolHolerDo) viewHolder).tvDanyuancihuiStar.setVisibility(View.GONE);
                    ((SymbolHolerDo) viewHolder).fenshuText.setVisibility(View.VISIBLE);
                    ((SymbolHolerDo) viewHolder).fenshuText.setText("未作答");
                    ((SymbolHolerDo) viewHolder).fenshuText.setTextColor(mContext.getResources().getColor(R.color.red));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return contentBeans == null ?   0 : contentBeans.size();
    }

    public class SymbolHolerDo extends RecyclerView.ViewHolder {
        @BindView(R.id.danci_text)
        TextView danciText;
        @BindView(R.id.hanyi_text)
        TextView hanyiText;
        @BindView(R.id.fenshu_text)
        TextView fenshuText;
        @BindView(R.id.tv_danyuancihui_star)
        StarBar tvDanyuancihuiStar;

        public SymbolHolerDo(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
