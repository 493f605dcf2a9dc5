/*
 * Shows a list of ExamListBean items in a three-column grid, with a "暂无数据" panel when the list is
 * empty. setData copies incoming items into the fragment's own list, and that same list instance
 * is handed to ExamItemAdapter when initEventAndDataNoLazy builds it, so items set before the
 * adapter exists still reach it. ButterKnife fills the view fields in onCreateView and clears them
 * in onDestroyView, and the view fields are non-null only between those two calls.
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
public class ExamIOneFragment extends BaseFragment {

    @BindView(R.id.rv_examone)
    XRecyclerView rvExamone;
    Unbinder unbinder1;
    private List<ExamListBean> examListBeanList = new ArrayList<>();

    private String flag = "0";
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * Clears and refills the owned list instead of replacing it, so the adapter's reference stays
     * valid, then pushes the items and flag to the adapter if it exists. The empty-state step is
     * skipped while views are unbound; initEventAndDataNoLazy makes the same check on the stored
     * list.
     */
    public void setData(List<ExamListBean> examListBeanList,String flag){
        this.examListBeanList.clear();
        this.examListBeanList.addAll(examListBeanList);
        this.flag = flag;
        if (itemAdapter != null){
            itemAdapter.setiDataitem(this.examListBeanList,this.flag);
        }

        if (rvExamone != null && examListBeanList.size() == 0){
            noData.setVisibility(View.VISIBLE);
            noDataContent.setText("暂无数据");
            rvExamone.setEmptyView(noData);
        }


    }
    /**
     * Stays null until initEventAndDataNoLazy creates it, which is why setData tests it before
     * forwarding data.
     */
    ExamItemAdapter itemAdapter;


    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        // Three columns with 20 spacing from SpacesItemDecoration; pull-to-refresh is off because
        // items only arrive through setData.
        GridLayoutManager manager = new GridLayoutManager(mContext,3);
        rvExamone.setLayoutManager(manager);
        rvExamone.setPullRefreshEnabled(false);
        itemAdapter = new ExamItemAdapter(mContext,examListBeanList,flag);
        rvExamone.addItemDecoration(new SpacesItemDecoration(20));
        rvExamone.setAdapter(itemAdapter);
        if (examListBeanList.size() == 0){
            noData.setVisibility(View.VISIBLE);
            noDataContent.setText("暂无数据");
            rvExamone.setEmptyView(noData);
        }

    }

    @Override
    public void initEventAndData() {

    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_one_exam;
    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown; a second call throws IllegalStateException from the
        // binding's unbind.
        unbinder1.unbind();
    }
}
