/*
 * Screen for a single wrong word, shown in a one-page ViewPager that hosts an
 * ErrorWordChangeFragment, with a button that deletes the word from the error book. The "bean"
 * extra supplies the wrongId for the delete call, and the whole extras bundle is passed to the
 * fragment as its arguments. Submit sends the delete request with the saved access token. If the
 * server answers true, the screen returns RESULT_OK with its starting intent and closes.
 */
package com.brivora.student.activity.learnactivity;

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
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.api.Api;
import com.brivora.student.fragment.errorbook.ErrorWordChangeFragment;
import com.brivora.student.listenReadExercises.BaseFragmentPagerAdapter;
import com.brivora.student.model.ErrorWordBean;
import com.brivora.student.util.SPUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ErrorWordActivity extends BaseActivity {

    @BindView(R.id.mtb_base)
    MyToolBar mtbBase;
    @BindView(R.id.vp_base)
    ViewPager vpBase;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_play)
    ImageButton btnPlay;
    @BindView(R.id.btn_record)
    ImageButton btnRecord;
    /**
     * Holds exactly one page, the fragment added in initEventAndData.
     */
    private List<Fragment> fData = new ArrayList<>();
    private BaseFragmentPagerAdapter baseFragmentPager;
    /**
     * Read from the extras on start; only its wrongId is used, when submit is pressed.
     */
    private ErrorWordBean.RecordsBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_word;
    }

    @Override
    public void initEventAndData() {
        Bundle bundle=getIntent().getExtras();
        // The "bean" extra must be an ErrorWordBean.RecordsBean, or this cast throws.
        bean= (ErrorWordBean.RecordsBean) bundle.getSerializable("bean");
        mtbBase.setTitleText("错题本").setBackFinish();
       ErrorWordChangeFragment fragment=new ErrorWordChangeFragment();
       // Passing the same bundle gives the fragment the same extras the activity received,
       // including "bean".
       fragment.setArguments(bundle);
       fData.add(fragment);
        baseFragmentPager = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fData);
        vpBase.setAdapter(baseFragmentPager);
        // Hidden here, so in practice only record and submit can be pressed.
        btnPlay.setVisibility(View.GONE);

    }


    @Override
    public void showError(int errorType, String msg) {

    }

        /**
         * Reached through the listeners set up by ErrorWordActivity_ViewBinding; the play and
         * record cases do nothing.
         */
        @OnClick({R.id.btn_play, R.id.btn_record, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_play:
                break;
            case R.id.btn_record:
                break;
            case R.id.btn_submit:
                // The request runs on an IO thread, and results are delivered on the main thread,
                // so setResult and finish run on the UI thread. The token is sent as "Bearer "
                // plus the saved access token.
                Api.createApiService().deleteErrorWord("Bearer " + SPUtil.getAccessToken(this),bean.wrongId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommonSubscriber<BaseResponse<Boolean>>(mContext, false) {
                            @Override
                            protected void _onNext(BaseResponse<Boolean> booleanBaseResponse) {
                                // Only a true result closes the screen; a false result leaves it
                                // open without a message.
                                if(booleanBaseResponse.result){
                                    // Returning the starting intent gives the caller back the same
                                    // extras, including the deleted "bean".
                                    setResult(RESULT_OK,getIntent());
                                    finish();
                                }
                            }

                            @Override
                            protected void _onError(String message) {

                            }
                        });
                break;
        }
    }
}
