/*
 * Shows one unit's seven practice types, each with a star mark and a progress label, and opens
 * SnWiterLOActivity for the type the user taps. initEventAndData reads the unit name and id from
 * the launching Intent. Every onResume then asks the presenter for marks and history using the
 * stored access token, and the presenter answers through getStuMarkSuccess and
 * getStuHistorySuccess. The progress labels those callbacks write are read back by onViewClicked,
 * which uses them to decide whether the type's saved progress is deleted on the server before the
 * next screen starts. Types are the strings "1" to "7", and both callbacks and the click handler
 * map them to the same rows.
 */
package com.brivora.student.activity.learnactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.response.BaseResponse;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.api.Api;
import com.brivora.student.model.SntrainWirteHistoryBean;
import com.brivora.student.model.SntrainWirteQueryMarkBean;
import com.brivora.student.presenter.SntrainWirteitemPresenter;
import com.brivora.student.presenter.contract.SntrainWirteitemContact;
import com.brivora.student.util.SPUtil;
import com.brivora.student.view.StarBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter type is fixed through BaseActivity and reached as mPresenter; the View contract
 * methods below are the callbacks it reports results through.
 */
public class SntrainWirteitemActivity extends BaseActivity<SntrainWirteitemPresenter> implements SntrainWirteitemContact.View {


    /**
     * The views below are filled in by SntrainWirteitemActivity_ViewBinding from the ids in the
     * annotations, and are null again after its unbind runs.
     */
    @BindView(R.id.sn_listen_toobar)
    MyToolBar snListenToobar;
    @BindView(R.id.tv_danci)
    TextView tvDanci;
    @BindView(R.id.tv_huati)
    TextView tvHuati;
    @BindView(R.id.tv_danxuan)
    TextView tvDanxuan;
    @BindView(R.id.tv_wanxing)
    TextView tvWanxing;
    @BindView(R.id.tv_yuedu)
    TextView tvXuedu;
    @BindView(R.id.tv_duanwen)
    TextView tvDuanwen;
    /**
     * Progress labels: getStuHistorySuccess writes their text and onViewClicked compares it, so
     * the label string doubles as per-type state.
     */
    @BindView(R.id.tv_danyuancihui_progress)
    TextView tvDanyuancihuiProgress;
    @BindView(R.id.tv_huatizhishi_progress)
    TextView tvHuatizhishiProgress;
    @BindView(R.id.tv_yufazhishi_progress)
    TextView tvYufazhishiProgress;
    @BindView(R.id.tv_danxiangxuanzhe_progress)
    TextView tvDanxiangxuanzheProgress;
    @BindView(R.id.tv_wanxingtiankong_progress)
    TextView tvWanxingtiankongProgress;
    @BindView(R.id.tv_yuedulijie_progress)
    TextView tvYuedulijieProgress;
    @BindView(R.id.tv_duanwentiankong_progress)
    TextView tvDuanwentiankongProgress;
    /**
     * Star bars are hidden at the start of every mark reply and shown only for the types that
     * reply contains.
     */
    @BindView(R.id.tv_danyuancihui_star)
    StarBar tvDanyuancihuiStar;
    @BindView(R.id.tv_huatizhishi_star)
    StarBar tvHuatizhishiStar;
    @BindView(R.id.tv_yufazhishi_star)
    StarBar tvYufazhishiStar;
    @BindView(R.id.tv_danxiangxuanzhe_star)
    StarBar tvDanxiangxuanzheStar;
    @BindView(R.id.tv_wanxingtiankong_star)
    StarBar tvWanxingtiankongStar;
    @BindView(R.id.tv_yuedulijie_star)
    StarBar tvYuedulijieStar;
    @BindView(R.id.tv_duanwentiankong_star)
    StarBar tvDuanwentiankongStar;
    /**
     * Unit name and id from the launching Intent, both passed unchanged to the next screen; unitId
     * also keys both presenter requests and the delete call.
     */
    private String danyuan = "";
    private String unitId;
    /**
     * Holds "1" through "7" after initEventAndData, the same type strings the callbacks switch on.
     */
    private List<String> typeList = new ArrayList<>();


