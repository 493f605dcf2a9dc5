/*
 * Runs the password reset screen. While the phone number is typed, it is reformatted into groups
 * of 3-4-4 digits. When the text reaches 13 characters, the presenter checks the number, and
 * phoneYan then enables or disables the send-code button. The send-code button validates the
 * number, creates a five-minute countdown and asks the presenter for an SMS code; YanSuccess
 * starts that countdown only after a successful send. Submit validates every field, sends a
 * ForgetPwsBody and stays disabled until findPws or showError turns it back on.
 */
package com.brivora.student.activity.loginpackage;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.FormatUtil;
import com.circle.common.util.ToastUtil;
import com.brivora.student.R;
import com.brivora.student.model.body.ForgetPwsBody;
import com.brivora.student.presenter.ForgetPwsPresenter;
import com.brivora.student.presenter.contract.ForgetPassWordContract;
import com.brivora.student.util.ClickUtil;
import com.brivora.student.util.Const;
import com.brivora.student.util.CountTime;
import com.brivora.student.util.PwdCheckUtil;

public class ForgetActivity extends BaseActivity<ForgetPwsPresenter> implements ForgetPassWordContract.View {

    @BindView(R.id.ed_forget_phone)
    EditText edForgetPhone;
    @BindView(R.id.ed_new_pws)
    EditText edNewPws;
    @BindView(R.id.ed_forget_yan)
    EditText edForgetYan;
    @BindView(R.id.cdb_forget_yan)
    TextView cdbForgetYan;
    @BindView(R.id.forget_commit)
    TextView forgetCommit;
    @BindView(R.id.tvBack)
    TextView tvBack;

    /**
     * The countdown is created on each send-code tap, started in YanSuccess and cancelled in
     * onDestroy.
     */
    private CountTime countTime;

