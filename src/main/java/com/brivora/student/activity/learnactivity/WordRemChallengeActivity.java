/*
 * Runs a word-memorising quiz in one of three modes: a unit challenge, a homework run (myHomeWork
 * equal to "0"), or a single-word review (fromId equal to "1"). The intent decides whether the
 * presenter loads a unit's words or one review word, and UntilSuccess turns each word into three
 * question fragments on a shuffled pager. Fragments call back into saveChallengeResult or
 * saveHomeworkResult, addToWrongList, startMediaPlay and moveToNextPage. Answers go into a bean
 * list kept index-for-index with the shuffled pages, and the last page uploads it, opens the
 * result screen, or offers to delete the reviewed word.
 */
package com.brivora.student.activity.learnactivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.MyToolBar;
import com.google.gson.Gson;
import com.brivora.student.R;
import com.brivora.student.adapter.pagerAdapter.UnitViewPagerFragment;
import com.brivora.student.fragment.untifragmnet.UnitFragmentFive;
import com.brivora.student.fragment.untifragmnet.UnitFragmentFour;
import com.brivora.student.fragment.untifragmnet.UnitFragmentThree;
import com.brivora.student.model.HomeworkWordScoreBean;
import com.brivora.student.model.WordAnswerBean;
import com.brivora.student.model.WordUntilConMondel;
import com.brivora.student.model.WrongWordBean;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.presenter.WordUntilConPresenter;
import com.brivora.student.presenter.contract.WordUntiConContract;
import com.brivora.student.util.ClickUtil;
import com.brivora.student.util.SPUtil;
import com.brivora.student.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WordRemChallengeActivity extends BaseActivity<WordUntilConPresenter> implements WordUntiConContract.View {

    @BindView(R.id.main_card_tool_bar)
    MyToolBar mtbSnLisMock;
    @BindView(R.id.card_type)
    TextView cardType;
    @BindView(R.id.card_page_no)
    TextView cardPageNo;
    @BindView(R.id.card_view_pager)
    NoScrollViewPager vpLisUnit;

    @BindView(R.id.no_data)
    RelativeLayout noDataLayout;

    @BindView(R.id.no_data_content)
    TextView noDataContent;
    /**
     * Compared only with "0"; that value selects the homework branch everywhere, and any other
     * value, including null, selects the challenge or review branch.
     */
    public String myHomeWork;
    /**
     * One player shared by all pages; it is also used as the lock between the UI thread and the
     * source-setting threads.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Set while the activity is paused so that a preparation finishing in the background does not
     * start sound.
     */
    private boolean paused;
    private Thread thread;
    private String unitId;
    private String unitName;
    private String unitScoreId;
    private WordUntilConMondel wordUntilConMondel;
    private UnitViewPagerFragment unitViewPagerFragment;
    private List<Fragment> fData;
    private UnitFragmentThree unitFragmentThree;
    private UnitFragmentFour unitFragmentFour;
    private UnitFragmentFive unitFragmentFive;
    private List<WordAnswerBean> wordAnswerBeans = new ArrayList<>();
    private List<HomeworkWordScoreBean> homeworkWordScoreBeans = new ArrayList<>();

    private Handler handler = new Handler();
    private String myHomeID;
    /**
     * Stays "0" unless the intent carries a fromId; "1" switches moveToNextPage and addToWrongList
     * into review behaviour.
     */
    private String fromId = "0";
    /**
     * Overwritten from the intent in review mode and later sent as the id when deleting the word
     * from the wrong-word list.
     */
    private String wordId = "1";
    /**
     * Counts addToWrongList calls in non-review mode and is used to split the final score into
     * right and wrong.
     */
    private int wrongWordCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_word_rem_challenge;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initEventAndData() {
        noDataContent.setText("当前单元没有要背的单词");
        mtbSnLisMock.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // With no fromId extra the screen loads the unit named by the intent; otherwise it loads a
        // single word by wordId for review. Both requests send the stored access token as a Bearer
        // header.
        if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("fromId"))) {
            mtbSnLisMock.setTitleText("词语挑战");
            if (getIntent().getStringExtra("MY_HOME_WORK") != null) {
                myHomeWork = getIntent().getStringExtra("MY_HOME_WORK");
                myHomeID = getIntent().getStringExtra("MY_HOME_WORK_ID");
            }

            unitId = getIntent().getStringExtra("KEY_BOOK_UNIT_ID");
            unitName = getIntent().getStringExtra("KEY_BOOK_UNIT_NAME");
            unitScoreId = getIntent().getStringExtra("KEY_BOOK_UNIT_SCORE_ID");
            cardType.setText(String.format(getString(R.string.common_card_title), unitName, getString(R.string.wordRem)));
            mPresenter.wordUntil("Bearer " + SPUtil.getAccessToken(WordRemChallengeActivity.this), unitId);
        } else {
            mtbSnLisMock.setTitleText("单词复习");
        
            fromId = getIntent().getStringExtra("fromId");
            wordId = getIntent().getStringExtra("wordId");
            cardType.setText("");
            mPresenter.wordReview("Bearer " + SPUtil.getAccessToken(WordRemChallengeActivity.this), wordId);
        }
        vpLisUnit.setScanScroll(false);
        // startMediaPlay only prepares the player, so playback begins here once preparation
        // completes, unless the screen is paused.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                if (paused) {
                    return;
                }
                mediaPlayer.start();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtil.show("音频加载失败");
                return true;
            }
        });
    }

    // 添加错词结果
    @Override
    public void addWrongWordSuccess(boolean data) {
        if (data) {
            ToastUtil.show("已经为你添加至错词集，你可以从错题错词中继续背词。");
        } else {
            ToastUtil.show("当前单词在错词集中已存在，再接再厉吧！");
        }
    }

    // 单词挑战成绩上传
    @Override
    public void addWordScoreSuccess(int data) {
        // 1 means the upload succeeded. The dialog reports page count minus wrong count as right,
        // e.g. 12 pages with 3 wrong gives 9 and 3, and cannot be dismissed without pressing the
        // button, which also closes the screen.
        if (data == 1) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(WordRemChallengeActivity.this);
            alertDialog.setTitle("恭喜你完成了所有挑战！");
            alertDialog.setMessage(Html.fromHtml(String.format(getString(R.string.word_score_count),
                    fData.size() - wrongWordCount, wrongWordCount)));
            alertDialog.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            alertDialog.setCancelable(false);
            alertDialog.show();
        } else {
            ToastUtil.show("成绩统计上传失败");
        }
        // The homework refresh event is posted whether or not the upload succeeded.
        if ("0".equals(myHomeWork)) {
            EventBus.getDefault().post(new RefreshEventBean("zuoye", true));
        }
    }

    @Override
    public void showError(int errorCode, String errorMsg) {

    }

    @Override
    public void UntilSuccess(WordUntilConMondel data) {
        this.wordUntilConMondel = data;
        if (wordUntilConMondel != null) {
            // An empty word list shows the no-data layout with a page count of 0 and 0 and returns
            // before fData is built.
            if (wordUntilConMondel.data.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
                vpLisUnit.setVisibility(View.GONE);
                cardPageNo.setText(String.format(getString(R.string.common_page_no), 0, 0));
                return;
            } else {
                noDataLayout.setVisibility(View.GONE);
                vpLisUnit.setVisibility(View.VISIBLE);
            }
            fData = new ArrayList<>();
            // Each word yields exactly three pages, one of each fragment type, so n words give 3n
            // pages.
            for (WordUntilConMondel.DataBean dataBean : wordUntilConMondel.data) {
                unitFragmentThree = new UnitFragmentThree(doNullCheck(dataBean));
                unitFragmentFour = new UnitFragmentFour(doNullCheck(dataBean));
                unitFragmentFive = new UnitFragmentFive(doNullCheck(dataBean));
                fData.add(unitFragmentThree);
                fData.add(unitFragmentFour);
                fData.add(unitFragmentFive);
            }
            // Shuffling mixes question types and words together, so page order is random but each
            // word still appears in all three forms.
            Collections.shuffle(fData);
            // One answer bean is created per page in the same shuffled order, so bean i always
            // describes page i; the save methods rely on this by indexing with the current pager
            // position. Question types are "0", "1" and "2" for fragments Three, Four and Five.
            for (Fragment f : fData) {
                if ("0".equals(myHomeWork)) {
                    HomeworkWordScoreBean homeworkWordScoreBean = new HomeworkWordScoreBean();
                    homeworkWordScoreBean.homeworkId = myHomeID;
                    homeworkWordScoreBean.studentId = SPUtil.getUserInfo().id;
                    if (f instanceof UnitFragmentThree) {
                        homeworkWordScoreBean.questionType = "0";
                    } else if (f instanceof UnitFragmentFour) {
                        homeworkWordScoreBean.questionType = "1";
                    } else {
                        homeworkWordScoreBean.questionType = "2";
                    }
                    homeworkWordScoreBeans.add(homeworkWordScoreBean);
                } else {
                    WordAnswerBean wordAnswerBean = new WordAnswerBean();
                    wordAnswerBean.studentId = SPUtil.getUserInfo().id;
                    wordAnswerBean.unitId = unitId;
                    wordAnswerBean.id = unitScoreId;
                    if (f instanceof UnitFragmentThree) {
                        wordAnswerBean.questionType = "0";
                    } else if (f instanceof UnitFragmentFour) {
                        wordAnswerBean.questionType = "1";
                    } else {
                        wordAnswerBean.questionType = "2";
                    }
                    wordAnswerBeans.add(wordAnswerBean);
                }
            }
            cardPageNo.setText(String.format(getString(R.string.common_page_no), 1, fData.size()));
            unitViewPagerFragment = new UnitViewPagerFragment(getSupportFragmentManager(), fData);
            vpLisUnit.setAdapter(unitViewPagerFragment);
            vpLisUnit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    cardPageNo.setText(String.format(getString(R.string.common_page_no), position + 1, fData.size()));
                    // Only Three and Four fragments get an automatic startPlay when their page is
                    // selected; Five does not.
                    if (fData.get(position) instanceof UnitFragmentThree) {
                        ((UnitFragmentThree) fData.get(position)).startPlay();
                    } else if (fData.get(position) instanceof UnitFragmentFour) {
                        ((UnitFragmentFour) fData.get(position)).startPlay();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Selecting the first page through setAdapter does not fire onPageSelected, so the
            // first page's sound is started here after 50 ms; any exception is printed rather than
            // thrown.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (fData.get(0) instanceof UnitFragmentThree) {
                            ((UnitFragmentThree) fData.get(0)).startPlay();
                        } else if (fData.get(0) instanceof UnitFragmentFour) {
                            ((UnitFragmentFour) fData.get(0)).startPlay();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 50);

        }
    }

    // 该单元的单词做空判断，空字段替换为空字符串
    private WordUntilConMondel.DataBean doNullCheck(WordUntilConMondel.DataBean dataBean) {
        if (dataBean.word == null) {
            dataBean.word = "";
        }
        if (dataBean.mainMeaning == null) {
            dataBean.mainMeaning = "";
        }
        if (dataBean.splitCorrect == null) {
            dataBean.splitCorrect = "";
        }
        if (dataBean.splitInterfere == null) {
            dataBean.splitInterfere = "";
        }
        if (dataBean.meaningWrong == null) {
            dataBean.meaningWrong = "";
        }
        return dataBean;
    }

    public void saveHomeworkResult(String questionId, String score, String contentSource) {
        // The current pager position is the index into the parallel bean list, so this must be
        // called before the page is advanced.
        int pageIndex = vpLisUnit.getCurrentItem();
        homeworkWordScoreBeans.get(pageIndex).questionId = questionId;
        homeworkWordScoreBeans.get(pageIndex).score = score;
        homeworkWordScoreBeans.get(pageIndex).contentSource = contentSource;
    }

    public void saveChallengeResult(String wordId, String word, String score) {
        int pageIndex = vpLisUnit.getCurrentItem();
        wordAnswerBeans.get(pageIndex).wordId = wordId;
        wordAnswerBeans.get(pageIndex).word = word;
        wordAnswerBeans.get(pageIndex).score = score;
    }

    // 切换到下一布局
    public void moveToNextPage() {
        // Only the last page ends the run; every other page simply advances by one.
        if (vpLisUnit.getCurrentItem() == fData.size() - 1) {
            // 最后一页
            if ("0".equals(myHomeWork)) {
                mPresenter.saveHomeworkScore("Bearer " + SPUtil.getAccessToken(WordRemChallengeActivity.this),
                        homeworkWordScoreBeans);
            } else {
                if ("1".equals(fromId)) {
                    // Review mode holds one word, so there are three pages; e.g. scores "1", "1",
                    // "1" sum to 3 and offer deletion, while any lower sum only shows
                    // encouragement and closes.
                    if (isCompleteReview()) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(WordRemChallengeActivity.this);
                        alertDialog.setTitle("提示");
                        alertDialog.setMessage("你已经记住了这个单词，是否从错词本中删除？");
                        alertDialog.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Map<String, String> postBodys = new HashMap<>();
                                postBodys.put("id", wordId);
                                mPresenter.deleteWrongWord("Bearer " + SPUtil.getAccessToken(WordRemChallengeActivity.this),
                                        postBodys);
                            }
                        });

                        alertDialog.setNeutralButton("保留", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        alertDialog.setCancelable(false);
                        alertDialog.create();
                        alertDialog.show();
                    } else {
                        ToastUtil.show("这个单词真的太难啦，继续加油记住它吧！");
                        finish();
                    }
                } else {
                    Bundle bundle = new Bundle();
                    // 发单元挑战的结果
                    bundle.putString("WordResult", new Gson().toJson(wordAnswerBeans));
                    startActivity(WordRemChallengeResultActivity.class, bundle);
                    finish();
                }
            }
        } else {
            vpLisUnit.setCurrentItem(vpLisUnit.getCurrentItem() + 1);
        }
    }

    // 删除本次错词
    @Override
    public void deleteWrongWordSuccess() {
        ToastUtil.show("删除错词成功");
        EventBus.getDefault().post(new RefreshEventBean("deleteWrongWord", true));
        this.finish();
    }

    /**
     * Sums every bean's score parsed as an integer; only a total of exactly 3 counts as complete.
     */
    private boolean isCompleteReview() {
        boolean isComplete = false;
        int totalScore = 0;
        for (WordAnswerBean wordAnswerBean : wordAnswerBeans) {
            totalScore = totalScore + Integer.valueOf(wordAnswerBean.score);
        }
        if (totalScore == 3) {
            isComplete = true;
        }
        return isComplete;
    }

    // 添加到错词集
    public void addToWrongList(String wordId) {
        // In review mode wrong answers are neither counted nor sent, since the word is already in
        // the wrong-word list being reviewed.
        if ("1".equals(fromId)) {
            return;
        }
        wrongWordCount ++;
        WrongWordBean wrongWordBean = new WrongWordBean();
        wrongWordBean.wordId = wordId;
        mPresenter.addWrongWord("Bearer " + SPUtil.getAccessToken(WordRemChallengeActivity.this),
                wrongWordBean);
    }


    public void startMediaPlay(final String soundUrl) {
        // An empty URL or one that does not match Patterns.WEB_URL only shows a toast and leaves
        // the current sound untouched.
        if (TextUtils.isEmpty(soundUrl)) {
            ToastUtil.show("暂无音频资源");
            return;
        } else if (!Patterns.WEB_URL.matcher(soundUrl).matches()) {
            ToastUtil.show("音频地址无效");
            return;
        } else {
            // Setting the source can be slow, so it runs off the main thread, one caller at a time.
            // Any current sound is paused and the player reset before the new source is set.
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // pauseMediaPlay takes this same lock again, which works because Java monitors
                    // are re-entrant. prepareAsync returns at once; playback starts later in the
                    // prepared listener set in initEventAndData.
                    synchronized (mediaPlayer) {
                        pauseMediaPlay();
                        try {
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(soundUrl);
                            mediaPlayer.prepareAsync();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The failure toast is posted through the handler so it is shown on
                            // the main thread rather than on this worker thread.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.show("音频加载失败");
                                }
                            });
                        }
                    }
                }
            });
            thread.start();
        }
    }

    public void pauseMediaPlay() {
        // Takes the player lock so a pause cannot interleave with reset or setDataSource on a
        // worker thread.
        synchronized (mediaPlayer) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    private void showWarningDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(WordRemChallengeActivity.this);
        alertDialog.setTitle("未完成");
        alertDialog.setMessage("你还有题目没有完成，确定要退出吗？");
        // The non-cancelable dialog forces an explicit choice: continue leaves the quiz open, exit
        // finishes it without saving anything.
        alertDialog.setPositiveButton("继续做", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.setNeutralButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Every back press, including the toolbar's left button, asks for confirmation instead of
        // closing directly.
        showWarningDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release waits for any source change holding the lock to finish before freeing the
        // player.
        synchronized (mediaPlayer) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        pauseMediaPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only clears the flag; sound that was paused in onPause is not resumed here.
        paused = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A down event that ClickUtil reports as a fast double click is consumed here and never
        // reaches the views, so rapid taps cannot answer or advance twice.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && ClickUtil.isFastDoubleClick()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