    /**
     * If the launching Intent lacks either extra, getStringExtra returns null and that null is
     * sent on to the presenter and to the next screen.
     */
    @Override
    public void initEventAndData() {
        snListenToobar.setTitleText(R.string.sntraining).setBackFinish();
        danyuan = getIntent().getStringExtra("KEY_BOOK_UNIT_NAME");
        unitId = getIntent().getStringExtra("KEY_BOOK_UNIT_ID");
        for (int i = 0; i < 7; i++) {
            // i + 1 + "" gives "1" for i = 0 up to "7" for i = 6, because the int addition is
            // evaluated before the string concatenation.
            typeList.add(i + 1 + "");
        }
    }

    /**
     * Reloading on every resume means that returning from a practice screen refreshes the stars
     * and labels to the server's latest state.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Both requests are sent together and their replies may arrive in either order; each callback
     * touches only its own views, so the order does not affect the display.
     */
    private void initData() {
        mPresenter.getStuMark("Bearer " + SPUtil.getAccessToken(getApplicationContext()), unitId);
        mPresenter.getStuHistory("Bearer " + SPUtil.getAccessToken(getApplicationContext()), unitId);
    }


    /**
     * Null or empty messages are dropped so that no blank toast is shown.
     */
    @Override
    public void showError(int errorCode, String msg) {
        if (msg != null && !msg.equals("")) {
            ToastUtil.show(msg);
        }
    }

