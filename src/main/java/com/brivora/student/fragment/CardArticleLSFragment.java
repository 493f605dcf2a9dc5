/*
 * Shows one article of a listen-and-speak card as a list of sentences fetched from the server, and
 * draws them all into a single TextView. Speaker names are bold, each sentence's paraFlag controls
 * indents and line breaks, and Chinese translations can be shown in groups after paragraphs. Two
 * switches drive the view: one toggles the Chinese text through isCN and showChana. The other
 * calls setDiandu, which either wraps every sentence in a ClickableSpan that plays its audio
 * through one shared MediaPlayer, or returns the article to plain text. The host
 * ListenAndSpeakCardMainActivity is told of mode changes and calls playStart, playStop and
 * startLuyin to redraw the text around a sentence index; startLuyin colours words by score and
 * caches the result in contentEn for later redraws. Every renderer clears the TextView and
 * rebuilds the whole article, so shared fields such as lastCnposition, isClick and finalposition
 * must be set before a rebuild.
 */
package com.brivora.student.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.Patterns;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.app.BaseApplication;
import com.circle.common.base.BaseFragment;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.response.BaseResponse;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.LoadingDialog;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.ListenAndSpeakCardMainActivity;
import com.brivora.student.api.Api;
import com.brivora.student.listenReadExercises.HtmlUtil;
import com.brivora.student.model.ListenAndSpeakArticleBean;
import com.brivora.student.util.ConstUtil;
import com.brivora.student.util.SPUtil;
import com.brivora.student.util.TimeUtils;
import com.brivora.student.view.StarBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment arguments id, title, score and homeWork are read in initEventAndDataNoLazy, so they
 * must be set before it runs; if getArguments() returns null there, the call throws.
 */
public class CardArticleLSFragment extends BaseFragment {

    @BindView(R.id.tv_card_article_title_en)
    TextView tvCardArticleTitleEn;
    @BindView(R.id.tv_card_article_content_en)
    TextView tvCardArticleContentEn;
    @BindView(R.id.tv_card_article_title_cn)
    TextView tvCardArticleTitleCn;
    @BindView(R.id.tv_card_article_content_cn)
    TextView tvCardArticleContentCn;
    @BindView(R.id.sb_article_str)
    StarBar sbArticleStr;
    @BindView(R.id.tv_cn_en_sentence)
    Switch tvCnEnSentence;
    @BindView(R.id.tv_congfu_sentence)
    Switch tvCongfuSentence;
    @BindView(R.id.tv_gendu)
    TextView tv_gendu;
    /**
     * Sentences in display order. A successful non-empty response replaces the list wholesale, so
     * the renderers and the time getters always index into whatever list the last such response
     * held. The list is empty until then, and the renderers draw nothing.
     */
    private List<ListenAndSpeakArticleBean> listenAndSpeakArticleBeanList = new ArrayList<>();
    /**
     * Cache of word-scored sentence text keyed by sentence index. startLuyin fills it, and
     * playStop, playStart and startLuyin read it for sentences before the current one, so their
     * colours survive a redraw.
     */
    SparseArray<SpannableStringBuilder> contentEn=new SparseArray<SpannableStringBuilder>();
    /**
     * 1 while a tapped sentence should be drawn in blue, 0 otherwise; each ClickableSpan reads it
     * every time it is drawn.
     */
    int isClick=0;
    /**
     * True while setDiandu has turned tap mode on; the renderers then wrap sentence text in
     * ClickableSpans through ssbChick.
     */
    boolean iszhidu=false;
    private LoadingDialog loadingDialog;
    private MediaPlayer mediaPlayer;
    /**
     * Index of the last tapped sentence; together with isClick it picks the single span that is
     * drawn blue.
     */
    int finalposition=0;
    /**
     * Becomes true once a textAudio source has been handed to mediaPlayer, so later taps seek
     * inside that source instead of loading again.
     */
    private boolean isLoad=false;
    /**
     * Created while the fragment is constructed, so audioRun runs on that thread's looper.
     */
    Handler handler=new Handler();
    /**
     * Polls playback every 50 ms after a tap on a timed sentence, and pauses the player once it
     * passes endTime.
     */
    Runnable audioRun=new Runnable() {
        @Override
        public void run() {
            if(mediaPlayer.isPlaying()) {
                // Example: endTime 12000 and a current position of 12006 give 6 > 5, so the
                // highlight is cleared and playback pauses; at 12004 playback continues until the
                // next poll.
                if(mediaPlayer.getCurrentPosition()-endTime>5){
                    isClick=0;
                    // Redrawing with isClick at 0 turns the played sentence back to black.
                    showClick();
                    mediaPlayer.pause();
                }
            }else{
                handler.removeCallbacks(audioRun);
            }
            handler.postDelayed(audioRun,50);
        }
    };
    /**
     * End of the range being played. The tap handler sets it from getEndTime, and audioRun
     * compares it with MediaPlayer.getCurrentPosition, which is in milliseconds.
     */
    long endTime=0;
    @Override
    public int getLayoutId() {
        return R.layout.card_intell_article_pager;
    }

    @Override
    public void initEventAndData() {

    }

