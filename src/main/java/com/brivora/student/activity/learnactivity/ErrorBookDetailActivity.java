/*
 * Shows one saved wrong question so the student can answer it again, play its audio and, when the
 * answer is right, remove it from the error book. initEventAndData reads the question type and the
 * serialized RecordsBean from the intent extras. initData picks the question fragment for that
 * type and makes it the only page in the ViewPager. On submit, getResult casts that same fragment
 * back to its class and compares its answer with the bean's stored answer. A correct answer offers
 * deletion through the API, and a successful delete posts the bean on the EventBus. One
 * MediaPlayer serves the whole activity and is released in onDestroy.
 */
package com.brivora.student.activity.learnactivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.response.BaseResponse;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.api.Api;
import com.brivora.student.fragment.errorbook.ErrorQuestionChoiceListenerFragment;
import com.brivora.student.fragment.errorbook.ErrorQuestionChoiceSenFragment;
import com.brivora.student.fragment.errorbook.ErrorQuestionCompletionListenerFragment;
import com.brivora.student.fragment.errorbook.ErrorQuestionJudgeListenFragment;
import com.brivora.student.fragment.errorbook.ErrorQuestionReadArtFragment;
import com.brivora.student.fragment.errorbook.ErrorQuestionReadCenFragment;
import com.brivora.student.fragment.errorbook.ErrorQuestionWordListenerFragment;
import com.brivora.student.listenReadExercises.BaseFragmentPagerAdapter;
import com.brivora.student.model.ErrorQuestionBean;
import com.brivora.student.util.SPUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ErrorBookDetailActivity extends BaseActivity {


    @BindView(R.id.mtb_base)
    MyToolBar mtbBase;

    @BindView(R.id.vp_base)
    ViewPager vpBase;
    @BindView(R.id.btn_play)
    ImageButton btnPlay;
    @BindView(R.id.btn_record)
    ImageButton btnRecord;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private BaseFragmentPagerAdapter baseFragmentPager;
    /**
     * The question record passed in under "bean". Its contentBean supplies the audio url and the
     * expected answer, and its id names the record to delete.
     */
    private ErrorQuestionBean.RecordsBean bean;
    /**
     * Holds the single fragment that initData adds, which becomes the pager's only page.
     */
    private List<Fragment> fData = new ArrayList<>();
    /**
     * Question type from the extras. It selects the fragment in initData and the answer check in
     * getResult, so both switches must stay in step.
     */
    private String type = "0";
    private String audioUrl = "";
    /**
     * One player is reused for every press of the play button, and reset clears the previous
     * source before each new one.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_book_detail;
    }

    @Override
    public void initEventAndData() {
        mtbBase.setTitleText("错题本").setBackFinish();
        Bundle bundle = this.getIntent().getExtras();
        // The extras must hold both keys. bean is read at once for its audio url.
        type = bundle.getString("type");
        bean = (ErrorQuestionBean.RecordsBean) bundle.getSerializable("bean");
        audioUrl = bean.contentBean.audioUrl;
        // initData runs before the adapter is created because the adapter is built from fData.
        initData();
        baseFragmentPager = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fData);
        vpBase.setAdapter(baseFragmentPager);
    }
    /**
     * 根据类型装填fragment
     */
    Fragment fragment = null;
    private void initData() {
        // Types 1, 8 and 9 share the choice-listening fragment. Types 1 to 4, 8 and 9 hide the
        // record button, while 5, 6 and 10 keep it. Every fragment except type 10's receives the
        // bean under "bean".
        switch (type) {
            case "1":
                btnRecord.setVisibility(View.GONE);
                fragment = new ErrorQuestionChoiceListenerFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",bean);
                fragment.setArguments(bundle);
                break;
            case "2":
                btnRecord.setVisibility(View.GONE);
                fragment = new ErrorQuestionCompletionListenerFragment();
                bundle = new Bundle();
                bundle.putSerializable("bean",bean);
                fragment.setArguments(bundle);
                break;
            case "3":
                btnRecord.setVisibility(View.GONE);
                fragment = new ErrorQuestionJudgeListenFragment();
                bundle = new Bundle();
                bundle.putSerializable("bean",bean);
                fragment.setArguments(bundle);
                break;
            case "4":
                btnRecord.setVisibility(View.GONE);
                fragment = new ErrorQuestionWordListenerFragment();
                bundle = new Bundle();
                bundle.putSerializable("bean",bean);
                fragment.setArguments(bundle);
                break;
            case "5":
                fragment = new ErrorQuestionReadCenFragment();
                bundle = new Bundle();
                bundle.putSerializable("bean",bean);
                fragment.setArguments(bundle);
                break;
            case "6":
                fragment = new ErrorQuestionReadArtFragment();
                bundle = new Bundle();
                bundle.putSerializable("bean",bean);
                fragment.setArguments(bundle);
                break;
            case "8":
                btnRecord.setVisibility(View.GONE);
                fragment = new ErrorQuestionChoiceListenerFragment();
                bundle = new Bundle();
                bundle.putSerializable("bean",bean);
                fragment.setArguments(bundle);
                break;
            case "9":
                btnRecord.setVisibility(View.GONE);
                fragment = new ErrorQuestionChoiceListenerFragment();
                bundle = new Bundle();
                bundle.putSerializable("bean",bean);
                fragment.setArguments(bundle);
                break;
            case "10":
                // Type 10's fragment is not given the bean, and getResult has no case for it, so
                // submitting falls to the default and shows the wrong-answer toast.
                fragment = new ErrorQuestionChoiceSenFragment();
                bundle = new Bundle();
                bundle.putString("","");
                fragment.setArguments(bundle);
                break;
        }
        fData.add(fragment);

    }


    @Override
    public void showError(int errorCode, String msg) {

    }

    @OnClick({R.id.btn_play, R.id.btn_record, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_play:
                // reset returns the player to the idle state that setDataSource requires, so the
                // button can be pressed again after a previous play.
                mediaPlayer.reset();
                try {
                    mediaPlayer.setDataSource(audioUrl);
                    // Preparation runs in the background, and playback starts only from the
                    // prepared callback. An IOException from setDataSource is only printed.
                    mediaPlayer.prepareAsync();
                    //监听音频是否准备好
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            //装载完毕 开始播放流媒体
                            mediaPlayer.start();
                        }
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_record:

                break;
            case R.id.btn_submit:
                // A wrong answer only gets a toast; a right answer asks before deleting.
                boolean isTrue = getResult();
                if (isTrue) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("本次回答正确，是否从错题本中删除");
                    builder.setTitle("删除提示");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @SuppressLint("CheckResult")
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletes the record by bean.id, sending the stored token as a Bearer
                            // value.
                            Api.createApiService().deleteErrorQuestion("Bearer " + SPUtil.getAccessToken(ErrorBookDetailActivity.this),bean.id)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new CommonSubscriber<BaseResponse<Boolean>>(mContext,false) {
                                        @Override
                                        protected void _onNext(BaseResponse<Boolean> bean) {
                                            // Here bean is the response, which shadows the field,
                                            // so the deleted record is posted to subscribers as
                                            // ErrorBookDetailActivity.this.bean.
                                            if (bean.result){
                                                dialog.dismiss();
                                                ToastUtil.show("删除成功");
                                                EventBus.getDefault().post(ErrorBookDetailActivity.this.bean);
                                            }
                                        }

                                        @Override
                                        protected void _onError(String message) {
                                            // A failed request still closes the dialog, and the
                                            // record stays in the error book.
                                            dialog.dismiss();
                                        }
                                    });

                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                } else {
                    ToastUtil.show("回答错误");
                }

                break;
        }
    }

    /**
     * 根据类型去fragment中获取对应的答案 判断是否正确
     */
    private boolean getResult() {
        // Each case casts fragment to the class initData created for the same type and compares
        // its getResult with the stored answer by exact String equality. For example, type "3"
        // reads the judge fragment's answer, and "a" against "A" counts as wrong. Types without a
        // case, such as "10", return false.
        switch (type) {
            case "1":
                if (((ErrorQuestionChoiceListenerFragment) fragment).getResult().equals(bean.contentBean.answer)) {
                    return true;
                } else {
                    return false;
                }
            case "2":
                ErrorQuestionCompletionListenerFragment fragment1 = (ErrorQuestionCompletionListenerFragment) fragment;
                fragment1.getResult();
                if (fragment1.getResult().equals(bean.contentBean.answer)) {
                    return true;
                } else {
                    return false;
                }
            case "3":
                if (((ErrorQuestionJudgeListenFragment) fragment).getResult().equals(bean.contentBean.answer)) {
                    return true;
                } else {
                    return false;
                }
            case "4":
                if (((ErrorQuestionWordListenerFragment) fragment).getResult().equals(bean.contentBean.answer)) {
                    return true;
                } else {
                    return false;
                }
            case "5":
                if (((ErrorQuestionReadCenFragment) fragment).getResult().equals(bean.contentBean.answer)) {
                    return true;
                } else {
                    return false;
                }
            case "6":
                if (((ErrorQuestionReadArtFragment) fragment).getResult().equals(bean.contentBean.answer)) {
                    return true;
                } else {
                    return false;
                }
            case "8":
                if (((ErrorQuestionChoiceListenerFragment) fragment).getResult().equals(bean.contentBean.answer)) {
                    return true;
                } else {
                    return false;
                }
            case "9":
                if (((ErrorQuestionChoiceListenerFragment) fragment).getResult().equals(bean.contentBean.answer)) {
                    return true;
                } else {
                    return false;
                }
            default:
                return false;

        }
    }
    @Override
    protected void onDestroy() {
        // The player is stopped and released after the superclass teardown, whether or not audio
        // was ever loaded.
        super.onDestroy();
        // stop is valid only in the started or paused state, hence the isPlaying guard. The
        // player is then released in any state.
        if (mediaPlayer.isPlaying()){
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        mediaPlayer.release();
    }

}
