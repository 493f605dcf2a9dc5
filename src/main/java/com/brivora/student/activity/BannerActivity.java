/*
 * Shows one banner's detail. On start it reads the banner id from the intent and asks the
 * presenter for that banner, sending the saved access token, and the presenter answers through
 * getBannerSuccess or showError. The name goes into the title view and the article HTML is
 * rendered by RichText into the content view. RichText state bound to this activity is released in
 * onDestroy.
 */
package com.brivora.student.activity;

import android.widget.TextView;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.model.SysBannerModel;
import com.brivora.student.presenter.BannerPresenter;
import com.brivora.student.presenter.contract.BannerContact;
import com.brivora.student.util.SPUtil;
import com.zzhoujay.richtext.RichText;

import butterknife.BindView;

/**
 * Detail page behind a home banner: loads the banner named by the {@link #KEY_BANNER_DETAIL_ID}
 * extra and shows its name and its HTML article.
 */
public class BannerActivity extends BaseActivity<BannerPresenter> implements BannerContact.View {

    /** Intent extra with the banner id (LearnAdapter passes it). */
    public static final String KEY_BANNER_DETAIL_ID = "KEY_BANNER_DETAIL_ID";

    @BindView(R.id.mtb_banner)
    MyToolBar mtbBanner;
    @BindView(R.id.tv_banner_title)
    TextView tvBannerTitle;
    @BindView(R.id.tv_banner_content)
    TextView tvBannerContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_banner;
    }

    @Override
    public void initEventAndData() {
        mtbBanner.setTitleText("详情").setBackFinish();
        String id = getIntent().getStringExtra(KEY_BANNER_DETAIL_ID);
        // The token is sent as a Bearer credential; if the id extra is missing, getStringExtra
        // gives null and that null is passed on.
        mPresenter.getBannerDetail("Bearer " + SPUtil.getAccessToken(this), id);
    }

    @Override
    public void getBannerSuccess(SysBannerModel detail) {
        // A null response leaves both views as the layout set them.
        if (detail == null) {
            return;
        }
        tvBannerTitle.setText(detail.name);
        // With no article only the title is set, and the content view keeps its previous text.
        if (detail.article != null) {
            RichText.from(detail.article).bind(this)
                    .showBorder(false)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE).into(tvBannerContent);
        }
    }

    @Override
    public void showError(int code, String msg) {
        if (msg != null && !msg.equals("")) {
            ToastUtil.show(msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with bind(this) above, so rendering tied to this activity is released with it.
        RichText.clear(this);
    }
}
