/*
 * Shows a vertical map of 48 phonetic-symbol icons laid over a tall background image scaled to the
 * screen width, and sends the learner from it to study, result or VIP screens. onCreate inflates
 * one icon-plus-stars item per symbol into an AbsoluteLayout and places each by scaled image
 * coordinates. initEventAndData then asks the presenter for the symbol list, whose reply marks
 * finished symbols with stars, pulses the highest-index unfinished one and scrolls toward it. Taps
 * are resolved to an array index, checked against the VIP type, and then either fetch a stored
 * challenge result or open SymbolActivity. EventBus is registered in getLayoutId and unregistered
 * in onDestroy, and carries the reload and close events.
 */
package com.brivora.student.activity.learnactivity;

import android.animation.AnimatorSet;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.activity.myactivity.VipIntroduceActivity;
import com.brivora.student.model.FinishListenSpeakBean;
import com.brivora.student.model.SymbolBean;
import com.brivora.student.model.SymbolChallengeResultBean;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.presenter.SymbolListPresenter;
import com.brivora.student.presenter.contract.SymbolListContact;
import com.brivora.student.util.AnimationUtil;
import com.brivora.student.util.SPUtil;
import com.brivora.student.view.StarBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SymbolListActivity extends BaseActivity<SymbolListPresenter> implements View.OnClickListener, SymbolListContact.View {

    /**
     * Screen width divided by the background bitmap's width, set in onCreate before any layout
     * math; every image-space coordinate and the background height are multiplied by it.
     */
    public double mScaleRatio;
    /**
     * Created with the activity on the main thread, so the delayed scroll runnables posted to it
     * run on the UI thread.
     */
    private Handler handler = new Handler();
    @BindView(R.id.symbol_list_tool_bar)
    MyToolBar symbolListToolbar;
    @BindView(R.id.iv_bg)
    public ImageView mBgView;     //背景图
    @BindView(R.id.abs_layout)
    public AbsoluteLayout mBtnsContains;

    /**
     * Null until the first non-null list reply; onClick treats null as not loaded yet and asks for
     * a reload.
     */
    private List<SymbolBean> symbolBeans;
    /**
     * Symbol of the last accepted tap, kept so the asynchronous reply handled in
     * getSymbolScoreSuccess knows which symbol to pass on.
     */
    private String selectedSymbol;
    private String selectedSymbolStatus = "0";

    @BindView(R.id.symbol_scroll)
    ScrollView scrollView;

    /**
     * Pulse animation running on one icon, paired with animatPosition, where -1 means no icon is
     * animated.
     */
    private AnimatorSet animatorSet;
    private int animatPosition = -1;

    /**
     * 图片数组
     */
    private int[] mImageResIdArr = {
            R.drawable.symbol_1,
            R.drawable.symbol_2,
            R.drawable.symbol_3,
            R.drawable.symbol_4,
            R.drawable.symbol_5,
            R.drawable.symbol_6,
            R.drawable.symbol_7,
            R.drawable.symbol_8,
            R.drawable.symbol_9,
            R.drawable.symbol_10,
            R.drawable.symbol_11,
            R.drawable.symbol_12,
            R.drawable.symbol_13,
            R.drawable.symbol_14,
            R.drawable.symbol_15,
            R.drawable.symbol_16,
            R.drawable.symbol_17,
            R.drawable.symbol_18,
            R.drawable.symbol_19,
            R.drawable.symbol_20,
            R.drawable.symbol_21,
            R.drawable.symbol_22,
            R.drawable.symbol_23,
            R.drawable.symbol_24,
            R.drawable.symbol_25,
            R.drawable.symbol_26,
            R.drawable.symbol_27,
            R.drawable.symbol_28,
            R.drawable.symbol_29,
            R.drawable.symbol_30,
            R.drawable.symbol_31,
            R.drawable.symbol_32,
            R.drawable.symbol_33,
            R.drawable.symbol_34,
            R.drawable.symbol_35,
            R.drawable.symbol_36,
            R.drawable.symbol_37,
            R.drawable.symbol_38,
            R.drawable.symbol_39,
            R.drawable.symbol_40,
            R.drawable.symbol_41,
            R.drawable.symbol_42,
            R.drawable.symbol_43,
            R.drawable.symbol_44,
            R.drawable.symbol_45,
            R.drawable.symbol_46,
            R.drawable.symbol_47,
            R.drawable.symbol_48
    };


    //背景图上的坐标
    private Position[] mPositionArray = new Position[]{
            new Position(214, 617),
            new Position(250, 772),
            new Position(501, 1169),
            new Position(265, 1613),
            new Position(620, 1695),
            new Position(283, 1770),
            new Position(136, 2065),
            new Position(382, 2067),
            new Position(570, 2075),
            new Position(555, 2220),
            new Position(290, 2220),
            new Position(45, 2220),
            new Position(245, 2555),
            new Position(65, 2605),
            new Position(190, 2670),
            new Position(330, 2670),
            new Position(480, 2670),
            new Position(610, 2750),
            new Position(565, 2890),
            new Position(390, 2915),
            new Position(180, 2915),
            new Position(30, 2940),
            new Position(290, 3240),
            new Position(455, 3295),
            new Position(553, 3370),
            new Position(230, 3370),
            new Position(330, 3460),
            new Position(215, 3540),
            new Position(605, 3700),
            new Position(450, 3805),
            new Position(303, 3905),
            new Position(430, 4210),
            new Position(205, 4270),
            new Position(340, 4410),
            new Position(105, 4520),
            new Position(445, 4550),
            new Position(420, 4900),
            new Position(160, 4990),
            new Position(620, 5020),
            new Position(435, 5205),
            new Position(180, 5315),
            new Position(600, 5680),
            new Position(540, 5835),
            new Position(380, 5970),
            new Position(300, 6210),
            new Position(465, 6350),
            new Position(210, 6490),
            new Position(210, 6675)
    };

    /**
     * Symbol text for each icon, index-aligned with mImageResIdArr and mPositionArray (48 entries
     * each); matched against SymbolBean.symbol and sent as SYMBOL_STUDY_NAME.
     */
    private String[] mIntentMsgArr = new String[]{
            "j", "w", "l", "ŋ", "n", "m", "dz", "ts", "dr", "tr", "dʒ", "tʃ", "r", "h", "ʒ", "ʃ", "z", "s", "ð", "θ", "v", "f", "g", "d", "k", "t", "b", "p", "ʊə", "eə", "ɪə", "ɔɪ", "aʊ", "aɪ", "əʊ", "eɪ", "ʊ", "u:", "ɒ", "ɔ:", "ɑ:", "ʌ", "ɜ:", "ə", "æ", "e", "i:", "ɪ"
    };

    //坐标
    class Position {
        /**
         * Coordinates in background-image pixels, before scaling by mScaleRatio.
         */
        int x;
        int y;

        Position(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Sized from mImageResIdArr, which works only because that array's initializer appears earlier
     * in the class: Java runs field initializers in text order, so moving these above it would
     * read a null array.
     */
    private LinearLayout[] mLinearLayoutArr = new LinearLayout[mImageResIdArr.length];
    private ImageView[] mImageViewArr = new ImageView[mImageResIdArr.length];
    private StarBar[] mStarArr = new StarBar[mImageResIdArr.length];

    /**
     * Registers for EventBus here, paired with the unregister in onDestroy; EventBus rejects a
     * second register of the same subscriber, so this must run once per instance.
     */
    @Override
    public int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.activity_symbol_list;
    }

    /**
     * Needs mBtnsContains and mBgView to be bound by the time super.onCreate returns, since both
     * are used right away.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater mInflater = LayoutInflater.from(this);
        for (int i = 0; i < mImageViewArr.length; i++) {
            // Inflated with no parent, so the item gets its layout params only from addView into
            // the AbsoluteLayout, which supplies AbsoluteLayout.LayoutParams; setLayoutParams
            // casts to that type, so placement must come after this loop.
            LinearLayout layout = (LinearLayout) mInflater.inflate(R.layout.item_symbol_list, null);
            ImageView imageView = layout.findViewById(R.id.symbol_icon);
            StarBar starBar = layout.findViewById(R.id.symbol_stars);
            imageView.setImageResource(mImageResIdArr[i]);  //图标
            mImageViewArr[i] = imageView;
            mStarArr[i] = starBar;
            mLinearLayoutArr[i] = layout;
            mBtnsContains.addView(layout);  //直接装载容器
            // All icons share this activity as listener; onClick tells them apart by their index
            // in mImageViewArr.
            imageView.setOnClickListener(this);
        }

        // The ratio must be set before getBmpHeight and setLayoutParams, as both multiply by it;
        // left at 0 they would give zero height and stack every icon at the origin.
        mScaleRatio = getScaleRatio();
        int bitmapHeight = getBmpHeight();
        // The cast requires the background view's parent to be a RelativeLayout; only the height
        // changes, so the width stays as the layout defines it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBgView.getLayoutParams();   //取背景图当前的布局参数
        layoutParams.height = bitmapHeight;// 高度
        mBgView.setLayoutParams(layoutParams);   //使设置好的布局参数应用到背景图

        //设置控件对应的布局显示位置
        for (int j = 0; j < mImageViewArr.length; j++) {
            setLayoutParams(mLinearLayoutArr[j],mPositionArray[j]);
        }
    }

    /**
     * Maps an image coordinate into the container: x is scaled, while y is first moved up by 168 *
     * 1.5 = 252 image pixels and then scaled. With a ratio of 1.5, Position(214, 617) lands at x =
     * 321 and y = (617 - 252) * 1.5 = 547.5, truncated to 547.
     */
    private void setLayoutParams(LinearLayout iconLayout, Position item) {
        AbsoluteLayout.LayoutParams params =
                (AbsoluteLayout.LayoutParams) iconLayout.getLayoutParams();
        params.x = (int) (item.x * mScaleRatio);
        params.y = (int) ((item.y - 168 * 1.5) * mScaleRatio);
        iconLayout.setLayoutParams(params);
    }

    /**
     * Returns the background height scaled by the same ratio as its width, so the image keeps its
     * aspect ratio; depends on mScaleRatio already being set.
     */
    private int getBmpHeight() {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Decodes only the bounds, filling outWidth and outHeight without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(),
                R.drawable.symbol_list_bg, opts);
        int bmpWidth = opts.outWidth;    //图片宽度
        int bmpHeight = opts.outHeight;  //图片高度
        return (int) (bmpHeight * mScaleRatio);
    }

    /**
     * 获取图片缩放比
     *
     * @return 缩放比
     */
    private double getScaleRatio() {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(),
                R.drawable.symbol_list_bg, opts);
        int bmpWidth = opts.outWidth;    //图片宽度
        int bmpHeight = opts.outHeight;  //图片高度

        WindowManager wm = this.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;        // 屏幕宽度（像素）
        int screenHeight = metrics.heightPixels;      // 屏幕高度（像素）
        // Only the width decides the ratio, so the background fills the screen width and its
        // scaled height may exceed the screen. Example: a 1080-pixel-wide screen over a
        // 720-pixel-wide image gives 1.5.
        double scalex = screenWidth * 1.0 / bmpWidth;
        return scalex;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to nearest instead of truncating: 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5, not 4.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void initEventAndData() {
        symbolListToolbar.setTitleText("音标学习").setBackFinish();
        // Starts the list load; a successful reply arrives in getSymbolListSuccess.
        mPresenter.getSymbolList("Bearer " + SPUtil.getAccessToken(this));
    }

    /**
     * Reloads only for the flag symbolChallenge with a true value; onClick posts exactly this
     * event when the list is missing, so the activity triggers its own reload through EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefreshEventBean(RefreshEventBean message) {
        if (message.getFlag().equals("symbolChallenge")) {
            if (message.isaBoolean()) {
                mPresenter.getSymbolList("Bearer " + SPUtil.getAccessToken(this));
            }
        }
    }

    /**
     * Closes the screen only when the event both reports finished and carries the flag finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinish(FinishListenSpeakBean finishListenSpeakBean) {
        if (finishListenSpeakBean.isFinish && finishListenSpeakBean.flag.equals("finish")) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }



    @Override
    public void showError(int code, String info) {
        // Code -1 scrolls toward the last icon, index 47, using its raw image coordinates plus
        // 1700, 500 ms later; the toast below shows for every code.
        if (code == -1) {
                int x = mPositionArray[47].x;
                int y = mPositionArray[47].y;
                Log.d("scrollTo(x, y)", "x = " + x + "\ny = " + y);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.setSmoothScrollingEnabled(true);
                        scrollView.smoothScrollTo(x, y+1700);
                    }
                }, 500);

        }
        ToastUtil.show(info);

    }

    /**
     * Routes an icon tap: without loaded data it requests a reload; otherwise it maps the view to
     * its index, applies the VIP check, then opens either a stored challenge result or the study
     * screen.
     */
    @Override
    public void onClick(View v) {
        if (symbolBeans == null) {
            EventBus.getDefault().post(new RefreshEventBean("symbolChallenge", true));
            ToastUtil.show("音标资源未获取");
            return;
        }

        // indexOf finds the tapped view in mImageViewArr, giving the index shared by all the
        // parallel arrays.
        List<ImageView> imageViews = new ArrayList<>();
        imageViews.addAll(Arrays.asList(mImageViewArr));
        int position = imageViews.indexOf(v);
        // Any view that is not one of the icons gives -1 and is ignored.
        if (position < 0) {
            return;
        }


        // Users whose vipType is not exactly "1", null included since the comparison starts from
        // the literal, may open only index 47; any other icon shows the purchase dialog.
        if (!"1".equals(SPUtil.getUserInfo().vipType) && position < 47) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Material_Light_Dialog);
            builder.setTitle("VIP提示");
            builder.setMessage("是否购买云卡，升级解锁全部资源？");
            builder.setPositiveButton("购买", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(mContext, VipIntroduceActivity.class);
                    startActivity(intent);
                }
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
            return;
        }

        selectedSymbol = mIntentMsgArr[position];
        // Reads the status at list index 47 - position, as the +1 and -1 cancel: position 47 reads
        // entry 0 and position 0 reads entry 47, so the list is indexed in reverse of the arrays
        // and must hold at least 48 entries.
        selectedSymbolStatus = symbolBeans.get(47 - position + 1 - 1).status;
        // Status "2" marks a finished symbol: its stored result is fetched, and
        // getSymbolScoreSuccess picks the next screen from the reply.
        if ("2".equals(selectedSymbolStatus)) {
            mPresenter.getSymbolChallengeResult("Bearer " + SPUtil.getAccessToken(this), selectedSymbol, SPUtil.getUserInfo().id);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, SymbolActivity.class);
        intent.putExtra("SYMBOL_STUDY_NAME", selectedSymbol);
        startActivity(intent);

    }

    /**
     * A null reply is ignored and keeps the previous list and icon state.
     */
    @Override
    public void getSymbolListSuccess(List<SymbolBean> symbolBeans) {
        if (symbolBeans == null) {
            return;
        }
        this.symbolBeans = symbolBeans;

        // Stops the old pulse and restores that icon's scale to 1 before a new one is chosen, so a
        // repeated reply leaves no icon half-scaled and no two icons pulsing.
        if (animatorSet != null && animatPosition != -1) {
            animatorSet.cancel();
            mImageViewArr[animatPosition].setScaleX(1);
            mImageViewArr[animatPosition].setScaleY(1);
        }
        animatPosition = -1;
        // Walks from index 47 down, so the first unfinished symbol found, the one that pulses and
        // is scrolled to, is the highest index. Example: if 47 and 46 have status "2" and 45 does
        // not, 45 pulses and every lower unfinished icon hides its stars. Symbols are matched by
        // text, not by list order.
        for (int i = mImageViewArr.length - 1; i >= 0; i--) {
            for (SymbolBean s : symbolBeans) {
                if (mIntentMsgArr[i].equals(s.symbol)) {
                    if ("2".equals(s.status)) {
                        mStarArr[i].setVisibility(View.VISIBLE);
                        // Shows the earned star count from the bean.
                        mStarArr[i].setStarMark(s.star);
                    } else {
                        if (animatPosition == -1) {
                            animatPosition = i;
                            animatorSet = AnimationUtil.heartAnimation(mImageViewArr[i]);
                            int x = mPositionArray[i].x;
                            int y = mPositionArray[i].y;
                            Log.d("scrollTo(x, y)", "x = " + x + "\ny = " + y);
                            // The scroll target uses unscaled image coordinates plus 1700 and runs
                            // 500 ms after the reply.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.setSmoothScrollingEnabled(true);
                                    scrollView.smoothScrollTo(x, y+1700);
                                }
                            }, 500);
                        } else {
                            // Unfinished icons other than the pulsing one hide their stars; the
                            // pulsing icon's star visibility is left unchanged.
                            mStarArr[i].setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the reply to a status-"2" tap: a result opens the result screen with the symbol,
     * fromId "0" and the bean, while a null result falls back to the study screen as a plain tap
     * would.
     */
    @Override
    public void getSymbolScoreSuccess(SymbolChallengeResultBean bean) {
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("SYMBOL_STUDY_NAME", selectedSymbol);
            bundle.putString("fromId","0");
            bundle.putParcelable("KEY_SYMBOL_CHALLENGE_RESULT", bean);
            startActivity(SymbolChallengeResultActivity.class, bundle);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, SymbolActivity.class);
            intent.putExtra("SYMBOL_STUDY_NAME", selectedSymbol);
            startActivity(intent);
        }
    }
}
