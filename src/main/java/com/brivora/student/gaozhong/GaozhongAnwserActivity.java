/*
 * Shows the activity_gaozhong_anwser layout and nothing else: initEventAndData and showError do no
 * work, so the screen neither loads data nor reports errors.
 */
package com.brivora.student.gaozhong;

import com.circle.common.base.BaseActivity;
import com.brivora.student.R;

public class GaozhongAnwserActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_gaozhong_anwser;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void showError(int errorType, String errorMsg) {

    }
}
