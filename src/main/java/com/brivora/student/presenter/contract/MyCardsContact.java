/*
 * Card contract with three card list loaders, a press list, changing a card and adding a card.
 * getCardListVip adds a codeState and getCardListNew adds a cardNum to the token. In the view,
 * getCardListSuccess takes a CardBean list while getNewCardSuccess takes a single CardBean, and
 * changeCardSuccess and addCardSuccess take primitive booleans.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.CardBean;
import com.brivora.student.model.StuPressModel;
import com.brivora.student.model.body.UpdataInfoBody;

import java.util.List;

/**
 * Card contract. Only getPressList takes no token: it takes the card's section (period). The other
 * loaders need one.
 */
public interface MyCardsContact {
    interface Presenter extends BasePresenter<View>{
        void getCardListNormal(String token);
        void getCardListVip(final String token, String codeState);
        void getCardListNew(final String token, String cardNum);
        void getPressList(String period);
        void changeCard(String token, UpdataInfoBody updataInfoBody);
        void putCardBean(String token,CardBean cardBean);
    }

    interface  View extends BaseView{
        void getCardListSuccess(List<CardBean> cardBeans);
        void getNewCardSuccess(CardBean cardBeans);
        void getPressSuccess(List<StuPressModel> presses);
        void changeCardSuccess(boolean change);
        void addCardSuccess(boolean add);

    }
}
