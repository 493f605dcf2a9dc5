/*
 * Lists the student's error-book questions page by page in a pull-to-refresh XRecyclerView.
 * initEventAndData wires the loading listener and the adapter and then starts a refresh; onRefresh
 * and onLoadMore adjust current and call initData, whose response either replaces the list (page
 * 1) or appends to it. The filter fields set by refreshData are sent with every request. Deletions
 * arrive as RecordsBean events from EventBus and are passed on to the adapter.
 */
package com.brivora.student.fragment.errorbook;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import com.circle.common.app.BaseApplication;
import com.circle.common.base.BaseFragment;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.response.BaseResponse;
import com.circle.common.view.LoadingDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brivora.student.R;
import com.brivora.student.adapter.errorbook.ErrorBookLayoutManage;
import com.brivora.student.adapter.errorbook.ErrorQuestionAdapter;
import com.brivora.student.api.Api;
import com.brivora.student.model.ErrorQuestionBean;
import com.brivora.student.util.SPUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrorQuestionFragment extends BaseFragment {
    @BindView(R.id.error_question_list)
    XRecyclerView errorQuestionList;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    Unbinder unbinder;
    private ErrorQuestionAdapter errorQuestionAdapter;
    /**
     * Shared with the adapter: page 1 responses clear and refill it, later pages append to it.
     */
    private List<ErrorQuestionBean.RecordsBean> recordsBeanList = new ArrayList<>();
    /**
     * current is the page being requested or last loaded, starting at 1; allPage is the page count
     * from the latest response.
     */
    private int current = 1;
    private int allPage = 1;
    private LoadingDialog loadingDialog;
    private String startDate = "";
    private String endDate = "";
    private String questionParent = "";
    private String questionType = "";

    @Override
    public int getLayoutId() {
        // Registration happens here and is undone in onDestroy; while registered, deleteData
        // receives RecordsBean events on the main thread.
        EventBus.getDefault().register(this);
        return R.layout.fragment_error_question;
    }

    @Override
    public void initEventAndData() {
        noDataContent.setText("暂无数据");
        // The dialog is shown before the first request and dismissed in either callback of
        // initData.
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setCancelable(true);
        loadingDialog.setMsg(BaseApplication.getContext().getString(R.string.loading));
        loadingDialog.show();

        errorQuestionList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // onRefresh always restarts at page 1, whatever page had been reached.
                errorQuestionAdapter.onDestroy();
                current = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // Paging stops once current has reached allPage; otherwise the next page is
                // requested.
                if (current >= allPage) {
                    errorQuestionList.loadMoreComplete();
                    Toast.makeText(mActivity, "我是有底线的", Toast.LENGTH_SHORT).show();
                } else {
                    // E.g. current 1 and allPage 3: current becomes 2 and page 2 is requested.
                    current++;
                    initData();
                }
            }
        });
        // The adapter and the listener are both set before refresh() below, because refresh() runs
        // onRefresh, which uses errorQuestionAdapter.
        errorQuestionAdapter = new ErrorQuestionAdapter(getContext(), recordsBeanList);
        errorQuestionList.setLayoutManager(new ErrorBookLayoutManage(getActivity()));
        errorQuestionList.setAdapter(errorQuestionAdapter);
        errorQuestionList.setLoadingMoreEnabled(true);
        errorQuestionList.setPullRefreshEnabled(true);
        errorQuestionList.refresh();
        errorQuestionAdapter.setListener(new ErrorQuestionAdapter.OnDeleteListener() {
            @Override
            public void ondelete() {
                noData.setVisibility(View.VISIBLE);
                errorQuestionList.setVisibility(View.GONE);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void initData() {
        // The page this request is for; the callbacks compare it with current to spot answers that
        // arrive after current has changed.
        final int page = current;
        Api.createApiService().getErrorQuestionList("Bearer " + SPUtil.getAccessToken(mContext), current, startDate, endDate, questionParent, questionType).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubscriber<BaseResponse<ErrorQuestionBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<ErrorQuestionBean> questionBeanBaseResponse) {
                        loadingDialog.dismiss();
                        // A response for a superseded page is dropped: if page 2 was loading when
                        // a pull-refresh set current back to 1, the page-2 records are ignored.
                        if (page != current) {
                            return;
                        }
                        ErrorQuestionBean errorQuestionBean = questionBeanBaseResponse.result;
                        // Each record carries its content as a JSON string; it is parsed into
                        // contentBean here, before the records are handed to the adapter.
                        for (int i = 0; i < errorQuestionBean.records.size(); i++) {
                            ErrorQuestionBean.ContentBean contentBean = new Gson().fromJson(errorQuestionBean.records.get(i).content, ErrorQuestionBean.ContentBean.class);
                            errorQuestionBean.records.get(i).contentBean = contentBean;
                        }
                        errorQuestionList.refreshComplete();
                        errorQuestionList.loadMoreComplete();
                        allPage = questionBeanBaseResponse.result.pages;
                        // The empty view appears only when the first page has no records; an empty
                        // later page keeps the loaded list visible.
                        if (errorQuestionBean.records.size()==0&&current==1){
                            noData.setVisibility(View.VISIBLE);
                            errorQuestionList.setVisibility(View.GONE);
                        }else {
                            noData.setVisibility(View.GONE);
                            errorQuestionList.setVisibility(View.VISIBLE);
                        }
                        if (current == 1) {
                            recordsBeanList.clear();
                            recordsBeanList.addAll(errorQuestionBean.records);
                            errorQuestionAdapter.updataList(recordsBeanList);
                        } else {
                            recordsBeanList.addAll(errorQuestionBean.records);
                            errorQuestionAdapter.updataList(recordsBeanList);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // On error the dialog and indicators are closed and the page number is
                        // restored; the list keeps its current rows.
                        loadingDialog.dismiss();
                        errorQuestionList.refreshComplete();
                        errorQuestionList.loadMoreComplete();
                        // E.g. a failed load of page 3 returns current to 2, so the next
                        // onLoadMore asks for page 3 again; a failed page 1 or a superseded
                        // request leaves current alone.
                        if (page == current && current > 1) {
                            current--;
                        }
                    }
                });
    }

    @Override
    public void showError(int errorType, String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteData(ErrorQuestionBean.RecordsBean bean) {
        // Events arriving before initEventAndData has created the adapter are ignored.
        if (errorQuestionAdapter != null)
            errorQuestionAdapter.deleteData(bean.id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (errorQuestionAdapter != null)
            errorQuestionAdapter.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (errorQuestionAdapter != null)
            errorQuestionAdapter.onStop();
    }

    /**
     * Stores the new filters and restarts from page 1; errorQuestionList.refresh() then triggers
     * onRefresh and a request with these values, so the views must already be bound.
     */
    public void refreshData(String startDate, String endDate, String questionParent, String questionType) {
        this.current = 1;
        this.startDate = startDate;
        this.endDate = endDate;
        this.questionParent = questionParent;
        this.questionType = questionType;
        errorQuestionList.refresh();
    }
}
