/*
 * Shows the outcome of a word challenge: it takes the answers passed in as JSON, has the presenter
 * save them, and then displays the returned total and per-word scores. The presenter calls back
 * saveSuccess or showError, and both end in refreshData. refreshData either fills the score header
 * and list or shows the empty panel. The list adapter reads rows straight from the stored result
 * bean, so it is only attached once that bean is non-null.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brivora.student.R;
import com.brivora.student.model.WordAnswerBean;
import com.brivora.student.model.WordChallengeResultBean;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.presenter.WordChallengePresenter;
import com.brivora.student.presenter.contract.WordChallengeContract;
import com.brivora.student.util.SPUtil;
import com.brivora.student.view.StarBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WordRemChallengeResultActivity extends BaseActivity<WordChallengePresenter> implements WordChallengeContract.View {

    @BindView(R.id.challenge_result_list)
    RecyclerView challengeResultList;
    @BindView(R.id.score_layout)
    RelativeLayout scoreLayout;
    @BindView(R.id.score_rl)
    RelativeLayout totalScoreRl;
    @BindView(R.id.challenge_result_stars)
    StarBar starBar;
    @BindView(R.id.total_score)
    TextView totalScore;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_content)
    TextView noDataContent;

    /**
     * Null until saveSuccess runs; refreshData uses it to choose between the result view and the
     * empty panel.
     */
    private WordChallengeResultBean wordChallengeResultBean;
    private ResultItemAdapter resultAdapter;
    private List<WordChallengeResultBean.WordScoreListBean> wordScoreListBeans = new ArrayList<>();

    private String jsonResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_word_rem_challenge_result;
    }

    @Override
    public void initEventAndData() {
        if (getIntent() != null) {
            jsonResult = getIntent().getStringExtra("WordResult");
        }

        Gson gson = new Gson();
        // The TypeToken subclass keeps the generic List<WordAnswerBean> type that Gson needs to
        // build bean elements; a null extra yields a null list, which is passed on as is.
        List<WordAnswerBean> wordAnswerBeans = gson.fromJson(jsonResult, new TypeToken<List<WordAnswerBean>>() {
        }.getType());
        mPresenter.saveWordChallengeScore("Bearer " + SPUtil.getAccessToken(this), wordAnswerBeans);
    }

    private void refreshData() {
        if (wordChallengeResultBean != null) {
            noData.setVisibility(View.GONE);
            scoreLayout.setVisibility(View.VISIBLE);
            challengeResultList.setVisibility(View.VISIBLE);

            // A fresh adapter is attached on each successful refresh; it is handed no data because
            // it reads wordChallengeResultBean itself.
            challengeResultList.setLayoutManager(new LinearLayoutManager(this));
            resultAdapter = new ResultItemAdapter();
            challengeResultList.setAdapter(resultAdapter);

            totalScore.setText(String.format(getString(R.string.score_symbol), wordChallengeResultBean.getTotalScore()));

            wordScoreListBeans = wordChallengeResultBean.getWordScoreList();

            resultAdapter.notifyDataSetChanged();

            // Fractional star marks are allowed here, and the mark is the raw total score.
            starBar.setIntegerMark(false);
            starBar.setStarMark(wordChallengeResultBean.getTotalScore());
        } else {
            // Reached from showError before any result arrived, so the panel shows whatever error
            // text was set just before.
            noData.setVisibility(View.VISIBLE);
            scoreLayout.setVisibility(View.GONE);
            challengeResultList.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.symbol_challenge_back_btn)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.symbol_challenge_back_btn:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    class ScoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.content_txt)
        TextView content;

        @BindView(R.id.score_txt)
        TextView score;

        public ScoreViewHolder(final View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public class ResultItemAdapter extends RecyclerView.Adapter<ScoreViewHolder> {

        @NonNull
        @Override
        public ScoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.symbol_challenge_result_score_item, parent, false);
            return new ScoreViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ScoreViewHolder holder, int position) {
            // Rows follow the order of the result's word score list; position indexes straight
            // into it.
            holder.content.setText(wordChallengeResultBean.getWordScoreList().get(position).getWord());
            float finalScore = wordChallengeResultBean.getWordScoreList().get(position).getScore();

            holder.score.setText(String.format(getString(R.string.score_symbol), finalScore));
        }

        @Override
        public int getItemCount() {
            // Only called after refreshData attached the adapter, when the result bean is
            // non-null.
            return wordChallengeResultBean.getWordScoreList().size();
        }

    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        // A null message keeps whatever text the empty panel already had.
        if (errorMsg != null) {
            noDataContent.setText(errorMsg);
        }
        refreshData();
    }

    @Override
    public void saveSuccess(WordChallengeResultBean wordChallengeResultBean) {
        // Tells subscribers on the default EventBus, with the UnitList tag, that the save went
        // through, so they can refresh.
        EventBus.getDefault().post(new RefreshEventBean("UnitList", true));
        this.wordChallengeResultBean = wordChallengeResultBean;
        refreshData();
    }
}
