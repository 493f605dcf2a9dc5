/*
 * Supplies only the layout for this screen; the init and error hooks do nothing.
 */
package com.brivora.student.fragment.mockWrite;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;

public class MockWriteReadingFragment extends BaseFragment{
    @Override
    public void initEventAndData() {

    }

    @Override
    public void showError(int errorType, String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.mock_write_fragment_reading;
    }
}
