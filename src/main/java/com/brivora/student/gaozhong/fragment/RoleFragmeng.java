/*
 * Shows the scored results of one role-play exercise. initEventAndDataNoLazy calls initData, which
 * reads a serialized CosPlayData and the totalScore and average strings from the fragment
 * arguments, renders the source text, totals the earned score and fills a list with one
 * CosPlayListBean per choice from both choice lists. stop() and onDestroyView() then act on the
 * adapter built there, so initData must have run before either is called.
 */
package com.brivora.student.gaozhong.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.gaozhong.adapter.RoleRecyclerAdapter;
import com.brivora.student.gaozhong.gaozhong.CosPlayData;
import com.brivora.student.gaozhong.gaozhong.CosPlayListBean;
import com.brivora.student.util.MusicUtils;
import com.brivora.student.view.StarBar;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class RoleFragmeng extends BaseFragment {
    @BindView(R.id.role_result_score)
    TextView roleResultScore;
    @BindView(R.id.role_all_score)
    TextView roleAllScore;
    @BindView(R.id.role_star)
    StarBar roleStar;
    @BindView(R.id.role_yuanwen)
    TextView roleYuanwen;
    @BindView(R.id.role_recyclerview)
    RecyclerView roleRecyclerview;
    @BindView(R.id.role_Scorllview)
    NestedScrollView roleScorllview;
    /**
     * Deserialized from the "bean" argument in initData; its text, choiceList and choiceList2 feed
     * every view on this screen.
     */
    private CosPlayData bean;
    private String totalScore;
    private String average;
    private List<CosPlayListBean> cosPlayListBeanList = new ArrayList<>();
    RoleRecyclerAdapter adapter;

    /**
     * The bundle must carry the "bean", "totalScore" and "average" keys that initData reads.
     */
    public static RoleFragmeng newInstance(Bundle bundle) {
        RoleFragmeng fragmeng = new RoleFragmeng();
        fragmeng.setArguments(bundle);
        return fragmeng;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_history_role_main;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        initData();
    }

    private void initData() {
        // Starts from a fresh list, so rows built by an earlier initData run are not carried over.
        cosPlayListBeanList = new ArrayList<>();
        Bundle bundle = getArguments();
        bean = (CosPlayData) bundle.getSerializable("bean");
        RichText.from(bean.text).into(roleYuanwen);
        totalScore = bundle.getString("totalScore");
        average = bundle.getString("average");
        // Each non-empty choice score counts out of 5 and is scaled by average. For example, score
        // "4" with average "10" adds 4 / 5 * 10 = 8. average must parse as a float whenever any
        // score is non-empty.
        float earnedScore = 0;
        if (bean.choiceList != null) {
            for (int i = 0; i < bean.choiceList.size(); i++) {
                CosPlayData.ChoiceListBean listBean = bean.choiceList.get(i);
                if (!TextUtils.isEmpty(listBean.score)) {
                    earnedScore = earnedScore + Float.valueOf(listBean.score) / 5 * Float.valueOf(average);
                }
            }
        }
        if (bean.choiceList2 != null) {
            for (int i = 0; i < bean.choiceList2.size(); i++) {
                CosPlayData.ChoiceList2Bean listBean = bean.choiceList2.get(i);
                if (!TextUtils.isEmpty(listBean.score)) {
                    earnedScore = earnedScore + Float.valueOf(listBean.score) / 5 * Float.valueOf(average);
                }
            }
        }
        roleResultScore.setText(MusicUtils.getfloat(earnedScore) + "");
        // Stars show the earned score's share of totalScore on a 0–5 scale. For example, 8 of 20
        // gives 2 stars. totalScore must parse as a float here.
        roleStar.setStarMark(MusicUtils.getfloat(earnedScore) / Float.valueOf(totalScore) * 5);
        // An empty totalScore is shown as 0.
        roleAllScore.setText(String.format("分/%s分", TextUtils.isEmpty(totalScore) ? "0" : totalScore));
        if (bean.choiceList != null) {
            for (int i = 0; i < bean.choiceList.size(); i++) {
                CosPlayData.ChoiceListBean choiceListBean = bean.choiceList.get(i);
                CosPlayListBean cosPlayListBean = new CosPlayListBean();
                cosPlayListBean.title = choiceListBean.topic;
                cosPlayListBean.average = average;
                cosPlayListBean.answer = choiceListBean.answer;
                cosPlayListBean.recordUrl = choiceListBean.recordUrl;
                cosPlayListBean.replyUrl = choiceListBean.replyUrl;
                cosPlayListBean.replyText = choiceListBean.replyText;
                cosPlayListBean.score = choiceListBean.score;
                cosPlayListBeanList.add(cosPlayListBean);
            }

        }
        // Second-list items take their title from topicEN, reply audio from questionUrl and an
        // empty reply text, since they carry no replyText.
        if (bean.choiceList2 != null) {
            for (int i = 0; i < bean.choiceList2.size(); i++) {
                CosPlayData.ChoiceList2Bean choiceListBean = bean.choiceList2.get(i);
                CosPlayListBean cosPlayListBean = new CosPlayListBean();
                cosPlayListBean.title = choiceListBean.topicEN;
                cosPlayListBean.average = average;
                cosPlayListBean.answer = choiceListBean.answer;
                cosPlayListBean.recordUrl = choiceListBean.recordUrl;
                cosPlayListBean.replyUrl = choiceListBean.questionUrl;
                cosPlayListBean.replyText = "";
                cosPlayListBean.score = choiceListBean.score;
                cosPlayListBeanList.add(cosPlayListBean);
            }

        }


        //扩展该布局管理器 让他不能滑动
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            // Vertical scrolling is turned off for the list itself, so it does not scroll inside
            // roleScorllview.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        roleRecyclerview.setLayoutManager(layoutManager);
        adapter = new RoleRecyclerAdapter(cosPlayListBeanList);
        roleRecyclerview.setAdapter(adapter);
    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    /**
     * Stops adapter playback, clears isPlaying on every row, then rebinds all rows so no row still
     * shows a playing state.
     */
    public void stop() {
        adapter.stop();
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).isPlaying = false;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the adapter release its playback resources when the view is torn down.
        adapter.destroy();
    }
}
