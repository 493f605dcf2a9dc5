/*
 * Lets the student bind or change the account's phone number using an SMS verification code. The
 * phone field's watcher groups digits as 3-4-4. Once 13 characters are present, it asks the
 * presenter whether the number can be used, and the answer arrives in phoneYan, which unlocks the
 * code button. Tapping that button requests a code through getYan, and its reply in backYan starts
 * the countdown. Submit sends number and code through bindingPhone, answered in
 * bindingPhoneSucess. These callbacks share the isYan flag and the countdown object.
 */
package com.brivora.student.activity.myactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.CommonUtil;
import com.circle.common.util.FormatUtil;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.model.MyFragmentModel;
import com.brivora.student.model.body.SignUpBody;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.presenter.BindingPhonePresenter;
import com.brivora.student.presenter.contract.BindingPhoneContract;
import com.brivora.student.util.CountTime;
import com.brivora.student.util.SPUtil;

import org.greenrobot.eventbus.EventBus;

public class BindingPhoneActivity extends BaseActivity<BindingPhonePresenter> implements BindingPhoneContract.BindingView {

    @BindView(R.id.mtb_bd_number)
    MyToolBar mtbBdNumber;
    @BindView(R.id.ed_bdnumber)
    EditText edRegisorPhone;
    @BindView(R.id.ed_yanzhengma)
    EditText edRegistorYan;
    @BindView(R.id.cdb_yanzheng)
    TextView cdbYanzheng;
    @BindView(R.id.commit_phone)
    TextView commitPhone;
    /**
     * Countdown tied to the code button. It is replaced with a five-minute one just before each
     * code request, started only when backYan reports success, and cancelled in onDestroy.
     */
    private CountTime countTime;
    /**
     * Latest raw field text, grouping spaces included, refreshed after every edit.
     */
    private String phoneNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    /**
     * Errors with a null or empty description are dropped silently; any other description is shown
     * as a toast.
     */
    @Override
    public void showError(int code, String desc) {
        if (desc != null && !desc.equals("")) {
            ToastUtil.show(desc);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initEventAndData() {
        mtbBdNumber.setTitleText("账号安全").setBackFinish();    //设置标题


        // Submit stays disabled until the code button has been tapped at least once.
        commitPhone.setEnabled(false);
        countTime = new CountTime(60 * 1000, 1000, cdbYanzheng);
        edRegisorPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Formats the input as "xxx xxxx xxxx" and keeps the cursor in place
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text returns at once, which also covers the field being cleared
                // completely.
                if (s == null || s.length() == 0) return;
                StringBuilder sb = new StringBuilder();
                // Spaces survive only at positions 3 and 8, where the grouping puts them; all
                // others are dropped. A space is inserted whenever the fourth or ninth character
                // would otherwise be a digit.
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }

                }
                // The equality check stops the recursion: setText below fires this watcher again,
                // and that second pass finds the text already formatted. Example: typing the
                // fourth digit turns "1381" into "138 1", so the texts differ and the field is
                // rewritten.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor starts just after the edit. It moves one further when an
                    // insertion lands on an added space, and one back when a deletion does or when
                    // a single character is deleted elsewhere. For "1381" to "138 1": start 3,
                    // before 0, so the index goes 4 then 5, after the new digit.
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

                    edRegisorPhone.setText(sb.toString());
                    // Clamped so the cursor never passes the end of a shorter rebuilt text.
                    edRegisorPhone.setSelection(Math.min(index, sb.length()));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneNumber = s.toString();

      /*验证手机号码*/
                if (phoneNumber.length() == 13) {
                    mPresenter.getPhone(phoneNumber.replaceAll(" ", ""));
                }
                if (phoneNumber.length() == 0) {
                    cdbYanzheng.setClickable(false);
                    cdbYanzheng.setBackground(getResources().getDrawable(R.drawable.login_yan_un));
                }
            }
        });
    }

    /**
     * Becomes true only when phoneYan reports the number as available; it gates code requests in
     * onViewClicked.
     */
    private Boolean isYan = false;

    @OnClick({R.id.cdb_yanzheng, R.id.commit_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cdb_yanzheng:
                // Without a successful availability check, the tap only enables submit.
                if (isYan) {
                    edRegistorYan.setText("");
                    if (TextUtils.isEmpty(edRegisorPhone.getText().toString().replaceAll(" ", ""))) {
                        ToastUtil.show("手机号不能为空");
                    } else {
                        if (!FormatUtil.isMobileNO(edRegisorPhone.getText().toString().replaceAll(" ", ""))) {
                            ToastUtil.show("手机格式不对");
                        } else {
                            // Fresh five-minute countdown; it is started later in backYan, not
                            // here.
                            countTime = new CountTime(60 * 5 * 1000, 1000, cdbYanzheng);
                            mPresenter.getYan(edRegisorPhone.getText().toString().replaceAll(" ", ""));
                        }
                    }
                }
                commitPhone.setEnabled(true);
                break;
            case R.id.commit_phone:
                // Taps in quick succession, as judged by CommonUtil.isFastClick, are ignored.
                if (CommonUtil.isFastClick()) {
                    Log.d("adadadad", "onViewClicked: " + CommonUtil.isFastClick());
                    return;
                }
                Log.d("adadadad", "onViewClicked============: " + CommonUtil.isFastClick());
                if (TextUtils.isEmpty(edRegisorPhone.getText().toString())) {
                    ToastUtil.show("手机号不能为空");
                } else {
                    if (!FormatUtil.isMobileNO(edRegisorPhone.getText().toString().replaceAll(" ", ""))) {
                        ToastUtil.show("手机格式不对");
                    } else {
                        if (TextUtils.isEmpty(edRegistorYan.getText().toString())) {
                            ToastUtil.show("验证码不能为空!");
                        } else {
                            // The body carries only the number, stripped of grouping spaces, and
                            // the code exactly as typed.
                            SignUpBody body = new SignUpBody();
                            body.setStuTel(edRegisorPhone.getText().toString().replaceAll(" ", ""));
                            body.setSmsCode(edRegistorYan.getText().toString());
                            mPresenter.bindingPhone(body);
                            commitPhone.setEnabled(true);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countTime != null) {
            countTime.cancel();
        }

    }


    @Override
    public void backYan(int code) {
        // Code 0 means the SMS was sent. Any other code leaves the countdown idle and reports that
        // an earlier code is still valid.
        if (code == 0) {
            countTime.start();
            ToastUtil.show("发送成功");
        } else {
            ToastUtil.show("验证码未失效");
        }
    }

    @Override
    public void bindingPhoneSucess(Integer code) {
        // The bind-or-change message is chosen from the stored number before it is overwritten
        // below, so this order matters.
        if (code == 1) {
            if (TextUtils.isEmpty(SPUtil.getUserInfo().stuTel)) {
                ToastUtil.show("手机号绑定成功");
            } else ToastUtil.show("手机号修改成功");

            MyFragmentModel userInfo = SPUtil.getUserInfo();
            userInfo.stuTel = edRegisorPhone.getText().toString().replaceAll(" ", "");
            SPUtil.setUserInfo(userInfo);
            // Listeners for "mySelf" refresh events see the new stored number before this screen
            // closes.
            EventBus.getDefault().post(new RefreshEventBean("mySelf", true));

            finish();
        } else if (code == -1) {
            ToastUtil.show("验证码失效");
            commitPhone.setEnabled(true);
            edRegistorYan.setText("");
        } else if (code == -2) {
            ToastUtil.show("验证码错误");
            commitPhone.setEnabled(true);
            edRegistorYan.setText("");
        }
    }

    @Override
    public void phoneYan(Integer code) {
        // Code 0 means the number can be bound. Other codes lock the code button and leave isYan
        // as it was.
        if (code == 0) {
            isYan = true;
            cdbYanzheng.setClickable(true);
            cdbYanzheng.setBackground(getResources().getDrawable(R.drawable.login_yan));
        } else {
            ToastUtil.show("手机号已注册！");
            cdbYanzheng.setClickable(false);
            cdbYanzheng.setBackground(getResources().getDrawable(R.drawable.login_yan_un));
        }
    }
}
