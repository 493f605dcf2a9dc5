/*
 * Lists a student's result for each question module: the title gets a type icon on the left and an
 * arrow on the right, and the score cell shows points recomputed from stored JSON. When no history
 * id exists the JSON comes from the score field, otherwise from the content field. Gson parses it
 * into one of three data shapes, chosen by questionType. Each shape holds a raw score on a 5-point
 * scale, which is scaled to the module's average value.
 */
package com.brivora.student.gaozhong.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.brivora.student.R;
import com.brivora.student.gaozhong.gaozhong.CosPlayData;
import com.brivora.student.gaozhong.gaozhong.MoFangLangDuData;
import com.brivora.student.gaozhong.gaozhong.RetellingData;
import com.brivora.student.model.AllQuestionModel;
import com.brivora.student.util.MusicUtils;

import java.util.List;

/**
 * 高中历史结果列表
 *
 */

public class HighResultAdapter extends BaseQuickAdapter<AllQuestionModel, BaseViewHolder> {
    public HighResultAdapter(@Nullable List<AllQuestionModel> data) {
        super(R.layout.activity_high_result_item_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllQuestionModel item) {
        Gson gson = new Gson();
        String constentStr;
        // An empty history id marks the question as not done, so the score field is parsed in
        // place of the saved content.
        if (TextUtils.isEmpty(item.historyId)){
            //表示未做
            constentStr = item.score;

        }else {
            constentStr = item.content;
        }
        Drawable rigth = mContext.getDrawable(R.drawable.gray_youjiantou);//右箭头
        TextView tvTitle = (TextView)helper.getView(R.id.tv_title);
        tvTitle.setText(item.mdlName);
        Drawable left=null;
        // Reading questions carry one raw score, scaled as raw / 5 × average. For example, raw "4"
        // with average "10" gives 8. An empty raw score leaves 0.
        if ("1".equals(item.questionType)){//1是朗读的题目
            MoFangLangDuData data = gson.fromJson(constentStr, MoFangLangDuData.class);
            float score = 0;
            if (!TextUtils.isEmpty(data.score)){
                score = (Float.valueOf(data.score)/5)*Float.valueOf(item.average);
            }
            left = mContext.getDrawable(R.drawable.ic_no_1);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(left,null,rigth,null);
            helper.setText(R.id.tv_score, String.format("%s分", MusicUtils.getfloat(score)));
        }else if ("2".equals(item.questionType)){//2是情景对话
            // Dialogue questions add up the scaled score of each entry in both choice lists.
            // Missing lists and blank scores add nothing. For example, raw 3 and 5 with average 2
            // give 1.2 + 2 = 3.2.
            CosPlayData data = gson.fromJson(constentStr, CosPlayData.class);
            float score = 0;
            if (data.choiceList != null){
                for (int i = 0; i < data.choiceList.size(); i++) {
                    if (!TextUtils.isEmpty(data.choiceList.get(i).score)) {
                        score += (Float.valueOf(data.choiceList.get(i).score)/5)*Float.valueOf(item.average);
                    }
                }
            }
            if (data.choiceList2 != null){
                for (int i = 0; i < data.choiceList2.size(); i++) {
                    if (!TextUtils.isEmpty(data.choiceList2.get(i).score)) {
                        score += (Float.valueOf(data.choiceList2.get(i).score)/5)*Float.valueOf(item.average);
                    }
                }
            }
            left = mContext.getDrawable(R.drawable.ic_no_2);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(left,null,rigth,null);
            helper.setText(R.id.tv_score, String.format("%s分", MusicUtils.getfloat(score)));
        }else if ("3".equals(item.questionType)){//3是原位回答
            // Uses the same raw / 5 × average scaling as the reading branch; an empty raw score
            // leaves 0.
            RetellingData data = gson.fromJson(constentStr, RetellingData.class);
            float score = 0;
            if (!TextUtils.isEmpty(data.score)){
                score = (Float.valueOf(data.score)/5)*Float.valueOf(item.average);
            }
            // This branch only picks the icon; the shared call below applies it.
            left = mContext.getDrawable(R.drawable.ic_no_3);
            helper.setText(R.id.tv_score, String.format("%s分", MusicUtils.getfloat(score)));
        }
        // Runs for every type. For an unlisted questionType, left stays null, so only the arrow is
        // shown.
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(left,null,rigth,null);
        tvTitle.setCompoundDrawablePadding(30);
    }
}
