/*
 * Builds the VIP card purchase screen from the stored user data and a price service. It shows the
 * avatar, the masked phone number and the VIP state, then lets the user pick a school stage and a
 * duration. The stage listener refills the shared timelist and resets cardYears and cardSection.
 * The duration listener maps its position onto cardSection. Both listeners call queryPrice, which
 * stores the unit price and re-sets the count text so the TextWatcher recomputes the total. A
 * toolbar button opens the order list, and tapping the share row sends a link through the Umeng
 * share API when WeChat is installed.
 */
package com.brivora.student.activity.myactivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.circle.common.base.BaseActivity;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.circle.common.response.BaseResponse;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.LoadingDialog;
import com.circle.common.view.MyToolBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.brivora.student.R;
import com.brivora.student.api.Api;
import com.brivora.student.model.VipSysDictBean;
import com.brivora.student.util.SPUtil;
import com.brivora.student.view.niceSpinner.NiceSpinner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class VipOpenActivity extends BaseActivity {

    @BindView(R.id.mtb_vip)
    MyToolBar mtbVip;
    @BindView(R.id.iv_head_vip)
    ImageView ivHeadVip;
    @BindView(R.id.tv_head_phone_vip)
    TextView tvHeadPhoneVip;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.ll_weixin_message)
    LinearLayout llWeixinMessage;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.ns_xueduan)
    NiceSpinner nsXueduan;
    @BindView(R.id.ns_banben)
    NiceSpinner nsBanben;
    @BindView(R.id.tv_pirce)
    TextView tvPirce;
    @BindView(R.id.ns_time)
    NiceSpinner nsTime;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    /**
     * Duration labels shared by the stage listener and the initial fill; the list is cleared and
     * refilled in place, then attached to nsTime again.
     */
    private List<String> timelist = new ArrayList<>();
    /**
     * Stage number sent to the price API, from "1" to "3", always one more than the stage spinner
     * position.
     */
    private String cardYears = "1";
    /**
     * Duration code sent with cardYears: stage 1 uses 1 to 6, stage 2 uses 7 to 9 and stage 3 uses
     * 10 to 12, because nsTime's listener adds its position to the stage's base.
     */
    private String cardSection = "1";
    /**
     * Unit price from the last successful queryPrice; it stays 0.0 until a response arrives, so a
     * count typed earlier shows a total of ￥0.0.
     */
    private double price = 0.00d;
    private IWXAPI wxapi;

    @Override
    public void initEventAndData() {
        // initSpinner runs first, so nsTime is filled and the first price request has started
        // before the header views are set.
        initSpinner();

        // The avatar is cropped to a circle, with the headpic drawable used while loading and on
        // error; an empty avatar leaves the layout's own image.
        if (!TextUtils.isEmpty(SPUtil.getUserInfo().avatar)) {
            Glide.with(mContext)
                    .load(SPUtil.getUserInfo().avatar)
                    .error(R.drawable.headpic)
                    .placeholder(R.drawable.headpic)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivHeadVip);
        }

        // Mask the middle four digits of the phone number
        if (!TextUtils.isEmpty(SPUtil.getUserInfo().stuTel))
            tvHeadPhoneVip.setText("手机:" + SPUtil.getUserInfo().stuTel.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        else tvHeadPhoneVip.setVisibility(View.GONE);

        // Only the exact string "1" counts as an opened VIP; null or any other value shows the
        // not-opened text.
        if ("1".equals(SPUtil.getUserInfo().vipType)) {
            tvHeadName.setText("已开通vip");
        } else {
            tvHeadName.setText("暂未开通正式vip");
        }

        // The right-hand toolbar action opens the card order list, and setBackFinish makes the
        // back control close this screen.
        mtbVip.setTitleText("vip开通").setRight("云卡订单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VipOpenActivity.this,VipPayListActivity.class);
                startActivity(intent);
            }
        }).setBackFinish();

        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty count returns early, so the previous total stays on screen.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // The total is price times count as an exact decimal, e.g. 20.0 × 3 shows "￥60.0".
                tvPirce.setText("￥" + BigDecimal.valueOf(price).multiply(new BigDecimal(s.toString())).toPlainString());
            }
        });
    }


    @SuppressLint("CheckResult")
    private void initSpinner() {

        // Positions 0, 1 and 2 of this list become cardYears "1", "2" and "3" in the listener
        // below.
        List<String> xueduan = new ArrayList<>();
        xueduan.add("小学");
        xueduan.add("初中");
        xueduan.add("高中");
        nsXueduan.attachDataSource(xueduan);
        nsXueduan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // cardYears follows the stage position, and every stage change sets cardSection to
                // the stage's first duration (numbered as in nsTime's listener), which nsTime shows.
                cardYears = (position + 1) + "";
                cardSection = position == 0 ? "1" : position == 1 ? "7" : "10";
                if (position == 0) {
                    timelist.clear();
                    timelist.add("一年");
                    timelist.add("两年");
                    timelist.add("三年");
                    timelist.add("四年");
                    timelist.add("五年");
                    timelist.add("六年");
                } else if (position == 1) {
                    timelist.clear();
                    timelist.add("一年");
                    timelist.add("两年");
                    timelist.add("三年");
                } else if (position == 2) {
                    timelist.clear();
                    timelist.add("一年");
                    timelist.add("两年");
                    timelist.add("三年");
                }
                // The refilled list is attached again so nsTime shows the new durations, and the
                // price for the reset cardSection is then fetched.
                nsTime.attachDataSource(timelist);
                queryPrice();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        nsTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: with cardYears "2" and the second duration (position 1), cardSection
                // becomes "8"; with cardYears "3" and position 2 it becomes "12".
                switch (cardYears) {
                    case "1":
                        cardSection = (position + 1) + "";
                        break;
                    case "2":
                        cardSection = (position + 7) + "";
                        break;
                    case "3":
                        cardSection = (position + 10) + "";
                        break;
                }
                queryPrice();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Choosing an item here changes no field and starts no price request.
        nsBanben.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The starting list matches stage position 0, so nsTime is filled before any stage is
        // picked, and the price of its first duration is asked for.
        timelist.clear();
        timelist.add("一年");
        timelist.add("两年");
        timelist.add("三年");
        timelist.add("四年");
        timelist.add("五年");
        timelist.add("六年");
        nsTime.attachDataSource(timelist);
        queryPrice();
    }

    @SuppressLint("CheckResult")
    private void queryPrice() {
        // Each call creates its own dialog and both callbacks dismiss it, so overlapping requests
        // each close the dialog they opened.
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setMsg("计算中");
        loadingDialog.show();
        // The unit price of the picked stage and duration; the total follows the count.
        Api.createApiService().getVipPrice("Bearer " + SPUtil.getAccessToken(this), cardYears, cardSection)
                .compose(RxUtil.<BaseResponse<VipSysDictBean>>rxSchedulerHelper())
                .compose(RxUtil.<VipSysDictBean>handleResult())
                .subscribeWith(new CommonSubscriber<VipSysDictBean>(this, false) {
                    @Override
                    protected void _onNext(VipSysDictBean bean) {
                        loadingDialog.dismiss();
                        // cardPrice arrives as a string and is parsed into the price field used by
                        // the TextWatcher.
                        price = Double.parseDouble(bean.cardPrice);
                        // Setting the count to its own text fires afterTextChanged, which
                        // recomputes the total with the new price; if the count is empty the total
                        // is left as it was.
                        etCount.setText(etCount.getText());
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        // On failure the error text is shown as a toast, and price keeps its
                        // previous value.
                        loadingDialog.dismiss();
                        ToastUtil.show(errorMsg);
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_parents;
    }

    /**
     * Errors reported through this hook are ignored; request failures are handled in the
     * subscribers.
     */
    @Override
    public void showError(int errorCode, String msg) {

    }

    @OnClick({R.id.ll_weixin_message, R.id.tv_xieyi})
    public void onViewClicked(View view) {
        // The share row shares only when WeChat is installed and otherwise asks the user to
        // install it; the agreement link only shows a toast.
        switch (view.getId()) {
            case R.id.ll_weixin_message:
                if (isWeixinAvilible(this)) {
                    doShare();
                } else {
                    ToastUtil.show("请先安装微信");
                }
                break;
            case R.id.tv_xieyi:
                ToastUtil.show("查看协议");
                break;
        }
    }

    private void doShare() {
        // The thumbnail is the launcher icon, drawn into a bitmap by getBitmap so a vector icon
        // also works.
        Bitmap bitmap = getBitmap(mContext, R.mipmap.ic_launcher);

        UMImage image = new UMImage(mContext, bitmap);
        // The shared page link carries the logged-in user's id as a query parameter.
        UMWeb umWeb = new UMWeb("http://pay.example/#/pages/index?id=" + SPUtil.getUserInfo().id);
        umWeb.setTitle("帮我升级云卡");
        umWeb.setDescription("同步全国主流英语教材，适配小中高英语听说考试，采用国家鉴定语音测评技术，全面挑战快速提分。");
        umWeb.setThumb(image);
        Log.d("asd", "doShare: url=" + umWeb.toUrl());
        // The share targets WeChat, and its outcome goes to umShareListener.
        new ShareAction(this)
                .withMedia(umWeb)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener).share();
    }

    private static Bitmap getBitmap(Context context, int vectorDrawableId) {
        Bitmap bitmap;
        // Above API 21 the drawable is drawn onto an ARGB_8888 bitmap sized to its intrinsic width
        // and height; older versions decode the resource, which works only for bitmap images.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable vectorDrawable = context.getDrawable(vectorDrawableId);
            bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), vectorDrawableId);
        }
        return bitmap;
    }

    /**
     * Scans every installed package for the name com.tencent.mm; returns false when the list is
     * null or no package matches.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Every callback is empty, so the result of a share causes no change on this screen.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

}