    /**
     * CheckResult is suppressed because the subscription returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    @OnClick({R.id.rl_grammar, R.id.rl_wanxing, R.id.rl_yuedu, R.id.rl_danxuan, R.id.rl_duanwen, R.id.rl_danci
            , R.id.rl_huati})
    public void onViewClicked(View view) {
        boolean isRestart = false;
        int type = 0;
        // The Intent is built before the switch so that the immediate start and the delayed start
        // from the delete callback carry the same extras.
        Intent intent = new Intent(this, SnWiterLOActivity.class);
        intent.putExtra("KEY_BOOK_UNIT_NAME", danyuan);
        intent.putExtra("KEY_BOOK_UNIT_ID", unitId);
        switch (view.getId()) {
            case R.id.rl_danci:
                // isRestart is true only when this row's label equals the string
                // getStuHistorySuccess writes for a type found in both readHistory and
                // markHistory; every other label text starts the screen directly.
                isRestart = tvDanyuancihuiProgress.getText().toString().equals("\u91cd\u65b0\u7ec3\u4e60");
                type = 1;
                break;
            case R.id.rl_huati:
                isRestart = tvHuatizhishiProgress.getText().toString().equals("\u91cd\u65b0\u7ec3\u4e60");
                type = 2;
                break;
            case R.id.rl_grammar:
                isRestart = tvYufazhishiProgress.getText().toString().equals("\u91cd\u65b0\u7ec3\u4e60");
                type = 3;
                break;
            case R.id.rl_danxuan:
                isRestart = tvDanxiangxuanzheProgress.getText().toString().equals("\u91cd\u65b0\u7ec3\u4e60");
                type = 4;
                break;
            case R.id.rl_wanxing:
                isRestart = tvWanxingtiankongProgress.getText().toString().equals("\u91cd\u65b0\u7ec3\u4e60");
                type = 5;
                break;
            case R.id.rl_yuedu:
                isRestart = tvYuedulijieProgress.getText().toString().equals("\u91cd\u65b0\u7ec3\u4e60");
                type = 6;
                break;
            case R.id.rl_duanwen:
                isRestart = tvDuanwentiankongProgress.getText().toString().equals("\u91cd\u65b0\u7ec3\u4e60");
                type = 7;
                break;
        }
        // type is 1 to 7 here, matching the question_type and readHistory strings the callbacks
        // switch on.
        intent.putExtra("type", type);
        // The delete request sends unitId, the fixed string "4" and the type as text; the practice
        // screen opens only after the request completes.
        if (isRestart) {
            // Clear the previous progress of this type before restarting it
            Api.createApiService().deleteQusetionRead("Bearer " + SPUtil.getAccessToken(getApplicationContext()), unitId, "4", type + "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonSubscriber<BaseResponse<Boolean>>(mContext, false) {
                        @Override
                        protected void _onNext(BaseResponse<Boolean> baseResponse) {
                            // observeOn places this on the main thread; intent is captured from
                            // the enclosing method, which Java allows because it is effectively
                            // final.
                            SntrainWirteitemActivity.this.startActivity(intent);
                        }

                        @Override
                        protected void _onError(String message) {
                            // The screen also opens on error, so a failed delete leaves the old
                            // progress in place but does not block practice.
                            SntrainWirteitemActivity.this.startActivity(intent);
                        }
                    });
        } else {
            // Without the restart label the screen opens at once with no network call.
            startActivity(intent);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.snwrite_training_item_activity;
    }


    /**
     * Hides every star bar first, so a type missing from this reply loses any star left from an
     * earlier resume; each entry's question_type then picks the bar to show and fill with its
     * starMark. Example: a list holding types "2" and "5" leaves only tvHuatizhishiStar and
     * tvWanxingtiankongStar visible. A type outside "1" to "7" matches no case and is skipped, and
     * a repeated type ends up with the mark of its last entry.
     */
    @Override
    public void getStuMarkSuccess(List<SntrainWirteQueryMarkBean> list) {
        tvDuanwentiankongStar.setVisibility(View.GONE);
        tvDanyuancihuiStar.setVisibility(View.GONE);
        tvHuatizhishiStar.setVisibility(View.GONE);
        tvYufazhishiStar.setVisibility(View.GONE);
        tvDanxiangxuanzheStar.setVisibility(View.GONE);
        tvWanxingtiankongStar.setVisibility(View.GONE);
        tvYuedulijieStar.setVisibility(View.GONE);
        for (int i = 0; i < list.size(); i++) {
            SntrainWirteQueryMarkBean snWriteSingleMarkBean = list.get(i);
            switch (snWriteSingleMarkBean.question_type) {
                case "1":
                    tvDanyuancihuiStar.setVisibility(View.VISIBLE);
                    tvDanyuancihuiStar.setStarMark(snWriteSingleMarkBean.starMark);
                    break;

                case "2":
                    tvHuatizhishiStar.setVisibility(View.VISIBLE);
                    tvHuatizhishiStar.setStarMark(snWriteSingleMarkBean.starMark);
                    break;
                case "3":
                    tvYufazhishiStar.setVisibility(View.VISIBLE);
                    tvYufazhishiStar.setStarMark(snWriteSingleMarkBean.starMark);
                    break;
                case "4":
                    tvDanxiangxuanzheStar.setVisibility(View.VISIBLE);
                    tvDanxiangxuanzheStar.setStarMark(snWriteSingleMarkBean.starMark);
                    break;
                case "5":
                    tvWanxingtiankongStar.setVisibility(View.VISIBLE);
                    tvWanxingtiankongStar.setStarMark(snWriteSingleMarkBean.starMark);
                    break;
                case "6":
                    tvYuedulijieStar.setVisibility(View.VISIBLE);
                    tvYuedulijieStar.setStarMark(snWriteSingleMarkBean.starMark);
                    break;
                case "7":
                    tvDuanwentiankongStar.setVisibility(View.VISIBLE);
                    tvDuanwentiankongStar.setStarMark(snWriteSingleMarkBean.starMark);
                    break;
            }
        }
    }

