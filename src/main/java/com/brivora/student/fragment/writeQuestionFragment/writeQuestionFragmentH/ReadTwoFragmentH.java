/*
 * Shows one reading question answered by choosing options. It parses the JSON in "typeId" into a
 * ReadTwoModel, renders the passage title and the "fifthName" heading as rich text, and gives the
 * choice list and ids to ReadTwoAdapterH inside a RecyclerView that never scrolls by itself.
 * ButterKnife binds the views in onCreateView and releases them in onDestroyView, and
 * initEventAndDataNoLazy requires them bound when BaseFragment calls it.
 */
package com.brivora.student.fragment.writeQuestionFragment.writeQuestionFragmentH;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.brivora.student.adapter.questionAdapter.questionAdapterH.ReadTwoAdapterH;
import com.brivora.student.model.writeQuestionmodel.ReadTwoModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class ReadTwoFragmentH extends BaseFragment {


    @BindView(R.id.tv_xuedutwo)
    TextView tvXuedutwo;
    @BindView(R.id.re_xuedu_two)
    RecyclerView reXueduTwo;
    @BindView(R.id.tv_timubiaoti)
    TextView tvTimubiaoti;


    Unbinder unbinder;
    private String context;
    private ReadTwoModel readTwoModel;
    private String recordId;
    private String questionId;

    /**
     * The bundle must carry "typeId", "recordId", "id" and "fifthName", which
     * initEventAndDataNoLazy reads back from the arguments.
     */
    public static ReadTwoFragmentH newInstance( Bundle bundle){
        ReadTwoFragmentH readTwoFragment = new ReadTwoFragmentH();
        readTwoFragment.setArguments(bundle);
        return readTwoFragment;
    }
    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        context = getArguments().getString("typeId");
        recordId = getArguments().getString("recordId");
        questionId = getArguments().getString("id");
        String fifthName = getArguments().getString("fifthName");
        Log.d("nikan", "initEventAndDataNoLazy: "+context);
        // The result is dereferenced right away for the title and the choices, so the JSON must
        // decode to a non-null model.
        readTwoModel = TestSplit.JSONToObject(context, ReadTwoModel.class);
        // Here the passage is rendered before the heading; the two targets are separate TextViews,
        // so the order does not affect either result. A null title becomes an empty string.
        RichText.from(readTwoModel.getTitle()==null?"":readTwoModel.getTitle()).fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mContext)).into(tvXuedutwo);
        // A missing "fifthName" is shown as empty text. MyImageFix processes embedded images, and
        // taps on them go to OnRichTextClickListener.
        RichText.from(fifthName==null?"":fifthName).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mContext)).into(tvTimubiaoti);
        tvTimubiaoti.setFocusable(true);
        tvTimubiaoti.setFocusableInTouchMode(true);
        // ScrollingMovementMethod lets a long passage scroll inside tvXuedutwo without moving the
        // option list.
        tvXuedutwo.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Vertical scrolling is off in the layout manager and nested scrolling is disabled below.
        // The options therefore never capture vertical drags and move only with their container.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        reXueduTwo.setLayoutManager(linearLayoutManager);
        reXueduTwo.setHasFixedSize(true);
        reXueduTwo.setNestedScrollingEnabled(false);
        // The adapter holds the whole model from construction. It receives the choices and both
        // ids through setChoiceListBeans before it is set on the RecyclerView.
        ReadTwoAdapterH readTwoAdapter = new ReadTwoAdapterH(mActivity,readTwoModel);
        readTwoAdapter.setChoiceListBeans(readTwoModel.getChoiceList(),recordId,questionId);
        reXueduTwo.setAdapter(readTwoAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_xuedutwo_fragmnet_activity;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void showError(int code, String msg) {

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binding has to come after super.onCreateView creates the view. The Unbinder
        // is stored for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views by nulling their fields. A repeated unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
