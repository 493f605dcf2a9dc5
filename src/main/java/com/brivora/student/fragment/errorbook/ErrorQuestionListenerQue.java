/*
 * Fragment shell that supplies its layout resource to BaseFragment and leaves event setup and
 * error display as empty overrides.
 */
package com.brivora.student.fragment.errorbook;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;

public class ErrorQuestionListenerQue extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.sn_oral_fragment_two;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void showError(int errorType, String msg) {

    }
}
