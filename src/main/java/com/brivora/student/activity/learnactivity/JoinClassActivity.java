/*
 * Lets the student enter a class code, checks its format locally, and asks the presenter to join
 * the class. Success is reported through joinClassSuccess, which broadcasts a refresh event and
 * closes the form. Errors are shown as toasts. The toolbar's right button leads to the virtual
 * class screen instead.
 */
package com.brivora.student.activity.learnactivity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.activity.myactivity.AnministrationActivity;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.presenter.JoinClassPresenter;
import com.brivora.student.presenter.contract.JoinClassContact;
import com.brivora.student.util.SPUtil;

import org.greenrobot.eventbus.EventBus;

public class JoinClassActivity extends BaseActivity<JoinClassPresenter> implements JoinClassContact.View {
    @BindView(R.id.join_class_tool_bar)
    MyToolBar toolBar;
    @BindView(R.id.class_no)
    EditText classNo;


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initEventAndData() {
        // The right button opens AnministrationActivity and closes this form, so going back does
        // not return here.
        toolBar.setTitleText("加入班级").setBackFinish().setRight("加入虚拟班级", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AnministrationActivity.class);
                finish();
            }
        });
    }

    @Override
    public void showError(int errorCode, String msg) {
        ToastUtil.show(msg);
    }


    @Override
    public void joinClassSuccess() {
        ToastUtil.show("班级申请已成功提交");
        // The "insertClass" refresh event tells listening screens to reload their class data after
        // the request is submitted.
        EventBus.getDefault().post(new RefreshEventBean("insertClass", true));
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_class;
    }

    @OnClick({R.id.btn_commit})
    public void onViewClick(View v) {
        if (v.getId() == R.id.btn_commit) {
            try {
                // Accepted codes start with "Y" followed by an integer of at least 1000. "Y1024"
                // is sent, while "Y999" and "X1024" are rejected. "Yabc" and a bare "Y" make
                // parseInt throw, which is caught below and shows the same format message.
                if (TextUtils.isEmpty(classNo.getText())) {
                    ToastUtil.show("请输入要加入的班级码");
                } else
                    if (classNo.getText().toString().startsWith("Y") && Integer.parseInt(classNo.getText().toString().substring(1)) >= 1000) {
                    // Sends the stored access token as a Bearer header together with the code
                    // exactly as typed.
                    mPresenter.joinClass("Bearer " + SPUtil.getAccessToken(this), classNo.getText().toString());
                } else {
                    ToastUtil.show("您输入的班级码格式不正确");
                }
            } catch (NumberFormatException e) {
                ToastUtil.show("您输入的班级码格式不正确");
            }
        }
    }
}
