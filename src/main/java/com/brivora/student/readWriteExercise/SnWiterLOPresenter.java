/*
 * Loads basic exercises for a type and unit through the API and runs the call through the
 * scheduler helper. handleResult unwraps the response, and a non-empty list is handed to the view.
 */
package com.brivora.student.readWriteExercise;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.circle.common.response.BaseResponse;
import com.brivora.student.api.Api;
import com.brivora.student.listenReadExercises.bean.BasicExerciseBean;

import java.util.List;

public class SnWiterLOPresenter extends RxPresenter<SnWiterLOConteract.View> implements SnWiterLOConteract.Presenter {
    @Override
    public void acceptBasicData(String authorization, String type, String unitId) {
        addSubscribe(
                Api.createApiService().getStuHearsyn(authorization, type, unitId)
                        .compose(RxUtil.<BaseResponse<List<BasicExerciseBean>>>rxSchedulerHelper())
                        .compose(RxUtil.<List<BasicExerciseBean>>handleResult())
                        .subscribeWith(new CommonSubscriber<List<BasicExerciseBean>>(mContext, true) {
                            @Override
                            protected void _onNext(List<BasicExerciseBean> list) {
                                // An empty list is dropped without calling the view.
                                if (list.size() > 0) {
                                    mView.getBasicData(list);
                                }
                            }

                            @Override
                            protected void _onError(String message) {
                                // The incoming message is ignored; the view always gets code -1
                                // and a fixed failure text.
                                mView.showError(-1, "请求失败");
                            }
                        })
        );
    }
}
