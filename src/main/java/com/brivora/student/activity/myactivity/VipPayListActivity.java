/*
 * Shows the user's VIP card orders as a paged list with pull-to-refresh and load-more. initData
 * requests the page held in current, and its subscriber updates current and allPage from the
 * response. Page 1 replaces the adapter's rows, and later pages are appended to them. The loading
 * listener changes current before each request, and a failed request steps it back.
 */
package com.brivora.student.activity.myactivity;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.circle.common.base.BaseActivity;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.response.BaseResponse;
import com.circle.common.view.MyToolBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brivora.student.R;
import com.brivora.student.adapter.VipPayListAdapter;
import com.brivora.student.api.Api;
import com.brivora.student.model.VipOrderListBean;
import com.brivora.student.util.SPUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VipPayListActivity extends BaseActivity {
    @BindView(R.id.mtb_zhifu)
    MyToolBar mtbZhifu;
    @BindView(R.id.xrv_pay)
    XRecyclerView xrvPay;
    @BindView(R.id.list_title)
    TextView listTitle;
    @BindView(R.id.no_data_content)
    TextView noDatContent;
    @BindView(R.id.no_data)
    RelativeLayout noDataLayout;
    private VipPayListAdapter vipPayListAdapter;
    /**
     * Declared but not used by the shown methods; the rows live in the adapter.
     */
    private List<VipOrderListBean.RecordsBean> pData;
    /**
     * Page requested next or last loaded; it is reset to 1 on refresh and replaced by the page
     * number the server returns.
     */
    private int current = 1;
    /**
     * Total page count from the last response; it starts at 1, so load-more stays off until a
     * response says otherwise.
     */
    private int allPage = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_viphistory_record;
    }

    @Override
    public void initEventAndData() {
        mtbZhifu.setTitleText("云卡订单").setBackFinish();
        noDatContent.setText("暂无支付记录");
        // The request starts before the adapter exists, but its result is delivered through the
        // main-thread scheduler after this method returns, so the adapter is set by then.
        initData();
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this);
        xrvPay.setLayoutManager(recyclerViewLayoutManager);
        vipPayListAdapter = new VipPayListAdapter(this);
        xrvPay.setAdapter(vipPayListAdapter);
        xrvPay.setLoadingMoreEnabled(true);
        xrvPay.setPullRefreshEnabled(true);

        xrvPay.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for page 1, and the response then replaces all rows.
                current = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // Loading stops once current reaches allPage; otherwise the next page is
                // requested.
                if (current >= allPage) {
                    xrvPay.loadMoreComplete();
                    Toast.makeText(mContext, "我是有底线的", Toast.LENGTH_SHORT).show();
                } else {
                    current = current + 1;
                    initData();
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void initData() {
        // Requests page current with the stored token; the network call runs on an IO thread and
        // the result is handled on the main thread.
        Api.createApiService().getVipOrderList("Bearer " + SPUtil.getAccessToken(this), current)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubscriber<BaseResponse<VipOrderListBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<VipOrderListBean> response) {
                        VipOrderListBean result = response.result;
                        xrvPay.loadMoreComplete();
                        xrvPay.refreshComplete();
                        setNoData(false);
                        // Example: with pages 3 and current 3, the next load-more shows the end
                        // toast and sends no request.
                        allPage = result.pages;

                        // Page 1 with rows replaces the adapter data, while page 1 with no rows
                        // shows the empty view; later pages append even when their record list is
                        // empty.
                        if (current == 1) {
                            if (result.records != null && result.records.size() > 0) {
                                vipPayListAdapter.setpData(result.records);
                            } else
                                setNoData(true);
                        } else {
                            vipPayListAdapter.addData(result.records);
                        }
                        // current follows the server's page number, so the next load-more asks for
                        // the page after the one actually returned.
                        current = result.current;
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed load-more steps current back; the no-data view is shown only
                        // when no rows are loaded.
                        xrvPay.loadMoreComplete();
                        xrvPay.refreshComplete();
                        // Example: if the request for page 3 fails, current goes back to 2 so the
                        // next load-more asks for page 3 again.
                        if (current > 1) {
                            current = current - 1;
                        } else if (vipPayListAdapter.getItemCount() == 0) {
                            setNoData(true);
                        }
                    }
                });
    }

    /**
     * true shows the empty-state layout and hides the title and list; false shows the title and
     * list and hides the empty state.
     */
    private void setNoData(boolean setNoData) {
        if (setNoData) {
            noDataLayout.setVisibility(View.VISIBLE);

            listTitle.setVisibility(View.GONE);
            xrvPay.setVisibility(View.GONE);

        } else {
            noDataLayout.setVisibility(View.GONE);

            listTitle.setVisibility(View.VISIBLE);
            xrvPay.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showError(int errorCode, String msg) {

    }
}
