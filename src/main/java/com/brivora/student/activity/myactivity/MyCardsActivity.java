/*
 * Shows the signed-in student's cloud cards as a list and lets the student switch their textbook
 * and grade to one a card covers. On start, and after adding or switching a card, it asks the
 * presenter for cards, choosing the VIP or normal request from the cached user info. The presenter
 * answers through getCardListSuccess, changeCardSuccess or showError. CardAdapter draws one row
 * per card and gives each row its own CardClassAdapter of grade chips; confirming a tap on an
 * unselected chip sends a change request, and its success reloads the list. The outer cardBeans
 * field is the state both adapters read.
 */
package com.brivora.student.activity.myactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.ToastUtil;
import com.brivora.student.R;
import com.brivora.student.model.CardBean;
import com.brivora.student.model.StuPressModel;
import com.brivora.student.model.body.UpdataInfoBody;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.presenter.MyCardsPresenter;
import com.brivora.student.presenter.contract.MyCardsContact;
import com.brivora.student.util.ClickUtil;
import com.brivora.student.util.ConstUtil;
import com.brivora.student.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCardsActivity extends BaseActivity<MyCardsPresenter> implements MyCardsContact.View {
    @BindView(R.id.card_list)
    RecyclerView cardList;
    @BindView(R.id.add_card_btn)
    TextView addCardBtn;
    @BindView(R.id.no_data)
    RelativeLayout noDataLayout;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    /**
     * CardAdapter reads this on every bind and count, so replacing this reference and notifying
     * the adapter is enough to redraw the list.
     */
    private List<CardBean> cardBeans = new ArrayList<>(); // 接收的云卡
    /**
     * Matched in onActivityResult to recognise the return from AddCardActivity.
     */
    private final int REQUEST_CODE = 1000; // 添加云卡结果
    private CardAdapter cardAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_cards;
    }

    @Override
    public void initEventAndData() {
        // The empty-state text is set once here; getCardListSuccess only toggles the visibility of
        // this layout.
        noDataContent.setText("没有云卡信息");
        // vipType "1" selects the VIP request with "0" as its second argument; any other value,
        // null included, uses the normal request. Both send the stored access token as a Bearer
        // header, and the same branch is repeated after adding and after switching a card.
        if ("1".equals(SPUtil.getUserInfo().vipType)) {
            mPresenter.getCardListVip("Bearer " + SPUtil.getAccessToken(this), "0");
        } else {
            mPresenter.getCardListNormal("Bearer " + SPUtil.getAccessToken(this));
        }
        initList();
    }
    private void initList(){
        // A vertical list whose adapter reads cardBeans, which starts empty, so nothing is drawn
        // until a result replaces it.
        cardList.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new CardAdapter();
        cardList.setAdapter(cardAdapter);
    }

    @OnClick({R.id.my_cards_tool_bar_back, R.id.add_card_btn})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.my_cards_tool_bar_back:
                onBackPressed();
                break;
            // Opens AddCardActivity for a result; only a RESULT_OK return with REQUEST_CODE
            // triggers a reload.
            case R.id.add_card_btn:
                // 添加云卡
                startActivityForResult(AddCardActivity.class, REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored. On success, the same RefreshEventBean that
        // follows every load is posted and the card list is fetched again.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    EventBus.getDefault().post(new RefreshEventBean("mySelf", true));
                    if ("1".equals(SPUtil.getUserInfo().vipType)) {
                        mPresenter.getCardListVip("Bearer " + SPUtil.getAccessToken(this), "0");
                    } else {
                        mPresenter.getCardListNormal("Bearer " + SPUtil.getAccessToken(this));
                    }
                    break;
            }
        }
    }

    @Override
    public void showError(int code, String msg) {
        // Only code -1 shows its message; errors with any other code leave the screen unchanged,
        // without a toast.
        if (code == -1) {
            ToastUtil.show(msg);
        }
    }

    @Override
    public void getCardListSuccess(List<CardBean> beanList) {
        // Posts the refresh event after every successful load, even an empty one.
        EventBus.getDefault().post(new RefreshEventBean("mySelf", true));
        // An empty result keeps the previous cardBeans and only swaps the list for the no-data
        // layout.
        if (beanList.size() > 0) {
            this.cardBeans = beanList;
            cardAdapter.notifyDataSetChanged();
            cardList.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            cardList.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addCardSuccess(boolean status) {

    }

    @Override
    public void getNewCardSuccess(CardBean cardBean) {

    }

    @Override
    public void changeCardSuccess(boolean status) {
        // On success the list is fetched again, and during the rebind each chip's selection is
        // recomputed from SPUtil.getUserInfo().
        if (status) {
            EventBus.getDefault().post(new RefreshEventBean("mySelf", true));
            ToastUtil.show("切换成功");
            if ("1".equals(SPUtil.getUserInfo().vipType)) {
                mPresenter.getCardListVip("Bearer " + SPUtil.getAccessToken(this), "0");
            } else {
                mPresenter.getCardListNormal("Bearer " + SPUtil.getAccessToken(this));
            }
        } else {
            ToastUtil.show("切换失败");
        }
    }

    @Override
    public void getPressSuccess(List<StuPressModel> stuPressModels) {

    }

    /**
     * Binds one row per CardBean, deriving the grade chips, background and texts from the card's
     * section, origin type and card type.
     */
    class CardAdapter extends RecyclerView.Adapter<CardViewHolder> {

        @NonNull
        @Override
        public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CardViewHolder(getLayoutInflater().inflate(R.layout.item_my_cards, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
            CardBean cardBean = cardBeans.get(position);
            // Built fresh on every bind and handed to a new CardClassAdapter, so each row's chips
            // come only from its current card.
            List<String> classList = new ArrayList<>();
            // 设置对应的背景
            if ("1".equals(cardBean.cardSection)) {
                // 小学
                holder.cardLayout.setBackground(getDrawable(R.drawable.yun_card_s));
                // Example: cardSection "1" with originType "1" gives six chips, 一年级 to 六年级, and
                // content ending in /一起点; any other originType gives four chips starting at 三年级
                // and /三起点.
                if ("1".equals(cardBean.originType)) {
                    // 一起点
                    classList.add("一年级");
                    classList.add("二年级");
                    holder.cardContent.setText(String.format(getString(R.string.card_content), cardBean.pressName + "/一起点"));
                } else {
                    holder.cardContent.setText(String.format(getString(R.string.card_content), cardBean.pressName + "/三起点"));
                }
                classList.add("三年级");
                classList.add("四年级");
                classList.add("五年级");
                classList.add("六年级");
            } else if ("2".equals(cardBean.cardSection)) {
                // 初中
                holder.cardLayout.setBackground(getDrawable(R.drawable.yun_card_m));
                // Section "2" yields three chips, 七年级 to 九年级. Any other cardSection value, null
                // included, falls to the last branch with 高一 to 高三; in both branches the content
                // is pressName alone.
                holder.cardContent.setText(String.format(getString(R.string.card_content), cardBean.pressName));
                classList.add("七年级");
                classList.add("八年级");
                classList.add("九年级");
            } else {
                // 高中
                holder.cardLayout.setBackground(getDrawable(R.drawable.yun_card_h));
                holder.cardContent.setText(String.format(getString(R.string.card_content), cardBean.pressName));
                classList.add("高一");
                classList.add("高二");
                classList.add("高三");
            }
            holder.cardList.setLayoutManager(new LinearLayoutManager(MyCardsActivity.this));
            // 设置时效
            if (!TextUtils.isEmpty(cardBean.cardType) && "1".equals(cardBean.cardType)) {
                // cardType "1" shows overDate; every other card type, empty or null included,
                // shows overTime, both through the card_end_date format.
                holder.endDate.setText(String.format(getString(R.string.card_end_date), cardBean.overDate));
            } else {
                holder.endDate.setText(String.format(getString(R.string.card_end_date), cardBean.overTime));
            }
            // 设置卡的标签
            holder.cardLayout.setAlpha(1f);
            // Rows are recycled, so both alphas are reset to fully opaque before the dimming below
            // may lower them again; without this reset, a dimmed row would stay faded when reused
            // for an active card.
            holder.cardList.setAlpha(1f);
            // cardType "0" always gets chips. cardType "1" gets them when codeState is "1" at full
            // opacity, or when codeState is "0" or delFlag is "1", dimmed to 0.6 on the frame and
            // 0.7 on the list.
            if ("0".equals(cardBean.cardType)) {
                holder.cardType.setText(getString(R.string.card_type_0));
                holder.cardList.setAdapter(new CardClassAdapter(classList, cardBean));
            } else if ("1".equals(cardBean.cardType)) {
                holder.cardType.setText(getString(R.string.card_type_1));
                if ("1".equals(cardBean.codeState)) {
                    // 激活状态
                    holder.cardList.setAdapter(new CardClassAdapter(classList, cardBean));
                } else if ("0".equals(cardBean.codeState) || "1".equals(cardBean.delFlag)) {
                    //未激活和被删除状态
                    holder.cardLayout.setAlpha(0.6f);
                    holder.cardList.setAlpha(0.7f);
                    holder.cardList.setAdapter(new CardClassAdapter(classList, cardBean));
                }
            }
        }

        @Override
        public int getItemCount() {
            // Counts the shared cardBeans, so the count changes only when getCardListSuccess
            // replaces that list.
            return cardBeans.size();
        }
    }

    /**
     * Holder for one card row; ButterKnife.bind fills its fields through
     * MyCardsActivity$CardViewHolder_ViewBinding.
     */
    class CardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_type)
        TextView cardType;
        @BindView(R.id.card_layout)
        FrameLayout cardLayout;
        @BindView(R.id.end_date)
        TextView endDate;
        @BindView(R.id.card_content)
        TextView cardContent;
        @BindView(R.id.class_list)
        RecyclerView cardList;

        CardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Grade chips for a single card. The card is kept so each chip can decide whether it is
     * enabled, selected and clickable, and so a switch request can be built from it.
     */
    class CardClassAdapter extends RecyclerView.Adapter<CardClassViewHolder> {

        List<String> classList = new ArrayList<>();
        CardBean cardBean;

        private CardClassAdapter(List<String> classList, CardBean cardBean) {
            this.classList = classList;
            this.cardBean = cardBean;
        }

        @NonNull
        @Override
        public CardClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CardClassViewHolder(getLayoutInflater().inflate(R.layout.item_my_card_class, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CardClassViewHolder holder, int position) {
            holder.cardClass.setText(classList.get(position));
            // A card whose codeState is "0" or whose delFlag is "1" shows disabled chips and gets
            // no click listener.
            if ("0".equals(cardBean.codeState) || "1".equals(cardBean.delFlag)) {
                holder.cardClass.setEnabled(false);
            } else {
                // A chip is selected when it matches the student's current setting: the same press
                // and the same grade name after ConstUtil.translateGradeName(classYear), plus the
                // same originType for primary cards or the same section for others. An empty
                // stuPress selects nothing. For example, a student whose translated grade is 三年级,
                // with the same press and origin type, sees only that chip selected on that card.
                if ("1".equals(cardBean.cardSection)) {
                    // 小学
                    if (!TextUtils.isEmpty(SPUtil.getUserInfo().stuPress) && SPUtil.getUserInfo().stuPress.equals(cardBean.press) && SPUtil.getUserInfo().originType.equals(cardBean.originType) && ConstUtil.translateGradeName(SPUtil.getUserInfo().classYear).equals(classList.get(position))) {
                        holder.cardClass.setSelected(true);
                    } else {
                        holder.cardClass.setSelected(false);
                    }
                } else {
                    // 初高中
                    if (!TextUtils.isEmpty(SPUtil.getUserInfo().stuPress) && SPUtil.getUserInfo().stuPress.equals(cardBean.press) && SPUtil.getUserInfo().stuSection.equals(cardBean.cardSection) && ConstUtil.translateGradeName(SPUtil.getUserInfo().classYear).equals(classList.get(position))) {
                        holder.cardClass.setSelected(true);
                    } else {
                        holder.cardClass.setSelected(false);
                    }
                }
                holder.cardClass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the chip that is already selected does nothing; any other chip
                        // asks for confirmation first.
                        if (!v.isSelected()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MyCardsActivity.this);
                            builder.setTitle("提示");
                            builder.setMessage("是否要切换到" + ((TextView) v).getText() + "?" + "切换后学习资源将被更新。");
                            builder.setPositiveButton("切换", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    UpdataInfoBody body = new UpdataInfoBody();
                                    // The request carries the card's section and press and the
                                    // tapped chip's text converted back by
                                    // ConstUtil.translateGradeNo. originType is sent only for
                                    // primary-section cards, and the answer arrives in
                                    // changeCardSuccess.
                                    body.setStuSection(cardBean.cardSection);
                                    if ("1".equals(cardBean.cardSection)) {
                                        body.setOriginType(cardBean.originType);
                                    }
                                    body.setStuPress(cardBean.press);
                                    body.setClassYear(ConstUtil.translateGradeNo(((TextView) v).getText().toString()));
                                    mPresenter.changeCard("Bearer " + SPUtil.getAccessToken(MyCardsActivity.this), body);
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return classList.size();
        }
    }

    /**
     * Holder for one grade chip, filled by MyCardsActivity$CardClassViewHolder_ViewBinding.
     */
    class CardClassViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_class_name)
        TextView cardClass;

        CardClassViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch-down that ClickUtil reports as a fast repeat is consumed here, so no child view
        // sees it and the gesture cannot become a click; all other events pass through normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (ClickUtil.isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
