/*
 * Fragment for the student's profile page. It shows the avatar, name, masked phone number, VIP
 * badge, class status and five skill scores, and sends menu taps to other screens. Setup asks the
 * presenter for the profile and calls the API directly for the skill scores. The presenter answers
 * through infoSuccess, classSuccess, deleteSusscee and logout, and RefreshEventBean events from
 * EventBus trigger reloads. The callbacks share userId, classFlag and logoutPassword with the
 * click handlers, and the VIP checks read the profile that infoSuccess caches in SPUtil.
 */
package com.brivora.student.activity.home.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.circle.common.base.BaseFragment;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.response.BaseResponse;
import com.circle.common.util.ToastUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xiao.nicevideoplayer.NiceUtil;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.JoinClassActivity;
import com.brivora.student.activity.loginpackage.LoginActivity;
import com.brivora.student.activity.myactivity.AccountSafeActivity;
import com.brivora.student.activity.myactivity.HelpActivity;
import com.brivora.student.activity.myactivity.LearningEmotionActivity;
import com.brivora.student.activity.myactivity.MessageCentralActivity;
import com.brivora.student.activity.myactivity.MyCardsActivity;
import com.brivora.student.activity.myactivity.MyInfoChangeActivity;
import com.brivora.student.activity.myactivity.QuestionActivity;
import com.brivora.student.activity.myactivity.RanKingActivity;
import com.brivora.student.activity.myactivity.SecreteDetailActivity;
import com.brivora.student.activity.myactivity.VipIntroduceActivity;
import com.brivora.student.activity.myactivity.VipOpenActivity;
import com.brivora.student.api.Api;
import com.brivora.student.model.LogoutBean;
import com.brivora.student.model.MyFragmentModel;
import com.brivora.student.model.StuSynMarkBean;
import com.brivora.student.model.StudentClassBean;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.presenter.MyFragmentPresenter;
import com.brivora.student.presenter.contract.MyFragmentContract;
import com.brivora.student.util.ConstUtil;
import com.brivora.student.util.SPUtil;
import com.brivora.student.util.VersionUtils;
import com.brivora.student.view.VerticalProgressBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of MyFragmentContract, so results arrive through the presenter's callbacks
 * rather than through return values.
 */
public class MyFragment extends BaseFragment<MyFragmentPresenter> implements MyFragmentContract.View {

