/*
 * Shows one reading question of the second kind. The question JSON in the arguments is parsed into
 * a ReadTwoModel, its title and a heading string are rendered as rich text, and its choices are
 * listed through a ReadTwoAdapter. ButterKnife binds the views in onCreateView and releases them
 * in onDestroyView, so initEventAndDataNoLazy can only use the views while that binding is in
 * place. All shown data comes from the arguments Bundle set by newInstance.
 */
package com.brivora.student.fragment.writeQuestionFragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.adapter.questionAdapter.ReadTwoAdapter;
import com.brivora.student.model.writeQuestionmodel.ReadTwoModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class ReadTwoFragment extends BaseFragment {
    @BindView(R.id.tv_xuedutwo)
    TextView tvXuedutwo;
    @BindView(R.id.re_xuedu_two)
    RecyclerView reXueduTwo;
    Unbinder unbinder;
    @BindView(R.id.tv_timubiaoti)
    TextView tvTimubiaoti;
    /**
     * Raw question JSON read from the "typeId" argument.
     */
    private String context;
    private int qPostion;
    private String recordId;
    private String questionId;
    private ReadTwoModel readTwoModel;

    public ReadTwoFragment() {

    }

    public static ReadTwoFragment newInstance(Bundle bundle) {
        ReadTwoFragment readTwoFragment = new ReadTwoFragment();
        readTwoFragment.setArguments(bundle);
        return readTwoFragment;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();

        // getArguments must be non-null here, so the fragment needs to be built through
        // newInstance with a Bundle, or this first read fails.
        context = getArguments().getString("typeId");
        recordId = getArguments().getString("recordId");
        questionId = getArguments().getString("id");
        String fName = getArguments().getString("fifthName");
        Log.d("readtwo", "initEventAndDataNoLazy: "+context);
        readTwoModel = TestSplit.JSONToObject(context, ReadTwoModel.class);
        // A missing title is rendered as empty text. Images in it pass through MyImageFix, and
        // taps on them go to OnRichTextClickListener.
        RichText.from(readTwoModel.getTitle() == null ? "" : readTwoModel.getTitle())
                .imageClick(new OnRichTextClickListener(mActivity))
                .fix(new MyImageFix())
                .into(tvXuedutwo);
        RichText.from(fName == null ? "" : fName)
                .fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mActivity))
                .into(tvTimubiaoti);
        tvTimubiaoti.setFocusable(true);
        tvTimubiaoti.setFocusableInTouchMode(true);
        // Lets the passage scroll inside the bounds of its own TextView.
        tvXuedutwo.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The choice list does not scroll on its own
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        reXueduTwo.setLayoutManager(layoutManager);
        // The adapter receives the whole model. It separately gets the choice list, along with the
        // record and question ids taken from the arguments.
        ReadTwoAdapter adapter = new ReadTwoAdapter(mActivity,readTwoModel);
        adapter.setChoiceListBeans(readTwoModel.getChoiceList(),recordId,questionId);
        reXueduTwo.setAdapter(adapter);
    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView; a second call on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_xuedutwo_fragmnet_activity;
    }
}
