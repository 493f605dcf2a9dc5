/*
 * Loads the signed-in student's class dynamics from the server once and shows them in a vertical
 * list with fixed spacing between items. initEventAndData sets the toolbar title and back action,
 * starts the request, and then configures the XRecyclerView with the adapter that the response
 * later fills. Pull-to-refresh and load-more are both turned off, so the list only changes when
 * this screen is opened again.
 */
package com.brivora.student.activity.learnactivity;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.circle.common.base.BaseActivity;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.response.BaseResponse;
import com.circle.common.view.MyToolBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brivora.student.R;
import com.brivora.student.activity.home.adapter.DynamicAdapter;
import com.brivora.student.api.Api;
import com.brivora.student.model.ClassDynamicListBean;
import com.brivora.student.util.SPUtil;
import com.brivora.student.util.SpacesItemDecorationUD;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ClassDynamicActivity extends BaseActivity {
    @BindView(R.id.xr_dynamic_message)
    XRecyclerView xrDynamicMessage;
    @BindView(R.id.mtb_more)
    MyToolBar mtbMore;
    private DynamicAdapter dynamicAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_more;
    }

    @Override
    public void initEventAndData() {
        mtbMore.setTitleText("班级动态").setBackFinish();
        // The request starts before the adapter exists, and this still works. observeOn posts
        // _onNext to the main thread, which runs it only after initEventAndData has returned and
        // dynamicAdapter has been assigned.
        initData();
        //RecyclerView处理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xrDynamicMessage.setLayoutManager(linearLayoutManager);
        dynamicAdapter = new DynamicAdapter(this);
        xrDynamicMessage.addItemDecoration(new SpacesItemDecorationUD(15));
        xrDynamicMessage.setAdapter(dynamicAdapter);
        xrDynamicMessage.setLoadingMoreEnabled(false);
        xrDynamicMessage.setPullRefreshEnabled(false);
    }

    @SuppressLint("CheckResult")
    private void initData() {
        // The token stored by SPUtil is sent as a Bearer authorization value. A response whose
        // result is null leaves the list empty, and errors are ignored here and in showError.
        Api.createApiService().getClassDynamic("Bearer " + SPUtil.getAccessToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubscriber<BaseResponse<List<ClassDynamicListBean>>>(mContext,false) {
                    @Override
                    protected void _onNext(BaseResponse<List<ClassDynamicListBean>> bean) {
                        // Only a non-null result replaces the adapter's data, so an empty body
                        // keeps whatever the list already shows.
                        if (bean.result != null){
                            dynamicAdapter.setData(bean.result);
                        }

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void showError(int errorCode, String msg) {

    }
}
