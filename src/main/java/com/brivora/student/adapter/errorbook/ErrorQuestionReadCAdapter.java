/*
 * Lists questions with their answer options. type is fixed in the constructor and picks which
 * field follows key in the header, and each row's option container is rebuilt from choiceList.
 * Rows are drawn only from the list passed to the constructor.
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

public class ErrorQuestionReadCAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<ErrorQuestionBean.ContentBean.QuestionListBean> listBeans;
    /**
     * Set once in the constructor; 3 puts title after key, while 4 and 8 put topic there.
     */
    private int type;

    public ErrorQuestionReadCAdapter(Context context, List<ErrorQuestionBean.ContentBean.QuestionListBean> listBeans, int type) {
        this.context = context;
        this.listBeans = listBeans;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_error_question_child_item, null);
        ErrorQuestionReadCViewHolder viewHolder = new ErrorQuestionReadCViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ErrorQuestionBean.ContentBean.QuestionListBean questionListBean = listBeans.get(position);
        // Any other type sets no header text, so a reused holder keeps its previous header.
        if (type == 3) {
            ((ErrorQuestionReadCViewHolder)holder).tvQuestionContent.setText(questionListBean.key + ".  " + questionListBean.title);
        } else if (type == 4) {
            ((ErrorQuestionReadCViewHolder)holder).tvQuestionContent.setText(questionListBean.key + ".  " + questionListBean.topic);
        } else if (type == 8) {
            ((ErrorQuestionReadCViewHolder)holder).tvQuestionContent.setText(questionListBean.key + ".  " + questionListBean.topic);
        }
        // With a null choiceList the option container is left as it is.
        if (questionListBean.choiceList != null) {
            ErrorQuestionReadCViewHolder errorQuestionReadCViewHolder = (ErrorQuestionReadCViewHolder)holder;
            // Cleared before adding so rebinding a reused holder does not stack options.
            errorQuestionReadCViewHolder.llXuanxiang.removeAllViews();
            for (int i = 0; i < questionListBean.choiceList.size(); i++) {
                TextView tvXuanxiang = new TextView(context);
                // Each option line is its title, a dot and the content with HTML tags stripped and
                // trimmed; for example, title "B" and content "<p> dog </p>" give "   B.   dog".
                tvXuanxiang.setText("   "+questionListBean.choiceList.get(i).title + ".   " + Html.fromHtml(questionListBean.choiceList.get(i).content).toString().trim());
                tvXuanxiang.setTextColor(0xff000000);
                // 13 sp, black, matching the option text of the passage adapter.
                tvXuanxiang.setTextSize(13);
                errorQuestionReadCViewHolder.llXuanxiang.addView(tvXuanxiang);
            }
        }
    }

    @Override
    public int getItemCount() {
        return listBeans == null ? 0 : listBeans.size();
    }

    class ErrorQuestionReadCViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_question_content)
        TextView tvQuestionContent;
        @BindView(R.id.ll_xuanxiang)
        LinearLayout llXuanxiang;

        public ErrorQuestionReadCViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
