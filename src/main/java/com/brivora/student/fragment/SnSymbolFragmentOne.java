/*
 * Shows one phonetic-symbol card. newInstance puts the content bean and a history flag into the
 * arguments and hands an audio binder to the instance directly, and initData fills the vowel
 * symbol, the word, the word symbol, and the property with its meaning. Tapping the symbol button
 * checks the symbol's audio URL and plays it through a MediaPlayer that this fragment owns and
 * releases in onDestroy. The host reads and restyles the word through getWord and setWordText, and
 * returnHistory serializes the bean to JSON.
 */
package com.brivora.student.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.util.ToastUtil;
import com.google.gson.Gson;
import com.brivora.student.R;
import com.brivora.student.listenReadExercises.AudioService;
import com.brivora.student.listenReadExercises.bean.HearTrain1ContentBean;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.brivora.student.util.ConstUtil;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.io.IOException;

public class SnSymbolFragmentOne extends BaseListenSpeakFragment {
    private static final String BEAN_KEY = "HearTrain1ContentKey";
    private static final String HISTORY_KEY = "HistoryKey";
    private HearTrain1ContentBean hT1CB;
    private boolean hasHistory;
    private String chosenAnswer;
    /**
     * Set only through setBinder and not stored in the arguments, so it is not restored with them.
     */
    AudioService.AudioBinder binder;
    /**
     * One player per fragment, reused by every tap and released in onDestroy; it must not be used
     * after that.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @BindView(R.id.claim_one)
    TextView tvMainSymbol;
    @BindView(R.id.vowel_voice)
    ImageButton ibMainSymbol;
    @BindView(R.id.ipa_word)
    TextView tvWord;
    @BindView(R.id.ipa_word_voice)
    TextView tvWordSymbol;
    @BindView(R.id.wordl_voice_btn)
    ImageButton ibWordSymbol;
    @BindView(R.id.ipa_word_mean)
    TextView tvPropertyAndWordMeaning;


    public void setBinder(AudioService.AudioBinder binder) {
        this.binder = binder;
    }

    public static SnSymbolFragmentOne newInstance(HearTrain1ContentBean contentBean, AudioService.AudioBinder binder, boolean hasHistory) {
        SnSymbolFragmentOne fragment = new SnSymbolFragmentOne();
        Bundle bundle = new Bundle();

        bundle.putSerializable(BEAN_KEY, contentBean);
        bundle.putBoolean(HISTORY_KEY, hasHistory);
        fragment.setBinder(binder);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_sn_lis_item_base_yinbiao;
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
            hT1CB = (HearTrain1ContentBean) bundle.getSerializable(BEAN_KEY);
            hasHistory = bundle.getBoolean(HISTORY_KEY);
            // 测试显示历史答案需修改代码
            if (hasHistory) {
            }

            // 绑定数据
            RichText.from(hT1CB.getWord() == null ? "" : hT1CB.getWord().replaceAll("<p>", "").replaceAll("</p>", ""))
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvWord);

            tvMainSymbol.setText(hT1CB.getVowelSymbol() == null ? "" : hT1CB.getVowelSymbol());

            // The play button is hidden only when the URL is null; an empty URL keeps it visible,
            // and the click handler then reports the missing audio.
            if (hT1CB.getSymbolAudioUrl() == null){
                ibMainSymbol.setVisibility(View.GONE);
            }else {
                ibMainSymbol.setVisibility(View.VISIBLE);
            }
            ibMainSymbol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is converted by ConstUtil.changeSoundUrl on each tap; an empty
                    // result and one that does not match the web URL pattern each show a toast and
                    // stop before playback.
                    String url = ConstUtil.changeSoundUrl(hT1CB.getSymbolAudioUrl());
                    if (TextUtils.isEmpty(url)) {
                        ToastUtil.show("暂无音频资源");
                        return;
                    }

                    if (!Patterns.WEB_URL.matcher(url).matches()) {
                        //如果url不可用
                        ToastUtil.show("音频地址无效");
                        return;
                    }
                    // reset returns the player to its idle state, which setDataSource requires
                    // when an earlier tap has already used the player.
                    mediaPlayer.reset();

                    try {
                        mediaPlayer.setDataSource(url);
                        // Preparation runs in the background and playback starts only in
                        // onPrepared, so the tap does not block while the audio loads.
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mediaPlayer.start();
                            }
                        });
                    } catch (IOException e) {
                        // A data-source failure is only printed; the user sees no message.
                        e.printStackTrace();
                    }
                }
            });



            tvWordSymbol.setText(hT1CB.getWordSymbol() == null ? "" : hT1CB.getWordSymbol());

            // Joins property and meaning with one space, and null parts become empty: n. and apple
            // give n. apple, and two nulls give a single space.
            tvPropertyAndWordMeaning.setText(String.format("%s %s", hT1CB.getProperty() == null ? "" : hT1CB.getProperty(),
                    hT1CB.getWordMeaning() == null ? "" : hT1CB.getWordMeaning()));
            setSelect();
        }
    }

    /**
     * Returns the word's plain characters after its paragraph tags were stripped and its markup
     * rendered.
     */
    public String getWord() {
        return tvWord.getText().toString();
    }

    public void setWordText(CharSequence charSequence) {
        tvWord.setText(charSequence);
    }

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public void showError(int code, String error) {

    }

    @Override
    public WrongQuestions returnWrongQues() {
        return null;
    }

    @Override
    public void againListen() {

    }

    /**
     * Returned by returnWhetherRight; 3 until setSolveState changes it.
     */
    int solveState = 3;//默认题目状态为未做

    @Override
    public void setRightError() {

    }

    public void setSolveState(int status){
        solveState=status;
    }


    @Override
    public HistoryBean returnHistory() {
        HistoryBean historyBean = new HistoryBean();
        Gson gson = new Gson();
        String jsonBean = gson.toJson(hT1CB);
        historyBean.setScore(jsonBean);

        return historyBean;
    }

    /*
    是否答对返回
     */
    @Override
    public int returnWhetherRight(){
        return solveState;
    }

    private void setSelect() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player after the base teardown, so the symbol click listener must not fire
        // after this.
        mediaPlayer.release();
    }

}
