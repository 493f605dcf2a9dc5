/*
 * Shows a privacy-policy screen by inflating activity_secrete_content and giving the toolbar a
 * title and a back action that finishes the activity; showError does nothing.
 */
package com.brivora.student.activity.myactivity;

import butterknife.BindView;

import com.circle.common.base.BaseActivity;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class SecreteDetailActivity extends BaseActivity {


    @BindView(R.id.secrete_title)
    MyToolBar secreteToolBar;

    @Override
    public void initEventAndData() {
        secreteToolBar.setTitleText("示例应用用户隐私政策").setBackFinish();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_secrete_content;
    }

    @Override
    public void showError(int errorCode, String msg) {

    }
}
