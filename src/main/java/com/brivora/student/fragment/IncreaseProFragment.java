/*
 * Lists CourseInfoBean items in a two-column grid through IncreaseProItemAdapter, along with a
 * type id read from the fragment arguments. setDataList stores the list and initEventAndDataNoLazy
 * builds the adapter from whatever list is stored at that moment. ButterKnife binds rvTest in
 * onCreateView and releases it in onDestroyView.
 */
package com.brivora.student.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.circle.common.util.ToastUtil;
import com.brivora.student.R;
import com.brivora.student.adapter.IncreaseProItemAdapter;
import com.brivora.student.model.CourseInfoBean;
import com.brivora.student.util.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class IncreaseProFragment extends BaseFragment {


    @BindView(R.id.rv_test)
    RecyclerView rvTest;

    IncreaseProItemAdapter itemAdapter;//设置的适配器
    //存储数据的集合
    private List<CourseInfoBean> dataList = new ArrayList<>();
    Unbinder unbinder;
    private String typeId;//存储传递过来的类型id

    /**
     * 设置课程数据
     */
    public void setDataList(List<CourseInfoBean> dataList) {
        // Replaces the reference rather than copying, so it must be called before
        // initEventAndDataNoLazy creates the adapter; a later call leaves the adapter holding the
        // old list.
        this.dataList = dataList;
    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        if (getArguments()!=null){
            // typeId stays null when there are no arguments or the key is absent, and is passed to
            // the adapter as is.
            typeId = getArguments().getString("INCREASE_COURSE_TYPE_ID");
        }
        // Two columns with 17 spacing between cells.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rvTest.setLayoutManager(manager);
        itemAdapter = new IncreaseProItemAdapter(mContext, dataList, typeId);
        rvTest.addItemDecoration(new SpacesItemDecoration(17));
        rvTest.setAdapter(itemAdapter);
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void showError(int errorCode, String msg) {
        // Null or empty messages are dropped so no blank toast is shown.
        if (msg != null && !msg.equals("")) {
            ToastUtil.show(msg);
        }
    }

    @Override//绑定butterknife
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override//解绑ButterKnife
    public void onDestroyView() {
        super.onDestroyView();
        // Releases rvTest after the base teardown; unbinding twice throws.
        unbinder.unbind();

    }

    @Override
    public int getLayoutId() {
        return R.layout.increase_content_fragment;
    }



}
