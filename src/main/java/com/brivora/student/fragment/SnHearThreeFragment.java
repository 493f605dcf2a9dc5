/*
 * Shows a listening fill-in-the-blank question: underscores in the title become blanks that
 * SpansManager draws in tvTitle, and a single EditText is moved over whichever blank the user
 * taps. initData reads the bean and history flag packed by newInstance, renders the explanation
 * and an analysis that lists the correct answers, hands those answers to SpansManager, and stores
 * the audio URL. OnClick saves the text of the previously edited blank, loads the tapped blank's
 * text into the input and repositions it. returnWhetherRight collects the answers per blank,
 * writes them onto the bean and grades them ignoring case and outer spaces; setRightError locks
 * the input and shows the analysis, and againListen undoes that.
 */
package com.brivora.student.fragment;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.util.ToastUtil;
import com.google.gson.Gson;
import com.brivora.student.R;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.ListenFillContentBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.brivora.student.listenReadExercises.fillblank.ReplaceSpan;
import com.brivora.student.listenReadExercises.fillblank.SpansManager;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class SnHearThreeFragment extends BaseListenSpeakFragment implements ReplaceSpan.OnClickListener {
    private static final String TAG = "SnHearThreeFragment";

    @BindView(R.id.claim_hear_three)
    TextView tvExplain;
    @BindView(R.id.topic_hear_three)
    TextView tvTitle;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;

    @BindView(R.id.et_input)
    EditText etInput;

    /**
     * 当前页是否有填写
     */
    boolean isFilled = false;

    boolean hasWrong = false;

    /**
     * Created in initData with this fragment as the span click listener, the title view and the
     * input; every later method depends on it being set.
     */
    private SpansManager mSpansManager;
    private static final String BEAN_KEY = "ListenFillContentKey";
    private static final String HISTORY_KEY = "HistoryKey";
    private ListenFillContentBean lFCB;
    //是否有做题历史
    private boolean hasHistory = false;
    private String chosenAnswer;
    /**
     * Answer list taken from the bean in initData; returnWhetherRight grades one blank per entry.
     */
    List<ListenFillContentBean.AnswerListBean> ls;

    /**
     * Mirror of the input text, refreshed on every change by the TextWatcher.
     */
    private String inputAnswer = "";
    /**
     * Cleared when answers are revealed and set again by againListen.
     */
    boolean isCkick = true;

    @Override
    public boolean isChecked() {
        return isFilled;
    }

    private String audioUrl;
    public String getAudioUrl() {
        return audioUrl;
    }
    public void setAudioUrl(String url) {
        audioUrl = url;
    }

    public static SnHearThreeFragment newInstance(ListenFillContentBean bean, boolean bb) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN_KEY, bean);
        bundle.putBoolean(HISTORY_KEY, bb);
        SnHearThreeFragment fragment = new SnHearThreeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_sn_lis_item_base_three;
    }

    @Override
    public void initEventAndData() {
    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            lFCB = (ListenFillContentBean) bundle.getSerializable(BEAN_KEY);
            hasHistory = bundle.getBoolean(HISTORY_KEY);
            ls = lFCB.getAnswerList();

            //绘制待填空的标题
            String   str    = lFCB.getTitle().replaceAll("_","____");


            // Builds the correct-answer line for the analysis; keys 1 and 2 with answers am and is
            // give "1.  am      2.  is      ".
            StringBuffer answerString = new StringBuffer();
            for (int i = 0; i < lFCB.getAnswerList().size(); i++) {
                answerString.append( lFCB.getAnswerList().get(i).getKey() + ".  " + lFCB.getAnswerList().get(i).getAnswer() + "      ");
            }

            //绘制说明
            RichText.from(lFCB.getExplain())
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvExplain);
            //绘制解析
            RichText.from("正确答案："+answerString
                    +"<br />"+ "解析："+ (lFCB.getAnalysis() == null?"":lFCB.getAnalysis()))
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvAnalysis);


            //初始化填空处理管理工具
            mSpansManager = new SpansManager(this, tvTitle, etInput);
            mSpansManager.doFillBlank(str);

            if (hasHistory) {
                for (int i = 0; i < ls.size(); i++) {
                    if (!TextUtils.isEmpty(ls.get(i).getResult())) {
                    }
                }
            }
            // Expected answers in blank order, which SpansManager receives as the true answers.
            List<String> iAnswerStr = new ArrayList<>();
            for (int i = 0; i < lFCB.getAnswerList().size(); i++) {
                iAnswerStr.add(lFCB.getAnswerList().get(i).getAnswer());
            }
            mSpansManager.setTrueAnswer(iAnswerStr);

            //音频地址
            setAudioUrl(lFCB.getAudioUrl());

            /**
             * 获取用户输入的内容
             */
            etInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps inputAnswer equal to the input text after each edit.
                    String str = etInput.getText().toString();
                    inputAnswer = str;

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // onTextChanged has already copied the same text, so the equality holds, and
                    // once the page counts as filled any edit hides the analysis.
                    if(isFilled){
                        if(inputAnswer.equals(etInput.getText().toString())){
                            tvAnalysis.setVisibility(View.GONE);
                        }

                    }
                }
            });


        }
    }

    /**
     * 返回当前页答案
     *
     * @return
     */
    public List<String> getMyAnswerStr() {
        // The text still in the input belongs to the currently selected blank, so it is pushed
        // into SpansManager before the per-blank answers are read.
        mSpansManager.setLastCheckedSpanText(etInput.getText().toString());
        //在这获取我的答案
        List<String> ans = mSpansManager.getMyAnswer();
        return ans;
    }


    /**
     * 判断是否有填写
     */
    void checkFilled() {
        // Sets isFilled if any blank has non-empty text and never clears it; only againListen
        // does. Every getMyAnswerStr call here saves the input text again first.
        if (getMyAnswerStr() != null) {
            for (int i = 0; i < getMyAnswerStr().size(); i++) {
                if (!TextUtils.isEmpty(getMyAnswerStr().get(i))) {
                    isFilled = true;
                }
            }
        }

    }

    @Override
    public void againListen() {
        // Reverses setRightError: clears the stored blank data, makes the input visible in light
        // blue and editable again, and hides the analysis.
        isFilled = false;
        isCkick = true;
        mSpansManager.deleteData();
        etInput.setTextColor(getResources().getColor(android.R.color.holo_blue_light));
        etInput.setFocusableInTouchMode(true);
        etInput.setFocusable(true);
        etInput.setCursorVisible(true);
        tvAnalysis.setVisibility(View.GONE);
    }

    @Override
    public WrongQuestions returnWrongQues() {
        WrongQuestions question = new WrongQuestions();
        // The bean, carrying results set by returnWhetherRight, is stored as JSON.
        question.setContent(new Gson().toJson(lFCB));
        return question;
    }

    @Override
    public HistoryBean returnHistory() {
        HistoryBean historyBean = new HistoryBean();
        historyBean.setScore(new Gson().toJson(lFCB));
        return historyBean;
    }

    @Override
    public int returnWhetherRight() {
        //1：对。2：错。3：未作答。
        checkFilled();
        if (isFilled) {
            int result = 1;
            // Each blank is graded and one mismatch makes the whole question wrong; an expected
            // "Apple " and an entered "apple" match after trim and case folding.
            for (int n = 0; n < ls.size(); n++) {
                // Relies on the answer list from getMyAnswerStr being index-aligned with ls; each
                // blank's text becomes that entry's result.
                lFCB.getAnswerList().get(n).setResult(getMyAnswerStr().get(n));
                if (!lFCB.getAnswerList().get(n).getAnswer().trim().equalsIgnoreCase(lFCB.getAnswerList().get(n).getResult().trim())) {
                    result = 2;
                }
            }
            return result;

        } else {
            return 3;
        }
    }

    @Override
    public void setRightError() {
        //显示正确答案
        isCkick = false;
        // chackAnswer runs on the spans before the input is made transparent and unfocusable, so
        // it can no longer be edited over a blank.
        mSpansManager.chackAnswer();

        etInput.setTextColor(Color.TRANSPARENT);
        etInput.setFocusableInTouchMode(false);
        etInput.setFocusable(false);
        etInput.setCursorVisible(false);
        tvAnalysis.setVisibility(View.VISIBLE);

        // Toasts correct or wrong; unanswered shows nothing, and each comparison regrades.
        if (returnWhetherRight() == 1) {
            ToastUtil.show("做对了");
        } else if (returnWhetherRight() == 2) {
            ToastUtil.show("做错了");
        } else if (returnWhetherRight() == 3) {

        }
    }

    @Override
    public void OnClick(TextView clickTextView, final int mOldSpan, final ReplaceSpan span) {
        //每次要操作的对象屏幕区域内的rect
        RectF spanRect;

        //将之前的编辑框内容保存在数据结构中
        mSpansManager.setData(etInput.getText().toString(), null, mSpansManager.mOldSpan);

        //记录此次点击的mOldSpan;用作下次的mOldSpan;
        mSpansManager.mOldSpan = mOldSpan;

        //设置编辑框文本
        etInput.setText(TextUtils.isEmpty(span.mText) ? "" : span.mText);

        //光标置于最后字符之后
        etInput.setSelection(span.mText.length());
        // The blank's text now lives only in the input while editing; it returns to the span data
        // on the next tap or answer read.
        span.mText = "";

        //包含次空的span关联的底部线条矩形
        spanRect = mSpansManager.drawSpanRect(span);

        //设置et的位置和大小
        mSpansManager.setEtXY(spanRect);

        //设置此次底部线条与pannerbean的关联
        mSpansManager.setSpanChecked(mOldSpan);

    }
}
