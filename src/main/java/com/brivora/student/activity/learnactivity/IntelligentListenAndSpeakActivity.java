/*
 * Two screens and a join form for the learning section. The first lists a unit's listen-and-speak
 * sections, opening a practice card screen for the tapped one. The second shows reading material
 * as tabs, one fragment per category. The third sends a class code to the presenter. Each activity
 * gets its view fields from its matching binding class. The listen-and-speak screen stays
 * registered on EventBus from layout lookup until onDestroy, so a finish event sent by a practice
 * screen can close it.
 */
package com.brivora.student.activity.learnactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.api.Api;
import com.brivora.student.model.FinishListenSpeakBean;
import com.brivora.student.model.ListenAndSpeakArticleListBean;
import com.brivora.student.util.SPUtil;
import com.brivora.student.view.StarBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reads the unit id and name from the launching intent and reloads the section list from the
 * server on every resume.
 */
public class IntelligentListenAndSpeakActivity extends BaseActivity {

    @BindView(R.id.mtb_until_title)
    MyToolBar mtbUntilTitle;

    @BindView(R.id.tv_until_single)
    TextView tvUntilSingle;
    @BindView(R.id.tv_until_sentence)
    TextView tvUntilSentence;
    @BindView(R.id.tv_word_progress)
    TextView tvWordProgress;
    @BindView(R.id.tv_sentence_progress)
    TextView tvSentenceProgress;
    @BindView(R.id.tv_word_star)
    StarBar tv_word_star;
    @BindView(R.id.tv_sentence_star)
    StarBar tvSentenceStar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * Created empty in initEventAndData and refilled by each successful load.
     */
    private MyAdapter myAdapter;
    /**
     * Unit id from the intent extra KEY_BOOK_UNIT_ID, sent with the article request and passed on
     * to the practice screen.
     */
    private String id;
    /**
     * Unit name from KEY_BOOK_UNIT_NAME, used as the practice screen title for sentence and word
     * items.
     */
    private String title;

