/*
 * Shows the answer sheet handed to newInstance as a five-column grid of DotRvAdapter buttons. The
 * list is kept in a plain field. onCreateView binds rvDot with ButterKnife on the view the base
 * class returns, and initEventAndData then fills the grid. Taps on the buttons are accepted but do
 * nothing here.
 */
package com.brivora.student.readWriteExercise;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.readWriteExercise.bean.AnswerChonsenInfoBean;

import java.util.List;

public class FragmentAnswerResult extends BaseFragment {
    private Unbinder unbinder;
    DotRvAdapter dotRvAdapter;
    @BindView(R.id.rv_dot)
    RecyclerView rvDot;
    List<AnswerChonsenInfoBean> list;


    public static FragmentAnswerResult newInstance(List<AnswerChonsenInfoBean> list) {
        FragmentAnswerResult fragment = new FragmentAnswerResult();
        // Kept in a field, not in the arguments bundle, so an instance created any other way has a
        // null list and initData draws nothing.
        fragment.list=list;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // rvDot is only set after this bind, so initData relies on running after onCreateView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    private void initData() {
        if (list != null) {
            // The span count 5 is repeated in the decoration below; both must change together for
            // the spacing to line up with the columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false);
            rvDot.setLayoutManager(gridLayoutManager);

            rvDot.addItemDecoration(
                    new GridSpacingItemDecoration(5, getResources().getDimensionPixelSize(R.dimen.padding_middle), true));
            rvDot.setHasFixedSize(true);
            dotRvAdapter = new DotRvAdapter(list, new DotRvAdapter.OnClickButton() {
                @Override
                public void onClick(int position) {
                }
            });
            rvDot.setAdapter(dotRvAdapter);


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView; calling it twice throws, per the binding
        // class.
        unbinder.unbind();
    }

    @Override
    public void showError(int errorType, String msg) {


    }

    @Override
    public void initEventAndData() {
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_result_fragment;
    }
}
