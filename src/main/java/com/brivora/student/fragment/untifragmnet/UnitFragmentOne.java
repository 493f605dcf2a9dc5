/*
 * Shows the model's word with two buttons, each passing a different step to the WordUnitActivity
 * pager.
 */
package com.brivora.student.fragment.untifragmnet;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.WordUnitActivity;
import com.brivora.student.model.WordUntilConMondel;

import java.util.Objects;

/**
 * 一：是否熟悉
 */
@SuppressLint("ValidFragment")
public class UnitFragmentOne extends BaseFragment {
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.btn_shuxi)
    Button btnShuxi;
    @BindView(R.id.btn_bushuxi)
    Button btnBushuxi;

    /**
     * Must come from the one-argument constructor, since initEventAndDataNoLazy reads model.word.
     */
    private WordUntilConMondel.DataBean model;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_rem_one;
    }

    public UnitFragmentOne(WordUntilConMondel.DataBean model) {
        this.model = model;
    }

    public UnitFragmentOne() {

    }

    @Override
    public void initEventAndData() {

    }

    /**
     * The word is shown here, after the base setup, rather than in the empty initEventAndData.
     */
    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        tvUnit.setText(model.word);
    }


    @Override
    public void showError(int errorType, String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Casts the host to WordUnitActivity without a type check, so this fragment must be hosted by
     * one. btn_bushuxi passes 1 to movePage and btn_shuxi passes 2.
     */
    @OnClick({R.id.btn_bushuxi, R.id.btn_shuxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bushuxi:
                ((WordUnitActivity) Objects.requireNonNull(mActivity)).movePage(1);
                break;
            // Last case, so no break is needed to stop fall-through.
            case R.id.btn_shuxi:
                ((WordUnitActivity) Objects.requireNonNull(mActivity)).movePage(2);
        }
    }


}
