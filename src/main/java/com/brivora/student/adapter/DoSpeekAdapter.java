/*
 * Lists the items of a speaking homework with their results. Each row shows a text chosen by
 * moduleType, then either a star rating when a score is present or a red not-answered label.
 * setContentBeans installs the list and the module type together and refreshes every row, and rows
 * are bound by position straight from that list.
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

import java.util.ArrayList;
import java.util.List;

public class DoSpeekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<MyHomeWorkDoContentBean> contentBeans = new ArrayList<>();
    private String moduleType;
    public DoSpeekAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setContentBeans(List<MyHomeWorkDoContentBean> contentBeans,String moduleType) {
        this.moduleType=moduleType;
        // The caller's list is kept by reference, not copied; passing null makes getItemCount
        // return zero.
        this.contentBeans = contentBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WordViewholder(inflater.inflate(R.layout.recyclerview_do_zhinengtishuo,parent,false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof WordViewholder){
            MyHomeWorkDoContentBean bean = contentBeans.get(position);
           // moduleType "7" shows the bean's word field; any other value, null included, shows the
           // English content.
           if("7".equals(moduleType) ){
               ((WordViewholder) holder).danciText.setText(bean.getWord());
           }else{
               ((WordViewholder) holder).danciText.setText(bean.getContenEn());
           }
            // The score only decides which view is visible. The mark itself is parsed from
            // getStarNum, so a star number of "3" shows a mark of 3.0.
            if(bean.getScore()!=null&&!bean.getScore().equals("")){
                ((WordViewholder) holder).fenshuText.setVisibility(View.GONE);
                ((WordViewholder) holder).tvDanyuancihuiStar.setVisibility(View.VISIBLE);
                ((WordViewholder) holder).tvDanyuancihuiStar.setStarMark(Float.parseFloat(bean.getStarNum()));
            }else{
                ((WordViewholder) holder).fenshuText.setVisibility(View.VISIBLE);
                ((WordViewholder) holder).tvDanyuancihuiStar.setVisibility(View.GONE);
                ((WordViewholder) holder).fenshuText.setText("未作答");
                ((WordViewholder) holder).fenshuText.setTextColor(mContext.getResources().getColor(R.color.red));
            }

        }

    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return contentBeans==null?0:contentBeans.size();
    }
    /**
     * ButterKnife.bind fills the four fields from the inflated row layout.
     */
    public class WordViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.danci_text)
        TextView danciText;
        @BindView(R.id.hanyi_text)
        TextView hanyiText;
        @BindView(R.id.fenshu_text)
        TextView fenshuText;
        @BindView(R.id.tv_danyuancihui_star)
        StarBar tvDanyuancihuiStar;
        public WordViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
