/*
 * Loads an intelligent-reading list for one type id and shows it in a vertical list, or a "暂无阅读数据"
 * panel when nothing comes back. initEventAndDataNoLazy reads "typeId" from the arguments and asks
 * IntelligentReadListPersenter for the list with a bearer token; results arrive through
 * readListSuccess, the IntelligentReadListContract.View callback this class implements.
 * ButterKnife binds the views in onCreateView and releases them in onDestroyView, so the callback
 * touches views that exist only while the view is bound.
 */
package com.brivora.student.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.brivora.student.adapter.IntellItemAdpater;
import com.brivora.student.model.IntellReadListModel;
import com.brivora.student.presenter.IntelligentReadListPersenter;
import com.brivora.student.presenter.contract.IntelligentReadListContract;
import com.brivora.student.util.SPUtil;
import com.brivora.student.util.SpacesItemDecoration;

import java.util.List;

public class IntellReadFragment extends BaseFragment<IntelligentReadListPersenter> implements IntelligentReadListContract.View {
    @Override
    public void initEventAndData() {
    }
    private String typeId;
    private List<String> iDataNumber;

    private IntellItemAdpater itemAdpater;

    @BindView(R.id.xv_read_list)
    XRecyclerView xvReadList;
    Unbinder unbinder;
    @BindView(R.id.no_data)
    RelativeLayout noDataLayout;
    @BindView(R.id.no_data_content)
    TextView noDataContent;

    @Override
    public int getLayoutId() {
        return R.layout.intell_read_fragment;
    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        // Set before the request so the panel text is in place if the result turns out empty.
        noDataContent.setText("暂无阅读数据");
        Bundle arguments = getArguments();
        if (arguments != null) {
            typeId = arguments.getString("typeId");
        }
        // The stored access token is prefixed with "Bearer "; typeId is sent as null when no
        // arguments were supplied.
        mPresenter.getReadTypeList("Bearer " + SPUtil.getAccessToken(mContext), typeId);

    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void readListSuccess(List<IntellReadListModel> list) {

        // Null and empty lists are treated alike: the list is hidden and the empty panel shown.
        if (list == null || list.size() == 0) {
            xvReadList.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            xvReadList.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            // Each non-empty result builds a fresh layout manager and adapter, so the list shows
            // only the latest result rather than adding to earlier ones.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            xvReadList.setLayoutManager(manager);
            itemAdpater = new IntellItemAdpater(mContext);
            itemAdpater.setiDataitem(list);
            xvReadList.setPullRefreshEnabled(false);
            xvReadList.addItemDecoration(new SpacesItemDecoration(25));
            xvReadList.setAdapter(itemAdpater);
        }
    }
}
