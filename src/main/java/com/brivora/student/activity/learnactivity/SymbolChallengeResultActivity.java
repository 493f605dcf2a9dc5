/*
 * Shows the result of a symbol challenge handed over in the launching Intent: a headline score,
 * one row per group of scored items, and either a star rating or a count of unscored items.
 * initEventAndData reads the extras, attaches the outer adapter and calls refreshData, which fills
 * the header or shows the empty state. ResultAdapter gives each row its own ResultItemAdapter over
 * that group's items, and both read the shared symbolChallengeResultBeans list. isComplete, set by
 * refreshData, decides whether going back also posts a finish event.
 */
package com.brivora.student.activity.learnactivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.view.LoadingDialog;
import com.brivora.student.R;
import com.brivora.student.model.SymbolChallengeResultBean;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.util.RichTextSize;
import com.brivora.student.view.StarBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SymbolChallengeResultActivity extends BaseActivity {
    private LoadingDialog loadingDialog;

    @BindView(R.id.challenge_result_list)
    RecyclerView challengeResultList;

    @BindView(R.id.btn_challenge_again)
    Button challengeAgainBtn;

    @BindView(R.id.score_layout)
    RelativeLayout scoreLayout;

    @BindView(R.id.score_rl)
    RelativeLayout totalScoreRl;

    @BindView(R.id.challenge_result_stars)
    StarBar starBar;

    @BindView(R.id.total_score)
    TextView totalScore;

    @BindView(R.id.lave_count)
    TextView laveCount;

    @BindView(R.id.total_score_title)
    TextView totalScoreTitle;

    @BindView(R.id.no_data)
    RelativeLayout noData;

    @BindView(R.id.no_data_content)
    TextView noDataContent;

    private String symbolName;

    private ResultAdapter resultAdapter;

    /**
     * Replaced as a whole by refreshData. ResultAdapter reads this field on every call, so the new
     * list is seen without copying.
     */
    private List<SymbolChallengeResultBean.DataBean> symbolChallengeResultBeans = new ArrayList<>();

    /**
     * Overwritten from the Intent, so a missing extra leaves it null. Null takes the same path as
     * any value other than "1".
     */
    private String fromId = "1";

    /**
     * True only after refreshData finds no unscored items. onBackPressed reads it.
     */
    private boolean isComplete;

    private SymbolChallengeResultBean symbolChallengeResultBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_symbol_challenge_result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initEventAndData() {
        if (getIntent() != null){
            symbolName = getIntent().getStringExtra("SYMBOL_STUDY_NAME");
            fromId = getIntent().getStringExtra("fromId");
            symbolChallengeResultBean = getIntent().getParcelableExtra("KEY_SYMBOL_CHALLENGE_RESULT");
        }
        challengeResultList.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new ResultAdapter();
        challengeResultList.setAdapter(resultAdapter);
        // Runs after the adapter is attached, so the notifyDataSetChanged call inside refreshData
        // reaches it.
        refreshData();
    }

    private void refreshData(){
        if (symbolChallengeResultBean != null){
            noData.setVisibility(View.GONE);
            scoreLayout.setVisibility(View.VISIBLE);
            challengeResultList.setVisibility(View.VISIBLE);
            // With fromId "1", the title describes this attempt and the button continues the
            // challenge. Any other value, null included, shows the previous-attempt title and a
            // retry button.
            if ("1".equals(fromId)){
                totalScoreTitle.setText("本次挑战得分：");
                challengeAgainBtn.setText("继续挑战");
            }else {
                totalScoreTitle.setText("上次挑战得分：");
                challengeAgainBtn.setText("重新挑战");
            }
            totalScore.setText(String.format(getString(R.string.score_symbol),symbolChallengeResultBean.getScore()));
            // The list reference is swapped rather than filled, so notifyDataSetChanged is needed
            // to redraw rows from the new list.
            symbolChallengeResultBeans = symbolChallengeResultBean.getData();
            resultAdapter.notifyDataSetChanged();

            // Example: groups with item scores {"80", null} and {null, "90"} give laveNum 2. The
            // star area is then hidden and the remaining-count text shows 2.
            int laveNum = completeChallenge();
            if (laveNum == 0){
                isComplete = true;
                totalScoreRl.setVisibility(View.VISIBLE);
                laveCount.setVisibility(View.GONE);
                starBar.setIntegerMark(false);
                starBar.setStarMark(symbolChallengeResultBean.getScore());
            }else {
                isComplete = false;
                totalScoreRl.setVisibility(View.GONE);
                laveCount.setVisibility(View.VISIBLE);
                laveCount.setText(Html.fromHtml(String.format(getString(R.string.symbol_lave_count),laveNum)));
            }
        }else {
            // With no result in the Intent, only the empty-state layout shows. The adapter keeps
            // its empty list and isComplete stays false.
            noData.setVisibility(View.VISIBLE);
            scoreLayout.setVisibility(View.GONE);
            challengeResultList.setVisibility(View.GONE);
        }
    }

    // Counts the items that have no score yet.
    private int completeChallenge(){
        int laveNum = 0;
        for (SymbolChallengeResultBean.DataBean dataBean : symbolChallengeResultBeans){
            for (SymbolChallengeResultBean.DataBean.ContentBean contentBean : dataBean.getContent()){
                // Only a null score counts as unscored. The same test chooses the not-challenged
                // label in ResultItemAdapter.
                if (contentBean.getScore() == null){
                    ++laveNum;
                }
            }
        }
        return laveNum;
    }

    @Override
    public void onBackPressed() {
        // When every item is scored, a RefreshEventBean tagged "finishActivity" is posted on the
        // default EventBus before finishing, so subscribers can react. Otherwise back behaves
        // normally.
        if (isComplete){
            EventBus.getDefault().post(new RefreshEventBean("finishActivity", true));
            finish();
        }else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.btn_challenge_again, R.id.symbol_challenge_back_btn})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.symbol_challenge_back_btn:
                onBackPressed();
                break;
            case R.id.btn_challenge_again:
                // For fromId "1", the static SymbolChallengeActivity.backDone is set to 1 and this
                // screen just closes. Otherwise a new SymbolChallengeActivity is started with the
                // symbol name before closing.
                if ("1".equals(fromId)){
                    SymbolChallengeActivity.backDone = 1;
                    finish();
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("SYMBOL_STUDY_NAME", symbolName);
                    startActivity(SymbolChallengeActivity.class,bundle);
                    finish();
                }
                break;
            default:break;
        }
    }
    @Override
    public void showError(int errorCode, String msg) {
    }


    public void showLoading() {
        // The dialog is created lazily. If it is already showing, the call returns early, so
        // repeated calls do not stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.setCancelable(true);
        loadingDialog.setMsg(getString(R.string.loading));
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Dropping the reference makes the next showLoading build a fresh dialog.
            loadingDialog = null;
        }
    }

    public class ResultAdapter extends RecyclerView.Adapter<ResultViewHolder>{
        @NonNull
        @Override
        public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.symbol_challenge_result_item, viewGroup, false);
            return new ResultViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ResultViewHolder resultViewHolder, int position) {
            // position indexes symbolChallengeResultBeans, and the same index is handed to
            // ResultItemAdapter below.
            resultViewHolder.type.setText(symbolChallengeResultBeans.get(position).getClassX());

            resultViewHolder.resultList.setLayoutManager(new LinearLayoutManager(mContext));
            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer list.
            resultViewHolder.resultList.setNestedScrollingEnabled(false);
            // A new inner adapter is made on every bind, so a recycled row never shows the
            // previous group's items.
            ResultItemAdapter symbolResultAdapter = new ResultItemAdapter(position);
            resultViewHolder.resultList.setAdapter(symbolResultAdapter);
        }

        @Override
        public int getItemCount() {
            return symbolChallengeResultBeans.size();
        }
    }

    class ResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type_txt)
        TextView type;

        @BindView(R.id.result_list)
        RecyclerView resultList;

        public ResultViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class ResultItemAdapter extends RecyclerView.Adapter<ScoreViewHolder>{
        int resultType;
        List<SymbolChallengeResultBean.DataBean.ContentBean> contentBeans;
        ResultItemAdapter(int resultType){
            this.resultType = resultType;
            // Takes that group's content list once, so it keeps using this list even if
            // refreshData later replaces the outer field.
            contentBeans = symbolChallengeResultBeans.get(resultType).getContent();
        }
        @NonNull
        @Override
        public ScoreViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.symbol_challenge_result_score_item, viewGroup, false);
            return new ScoreViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ScoreViewHolder scoreViewHolder, int position) {
            // Item text is parsed as HTML, with RichTextSize(15) passed as the tag handler for
            // tags Html does not handle itself.
            scoreViewHolder.content.setText(
                    Html.fromHtml(contentBeans.get(position).getTrainContent(), null, new RichTextSize(15)));
            String score = contentBeans.get(position).getScore();
            if (score == null){
                scoreViewHolder.score.setText(getString(R.string.symbol_not_challenged));
            }else {
                // The score string is parsed with Float.valueOf before formatting with
                // score_symbol. For example, "85" becomes 85.0f.
                scoreViewHolder.score.setText(String.format(getString(R.string.score_symbol),Float.valueOf(score)));
            }
        }

        @Override
        public int getItemCount() {
            return contentBeans.size();
        }
    }

    class ScoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_txt)
        TextView content;

        @BindView(R.id.score_txt)
        TextView score;

        public ScoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
