/*
 * Shows one unit's listening-and-speaking training menu with four rows, each labelled start,
 * continue or redo, with a star rating once the module is complete. Each onResume asks the
 * presenter for the unit's per-module progress. getStuLisMarkAllSuccess sets the row labels and
 * requests the star data, and getStuLisMarknewAllSuccess reads those labels to decide which star
 * bars to show. Tapping a row opens the practice screen for that module; if the row shows the redo
 * label, the server is first asked to delete the old results. An EventBus event can close the
 * screen, so registration in getLayoutId is paired with unregistration in onDestroy.
 */
package com.brivora.student.activity.learnactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.response.BaseResponse;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.api.Api;
import com.brivora.student.gaozhong.SntrainGaozhongActivity;
import com.brivora.student.model.FinishListenSpeakBean;
import com.brivora.student.model.SntrainWirteQueryMarkBean;
import com.brivora.student.presenter.SntrainListenItemPresenter;
import com.brivora.student.presenter.contract.SntrainListenItemContact;
import com.brivora.student.util.SPUtil;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.StarBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SntrainListenItemActivity extends BaseActivity<SntrainListenItemPresenter> implements SntrainListenItemContact.View {

    @BindView(R.id.sn_listen_toobar)
    MyToolBar snListenToobar;
    @BindView(R.id.tv_jichu)
    TextView tvJichu;
    @BindView(R.id.tv_listen)
    TextView tvListen;
    @BindView(R.id.tv_yinbiao)
    TextView tvYinbiao;
    @BindView(R.id.tv_kouyu)
    TextView tvKouyu;
    @BindView(R.id.star_jichu)
    StarBar starJichu;
    @BindView(R.id.tv_jichu_progress)
    TextView tvJichuProgress;
    @BindView(R.id.star_listen)
    StarBar starListen;
    @BindView(R.id.tv_listen_progress)
    TextView tvListenProgress;
    @BindView(R.id.star_yinbiao)
    StarBar starYinbiao;
    @BindView(R.id.tv_yinbiao_progress)
    TextView tvYinbiaoProgress;
    @BindView(R.id.star_kouyu)
    StarBar starKouyu;
    @BindView(R.id.tv_kouyu_progress)
    TextView tvKouyuProgress;

    /**
     * Unit name and id from the launching intent; both are passed on to the practice screen, and
     * unitId keys every server request made here.
     */
    private String danyuan;
    private String unitId;

    /**
     * Sync type for the delete request; each redo tap overwrites it with "5" when
     * TestSplit.isGaozhong() is true and "3" otherwise, so the initial value is only a default.
     */
    String synchType = "3";

    @Override
    public int getLayoutId() {
        // Registering here ties the subscription to layout setup; onDestroy unregisters, so
        // finishActivity receives events only between the two.
        EventBus.getDefault().register(this);
        return R.layout.snlisten_training_item_activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the labels and stars after the student comes back
        // from a practice screen.
        initData();
    }


    /**
     * Delivered on the main thread so finish() runs on the UI thread; the screen closes only when
     * isFinish is true and flag is exactly "finish", and any other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishListenSpeakBean finishListenSpeakBean) {
        if (finishListenSpeakBean.isFinish && finishListenSpeakBean.flag.equals("finish")) {
            finish();
        }
    }

    @SuppressLint("CheckResult")
    private void initData() {
        // The token gets a Bearer prefix to form the authorization value; unitId is whatever
        // initEventAndData read, and getStringExtra gives null if the extra was absent.
        mPresenter.getStuLisMarkAll("Bearer " + SPUtil.getAccessToken(getApplicationContext()), unitId);
    }

    @Override
    @SuppressLint("CheckResult")
    public void initEventAndData() {
        // setBackFinish makes the toolbar's back control close this screen; the two extras read
        // below are handed on unchanged to the practice screen in onViewClicked.
        snListenToobar.setTitleText(R.string.sntraining).setBackFinish();
        danyuan = getIntent().getStringExtra("KEY_BOOK_UNIT_NAME");
        unitId = getIntent().getStringExtra("KEY_BOOK_UNIT_ID");
    }

    @SuppressLint("CheckResult")
    @OnClick({R.id.rl_jichu, R.id.rl_listen, R.id.rl_yinbiao, R.id.rl_kouyu})
    public void onViewClicked(View view) {
        Intent intent;
        // Only the speaking row opens SntrainGaozhongActivity, and only when
        // TestSplit.isGaozhong() is true; every other combination opens SntrailisBasActivity.
        if (TestSplit.isGaozhong()) {
            if (view.getId() == R.id.rl_kouyu) { //口语
                intent = new Intent(SntrainListenItemActivity.this, SntrainGaozhongActivity.class);
            } else {
                intent = new Intent(SntrainListenItemActivity.this, SntrailisBasActivity.class);
            }
        } else {
            intent = new Intent(SntrainListenItemActivity.this, SntrailisBasActivity.class);
        }

        intent.putExtra("KEY_BOOK_UNIT_NAME", danyuan);
        intent.putExtra("KEY_BOOK_UNIT_ID", unitId);
        // The label set by getStuLisMarkAllSuccess decides whether old answers are cleared first;
        // only the redo label "重新练习" sets this flag.
        boolean isExplains = false;
        // exerciseType tells the target screen which module to run, 1 to 4 for the four rows; only
        // these four row ids are bound to this method, so the default branch is not reached by
        // them.
        switch (view.getId()) {
            case R.id.rl_jichu:
                if (tvJichuProgress.getText().toString().equals("重新练习")) {
                    isExplains = true;
                }
                intent.putExtra("exerciseType", 1);
                break;
            case R.id.rl_listen:
                if (tvListenProgress.getText().toString().equals("重新练习")) {
                    isExplains = true;
                }
                intent.putExtra("exerciseType", 2);

                break;
            case R.id.rl_yinbiao:
                if (tvYinbiaoProgress.getText().toString().equals("重新练习")) {
                    isExplains = true;
                }
                intent.putExtra("exerciseType", 3);

                break;
            case R.id.rl_kouyu:
                if (tvKouyuProgress.getText().toString().equals("重新练习")) {
                    isExplains = true;
                }
                intent.putExtra("exerciseType", 4);
                break;
            default:
                intent.putExtra("exerciseType", 0);
                break;
        }
        if (isExplains) {//重新写入，清空原来的判卷结果
            if (TestSplit.isGaozhong()) {
                // Example: a redo tap on the listening row with isGaozhong true sends synchType
                // "5" and exercise type "2".
                synchType = "5";
            } else {
                synchType = "3";
            }

            // The exercise type is read back from the intent and turned into a string, and the
            // fallback 1 is not used because every branch above stored a value; results arrive on
            // the main thread, so startActivity and the toast run on the UI thread.
            Api.createApiService()
                    .deleteQusetionListen("Bearer " + SPUtil.getAccessToken(getApplicationContext()), unitId, synchType, intent.getIntExtra("exerciseType", 1) + "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonSubscriber<BaseResponse<Boolean>>(mContext, false) {
                        @Override
                        protected void _onNext(BaseResponse<Boolean> booleanBaseResponse) {
                            // The practice screen opens only after the old results are deleted. On
                            // error a message is shown and no screen opens.
                            startActivity(intent);
                        }

                        @Override
                        protected void _onError(String message) {
                            // The row keeps its redo label after a failure, so tapping it again
                            // retries the delete.
                            Toast.makeText(SntrainListenItemActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    });


        } else {
            // Rows showing start or continue open the practice screen at once and keep the
            // previous answers.
            startActivity(intent);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in getLayoutId so the bus no longer holds this destroyed
        // activity.
        EventBus.getDefault().unregister(this);


    }

    @Override
    public void getStuLisMarkAllSuccess(List<SntrainWirteQueryMarkBean> stuLisMarkList) {
        // The star request is sent before the labels below are rewritten;
        // getStuLisMarknewAllSuccess compares against these labels when its result is handled.
        mPresenter.getStuLisMarknew("Bearer " + SPUtil.getAccessToken(getApplicationContext()), unitId);
        // All four labels are reset first so a module missing from the list shows the start label
        // rather than a stale one.
        tvJichuProgress.setText("开始练习");
        tvListenProgress.setText("开始练习");
        tvYinbiaoProgress.setText("开始练习");
        tvKouyuProgress.setText("开始练习");
        // Label rule per module: isDoneCount 0 gives start, isDoneCount equal to allCount gives
        // redo, and anything else gives continue; e.g. 0 of 12 gives start, 12 of 12 redo, 5 of 12
        // continue. When allCount is also 0, the first test wins and the label is start.
        if (stuLisMarkList != null) {
            for (int i = 0; i < stuLisMarkList.size(); i++) {
                SntrainWirteQueryMarkBean sntrainWirteMarkBean = stuLisMarkList.get(i);
                if (sntrainWirteMarkBean.modularType.equals("1")) {//基础词句
                    if (sntrainWirteMarkBean.isDoneCount == 0) {//一遍都没做
                        tvJichuProgress.setText("开始练习");
                    } else if (sntrainWirteMarkBean.isDoneCount == sntrainWirteMarkBean.allCount) {
                        tvJichuProgress.setText("重新练习");
                    } else {
                        tvJichuProgress.setText("继续练习");
                    }

                } else if (sntrainWirteMarkBean.modularType.equals("2")) {
                    if (sntrainWirteMarkBean.isDoneCount == 0) {//一遍都没做
                        tvListenProgress.setText("开始练习");
                    } else if (sntrainWirteMarkBean.isDoneCount == sntrainWirteMarkBean.allCount) {
                        tvListenProgress.setText("重新练习");
                    } else {
                        tvListenProgress.setText("继续练习");
                    }

                } else if (sntrainWirteMarkBean.modularType.equals("3")) {
                    if (sntrainWirteMarkBean.isDoneCount == 0) {//一遍都没做
                        tvYinbiaoProgress.setText("开始练习");
                    } else if (sntrainWirteMarkBean.isDoneCount == sntrainWirteMarkBean.allCount) {
                        tvYinbiaoProgress.setText("重新练习");
                    } else {
                        tvYinbiaoProgress.setText("继续练习");
                    }

                } else if (sntrainWirteMarkBean.modularType.equals("4")) {
                    if (sntrainWirteMarkBean.isDoneCount == 0) {//一遍都没做
                        tvKouyuProgress.setText("开始练习");
                    } else if (sntrainWirteMarkBean.isDoneCount == sntrainWirteMarkBean.allCount) {
                        tvKouyuProgress.setText("重新练习");
                    } else {
                        tvKouyuProgress.setText("继续练习");
                    }

                } else if (sntrainWirteMarkBean.modularType.equals("5")) {
                    if (sntrainWirteMarkBean.isDoneCount == 0) {//一遍都没做
                        tvKouyuProgress.setText("开始练习");
                    } else if (sntrainWirteMarkBean.isDoneCount == sntrainWirteMarkBean.allCount) {
                        tvKouyuProgress.setText("重新练习");
                    } else {
                        tvKouyuProgress.setText("继续练习");
                    }

                }

            }
        }

    }

    @Override
    public void getStuLisMarknewAllSuccess(List<SntrainWirteQueryMarkBean> stuLisMarkList) {
        // Stars are hidden first and shown only for modules whose row already shows the redo
        // label, so an unfinished module never shows an old rating.
        starJichu.setVisibility(View.GONE);
        starListen.setVisibility(View.GONE);
        starYinbiao.setVisibility(View.GONE);
        starKouyu.setVisibility(View.GONE);
        if (stuLisMarkList != null) {
            for (int i = 0; i < stuLisMarkList.size(); i++) {
                SntrainWirteQueryMarkBean sntrainWirteMarkBean = stuLisMarkList.get(i);
                if (sntrainWirteMarkBean.modularType.equals("1")) {//基础词句
                    if (tvJichuProgress.getText().toString().equals("重新练习")) {
                        starJichu.setVisibility(View.VISIBLE);
                        starJichu.setStarMark(sntrainWirteMarkBean.starMark);
                    }
                } else if (sntrainWirteMarkBean.modularType.equals("2")) {
                    if (tvListenProgress.getText().toString().equals("重新练习")) {
                        starListen.setVisibility(View.VISIBLE);
                        starListen.setStarMark(sntrainWirteMarkBean.starMark);
                    }
                } else if (sntrainWirteMarkBean.modularType.equals("3")) {
                    if (tvYinbiaoProgress.getText().toString().equals("重新练习")) {
                        starYinbiao.setVisibility(View.VISIBLE);
                        starYinbiao.setStarMark(sntrainWirteMarkBean.starMark);
                    }
                } else if (sntrainWirteMarkBean.modularType.equals("4")) {
                    if (tvKouyuProgress.getText().toString().equals("重新练习")) {
                        starKouyu.setVisibility(View.VISIBLE);
                        starKouyu.setStarMark(sntrainWirteMarkBean.starMark);
                    }
                } else if (sntrainWirteMarkBean.modularType.equals("5")) {
                    if (tvKouyuProgress.getText().toString().equals("重新练习")) {
                        starKouyu.setVisibility(View.VISIBLE);
                        starKouyu.setStarMark(sntrainWirteMarkBean.starMark);
                    }

                }

            }
        }
    }

    /**
     * Errors from the presenter's requests are not shown; labels and stars keep their current
     * values.
     */
    @Override
    public void showError(int errorCode, String msg) {

    }
}
