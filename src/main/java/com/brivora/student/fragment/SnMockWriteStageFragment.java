/*
 * Fragment that inflates activity_test and does nothing else, leaving initialisation and error
 * display empty.
 */
package com.brivora.student.fragment;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;

public class SnMockWriteStageFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initEventAndData() {

    }
	
	@Override
    public void showError(int errorCode, String msg) {

    }
}
