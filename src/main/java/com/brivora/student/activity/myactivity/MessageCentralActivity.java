/*
 * Shows a paged, pull-to-refresh list of messages and opens a message's detail screen when an item
 * is tapped. The XRecyclerView's refresh and load-more callbacks ask the MessagePresenter for a
 * page, sending a Bearer token. MessageSu merges each returned page into iDataMes, records the
 * current and total page counts, and switches between the list and an empty-data panel. An
 * EventBus subscription reloads page 1 when a "message" refresh event arrives; the detail screen
 * posts that event after marking a message read or deleting it.
 */
package com.brivora.student.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.MyToolBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brivora.student.R;
import com.brivora.student.adapter.MessageCentralAdapter;
import com.brivora.student.model.MessageCentralModel;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.presenter.MessagePresenter;
import com.brivora.student.presenter.contract.MessageCentralContract;
import com.brivora.student.util.SPUtil;
import com.brivora.student.util.SpacesItemDecorationUD;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageCentralActivity extends BaseActivity<MessagePresenter> implements MessageCentralContract.View {

    @BindView(R.id.mtb_message_bar)
    MyToolBar mtbMessageBar;
    @BindView(R.id.xrv_message)
    XRecyclerView xrvMessage;
    private MessageCentralAdapter centralAdapter;
    /**
     * Rows from every page loaded since the last page-1 response. The adapter is handed this same
     * list after each response.
     */
    private List<MessageCentralModel.RecordsBean> iDataMes = new ArrayList<>();
    /**
     * The current page as the server reports it in MessageSu, not only the page last requested.
     */
    private int page;
    /**
     * Total page count from the last response. It stays 0 until a response arrives, so a load-more
     * before then only stops the footer.
     */
    private int allPage;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data)
    RelativeLayout noData;

    @Override
    public void initEventAndData() {
        mtbMessageBar.setTitleText("消息中心").setBackFinish();
        // Registered here and unregistered in onDestroy. EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xrvMessage.setLayoutManager(linearLayoutManager);
        centralAdapter = new MessageCentralAdapter(this);
        xrvMessage.addItemDecoration(new SpacesItemDecorationUD(15));
        xrvMessage.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mPresenter.getMessage("Bearer " + SPUtil.getAccessToken(mContext), page);
            }

            @Override
            public void onLoadMore() {
                // Example: after page 2 of 3 loads, page is 2 and allPage is 3, so the next
                // load-more asks for page 3. Once page 3 arrives, page equals allPage, and further
                // attempts only stop the footer and show a toast.
                if (page < allPage) {
                    page++;
                    mPresenter.getMessage("Bearer " + SPUtil.getAccessToken(mContext), page);
                } else {
                    xrvMessage.loadMoreComplete();
                    ToastUtil.show("已经是最后一页");
                }

            }
        });
        xrvMessage.setAdapter(centralAdapter);
        centralAdapter.setOnclick(new MessageCentralAdapter.MessageItemClick() {
            @Override
            public void MessageClick(int position, MessageCentralModel.RecordsBean bean) {
                Intent intent = new Intent(MessageCentralActivity.this, MessageContentActivity.class);
                intent.putExtra("id", bean.id);
                intent.putExtra("isRead", bean.isRead);
                startActivity(intent);
            }
        });
        // Starts the first load through the refresh path, so onRefresh above requests page 1.
        xrvMessage.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_main;
    }

    @Override
    public void showError(int code, String message) {
        if (message != null && !message.equals("")) {
            ToastUtil.show(message);
        }
    }

    @Override
    public void MessageSu(MessageCentralModel model) {
        // Stops both spinners, whichever kind of request this response answers.
        xrvMessage.refreshComplete();
        xrvMessage.loadMoreComplete();
        page = model.current;
        allPage = model.pages;
        // A page-1 response replaces the list, which covers both pull-to-refresh and the
        // event-driven reload. Later pages are appended.
        if (page == 1) {
            iDataMes.clear();
        }
        iDataMes.addAll(model.records);
        centralAdapter.setiData(iDataMes);
        // An empty result swaps the list for the no-data panel.
        if (iDataMes.size() == 0) {
            noData.setVisibility(View.VISIBLE);
            noDataContent.setText("暂无数据");
            xrvMessage.setVisibility(View.GONE);
        } else {
            xrvMessage.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(RefreshEventBean bean) {
        // Only an event flagged "message" with a true value triggers a reload. It requests page 1
        // directly, without showing the refresh spinner.
        if (bean.isaBoolean() && bean.getFlag().equals("message")) {
            mPresenter.getMessage("Bearer " + SPUtil.getAccessToken(mContext), 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
