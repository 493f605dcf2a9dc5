/*
 * Shows a list of numbered cells, one per question, for one question list chosen by the flag and
 * mdlType strings given to the constructor. Each bind gives a cell its label and one of three
 * backgrounds: result-based lists compare the stored result with the answer, and score-based lists
 * check whether the score is above zero. Tapping a cell starts HistoryExamAllQuestionActivity with
 * the cell's position and the ids held by the adapter. The caller builds the adapter with flag and
 * mdlType, fills the list for that pair through its setter, and calls setExamType to supply the
 * ids the click sends.
 */
package com.brivora.student.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.HistoryExamAllQuestionActivity;
import com.brivora.student.model.questionModel.QuestionTypeFiveModel;
import com.brivora.student.model.questionModel.QuestionTypeFourModel;
import com.brivora.student.model.questionModel.QuestionTypeOneModel;
import com.brivora.student.model.questionModel.QuestionTypeThreeModel;
import com.brivora.student.model.questionModel.QuestionTypeTwoModel;
import com.brivora.student.model.writeQuestionmodel.ClozetestModel;
import com.brivora.student.model.writeQuestionmodel.GrammaticalModel;
import com.brivora.student.model.writeQuestionmodel.ReadOneModel;
import com.brivora.student.model.writeQuestionmodel.ReadTwoModel;

import java.util.ArrayList;
import java.util.List;

