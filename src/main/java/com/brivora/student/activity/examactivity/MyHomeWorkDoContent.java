/*
 * Loads the item details of one homework, choosing its adapter and request by the module type
 * passed in the intent. initData reads moduleType and homeworkId, and initView picks one of three
 * adapters and presenter calls. DoSuccess repeats the same test on moduleType to hand the list to
 * the adapter that was created. showError ignores errors.
 */
package com.brivora.student.activity.examactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.circle.common.base.BaseActivity;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.adapter.DoSpeekAdapter;
import com.brivora.student.adapter.DoWordAdapter;
import com.brivora.student.adapter.MyHomeWorkDoContentAdpater;
import com.brivora.student.model.MyHomeWorkDoContentBean;
import com.brivora.student.presenter.DoContectPresenter;
import com.brivora.student.presenter.contract.DoContectContract;
import com.brivora.student.util.SPUtil;
import com.brivora.student.util.SpacesItemDecorationUD;

import java.util.List;

public class MyHomeWorkDoContent extends BaseActivity<DoContectPresenter> implements DoContectContract.View {


    @BindView(R.id.content_tobar)
    MyToolBar contentTobar;
    @BindView(R.id.content_item)
    RecyclerView contentItem;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * Set once from the intent; initView and DoSuccess branch on it the same way, which keeps the
     * created adapter and the filled one in step.
     */
    private String moduleType;
    private String homeworkId;
    /**
     * At most one of these three adapters is created, by initView's branch, and the other two stay
     * null.
     */
    MyHomeWorkDoContentAdpater adpater;
    DoWordAdapter doWordAdapter;
    DoSpeekAdapter doSpeekAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_do_content;
    }

    @Override
    public void initEventAndData() {
        initData();
        initView();
    }

    private void initView() {
        contentTobar.setTitleText("作业详情").setBackFinish();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contentItem.setLayoutManager(linearLayoutManager);
        // Value "3" uses MyHomeWorkDoContentAdpater with DoSymbol and "4" uses DoWordAdapter with
        // DoWord. Any other value, null included since "3".equals(null) is false, uses
        // DoSpeekAdapter with DoSpeek.
        if ("3".equals(moduleType)) {
            adpater = new MyHomeWorkDoContentAdpater(this);
            contentItem.addItemDecoration(new SpacesItemDecorationUD(10));
            contentItem.setAdapter(adpater);
            mPresenter.DoSymbol("Bearer " + SPUtil.getAccessToken(mContext), homeworkId);
        } else if ("4".equals(moduleType)) {
            contentItem.addItemDecoration(new SpacesItemDecorationUD(10));
            doWordAdapter = new DoWordAdapter(this);
            contentItem.setAdapter(doWordAdapter);
            mPresenter.DoWord("Bearer " + SPUtil.getAccessToken(mContext), homeworkId);
        } else {
            contentItem.addItemDecoration(new SpacesItemDecorationUD(10));
            doSpeekAdapter = new DoSpeekAdapter(this);
            contentItem.setAdapter(doSpeekAdapter);
            mPresenter.DoSpeek("Bearer " + SPUtil.getAccessToken(mContext), homeworkId);
        }
    }

    private void initData() {
        moduleType = getIntent().getStringExtra("moduleType");
        homeworkId = getIntent().getStringExtra("homeworkId");
    }

    @Override
    public void DoSuccess(List<MyHomeWorkDoContentBean> myHomeWorkDoBeans) {
        // A null list would throw here, while an empty list hides the RecyclerView and shows the
        // placeholder text.
        if (myHomeWorkDoBeans.size() > 0) {
            contentItem.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            if ("3".equals(moduleType)) {
                // The symbol and speech adapters also receive moduleType, while the word adapter
                // takes only the list.
                adpater.setContentBeans(myHomeWorkDoBeans, moduleType);
            } else if ("4".equals(moduleType)) {
                doWordAdapter.setContentBeans(myHomeWorkDoBeans);
            } else {
                doSpeekAdapter.setContentBeans(myHomeWorkDoBeans, moduleType);
            }
        } else {
            contentItem.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            noDataContent.setText("暂无数据");
        }

    }

    /**
     * Left empty, so a failed request shows nothing and leaves the list and no-data views as they
     * were.
     */
    @Override
    public void showError(int errorCode, String msg) {

    }
}
