/*
 * Shows a screen whose toolbar title comes from the launching intent's "danyuan" extra and whose
 * five text buttons each open WordUnitActivity. The view fields and the click handler are filled
 * in and wired by WorditemActivity_ViewBinding.
 */
package com.brivora.student.activity.learnactivity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class WorditemActivity extends BaseActivity {

    @BindView(R.id.mtb_until_title)
    MyToolBar mtbUntilTitle;
    @BindView(R.id.tv_until_single)
    TextView tvUntilSingle;
    @BindView(R.id.tv_until_sentence)
    TextView tvUntilSentence;
    @BindView(R.id.tv_until_erro)
    TextView tvUntilErro;
    @BindView(R.id.tv_until_leader)
    TextView tvUntilLeader;
    @BindView(R.id.tv_until_read)
    TextView tvUntilRead;

    @Override
    public int getLayoutId() {
        return R.layout.work_rem_item_activity;
    }

    @Override
    public void initEventAndData() {
        // If the intent has no "danyuan" extra this is null, and that null is passed straight to
        // setTitleText.
        String stringExtra = getIntent().getStringExtra("danyuan");
        // The calls are chained, so setTitleText returns the toolbar, and setBackFinish is then
        // called on it.
        mtbUntilTitle.setTitleText(stringExtra).setBackFinish();
    }

    @Override
    public void showError(int errorCode, String msg) {

    }


    /**
     * All five buttons share this handler. Each branch builds the same Intent with no extras, so
     * WordUnitActivity cannot tell which button was tapped.
     */
    @OnClick({R.id.tv_until_single, R.id.tv_until_sentence, R.id.tv_until_erro, R.id.tv_until_leader, R.id.tv_until_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_until_single:
                startActivity(new Intent(WorditemActivity.this,WordUnitActivity.class));
                break;
            case R.id.tv_until_sentence:
                startActivity(new Intent(WorditemActivity.this,WordUnitActivity.class));
                break;
            case R.id.tv_until_erro:
                startActivity(new Intent(WorditemActivity.this,WordUnitActivity.class));
                break;
            case R.id.tv_until_leader:
                startActivity(new Intent(WorditemActivity.this,WordUnitActivity.class));
                break;
            case R.id.tv_until_read:
                startActivity(new Intent(WorditemActivity.this,WordUnitActivity.class));
                break;
        }
    }
}
