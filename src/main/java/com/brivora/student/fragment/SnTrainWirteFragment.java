/*
 * Shows a four-column grid of twelve placeholder strings, "until0" to "until11", in the rv_test
 * RecyclerView, spaced by SpacesItemDecoration(25). onCreateView binds rvTest through ButterKnife
 * and keeps the Unbinder. initEventAndDataNoLazy builds the list and the adapter, and
 * onDestroyView releases the binding.
 */
package com.brivora.student.fragment;

import android.annotation.SuppressLint;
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
import com.brivora.student.R;
import com.brivora.student.adapter.SntrainWirteAdpater;
import com.brivora.student.util.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
@SuppressLint("ValidFragment")
public class SnTrainWirteFragment extends BaseFragment {

    @BindView(R.id.rv_test)
    RecyclerView rvTest;
    Unbinder unbinder;
    private List<String> dataitem;
    private int type;
    @Override
    public int getLayoutId() {
        return R.layout.increase_content_fragment;
    }

    @Override
    public void initEventAndData() {

    }
    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        // Must run before setDataitem, or the adapter would be given a null list.
        initData();

        // Span count 4 lays the 12 items out as 3 rows of 4.
        GridLayoutManager manager = new GridLayoutManager(mContext,4);
        rvTest.setLayoutManager(manager);
        SntrainWirteAdpater adpater = new SntrainWirteAdpater(mContext,type);
        adpater.setDataitem(dataitem);
        rvTest.addItemDecoration(new SpacesItemDecoration(25));
        rvTest.setAdapter(adpater);
    }

    @Override
    public void showError(int errorType, String msg) {

    }

    private void initData() {
            dataitem = new ArrayList<>();
            for (int i =0; i < 12; i++) {
                dataitem.add("until" + i);
            }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can null rvTest again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view; rvTest is only usable again after the next
        // onCreateView binds it.
        unbinder.unbind();

    }
}
