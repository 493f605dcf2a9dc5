/*
 * Shows a help page: it titles the toolbar and renders an HTML string resource as styled text in a
 * TextView.
 */
package com.brivora.student.activity.myactivity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.circle.common.base.BaseActivity;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class HelpActivity extends BaseActivity {
    @BindView(R.id.mtb_help)
    MyToolBar mtbHelp;
    @BindView(R.id.help_introduce)
    TextView helpIntroduce;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Errors reported to this screen are ignored.
     */
    @Override
    public void showError(int code, String desc) {

    }

    @Override
    public void initEventAndData() {
        mtbHelp.setTitleText("帮助中心").setBackFinish();
        // Html.fromHtml turns the resource's markup into spans, so tags appear as formatting
        // rather than as literal text.
        helpIntroduce.setText(Html.fromHtml(getString(R.string.help_introduce)));
    }


}