public class StatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    private Context mContext;
    /**
     * A flag of "0" selects the first set of five lists and any other flag selects the second set;
     * mdlType "1" to "5" then picks one list in that set. Both strings are read on every bind and
     * every count and are never reassigned, so they must be non-null.
     */
    private String flag,mdlType;
    private LayoutInflater inflater;
    /**
     * Every list starts empty, so if the setter matching flag and mdlType is never called,
     * getItemCount returns 0. Only one list is read at a time, and the others are ignored.
     */
    private List<QuestionTypeOneModel> viewpagerList = new ArrayList<>() ;
    private List<QuestionTypeTwoModel.QuestionListBean> viewpageListT = new ArrayList<>() ;
    private List<QuestionTypeThreeModel.ChoiceListBean> questionTypeThreeModelList = new ArrayList<>() ;
    private List<QuestionTypeFourModel.ChoiceListBean> yinlist = new ArrayList<>() ;
    private List<QuestionTypeFiveModel> langduwenzhang = new ArrayList<>() ;
    private List<GrammaticalModel.ChoiceListBean> GrammaticalModelList = new ArrayList<>() ;
    private List<ClozetestModel.QuestionListBean> ClozetestModelList = new ArrayList<>() ;
    private List<ReadOneModel.QuestionListBean> ReadOneModelList = new ArrayList<>() ;
    private List<ReadTwoModel.ChoiceListBean> ReadTwoModelList = new ArrayList<>() ;
    /**
     * These four values are written only by setExamType and read only inside the click listener,
     * at the moment of the click, so a later setExamType also changes what cells bound earlier
     * will send.
     */
    private String scoreId,examType,bookId,classtype;
    /**
     * Set once in the constructor and passed to the started activity as they are.
     */
    private String moduleId,unitAndSimId,unitAndSimName;

    /**
     * Can be called before or after the list setter; the rebind it triggers does not depend on
     * these values, because the listener reads them only when a cell is tapped.
     */
    public void  setExamType(String examType,String scoreId,String bookId,String classtype){
        this.examType = examType;
        this.scoreId = scoreId;
        this.bookId = bookId;
        this.classtype = classtype;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show only after another
     * notify. A null list is accepted, and getItemCount returns 0 for it; the same holds for every
     * setter below. This list serves mdlType "1" under either flag.
     */
    public void setiDatOa(List<QuestionTypeOneModel> viewpagerList){
        this.viewpagerList = viewpagerList;
        notifyDataSetChanged();
    }

    /**
     * Read only when flag is not "0" and mdlType is "2"; these items are compared after trimming.
     */
    public void setGrammaticalModelList(List<GrammaticalModel.ChoiceListBean> grammaticalModelList) {
        GrammaticalModelList = grammaticalModelList;
        notifyDataSetChanged();
    }

    /**
     * Read only when flag is not "0" and mdlType is "3".
     */
    public void setClozetestModelList(List<ClozetestModel.QuestionListBean> clozetestModelList) {
        ClozetestModelList = clozetestModelList;
        notifyDataSetChanged();
    }

    /**
     * Read only when flag is not "0" and mdlType is "4".
     */
    public void setReadOneModelList(List<ReadOneModel.QuestionListBean> readOneModelList) {
        ReadOneModelList = readOneModelList;
        notifyDataSetChanged();
    }

    /**
     * Read only when flag is "0" and mdlType is "3"; these items are judged by score, not by
     * result.
     */
    public void setQuestionTypeThreeModelList(List<QuestionTypeThreeModel.ChoiceListBean> questionTypeThreeModelList) {
        this.questionTypeThreeModelList = questionTypeThreeModelList;
        notifyDataSetChanged();
    }

    /**
     * Read only when flag is not "0" and mdlType is "5"; these items are compared after trimming.
     */
    public void setReadTwoModelList(List<ReadTwoModel.ChoiceListBean> readTwoModelList) {
        ReadTwoModelList = readTwoModelList;
        notifyDataSetChanged();
    }

    /**
     * Read only when flag is "0" and mdlType is "2".
     */
    public void setViewpageListT(List<QuestionTypeTwoModel.QuestionListBean> viewpageListT) {
        this.viewpageListT = viewpageListT;
        notifyDataSetChanged();
    }

    /**
     * Read only when flag is "0" and mdlType is "4"; these items are judged by score.
     */
    public void setYinlist(List<QuestionTypeFourModel.ChoiceListBean> yinlist) {
        this.yinlist = yinlist;
        notifyDataSetChanged();
    }

    /**
     * Read only when flag is "0" and mdlType is "5"; these items are judged by score.
     */
    public void setLangduwenzhang(List<QuestionTypeFiveModel> langduwenzhang) {
        this.langduwenzhang = langduwenzhang;
        notifyDataSetChanged();
    }

    /**
     * No method changes flag or mdlType after this, so showing another question type needs a new
     * adapter.
     */
    public StatisticsAdapter(Context mContext, String flag, String mdlType,String moduleId,String unitAndSimId,String unitAndSimName) {
        this.mContext = mContext;
        this.flag = flag;
        this.mdlType = mdlType;
        this.moduleId = moduleId;
        this.unitAndSimId = unitAndSimId;
        this.unitAndSimName = unitAndSimName;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored and every item gets the same layout, so every holder made here
        // passes the instanceof check in onBindViewHolder.
        return new NumberViewHolder(inflater.inflate(R.layout.number_activity_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof NumberViewHolder){
            // A recycled view starts as not done, with no click listener, whatever it showed before.
            ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.meiyouzuo));
            ((NumberViewHolder) holder).numberNumber.setOnClickListener(null);
            // In this branch mdlType "1" and "2" compare result with answer, and "3" to "5" use
            // the score.
            if(flag.equals("0")){
                switch (mdlType){
                    case "1":
                        // position indexes the same list that getItemCount measured, so both
                        // methods must keep choosing the list by the same flag and mdlType pair.
                        // The label is position plus one: position 0 shows "1".
                        QuestionTypeOneModel questionTypeOneModel = viewpagerList.get(position);
                        ((NumberViewHolder) holder).numberNumber.setText(position+1+"");
                        // A null result keeps the meiyouzuo and the cleared click listener set
                        // above, so a recycled view keeps nothing from the item it showed before.
                        if (questionTypeOneModel.getResult() == null){
                            return;
                        }
                        // Three outcomes: an empty result sets meiyouzuo, a result equal to the
                        // answer sets vector_drawable_yuanhuanyizuo, and any other result sets
                        // yuanquanzuocuo. The else-if repeats the negated test, so it is always
                        // taken when reached.
                        if(!questionTypeOneModel.getResult().equals("")){
                            if(questionTypeOneModel.getResult().equals(questionTypeOneModel.getAnswer())){
                                ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.vector_drawable_yuanhuanyizuo));
                            }else if(!questionTypeOneModel.getResult().equals(questionTypeOneModel.getAnswer())){
                                ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.yuanquanzuocuo));
                            }
                        }else {
                            ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.meiyouzuo));
                        }
                        break;
                    case "2":
                        QuestionTypeTwoModel.QuestionListBean questionListBean = viewpageListT.get(position);
                        ((NumberViewHolder) holder).numberNumber.setText(position+1+"");
                        // Same null rule as case "1": the early return leaves this cell with no
                        // click listener.
                        if (questionListBean.getResult() == null){
                            return;
                        }
                        if(!questionListBean.getResult().equals("")){
                            if(questionListBean.getResult().equals(questionListBean.getAnswer())){
                                ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.vector_drawable_yuanhuanyizuo));
                            }else if(!questionListBean.getResult().equals(questionListBean.getAnswer())){
                                ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.yuanquanzuocuo));
                            }
                        }else {
                            ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.meiyouzuo));
                        }
                        break;
                    case "3":
                        QuestionTypeThreeModel.ChoiceListBean choiceListBean = questionTypeThreeModelList.get(position);
                        ((NumberViewHolder) holder).numberNumber.setText(position+1+"");
                        // Score-based type: a null score keeps meiyouzuo but still attaches the
                        // click listener.
                        Float aFloat = new Float(0);
                        if(choiceListBean.getScore() != null){
                            if(choiceListBean.getScore().equals("")){
                                ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.meiyouzuo));
                            }else {
                                // Float.parseFloat accepts surrounding spaces but throws
                                // NumberFormatException on text such as "abc", which ends the
                                // bind. Example: "0.5" gives 0.5 > 0, which sets
                                // vector_drawable_yuanhuanyizuo, while "0" or "-1" sets
                                // yuanquanzuocuo.
                                aFloat = new Float(Float.parseFloat(choiceListBean.getScore()));
                                if(aFloat > 0f){
                                    ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.vector_drawable_yuanhuanyizuo));
                                }else {
                                    ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.yuanquanzuocuo));
                                }
                            }
                        }
                        break;
                    case "4":
                        QuestionTypeFourModel.ChoiceListBean choiceListBean1 = yinlist.get(position);
                        ((NumberViewHolder) holder).numberNumber.setText(position+1+"");
                        // Same score rule as case "3": null and "" get meiyouzuo, and above 0 counts
                        // as the first state.
                        if(choiceListBean1.getScore() != null){
                            if(choiceListBean1.getScore().equals("")){
                                ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.meiyouzuo));
                            }else {
                                // A score of only spaces, such as " ", is not equal to "" and so
                                // reaches parseFloat, which throws on it.
                                if (Float.parseFloat(choiceListBean1.getScore()) > 0f){
                                    ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.vector_drawable_yuanhuanyizuo));
                                }else {
                                    ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.yuanquanzuocuo));
                                }
                            }
                        }
                        break;
                    case "5":
                        QuestionTypeFiveModel questionTypeFiveModel = langduwenzhang.get(position);
                        ((NumberViewHolder) holder).numberNumber.setText(position+1+"");
                        // Same score rule again: a null score keeps meiyouzuo and still gets the
                        // click listener below.
                        if(questionTypeFiveModel.getScore() != null){
                            if(questionTypeFiveModel.getScore().equals("")){
                                ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.meiyouzuo));
                            }else {
                                if (Float.parseFloat(questionTypeFiveModel.getScore()) > 0f){
                                    ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.vector_drawable_yuanhuanyizuo));
                                }else {
                                    ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.yuanquanzuocuo));
                                }
                            }
                        }
                        break;
                }
            }else {
                // Any flag other than "0" lands here; mdlType "1" reads the same viewpagerList as
                // in the flag "0" branch.
                switch (mdlType){
                    case "1":
                        QuestionTypeOneModel questionTypeOneModel = viewpagerList.get(position);
                        ((NumberViewHolder) holder).numberNumber.setText(position+1+"");
                        if (questionTypeOneModel.getResult() == null){
                            return;
                        }
                        if(!questionTypeOneModel.getResult().equals("")){
                            if(questionTypeOneModel.getResult().equals(questionTypeOneModel.getAnswer())){
                                ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.vector_drawable_yuanhuanyizuo));
                            }else if(!questionTypeOneModel.getResult().equals(questionTypeOneModel.getAnswer())){
                                ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.yuanquanzuocuo));
                            }
                        }else {
                            ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.meiyouzuo));
                        }
                        break;
                    case "2"://语法题
                        GrammaticalModel.ChoiceListBean choiceListBean = GrammaticalModelList.get(position);
                        ((NumberViewHolder) holder).numberNumber.setText(position+1+"");
                        if (choiceListBean.getResult() == null){
                            return;
                        }
                        // Here both result and answer are trimmed before comparing, so " B"
                        // matches "B" and a result of only spaces counts as empty. getAnswer must
                        // be non-null, because trim is called on it.
                        if(!choiceListBean.getResult().trim().equals("")){
                            if(choiceListBean.getResult().trim().equals(choiceListBean.getAnswer().trim())){
                                ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.vector_drawable_yuanhuanyizuo));
                            }else if(!choiceListBean.getResult().trim().equals(choiceListBean.getAnswer().trim())){
                                ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.yuanquanzuocuo));
                            }
                        }else {
                            ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.meiyouzuo));
                        }
                        break;
                    case "3"://完形填空
                        ClozetestModel.QuestionListBean questionListBean = ClozetestModelList.get(position);
                        ((NumberViewHolder) holder).numberNumber.setText(position+1+"");
                        if (questionListBean.getResult() == null){
                            return;
                        }
                        // Unlike cases "2" and "5", nothing is trimmed here, so a result of " B"
                        // against an answer of "B" sets yuanquanzuocuo.
                        if(!questionListBean.getResult().equals("")){
                            if(questionListBean.getResult().equals(questionListBean.getAnswer())){
                                ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.vector_drawable_yuanhuanyizuo));
                            }else if(!questionListBean.getResult().equals(questionListBean.getAnswer())){
                                ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.yuanquanzuocuo));
                            }
                        }else {
                            ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.meiyouzuo));
                        }
                        break;
                    case "4"://阅读理解
                        ReadOneModel.QuestionListBean questionListBean1 = ReadOneModelList.get(position);
                        ((NumberViewHolder) holder).numberNumber.setText(position+1+"");
                        if (questionListBean1.getResult() == null){
                            return;
                        }
                        // Untrimmed comparison, as in case "3".
                        if(!questionListBean1.getResult().equals("")){
                            if(questionListBean1.getResult().equals(questionListBean1.getAnswer())){
                                ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.vector_drawable_yuanhuanyizuo));
                            }else if(!questionListBean1.getResult().equals(questionListBean1.getAnswer())){
                                ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.yuanquanzuocuo));
                            }
                        }else {
                            ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.meiyouzuo));
                        }
                        break;
                    case "5"://阅读理解
                        ReadTwoModel.ChoiceListBean choiceListBean2 = ReadTwoModelList.get(position);
                        ((NumberViewHolder) holder).numberNumber.setText(position+1+"");
                        if (choiceListBean2.getResult() == null){
                            return;
                        }
                        // Trimmed comparison, as in case "2"; a non-null answer is needed here
                        // too.
                        if(!choiceListBean2.getResult().trim().equals("")){
                            if(choiceListBean2.getResult().trim().equals(choiceListBean2.getAnswer().trim())){
                                ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.vector_drawable_yuanhuanyizuo));
                            }else if(!choiceListBean2.getResult().trim().equals(choiceListBean2.getAnswer().trim())){
                                ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.yuanquanzuocuo));
                            }
                        }else {
                            ((NumberViewHolder) holder).numberNumber.setBackground(mContext.getResources().getDrawable(R.drawable.meiyouzuo));
                        }
                        break;
                }
            }
            ((NumberViewHolder) holder).numberNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when this cell was bound. Example: the cell
                    // labelled "3" sends historyPostion 2.
                    Intent intent = new Intent(mContext, HistoryExamAllQuestionActivity.class);
                    intent.putExtra("flag",flag);
                    intent.putExtra("historyPostion",position);
                    intent.putExtra("mdlType",mdlType);
                    intent.putExtra("scoreId",scoreId);
                    intent.putExtra("examType",examType);
                    intent.putExtra("unitAndSimId",unitAndSimId);
                    intent.putExtra("moduleId",moduleId);
                    intent.putExtra("bookId",bookId);
                    intent.putExtra("classtype",classtype);
                    intent.putExtra("unitAndSimName",unitAndSimName);
                    // Extra keys must stay spelled exactly as written, including "historyPostion"
                    // and "histroy", because the started activity looks them up by these strings.
                    intent.putExtra("histroy","histroy");
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Chooses the list with the same flag and mdlType rules as onBindViewHolder, and returns 0 for
     * a null list.
     */
    @Override
    public int getItemCount() {
        if(flag.equals("0")){
            switch (mdlType){
                case "1":
                    return viewpagerList != null?viewpagerList.size() : 0;
                case "2":
                    return viewpageListT != null?viewpageListT.size() : 0;
                case "3":
                    return questionTypeThreeModelList != null?questionTypeThreeModelList.size() : 0;
                case "4":
                    return yinlist != null?yinlist.size() : 0;
                case "5":
                    return langduwenzhang != null?langduwenzhang.size() : 0;
            }
        }else {
            switch (mdlType){
                case "1":
                    return viewpagerList != null?viewpagerList.size() : 0;
                case "2":
                    return GrammaticalModelList != null?GrammaticalModelList.size() : 0;
                case "3":
                    return ClozetestModelList != null?ClozetestModelList.size() : 0;
                case "4":
                    return ReadOneModelList != null?ReadOneModelList.size() : 0;
                case "5":
                    return ReadTwoModelList != null?ReadTwoModelList.size() : 0;
            }
        }
        // Reached when mdlType matches no case, for example "6", so nothing is bound. A null
        // mdlType throws NullPointerException in the switch before this line is reached.
        return 0;
    }
    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter. numberNumber is
     * filled by StatisticsAdapter$NumberViewHolder_ViewBinding.
     */
    public class NumberViewHolder extends RecyclerView.ViewHolder {

        public NumberViewHolder(View itemView) {
            super(itemView);
            // The bind has to run here, before onBindViewHolder reads numberNumber, or that field
            // would still be null.
            ButterKnife.bind(this,itemView);
        }

        @BindView(R.id.number_number)
        TextView numberNumber;
    }
}
