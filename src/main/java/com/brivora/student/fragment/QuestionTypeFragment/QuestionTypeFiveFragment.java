/*
 * Declares a BaseFragment subclass whose getLayoutId returns 0 and whose data-loading and error
 * callbacks have empty bodies.
 */
package com.brivora.student.fragment.QuestionTypeFragment;

import com.circle.common.base.BaseFragment;

public class QuestionTypeFiveFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void showError(int errorCode, String msg) {

    }
}
