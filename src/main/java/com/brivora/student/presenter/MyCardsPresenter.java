/*
 * Manages the student's cloud cards. It lists publishers for a study period, lists normal or VIP
 * cards, looks up a card by activation code, switches the active card and adds a card. Each method
 * is a single independent request whose result goes to its own view callback or to showError with
 * code -1. changeCard sends the same profile-update request that JoinClassPresenter uses to join a
 * class.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.CardBean;
import com.brivora.student.model.StuPressModel;
import com.brivora.student.model.body.UpdataInfoBody;
import com.brivora.student.presenter.contract.MyCardsContact;

import java.util.List;

public class MyCardsPresenter extends RxPresenter<MyCardsContact.View> implements MyCardsContact.Presenter {

    @Override
    public void getPressList(String period) {
        addSubscribe(Api.createApiService()
                .getPresList(period,"press_type")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<StuPressModel>>(mContext,false) {
                    @Override
                    protected void _onNext(List<StuPressModel> stuPressModelList) {
                        mView.getPressSuccess(stuPressModelList);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"获取出版社信息失败");
                    }
                }));
    }

    @Override
    public void getCardListNormal(String authorization) {
        addSubscribe(Api.createApiService()
                .getCardListNormal(authorization)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<CardBean>>(mContext,true) {
                    @Override
                    protected void _onNext(List<CardBean> cardBeanList) {
                        // Normal and VIP lists both arrive through getCardListSuccess, so the view
                        // cannot tell which request produced a list. Nulls pass through unchecked.
                        mView.getCardListSuccess(cardBeanList);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"云卡列表获取失败");
                    }
                }));
    }

    @Override
    public void getCardListVip(String authorization, String codeState) {
        // codeState is forwarded unchanged to choose which VIP cards are listed.
        addSubscribe(Api.createApiService()
                .getCardListVip(authorization,codeState)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<CardBean>>(mContext,true) {
                    @Override
                    protected void _onNext(List<CardBean> cardBeanList) {
                        mView.getCardListSuccess(cardBeanList);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"云卡列表获取失败");
                    }
                }));
    }

    @Override
    public void getCardListNew(String auth, String activationCode) {
        addSubscribe(Api.createApiService()
                    .getCardListNew(auth,activationCode)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new CommonSubscriber<List<CardBean>>(mContext, true) {
                        @Override
                        protected void _onNext(List<CardBean> cardBeanList) {
                            // An activation code counts as valid only if it matches exactly one
                            // card. An empty list, two or more cards, or null all show "invalid
                            // activation code".
                            if (cardBeanList != null&&cardBeanList.size() == 1) {
                                mView.getNewCardSuccess(cardBeanList.get(0));
                            } else mView.showError(-1, "无效的激活码");
                        }

                        @Override
                        protected void _onError(String message) {
                            mView.showError(-1, "无效的激活码");
                        }
                    }));
    }

    @Override
    public void changeCard(String authorization, UpdataInfoBody updataInfoBody) {
        addSubscribe(Api.createApiService()
                    .upDataInfomention(authorization, updataInfoBody)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new CommonSubscriber<Boolean>(mContext, false) {
                        @Override
                        protected void _onNext(Boolean aBoolean) {
                            // The server's boolean goes straight to the view, so a false result is
                            // not treated as an error. Only a request failure shows "switching
                            // failed".
                            mView.changeCardSuccess(aBoolean);
                        }

                        @Override
                        protected void _onError(String message) {
                            mView.showError(-1, "切换失败");
                        }
                    }));
    }

    @Override
    public void putCardBean(String authorization, CardBean cardBean) {
        addSubscribe(Api.createApiService()
                    .addCardBean(authorization, cardBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new CommonSubscriber<Integer>(mContext, false) {
                        @Override
                        protected void _onNext(Integer integer) {
                            // Only a returned count of exactly 1 counts as success. Any other
                            // number, for example 0 or 2, reports false.
                            if(integer == 1)
                                mView.addCardSuccess(true);
                            else mView.addCardSuccess(false);
                        }

                        @Override
                        protected void _onError(String message) {
                            mView.showError(-1, "云卡激活失败");
                        }
                    }));
    }
}