    /**
     * Set to true only by phoneYan when the number lookup succeeds; until then, taps on the
     * send-code button do nothing.
     */
    private boolean isPhone = false;
    private String phoneNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_findpws_pager;
    }

    @Override
    public void initEventAndData() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The send-code button starts disabled and greyed out until a typed number has been
        // checked.
        cdbForgetYan.setClickable(false);
        cdbForgetYan.setBackground(getResources().getDrawable(R.drawable.login_yan_un));
        edForgetPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //这里主要是把手机号中间间隔带上空格
                if (charSequence == null || charSequence.length() == 0) return;

                // Rebuilds the text, dropping stray spaces except at indices 3 and 8 and inserting
                // a space whenever the builder reaches length 4 or 9. For example, "13812345678"
                // becomes "138 1234 5678": at "1381" a space is inserted before the last digit,
                // and at "138 12345" another one is.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < charSequence.length(); i++) {
                    if (i != 3 && i != 8 && charSequence.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(charSequence.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            if (sb.charAt(sb.length() - 1) == ' ') {
                                continue;
                            } else {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                // setText fires this listener again, but on that second pass the formatted text
                // equals the input, so this check ends the recursion.
                if (!sb.toString().equals(charSequence.toString())) {
                    // Puts the cursor back after the edit. Typing the 4th digit gives start=3 and
                    // before=0, and sb.charAt(3) is the inserted space, so the index becomes
                    // 3+1+1=5, just after the new digit. A plain deletion (before=1) keeps the
                    // cursor at start.
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }

                    edForgetPhone.setText(sb.toString());
                    // Math.min keeps the cursor inside the new text when that text got shorter.
                    edForgetPhone.setSelection(Math.min(index, sb.length()));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                phoneNumber = editable.toString();
                // 13 characters means 11 digits plus the two inserted spaces; the spaces are
                // stripped before the lookup. The lookup runs again each time the length returns
                // to 13.
                if (phoneNumber.length() == 13) {
                    mPresenter.getPhone(phoneNumber.replaceAll(" ", ""));
                }
                // Clearing the field disables the send-code button and greys it out again.
                if (phoneNumber.length() == 0) {
                    cdbForgetYan.setClickable(false);
                    cdbForgetYan.setBackground(getResources().getDrawable(R.drawable.login_yan_un));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels any running countdown so it stops ticking once the screen is gone.
        if (countTime != null) {
            countTime.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showError(int errorCode, String msg) {
        // Turns submit back on after a failed request, because the submit branch disabled it.
        forgetCommit.setEnabled(true);
        if (msg != null && !msg.equals("")) {
            ToastUtil.show(msg);
        }
    }

    @OnClick({R.id.cdb_forget_yan, R.id.forget_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cdb_forget_yan:
                if (!isPhone) {
                    return;
                }
                // Clears any previously typed code before a new one is requested.
                edForgetYan.setText("");
                if (TextUtils.isEmpty(edForgetPhone.getText().toString())) {
                    ToastUtil.show("手机号不能为空");
                } else {
                    if (!FormatUtil.isMobileNO(edForgetPhone.getText().toString().replaceAll(" ", ""))) {
                        ToastUtil.show("手机格式不对");
                    } else {
                        // 300000 ms with 1000 ms ticks gives a five-minute countdown, updated
                        // every second, that is shown on the send-code button. It is only created
                        // here; YanSuccess starts it.
                        countTime = new CountTime(300000L, 1000L, cdbForgetYan);
                        mPresenter.getYan(edForgetPhone.getText().toString().replaceAll(" ", ""));
                    }
                }
                break;
            case R.id.forget_commit:
                // ClickUtil.lastClickTime is a shared timestamp, so any tap within
                // FAST_CLICK_DELAY_TIME of the last recorded tap is ignored. The timestamp is
                // updated before validation, so a tap that fails validation also counts.
                if ((System.currentTimeMillis() - ClickUtil.lastClickTime) < Const.FAST_CLICK_DELAY_TIME) {
                    return;
                }
                ClickUtil.lastClickTime = System.currentTimeMillis();
                if (TextUtils.isEmpty(edForgetPhone.getText().toString())) {
                    ToastUtil.show("手机号不能为空");
                    return;
                }
                if (!FormatUtil.isMobileNO(edForgetPhone.getText().toString().replaceAll(" ", ""))) {
                    ToastUtil.show("手机格式不对");
                    return;
                }
                if (TextUtils.isEmpty(edNewPws.getText().toString())) {
                    ToastUtil.show("密码不能为空");
                    return;
                }
                // The checks run in order, and the first one that fails shows its toast and stops
                // the submission.
                if (edNewPws.getText().toString().length() < 6) {
                    ToastUtil.show("密码最少是6位数");
                    return;
                }
                if(!PwdCheckUtil.isTongGuo(edNewPws.getText().toString())){
                    ToastUtil.show("至少包含大小写字母及数字中的两种");
                    return;
                }
                if (TextUtils.isEmpty(edForgetYan.getText().toString())) {
                    ToastUtil.show("验证码不能为空");
                    return;
                }
                ForgetPwsBody body = new ForgetPwsBody();
                body.setSmsCode(edForgetYan.getText().toString());
                body.setStuPassword(edNewPws.getText().toString());
                // The phone number is sent without the display spaces.
                body.setStuTel(edForgetPhone.getText().toString().replaceAll(" ", ""));
                mPresenter.forgetPws(body);
                // Re-enabled by findPws on any code but 1, or by showError. Code 1 closes the screen.
                forgetCommit.setEnabled(false);
                break;
        }
    }

    @Override
    public void findPws(int code) {
        // Result codes: 1 opens the login screen and closes this one, -1 and -2 show a code error,
        // and any other code just turns submit back on.
        if (code == 1) {
            startActivity(new Intent(ForgetActivity.this, LoginActivity.class));
            finish();
            ToastUtil.show("修改成功");
        } else if (code == -1) {
            ToastUtil.show("验证码失效");
            forgetCommit.setEnabled(true);
        } else if (code == -2) {
            ToastUtil.show("验证码错误");
            forgetCommit.setEnabled(true);
        } else {
            forgetCommit.setEnabled(true);
        }
    }

    @Override
    public void YanSuccess(int code) {
        if (code == 0) {
            // This relies on countTime having been assigned in the send-code branch just before
            // getYan was called.
            countTime.start();
            ToastUtil.show("发送成功");
        } else {
            ToastUtil.show("验证码未失效");
        }
    }

    @Override
    public void phoneYan(Integer result) {
        // Any non-zero result counts as an existing number. A zero result disables the button
        // again but leaves isPhone unchanged.
        if (result != 0) {
            isPhone = true;
            cdbForgetYan.setClickable(true);
            cdbForgetYan.setBackground(getResources().getDrawable(R.drawable.login_yan));
        } else {
            cdbForgetYan.setClickable(false);
            cdbForgetYan.setBackground(getResources().getDrawable(R.drawable.login_yan_un));
            ToastUtil.show("手机号不存在!");
        }
    }
}
