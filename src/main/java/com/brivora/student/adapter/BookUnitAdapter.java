/*
 * Shows a book's units as cards and gates them by VIP status. setData replaces the unit list and
 * stores a learnType that decides whether star ratings appear. onBindViewHolder then chooses per
 * position: the first unit is always open, later units are open only when the stored user's
 * vipType is "1", and otherwise the card shows a lock and sends taps to VipOpenActivity. Open
 * cards forward taps to the listener set through setClickListenerItem.
 */
package com.brivora.student.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.LearningActivity;
import com.brivora.student.activity.myactivity.VipOpenActivity;
import com.brivora.student.model.BookUnitBean;
import com.brivora.student.util.SPUtil;
import com.brivora.student.view.StarBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 单元适配器
 */
public class BookUnitAdapter extends RecyclerView.Adapter<BookUnitAdapter.UnitItemViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The adapter keeps its own list. setData clears it and refills it instead of keeping the
     * caller's list, so later changes to that list do not reach the adapter.
     */
    private List<BookUnitBean> bookUnitBeans=new ArrayList<>();
    /**
     * Card backgrounds; each bind picks one of these three at random.
     */
    private int[] background = {R.drawable.ic_unit1
            ,R.drawable.ic_unit2
            ,R.drawable.ic_unit3};

    public BookUnitAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * Compared against "TYPE_WORD_REMEMBER"; only that value shows star marks on open cards.
     */
    private String learnType;

    /**
     * The list starts empty, so nothing shows until this is called. beans must not be null,
     * because addAll of null throws.
     */
    public void setData(List<BookUnitBean> beans,String learnType) {
        this.learnType=learnType;
        bookUnitBeans.clear();
        bookUnitBeans.addAll(beans);
        notifyDataSetChanged();
    }

    private BookUnitAdapter.OnItemClick OnClick;
    public void setClickListenerItem(BookUnitAdapter.OnItemClick onClick){
        this.OnClick=onClick;
    }
    @NonNull
    @Override
    public UnitItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so every row inflates the same card layout.
        View view= LayoutInflater.from(mContext).inflate(R.layout.word_rem_adapter_item,parent,false);
        return new BookUnitAdapter.UnitItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final UnitItemViewHolder holder, final int position) {
            if(bookUnitBeans==null)return;
        Random r = new Random();
        // nextInt(3) returns 0, 1 or 2, which matches the three entries of background, so the
        // index is always in range. The same row can get a different background each time it is
        // rebound.
        int i1 = r.nextInt(3);
        holder.rl_bg.setBackgroundResource(background[i1]);
            // Position 0 is unlocked whatever the user's VIP state is.
            if(position==0){
                holder.llSuo.setVisibility(View.GONE);
                holder.unitStar.setVisibility(View.VISIBLE);
                holder.tvStarTitle.setText(bookUnitBeans.get(position).name);
                holder.tvContent.setText(bookUnitBeans.get(position).title);
                if("TYPE_WORD_REMEMBER".equals(learnType)){
                    holder.unitStar.setVisibility(View.VISIBLE);
                    // A null stars value counts as zero; otherwise the string is parsed as a
                    // float, so "2.5" gives a mark of 2.5.
                    if(bookUnitBeans.get(position).stars==null){
                        holder.unitStar.setStarMark(0f);
                    }else{
                        holder.unitStar.setStarMark(Float.valueOf(bookUnitBeans.get(position).stars));
                    }
                }else {
                    holder.unitStar.setVisibility(View.GONE);
                }
                // The listener is set again on every bind, replacing the one left on a recycled
                // view; position is captured as a final value at bind time.
                holder.rl_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(OnClick != null){
                            OnClick.setItemClick(position);
                        }
                    }
                });
            }else {
                // The stored user info is read on every bind. vipType "1" unlocks every unit, and
                // any other value, null included, locks all units after the first.
                if("1".equals(SPUtil.getUserInfo().vipType)){
                    holder.llSuo.setVisibility(View.GONE);
                    holder.unitStar.setVisibility(View.VISIBLE);
                    holder.tvStarTitle.setText(bookUnitBeans.get(position).name);
                    holder.tvContent.setText(bookUnitBeans.get(position).title);
                    if("TYPE_WORD_REMEMBER".equals(learnType)){
                        holder.unitStar.setVisibility(View.VISIBLE);
                        if(bookUnitBeans.get(position).stars==null){
                            holder.unitStar.setStarMark(0f);
                        }else{
                            holder.unitStar.setStarMark(Float.valueOf(bookUnitBeans.get(position).stars));
                        }
                    }else {
                        holder.unitStar.setVisibility(View.GONE);
                    }
                    holder.rl_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(OnClick != null){
                                OnClick.setItemClick(position);
                            }
                        }
                    });
                }else {
                    // Locked unit for non-VIP users: clicking opens the VIP page
                    holder.llSuo.setVisibility(View.VISIBLE);
                    holder.tvContent.setText(bookUnitBeans.get(position).title);
                    holder.tvStarTitle.setText(bookUnitBeans.get(position).name);
                    holder.rl_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            // The context is cast to LearningActivity, so this adapter must be
                            // built with that activity as its context.
                            intent.setClass((LearningActivity) mContext,VipOpenActivity.class);
                            mContext.startActivity(intent);
                        }
                    });
                }

            }
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return bookUnitBeans==null?0:bookUnitBeans.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind through the matching ViewBinding class.
     */
    class UnitItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_star_title)
        TextView tvStarTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_suo)
        ImageView llSuo;
        @BindView(R.id.rl_bg)
        ImageView rl_bg;
        @BindView(R.id.unit_star)
        StarBar unitStar;
        public UnitItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Receives the tapped unit's adapter position, and only for unlocked cards.
     */
    public interface OnItemClick{
        void setItemClick(int position);
    }
}
