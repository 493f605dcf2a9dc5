/*
 * Shows a ranking screen: a vertical list filled with the locally built strings wode0 to wode9,
 * plus three top slots whose image and text views are bound here but not filled. Views are bound
 * in onCreateView and released in onDestroyView, with unbinder carrying the binding between the
 * two.
 */
package com.brivora.student.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.adapter.RankingfragmentListAdpater;
import com.brivora.student.util.SpacesItemDecorationUD;

import java.util.ArrayList;
import java.util.List;

public class RankingFragment extends BaseFragment {


    @BindView(R.id.center_one)
    LinearLayout centerOne;
    @BindView(R.id.iv_center_one)
    ImageView ivCenterOne;
    @BindView(R.id.tv_center_one)
    TextView tvCenterOne;
    @BindView(R.id.iv_center_two)
    ImageView ivCenterTwo;
    @BindView(R.id.tv_center_two)
    TextView tvCenterTwo;
    @BindView(R.id.iv_center_three)
    ImageView ivCenterThree;
    @BindView(R.id.tv_center_three)
    TextView tvCenterThree;
    @BindView(R.id.rv_ranking_list)
    RecyclerView rvRankingList;
    private List<String> mData;
    /**
     * Holds the binding made in onCreateView, so onDestroyView can release it.
     */
    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.ranking_item_fragment;
    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    @Override
    public void initEventAndData() {
        // The list must be built before it is handed to the adapter below.
        initData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvRankingList.setLayoutManager(linearLayoutManager);
        RankingfragmentListAdpater rankingfragmentListAdpater = new RankingfragmentListAdpater(mContext);
        rvRankingList.addItemDecoration(new SpacesItemDecorationUD(25));
        rankingfragmentListAdpater.setmData(mData);
        rvRankingList.setAdapter(rankingfragmentListAdpater);
    }

    private void initData() {
        mData = new ArrayList<>();
        // Produces ten entries, wode0 through wode9.
        for (int i = 0; i < 10; i++) {
            mData.add("wode" + i);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and binding here attaches the @BindView fields to
        // that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields once the view is gone. Calling it again without a new bind would
        // throw.
        unbinder.unbind();
    }
}
