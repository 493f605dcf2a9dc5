/*
 * Shows the score summary for one exam unit or simulation and routes the student on to practice,
 * statistics or a reset. initEventAndData reads the launching intent's extras into fields, in
 * either homework mode ("myhomeWork" equals "myWork") or standard mode. It then asks the presenter
 * for the question types (gainServer) and the saved record ids (initRecordId), builds the list and
 * wires the buttons. The presenter answers through typeSuccess, which fills the list and totals,
 * and allQuestion, which builds againId and picks the start or continue label. The reset dialog
 * sends againId to deleteSpeed, and deletSuccess then opens the question screen.
 */
package com.brivora.student.activity.examactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.SPCommon;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.MyHomeWorkExamAllQuestionActivity;
import com.brivora.student.activity.learnactivity.NewExamAllQuestionActivity;
import com.brivora.student.activity.learnactivity.NewMyHomeWorkActivity;
import com.brivora.student.adapter.ScoreShowAdapter;
import com.brivora.student.gaozhong.HighResultActivity;
import com.brivora.student.gaozhong.ListenGaozhongActivity;
import com.brivora.student.model.AllQuestionModel;
import com.brivora.student.model.QuestionTypeBean;
import com.brivora.student.presenter.ScoreShowPresenter;
import com.brivora.student.presenter.contract.ScoreShowCantract;
import com.brivora.student.util.SPUtil;
import com.brivora.student.view.StarBar;

import java.util.List;

/**
 * Acts as the view side of the score-show contract; requests go out through mPresenter from
 * BaseActivity and results come back through the overridden callbacks below.
 */
