/*
 * Renders each cloze-test question as a radio group of its choices, records the key the student
 * picks per row in a parallel list, and can switch rows into a read-only mode that marks the pick
 * and shows the answer and analysis. The constructor seeds that list from each question's stored
 * result, so it holds one entry per data item. convert reads and writes it by position. The
 * analysis flag set by showAnalysis is only read in convert, so it takes effect for rows bound
 * after the call.
 */
package com.brivora.student.readWriteExercise;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xiao.nicevideoplayer.NiceUtil;
import com.brivora.student.R;
import com.brivora.student.readWriteExercise.bean.ClozeTestContentBean;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class ClozeChoiceAdapter extends BaseQuickAdapter<ClozeTestContentBean.QuestionListBean,BaseViewHolder> {
    private boolean isShowAnalysis;
    private OnChoiceListener onChoiceListener;
    /**
     * One entry per question, indexed by row position, holding the picked key or "" when nothing
     * is picked; getChosen hands out this same list, not a copy.
     */
    private List<String> chosen = new ArrayList<>();
    int[] stateId;
    boolean history;
    public List<String> getChosen() {
        return chosen;
    }

    public ClozeChoiceAdapter(int layoutResId, @Nullable List<ClozeTestContentBean.QuestionListBean> data, boolean history) {
        super(layoutResId, data);
        this.history = history;

        stateId = new int[data == null ? 0 : data.size()];
        //查看历史记录
        if (data != null) {
            // Results of null become "", so seeding from results [null, "B"] gives ["", "B"], and
            // row 0 is later drawn with no button checked.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getResult() != null) {
                    chosen.add(data.get(i).getResult());
                } else {
                    chosen.add("");
                }
            }
        }



    }

    public void setOnChoiceListener(OnChoiceListener onChoiceListener) {
        this.onChoiceListener = onChoiceListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClozeTestContentBean.QuestionListBean item) {
        RadioGroup view = helper.getView(R.id.radio_group);
        // The listener is detached first because RadioGroup reports a check when a child that is
        // already checked is added, which would otherwise write a restored pick back into chosen
        // while the row is being rebuilt.
        view.setOnCheckedChangeListener(null);

        view.clearCheck();

        // Buttons are rebuilt on every bind because a recycled holder may have shown a question
        // with a different number of choices.
        view.removeAllViews();
        if (item.getChoiceList()!=null) {
            for (int i=0;i<item.getChoiceList().size();i++){
                RadioButton radioButton=new RadioButton(mContext);
                //重新进入后选中选项
                if (history&&item.getResult()!=null&&item.getResult().equals(item.getChoiceList().get(i).getKey())) {
                    radioButton.setChecked(true);
                }
                // Restores the pick kept in chosen, so a selection survives scrolling the row off
                // screen and back.
                if (chosen.get(helper.getAdapterPosition()).equals(item.getChoiceList().get(i).getKey())) {
                    radioButton.setChecked(true);
                }


                radioButton.setTag(item.getChoiceList().get(i).getKey());
                // The button id equals the choice index; later steps use getCheckedRadioButtonId
                // both as a child index and as an index into getChoiceList.
                radioButton.setId(i);
                radioButton.setTextSize(16);
                radioButton.setText(item.getChoiceList().get(i).getKey()+".  "+item.getChoiceList().get(i).getContent());
                radioButton.setPadding(NiceUtil.dp2px(mContext,15),NiceUtil.dp2px(mContext, 2), 0, NiceUtil.dp2px(mContext,2));
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(-2, -2);
                layoutParams.topMargin = NiceUtil.dp2px(mContext, 10);
                radioButton.setTextColor(mContext.getResources().getColor(R.color.common_black_text_color));
                radioButton.setButtonDrawable(R.drawable.radio_btn_selector);
                view.addView(radioButton, layoutParams);
            }
        }



        // Attached only after all buttons are added, so restoring checks above never reaches this
        // handler.
        view.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId!=-1)

                {
                    String ans="";
                    // The letter comes from the button id, not from its tag: ids 0 to 3 give A to
                    // D, and any other id leaves ans as "".
                    switch  (checkedId){
                        case 0:ans="A";break;
                        case 1:ans="B";break;
                        case 2:ans="C";break;
                        case 3:ans="D";break;
                        default:break;
                    }

                    chosen.set(helper.getLayoutPosition(), ans);
                    if (ans.equals(item.getAnswer())) {
                        item.isWrong = true;
                    }else {
                        item.isWrong = false;
                    }

                    // Called only for a real selection, since clearCheck reports -1 and is
                    // filtered out above.
                    if (onChoiceListener != null) {
                        onChoiceListener.onChoice();
                    }

                }
            }
        });

        // In analysis mode every button is made unclickable, and only the checked one gets the
        // right or wrong marking.
        if (isShowAnalysis) {
            for (int i = 0; i < view.getChildCount(); i++) {
                ((RadioButton) view.getChildAt(i)).setClickable(false);
            }
            if (view.getCheckedRadioButtonId() != -1) {//修改选项下面图标
                // Because ids equal indexes, a checked id of 2 selects the third child and the
                // third choice, whose key is then compared with the answer.
                RadioButton button = (RadioButton) view.getChildAt(view.getCheckedRadioButtonId());

                if (item.getChoiceList().get(view.getCheckedRadioButtonId()).getKey().equals(item.getAnswer())) {
                    button.setButtonDrawable(R.drawable.yuan_huan_right);
                   button.setCompoundDrawablesWithIntrinsicBounds(null,null, mContext.getDrawable(R.drawable.ic_right),null);
                    button.setTextColor(Color.parseColor("#1AFA29"));
                    button.setCompoundDrawablePadding(20);
                } else {
                    button.setButtonDrawable(R.drawable.yuan_huan_error);
                    button.setCompoundDrawablesWithIntrinsicBounds(null,null, mContext.getDrawable(R.drawable.ic_wrong),null);
                    button.setCompoundDrawablePadding(20);
                    button.setTextColor(Color.parseColor("#D81E06"));
                }

            }
            helper.getView(R.id.tv_analysis).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_analysis).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_qus_num, item.getTitle());
        // Null answer or analysis is replaced by "", and the text is filled even when the view is
        // hidden, so it is ready once analysis is switched on.
        RichText.from("正确答案："+(item.getAnswer()==null?"":item.getAnswer())+"<br/>解析:"+(item.getAnalysis()==null?"":item.getAnalysis())).imageClick(new OnRichTextClickListener(mContext)).fix(new MyImageFix()).
                into((TextView) helper.getView(R.id.tv_analysis));



    }

    public void showAnalysis(boolean isShowAnalysis) {
        this.isShowAnalysis = isShowAnalysis;
    }


    public interface OnChoiceListener {
        void onChoice();
    }
}
