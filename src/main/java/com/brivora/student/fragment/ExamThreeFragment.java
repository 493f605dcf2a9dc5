/*
 * Shows ExamListBean items in a three-column grid and switches to a "暂无数据" panel when the list is
 * empty. setData copies items into the fragment's own list, which is the instance passed to
 * ExamItemAdapter when initEventAndData builds it, so data set earlier is picked up at
 * construction and data set later is pushed through setiDataitem. Views are bound by ButterKnife
 * in onCreateView and released in onDestroyView, so view access is only valid in between.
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
public class ExamThreeFragment extends BaseFragment {
    @BindView(R.id.rv_examthree)
    XRecyclerView rvExamthree;
    private List<ExamListBean> examListBeanList = new ArrayList<>();
    Unbinder unbinder;
    private String flag = "0";
    ExamItemAdapter itemAdapter;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * Refills the owned list in place so the adapter keeps pointing at current data. The empty
     * check is guarded by rvExamthree being bound; before binding, initEventAndData runs the same
     * check against the stored list.
     */
    public void setData(List<ExamListBean> examListBeanList,String flag){
        this.examListBeanList.clear();
        this.examListBeanList.addAll(examListBeanList);
        this.flag = flag;
        if (itemAdapter != null){
            // Passes the parameter flag, which equals this.flag just assigned.
            itemAdapter.setiDataitem(this.examListBeanList,flag);
        }

        if (rvExamthree != null && examListBeanList.size() == 0){
            noData.setVisibility(View.VISIBLE);
            noDataContent.setText("暂无数据");
            rvExamthree.setEmptyView(noData);
        }


    }

    @Override
    public void initEventAndData() {
        // Three-column grid, 20 spacing between cells, and pull-to-refresh disabled since only
        // setData supplies items.
        GridLayoutManager manager = new GridLayoutManager(mContext,3);
        rvExamthree.setLayoutManager(manager);
        rvExamthree.setPullRefreshEnabled(false);
        itemAdapter = new ExamItemAdapter(mContext,examListBeanList,flag);
        rvExamthree.addItemDecoration(new SpacesItemDecoration(20));
        rvExamthree.setAdapter(itemAdapter);
        // Covers data that was empty when setData ran before the views existed.
        if (examListBeanList.size() == 0){
            noData.setVisibility(View.VISIBLE);
            noDataContent.setText("暂无数据");
            rvExamthree.setEmptyView(noData);
        }
    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_three_exam;
    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    /**
     * Holds the result of ButterKnife.bind so onDestroyView can release the views.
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
        // Unbinding after the base teardown nulls the view fields; calling it twice throws.
        unbinder1.unbind();
    }
}
