/*
 * Shows ExamListBean items in a three-column grid and a "暂无数据" panel when there are none. setData
 * copies items into a list the fragment owns; initEventAndData hands that same list to
 * ExamItemAdapter, and later setData calls forward new contents with setiDataitem. ButterKnife
 * binds the grid and empty-state views in onCreateView and releases them in onDestroyView, and the
 * view fields are usable only between those calls.
 */
package com.brivora.student.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brivora.student.R;
import com.brivora.student.adapter.ExamItemAdapter;
import com.brivora.student.model.ExamListBean;
import com.brivora.student.util.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ExamTowFragment extends BaseFragment {

    @BindView(R.id.rv_examtwo)
    XRecyclerView rvExamtwo;

    private List<ExamListBean> examListBeanList = new ArrayList<>();
    ExamItemAdapter itemAdapter;
    private String flag = "0";
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data)
    RelativeLayout noData;

    /**
     * Clears and refills rather than reassigning, so the adapter's list reference remains the live
     * one. The empty-state update needs the views bound, hence the null check on rvExamtwo;
     * otherwise initEventAndData handles it from the stored list.
     */
    public void setData(List<ExamListBean> examListBeanList, String flag) {
        this.examListBeanList.clear();
        this.examListBeanList.addAll(examListBeanList);
        this.flag = flag;
        if (itemAdapter != null) {
            // Forwards the parameter flag, identical to the just-stored this.flag.
            itemAdapter.setiDataitem(this.examListBeanList, flag);
        }
        if (rvExamtwo != null && examListBeanList.size() == 0) {
            noData.setVisibility(View.VISIBLE);
            noDataContent.setText("暂无数据");
            rvExamtwo.setEmptyView(noData);
        }
    }

    @Override
    public void initEventAndData() {
        // Three columns, 20 spacing, no pull-to-refresh because items only come through setData.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvExamtwo.setLayoutManager(manager);
        rvExamtwo.setPullRefreshEnabled(false);
        itemAdapter = new ExamItemAdapter(mContext, examListBeanList, flag);
        rvExamtwo.addItemDecoration(new SpacesItemDecoration(20));
        rvExamtwo.setAdapter(itemAdapter);
        // Shows the empty panel when no items were set before the views were ready.
        if (examListBeanList.size() == 0) {
            noData.setVisibility(View.VISIBLE);
            noDataContent.setText("暂无数据");
            rvExamtwo.setEmptyView(noData);
        }
    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_two_exam;
    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    Unbinder unbinder;
    /**
     * Receives the binding from onCreateView; onDestroyView uses it to release the views.
     */
    Unbinder unbinder1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown; a repeated call throws IllegalStateException.
        unbinder1.unbind();
    }
}
