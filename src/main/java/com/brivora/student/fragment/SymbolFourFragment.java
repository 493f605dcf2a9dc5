/*
 * Lists a symbol's groups in a RecyclerView and plays an item's audio when the item is tapped.
 * initEventAndDataNoLazy fills the heading from the SYMBOL_STUDY_NAME argument. The host then
 * hands the group list to setData, which needs the bound views to exist already. Playback goes
 * through the hosting SymbolActivity, so this fragment has to sit inside that activity.
 */
package com.brivora.student.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseFragment;
import com.circle.common.util.ToastUtil;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.SymbolActivity;
import com.brivora.student.adapter.SymbolFourAdapter;
import com.brivora.student.model.SymbolStudyBean;
import com.brivora.student.util.AnimationUtil;

import java.util.ArrayList;
import java.util.List;

public class SymbolFourFragment extends BaseFragment {
    @BindView(R.id.re_item_four)
    RecyclerView reItemFour;
    @BindView(R.id.symbol_array_title)
    TextView symbolArrayTitle;

    private String symbolName;
    private MediaPlayer mediaPlayer;
    private SymbolFourAdapter symbolFourAdapter;
    private List<SymbolStudyBean.GroupMapBean> symbolGroupBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.symbol_fragment_four;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            symbolName = bundle.getString("SYMBOL_STUDY_NAME");
        }
        // symbolName stays null when no arguments were supplied.
        symbolArrayTitle.setText(String.format(getString(R.string.symbol_array_title), symbolName));
    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    /**
     * Each call creates a new layout manager and a new adapter, so calling it again replaces the
     * list. The adapter is built on the current field and then switched to mapBeanList through
     * setDataList before the refresh.
     */
    public void setData(List<SymbolStudyBean.GroupMapBean> mapBeanList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        reItemFour.setLayoutManager(layoutManager);
        symbolFourAdapter = new SymbolFourAdapter(mContext, symbolGroupBeanList);
        reItemFour.setAdapter(symbolFourAdapter);
        symbolGroupBeanList = mapBeanList;
        symbolFourAdapter.setDataList(symbolGroupBeanList);
        symbolFourAdapter.notifyDataSetChanged();
        symbolFourAdapter.setOnItemClick(new SymbolFourAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, String audioUrl, ImageView ivAnim) {
                AnimationUtil.animation(view);
                // A null or empty URL shows a toast instead of playing; otherwise the activity
                // plays the URL and animates the item's icon. The tap animation runs in both
                // cases.
                if (TextUtils.isEmpty(audioUrl)) {
                    ToastUtil.show("当前项目没有音频");
                } else {
                    ((SymbolActivity) getActivity()).startMediaPlay(audioUrl, ivAnim);
                }
            }
        });
    }
}
