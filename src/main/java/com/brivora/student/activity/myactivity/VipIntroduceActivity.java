/*
 * Shows a VIP introduction page with scrollable text and a button that opens VipOpenActivity.
 * Views are bound in onCreate and set up in initEventAndData. That method sets the toolbar title
 * with a back action that finishes the activity, lets the text view scroll and attaches the
 * button's click listener.
 */
package com.brivora.student.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.circle.common.base.BaseActivity;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class VipIntroduceActivity extends BaseActivity {
    @BindView(R.id.mtb_open_vip)
    MyToolBar mtbOpenVip;

    @BindView(R.id.tv_vip_open)
    Button tvVipOpen;
    @BindView(R.id.tv_content_scrollView)
    TextView tvContentScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_open;
    }

    @Override
    public void initEventAndData() {
        mtbOpenVip.setTitleText("vip开通").setBackFinish();
        tvContentScrollView.setMovementMethod(ScrollingMovementMethod.getInstance()); // 内容过长时可在TextView内滚动


        tvVipOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts VipOpenActivity without finishing this activity, so pressing back returns
                // to the introduction.
                Intent intent = new Intent(VipIntroduceActivity.this, VipOpenActivity.class);
                startActivity(intent);
            }
        });

    }


    @Override
    public void showError(int errorCode, String msg) {

    }
}