    @Override
    public int getLayoutId() {
        // Registering here and unregistering in onDestroy keeps onFinish receiving events for the
        // whole life of the screen.
        EventBus.getDefault().register(this);
        return R.layout.activity_intell_check;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initEventAndData() {
        // The adapter starts with an empty list so the RecyclerView has something to show before
        // the first response arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        id = getIntent().getStringExtra("KEY_BOOK_UNIT_ID");
        title = getIntent().getStringExtra("KEY_BOOK_UNIT_NAME");
        mtbUntilTitle.setTitleText(R.string.listenAndSpreak).setBackFinish();
        myAdapter = new MyAdapter(new ArrayList<ListenAndSpeakArticleListBean>());
        recyclerView.setAdapter(myAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume rather than once at creation refreshes progress and scores after
        // returning from a practice screen.
        initData();
    }

    @SuppressLint("CheckResult")
    private void initData() {
        // Sends the stored access token as a Bearer header together with the unit id, then runs
        // the request through the shared scheduler and result-unwrapping transformers.
        Api.createApiService()
                .getListenAndSpeakarticle("Bearer " + SPUtil.getAccessToken(mContext), id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<ListenAndSpeakArticleListBean>>(this, true) {
                    @Override
                    protected void _onNext(List<ListenAndSpeakArticleListBean> listenAndSpeakArticleListBean) {
                        // A non-empty list replaces the adapter data and shows the list. An empty
                        // list shows the no-data panel and leaves the old rows in the adapter,
                        // hidden.
                        if (listenAndSpeakArticleListBean.size() > 0) {
                            noData.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            myAdapter.setData(listenAndSpeakArticleListBean);
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Any failure hides the list and shows the same no-data panel as an empty
                        // result.
                        noData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinish(FinishListenSpeakBean finishReadBean) {
        // Closes this screen only when the event has isFinish set and its flag equals "finish";
        // any other event is ignored.
        if (finishReadBean.isFinish && finishReadBean.flag.equals("finish")) {
            finish();
        }
    }


    @OnClick({R.id.rl_word, R.id.rl_juzi})
    public void onViewClicked(View view) {
    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows one row per section, with either a progress label or a star bar, and a tap target that
     * starts the practice screen.
     */
    public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ListenAndSpeakArticleListBean> mData;

        public MyAdapter(List<ListenAndSpeakArticleListBean> mData) {
            this.mData = mData;
        }

        /**
         * Swaps in the caller's list as the backing list and redraws every row.
         */
        public void setData(List<ListenAndSpeakArticleListBean> data) {
            mData.clear();
            mData = data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with a null parent, so the row layout is not measured against the
            // RecyclerView.
            View view = LayoutInflater.from(IntelligentListenAndSpeakActivity.this).inflate(R.layout.item_listen_and_speak, null);
            MyViewHolder viewHolder = new MyViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ListenAndSpeakArticleListBean bean = mData.get(position);
            if (holder instanceof MyViewHolder) {
                // textPracticeState 0 shows the progress label. Any other value shows the star bar
                // instead, so exactly one of the two is visible.
                if (bean.textPracticeState == 0) {
                    ((MyViewHolder) holder).tvArtStar.setVisibility(View.GONE);
                    ((MyViewHolder) holder).tvArtProgress.setVisibility(View.VISIBLE);
                } else {
                    ((MyViewHolder) holder).tvArtProgress.setVisibility(View.GONE);
                    ((MyViewHolder) holder).tvArtStar.setVisibility(View.VISIBLE);
                }

                ((MyViewHolder) holder).tvArtStar.setStarMark(bean.score);
                ((MyViewHolder) holder).tvUntilErro.setText(bean.sectionTitle);
                ((MyViewHolder) holder).rlStartact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The section type picks the card mode. "text" sends type 3 with the
                        // section's own id and score plus the unit id. "sentence" sends type 2 and
                        // "word" sends type 1, both with the unit id and unit name. Any other type
                        // does nothing. All three set MY_HOME_WORK to "-1".
                        switch (bean.intelligentLSType) {
                            case "text":
                                Intent intent = new Intent(IntelligentListenAndSpeakActivity.this, ListenAndSpeakCardMainActivity.class);
                                intent.putExtra("type", 3);
                                intent.putExtra("id", bean.id);
                                intent.putExtra("unitId", id);
                                intent.putExtra("score", bean.score);
                                intent.putExtra("title", bean.sectionTitle);
                                intent.putExtra("MY_HOME_WORK", "-1");
                                startActivity(intent);
                                break;
                            case "sentence":
                                Intent intent1 = new Intent(IntelligentListenAndSpeakActivity.this, ListenAndSpeakCardMainActivity.class);
                                intent1.putExtra("type", 2);
                                intent1.putExtra("id", id);
                                intent1.putExtra("title", title);
                                intent1.putExtra("MY_HOME_WORK", "-1");
                                startActivity(intent1);
                                break;
                            case "word":
                                Intent intent2 = new Intent(IntelligentListenAndSpeakActivity.this, ListenAndSpeakCardMainActivity.class);
                                intent2.putExtra("type", 1);
                                intent2.putExtra("id", id);
                                intent2.putExtra("title", title);
                                intent2.putExtra("MY_HOME_WORK", "-1");
                                startActivity(intent2);
                                break;
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return mData == null ? 0 : mData.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_until_erro)
            TextView tvUntilErro;
            @BindView(R.id.tv_art_progress)
            TextView tvArtProgress;
            @BindView(R.id.tv_art_star)
            StarBar tvArtStar;
            @BindView(R.id.rl_startact)
            RelativeLayout rlStartact;

            public MyViewHolder(View itemView) {
                super(itemView);
                // Fills the annotated fields from this row's view through the nested view-binding
                // class.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