    /**
     * Reports the same switch that drives setDiandu, so true means tap mode is on.
     */
    public boolean isAgain(){
        boolean checked = tvCongfuSentence.isChecked();;
        return checked;
    }
    /**
     * Shows the star bar with the given mark; setNoStar hides it and resets the mark to 0.
     */
    public void setStar(float star){
        sbArticleStr.setVisibility(View.VISIBLE);
        sbArticleStr.setStarMark(star);
    }
    public void setNoStar(){
        sbArticleStr.setVisibility(View.GONE);
        sbArticleStr.setStarMark(0);

    }
    /**
     * Returns the live list, not a copy; a caller holding it keeps the old list if a later
     * response replaces the field.
     */
    public List<ListenAndSpeakArticleBean> getListenAndSpeakArticleBeanList(){
        return listenAndSpeakArticleBeanList;
    }
    /**
     * Returns the live cache, so entries the caller adds or removes change what playStop,
     * playStart and startLuyin draw.
     */
    public SparseArray<SpannableStringBuilder> getContent(){
        return contentEn;
    }
    /**
     * Built once, when the fragment is constructed, from the external storage root; this class
     * only hands it out through getFilePath.
     */
    String filePath=Environment.getExternalStorageDirectory().getAbsolutePath()+"/yxg/speak.mp3";
    public String getFilePath(){

        return filePath;
    }
    //获取开始时间
    public long getStartTime(int position){
        // Positions past the end are clamped to the last sentence; for example, 7 with five
        // sentences reads index 4. Negative positions are not clamped, and an empty list makes the
        // index -1, so get throws IndexOutOfBoundsException.
        if(position>=listenAndSpeakArticleBeanList.size()){
            position=listenAndSpeakArticleBeanList.size()-1;
        }
        // TimeUtils.dateToStamp turns the stored time string into a number, which the tap handler
        // passes to seekTo as milliseconds.
        String startTime = listenAndSpeakArticleBeanList.get(position).startTime;
        return TimeUtils.dateToStamp(startTime);
    }
    public long getEndTime(int position){
        // Uses the same clamping as getStartTime, applied to the sentence's endTime, which
        // audioRun uses as the stop point.
        if(position>=listenAndSpeakArticleBeanList.size()){
            position=listenAndSpeakArticleBeanList.size()-1;
        }
        String endTime = listenAndSpeakArticleBeanList.get(position).endTime;
        return TimeUtils.dateToStamp(endTime);
    }

