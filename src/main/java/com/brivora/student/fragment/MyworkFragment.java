/*
 * Shows one page of a student's homework list inside a view pager, choosing homeWorkToDo,
 * homeWorkDone or homeWorkOver by the position argument 0, 1 or 2. Pull-to-refresh and a tap on
 * the empty panel restart at page 1, and load-more advances one page up to allPage. Each request
 * goes through the presenter with a bearer token from SPUtil. The presenter answers through
 * messageSuccess, which stores the current and total page counts, replaces or appends rows, and
 * switches to the empty panel when a page has no records. An EventBus refresh event with the
 * matching flag reloads the list.
 */
package com.brivora.student.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brivora.student.R;
import com.brivora.student.activity.home.adapter.MyWorkAdapter;
import com.brivora.student.model.MyHomeWorkBean;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.presenter.MyWorkFragmentPersenter;
import com.brivora.student.presenter.contract.MyWorkFragmentContract;
import com.brivora.student.util.SPUtil;
import com.brivora.student.util.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyworkFragment extends BaseFragment<MyWorkFragmentPersenter> implements MyWorkFragmentContract.View {

    @BindView(R.id.my_home_work_list)
    XRecyclerView myHomeWorkList;
    /**
     * Index of this page in the pager, read from the position argument. Only 0, 1 and 2 send a
     * request, so any other value leaves the list unloaded.
     */
    private int viewPagerPosition;
    /**
     * Gap passed to SpacesItemDecoration between rows.
     */
    private int space=15;
    private MyWorkAdapter myWorkAdpter;
    /**
     * Holds the page last requested or, after a response, the server's current page. It starts at
     * 0, as does allPage, which holds the server's page count.
     */
    private int page;
    private int allPage;
    private List<MyHomeWorkBean.RecordsBean> recordsBeanList = new ArrayList<>();
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    private int viewPagerPostionF;
    Unbinder unbinder;
    Unbinder unbinder1;

    @Override
    public int getLayoutId() {
        // Registers for refresh events when the layout is requested. The matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.adapter_fragment_myhomework_item;
    }

    @Override
    public void showError(int errorCode, String msg) {

    }


    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        // Requires non-null arguments. getInt returns 0 when the position key is missing, which
        // selects the first feed.
        viewPagerPosition = getArguments().getInt("position");
        Log.d("viewPagerPosition", "initEventAndDataNoLazy: "+viewPagerPosition);
        LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
        myHomeWorkList.setLayoutManager(linearLayout);
        myHomeWorkList.setLoadingMoreEnabled(true);
        myHomeWorkList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, and messageSuccess clears the old rows when
                // page 1 comes back.
                page = 1;
                if(viewPagerPosition==0){
                    mPresenter.homeWorkToDo("Bearer " + SPUtil.getAccessToken(mContext), page);
                }else if(viewPagerPosition==1){
                    mPresenter.homeWorkDone("Bearer " + SPUtil.getAccessToken(mContext), page);
                }else if(viewPagerPosition==2){
                    mPresenter.homeWorkOver("Bearer " + SPUtil.getAccessToken(mContext), page);
                }
            }

            @Override
            public void onLoadMore() {
                // Example: with allPage 3 and page 2, load-more requests page 3. Once page equals
                // allPage, it stops the footer spinner and shows an end-of-list toast instead of
                // requesting.
                if (page < allPage) {
                    page++;

                    if(viewPagerPosition==0){
                        mPresenter.homeWorkToDo("Bearer " + SPUtil.getAccessToken(mContext), page);
                    }else if(viewPagerPosition==1){
                        mPresenter.homeWorkDone("Bearer " + SPUtil.getAccessToken(mContext), page);
                    }else if(viewPagerPosition==2){
                        mPresenter.homeWorkOver("Bearer " + SPUtil.getAccessToken(mContext), page);
                    }
                } else {
                    myHomeWorkList.loadMoreComplete();
                    Toast.makeText(mContext, "我是有底线的!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        myWorkAdpter = new MyWorkAdapter(mContext);
        myHomeWorkList.setAdapter(myWorkAdpter);
        myHomeWorkList.addItemDecoration(new SpacesItemDecoration(space));
        //刷新
        myHomeWorkList.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefreshEventBean(RefreshEventBean refreshEventBean) {
        // Reloads only when the flag is zuoye and the boolean is set. The flag must be non-null.
        if (refreshEventBean.getFlag().equals("zuoye")&&refreshEventBean.isaBoolean()){
            myHomeWorkList.refresh();

        }
    }
    @Override
    public void messageSuccess(MyHomeWorkBean homeworks) {
        // Both spinners are stopped on every response, because the same callback serves refresh
        // and load-more.
        myHomeWorkList.refreshComplete();
        myHomeWorkList.loadMoreComplete();
        // Page numbers come from the response rather than the local counter, so load-more
        // continues from what the server reports.
        page = homeworks.current;
        allPage = homeworks.pages;

        if (homeworks.records.size() > 0) {
            myHomeWorkList.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);

            // Page 1 replaces the list and later pages append to it. For example, page 1 with 10
            // records followed by page 2 with 10 gives 20 rows.
            if (page == 1) {
                recordsBeanList.clear();
            }
            recordsBeanList.addAll(homeworks.records);
            myWorkAdpter.setData(recordsBeanList,viewPagerPosition);
        } else {
            // Any empty page, even one reached by load-more, clears all rows and shows the empty
            // panel.
            recordsBeanList.clear();
            myWorkAdpter.notifyDataSetChanged();
            myHomeWorkList.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            // Tapping the empty panel repeats the first-page request for this pager position.
            noData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page = 1;
                    if(viewPagerPosition==0){
                        mPresenter.homeWorkToDo("Bearer " + SPUtil.getAccessToken(mContext), page);
                    }else if(viewPagerPosition==1){
                        mPresenter.homeWorkDone("Bearer " + SPUtil.getAccessToken(mContext), page);
                    }else if(viewPagerPosition==2){
                        mPresenter.homeWorkOver("Bearer " + SPUtil.getAccessToken(mContext), page);
                    }
                }
            });
            noDataContent.setText("暂无数据");
            myHomeWorkList.setEmptyView(noData);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in getLayoutId.
        EventBus.getDefault().unregister(this);
    }
}
