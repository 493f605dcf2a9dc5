/*
 * Shows the registration privacy agreement page, setting the toolbar title and calling its
 * setBackFinish.
 */
package com.brivora.student.activity.loginpackage;

import butterknife.BindView;

import com.circle.common.base.BaseActivity;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class RegisterDetailActivity extends BaseActivity {
    @BindView(R.id.register_title)
    MyToolBar registerToolBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_detail;
    }

    @Override
    public void initEventAndData() {
        registerToolBar.setTitleText("注册隐私协议").setBackFinish();
    }

    /**
     * Errors are not shown on this page.
     */
    @Override
    public void showError(int errorCode, String msg) {

    }
}
