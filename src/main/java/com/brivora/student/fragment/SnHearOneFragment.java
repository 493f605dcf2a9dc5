/*
 * Shows one listening question whose choices appear in a three-column grid driven by
 * SnHearOneAdapter, with the question bean and a history flag read from the arguments that
 * newInstance packs. Once initEventAndDataNoLazy runs, initData clears each choice's selected
 * flag, binds the adapter, renders the explanation and analysis as rich text and stores the audio
 * URL for getAudioUrl. returnWhetherRight asks the adapter for the chosen answer and records it on
 * the bean. setRightError reveals the analysis and reports the grade, againListen resets the page,
 * and the bean is serialized with Gson for wrong-question and history records.
 */
package com.brivora.student.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.util.ToastUtil;
import com.google.gson.Gson;
import com.brivora.student.R;
import com.brivora.student.listenReadExercises.SnHearOneAdapter;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.PicContentBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.io.FileOutputStream;
import java.util.concurrent.CopyOnWriteArrayList;

public class SnHearOneFragment extends BaseListenSpeakFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.claim_basic_train)
    TextView tvExplain;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;

    private boolean isFour = false;//是否是四个选项
    /**
     * Reported by isChecked; againListen sets it back to false.
     */
    private boolean hasChecked = false;//是否作答

    /**
     * newInstance writes under these keys and initData reads under them, so both must match for
     * the arguments to round-trip.
     */
    private static final String BEAN_KEY = "PicContentKey";
    private static final String HISTORY_KEY = "HistoryKey";
    private PicContentBean pCB;
    private SnHearOneAdapter adapter;
    /**
     * Last answer fetched from the adapter by returnWhetherRight.
     */
    private String chosenAnswer;
    //是否有历史纪录
    private boolean hasHistory;

    private String audioUrl;
    public String getAudioUrl() {
        return audioUrl;
    }
    public void setAudioUrl(String url) {
        audioUrl = url;
    }

    /**
     * The bean goes in as a Serializable and bb as the history flag, so a fragment the framework
     * recreates can read both again in initData.
     */
    public static SnHearOneFragment newInstance(PicContentBean bean, boolean bb) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN_KEY, bean);
        bundle.putBoolean(HISTORY_KEY, bb);
        SnHearOneFragment fragment = new SnHearOneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sn_hear_one_item;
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
            pCB = (PicContentBean) bundle.getSerializable(BEAN_KEY);
            hasHistory = bundle.getBoolean(HISTORY_KEY);

            // Three columns, so choices wrap three to a row; four choices fill one row and put the
            // fourth on a second row.
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
            recyclerView.setLayoutManager(mLayoutManager);
            if (pCB != null) {
                // Selection flags are cleared so a bean that arrives with choices already marked
                // starts unselected.
                for (int i = 0; i < pCB.getChoiceList().size(); i++) {
                    pCB.getChoiceList().get(i).isSeceltor = false;
                }
            }
            adapter = new SnHearOneAdapter(pCB.getChoiceList());
            recyclerView.setAdapter(adapter);

            //绘制说明
            RichText.from(pCB.getExplain()==null?"":pCB.getExplain())
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvExplain);

            //绘制解析
            tvAnalysis.setMovementMethod(LinkMovementMethod.getInstance());
            // A null analysis becomes empty so the label still renders on its own.
            String analysisStr = pCB.getAnalysis() == null?"":pCB.getAnalysis();
            RichText.from("解析："+analysisStr)
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvAnalysis);
            //音频地址
            setAudioUrl(pCB.getAudioUrl());

        }
    }

    /**
     * Decodes with the DEFAULT Base64 flags and writes the bytes to targetPath, replacing any file
     * there; decoding or I/O exceptions propagate to the caller.
     */
    public static void decoderBase64File(String base64Code, String targetPath) throws Exception {
        byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
        FileOutputStream out = new FileOutputStream(targetPath);

        out.write(buffer);

        out.close();
    }

    @Override
    public boolean isChecked() {
        return hasChecked;
    }

    @Override
    public void againListen() {
        // Hides the analysis in the view and the adapter and clears each choice flag, then
        // refreshes the grid so the question can be answered again.
        tvAnalysis.setVisibility(View.GONE);
        hasChecked = false;
        adapter.showAnalysis(false);
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).isSeceltor = false;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public WrongQuestions returnWrongQues() {
        WrongQuestions question = new WrongQuestions();
        // Stores the whole bean as JSON, including the result field if returnWhetherRight has
        // already set it.
        question.setContent(new Gson().toJson(pCB));
        return question;
    }

    @Override
    public HistoryBean returnHistory() {
        HistoryBean historyBean = new HistoryBean();
        // The score field receives the full bean JSON, not a number.
        historyBean.setScore(new Gson().toJson(pCB));
        return historyBean;
    }

    @Override
    public int returnWhetherRight() {
        //1：对。2：错。3：未作答。
        chosenAnswer = adapter.getAnswer();
        // A value of 3 from getChickchoice counts as no choice; any other value grades the answer
        // by exact, case-sensitive equality with the bean's answer.
        int isChickChoice = adapter.getChickchoice();
        // Written to the bean even when unanswered, so later JSON snapshots carry whatever the
        // adapter returned.
        pCB.setResult(chosenAnswer);
        if (isChickChoice != 3) {
            if (pCB.getAnswer().equals(chosenAnswer))
                return 1;
            else {
                return 2;
            }
        }

        return 3;
    }

    @Override
    public void setRightError() {
        // Marks the analysis in both the adapter and the text view, then toasts correct or wrong;
        // an unanswered question gets no toast. Each comparison calls returnWhetherRight again,
        // rereading the adapter's answer.
        adapter.showAnalysis(true);
        tvAnalysis.setVisibility(View.VISIBLE);
        if (returnWhetherRight() == 1) {
            ToastUtil.show("做对了");
        } else if (returnWhetherRight() == 2) {
            ToastUtil.show("做错了");
        } else if (returnWhetherRight() == 3) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is only created when arguments were present in initData, so it can still be
        // null here.
        if (adapter != null){
            adapter.setNewData(new CopyOnWriteArrayList<PicContentBean.ChoiceListBean>());
            adapter.notifyDataSetChanged();
        }
    }
}
