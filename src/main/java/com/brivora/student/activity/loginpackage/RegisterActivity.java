/*
 * Drives the student sign-up screen. The user picks a school section, a starting grade and a
 * press, types a phone number that is formatted as it is typed, requests an SMS code and enters a
 * password twice. Requests go to mPresenter, and its replies come back through the RegisView
 * callbacks RecStuPress, phoneYan, backYan, SignUpSucess and showError. The flags isYan and
 * isYanPhone carry state from a click to a later phoneYan reply: a code can be requested only
 * after a phone check found the number free, and a submit posts only when a fresh check comes back
 * free.
 */
package com.brivora.student.activity.loginpackage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.circle.common.app.AppManager;
import com.circle.common.base.BaseActivity;
import com.circle.common.util.CommonUtil;
import com.circle.common.util.FormatUtil;
import com.circle.common.util.ToastUtil;
import com.brivora.student.R;
import com.brivora.student.model.StuPressModel;
import com.brivora.student.model.body.SignUpBody;
import com.brivora.student.presenter.RegisPresenter;
import com.brivora.student.presenter.contract.RegisterContract;
import com.brivora.student.util.CountTime;
import com.brivora.student.util.PwdCheckUtil;
import com.brivora.student.view.newSpinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class RegisterActivity extends BaseActivity<RegisPresenter> implements RegisterContract.RegisView {
    @BindView(R.id.ed_regisor_phone)
    EditText edRegisorPhone;
    @BindView(R.id.ed_registor_yan)
    EditText edRegistorYan;
    @BindView(R.id.cdb_registor_yan)
    TextView cdbRegistorYan;
    @BindView(R.id.registor_commit)
    TextView registorCommit;
    @BindView(R.id.nice_class)
    MaterialSpinner niceClass;
    @BindView(R.id.ed_your_pws)
    EditText edYourPws;
    @BindView(R.id.ed_your_pws_agin)
    EditText edYourPwsAgin;
    @BindView(R.id.nice_chuban)
    MaterialSpinner niceChuban;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.nice_class_xiaoqidian)
    MaterialSpinner niceClassXiaoqidian;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    RelativeLayout toolBar;
    /**
     * Section names shown in niceClass; their order matches the codes "1", "2" and "3" that its
     * listener gives to nameClass.
     */
    private List<String> spinnerData = new LinkedList<>(Arrays.asList("小学", "初中", "高中"));
    /**
     * Starting-grade choices; the first maps originType to "1" and any other maps it to "2".
     */
    private List<String> spinnerXiao = new LinkedList<>(Arrays.asList("一年级起点", "三年级起点"));
    /**
     * Press values parallel to sData, so the value at a spinner position is the press that gets
     * sent.
     */
    private List<String> chubansheValue = new ArrayList<>();
    /**
     * Section code sent on sign-up; "1" matches the first niceClass item, which is shown at start.
     */
    private String nameClass = "1";
    /**
     * Set when a valid submit starts a phone check, so that the next free result in phoneYan posts
     * the sign-up; showError and a taken number clear it.
     */
    private boolean isYanPhone;
    /**
     * Last phone text the watcher saw, with spaces, e.g. "138 1234 5678".
     */
    private String phoneNumber;
    /**
     * Press value sent on sign-up; RecStuPress replaces it with the first value it receives.
     */
    private String description = "1";//出版社
    /**
     * Created on each valid code request and started only by backYan when the code is 0; onDestroy
     * cancels it.
     */
    private CountTime countTime;
    private List<String> sData = new ArrayList<>();
    /**
     * Delays the move to the login screen after a successful sign-up.
     */
    public Handler handler = new Handler();
    private String originType = "1";
    /**
     * Lets the code button request an SMS only after phoneYan has found the number free; it is
     * reset once a sign-up is posted.
     */
    private Boolean isYan = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler through
        // RegisterActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_pager;
    }

    @Override
    public void initEventAndData() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        cdbRegistorYan.setClickable(false);//初始的时候不可点击
        cdbRegistorYan.setBackground(getResources().getDrawable(R.drawable.login_yan_un));//设置按钮样式
        edYourPws.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        edYourPwsAgin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        niceClass.setBackgroundResource(R.drawable.login_edittext);
        niceChuban.setBackgroundResource(R.drawable.login_edittext);
        niceClass.setItems(spinnerData);
        // Loads presses for primary school, the default section, before the user picks a section.
        mPresenter.getStuPress("1", "press_type");

        niceClassXiaoqidian.setVisibility(View.VISIBLE);
        niceClassXiaoqidian.setItems(spinnerXiao);
        niceClassXiaoqidian.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                if (spinnerXiao.get(position).equals("一年级起点")) {
                    originType = "1";
                } else {
                    originType = "2";
                }
            }
        });
        niceClass.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Each section change resets nameClass and reloads the presses for that section.
                // Only primary keeps the starting-grade spinner visible; when it is hidden,
                // originType keeps its last value.
                switch (spinnerData.get(position).toString()) {
                    case "小学":
                        nameClass = "1";
                        mPresenter.getStuPress("1", "press_type");
                        niceClassXiaoqidian.setVisibility(View.VISIBLE);
                        break;
                    case "初中":
                        nameClass = "2";
                        mPresenter.getStuPress("2", "press_type");
                        niceClassXiaoqidian.setVisibility(View.GONE);
                        break;
                    case "高中":
                        nameClass = "3";
                        mPresenter.getStuPress("3", "press_type");
                        niceClassXiaoqidian.setVisibility(View.GONE);
                        break;
                }
            }
        });


        edRegisorPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Empty text needs no formatting; afterTextChanged still runs and disables the
                // code button.
                if (charSequence == null || charSequence.length() == 0){
                    return;
                }
                // Rebuilds the number in groups of 3, 4 and 4 digits, so "13812345678" becomes
                // "138 1234 5678" (13 chars). A char at index 3 or 8 is kept even if it is a
                // space, and other spaces are dropped. When the builder reaches 4 or 9 chars and
                // the last one is not a space, a space is inserted before that last char.
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < charSequence.length(); j++) {
                    // 第四位和第九位是分隔空格的位置，其他位置的空格跳过
                    if (j == 3 || j == 8 || charSequence.charAt(j) != ' ') {
                        sb.append(charSequence.charAt(j));
                        if ((sb.length() == 4 || sb.length() == 9)
                                && sb.charAt(sb.length() - 1) != ' ') {//避免重复加空格
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // The setText below re-enters this watcher; the formatted text then matches, so
                // this check stops the recursion.
                if (!sb.toString().equals(charSequence.toString())) {
                    // Works out the new cursor index. After an insertion it is start+1, or start+2
                    // when a space now sits at start: typing "1" after "138" (start 3) gives "138
                    // 1" and index 5. After a one-char deletion it is start.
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
                    // Math.min keeps the index inside the new text when chars were dropped.
                    edRegisorPhone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneNumber = s.toString();
                // A length of 13 means 11 digits plus the two separators; the number is checked
                // without its spaces.
                if (phoneNumber.length() == 13) {
                    mPresenter.getPhone(phoneNumber.replaceAll(" ", ""));
                }
                if (phoneNumber.length() == 0) {
                    cdbRegistorYan.setClickable(false);
                    cdbRegistorYan.setBackground(getResources().getDrawable(R.drawable.login_yan_un));//设置按钮样式
                }
            }
        });
    }

    @Override
    public void showError(int errorCode, String msg) {
        // A failed request ends any pending submit, so the commit button can be used again.
        isYanPhone = false;
        registorCommit.setEnabled(true);
        if (msg != null && !msg.equals("")) {
            ToastUtil.show(msg);
        }
    }

    @OnClick({R.id.cdb_registor_yan, R.id.registor_commit, R.id.secrete_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cdb_registor_yan:
                // Ignored until phoneYan has reported the number free.
                if (isYan){
                    // Clears any old code before a new one is requested.
                    edRegistorYan.setText("");
                    if (TextUtils.isEmpty(edRegisorPhone.getText().toString().replaceAll(" ", ""))) {
                        ToastUtil.show("手机号不能为空");
                    } else if (!FormatUtil.isMobileNO(edRegisorPhone.getText().toString().replaceAll(" ", ""))) {
                        ToastUtil.show("手机格式不对");
                    } else {
                        // Each valid request replaces any earlier timer with a new one bound to
                        // the code button.
                        countTime = new CountTime(300000, 1000, cdbRegistorYan);
                        mPresenter.getYan(edRegisorPhone.getText().toString().replaceAll(" ", ""));
                    }
                }
                break;
            case R.id.registor_commit:
                // Returns early when CommonUtil reports a repeated tap.
                if(CommonUtil.isFastClick())
                {
                    Log.d("adadadad", "onViewClicked: "+CommonUtil.isFastClick());
                    return;
                }else {
                    Log.d("adadadad", "onViewClicked============: "+CommonUtil.isFastClick());
                    // Checks run in the order password, confirmation, phone, code, and only the
                    // first failure is shown.
                    if (TextUtils.isEmpty(edYourPws.getText().toString())) {
                        ToastUtil.show("密码不能为空");
                    } else if (edYourPws.getText().toString().length() < 6) {
                        ToastUtil.show("密码最少为6位数");
                    } else if (!PwdCheckUtil.isTongGuo(edYourPws.getText().toString())) {
                        ToastUtil.show("至少包含大小写字母及数字中的两种");
                    } else if (!edYourPws.getText().toString().equals(edYourPwsAgin.getText().toString())) {
                        ToastUtil.show("密码输入不一致");
                    } else if (TextUtils.isEmpty(edRegisorPhone.getText().toString())) {
                        ToastUtil.show("手机号不能为空");
                    } else if (!FormatUtil.isMobileNO(edRegisorPhone.getText().toString().replaceAll(" ", ""))) {
                        ToastUtil.show("手机格式不对");
                    } else if (TextUtils.isEmpty(edRegistorYan.getText().toString())) {
                        ToastUtil.show("验证码不能为空!");
                    } else {
                        // Does not post directly. It checks the phone again, and phoneYan posts
                        // the sign-up once isYanPhone is set. Uses the last text the watcher saw.
                        // The button stays disabled until SignUpSucess, phoneYan (number taken) or showError
                        // re-enables it.
                        mPresenter.getPhone(phoneNumber.replaceAll(" ", ""));
                        isYanPhone = true;
                        registorCommit.setEnabled(false);
                    }
                }
                break;
            case R.id.secrete_detail:
                startActivity(RegisterDetailActivity.class);
                break;
        }

    }

    @Override
    public void RecStuPress(List<StuPressModel> stuPress) {
        // An empty reply keeps the previous list and press value.
        if (stuPress.size() > 0) {
            sData.clear();
            chubansheValue.clear();
            for (int i = 0; i < stuPress.size(); i++) {
                // Each entry reads label（description）, e.g. label "A" with description "B" shows
                // "A（B）".
                sData.add(String.format("%s（%s）", stuPress.get(i).label, stuPress.get(i).description));
                chubansheValue.add(stuPress.get(i).value);
            }
            // Defaults the press to the first item, matching index 0 selected below, so a user who
            // never opens the spinner still sends a returned value.
            description = stuPress.get(0).value;
            niceChuban.setSelectedIndex(0);
            niceChuban.setItems(sData);
            // Each reload sets a new listener; positions index chubansheValue.
            niceChuban.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                    description = chubansheValue.get(position).toString();
                }
            });
        }
    }

    @Override
    public void backYan(int code) {
        // Code 0 starts the countdown created in onViewClicked; any other code only shows a
        // message.
        if (code == 0) {
            countTime.start();
            ToastUtil.show("发送成功");
        } else {
            ToastUtil.show("验证码未失效");
        }
    }

    @Override
    public void SignUpSucess(Integer code) {
        // Any code other than 1, -1 or -2 leaves the commit button disabled.
        if (code == 1) {
            ToastUtil.show("注册成功");
            // Login opens 500 ms later, and AppManager then finishes the activities it tracks.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                    startActivity(intent);
                    AppManager.getAppManager().finishAllActivity();
                }
            }, 500);
        } else if (code == -1) {
            ToastUtil.show("验证码失效");
            registorCommit.setEnabled(true);
        } else if (code == -2) {
            ToastUtil.show("验证码错误");
            registorCommit.setEnabled(true);
        }
    }

    @Override
    public void phoneYan(Integer result) {
        // A non-zero result means the number is already registered: any pending submit is dropped
        // and the code button is disabled.
        if (result != 0) {
            ToastUtil.show("手机号已注册！");
            if (isYanPhone) {
                isYanPhone = false;
                registorCommit.setEnabled(true);
            }
            cdbRegistorYan.setClickable(false);
            cdbRegistorYan.setBackground(getResources().getDrawable(R.drawable.login_yan_un));//设置按钮样式
        } else {
            isYan = true;
            // Only a submit sets this flag, so a check triggered by typing only enables the code
            // button.
            if (isYanPhone) {
                // The fields are read when the check returns, not when submit was pressed.
                SignUpBody signUpBody = new SignUpBody();
                signUpBody.setStuPress(description);
                signUpBody.setStuSection(nameClass);
                signUpBody.setOriginType(originType);
                signUpBody.setStuPassword(edYourPws.getText().toString());
                signUpBody.setStuTel(edRegisorPhone.getText().toString().replaceAll(" ", ""));
                signUpBody.setSmsCode(edRegistorYan.getText().toString());
                mPresenter.postSignUp(signUpBody);
                isYanPhone = false;
                // Clearing isYan means a new free-number check is needed before another code
                // request.
                isYan = false;
            }
            cdbRegistorYan.setClickable(true);
            cdbRegistorYan.setBackground(getResources().getDrawable(R.drawable.login_yan));//设置按钮样式
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countTime exists only after a valid code request.
        if (countTime != null) {
            countTime.cancel();
        }
    }


}
