/*
 * A fragment that shows one text passed in its arguments: newInstance stores the Bundle, and
 * initEventAndDataNoLazy reads its "firstmdlExplain" string into everyoneText, while the
 * initEventAndData hook does nothing.
 */
package com.brivora.student.fragment.addFragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;

public class EveryoneFragment extends BaseFragment {
    @BindView(R.id.everyone_text)
    TextView everyoneText;
    Unbinder unbinder;

    public static EveryoneFragment newInstance(Bundle args) {
        EveryoneFragment fragment = new EveryoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.everyone_fragment_list;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        // Arguments must have been supplied through newInstance or setArguments, since
        // getArguments() is dereferenced directly; a missing key gives null, which leaves the text
        // empty.
        String textExp = getArguments().getString("firstmdlExplain");
        everyoneText.setText(textExp);
    }

    @Override
    public void showError(int errorType, String msg) {

    }
}
