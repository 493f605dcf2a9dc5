/*
 * Each instance is one category page. When it initializes, it reads the category id from its
 * arguments and asks the presenter for that category's items. getIHCDetailSuccess lists the
 * returned items in a single column, or shows a no-data panel, and showError reports failures.
 * Views are bound in onCreateView and released in onDestroyView.
 */
package com.brivora.student.lrc;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.circle.common.util.ToastUtil;
import com.brivora.student.R;
import com.brivora.student.util.SPUtil;
import com.brivora.student.util.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class IntelligentHearCenterFragment extends BaseFragment<IntelligentHearCenterPresenter> implements IntelligentHearConteract.View {
    @BindView(R.id.rv_test)
    RecyclerView iHCDRv;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * Copy of the last received item list, handed to the recycler adapter.
     */
    private List<IntelligentHearModel> dataitem;
    Unbinder unbinder;

    @Override
    public void initEventAndData() {
        // Only sets the empty-state text; the data request is made from initEventAndDataNoLazy.
        noDataContent.setText("暂无数据");
    }

    @Override
    public  void initEventAndDataNoLazy(){
        super.initEventAndDataNoLazy();
        initData();
    }

    /**
     * Without arguments no request is made, and the page keeps the initial visibility from its
     * layout.
     */
    private void initData(){
        Bundle arguments = getArguments();
        if (arguments != null) {
            String typeId = arguments.getString("typeId");
            mPresenter.acceptIHCDetail("Bearer " + SPUtil.getAccessToken(getContext()),typeId);
        }
    }

    @Override
    public void showError(int errorCode, String msg) {
        // Only code -1 is shown, and the presenter uses -1 with a fixed message for every failure.
        if (errorCode == -1){
            ToastUtil.show(msg);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view that the base class builds from getLayoutId, and keeps the Unbinder so
        // onDestroyView can release the fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.intelligent_hear_center_pager;
    }

    @Override
    public void getIHCSuccess(List<IntelligentHearCenterModel> iHCDModels) {
    }

    @Override
    public void getIHCDetailSuccess(List<IntelligentHearModel> iHCDModels) {
        dataitem = new ArrayList<>();
        // The items are copied into a new list, so the adapter does not share the list object the
        // presenter delivered.
        dataitem.addAll(iHCDModels);

        if (dataitem != null && dataitem.size() > 0) {
            noData.setVisibility(View.GONE);
            iHCDRv.setVisibility(View.VISIBLE);
            // A span count of 1 makes the grid lay items out as a single column.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
            iHCDRv.setLayoutManager(gridLayoutManager);
            IntelligentHearCenterRecyclerAdapter iHCRecyclerAdapter = new IntelligentHearCenterRecyclerAdapter(mContext);
            iHCRecyclerAdapter.setDataItem(dataitem);
            int margin = 25;
            // Spacing of 25 is passed to SpacesItemDecoration, in whatever unit that class
            // applies.
            iHCDRv.addItemDecoration(new SpacesItemDecoration(margin));
            iHCDRv.setAdapter(iHCRecyclerAdapter);
        } else {
            noData.setVisibility(View.VISIBLE);
            iHCDRv.setVisibility(View.GONE);
        }
    }
}
