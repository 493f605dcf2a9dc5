/*
 * Validates the old, new and confirmation passwords locally, then sends them to the presenter with
 * the stored access token. The answer arrives in changgSu. On success the saved token is cleared
 * and the login screen replaces the whole task; on failure the old password is reported as wrong.
 */
package com.brivora.student.activity.myactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.activity.loginpackage.LoginActivity;
import com.brivora.student.model.body.AccountBody;
import com.brivora.student.presenter.ChangePwsPresenter;
import com.brivora.student.presenter.contract.ChangePwsContrct;
import com.brivora.student.util.PwdCheckUtil;
import com.brivora.student.util.SPUtil;

public class ChangePwsActivity extends BaseActivity<ChangePwsPresenter> implements ChangePwsContrct.View {


    @BindView(R.id.mtb_pws)
    MyToolBar mtbPws;
    @BindView(R.id.ed_old_pws)
    EditText edOldPws;
    @BindView(R.id.ed_new_pws)
    EditText edNewPws;
    @BindView(R.id.ed_confirm_pws)
    EditText edConfirmPws;
    @BindView(R.id.commit_pws)
    TextView commitPws;
    /**
     * User id from the "userId" intent extra; it stays null when the extra is absent and is sent
     * as is.
     */
    private String id;


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pws;
    }

    @Override
    public void showError(int code, String desc) {
        if (desc != null && !desc.equals("")) {
            ToastUtil.show(desc);
        }

    }


    @Override
    public void initEventAndData() {
        if (getIntent().getStringExtra("userId") != null) {
            id = getIntent().getStringExtra("userId");
        }
        mtbPws.setTitleText("账号安全").setBackFinish();    //设置标题
    }

    @OnClick({R.id.commit_pws})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_pws:
                // Checks run in order and only the first failure is shown. Emptiness is judged on
                // trimmed text, but length and equality use the raw text. For example, "ab12"
                // fails the six-character minimum, and a confirmation with a trailing space counts
                // as a mismatch.
                if (TextUtils.isEmpty(edOldPws.getText().toString().trim())) {
                    ToastUtil.show("请输入原密码");
                } else if (TextUtils.isEmpty(edNewPws.getText().toString().trim())) {
                    ToastUtil.show("请输入新密码");
                } else if (edNewPws.getText().toString().length() < 6) {
                    ToastUtil.show("密码最少为6位数");
                } else if (!PwdCheckUtil.isTongGuo(edNewPws.getText().toString())) {
                    ToastUtil.show("至少包含大小写字母及数字中的两种");
                } else if (edOldPws.getText().toString().equals(edNewPws.getText().toString())) {
                    ToastUtil.show("新密码不能与旧密码相同");
                } else if (TextUtils.isEmpty(edConfirmPws.getText().toString().trim())) {
                    ToastUtil.show("请确认新密码");
                } else if (!edNewPws.getText().toString().equals(edConfirmPws.getText().toString())) {
                    ToastUtil.show("两次密码输入不一致");
                } else {
                    AccountBody body = new AccountBody();
                    body.setId(id);
                    // the old password travels in the parentsTel field
                    body.setParentsTel(edOldPws.getText().toString());
                    body.setStuPassword(edNewPws.getText().toString());
                    // The access token is sent as a Bearer authorization value.
                    mPresenter.changePws("Bearer " + SPUtil.getAccessToken(this), body);
                }
                break;
        }
    }


    @Override
    public void changgSu(Boolean flag) {
        if (flag) {
            SPUtil.clearTokenInfo(this);
            // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back cannot return
            // to screens of the ended session.
            startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            ToastUtil.show("密码修改成功，请重新登录。");
        } else {
            ToastUtil.show("原密码错误");
        }
    }
}
