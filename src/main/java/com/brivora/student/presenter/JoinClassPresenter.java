/*
 * Looks up a class by its join code and, if the class allows joining, submits a join request for
 * the current student. joinClass runs first, and its success callback builds an UpdataInfoBody
 * from the returned class info and then calls applyJoinClass. The second request therefore never
 * starts unless the first has delivered a permitting result. Every outcome ends in either
 * joinClassSuccess or showError with code -1 on the view.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.ClassCodeInfoBean;
import com.brivora.student.model.body.UpdataInfoBody;
import com.brivora.student.presenter.contract.JoinClassContact;

public class JoinClassPresenter extends RxPresenter<JoinClassContact.View> implements JoinClassContact.Presenter {
    @Override
    public void applyJoinClass(String authorization, UpdataInfoBody body) {
        addSubscribe(Api.createApiService()
                .upDataInfomention(authorization, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext, false) {
                    @Override
                    protected void _onNext(Boolean aBoolean) {
                        if (aBoolean)
                            mView.joinClassSuccess();
                        else
                            mView.showError(-1, "申请加入班级失败");
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "申请加入班级失败");
                    }
                }));
    }

    @Override
    public void joinClass(final String authorization, String classCode) {
        addSubscribe(Api.createApiService()
                .joinClass(authorization, classCode)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<ClassCodeInfoBean>(mContext, true) {
                    @Override
                    protected void _onNext(ClassCodeInfoBean classCodeInfoBean) {
                        if (classCodeInfoBean != null) {
                            // Only the exact string "1" permits joining. Putting the literal first
                            // sends a null flag to the refusal branch instead of throwing.
                            if ("1".equals(classCodeInfoBean.getPermitsFlag())) {
                                UpdataInfoBody body = new UpdataInfoBody();
                                // The returned gradeId goes into classYear and the class id goes
                                // into stuTeam, so the update names the school, grade and class
                                // together.
                                body.setSchoolId(classCodeInfoBean.getSchoolId());
                                body.setClassYear(classCodeInfoBean.getGradeId());
                                body.setStuTeam(classCodeInfoBean.getId());
                                body.setClassFlag("0");
                                applyJoinClass(authorization, body);
                            } else
                                mView.showError(-1, "该班级不允许加入");
                        } else {
                            mView.showError(-1, "不存在该班级，请确认班级码是否有误！");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Any failure of the lookup, including a network error, is shown to the
                        // user as "class does not exist, check the class code".
                        mView.showError(-1, "不存在该班级，请确认班级码是否有误！");
                    }
                }));
    }
}