public class ScoreShowActivity extends BaseActivity<ScoreShowPresenter> implements ScoreShowCantract.View {
    /**
     * ScoreShowActivity_ViewBinding assigns each bound view, so these fields must stay
     * non-private.
     */
    @BindView(R.id.score_mytoobar)
    MyToolBar scoreMytoobar;
    @BindView(R.id.tv_kecheng)
    TextView tvKecheng;
    @BindView(R.id.tv_score_now)
    TextView tvScoreNow;
    @BindView(R.id.tv_all_number)
    TextView tvAllNumber;
    @BindView(R.id.tv_all_score)
    TextView tvAllScore;
    @BindView(R.id.rc_score_number)
    RecyclerView rcScoreNumber;
    @BindView(R.id.tv_next_ac)
    TextView tvNextAc;
    @BindView(R.id.tv_danyuancihui_star)
    StarBar tvDanyuancihuiStar;
    @BindView(R.id.tongji_huamian)
    LinearLayout tongjiHuamian;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    private ScoreShowAdapter showAdapter;
    /**
     * Each field holds a value read from the intent or a presenter result; the button handlers use
     * them to build the extras for the next screen.
     */
    private String classObject;
    private String bookId;
    /**
     * Running total of the parts' scores, added to in typeSuccess.
     */
    private int allScore;
    private String lastScore;
    private String moduleId;
    private String unitId;
    private String simulationId;
    private String examType;
    /**
     * Chooses the request family: "0" and "1" go to the question or write endpoints, and "2" goes
     * to the listening endpoints.
     */
    private String flag;
    private String updateDate;
    private String unitName;
    private String simulationName;
    private String scoreId;
    private String homeworkId;
    private AlertDialog.Builder builder;
    /**
     * Comma-joined record ids built in allQuestion; it starts empty so the first prepend gives a
     * trailing comma, e.g. "a,".
     */
    private String againId = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_score_show_mian;
    }

    @Override
    public void initEventAndData() {
        scoreMytoobar.setBackFinish();
        //如果是我的作业
        if (getIntent().getStringExtra("myhomeWork") != null && getIntent().getStringExtra("myhomeWork").equals("myWork")) {
            if (getIntent().getStringExtra("homeworkId") != null) {
                homeworkId = getIntent().getStringExtra("homeworkId");
            }
            // In homework mode, moduleType "1" maps to flag "0" and any other value maps to "1",
            // so this mode never reaches the flag "2" listening paths.
            if (getIntent().getStringExtra("moduleType").equals("1")) {
                flag = "0";
            } else {
                flag = "1";
            }
            examType = getIntent().getStringExtra("examType");
            // Both branches read the same "unitId" extra; examType decides whether it is stored as
            // unitId or simulationId.
            if (examType.equals("1")) {
                unitId = getIntent().getStringExtra("unitId");

            } else {
                simulationId = getIntent().getStringExtra("unitId");
            }
            tvKecheng.setText(getIntent().getStringExtra("unitbigName"));
            classObject = getIntent().getStringExtra("kecheng");
            // bookId is only read in the standard branch, so homework-mode requests pass it as
            // null.
            gainServer(flag, examType, unitId, simulationId);

        } else {
            flag = getIntent().getStringExtra("flag");
            classObject = getIntent().getStringExtra("kecheng");
            updateDate = getIntent().getStringExtra("updateDate");
            if (getIntent().getStringExtra("scoreId") != null) {
                scoreId = getIntent().getStringExtra("scoreId");
            }
            examType = getIntent().getStringExtra("examType");
            if (examType.equals("1")) {
                unitName = getIntent().getStringExtra("unitName");
                unitId = getIntent().getStringExtra("unitId");
                // The course name and unit name are joined with no separator, e.g. "X" and "Y"
                // give "XY".
                tvKecheng.setText(String.format("%s%s", classObject, unitName));
            } else {
                simulationName = getIntent().getStringExtra("simulationName");
                simulationId = getIntent().getStringExtra("simulationId");
                tvKecheng.setText(String.format("%s", simulationName));
                Log.d("simulationId", "initEventAndData: "+simulationId);
            }
            // The star mark is only set when a last score exists; in that case Float.parseFloat
            // needs "statrnumber" to hold a numeric string.
            if(getIntent().getStringExtra("lastScore")!=null) {
                lastScore = getIntent().getStringExtra("lastScore");
                tvScoreNow.setText(String.format("最新成绩：%s分", getIntent().getStringExtra("lastScore")));
                String statrnumber = getIntent().getStringExtra("statrnumber");
                tvDanyuancihuiStar.setStarMark(Float.parseFloat(statrnumber));
            }else{
                tvScoreNow.setText("还没有成绩");
                // With no score yet, the statistics panel is disabled.
                tongjiHuamian.setEnabled(false);
            }
            bookId = getIntent().getStringExtra("bookId");
            gainServer(flag, examType, unitId, simulationId);
        }
        // The record-id requests go out after the type requests; the list adapter is created only
        // after both.
        initRecordId();
        inintRecycler();
        onClick();
    }

    /**
     * Requests saved record ids that feed allQuestion. Flags "0" and "1" only act on examType "1"
     * to "3", flag "2" asks for the listening records, and any other flag sends no request.
     */
    private void initRecordId() {
        if (flag.equals("0")) {
            switch (examType) {
                case "1":
                    mPresenter.getSingleAllQuestiona("Bearer " + SPUtil.getAccessToken(this), "1", unitId, bookId);
                    break;
                case "2":
                    mPresenter.getAllQuestiona("Bearer " + SPUtil.getAccessToken(this), "2", simulationId, bookId);
                    break;
                case "3":
                    mPresenter.getAllQuestiona("Bearer " + SPUtil.getAccessToken(this), "3", simulationId, bookId);
                    break;
            }
        } else if (flag.equals("1")) {
            switch (examType) {
                case "1":
                    mPresenter.getWriteSingleAllQuestiona("Bearer " + SPUtil.getAccessToken(this), "1", unitId, bookId);
                    break;
                case "2":
                    mPresenter.getWriteAllQuestiona("Bearer " + SPUtil.getAccessToken(this), "2", simulationId, bookId);
                    break;
                case "3":
                    mPresenter.getWriteAllQuestiona("Bearer " + SPUtil.getAccessToken(this), "3", simulationId, bookId);
                    break;
            }
        } else if (flag.equals("2")) {
            // The listening request passes both simulationId and unitId; depending on examType,
            // one of them is unset.
            mPresenter.getListenAllQuestion("Bearer " + SPUtil.getAccessToken(this), examType, simulationId, unitId, bookId);
        }
    }

    /**
     * All three handlers rebuild their extras from the same fields, choosing unitId/unitName or
     * simulationId/simulationName by examType.
     */
    private void onClick() {
        tvNextAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Homework mode opens the homework screen without calling finish, so this screen
                // stays underneath; it sends homeworkId but not bookId.
                if (getIntent().getStringExtra("myhomeWork") != null && getIntent().getStringExtra("myhomeWork").equals("myWork")) {
                    Intent intent = new Intent(ScoreShowActivity.this, NewMyHomeWorkActivity.class);
                    intent.putExtra("flag", flag);
                    if (examType.equals("1")) {
                        intent.putExtra("examType", examType);
                        intent.putExtra("unitId", unitId);
                        intent.putExtra("unitName", unitName);
                    } else {
                        intent.putExtra("examType", examType);
                        intent.putExtra("simulationId", simulationId);
                        intent.putExtra("simulationName", simulationName);
                    }
                    if (scoreId != null) {
                        intent.putExtra("scoreId", scoreId);
                    }
                    intent.putExtra("classObject", classObject);
                    intent.putExtra("homeworkId", homeworkId);
                    intent.putExtra("questioncsee", "questionsee");
                    startActivity(intent);
                } else {
                    Intent intent;
                    // Flag "2" goes to the listening screen and every other flag goes to the
                    // general question screen. finish() takes this screen off the back stack.
                    if ("2".equals(flag)) {
                        intent = new Intent(ScoreShowActivity.this, ListenGaozhongActivity.class);
                    } else {
                        intent = new Intent(ScoreShowActivity.this, NewExamAllQuestionActivity.class);
                    }
                    intent.putExtra("flag", flag);
                    if (examType.equals("1")) {
                        intent.putExtra("examType", examType);
                        intent.putExtra("unitId", unitId);
                        intent.putExtra("unitName", unitName);
                    } else {
                        intent.putExtra("examType", examType);
                        intent.putExtra("simulationId", simulationId);
                        intent.putExtra("simulationName", simulationName);
                    }
                    if (scoreId != null) {
                        intent.putExtra("scoreId", scoreId);
                    }
                    intent.putExtra("bookId", bookId);
                    intent.putExtra("classObject", classObject);
                    intent.putExtra("questioncsee", "questionsee");
                    startActivity(intent);
                    finish();
                }
            }
        });
        // Flag "2" opens HighResultActivity and other flags open StatisticsActivity; lastScore and
        // updateDate are sent as they are, even when they were never set.
        tongjiHuamian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent ;
                if ("2".equals(flag)) {
                    intent =new Intent(ScoreShowActivity.this, HighResultActivity.class);
                }else{
                    intent = new Intent(ScoreShowActivity.this, StatisticsActivity.class);
                }
                intent.putExtra("flag", flag);
                if (examType.equals("1")) {
                    intent.putExtra("examType", examType);
                    intent.putExtra("unitId", unitId);
                    intent.putExtra("unitName", unitName);
                } else {
                    intent.putExtra("examType", examType);
                    intent.putExtra("simulationId", simulationId);
                    intent.putExtra("simulationName", simulationName);
                }
                if (scoreId != null) {
                    intent.putExtra("scoreId", scoreId);
                }
                intent.putExtra("classObject", classObject);
                intent.putExtra("lastScore", lastScore);
                intent.putExtra("bookId", bookId);
                intent.putExtra("classtype", "kaoshi");
                intent.putExtra("updateDate", updateDate);

                startActivity(intent);
            }
        });
        // Resetting is confirmed through a dialog first; only the positive button sends the delete
        // request.
        tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder = new AlertDialog.Builder(ScoreShowActivity.this).setTitle("重新练习").setMessage("选择重新练习将重置练习记录,是否继续?").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (againId != null) {
                            // Sends the comma-joined ids from allQuestion; the outcome arrives in
                            // deletSuccess.
                            mPresenter.deleteSpeed("Bearer " + SPUtil.getAccessToken(ScoreShowActivity.this), againId);
                        }
                    }
                });
                builder.create().show();
            }
        });
    }

    /**
     * Sets up a vertical list whose adapter stays empty until typeSuccess gives it data.
     */
    private void inintRecycler() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rcScoreNumber.setLayoutManager(layoutManager);
        rcScoreNumber.setNestedScrollingEnabled(true);
        showAdapter = new ScoreShowAdapter(this);
        rcScoreNumber.setAdapter(showAdapter);
    }

    /**
     * The parameters shadow the fields of the same names. It dispatches like initRecordId, but it
     * requests question types rather than record ids.
     */
    private void gainServer(String flag, String examType, String unitId, String simulationId) {
        if (flag.equals("0")) {
            // With flags "0" and "1", a null examType sends no request, and so does a value
            // outside "1" to "3".
            if (examType != null) {
                switch (examType) {
                    case "1":
                        mPresenter.getSingleAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "1", unitId, bookId);
                        break;
                    case "2":
                        mPresenter.getAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "2", simulationId, bookId);
                        break;
                    case "3":
                        mPresenter.getAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "3", simulationId, bookId);
                        break;
                }
            }
        } else if (flag.equals("1")) {
            if (examType != null) {
                switch (examType) {
                    case "1":
                        mPresenter.getWriteSingQuestionType("Bearer " + SPUtil.getAccessToken(this), "1", unitId, bookId);
                        break;
                    case "2":
                        mPresenter.getWriteAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "2", simulationId, bookId);
                        break;
                    case "3":
                        mPresenter.getWriteAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "3", simulationId, bookId);
                        break;
                }
            }
        } else if (flag.equals("2")) {
            mPresenter.getListenAllQuestionType("Bearer " + SPUtil.getAccessToken(this), examType, simulationId, unitId, bookId);
        }

    }


    @Override
    public void typeSuccess(List<QuestionTypeBean> testlist) {
        // An empty list leaves the list and both totals unchanged.
        if (testlist.size() > 0) {
            showAdapter.setiData(testlist);
            for (int i = 0; i < testlist.size(); i++) {
                // Adds each part's totalScore to allScore and casts the result to int; e.g. parts
                // of 30 and 20 give "共2个部分" and "共50分".
                allScore = (int) (allScore + testlist.get(i).totalScore);
                // After the loop, moduleId holds the last part's value.
                moduleId = testlist.get(i).moduleId;
            }
            tvAllNumber.setText(String.format("共%d个部分", testlist.size()));
            tvAllScore.setText(String.format("共%d分", allScore));
        }
    }

    @Override
    public void allQuestion(List<AllQuestionModel> listRecordId) {
        // An empty result changes nothing, so the labels and visibility stay as they were before.
        if (listRecordId.size() > 0) {
            for (int i = 0; i < listRecordId.size(); i++) {
                // Each non-null recordId is prepended; for ids "a" then "b", againId becomes "a,"
                // and then "b,a,".
                if (listRecordId.get(i).recordId != null) {
                    againId = listRecordId.get(i).recordId + "," + againId;
                }
            }
            // When any id was collected, the reset button shows and the ids plus a "continue"
            // marker are stored in SPCommon. Otherwise the marker is "new" and the reset button is
            // hidden.
            if (againId != null && !againId.equals("")) {
                tvAgain.setVisibility(View.VISIBLE);
                tvNextAc.setText("继续做题");
                SPCommon.setString("againId", againId);
                SPCommon.setString("continue", "continue");
            } else {
                tvAgain.setVisibility(View.GONE);
                tvNextAc.setText("开始做题");
                SPCommon.setString("continue", "new");
            }
        }
    }

    @Override
    public void showError(int error, String msg) {
        // Shows only the message text; the numeric code is not shown to the user.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deletSuccess(Boolean s) {
        // Navigation happens only on a true result; false leaves the screen as it is.
        if (s == true) {
            if (getIntent().getStringExtra("myhomeWork") != null && getIntent().getStringExtra("myhomeWork").equals("myWork")) {
                // After a reset in homework mode, the homework all-question screen opens and this
                // screen is not finished.
                Intent intent = new Intent(this, MyHomeWorkExamAllQuestionActivity.class);
                intent.putExtra("flag", flag);
                if (examType.equals("1")) {
                    intent.putExtra("examType", examType);
                    intent.putExtra("unitId", unitId);
                    intent.putExtra("unitName", unitName);
                } else {
                    intent.putExtra("examType", examType);
                    intent.putExtra("simulationId", simulationId);
                    intent.putExtra("simulationName", simulationName);
                }
                if (scoreId != null) {
                    intent.putExtra("scoreId", scoreId);
                }
                intent.putExtra("classObject", classObject);
                intent.putExtra("homeworkId", homeworkId);
                intent.putExtra("questioncsee", "questionsee");
                startActivity(intent);
            } else {
                // After a reset, flag "2" opens the listening screen like the start button, and
                // every other flag opens the general question screen.
                Intent intent;
                if ("2".equals(flag)) {
                    intent = new Intent(ScoreShowActivity.this, ListenGaozhongActivity.class);
                } else {
                    intent = new Intent(ScoreShowActivity.this, NewExamAllQuestionActivity.class);
                }
                intent.putExtra("flag", flag);
                if (examType.equals("1")) {
                    intent.putExtra("examType", examType);
                    intent.putExtra("unitId", unitId);
                    intent.putExtra("unitName", unitName);
                } else {
                    intent.putExtra("examType", examType);
                    intent.putExtra("simulationId", simulationId);
                    intent.putExtra("simulationName", simulationName);
                }
                if (scoreId != null) {
                    intent.putExtra("scoreId", scoreId);
                }

                intent.putExtra("bookId", bookId);
                intent.putExtra("classObject", classObject);
                intent.putExtra("questioncsee", "questionsee");
                startActivity(intent);
                // Closes this screen so going back does not return to the score summary as it was
                // before the reset.
                finish();
            }
        }
    }
}
