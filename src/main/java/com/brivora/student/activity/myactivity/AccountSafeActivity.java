/*
 * Shows the account-security screen: the toolbar gets its title and back action, and the phone
 * row's label depends on whether the stored user info holds a student phone. Clicks on the phone
 * and password rows open their own activities. ButterKnife injects the views in onCreate, and one
 * annotated handler dispatches all three rows by view id.
 */
package com.brivora.student.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.util.SPUtil;

public class AccountSafeActivity extends BaseActivity{
    @BindView(R.id.safe_toobar)
    MyToolBar safeToobar;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.parentNumber)
    TextView parentNumber;
    @BindView(R.id.chang_pwd)
    TextView changPwd;
    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initEventAndData() {
        safeToobar.setTitleText("账号安全").setBackFinish();

        // A null or empty stored phone number shows the bind label. Any stored number shows the
        // change label. Either label opens BindingPhoneActivity.
        if (TextUtils.isEmpty(SPUtil.getUserInfo().stuTel)){
            phoneNumber.setText("绑定手机号");
        }else {
            phoneNumber.setText("修改手机号");
        }


    }

    @Override
    public void showError(int errorId, String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated AccountSafeActivity_ViewBinding, which fills the @BindView fields and
        // attaches the click handler. Until it runs, those fields are null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.phone_number, R.id.parentNumber, R.id.chang_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_number:
                startActivity(new Intent(mContext, BindingPhoneActivity.class));
                break;
            // A click on the parent-number row is received but starts nothing.
            case R.id.parentNumber:
                break;
            case R.id.chang_pwd:
                startActivity(new Intent(mContext, ChangePwsActivity.class));
                break;
        }
    }
}
