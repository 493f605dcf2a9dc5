/*
 * Shows one row per QuestionTypeBean, each with a title and a horizontal nested list built from
 * that type's histroyBodyList. setHistroyBodies stores the shared query values and the type list.
 * onBindViewHolder then parses each body's JSON into a model class chosen by flag and by the
 * body's mdlType, and gathers the results into per-kind lists. A new StatisticsAdapter is built
 * for every bound row, given the query values, and handed only the list that matches the row's own
 * mdlType.
 */
package com.brivora.student.adapter.statistics;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brivora.student.R;
import com.brivora.student.adapter.StatisticsAdapter;
import com.brivora.student.model.HistroyBody;
import com.brivora.student.model.QuestionTypeBean;
import com.brivora.student.model.allListenAndWirte.AllListenAndWirteBean;
import com.brivora.student.model.questionModel.QuestionTypeFiveModel;
import com.brivora.student.model.questionModel.QuestionTypeFourModel;
import com.brivora.student.model.questionModel.QuestionTypeOneModel;
import com.brivora.student.model.questionModel.QuestionTypeThreeModel;
import com.brivora.student.model.questionModel.QuestionTypeTwoModel;
import com.brivora.student.model.writeQuestionmodel.ClozetestModel;
import com.brivora.student.model.writeQuestionmodel.GrammaticalModel;
import com.brivora.student.model.writeQuestionmodel.ReadOneModel;
import com.brivora.student.model.writeQuestionmodel.ReadTwoModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.SpacesItemDecorationRL;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StatisticsTestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Reassigned on every bind to the bound row's list, so it holds only the bodies of the last
     * bound row.
     */
    private List<HistroyBody> histroyBodies = new ArrayList<>();
    private String unitAndSimId;
    private String unitAndSimName;
    /**
     * Overwritten on every bind; each row gets its own manager and adapter, and these fields keep
     * only the latest ones.
     */
    private LinearLayoutManager linearLayoutManager;
    private StatisticsAdapter statisticsAdapter;
    private String classtype;
    private String bookId;
    /**
     * "0" selects parsing with the QuestionTypeTwo to Five models; any other value uses
     * GrammaticalModel, ClozetestModel, ReadOneModel and ReadTwoModel.
     */
    private String flag;
    private String examType;
    private String scoreId;
    private List<AllListenAndWirteBean> allListenAndWirteBeans = new ArrayList<>();
    private List<QuestionTypeBean> allTypeQuestion = new ArrayList<>();

    public StatisticsTestAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores values that are passed on to each nested StatisticsAdapter and replaces the type
     * list; the history bodies themselves are read later from each QuestionTypeBean.
     */
    public void setHistroyBodies(String bookId, String classtype, String flag, String unitAndSimId, String unitAndSimName, String examType, String scoreId, List<QuestionTypeBean> allTypeQuestion) {
        this.bookId = bookId;
        this.flag = flag;
        this.classtype = classtype;
        this.unitAndSimId = unitAndSimId;
        this.unitAndSimName = unitAndSimName;
        this.examType = examType;
        this.scoreId = scoreId;
        this.allTypeQuestion = allTypeQuestion;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StatisticViewHolder(inflater.inflate(R.layout.activity_statistics_adpter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The local lists are rebuilt on every bind, so nothing from a previously bound row
        // carries over.
        histroyBodies = allTypeQuestion.get(position).histroyBodyList;
        List<QuestionTypeOneModel> iDatOa = new ArrayList<>();
        List<QuestionTypeTwoModel.QuestionListBean> viewpageListT = new ArrayList<>();
        List<QuestionTypeThreeModel.ChoiceListBean> questionTypeThreeModelList = new ArrayList<>();
        List<QuestionTypeFourModel.ChoiceListBean> yinlist = new ArrayList<>();
        List<QuestionTypeFiveModel> langduwenzhang = new ArrayList<>();
        List<GrammaticalModel.ChoiceListBean> grammaticalModelList = new ArrayList<>();
        List<ClozetestModel.QuestionListBean> clozetestModelList = new ArrayList<>();
        List<ReadOneModel.QuestionListBean> readOneModelList = new ArrayList<>();
        List<ReadTwoModel.ChoiceListBean> readTwoModelList = new ArrayList<>();
        if (holder instanceof StatisticViewHolder) {
            StatisticViewHolder statisticViewHolder = (StatisticViewHolder) holder;
            statisticViewHolder.textTitle.setText(allTypeQuestion.get(position).mdlName);
            // Each bind replaces whatever a recycled holder showed with a new manager and an
            // adapter built from flag, this row's mdlType and moduleId, and the unit values.
            linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            statisticViewHolder.recyclerViewTest.setLayoutManager(linearLayoutManager);
            statisticsAdapter = new StatisticsAdapter(mContext, flag, allTypeQuestion.get(position).mdlType, allTypeQuestion.get(position).moduleId, unitAndSimId, unitAndSimName);
            // Each body is parsed by its own mdlType rather than the row's. Bodies of other types
            // fill their own lists too, but those lists are never handed to the nested adapter.
            for (int i = 0; i < histroyBodies.size(); i++) {
                HistroyBody histroyBody = histroyBodies.get(i);
                if (flag.equals("0")) {
                    if (histroyBody.mdlType.equals("1")) {
                        // A body with a historyId is read from content, otherwise from score;
                        // every branch below follows the same rule.
                        if (histroyBody.historyId != null) {
                            iDatOa.add(TestSplit.JSONToObject(histroyBody.content, QuestionTypeOneModel.class));
                        } else {
                            iDatOa.add(TestSplit.JSONToObject(histroyBody.score, QuestionTypeOneModel.class));
                        }
                    }
                    if (histroyBody.mdlType.equals("2")) {
                        QuestionTypeTwoModel questionTypeTwoModel = null;
                        if (histroyBody.historyId != null) {
                            questionTypeTwoModel = TestSplit.JSONToObject(histroyBody.content, QuestionTypeTwoModel.class);
                        } else {
                            questionTypeTwoModel = TestSplit.JSONToObject(histroyBody.score, QuestionTypeTwoModel.class);
                        }
                        // The question lists of all type-2 bodies are merged into one list for the
                        // row.
                        viewpageListT.addAll(questionTypeTwoModel.getQuestionList());
                    }
                    if (histroyBody.mdlType.equals("3")) {
                        // The choice list is serialized and parsed again with a TypeToken to get a
                        // typed List. The choices of every type-3 body are appended into one list.
                        String questionTypeThreeModelListA;
                        if (histroyBody.historyId != null) {
                            questionTypeThreeModelListA = TestSplit.objectToString(TestSplit.JSONToObject(histroyBody.content, QuestionTypeThreeModel.class).getChoiceList());
                        } else {
                            questionTypeThreeModelListA = TestSplit.objectToString(TestSplit.JSONToObject(histroyBody.score, QuestionTypeThreeModel.class).getChoiceList());
                        }
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<QuestionTypeThreeModel.ChoiceListBean>>() {
                        }.getType();
                        questionTypeThreeModelList.addAll(gson.<List<QuestionTypeThreeModel.ChoiceListBean>>fromJson(questionTypeThreeModelListA, type));
                    }
                    // As for type 3, the choices of every type-4 body are appended.
                    if (histroyBody.mdlType.equals("4")) {
                        String yinListA;
                        if (histroyBody.historyId != null) {
                            yinListA = TestSplit.objectToString(TestSplit.JSONToObject(histroyBody.content, QuestionTypeFourModel.class).getChoiceList());
                        } else {
                            yinListA = TestSplit.objectToString(TestSplit.JSONToObject(histroyBody.score, QuestionTypeFourModel.class).getChoiceList());
                        }
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<QuestionTypeFourModel.ChoiceListBean>>() {
                        }.getType();
                        yinlist.addAll(gson.<List<QuestionTypeFourModel.ChoiceListBean>>fromJson(yinListA, type));
                    }
                    if (histroyBody.mdlType.equals("5")) {
                        if (histroyBody.historyId != null) {
                            langduwenzhang.add(TestSplit.JSONToObject(histroyBody.content, QuestionTypeFiveModel.class));
                        } else {
                            langduwenzhang.add(TestSplit.JSONToObject(histroyBody.score, QuestionTypeFiveModel.class));
                        }
                    }
                } else {
                    // Type 1 is parsed as QuestionTypeOneModel, the same as with flag "0"; types 2
                    // to 5 use the alternate models, and an mdlType outside 1 to 5 is skipped.
                    switch (histroyBody.mdlType) {
                        case "1":
                            if (histroyBody.historyId != null) {
                                iDatOa.add(TestSplit.JSONToObject(histroyBody.content, QuestionTypeOneModel.class));
                            } else {
                                iDatOa.add(TestSplit.JSONToObject(histroyBody.score, QuestionTypeOneModel.class));
                            }
                            break;
                        case "2":
                            GrammaticalModel grammaticalModel = null;
                            if (histroyBody.historyId != null) {
                                grammaticalModel = TestSplit.JSONToObject(histroyBody.content, GrammaticalModel.class);
                            } else {
                                grammaticalModel = TestSplit.JSONToObject(histroyBody.score, GrammaticalModel.class);
                            }
                            // Lists from several bodies are concatenated; for example, two bodies
                            // with 3 and 4 choices give 7 entries.
                            grammaticalModelList.addAll(grammaticalModel.getChoiceList());
                            break;
                        case "3":
                            ClozetestModel clozetestModel = null;
                            if (histroyBody.historyId != null) {
                                clozetestModel = TestSplit.JSONToObject(histroyBody.content, ClozetestModel.class);
                            } else {
                                clozetestModel = TestSplit.JSONToObject(histroyBody.score, ClozetestModel.class);
                            }
                            clozetestModelList.addAll(clozetestModel.getQuestionList());
                            break;
                        case "4":
                            ReadOneModel readOneModel = null;
                            if (histroyBody.historyId != null) {
                                readOneModel = TestSplit.JSONToObject(histroyBody.content, ReadOneModel.class);
                            } else {
                                readOneModel = TestSplit.JSONToObject(histroyBody.score, ReadOneModel.class);
                            }
                            readOneModelList.addAll(readOneModel.getQuestionList());
                            break;
                        case "5":
                            ReadTwoModel readTwoModel = null;
                            if (histroyBody.historyId != null) {
                                readTwoModel = TestSplit.JSONToObject(histroyBody.content, ReadTwoModel.class);
                            } else {
                                readTwoModel = TestSplit.JSONToObject(histroyBody.score, ReadTwoModel.class);
                            }
                            readTwoModelList.addAll(readTwoModel.getChoiceList());
                            break;
                    }
                }
            }
            // The adapter is attached before its data is set; the notifyDataSetChanged at the end
            // refreshes it after the list setter below.
            statisticViewHolder.recyclerViewTest.setAdapter(statisticsAdapter);
            statisticsAdapter.setExamType(examType, scoreId, bookId, classtype);
            // Exactly one list reaches the nested adapter, picked by the row's mdlType. For
            // example, with flag "0" and row type "3", the choices of all type-3 bodies go to
            // setQuestionTypeThreeModelList. With any other mdlType, none of the setters is
            // called.
            if ("0".equals(flag)) {
                switch (allTypeQuestion.get(position).mdlType) {
                    case "1":
                        statisticsAdapter.setiDatOa(iDatOa);
                        break;
                    case "2":
                        statisticsAdapter.setViewpageListT(viewpageListT);
                        break;
                    case "3":
                        statisticsAdapter.setQuestionTypeThreeModelList(questionTypeThreeModelList);
                        break;
                    case "4":
                        statisticsAdapter.setYinlist(yinlist);
                        break;
                    case "5":
                        statisticsAdapter.setLangduwenzhang(langduwenzhang);
                        break;
                }

            } else {
                // Same routing by mdlType, but types 2 to 5 hand over the alternate model lists.
                switch (allTypeQuestion.get(position).mdlType) {
                    case "1":
                        statisticsAdapter.setiDatOa(iDatOa);
                        break;
                    case "2":
                        statisticsAdapter.setGrammaticalModelList(grammaticalModelList);
                        break;
                    case "3":
                        statisticsAdapter.setClozetestModelList(clozetestModelList);
                        break;
                    case "4":
                        statisticsAdapter.setReadOneModelList(readOneModelList);
                        break;
                    case "5":
                        statisticsAdapter.setReadTwoModelList(readTwoModelList);
                        break;
                }
            }
            statisticsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null type list yields no rows.
        return allTypeQuestion == null ? 0 : allTypeQuestion.size();
    }


    public class StatisticViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.recycler_view_test)
        RecyclerView recyclerViewTest;

        public StatisticViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Added once per holder here rather than in onBindViewHolder, because each
            // addItemDecoration call adds another decoration and rebinding a recycled holder would
            // stack them.
            recyclerViewTest.addItemDecoration(new SpacesItemDecorationRL(5));
        }
    }
}