    /**
     * Resets all seven labels to one shared default string, then for each type in readHistory
     * picks one of two other strings depending on whether markHistory also contains that type.
     * Example: readHistory ["3"] with markHistory ["3"] gives tvYufazhishiProgress the string
     * onViewClicked compares against, so the next tap on that row deletes its progress first;
     * readHistory ["3"] with an empty markHistory gives it the other string. A type present only
     * in markHistory keeps the default.
     */
    @Override
    public void getStuHistorySuccess(SntrainWirteHistoryBean snWriteHistoryBean) {
        tvYufazhishiProgress.setText("\u5f00\u59cb\u7ec3\u4e60");
        tvDanyuancihuiProgress.setText("\u5f00\u59cb\u7ec3\u4e60");
        tvHuatizhishiProgress.setText("\u5f00\u59cb\u7ec3\u4e60");
        tvDanxiangxuanzheProgress.setText("\u5f00\u59cb\u7ec3\u4e60");
        tvWanxingtiankongProgress.setText("\u5f00\u59cb\u7ec3\u4e60");
        tvYuedulijieProgress.setText("\u5f00\u59cb\u7ec3\u4e60");
        tvDuanwentiankongProgress.setText("\u5f00\u59cb\u7ec3\u4e60");
        for (int i = 0; i < snWriteHistoryBean.readHistory.size(); i++) {
            String readHistory = snWriteHistoryBean.readHistory.get(i);
            switch (readHistory) {
                case "1":
                    // This string must stay identical to the one onViewClicked compares against,
                    // or restarts stop deleting old progress.
                    if (snWriteHistoryBean.markHistory.contains("1")) {
                        tvDanyuancihuiProgress.setText("\u91cd\u65b0\u7ec3\u4e60");
                    } else {
                        tvDanyuancihuiProgress.setText("\u7ee7\u7eed\u7ec3\u4e60");
                    }
                    break;

                case "2":
                    if (snWriteHistoryBean.markHistory.contains("2")) {
                        tvHuatizhishiProgress.setText("\u91cd\u65b0\u7ec3\u4e60");
                    } else {
                        tvHuatizhishiProgress.setText("\u7ee7\u7eed\u7ec3\u4e60");
                    }
                    break;

                case "3":
                    if (snWriteHistoryBean.markHistory.contains("3")) {
                        tvYufazhishiProgress.setText("\u91cd\u65b0\u7ec3\u4e60");
                    } else {
                        tvYufazhishiProgress.setText("\u7ee7\u7eed\u7ec3\u4e60");
                    }
                    break;

                case "4":
                    if (snWriteHistoryBean.markHistory.contains("4")) {
                        tvDanxiangxuanzheProgress.setText("\u91cd\u65b0\u7ec3\u4e60");
                    } else {
                        tvDanxiangxuanzheProgress.setText("\u7ee7\u7eed\u7ec3\u4e60");
                    }
                    break;

                case "5":
                    if (snWriteHistoryBean.markHistory.contains("5")) {
                        tvWanxingtiankongProgress.setText("\u91cd\u65b0\u7ec3\u4e60");
                    } else {
                        tvWanxingtiankongProgress.setText("\u7ee7\u7eed\u7ec3\u4e60");
                    }
                    break;

                case "6":
                    if (snWriteHistoryBean.markHistory.contains("6")) {
                        tvYuedulijieProgress.setText("\u91cd\u65b0\u7ec3\u4e60");
                    } else {
                        tvYuedulijieProgress.setText("\u7ee7\u7eed\u7ec3\u4e60");
                    }
                    break;
                // Types outside "1" to "7" match no case and leave every label as it is.
                case "7":
                    if (snWriteHistoryBean.markHistory.contains("7")) {
                        tvDuanwentiankongProgress.setText("\u91cd\u65b0\u7ec3\u4e60");
                    } else {
                        tvDuanwentiankongProgress.setText("\u7ee7\u7eed\u7ec3\u4e60");
                    }
                    break;
            }
        }
    }

}
