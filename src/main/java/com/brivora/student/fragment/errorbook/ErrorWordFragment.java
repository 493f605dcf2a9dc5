/*
 * Shows the user's wrong-word records as a paged list with pull-to-refresh and load-more. Setup
 * registers with EventBus, shows a loading dialog and requests page 1. The refresh and load-more
 * callbacks reset or advance current and then call initData. initData fetches that page on an IO
 * thread and handles the reply on the main thread: page 1 replaces the list, and later pages are
 * appended. A RefreshEventBean flagged "deleteWrongWord" reloads from page 1, while a result for
 * request 10 removes a single item. onDestroyView undoes the EventBus registration made during
 * setup.
 */
package com.brivora.student.fragment.errorbook;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.circle.common.app.BaseApplication;
import com.circle.common.base.BaseFragment;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.response.BaseResponse;
import com.circle.common.view.LoadingDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brivora.student.R;
import com.brivora.student.adapter.errorbook.ErrorWordAdapter;
import com.brivora.student.api.Api;
import com.brivora.student.model.ErrorWordBean;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.util.SPUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrorWordFragment extends BaseFragment {

    @BindView(R.id.error_word_list)
    XRecyclerView errorWordList;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data)
    RelativeLayout noData;

    private LoadingDialog loadingDialog;
    private ErrorWordAdapter errorWordAdapter;
    /**
     * Rows shown by the adapter; page 1 replaces this reference and later pages append to it.
     */
    private List<ErrorWordBean.RecordsBean> recordsBeanList = new ArrayList<>();
    /**
     * One-based page number sent with each request, and compared against allPage before loading
     * more.
     */
    private int current = 1;
    /**
     * Total page count reported by the last successful response; it starts at 1 so load-more stops
     * until a reply arrives.
     */
    private int allPage = 1;
    private String startDate = "";
    private String endDate = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_error_word;
    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        EventBus.getDefault().register(this);
        noDataContent.setText("暂无数据");

        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setCancelable(true);
        loadingDialog.setMsg(BaseApplication.getContext().getString(R.string.loading));
        loadingDialog.show();
        // The reply is posted to the main thread's queue, so it is handled after this method has
        // created the adapter below.
        initData();
        errorWordAdapter = new ErrorWordAdapter(getActivity(), recordsBeanList);
        errorWordList.setLayoutManager(new LinearLayoutManager(getContext()));
        errorWordList.setAdapter(errorWordAdapter);
        errorWordList.setPullRefreshEnabled(true);
        errorWordList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and re-enables load-more, which onLoadMore turns off
                // once the last page is reached.
                current = 1;
                errorWordList.setLoadingMoreEnabled(true);
                initData();

            }

            @Override
            public void onLoadMore() {
                // Load-more is switched off once current has reached allPage. Until then,
                // current is advanced and that page is requested.
                if (current >= allPage) {
                    errorWordList.setLoadingMoreEnabled(false);
                    Toast.makeText(mActivity, "我是有底线的", Toast.LENGTH_SHORT).show();
                } else {
                    current++;
                    initData();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with RESULT_OK is handled; its extras must hold a Serializable
        // "bean", and that record's wrongId is removed from the adapter without a reload.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            Bundle b = data.getExtras();
            ErrorWordBean.RecordsBean bean = (ErrorWordBean.RecordsBean) b.getSerializable("bean");
            errorWordAdapter.deleteData(bean.wrongId);
        }
    }

    @Override
    public void showError(int errorType, String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void getRefresh(RefreshEventBean refreshEventBean) {
        // Only a true event whose flag is "deleteWrongWord" reloads; every other RefreshEventBean
        // is ignored.
        if (refreshEventBean.isaBoolean() && refreshEventBean.getFlag().equals("deleteWrongWord")){
            current = 1;
            initData();
        }
    }

    @Override
    public void initEventAndData() {

    }

    @SuppressLint("CheckResult")
    private void initData() {
        // Captures the page requested so that a reply can be matched to it. For example, if a
        // refresh sets current to 1 while page 3 is loading, the page 3 reply is dropped instead
        // of being appended.
        final int page = current;
        Api.createApiService()
                .getErrorWordList("Bearer " + SPUtil.getAccessToken(mContext), current)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubscriber<BaseResponse<ErrorWordBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<ErrorWordBean> errorWordBeanBaseResponse) {
                        // The dialog is dismissed even when a stale reply is dropped just below.
                        loadingDialog.dismiss();
                        if (page != current) {
                            return;
                        }
                        ErrorWordBean errorWordBean = errorWordBeanBaseResponse.result;
                        errorWordList.refreshComplete();
                        errorWordList.loadMoreComplete();

                        // onLoadMore stops once current reaches this value.
                        allPage = errorWordBean.pages;

                        // The empty placeholder appears only when page 1 has no records; an empty
                        // later page keeps the list visible.
                        if (errorWordBean.records.size() == 0 && current == 1) {
                            noData.setVisibility(View.VISIBLE);
                            errorWordList.setVisibility(View.GONE);
                        } else {
                            noData.setVisibility(View.GONE);
                            errorWordList.setVisibility(View.VISIBLE);
                        }
                        // Page 1 replaces both the field and the adapter contents, while later
                        // pages append to both.
                        if (current == 1) {
                            recordsBeanList = errorWordBean.records;
                            errorWordAdapter.updataList(recordsBeanList);
                        } else {
                            recordsBeanList.addAll(errorWordBean.records);
                            errorWordAdapter.addData(errorWordBean.records);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        loadingDialog.dismiss();
                        errorWordList.refreshComplete();
                        errorWordList.loadMoreComplete();
                        // Rolls back a failed load-more so the next attempt asks for the same page
                        // again. For example, if page 3 fails, current returns to 2. A stale or
                        // first-page failure leaves current unchanged.
                        if (page == current && current > 1) {
                            current--;
                        }
                    }
                });
    }

    /**
     * Stores the two dates, resets to page 1 and reloads.
     */
    public void refreshData(final String startDate, final String endDate) {
        this.current = 1;
        this.startDate = startDate;
        this.endDate = endDate;
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the adapter and unregisters, pairing the register call in initEventAndDataNoLazy.
        errorWordAdapter.delete();
        EventBus.getDefault().unregister(this);
    }
}
