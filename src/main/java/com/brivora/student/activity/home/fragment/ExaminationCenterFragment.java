/*
 * A fragment that shows three exam entry rows and opens ExaminationCenterActivity for whichever
 * row is tapped. The listening row (llKaoshiTingli) is shown only when TestSplit.isGaozhong() is
 * true. That check runs on lazy init, on non-lazy init, and again whenever a matching refresh
 * event arrives. The fragment registers with EventBus while the layout is requested and
 * unregisters in onDestroyView.
 */
package com.brivora.student.activity.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.circle.common.base.BaseFragment;
import com.circle.common.util.ToastUtil;
import com.brivora.student.R;
import com.brivora.student.gaozhong.ExaminationCenterActivity;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.util.TestSplit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExaminationCenterFragment extends BaseFragment {
    @BindView(R.id.ll_kaoshi_tingshuo)
    LinearLayout llKaoshiTingshuo;
    @BindView(R.id.ll_kaoshi_duxie)
    LinearLayout llKaoshiDuxie;
    @BindView(R.id.ll_kaoshi_tingli)
    LinearLayout llKaoshiTingli;

    @Override
    public int getLayoutId() {
        // Registration rides on the base class asking for the layout; onDestroyView is the
        // matching unregister, so keep the two paired or the bus keeps referencing a destroyed
        // fragment.
        EventBus.getDefault().register(this);
        return R.layout.activity_exam_fragment;
    }

    @Override
    public void initEventAndData() {
        // The tingli row exists only for the gaozhong split; the same toggle is repeated in
        // initEventAndDataNoLazy and getRefresh so visibility follows the current setting
        // whichever path runs.
        if (TestSplit.isGaozhong()) {
            llKaoshiTingli.setVisibility(View.VISIBLE);
        } else {
            llKaoshiTingli.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        if (TestSplit.isGaozhong()) {
            llKaoshiTingli.setVisibility(View.VISIBLE);
        } else {
            llKaoshiTingli.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread because it changes view visibility; only events whose boolean
     * is true and whose flag is "mySelf" re-run the toggle, others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefresh(RefreshEventBean eventBean) {
        if (eventBean.isaBoolean()) {
            if (eventBean.getFlag().equals("mySelf")) {
                if (TestSplit.isGaozhong()) {
                    llKaoshiTingli.setVisibility(View.VISIBLE);
                } else {
                    llKaoshiTingli.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showError(int errorCode, String msg) {
        // Null or empty messages are skipped so no blank toast appears.
        if (msg != null && !msg.equals("")) {
            ToastUtil.show(msg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_kaoshi_tingshuo, R.id.ll_kaoshi_duxie, R.id.ll_kaoshi_tingli})
    public void onViewClicked(View view) {
        // All three rows launch the same activity and differ only in the "type" string extra:
        // tingshuo sends "0", duxie "1", tingli "2"; an unmatched id starts it with no extra.
        Intent tingshuo = new Intent(mContext, ExaminationCenterActivity.class);
        switch (view.getId()) {
            case R.id.ll_kaoshi_tingshuo:
                tingshuo.putExtra("type", "0");
                break;
            case R.id.ll_kaoshi_duxie:
                tingshuo.putExtra("type", "1");
                break;
            case R.id.ll_kaoshi_tingli:
                tingshuo.putExtra("type", "2");
                break;
            default:
                break;
        }
        startActivity(tingshuo);
    }
}
