/*
 * Binds reading-comprehension questions into rows. Each row builds a radio group of its choices.
 * In analysis mode the row marks the picked choice right or wrong and shows the answer text. The
 * chosen list holds one answer key per question position. It is seeded from each question's saved
 * result, and the group's listener updates it and then notifies the OnChoiceListener. showAnalysis
 * only flips a flag that convert reads, so rows change only when they are bound again.
 */
package com.brivora.student.readWriteExercise;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xiao.nicevideoplayer.NiceUtil;
import com.brivora.student.R;
import com.brivora.student.readWriteExercise.bean.ReadCatchContentBean;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class ReadingChoiceAdapter extends BaseQuickAdapter<ReadCatchContentBean.QuestionListBean, BaseViewHolder> {
    private OnChoiceListener onChoiceListener;
    /**
     * Holds one answer key per question, indexed by adapter position and filled in the
     * constructor; an empty string means nothing is chosen.
     */
    private List<String> chosen = new ArrayList<>();

    /**
     * Returns the live list rather than a copy, so callers see choices made later.
     */
    public List<String> getChosen() {
        return chosen;
    }

    private boolean isShowAnalysis = false;
    /**
     * When true, a question's saved result also checks its button while the row is built.
     */
    boolean history;

    public ReadingChoiceAdapter(int layoutResId, @Nullable List<ReadCatchContentBean.QuestionListBean> data, boolean history) {
        super(layoutResId, data);
        this.history = history;
        // A null result becomes an empty string, so the equals calls in convert never meet null.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getResult() != null)
                    chosen.add(data.get(i).getResult());
                else chosen.add("");
            }
        }
    }

    public void setOnChoiceListener(OnChoiceListener onChoiceListener) {
        this.onChoiceListener = onChoiceListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadCatchContentBean.QuestionListBean item) {
        final RadioGroup radioGroup = helper.getView(R.id.radio_group);
        // Rows are recycled, so buttons from an earlier question are removed before this
        // question's choices are added.
        radioGroup.removeAllViews();
        if (item.getChoiceList() != null) {
            for (int i = 0; i < item.getChoiceList().size(); i++) {
                final RadioButton radioButton = new RadioButton(mContext);
                // A button ends up checked if, in history mode, it matches the saved result, or if
                // it matches the key recorded in chosen for this position.
                if (history && item.getResult() != null && item.getResult().equals(item.getChoiceList().get(i).getKey()))
                    radioButton.setChecked(true);
                if (chosen.get(helper.getAdapterPosition()).equals(item.getChoiceList().get(i).getKey()))
                    radioButton.setChecked(true);
                radioButton.setTag(item.getChoiceList().get(i).getKey());
                // The id is the choice's index. The listener turns it into a letter, and the
                // analysis step passes it to getChildAt to find the checked button.
                radioButton.setId(i);
                radioButton.setTextSize(16);
                radioButton.setText(item.getChoiceList().get(i).getKey() + ".  " + item.getChoiceList().get(i).getContent());
                radioButton.setPadding(NiceUtil.dp2px(mContext, 15), NiceUtil.dp2px(mContext, 2), 0, NiceUtil.dp2px(mContext, 2));
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = NiceUtil.dp2px(mContext, 10);
                radioButton.setTextColor(mContext.getResources().getColor(R.color.common_black_text_color));
                radioButton.setButtonDrawable(R.drawable.radio_btn_selector);
                radioGroup.addView(radioButton, params);
            }
        }
        // This listener is set after the buttons are built and replaces any listener left from the
        // view's earlier binding.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                String choice = "";
                // Ids 0 to 3 map to A to D, and any later index leaves choice empty. For example,
                // tapping the third button gives checkedId 2, so "C" is stored for this position.
                switch (checkedId) {
                    case 0:
                        choice = "A";
                        break;
                    case 1:
                        choice = "B";
                        break;
                    case 2:
                        choice = "C";
                        break;
                    case 3:
                        choice = "D";
                        break;
                }
                chosen.set(helper.getLayoutPosition(), choice);
                if (choice.equals(item.getAnswer()))
                    item.isWrong = true;
                else item.isWrong = false;
                if (onChoiceListener != null)
                    onChoiceListener.onChoice();
            }
        });

        // In analysis mode every button stops taking clicks. Only the checked one is restyled:
        // green with a tick if its key equals the answer, red with a cross otherwise.
        if (isShowAnalysis) {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton button = (RadioButton) radioGroup.getChildAt(i);
                button.setClickable(false);
            }
            // -1 means no button is checked, so an unanswered question gets no right or wrong
            // styling.
            if (radioGroup.getCheckedRadioButtonId() != -1) {
                RadioButton button = (RadioButton) radioGroup.getChildAt(radioGroup.getCheckedRadioButtonId());
                if (item.getChoiceList().get(radioGroup.getCheckedRadioButtonId()).getKey().equals(item.getAnswer())) {
                    button.setButtonDrawable(R.drawable.yuan_huan_right);
                    button.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.drawable.ic_right), null);
                    button.setTextColor(Color.parseColor("#1AFA29"));
                    button.setCompoundDrawablePadding(20);
                } else {
                    button.setButtonDrawable(R.drawable.yuan_huan_error);
                    button.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.drawable.ic_wrong), null);
                    button.setCompoundDrawablePadding(20);
                    button.setTextColor(Color.parseColor("#D81E06"));
                }
            }
            helper.getView(R.id.tv_analysis).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_analysis).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_qus_num, item.getTitle()).setText(R.id.tv_title, item.getTopic());
        TextView textView = helper.getView(R.id.tv_analysis);
        // A null answer or analysis becomes empty text. RichText renders the string as HTML, so
        // the br tag puts the analysis on its own line, and image taps and sizing go through the
        // given listener and fix.
        RichText.from("正确答案:" + (item.getAnswer() == null ? "" : item.getAnswer())
                + "<br />解析" + (item.getAnalysis() == null ? "" : item.getAnalysis()))
                .imageClick(new OnRichTextClickListener(mContext))
                .fix(new MyImageFix())
                .into(textView);
    }

    public void showAnalysis(boolean isShowAnalysis) {
        this.isShowAnalysis = isShowAnalysis;
    }

    public interface OnChoiceListener {
        void onChoice();
    }
}
