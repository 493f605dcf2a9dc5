/*
 * Placeholder question fragment that supplies only the single-choice listening layout and leaves
 * data setup and error display empty.
 */
package com.brivora.student.fragment;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;

public class SnMockLisSingle extends BaseFragment {


    @Override
    public int getLayoutId() {
        return R.layout.card_sn_mock_lis_xuanze_test;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void showError(int errorCode, String msg) {

    }
}
