package com.brivora.student.activity.myactivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.ToastUtil;
import com.brivora.student.R;
import com.brivora.student.model.CardBean;
import com.brivora.student.model.StuPressModel;
import com.brivora.student.presenter.MyCardsPresenter;
import com.brivora.student.presenter.contract.MyCardsContact;
import com.brivora.student.util.SPUtil;
import com.brivora.student.view.newSpinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a cloud card (started for a result by MyCardsActivity). The first tap looks the card up by
 * its number; once found, the student picks the textbook press of the card's section (and, for a
 * primary card, the starting grade) and the second tap adds it. Success sets RESULT_OK and
 * finishes.
 */
public class AddCardActivity extends BaseActivity<MyCardsPresenter> implements MyCardsContact.View {

    EditText cardCodeEdit;
    MaterialSpinner qiDianSpinner;
    MaterialSpinner pressSpinner;
    Button positiveButton;

    /** The card found for {@link #foundCode}; null until a lookup succeeds. */
    private CardBean foundCard;
    private String foundCode;
    private String lookupCode;
    /** True while a card lookup is waiting for its response. */
    private boolean lookupPending;
    private final List<String> pressValues = new ArrayList<>();
    private String pressValue;
    /** "1" 一年级起点, "2" 三年级起点, as in registration. */
    private String originType = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_card;
    }

    @Override
    public void initEventAndData() {
        List<String> qiDian = new ArrayList<>();
        qiDian.add("一年级起点");
        qiDian.add("三年级起点");
        qiDianSpinner.setItems(qiDian);
        qiDianSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                originType = position == 0 ? "1" : "2";
            }
        });
        pressSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                pressValue = pressValues.get(position);
            }
        });
        showCardOptions(false);
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.my_cards_tool_bar_back:
                onBackPressed();
                break;
            case R.id.commit_btn:
                String code = cardCodeEdit.getText().toString().trim();
                if (code.isEmpty()) {
                    ToastUtil.show("请输入云卡卡号");
                } else if (foundCard == null || !code.equals(foundCode)) {
                    // A new number: look it up first, one lookup at a time.
                    if (lookupPending) {
                        break;
                    }
                    foundCard = null;
                    showCardOptions(false);
                    lookupCode = code;
                    lookupPending = true;
                    mPresenter.getCardListNew("Bearer " + SPUtil.getAccessToken(this), code);
                } else if (pressValue == null) {
                    ToastUtil.show("请选择教材版本");
                } else {
                    foundCard.press = pressValue;
                    if ("1".equals(foundCard.cardSection)) {
                        foundCard.originType = originType;
                    }
                    mPresenter.putCardBean("Bearer " + SPUtil.getAccessToken(this), foundCard);
                }
                break;
        }
    }

    /** Shows the press (and for primary cards the start-grade) choice once a card is found. */
    private void showCardOptions(boolean show) {
        pressSpinner.setVisibility(show ? View.VISIBLE : View.GONE);
        qiDianSpinner.setVisibility(show && "1".equals(foundCard.cardSection) ? View.VISIBLE : View.GONE);
        positiveButton.setText(show ? "添加" : "查询");
    }

    @Override
    public void getNewCardSuccess(CardBean cardBean) {
        lookupPending = false;
        foundCard = cardBean;
        foundCode = lookupCode;
        pressValue = null;
        pressValues.clear();
        pressSpinner.setItems(new ArrayList<String>());
        showCardOptions(true);
        // The press list of the card's section ("1" primary, "2" junior, "3" senior).
        mPresenter.getPressList(cardBean.cardSection);
    }

    @Override
    public void getPressSuccess(List<StuPressModel> presses) {
        if (presses == null || presses.isEmpty()) {
            return;
        }
        List<String> names = new ArrayList<>();
        pressValues.clear();
        for (StuPressModel press : presses) {
            names.add(String.format("%s（%s）", press.label, press.description));
            pressValues.add(press.value);
        }
        pressSpinner.setItems(names);
        pressValue = pressValues.get(0);
    }

    @Override
    public void addCardSuccess(boolean add) {
        if (add) {
            ToastUtil.show("添加成功");
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtil.show("云卡激活失败");
        }
    }

    @Override
    public void getCardListSuccess(List<CardBean> cardBeans) {
    }

    @Override
    public void changeCardSuccess(boolean change) {
    }

    @Override
    public void showError(int code, String msg) {
        lookupPending = false;
        if (msg != null && !msg.equals("")) {
            ToastUtil.show(msg);
        }
    }
}
