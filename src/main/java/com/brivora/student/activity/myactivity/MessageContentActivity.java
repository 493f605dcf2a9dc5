/*
 * Displays one message's summary, rich-text body and creation date, fetched by the id passed in
 * the intent, and lets the user delete it from the toolbar. When content arrives and the intent
 * says the message is unread, it asks the presenter to mark it read. Both the read confirmation
 * and a successful delete post a "message" RefreshEventBean, so the list screen reloads page 1.
 */
package com.brivora.student.activity.myactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.model.MessageContent;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.presenter.MessageContentPresenter;
import com.brivora.student.presenter.contract.MessageContentContract;
import com.brivora.student.util.SPUtil;
import com.zzhoujay.richtext.RichText;

import org.greenrobot.eventbus.EventBus;

public class MessageContentActivity extends BaseActivity<MessageContentPresenter> implements MessageContentContract.View {

    @BindView(R.id.mtb_content)
    MyToolBar mtbContent;
    @BindView(R.id.message_title)
    TextView title;
    @BindView(R.id.tv_message_content)
    TextView tvMessageContent;
    @BindView(R.id.tv_message_time)
    TextView tvMessageTime;
    private String messageId;
    private String isRead = "0";

    @Override
    public void initEventAndData() {
        messageId = getIntent().getStringExtra("id");
        // Overwrites the "0" default with the intent extra, which is null when absent. A null
        // value counts as already read below.
        isRead = getIntent().getStringExtra("isRead");
        mtbContent.setTitleText("消息详情").setBackFinish().setRight("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.deleteMessage("Bearer " + SPUtil.getAccessToken(MessageContentActivity.this), messageId);
            }
        });
        mPresenter.getMessageContent(messageId, "Bearer " + SPUtil.getAccessToken(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_content;
    }

    @Override
    public void showError(int code, String message) {
        // Only errors with code -1 are shown; other codes produce no message.
        if (code == -1) {
            ToastUtil.show(message);
        }
    }

    @Override
    public void contentSuccess(MessageContent content) {
        // The read request fires on every content success while isRead is "0", since nothing here
        // changes that value.
        if ("0".equals(isRead)) {
            mPresenter.messageIsRead("Bearer " + SPUtil.getAccessToken(this), messageId);
        }

        if (content != null) {
            title.setText(content.msgSummary);
            // Renders msgContent as rich text into the TextView. bind(this) ties the load to this
            // activity, so RichText.clear in onDestroy can release it.
            RichText.from(content.msgContent).bind(this)
                    .showBorder(false)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE).into(tvMessageContent);
            tvMessageTime.setText(content.createDate);
        }
    }

    @Override
    public void isRead() {
        EventBus.getDefault().post(new RefreshEventBean("message", true));
    }

    @Override
    public void hasDeleted() {
        EventBus.getDefault().post(new RefreshEventBean("message", true));
        ToastUtil.show("消息删除成功");
        // Finishes after posting the event, so the list can reload page 1 without the deleted row.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
    }
}
