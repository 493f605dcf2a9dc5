/*
 * Shows the answer sheet for a finished exercise and lets the learner jump back to a question or
 * submit. The question states, history records and wrong questions arrive as intent extras, and
 * the shown counts are derived from them. If the first history record has question type 5, 6 or 7,
 * each part's JSON score is parsed into a per-part sheet; otherwise a 5-column number grid is
 * used. Tapping any item returns its "position" with RESULT_OK. The commit button then uses
 * sheetBeanList, totalMark and bean, which initData fills, so initEventAndData must run before a
 * commit.
 */
package com.brivora.student.readWriteExercise;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.response.BaseResponse;
import com.circle.common.view.LoadingDialog;
import com.circle.common.view.MyToolBar;
import com.google.gson.Gson;
import com.xiao.nicevideoplayer.LogUtil;
import com.brivora.student.R;
import com.brivora.student.adapter.AnswerSheetAdapter;
import com.brivora.student.api.Api;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.brivora.student.model.AnswerSheetBean;
import com.brivora.student.readWriteExercise.bean.AnswerChonsenInfoBean;
import com.brivora.student.readWriteExercise.bean.ClozeTestContentBean;
import com.brivora.student.readWriteExercise.bean.EssayFillContentBean;
import com.brivora.student.readWriteExercise.bean.ReadCatchContentBean;
import com.brivora.student.util.SPUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnswerSheetActivity extends BaseActivity {
    @BindView(R.id.mtb_sn_lis_mock_write)
    MyToolBar mtbSnLisMockWirte;
    @BindView(R.id.rv_answer_sheet)
    RecyclerView rvSheet;
    @BindView(R.id.tv_max_ti)
    TextView tvMaxTi;
    @BindView(R.id.tv_yiwancheng)
    TextView tvYiwancheng;
    @BindView(R.id.tv_weiwancheng)
    TextView tvWeiwancheng;
    /**
     * Question states from the "list" extra; a state of "U" counts as unfinished and any other
     * state counts as done.
     */
    List<AnswerChonsenInfoBean> list;
    DotRvAdapter dotRvAdapter;
    @BindView(R.id.tv_fenshu)
    TextView tvFenshu;
    private int type;
    @BindView(R.id.tv_ques_type)
    TextView tvQuesType;
    /**
     * Replaced by the "error" extra and uploaded on commit only when it is non-empty and the
     * screen is not in read mode.
     */
    List<WrongQuestions> wrongQuestionsList = new ArrayList<>();
    /**
     * True when the first history record's question type is "5", "6" or "7"; this picks the layout
     * and skips the wrong-question upload.
     */
    private boolean isRead = false;
    List<AnswerChonsenInfoBean> dotList = new ArrayList<>();
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Per-part results marked C (correct), W (wrong) or U (unanswered), built only in read mode
     * and passed unchanged to the result screen.
     */
    List<AnswerSheetBean> sheetBeanList = new ArrayList<>();
    private String title;
    private List<HistoryBean> historyBeanList;
    /**
     * Sum of getMark over every history record, recomputed in initData.
     */
    float totalMark = 0;
    /**
     * After initData this is the same object as historyBeanList.get(0), so its edited marks travel
     * with both history uploads.
     */
    HistoryBean bean = new HistoryBean();
    private String UNIT_ID;

    @Override
    public void initEventAndData() {
        // historyBeanList must be non-null and non-empty, because index 0 is read below and in
        // initData.
        list = (List<AnswerChonsenInfoBean>) getIntent().getSerializableExtra("list");
        historyBeanList = (List<HistoryBean>) getIntent().getSerializableExtra("answer");
        wrongQuestionsList = (List<WrongQuestions>) getIntent().getSerializableExtra("error");
        title = getIntent().getStringExtra("title");

        mtbSnLisMockWirte.setTitleText(title).setBackFinish();
        tvQuesType.setText(getIntent().getStringExtra("type"));
        UNIT_ID = getIntent().getStringExtra("KEY_BOOK_UNIT_ID");
        // Defaults to 1 and is only forwarded to the result screen as "type1".
        type = getIntent().getIntExtra("type1", 1);
        // Only the first record's question type decides the mode for all records.
        if (historyBeanList.get(0).getQuestionType().equals("5") || historyBeanList.get(0).getQuestionType().equals("6") ||
                historyBeanList.get(0).getQuestionType().equals("7")) {
            isRead = true;
        } else {
            isRead = false;
        }

        initData();
    }

    private void initData() {
        dotList = new ArrayList<>();
        int unfinished = 0;
        // Each item becomes a dot that is either "U" or "D"; for states U, C, U this gives
        // unfinished 2, done 1 and dots U, D, U.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getState().equals("U")) {
                unfinished++;
                dotList.add(new AnswerChonsenInfoBean(list.get(i).getNumber(), "U"));
            } else {
                dotList.add(new AnswerChonsenInfoBean(list.get(i).getNumber(), "D"));
            }
        }
        tvMaxTi.setText(String.format("共%s道题", list.size()));
        tvYiwancheng.setText(String.format("已完成(%s)", list.size() - unfinished));
        tvWeiwancheng.setText(String.format("未完成(%s)", unfinished));
        if (isRead) {
            // A single column, where each row is a whole part drawn by AnswerSheetAdapter.
            GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 1,
                    GridLayoutManager.VERTICAL, false);
            rvSheet.setLayoutManager(manager);
            rvSheet.setHasFixedSize(true);
            for (int i = 0; i < historyBeanList.size(); i++) {
                final HistoryBean beanRead = historyBeanList.get(i);
                // The type test reads record 0 on every pass, so every record is parsed with the
                // same content class.
                if (historyBeanList.get(0).getQuestionType().equals("5")) {
                    AnswerSheetBean sheetBean = new AnswerSheetBean();
                    sheetBean.title = String.format("第%s部分", i + 1);
                    List<AnswerChonsenInfoBean> answerList = new ArrayList<>();
                    // The record's score string holds that part's JSON, and numbering restarts at
                    // 1 in each part.
                    ClozeTestContentBean readBean =
                            new Gson().fromJson(beanRead.getScore(), ClozeTestContentBean.class);
                    for (int j = 0; j < readBean.getQuestionList().size(); j++) {
                        ClozeTestContentBean.QuestionListBean beanSub = readBean.getQuestionList().get(j);
                        // An empty result gives U, a result equal to the answer gives C, and
                        // anything else gives W; for example, result "B" against answer "B" gives
                        // C.
                        if (!TextUtils.isEmpty(beanSub.getResult())) {
                            if (beanSub.getResult().equals(beanSub.getAnswer())) {
                                answerList.add(new AnswerChonsenInfoBean(String.valueOf(j + 1), "C"));
                            } else {
                                answerList.add(new AnswerChonsenInfoBean(String.valueOf(j + 1), "W"));
                            }
                        } else {
                            answerList.add(new AnswerChonsenInfoBean(String.valueOf(j + 1), "U"));
                        }
                    }
                    sheetBean.list = answerList;
                    sheetBeanList.add(sheetBean);
                } else if (historyBeanList.get(0).getQuestionType().equals("6")) {
                    AnswerSheetBean sheetBean = new AnswerSheetBean();
                    sheetBean.title = String.format("第%s部分", i + 1);
                    List<AnswerChonsenInfoBean> answerList = new ArrayList<>();
                    ReadCatchContentBean readBean =
                            new Gson().fromJson(beanRead.getScore(), ReadCatchContentBean.class);
                    for (int j = 0; j < readBean.getQuestionList().size(); j++) {
                        ReadCatchContentBean.QuestionListBean beanSub = readBean.getQuestionList().get(j);
                        if (!TextUtils.isEmpty(beanSub.getResult())) {
                            if (beanSub.getResult().equals(beanSub.getAnswer())) {
                                answerList.add(new AnswerChonsenInfoBean(String.valueOf(j + 1), "C"));
                            } else {
                                answerList.add(new AnswerChonsenInfoBean(String.valueOf(j + 1), "W"));
                            }
                        } else {
                            answerList.add(new AnswerChonsenInfoBean(String.valueOf(j + 1), "U"));
                        }
                    }
                    sheetBean.list = answerList;
                    sheetBeanList.add(sheetBean);
                } else if (historyBeanList.get(0).getQuestionType().equals("7")) {
                    AnswerSheetBean sheetBean = new AnswerSheetBean();
                    sheetBean.title = String.format("第%s部分", i + 1);
                    List<AnswerChonsenInfoBean> answerList = new ArrayList<>();
                    EssayFillContentBean readBean =
                            new Gson().fromJson(beanRead.getScore(), EssayFillContentBean.class);
                    for (int j = 0; j < readBean.getAnswerList().size(); j++) {
                        EssayFillContentBean.AnswerListBean beanSub = readBean.getAnswerList().get(j);
                        if (!TextUtils.isEmpty(beanSub.getResult())) {
                            // Fill-in answers ignore case here, so "Apple" against "apple" is C,
                            // while types 5 and 6 compare exactly.
                            if (beanSub.getResult().equalsIgnoreCase(beanSub.getAnswer())) {
                                answerList.add(new AnswerChonsenInfoBean(String.valueOf(j + 1), "C"));
                            } else {
                                answerList.add(new AnswerChonsenInfoBean(String.valueOf(j + 1), "W"));
                            }
                        } else {
                            answerList.add(new AnswerChonsenInfoBean(String.valueOf(j + 1), "U"));
                        }
                    }
                    sheetBean.list = answerList;
                    sheetBeanList.add(sheetBean);
                }
            }

            // Copies each part but collapses C and W into D, so the sheet shows only answered
            // versus unanswered; the full C/W marks stay in sheetBeanList.
            List<AnswerSheetBean> sheetList = new ArrayList<>();
            for (int i = 0; i < sheetBeanList.size(); i++) {
                AnswerSheetBean sheetBean = new AnswerSheetBean();
                sheetBean.title = sheetBeanList.get(i).title;
                List<AnswerChonsenInfoBean> chosenList = new ArrayList<>();
                for (int j = 0; j < sheetBeanList.get(i).list.size(); j++) {
                    if (sheetBeanList.get(i).list.get(j).getState().equals("U")) {
                        chosenList.add(new AnswerChonsenInfoBean(sheetBeanList.get(i).list.get(j).getNumber(), "U"));
                    } else {
                        chosenList.add(new AnswerChonsenInfoBean(sheetBeanList.get(i).list.get(j).getNumber(), "D"));
                    }
                }
                sheetBean.list = chosenList;
                sheetList.add(sheetBean);
            }

            AnswerSheetAdapter adapter = new AnswerSheetAdapter(sheetList);
            rvSheet.setAdapter(adapter);
            // Only the part index bigPos is returned; smallPos, the question within the part, is
            // dropped.
            adapter.setOnItemClickListtener(new AnswerSheetAdapter.OnItemClickListtener() {
                @Override
                public void onClick(int bigPos, int smallPos) {
                    Intent intent = new Intent();
                    intent.putExtra("position", bigPos);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        } else {
            // Numbered grid with 5 columns. The returned position is the item's index in dotList.
            GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 5,
                    GridLayoutManager.VERTICAL, false);
            rvSheet.setLayoutManager(manager);
            rvSheet.addItemDecoration(new GridSpacingItemDecoration(5, getResources().getDimensionPixelSize(R.dimen.padding_middle), true));
            rvSheet.setHasFixedSize(true);
            // The returned position is the tapped dot's index, which matches its index in list.
            dotRvAdapter = new DotRvAdapter(dotList, new DotRvAdapter.OnClickButton() {
                @Override
                public void onClick(int position) {
                    Intent intent = new Intent();
                    intent.putExtra("position", position);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            rvSheet.setAdapter(dotRvAdapter);
        }

        // Reset before summing so a repeated call does not double the total; for marks 2 and 3
        // this gives 5.
        totalMark = 0;
        for (int i=0; i < historyBeanList.size(); i++) {
            totalMark += historyBeanList.get(i).getMark();
        }

        for (int i = 0; i < historyBeanList.size(); i++) {
        }
        // The header uses the first record's total and per-question marks; for floats 20 and 2 it
        // reads "20.0分(每小题2.0分)".
        float totalScore = historyBeanList.get(0).getTotalMark();
        float num = historyBeanList.get(0).getQuestionMark();
        tvFenshu.setText(String.format("%s分(每小题%s分)", totalScore, num));
        // bean refers to the first record itself, so setMark overwrites that record's own mark
        // with the summed total.
        bean = historyBeanList.get(0);
        bean.setTotalMark(totalScore);
        bean.setMark(totalMark);
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Wrong questions are never sent in read mode, and an empty list sends nothing.
        if (wrongQuestionsList.size() > 0 && !isRead) {
            Api.createApiService()
                    .saveWrongQusetionsList("Bearer " + SPUtil.getAccessToken(getApplicationContext()),
                            wrongQuestionsList)

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(new CommonSubscriber<BaseResponse<Boolean>>(mContext, false) {

                        @Override
                        protected void _onNext(BaseResponse<Boolean> response) {
                        }

                        @Override
                        protected void _onError(String message) {
                            loadingDialog.dismiss();
                        }
                    });
        }


        // Only this upload's success moves on to the result screen, passing along the per-question
        // states and marks.
        Api.createApiService()
                .saveHistoryQusList("Bearer " + SPUtil.getAccessToken(getApplicationContext()),
                        historyBeanList)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new CommonSubscriber<BaseResponse<Boolean>>(mContext, false) {

                    @Override
                    protected void _onNext(BaseResponse<Boolean> response) {
                        // The caller receives result code 234 when this screen finishes.
                        setResult(234);
                        loadingDialog.dismiss();
                        Intent intent = new Intent(AnswerSheetActivity.this,
                                AnswerResultActivity.class);
                        intent.putExtra("list", (Serializable) list);
                        intent.putExtra("sheetBeanList", (Serializable) sheetBeanList);
                        intent.putExtra("type", mtbSnLisMockWirte.getTitleText());
                        intent.putExtra("title", title);
                        intent.putExtra("isRead", isRead);
                        intent.putExtra("type1", type);
                        intent.putExtra("KEY_BOOK_UNIT_ID", UNIT_ID);
                        intent.putExtra("total_mark", bean.getTotalMark());
                        intent.putExtra("mark", bean.getMark());
                        // "mark" and "totalMark" carry the same summed value, and "total_mark"
                        // carries the first record's full score.
                        intent.putExtra("totalMark", totalMark);
                        // The request code matches the check in onActivityResult.
                        startActivityForResult(intent, 8541);
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtil.d("错误"+message);
                        loadingDialog.dismiss();
                    }
                });

        // Sends only the first record, which by now carries the summed mark and the total score.
        Api.createApiService()
                .saveHistoryQusMark("Bearer " + SPUtil.getAccessToken(getApplicationContext()),
                        historyBeanList.get(0))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new CommonSubscriber<BaseResponse<Boolean>>(mContext, false) {

                    @Override
                    protected void _onNext(BaseResponse<Boolean> response) {

                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtil.d("错误"+message);
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen when the result screen returns RESULT_OK for request 8541.
        if (resultCode == RESULT_OK && requestCode == 8541) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_sheet;
    }

    @Override
    public void showError(int errorType, String msg) {
    }
}
