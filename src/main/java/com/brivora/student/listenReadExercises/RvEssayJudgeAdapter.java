/*
 * Renders each multiple-choice question as a RadioGroup whose buttons are rebuilt on every bind
 * from the question's choice list. The picked choice key for each position is recorded in chosen,
 * which getChosen exposes to the caller. The constructor pre-fills chosen with one empty string
 * per question, and the group's listener updates it. showAnalysis switches every row into a locked
 * review mode. In that mode the checked button is marked right or wrong against the question's
 * answer, and the correct-answer text is shown.
 */
package com.brivora.student.listenReadExercises;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xiao.nicevideoplayer.NiceUtil;
import com.brivora.student.R;
import com.brivora.student.listenReadExercises.bean.EssayJudgeContentBean;

import java.util.ArrayList;
import java.util.List;

public class RvEssayJudgeAdapter extends BaseQuickAdapter<EssayJudgeContentBean.QuestionListBean, BaseViewHolder> {

    private boolean isShowAnalysis = false;
    private boolean hasHistory;
    /**
     * Indexed by layout position; an empty string means no choice was made.
     */
    private List<String> chosen = new ArrayList<>();

    public List<String> getChosen() {
        return chosen;
    }


    public RvEssayJudgeAdapter(int layoutResId, @Nullable List<EssayJudgeContentBean.QuestionListBean> data,boolean hasHistory) {
        super(layoutResId, data);
        this.hasHistory = hasHistory;
        if (data!=null){
            // Fills one slot for each initial item; convert reads any position beyond the list's
            // size as no choice.
            for (int i=0;i<=data.size()-1;i++){
                chosen.add("");
            }
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EssayJudgeContentBean.QuestionListBean item) {
        final RadioGroup view = helper.getView(R.id.group_one);
        final int pos = helper.getLayoutPosition();
        // Read before the group is cleared, so the previous choice survives view recycling.
        final String saved = pos < chosen.size() ? chosen.get(pos) : "";
        // The listener is removed first, so clearCheck and the programmatic check below do not
        // write into chosen.
        view.setOnCheckedChangeListener(null);
        view.clearCheck();

        view.removeAllViews();
        if (item.getChoiceList() != null) {
            for (int i = 0; i < item.getChoiceList().size(); i++) {
                RadioButton rb = new RadioButton(mContext);
                rb.setChecked(false);
                rb.setTag(item.getChoiceList().get(i).getKey());
                // The button id equals its index in the choice list, so a checked id also indexes
                // the choice and the child view; for example, checking the third choice gives id 2
                // and key getChoiceList().get(2).
                rb.setId(i);
                rb.setTextSize(16);
                rb.setText(item.getChoiceList().get(i).getKey()+".  "+item.getChoiceList().get(i).getContent());
                rb.setPadding(NiceUtil.dp2px(mContext,15),NiceUtil.dp2px(mContext,5),NiceUtil.dp2px(mContext,15),NiceUtil.dp2px(mContext,5));
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = NiceUtil.dp2px(mContext,5);
                rb.setLayoutParams(params);
                rb.setTextColor(mContext.getResources().getColor(R.color.common_black_text_color));
                rb.setButtonDrawable(R.drawable.radio_btn_selector);
                view.addView(rb);
                // Restores the stored choice by matching keys; for example, saved "B" checks the
                // button whose choice key is B.
                if (!saved.isEmpty() && saved.equals(item.getChoiceList().get(i).getKey())) {
                    view.check(i);
                }
            }
        }
        view.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // -1 arrives when the group is cleared, and in that case the stored choice is left
                // untouched.
                if (checkedId != -1) {
                    // The position is read when the change happens, not taken from the captured
                    // pos, because the holder may have been rebound since.
                    chosen.set(helper.getLayoutPosition(),item.getChoiceList().get(checkedId).getKey());
                }
            }
        });

        // In review mode every button becomes unclickable, and only the checked one is decorated.
        if (isShowAnalysis){
            for (int i=0;i<view.getChildCount();i++){
                RadioButton view1 = (RadioButton) view.getChildAt(i);
                view1.setClickable(false);
            }
            if (view.getCheckedRadioButtonId()!=-1) {
                // getChildAt works with the checked id because ids are child indexes.
                RadioButton button = (RadioButton) view.getChildAt(view.getCheckedRadioButtonId());
                // Compares the choice key with the answer string; for example, key "C" against
                // answer "C" takes the right-answer styling.
                if (item.getChoiceList().get(view.getCheckedRadioButtonId()).getKey().equals(item.getAnswer())){
                    button.setButtonDrawable(R.drawable.yuan_huan_right);
                    Drawable right = mContext.getDrawable(R.drawable.ic_right);
                    button.setCompoundDrawablesWithIntrinsicBounds(null,null,right,null);
                    button.setTextColor(Color.parseColor("#1AFA29"));
                    button.setCompoundDrawablePadding(20);
                }else {
                    button.setButtonDrawable(R.drawable.yuan_huan_error);
                    Drawable wrong = mContext.getDrawable(R.drawable.ic_wrong);
                    button.setCompoundDrawablesWithIntrinsicBounds(null,null,wrong,null);
                    button.setCompoundDrawablePadding(20);
                    button.setTextColor(Color.parseColor("#D81E06"));
                }
            }

            helper.getView(R.id.tv_answer).setVisibility(View.VISIBLE);
        }else {
            // Without a history and without a stored choice the check is cleared on every bind;
            // otherwise it is left in place.
            if (!hasHistory && saved.isEmpty())
                view.clearCheck();
            helper.getView(R.id.tv_answer).setVisibility(View.GONE);
        }
        // The title is blank when the topic is null; otherwise it is the key and topic joined as
        // "key.  topic".
        helper.setText(R.id.topic_basic_one,item.getTopic() == null ? "":item.getKey()+".  "+item.getTopic());
        helper.setText(R.id.tv_answer,"正确答案: "+item.getAnswer());
    }



    /**
     * Rebinds all rows so that the mode change reaches items already on screen.
     */
    public void showAnalysis(boolean isShowAnalysis){
        this.isShowAnalysis = isShowAnalysis;
        notifyDataSetChanged();
    }


}