    @BindView(R.id.iv_shezhi)
    ImageView ivShezhi;
    @BindView(R.id.tv_xueqing)
    LinearLayout tvXueqing;
    @BindView(R.id.tv_join_class)
    TextView tvJoinClass;
    @BindView(R.id.tv_safe)
    TextView tvSafe;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_progress_cont)
    TextView tvProgressCont;
    @BindView(R.id.tv_progress_cont1)
    TextView tvProgressCont1;
    @BindView(R.id.tv_progress_cont2)
    TextView tvProgressCont2;
    @BindView(R.id.tv_progress_cont3)
    TextView tvProgressCont3;
    @BindView(R.id.tv_progress_cont4)
    TextView tvProgressCont4;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.vip_img)
    ImageView tvHunyuanVip;
    @BindView(R.id.user_number)
    TextView userNumber;
    @BindView(R.id.login_no)
    RelativeLayout loginNo;
    @BindView(R.id.login_not)
    RelativeLayout loginNot;
    @BindView(R.id.my_proj_too)
    RelativeLayout myProjToo;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_progressBar)
    VerticalProgressBar ivProgressBar;
    @BindView(R.id.iv_progressBar1)
    VerticalProgressBar ivProgressBar1;
    @BindView(R.id.iv_progressBar2)
    VerticalProgressBar ivProgressBar2;
    @BindView(R.id.iv_progressBar3)
    VerticalProgressBar ivProgressBar3;
    @BindView(R.id.iv_progressBar4)
    VerticalProgressBar ivProgressBar4;
    @BindView(R.id.version_code)
    TextView tvVersion;
    Unbinder unbinder;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;

    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Last class status received by classSuccess. It stays null until that callback runs, and the
     * join-class tap treats null like any value other than "1" by opening JoinClassActivity.
     */
    private String classFlag;
    private String mFilePahtList = "";
    int mHthttpCount = 0;
    private ArrayList<ImageItem> mImgList = new ArrayList<>();
    /**
     * Student id taken from the latest profile in infoSuccess and passed to the info, safety and
     * leave-class flows; it is null until a profile has arrived.
     */
    private String userId;
    /**
     * Holds the password typed into the tablet logout dialog, because the server key it is
     * compared against only arrives later in logout().
     */
    private String logoutPassword = "";

    /**
     * Runs setup once, without lazy loading. It fills bound views, so it relies on onCreateView
     * having bound them first.
     */
    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();

        tvVersion.setText(NiceUtil.getVersionName(mActivity));


        // Each request sends the stored access token with a "Bearer " prefix; the same form is
        // built for every presenter and API call in this class.
        mPresenter.getStudentInfo("Bearer " + SPUtil.getAccessToken(mContext));

        // Registration here is paired with unregister in onDestroyView; without it, getRefresh
        // would receive no RefreshEventBean events.
        EventBus.getDefault().register(this);
        getStuSynMarkMonth();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @SuppressLint("CheckResult")
    private void getStuSynMarkMonth() {
        Api.createApiService()
                .getStuSynMarkMonth("Bearer " + SPUtil.getAccessToken(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubscriber<BaseResponse<List<StuSynMarkBean>>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<List<StuSynMarkBean>> listBaseResponse) {

                        // Only the first entry of the returned list is shown. Its five scores map
                        // in order to the five bars and labels: listening, speaking, reading,
                        // writing, translating.
                        StuSynMarkBean bean = listBaseResponse.result.get(0);
                        ivProgressBar.setProgress(bean.listening);
                        ivProgressBar1.setProgress(bean.speaking);
                        ivProgressBar2.setProgress(bean.reading);
                        ivProgressBar3.setProgress(bean.writing);
                        ivProgressBar4.setProgress(bean.translating);

                        // Appending an empty string makes the score a String, so the text-setting
                        // overload shows the number instead of treating it as a resource id.
                        tvProgressCont.setText(bean.listening + "");
                        tvProgressCont1.setText(bean.speaking + "");
                        tvProgressCont2.setText(bean.reading + "");
                        tvProgressCont3.setText(bean.writing + "");
                        tvProgressCont4.setText(bean.translating + "");
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

    }

    /**
     * Delivered on the main thread. Flag "mySelf" reloads the profile and "insertClass" reloads
     * the class status, each only when the event's boolean is true. The two checks are
     * independent, and any other flag does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefresh(RefreshEventBean bean) {
        if (bean.isaBoolean() && bean.getFlag().equals("mySelf")) {
            mPresenter.getStudentInfo("Bearer " + SPUtil.getAccessToken(mContext));

        }
        if (bean.getFlag().equals("insertClass")) {
            if (bean.isaBoolean()) {
                mPresenter.getStudentClassInfo("Bearer " + SPUtil.getAccessToken(mContext));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding the views and then unregistering means no later event can reach views that are
        // gone.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler serves every listed view and dispatches on its id. Ids with no case fall through
     * to default and do nothing.
     */
    @OnClick({R.id.iv_shezhi, R.id.tv_secrete_content, R.id.tv_join_class, R.id.tv_safe, R.id.tv_message, R.id.tv_order
            , R.id.tv_my_cards, R.id.tv_help, R.id.tv_question, R.id.iv_head, R.id.tv_logout, R.id.tv_version, R.id.vip_layout, R.id.tv_xueqing
            , R.id.login_not})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_secrete_content:
                startActivity(new Intent(mContext, SecreteDetailActivity.class));
                break;
            case R.id.iv_head:
                Intent intent2 = new Intent(mContext, MyInfoChangeActivity.class);
                intent2.putExtra("id", userId);
                startActivity(intent2);
                break;
            case R.id.iv_shezhi:
                ToastUtil.show("shezhi");
                break;
            case R.id.tv_join_class:
                //加入班级
                if ("1".equals(classFlag)) {
                    new AlertDialog.Builder(mContext).setTitle("提示").setMessage("是否退出当前班级")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPresenter.deleteStudent("Bearer " + SPUtil.getAccessToken(mContext), userId);
                            dialog.dismiss();
                        }
                    }).create().show();
                } else {
                    startActivity(new Intent(mContext, JoinClassActivity.class));
                }
                break;
            case R.id.tv_logout:
                // On tablets, logging out needs a password that is checked against a key from the
                // server. On other devices the session is cleared at once.
                if (ConstUtil.isPad(mContext)) {
                    final EditText et = new EditText(mActivity);
                    // Combining the text class with the password variation masks what is typed.
                    et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    new AlertDialog.Builder(mActivity).setTitle("请输入退出密码")
                            .setView(et)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    logoutPassword = et.getText().toString();
                                    // An empty entry only shows a toast and never reaches the
                                    // server. The dialog closes either way, so the user must tap
                                    // logout again to retry.
                                    if (TextUtils.isEmpty(logoutPassword)) {
                                        ToastUtil.show("请输入退出密码");
                                    } else {
                                        // The answer arrives in logout(LogoutBean), which compares
                                        // it with logoutPassword.
                                        mPresenter.getLogoutPassword();

                                    }
                                }
                            })
                            .setNegativeButton("取消", null)
                            .create().show();

                } else {
                    ToastUtil.show("退出登录");
                    // Tokens are cleared before LoginActivity starts. NEW_TASK together with
                    // CLEAR_TASK removes the existing back stack, so Back cannot return to a
                    // signed-in screen.
                    SPUtil.clearTokenInfo(mActivity);
                    startActivity(
                            new Intent(mContext, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
                break;
            case R.id.tv_safe:
                Intent intent = new Intent(mContext, AccountSafeActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            case R.id.tv_message:
                startActivity(new Intent(mContext, MessageCentralActivity.class));
                break;
            case R.id.tv_order:
                startActivity(new Intent(mContext, RanKingActivity.class));
                break;
            case R.id.tv_my_cards:
                startActivity(new Intent(mContext, MyCardsActivity.class));
                break;
            case R.id.tv_help:
                startActivity(new Intent(mContext, HelpActivity.class));
                break;
            case R.id.tv_question:
                startActivity(new Intent(mContext, QuestionActivity.class));
                break;
            case R.id.tv_version:
                checkVersion();
                break;
            case R.id.vip_layout:
                // Reads the VIP type from the profile that infoSuccess stored. "1" opens
                // VipOpenActivity and every other value, null included, opens
                // VipIntroduceActivity.
                if ("1".equals(SPUtil.getUserInfo().vipType)) {
                    startActivity(new Intent(mContext, VipOpenActivity.class));
                } else {
                    startActivity(new Intent(mContext, VipIntroduceActivity.class));
                }
                break;
            case R.id.tv_xueqing:
                startActivity(new Intent(mContext, LearningEmotionActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fragment;
    }

    @Override
    public void initEventAndData() {

    }


    @Override
    public void showError(int errcode, String errmsg) {

    }

    @Override
    public void logout(LogoutBean bean) {

        if (logoutPassword.equals(bean.secretKey)) {

            ToastUtil.show("退出登录");
            SPUtil.clearTokenInfo(mActivity);
            startActivity(
                    new Intent(mContext, LoginActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            ToastUtil.show("密码错误");
        }
    }

    @SuppressLint("CheckResult")
    private void checkVersion() {

        final VersionUtils instance = VersionUtils.getInstance(getActivity());
        instance.checkVersion(new VersionUtils.VersionListener() {

            @Override
            public void downFile() {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    instance.downLoadFile();
                } else {
                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                    // RxPermissions emits a single true only when every requested permission is
                    // granted, so a denial of either one takes the settings-dialog branch.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

                            .subscribe(new Consumer<Boolean>() {

                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        instance.downLoadFile();
                                    } else {
                                        // Oups permission denied
                                        new Thread() {
                                            public void run() {

                                                try {
                                                    Thread.sleep(100);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }.start();

                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                        builder.setTitle("提示");
                                        builder.setMessage("需要在权限管理中开启读写存储权限");
                                        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                Intent intent = new Intent();
                                                // Opens the system details page for this package,
                                                // where the user can grant storage access by hand.
                                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                intent.setData(Uri.fromParts(("package"), mContext.getPackageName(), null));
                                                MyFragment.this.startActivityForResult(intent, 520);
                                            }
                                        });

                                        // The dialog cannot be dismissed with Back or an outside
                                        // tap, so its one button, which goes to settings, is the
                                        // only way to close it.
                                        builder.setCancelable(false);

                                        builder.create().show();
                                    }
                                }
                            });
                }
            }

            @Override
            public void noVersion() {
                ToastUtil.show("已经是最新版本");
            }
        });


    }

    @Override
    public void infoSuccess(MyFragmentModel myFragmentModel) {
        if (myFragmentModel != null) {
            Glide.with(mContext)
                    .load(myFragmentModel.avatar)
                    .error(R.drawable.vector_drawable_touxiang)
                    .placeholder(R.drawable.vector_drawable_touxiang)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivHead);
            tvHeadName.setText(myFragmentModel.stuName);
            // The pattern masks the middle four digits of a run of eleven: 13812345678 becomes
            // 138****5678. Numbers that do not contain eleven digits in a row are shown unchanged.
            userNumber.setText(String.format("手机:%s", myFragmentModel.stuTel.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")));
            userId = myFragmentModel.id;

            // Caches the profile so that classSuccess and the VIP tap can read vipType later
            // without another request.
            SPUtil.setUserInfo(myFragmentModel);


            // vipType "1" shows the active VIP icon with no text. Any other value shows the plain
            // icon with a prompt to open VIP.
            if ("1".equals(myFragmentModel.vipType)) {
                tvHunyuanVip.setImageResource(R.drawable.ic_vip_on);
                tvVipTime.setText("");
            } else {
                tvHunyuanVip.setImageResource(R.drawable.ic_vip);
                tvVipTime.setText("开通VIP");
            }
        }


    }

    @Override
    public void classSuccess(StudentClassBean bean) {

        // Stored before branching so that the next tap on the label sees the same status.
        classFlag = bean.getClassFlag();
        if (TextUtils.isEmpty(bean.getClassFlag()) || "2".equals(bean.getClassFlag())) {
            tvJoinClass.setClickable(true);
            tvJoinClass.setText("加入班级");
            tvJoinClass.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if ("0".equals(bean.getClassFlag())) {
            tvJoinClass.setClickable(false);
            // Reads the profile cached by infoSuccess, so it depends on a profile having arrived
            // before this callback.
            if ("1".equals(SPUtil.getUserInfo().vipType)) {
                tvJoinClass.setText("班级审核中");
            } else {
                tvJoinClass.setText("班级审核中（VIP已过期，请续费）");
            }
            tvJoinClass.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_9), null, null, null);
        } else if ("1".equals(bean.getClassFlag())) {
            tvJoinClass.setClickable(true);
            tvJoinClass.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_9), null, null, null);
            if ("1".equals(SPUtil.getUserInfo().vipType)) {
                tvJoinClass.setText(bean.getClassName());
            } else {
                tvJoinClass.setText(bean.getClassName() + "（VIP已过期，请续费）");
            }
        }
    }

    @Override
    public void deleteSusscee(Boolean aBoolean) {
        if (aBoolean) {
            mPresenter.getStudentClassInfo("Bearer " + SPUtil.getAccessToken(mContext));
            ToastUtil.show("已退出班级");
        }

    }
}
