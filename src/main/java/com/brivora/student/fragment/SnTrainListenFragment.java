/*
 * Fills a four-column grid RecyclerView with twelve placeholder labels through
 * SntrainListenAdpater, with spacing of 25 between cells. initData must run before the adapter
 * receives dataitem, which is why it is called first.
 */
package com.brivora.student.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.adapter.SntrainListenAdpater;
import com.brivora.student.util.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SnTrainListenFragment extends BaseFragment {

    @BindView(R.id.rv_test)
    RecyclerView rvTest;

    private int type;
    /**
     * Built by initData as "until0" through "until11".
     */
    private List<String> dataitem ;


    /**
     * All setup happens here; initEventAndData stays empty.
     */
    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();

        initData();

        // Four columns with twelve items give three rows.
        GridLayoutManager layoutManagerpc = new GridLayoutManager(mContext,4);
        rvTest.setLayoutManager(layoutManagerpc);
        SntrainListenAdpater adpaterpc = new SntrainListenAdpater(mContext,type);
        adpaterpc.setDataitem(dataitem);
        rvTest.addItemDecoration(new SpacesItemDecoration(25)); //GridView间距
        rvTest.setAdapter(adpaterpc);
    }

    private void initData() {
        dataitem = new ArrayList<>();
        for(int i = 0; i < 12; i++) {
            dataitem.add("until" +i);
        }

    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.increase_content_fragment;
    }

    @Override
    public void showError(int i, String s) {

    }
}
