package com.brivora.student.activity.home.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brivora.student.R;
import com.brivora.student.activity.MainActivity;
import com.brivora.student.activity.home.adapter.LearnAdapter;
import com.brivora.student.activity.myactivity.MyInfoChangeActivity;
import com.brivora.student.model.ClassDynamicListBean;
import com.brivora.student.model.MyFragmentModel;
import com.brivora.student.model.RecommendClassBean;
import com.brivora.student.model.SysBannerModel;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.presenter.LearnPresenter;
import com.brivora.student.presenter.contract.LearnConract;
import com.brivora.student.util.SPUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LearningCenterFragment extends BaseFragment<LearnPresenter> implements LearnConract.View {

    Unbinder unbinder;

    LearnAdapter adapter;

    @BindView(R.id.learn_shouye_fragment)
    XRecyclerView learnShouyeFragment;

    private AlertDialog alertDialog = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_fragment;
    }

    @Override
    public void initEventAndData() {
    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        // Registered here and unregistered in onDestroy, so events arrive until the fragment
        // itself is destroyed, not just its view.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        learnShouyeFragment.setLayoutManager(layoutManager);
        adapter = new LearnAdapter(mContext, new LearnAdapter.OnClickLearn() {
            @Override
            public void OnItemClidk(int position) {

            }
        });
        learnShouyeFragment.setAdapter(adapter);
        // Only pull-to-refresh is used; load-more is off, so onLoadMore stays empty.
        learnShouyeFragment.setLoadingMoreEnabled(false);
        learnShouyeFragment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.getDisplayInfo("Bearer " + SPUtil.getAccessToken(mContext));
                // getMessage here also receives this event and then requests recommended classes;
                // ExaminationCenterFragment rechecks its listening entry on it.
                EventBus.getDefault().post(new RefreshEventBean("mySelf", true));
            }

            @Override
            public void onLoadMore() {

            }
        });
        // refresh() fires onRefresh, so the first load starts as soon as setup ends.
        learnShouyeFragment.refresh();
        //增加完善信息的弹出框
        if (SPUtil.getUserInfo() != null && SPUtil.getUserInfo().id != null) {
            getDialog(SPUtil.getUserInfo());
        }
    }

    /**
     * mActivity must be a MainActivity, or this cast throws.
     */
    @Override
    public void showError(int errorCode, String msg) {
        ((MainActivity) mActivity).dismissLoadingDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(RefreshEventBean eventBean) {
        // The flag must be non-null. A true "message" reloads the unread count, a true "mySelf"
        // reloads recommended classes, and other flags are ignored.
        if (eventBean.isaBoolean()) {
            if (eventBean.getFlag().equals("message")) {
                mPresenter.unReadMessage("Bearer " + SPUtil.getAccessToken(mContext));
            }
        }
        if (eventBean.getFlag().equals("mySelf")) {
            if (eventBean.isaBoolean()) {
                mPresenter.getIncreasePro("Bearer " + SPUtil.getAccessToken(mContext));
            }
        }
    }

    @Override
    public void sysBSuccess(List<SysBannerModel> sysBSuccess) {
        // Ends the pull-to-refresh spinner before the data is replaced.
        learnShouyeFragment.refreshComplete();
        adapter.setData(sysBSuccess);
        // This fragment's own handler ignores the "learning" flag.
        EventBus.getDefault().post(new RefreshEventBean("learning", true));
    }

    @Override
    public void unReadCount(int count) {
        ((MainActivity) mActivity).dismissLoadingDialog();
        // Any count, zero included, reaches the adapter unchanged.
        if (count == 0) {
            adapter.setCountNumber(0);
        } else {
            adapter.setCountNumber(count);
        }
    }

    @Override
    public void getClassNewsSuccess(ClassDynamicListBean data) {
        adapter.setDynamicData(data);
    }

    @Override
    public void getIncreaseProSuccess(List<RecommendClassBean> data) {
        adapter.setMiddleData(data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void getDialog(MyFragmentModel model) {
        // A null or empty name triggers the prompt; calling equals on "" keeps the check
        // null-safe.
        if ("".equals(model.stuName) || model.stuName == null) {
            // alertDialog is never reset, so the prompt appears at most once per fragment
            // instance.
            if (alertDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                // The dialog can't be cancelled: the user must choose later or go to
                // MyInfoChangeActivity.
                builder.setTitle("提示")
                        .setMessage("请去完善个人信息!")
                        .setNegativeButton("稍后去完善", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(mActivity, MyInfoChangeActivity.class));
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false);
                alertDialog = builder.create();
                alertDialog.show();
            }
        }
    }
}
