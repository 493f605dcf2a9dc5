/*
 * Runs the login screen. Submit checks that phone and password are not empty, then shows a loading
 * dialog and calls TokenModel.login. On success the token is stored, the push client id is
 * uploaded and the student's info is fetched; storing that info opens MainActivity. Any failure
 * closes the dialog and shows a message. dispatchTouchEvent drops fast repeated touches for the
 * whole screen.
 */
package com.brivora.student.activity.loginpackage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.LoadingView;
import com.igexin.sdk.PushManager;
import com.brivora.student.R;
import com.brivora.student.activity.MainActivity;
import com.brivora.student.api.BaseCallback;
import com.brivora.student.model.MyFragmentModel;
import com.brivora.student.model.TokenBean;
import com.brivora.student.model.TokenModel;
import com.brivora.student.model.body.UpdataInfoBody;
import com.brivora.student.util.ClickUtil;
import com.brivora.student.util.SPUtil;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.ed_your_phone)
    EditText edYourPhone;
    @BindView(R.id.ed_your_pws)
    EditText edYourPws;
    @BindView(R.id.tv_login_commit)
    TextView tvLoginCommit;
    @BindView(R.id.tv_login_re)
    TextView tvLoginRe;
    @BindView(R.id.tv_login_forget)
    TextView tvLoginForget;

    /**
     * The dialog is created lazily by showLoading and nulled again whenever it is dismissed.
     */
    private LoadingView loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initEventAndData() {
        //密码输入框设为隐藏的密码输入
        edYourPws.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        edYourPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void showError(int errorCode, String msg) {

    }


    @OnClick({R.id.tv_login_commit, R.id.tv_login_forget, R.id.tv_login_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_commit:
                // Only emptiness is checked here; the phone format is left to the server.
                if (TextUtils.isEmpty(edYourPhone.getText())) {
                    ToastUtil.show(R.string.login_no_tel_num_toast);
                } else if (TextUtils.isEmpty(edYourPws.getText())) {
                    ToastUtil.show(R.string.login_no_ps_toast);
                } else {
                    startLogin();
                }
                break;
            case R.id.tv_login_re:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_login_forget:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
        }
    }

    /**
     * 开始登陆
     */
    @SuppressLint("CheckResult")
    private void startLogin() {
        showLoading();
        // Spaces are stripped from the phone number, and the password is sent as typed.
        TokenModel.login(this, edYourPhone.getText().toString().replaceAll(" ", ""), edYourPws.getText().toString(), new BaseCallback<TokenBean>() {
            @Override
            public void onSuccess(TokenBean nimTokenBean) {
                // The token must be saved before getUserInfo runs, because both requests there
                // read it back through SPUtil.getAccessToken.
                SPUtil.saveTokenInfo(LoginActivity.this, nimTokenBean);
                getUserInfo();
                // This toast appears while the info request is still running, so the loading
                // dialog stays up.
                ToastUtil.show("登录成功");

            }

            @Override
            public void onFail(String msg) {
                dismissLoading();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.show("账号或密码不正确");
                } else {
                    ToastUtil.show(msg);
                }
            }
        });

    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // The push SDK's client id for this device is sent with the device type so the server can
        // target pushes.
        String cid = PushManager.getInstance().getClientid(mContext);
        UpdataInfoBody body = new UpdataInfoBody();
        body.setClientId(cid);
        body.setEquipmentType("Android");
        //上传推送id
        TokenModel.upDataGetuiPush(SPUtil.getAccessToken(this), body, new BaseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bean) {

            }

            @Override
            public void onFail(String msg) {

            }
        });

        //获取用户信息
        TokenModel.getStudentInfo(this, SPUtil.getAccessToken(this), new BaseCallback<MyFragmentModel>() {
            @Override
            public void onSuccess(MyFragmentModel o) {
                // The user info is stored before MainActivity starts and this screen finishes.
                SPUtil.setUserInfo(o);
                startActivity(MainActivity.class);
                finish();

            }

            @Override
            public void onFail(String msg) {
                dismissLoading();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.show("获取用户信息失败");
                } else {
                    ToastUtil.show(msg);
                }
                // On failure a fresh login screen replaces this one.
                startActivity(LoginActivity.class);
                finish();

            }
        });

    }

    private void showLoading() {
        // An existing dialog is reused; dismissLoading nulls the reference, so the next call
        // builds a new one.
        if (loadingDialog == null) {
            loadingDialog = new LoadingView(this);
        }
        // The dialog cannot be cancelled, so only a callback closes it.
        loadingDialog.setCancelable(false);
        loadingDialog.setMsg(getString(R.string.loading));
        loadingDialog.show();
    }

    private void dismissLoading() {
        // The dialog is dismissed and released only if it is showing; otherwise the reference is
        // kept.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here stops a dialog that is still showing from outliving the destroyed
        // activity's window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked. Returning true consumes the touch, so no view receives the
        // press and a rapid second tap cannot click anything.
        if (event.getAction() == MotionEvent.ACTION_DOWN && ClickUtil.isFastDoubleClick()) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

}