    /**
     * Reads the arguments, sets up the star bar and the title, requests the sentences for id and
     * wires both switches. The listeners are registered in this same call on the main thread, so
     * they are in place before the response is delivered there.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initEventAndDataNoLazy() {
        String id = getArguments().getString("id");
        String title = getArguments().getString("title");
        float score = getArguments().getFloat("score", 0);
        // The default "" keeps the equals check below from failing when the argument is absent.
        String homeWork = getArguments().getString("homeWork","");
        // A nonzero score is shown as stars; homeWork "0" then hides the bar whatever the score.
        // For example, score 4 with homeWork "0" ends hidden with mark 0.
        if (score!=0){
            sbArticleStr.setVisibility(View.VISIBLE);
            sbArticleStr.setStarMark(score);
        }else {
            sbArticleStr.setVisibility(View.GONE);
            sbArticleStr.setStarMark(0);
        }
        if (homeWork.equals("0")){
            sbArticleStr.setVisibility(View.GONE);
            sbArticleStr.setStarMark(0);

        }
        tvCardArticleTitleEn.setVisibility(View.VISIBLE);
        tvCardArticleTitleEn.setText(title);
        // LinkMovementMethod is what lets the ClickableSpans added in tap mode receive taps.
        tvCardArticleContentEn.setMovementMethod(LinkMovementMethod.getInstance());
        loadingDialog = new LoadingDialog(mContext);
        // The dialog can be cancelled while the request is still running; both callbacks dismiss
        // it again, which is harmless.
        loadingDialog.setCancelable(true);
        loadingDialog.setMsg(BaseApplication.getContext().getString(R.string.loading));
        loadingDialog.show();
        // The access token is sent with a Bearer prefix. The request runs on the io scheduler and
        // both callbacks run on the main thread, where the views are touched.
        Api.createApiService().getListenAndSpeakArtList("Bearer " + SPUtil.getAccessToken(mContext), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubscriber<BaseResponse<List<ListenAndSpeakArticleBean>>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<List<ListenAndSpeakArticleBean>> listBaseResponse) {
                        // Dismissed first, so the dialog closes for every response that is
                        // delivered.
                        loadingDialog.dismiss();
                        // A null result only shows the server message. An empty non-null result
                        // keeps the previous list but still turns tap mode on below.
                        if (listBaseResponse.result != null) {
                            if (listBaseResponse.result.size() > 0) {
                                 // This first render is plain text; setDiandu(true) below
                                 // immediately replaces it with the clickable version from
                                 // showClick.
                                 listenAndSpeakArticleBeanList = listBaseResponse.result;
                                tvCardArticleContentEn.setText("");
                                for (int i = 0; i < listenAndSpeakArticleBeanList.size(); i++) {
                                    ListenAndSpeakArticleBean articleBean = listenAndSpeakArticleBeanList.get(i);
                                    SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
                                    // paraFlag "3" indents the sentence with two tabs; after the
                                    // sentence, "1" adds one line break and "2" adds two.
                                    if(articleBean.paraFlag.equals("3")){
                                        tvCardArticleContentEn.append("\t\t");
                                    }
                                    // The speaker name is bold through a StyleSpan over the name
                                    // alone, then separated from the sentence by a space.
                                    if (articleBean.nameEn != null && !TextUtils.isEmpty(articleBean.nameEn)) {
                                        spannableStringBuilder1.append(articleBean.nameEn);
                                        spannableStringBuilder1.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        tvCardArticleContentEn.append(spannableStringBuilder1);
                                        tvCardArticleContentEn.append(" ");
                                    }else {
                                        tvCardArticleContentEn.append("");
                                    }
                                    // Each sentence ends with a space, so sentences in one
                                    // paragraph do not run together.
                                    tvCardArticleContentEn.append(articleBean.contentEn + " ");
                                    if(articleBean.paraFlag.equals("1")){
                                        tvCardArticleContentEn.append("\n");
                                    }else if(articleBean.paraFlag.equals("2")){
                                        tvCardArticleContentEn.append("\n"+"\n");
                                    }
                                }
                            }
                                // If the switch was off, setChecked fires its listener, which
                                // already calls setDiandu(true); the explicit call then runs again
                                // and replaces that fresh player with another.
                                tvCongfuSentence.setChecked(true);
                                setDiandu(true);


                        } else {
                            ToastUtil.show(listBaseResponse.msg);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // If this changes the switch, its listener runs setDiandu(true) over
                        // whatever list is held, which may still be empty.
                        tvCongfuSentence.setChecked(true);
                        loadingDialog.dismiss();
                        Log.d("5555", "initEventAndDataNoLazy: "+message);
                    }
                });
        // Checked means English only: checked sets isCN to false and unchecked sets it to true.
        // The switch is ignored until sentences are loaded. The activity is told to stop first,
        // then the article is redrawn through showChana, which keeps spans while iszhidu is set.
        tvCnEnSentence.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listenAndSpeakArticleBeanList.size()>0){
                if (isChecked){
                    isCN=false;
                }else {
                    isCN=true;
                }
                ((ListenAndSpeakCardMainActivity) getActivity()).setStop();
                showChana();
            }
        });
        // Every change of this switch goes to setDiandu, including changes made in code by
        // setChecked in the response callbacks and in playStart.
        tvCongfuSentence.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setDiandu(isChecked);

            }
        });


    }

    /**
     * Tells the host activity first, through a cast that throws ClassCastException if the fragment
     * sits in any other activity, then switches the local mode.
     */
    private void setDiandu(boolean isChecked) {
        ((ListenAndSpeakCardMainActivity) getActivity()).isDianDu(isChecked);
        // Tap mode starts with a fresh MediaPlayer and isLoad set to false, so the first tap loads
        // a source; the star bar is hidden in this mode.
        if(isChecked){
            //点读
            if(mediaPlayer!=null){
                // The old player is released before it is replaced, so only one native player is
                // held.
                mediaPlayer.release();
            }
            mediaPlayer=new MediaPlayer();
            iszhidu=true;
            isLoad=false;
            tv_gendu.setText("点读");
            sbArticleStr.setVisibility(View.GONE);
            showClick();
        }else {
            // Leaving tap mode clears the highlight state and stops the polling before the player
            // is dropped, so audioRun never reads a null field. It then redraws through showChana.
            isClick=0;
            finalposition=0;
            handler.removeCallbacks(audioRun);
            if(mediaPlayer!=null){
                mediaPlayer.release();
                mediaPlayer=null;
            }
            isLoad=false;
            iszhidu=false;
            tv_gendu.setText("听说");
            showChana();
        }
    }
    /**
     * Index of the first sentence whose Chinese text has not been drawn yet; every renderer resets
     * it to 0 before rebuilding.
     */
    int lastCnposition=0;
    private boolean isCN=false;//是否需要显示中文
    /**
     * Rebuilds the article for tap mode: while iszhidu is true, each sentence's English, and with
     * isCN its Chinese, is wrapped by ssbChick. The spans read isClick and finalposition when
     * drawn, so calling this after changing those fields is what moves the blue highlight.
     */
    private void showClick() {
        tvCardArticleContentEn.setText("");
        lastCnposition=0;
        for (int i=0;i<listenAndSpeakArticleBeanList.size();i++) {
            ListenAndSpeakArticleBean articleBean = listenAndSpeakArticleBeanList.get(i);
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
            if(articleBean.paraFlag.equals("3")){
                tvCardArticleContentEn.append("\t\t");
            }
            if (articleBean.nameEn != null && !TextUtils.isEmpty(articleBean.nameEn)) {

                spannableStringBuilder1.append(articleBean.nameEn);
                spannableStringBuilder1.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvCardArticleContentEn.append(spannableStringBuilder1);
                tvCardArticleContentEn.append(" ");
            }else {
                tvCardArticleContentEn.append("");
            }
            if (iszhidu) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(articleBean.contentEn + " ");
                // ssbChick binds sentence i to the span, so a tap plays that sentence.
                tvCardArticleContentEn.append(ssbChick(i, spannableStringBuilder));

            } else {
                tvCardArticleContentEn.append(articleBean.contentEn + " ");
            }
            //中文翻译
            if(isCN&&!articleBean.paraFlag.equals("0")){
                tvCardArticleContentEn.append("\n");
                for(int j=lastCnposition;j<i+1;j++){
                    SpannableStringBuilder spannableStringBuilderCn = new SpannableStringBuilder();

                    if (listenAndSpeakArticleBeanList.get(j).nameCn != null && !TextUtils.isEmpty(listenAndSpeakArticleBeanList.get(j).nameCn)) {

                        spannableStringBuilderCn.append(listenAndSpeakArticleBeanList.get(j).nameCn);
                        spannableStringBuilderCn.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilderCn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvCardArticleContentEn.append(spannableStringBuilderCn);
                        tvCardArticleContentEn.append(" ");
                    }else {
                        tvCardArticleContentEn.append("");
                    }
                    if (iszhidu) {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(listenAndSpeakArticleBeanList.get(j).contentCn+ " ");
                        // The Chinese spans in a group are all bound to i, the sentence that
                        // closed the group, not to j, so tapping any of them plays and highlights
                        // sentence i.
                        tvCardArticleContentEn.append(ssbChick(i, spannableStringBuilder));

                    } else {
                        tvCardArticleContentEn.append(listenAndSpeakArticleBeanList.get(j).contentCn+ " ");
                    }

                }
                lastCnposition=i+1;
            }
            if(articleBean.paraFlag.equals("1")){
                tvCardArticleContentEn.append("\n");
            }else if(articleBean.paraFlag.equals("2")){
                tvCardArticleContentEn.append("\n"+"\n");
            }
            // After the last sentence, any Chinese still pending, from trailing sentences flagged
            // "0", is printed. If the last sentence already closed its group, lastCnposition
            // equals the size, the loop is empty and only the line break is added.
            if(  isCN&&i==listenAndSpeakArticleBeanList.size()-1){
                tvCardArticleContentEn.append("\n");
                for(int j=lastCnposition;j<i+1;j++){
                    SpannableStringBuilder spannableStringBuilderCn = new SpannableStringBuilder();

                    if (listenAndSpeakArticleBeanList.get(j).nameCn != null && !TextUtils.isEmpty(listenAndSpeakArticleBeanList.get(j).nameCn)) {

                        spannableStringBuilderCn.append(listenAndSpeakArticleBeanList.get(j).nameCn);
                        spannableStringBuilderCn.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilderCn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvCardArticleContentEn.append(spannableStringBuilderCn);
                        tvCardArticleContentEn.append(" ");
                    }else {
                        tvCardArticleContentEn.append("");
                    }
                    if (iszhidu) {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(listenAndSpeakArticleBeanList.get(j).contentCn+ " ");
                        tvCardArticleContentEn.append(ssbChick(i, spannableStringBuilder));

                    } else {
                        tvCardArticleContentEn.append(listenAndSpeakArticleBeanList.get(j).contentCn+ " ");
                    }

                }
                lastCnposition=i+1;
            }

        }
        tvCardArticleContentEn.setLongClickable(false);
    }

    /**
     * Attaches one ClickableSpan over the whole builder and returns that same builder. The span
     * captures index i and that sentence's bean when it is created, so after the list is replaced
     * the article must be redrawn for taps to match it.
     */
    private SpannableStringBuilder ssbChick(int i, SpannableStringBuilder spannableStringBuilder) {
        ListenAndSpeakArticleBean listenAndSpeakArticleBean = listenAndSpeakArticleBeanList.get(i);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Evaluated on every draw, so while isClick is 1 only the span whose index equals
                // finalposition is blue; all others are black, and no span is underlined.
                if(isClick==1&&finalposition==i){
                    ds.setColor(Color.BLUE);
                }else {
                    ds.setColor(Color.BLACK);
                }

                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // A player is created if none is held, since setDiandu(false) and onDestroy set
                // the field to null.
                if(mediaPlayer==null){
                    mediaPlayer=new MediaPlayer();
                }
                // The tap is recorded before the redraw, so showClick paints this sentence blue.
                finalposition=i;
                isClick=1;

                showClick();
                // isLoad is true once a textAudio source is set; a sentence's own audio leaves it
                // false so every such tap loads its source. It is cleared when tap mode is switched and
                // on playback errors, so the next tap resets the player and sets the source again.
                if(!isLoad){
                    // reset returns the player to idle, so setDataSource is allowed again after an
                    // earlier source or an error.
                    mediaPlayer.reset();
                    try {
                        // audioType "1" plays a range of textAudio between the sentence's start
                        // and end times and marks the source as loaded. Any other type sets the
                        // sentence's own audio and leaves isLoad false.
                        if(listenAndSpeakArticleBean.audioType.equals("1")){
                            String s = ConstUtil.changeSoundUrl(listenAndSpeakArticleBean.textAudio);
                            // An empty or non-web-URL address shows a message and returns before
                            // prepareAsync and before any listener below is set, so the player
                            // stays idle.
                            if(TextUtils.isEmpty(s)){
                                ToastUtil.show("暂无音频资源");
                                return;
                            }
                            if (!Patterns.WEB_URL
                                    .matcher(s)
                                    .matches()){
                                ToastUtil.show("音频地址无效");
                                return;
                            }
                            mediaPlayer.setDataSource(s);
                            isLoad=true;
                        }else {
                            String s = ConstUtil.changeSoundUrl(listenAndSpeakArticleBean.audio);
                            if(TextUtils.isEmpty(s)){
                                ToastUtil.show("暂无音频资源");
                                return;
                            }
                            if (!Patterns.WEB_URL
                                    .matcher(s)
                                    .matches()){
                                ToastUtil.show("音频地址无效");
                                return;
                            }
                            mediaPlayer.setDataSource(s);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Preparation is asynchronous; playback begins from the prepared and seek
                    // listeners below.
                    mediaPlayer.prepareAsync();
                }else {
                    // With the source already loaded, a timed sentence seeks to its own start and
                    // restarts the polling. Example: start 3000 and end 5500 give seekTo(3000),
                    // then onSeekComplete starts playback, and audioRun pauses it once the
                    // position exceeds 5505.
                    if(listenAndSpeakArticleBean.audioType.equals("1")){
                        long startTime = getStartTime(i);
                        endTime = getEndTime(i);
                        mediaPlayer.seekTo((int)startTime);
                        handler.post(audioRun);
                    }else {
                        mediaPlayer.start();
                    }
                }
                // Registered on every tap, and each call replaces the previous listener. Seek
                // completion always starts playback, which is how both seek paths above begin
                // playing.
                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer player) {
                        mediaPlayer.start();
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                        // Code -38 is ignored and reported as handled by returning true. Any other
                        // error forgets the loaded source so the next tap reloads it, shows a
                        // message and clears the highlight.
                        if (i == -38) {
                            return true;
                        }
                        isLoad=false;
                        ToastUtil.show("播放错误");
                        isClick=0;
                        showClick();

                        // Returning false leaves the error unhandled, so the player goes on to its
                        // completion listener, and none is set here.
                        return false;
                    }
                });
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        // For timed sentences the first play also goes through seekTo, so playback
                        // starts from onSeekComplete rather than here.
                        if(listenAndSpeakArticleBean.audioType.equals("1")) {
                            long startTime = getStartTime(i);
                            endTime = getEndTime(i);

                            mediaPlayer.seekTo((int) startTime);
                            handler.post(audioRun);
                        }else {
                            mediaPlayer.start();
                        }
                        // Clears itself, so it fires only for the prepare that this tap started.
                        mediaPlayer.setOnPreparedListener(null);
                    }
                });

            }
        },0,spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Polling stops before the player is released, so audioRun never touches a released
        // player.
        handler.removeCallbacks(audioRun);
        if(mediaPlayer!=null){
            mediaPlayer.release();

        }
        mediaPlayer=null;
    }

    /**
     * 显示文章内容（可附中文）
     */
    private void showChana() {
        // Rebuilds the article like showClick, but when isCN is set and the sentence has a mark,
        // HtmlUtil.relpaceP(mark) is shown in place of contentEn, without a clickable span. The
        // Chinese text here has no trailing space, unlike in showClick.
        tvCardArticleContentEn.setText("");
        lastCnposition=0;
        for (int i = 0 ; i<listenAndSpeakArticleBeanList.size(); i ++){
            ListenAndSpeakArticleBean articleBean = listenAndSpeakArticleBeanList.get(i);
            if(articleBean.paraFlag.equals("3")){
                tvCardArticleContentEn.append("\t\t");
            }
            SpannableStringBuilder  spannableStringBuilder;

            if(isCN&&!TextUtils.isEmpty(articleBean.mark)){
                spannableStringBuilder = new SpannableStringBuilder();
                if (articleBean.nameEn != null && !TextUtils.isEmpty(articleBean.nameEn)) {

                    spannableStringBuilder.append(articleBean.nameEn);
                    spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCardArticleContentEn.append(spannableStringBuilder);
                    tvCardArticleContentEn.append(" ");
                }else {
                    tvCardArticleContentEn.append("");
                }
                tvCardArticleContentEn.append(HtmlUtil.relpaceP(articleBean.mark));
                tvCardArticleContentEn.append(" ");
            }else {
                spannableStringBuilder = new SpannableStringBuilder();
                if (articleBean.nameEn != null && !TextUtils.isEmpty(articleBean.nameEn)) {

                    spannableStringBuilder.append(articleBean.nameEn);
                    spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCardArticleContentEn.append(spannableStringBuilder);
                    tvCardArticleContentEn.append(" ");
                }else {
                    tvCardArticleContentEn.append("");
                }
                if (iszhidu) {

                    SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(articleBean.contentEn+ " ");
                    tvCardArticleContentEn.append(ssbChick(i, spannableStringBuilder1));

                } else {
                    tvCardArticleContentEn.append(articleBean.contentEn + " ");
                }

            }
            //是否显示中文
            if(isCN&&!articleBean.paraFlag.equals("0")){
                tvCardArticleContentEn.append("\n");
                for(int j=lastCnposition;j<i+1;j++){
                    SpannableStringBuilder spannableStringBuilderCn = new SpannableStringBuilder();

                    if (listenAndSpeakArticleBeanList.get(j).nameCn != null && !TextUtils.isEmpty(listenAndSpeakArticleBeanList.get(j).nameCn)) {

                        spannableStringBuilderCn.append(listenAndSpeakArticleBeanList.get(j).nameCn);
                        spannableStringBuilderCn.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilderCn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvCardArticleContentEn.append(spannableStringBuilderCn);
                        tvCardArticleContentEn.append(" ");
                    }else {
                        tvCardArticleContentEn.append("");
                    }
                    if (iszhidu) {

                        // The grouping matches showClick, and here too the Chinese spans are bound
                        // to i.
                        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(listenAndSpeakArticleBeanList.get(j).contentCn);
                        tvCardArticleContentEn.append(ssbChick(i, spannableStringBuilder1));

                    } else {
                        tvCardArticleContentEn.append(listenAndSpeakArticleBeanList.get(j).contentCn);
                    }

                }
                lastCnposition=i+1;
            }
            if(articleBean.paraFlag.equals("1")){
                tvCardArticleContentEn.append("\n");
            }else if(articleBean.paraFlag.equals("2")){
                tvCardArticleContentEn.append("\n"+"\n");
            }
            if(  isCN&&i==listenAndSpeakArticleBeanList.size()-1){
                tvCardArticleContentEn.append("\n");
                for(int j=lastCnposition;j<i+1;j++){
                    SpannableStringBuilder spannableStringBuilderCn = new SpannableStringBuilder();

                    if (listenAndSpeakArticleBeanList.get(j).nameCn != null && !TextUtils.isEmpty(listenAndSpeakArticleBeanList.get(j).nameCn)) {

                        spannableStringBuilderCn.append(listenAndSpeakArticleBeanList.get(j).nameCn);
                        spannableStringBuilderCn.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilderCn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvCardArticleContentEn.append(spannableStringBuilderCn);
                        tvCardArticleContentEn.append(" ");
                    }else {
                        tvCardArticleContentEn.append("");
                    }
                    if (iszhidu) {

                        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(listenAndSpeakArticleBeanList.get(j).contentCn);
                        tvCardArticleContentEn.append(ssbChick(i, spannableStringBuilder1));

                    } else {
                        tvCardArticleContentEn.append(listenAndSpeakArticleBeanList.get(j).contentCn);
                    }

                }
                lastCnposition=i+1;
            }
        }
    }
    /**
     * Redraws the article with no clickable spans and no blue sentence. Sentences before index
     * take their scored version from contentEn, and the rest are plain. Example: with index 2,
     * sentences 0 and 1 show cached colours when cached, and sentence 2 onward is plain English
     * with a trailing space.
     */
    public void playStop(int index){
        lastCnposition=0;
        tvCardArticleContentEn.setText("");
        for (int i = 0; i <listenAndSpeakArticleBeanList.size(); i ++) {

            ListenAndSpeakArticleBean articleBean = listenAndSpeakArticleBeanList.get(i);


            if(articleBean.paraFlag.equals("3")){
                tvCardArticleContentEn.append("\t\t");
            }

            if (i < index) {
                SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
                if (articleBean.nameEn != null && !TextUtils.isEmpty(articleBean.nameEn)) {

                    spannableStringBuilder1.append(articleBean.nameEn);
                    spannableStringBuilder1.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCardArticleContentEn.append(spannableStringBuilder1);
                    tvCardArticleContentEn.append(" ");
                }else {
                    tvCardArticleContentEn.append("");
                }
                // The cache is used when it holds more than i entries, since SparseArray.size() is
                // the number of entries. Otherwise plain contentEn is appended, with no trailing
                // space.
                if (contentEn.size() > i) {
                    tvCardArticleContentEn.append(contentEn.get(i));
                }else {
                    tvCardArticleContentEn.append(articleBean.contentEn);
                }
            } else {

                SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
                if (articleBean.nameEn != null && !TextUtils.isEmpty(articleBean.nameEn)) {

                    spannableStringBuilder1.append(articleBean.nameEn);
                    spannableStringBuilder1.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCardArticleContentEn.append(spannableStringBuilder1);
                    tvCardArticleContentEn.append(" ");
                }else {
                    tvCardArticleContentEn.append("");
                }
                tvCardArticleContentEn.append(articleBean.contentEn + " ");
            }
            //中文翻译
            if(isCN&&!articleBean.paraFlag.equals("0")){
                tvCardArticleContentEn.append("\n");
                for(int j=lastCnposition;j<i+1;j++){
                    SpannableStringBuilder spannableStringBuilderCn = new SpannableStringBuilder();

                    if (listenAndSpeakArticleBeanList.get(j).nameCn != null && !TextUtils.isEmpty(listenAndSpeakArticleBeanList.get(j).nameCn)) {

                        spannableStringBuilderCn.append(listenAndSpeakArticleBeanList.get(j).nameCn);
                        spannableStringBuilderCn.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilderCn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvCardArticleContentEn.append(spannableStringBuilderCn);
                        tvCardArticleContentEn.append(" ");
                    }else {
                        tvCardArticleContentEn.append("");
                    }
                    tvCardArticleContentEn.append(listenAndSpeakArticleBeanList.get(j).contentCn);

                }
                lastCnposition=i+1;
            }
            if(articleBean.paraFlag.equals("1")){
                tvCardArticleContentEn.append("\n");
            }else if(articleBean.paraFlag.equals("2")){
                tvCardArticleContentEn.append("\n"+"\n");
            }
            if(  isCN&&i==listenAndSpeakArticleBeanList.size()-1){
                tvCardArticleContentEn.append("\n");
                for(int j=lastCnposition;j<i+1;j++){
                    SpannableStringBuilder spannableStringBuilderCn = new SpannableStringBuilder();

                    if (listenAndSpeakArticleBeanList.get(j).nameCn != null && !TextUtils.isEmpty(listenAndSpeakArticleBeanList.get(j).nameCn)) {

                        spannableStringBuilderCn.append(listenAndSpeakArticleBeanList.get(j).nameCn);
                        spannableStringBuilderCn.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilderCn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvCardArticleContentEn.append(spannableStringBuilderCn);
                        tvCardArticleContentEn.append(" ");
                    }else {
                        tvCardArticleContentEn.append("");
                    }
                    tvCardArticleContentEn.append(listenAndSpeakArticleBeanList.get(j).contentCn);

                }
                lastCnposition=i+1;
            }
        }





    }
    /**
     * Unchecks the tap-mode switch first. If it was on, its listener runs setDiandu(false), which
     * releases the player and redraws; this method then redraws again with sentence index shown in
     * blue.
     */
    public void playStart(int index){
        tvCongfuSentence.setChecked(false);
        lastCnposition=0;
        tvCardArticleContentEn.setText("");
        for (int i = 0; i <listenAndSpeakArticleBeanList.size(); i ++) {

            ListenAndSpeakArticleBean articleBean = listenAndSpeakArticleBeanList.get(i);


            if(articleBean.paraFlag.equals("3")){
                tvCardArticleContentEn.append("\t\t");
            }

            if (i < index) {
                SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
                if (articleBean.nameEn != null && !TextUtils.isEmpty(articleBean.nameEn)) {

                    spannableStringBuilder1.append(articleBean.nameEn);
                    spannableStringBuilder1.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCardArticleContentEn.append(spannableStringBuilder1);
                    tvCardArticleContentEn.append(" ");
                }else {
                    tvCardArticleContentEn.append("");
                }
                if (contentEn.size() > i) {
                    tvCardArticleContentEn.append(contentEn.get(i));
                }else {
                    tvCardArticleContentEn.append(articleBean.contentEn);
                }
            } else if (i == index) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(articleBean.contentEn+ " ");
                // The blue span covers the sentence and its trailing space; the speaker name
                // appended before it stays bold, not blue.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLUE),0,spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
                if (articleBean.nameEn != null && !TextUtils.isEmpty(articleBean.nameEn)) {

                    spannableStringBuilder1.append(articleBean.nameEn);
                    spannableStringBuilder1.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCardArticleContentEn.append(spannableStringBuilder1);
                    tvCardArticleContentEn.append(" ");
                }else {
                    tvCardArticleContentEn.append("");
                }
                tvCardArticleContentEn.append(spannableStringBuilder);
            } else if (i > index) {
                SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
                if (articleBean.nameEn != null && !TextUtils.isEmpty(articleBean.nameEn)) {
                    spannableStringBuilder1.append(articleBean.nameEn);
                    spannableStringBuilder1.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCardArticleContentEn.append(spannableStringBuilder1);
                    tvCardArticleContentEn.append(" ");
                }else {
                    tvCardArticleContentEn.append("");
                }

                tvCardArticleContentEn.append(articleBean.contentEn + " ");
            }
            //中文翻译
            if(isCN&&!articleBean.paraFlag.equals("0")){
                tvCardArticleContentEn.append("\n");
                for(int j=lastCnposition;j<i+1;j++){
                    SpannableStringBuilder spannableStringBuilderCn = new SpannableStringBuilder();

                    if (listenAndSpeakArticleBeanList.get(j).nameCn != null && !TextUtils.isEmpty(listenAndSpeakArticleBeanList.get(j).nameCn)) {

                        spannableStringBuilderCn.append(listenAndSpeakArticleBeanList.get(j).nameCn);
                        spannableStringBuilderCn.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilderCn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvCardArticleContentEn.append(spannableStringBuilderCn);
                        tvCardArticleContentEn.append(" ");
                    }else {
                        tvCardArticleContentEn.append("");
                    }
                    tvCardArticleContentEn.append(listenAndSpeakArticleBeanList.get(j).contentCn);

                }
                lastCnposition=i+1;
            }
            if(articleBean.paraFlag.equals("1")){
                tvCardArticleContentEn.append("\n");
            }else if(articleBean.paraFlag.equals("2")){
                tvCardArticleContentEn.append("\n"+"\n");
            }
            if(  isCN&&i==listenAndSpeakArticleBeanList.size()-1){
                tvCardArticleContentEn.append("\n");
                for(int j=lastCnposition;j<i+1;j++){
                    SpannableStringBuilder spannableStringBuilderCn = new SpannableStringBuilder();

                    if (listenAndSpeakArticleBeanList.get(j).nameCn != null && !TextUtils.isEmpty(listenAndSpeakArticleBeanList.get(j).nameCn)) {

                        spannableStringBuilderCn.append(listenAndSpeakArticleBeanList.get(j).nameCn);
                        spannableStringBuilderCn.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilderCn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvCardArticleContentEn.append(spannableStringBuilderCn);
                        tvCardArticleContentEn.append(" ");
                    }else {
                        tvCardArticleContentEn.append("");
                    }
                    tvCardArticleContentEn.append(listenAndSpeakArticleBeanList.get(j).contentCn);

                }
                lastCnposition=i+1;
            }
        }





    }
