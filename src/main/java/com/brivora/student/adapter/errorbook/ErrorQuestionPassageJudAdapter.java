/*
 * Lists a passage's choice entries, one row each. The header reads key and title, and the
 * container below is refilled with one TextView holding key and the HTML-stripped topic. The list
 * is given once in the constructor and read directly on each bind.
 */
package com.brivora.student.adapter.errorbook;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivora.student.R;
import com.brivora.student.model.ErrorQuestionBean;

import java.util.List;

public class ErrorQuestionPassageJudAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<ErrorQuestionBean.ContentBean.ChoiceListBean> listBeans;

    public ErrorQuestionPassageJudAdapter(Context context, List<ErrorQuestionBean.ContentBean.ChoiceListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_error_question_passage_child_item, null);
        ErrorQuestionPassageJudViewHolder viewHolder = new ErrorQuestionPassageJudViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ErrorQuestionBean.ContentBean.ChoiceListBean choiceListBean = listBeans.get(position);
        ErrorQuestionPassageJudViewHolder viewHolder = (ErrorQuestionPassageJudViewHolder) holder;
        viewHolder.tvQuestionContent.setText(choiceListBean.key + ".  " + choiceListBean.title);
        // Holders are reused, so the container is emptied first; otherwise each rebind would add
        // another TextView.
        viewHolder.llXuanxiang.removeAllViews();
        TextView xuanxiang = new TextView(context);
        // A null topic is shown as empty text instead of being passed to Html.fromHtml; for
        // example, key "A" and topic "<b>x</b>" yield "   A.   x".
        xuanxiang.setText("   "+choiceListBean.key + ".   " + Html.fromHtml((choiceListBean.topic == null ? "" : choiceListBean.topic)).toString().trim());
        // Opaque black; setTextSize with a plain number uses scaled pixels (sp).
        xuanxiang.setTextColor(0xff000000);
        xuanxiang.setTextSize(13);
        viewHolder.llXuanxiang.addView(xuanxiang);
    }

    @Override
    public int getItemCount() {
        return listBeans == null ? 0 : listBeans.size();
    }

    class ErrorQuestionPassageJudViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_question_content)
        TextView tvQuestionContent;
        @BindView(R.id.ll_xuanxiang)
        LinearLayout llXuanxiang;

        public ErrorQuestionPassageJudViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
