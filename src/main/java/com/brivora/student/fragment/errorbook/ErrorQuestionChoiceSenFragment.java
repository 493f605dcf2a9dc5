/*
 * A fragment that only inflates the ipa_train_two layout; it binds no views, loads no data and
 * leaves showError empty.
 */
package com.brivora.student.fragment.errorbook;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;

public class ErrorQuestionChoiceSenFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.ipa_train_two;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void showError(int errorType, String msg) {

    }
}