/**
 * Set by startLuyin and setPosition; -1 until one of them runs.
 */
int position=-1;
    public void setPosition(int position){
        this.position=position;
    }
    /**
     * Redraws the article with sentence index coloured word by word from the yuLine scores and
     * caches that builder in contentEn under index; other sentences are drawn as in playStop.
     * yuLine must not be empty, because it is read at j or, past its end, at its last element.
     */
    public void startLuyin(int index, List<Integer> yuLine){
        position=index;
        lastCnposition=0;
        tvCardArticleContentEn.setText("");
        for (int i = 0; i <listenAndSpeakArticleBeanList.size(); i ++) {

            ListenAndSpeakArticleBean articleBean = listenAndSpeakArticleBeanList.get(i);


            if(articleBean.paraFlag.equals("3")){
                tvCardArticleContentEn.append("\t\t");
            }

            if (i < index) {
                SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
                if (articleBean.nameEn != null && !TextUtils.isEmpty(articleBean.nameEn)) {

                    spannableStringBuilder1.append(articleBean.nameEn);
                    spannableStringBuilder1.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCardArticleContentEn.append(spannableStringBuilder1);
                    tvCardArticleContentEn.append(" ");
                }else {
                    tvCardArticleContentEn.append("");
                }
                if (contentEn.size() > i) {
                    tvCardArticleContentEn.append(contentEn.get(i));
                }else {
                    tvCardArticleContentEn.append(articleBean.contentEn);
                }
            } else if (i == index) {
                ListenAndSpeakArticleBean listenAndSpeakArticleBean = listenAndSpeakArticleBeanList.get(index);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // Splitting on runs of whitespace gives an empty first element when contentEn
                // starts with whitespace; such elements are dropped so that words line up with
                // scores.
                String[] contentEnWords = listenAndSpeakArticleBean.contentEn.split("\\s+");
                List<String> stringList=new ArrayList<>();
                for(int z=0;z<contentEnWords.length;z++){
                    if(!TextUtils.isEmpty(contentEnWords[z]))
                     stringList.add(contentEnWords[z]);
                }
                String[] strings = stringList.toArray(new String[stringList.size()]);
                for (int j = 0; j < strings.length; j++) {
                    spannableStringBuilder.append(strings[j] + " ");
                    ForegroundColorSpan foregroundColorSpan ;
                    int yudu;
                    // Words beyond the score list reuse its last score; for example, three words
                    // scored [9,4] colour the third word by 4.
                    if(j>=yuLine.size()){
                        yudu = yuLine.get(yuLine.size() - 1);
                    }else{
                        yudu = yuLine.get(j);
                    }
                    // Scores below 6 are red, 6 to 8 use the first hex colour, and anything above
                    // 8 uses the second.
                    if(yudu<6){
                        foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                    }else if (yudu>=6&&yudu<=8){
                        foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFC001"));
                    }else {
                        foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#5BD078"));
                    }
                    // Each span covers one word plus its trailing space. Example: "Good morning"
                    // scored [4,9]: after "Good " the length is 5 and span 0..5 is red; after
                    // "morning " the length is 13 and span 13-7-1=5..13 gets the colour for 9.
                    if(j==0){
                        spannableStringBuilder.setSpan(foregroundColorSpan,0,spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else {
                        spannableStringBuilder.setSpan(foregroundColorSpan, spannableStringBuilder.length() - strings[j].length()-1, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                }
                SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
                if (articleBean.nameEn != null && !TextUtils.isEmpty(articleBean.nameEn)) {

                    spannableStringBuilder1.append(articleBean.nameEn);
                    spannableStringBuilder1.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCardArticleContentEn.append(spannableStringBuilder1);
                    tvCardArticleContentEn.append(" ");
                }else {
                    tvCardArticleContentEn.append("");
                }
                tvCardArticleContentEn.append(spannableStringBuilder);
                // Overwrites any earlier entry for this index, so a retake replaces the stored
                // colours.
                contentEn.put(index,spannableStringBuilder);
            } else if (i > index) {
                SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
                if (articleBean.nameEn != null && !TextUtils.isEmpty(articleBean.nameEn)) {

                    spannableStringBuilder1.append(articleBean.nameEn);
                    spannableStringBuilder1.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCardArticleContentEn.append(spannableStringBuilder1);
                    tvCardArticleContentEn.append(" ");
                }else {
                    tvCardArticleContentEn.append("");
                }
                tvCardArticleContentEn.append(articleBean.contentEn + " ");
            }
            //中文翻译
            if(isCN&&!articleBean.paraFlag.equals("0")){
                tvCardArticleContentEn.append("\n");
                for(int j=lastCnposition;j<i+1;j++){
                    SpannableStringBuilder spannableStringBuilderCn = new SpannableStringBuilder();

                    if (listenAndSpeakArticleBeanList.get(j).nameCn != null && !TextUtils.isEmpty(listenAndSpeakArticleBeanList.get(j).nameCn)) {

                        spannableStringBuilderCn.append(listenAndSpeakArticleBeanList.get(j).nameCn);
                        spannableStringBuilderCn.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilderCn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvCardArticleContentEn.append(spannableStringBuilderCn);
                        tvCardArticleContentEn.append(" ");
                    }else {
                        tvCardArticleContentEn.append("");
                    }
                    tvCardArticleContentEn.append(listenAndSpeakArticleBeanList.get(j).contentCn);
                }
                lastCnposition=i+1;
            }
            if(articleBean.paraFlag.equals("1")){
                tvCardArticleContentEn.append("\n");
            }else if(articleBean.paraFlag.equals("2")){
                tvCardArticleContentEn.append("\n"+"\n");
            }
            if(  isCN&&i==listenAndSpeakArticleBeanList.size()-1){
                tvCardArticleContentEn.append("\n");
                for(int j=lastCnposition;j<i+1;j++){
                    SpannableStringBuilder spannableStringBuilderCn = new SpannableStringBuilder();

                    if (listenAndSpeakArticleBeanList.get(j).nameCn != null && !TextUtils.isEmpty(listenAndSpeakArticleBeanList.get(j).nameCn)) {

                        spannableStringBuilderCn.append(listenAndSpeakArticleBeanList.get(j).nameCn);
                        spannableStringBuilderCn.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilderCn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvCardArticleContentEn.append(spannableStringBuilderCn);
                        tvCardArticleContentEn.append(" ");
                    }else {
                        tvCardArticleContentEn.append("");
                    }
                    tvCardArticleContentEn.append(listenAndSpeakArticleBeanList.get(j).contentCn);
                }
                lastCnposition=i+1;
            }
        }


    }

    public void setClickable(boolean isClickable) {

    }

    @Override
    public void showError(int errorType, String msg) {

    }
}
