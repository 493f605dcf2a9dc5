/*
 * Shows the questions of an error book in a RecyclerView, one card per RecordsBean, with the
 * question, the correct answer, the student's own answer and the analysis. getItemViewType turns
 * each bean's questionParent and questionType strings into one of the KEY_ constants, or -1.
 * onCreateViewHolder picks a layout for that number, and onBindViewHolder fills the card in a
 * branch per number. One MediaPlayer is shared by all rows for the speaker button. The host should
 * call onStop and onDestroy from its own lifecycle, and updataList swaps in a fresh player. A
 * confirmed delete calls the server, removes the row and tells the OnDeleteListener once the list
 * is empty.
 */
package com.brivora.student.adapter.errorbook;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.response.BaseResponse;
import com.circle.common.util.ToastUtil;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.ErrorBookDetailActivity;
import com.brivora.student.api.Api;
import com.brivora.student.model.ErrorQuestionBean;
import com.brivora.student.util.AnimationUtil;
import com.brivora.student.util.SPUtil;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

/**
 * Every view type uses the same holder class, ErrorQuestionViewHolder. Views that only some
 * layouts contain are looked up without ButterKnife and may be null.
 */
public class ErrorQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied: the delete handler, deleteData and addData all change the
     * caller's list directly.
     */
    private List<ErrorQuestionBean.RecordsBean> list;
    /**
     * Single player shared by all rows, so starting audio on one card resets whatever another card
     * was playing.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    public ErrorQuestionAdapter(Context context, List<ErrorQuestionBean.RecordsBean> list) {
        this.context = context;
        // The list may be null; getItemCount then reports zero rows.
        this.list = list;
    }


    /**
     * Chooses a layout by view type and wraps it in the one holder class. Several types share a
     * layout, for example KEY_TIANKONG, KEY_JUZITIANKONG and KEY_DUANWENTIANXINXI all use the
     * tiankong layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == KEY_DANXUAN) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_error_questions_item, null);
            return new ErrorQuestionViewHolder(view);
        } else if (viewType == KEY_TIANKONG) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_error_questions_item_tiankong, null);
            return new ErrorQuestionViewHolder(view);
        } else if (viewType == KEY_YUEDULIJIE2) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_error_questions_item_yuedulijie, null);
            return new ErrorQuestionViewHolder(view);
        }
        else if (viewType == KEY_DUANWENTIANKONG) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_error_questions_item_duanwentiankong, null);
            return new ErrorQuestionViewHolder(view);
        }
        else if (viewType == KEY_WANXINGTIANKONG||viewType==KEY_YUEDULIJIE||viewType==KEY_DUANWENPANDUAN) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_error_questions_item_yuedulijie, null);
            return new ErrorQuestionViewHolder(view);
        } else if (viewType == KEY_CIHUITINGLI) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_error_questions_item, null);
            return new ErrorQuestionViewHolder(view);
        } else if (viewType == KEY_TUWENTINGXUAN) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_error_questions_item_tuwentingxuan, null);
            return new ErrorQuestionViewHolder(view);
        }else if (viewType == KEY_DANYUANCIHUI) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_error_questions_item_danyuancihui, null);
            return new ErrorQuestionViewHolder(view);
        }else if (viewType == KEY_HUATIZHISHI) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_error_questions_item_danyuancihui, null);
            return new ErrorQuestionViewHolder(view);
        }else if (viewType == KEY_JUZITIANKONG) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_error_questions_item_tiankong, null);
            return new ErrorQuestionViewHolder(view);
        }else if (viewType == KEY_DUANWENTIANXINXI) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_error_questions_item_tiankong, null);
            return new ErrorQuestionViewHolder(view);
        }else if (viewType == KEY_DUIHUATINGLI) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_error_questions_item, null);
            return new ErrorQuestionViewHolder(view);
        }else if (viewType == KEY_YUFAZHISHI) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_error_questions_item, null);
            return new ErrorQuestionViewHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_error_questions_item, null);
            return new ErrorQuestionViewHolder(view);
        }
    }


    /**
     * Called only from the delete success path, when that delete leaves the list empty.
     */
    private OnDeleteListener listener;
    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }


    /**
     * View-type numbers returned by getItemViewType. Any unmapped combination yields -1 instead,
     * which has no constant here.
     */
    private static final int KEY_DANXUAN = 1;      //单选题
    private static final int KEY_TIANKONG = 2;     //语法填空
    private static final int KEY_WANXINGTIANKONG = 3; // 完形填空
    private static final int KEY_YUEDULIJIE = 4;   // 阅读理解_(1).阅读理解
    private static final int KEY_YUEDULIJIE2 = 5;  // 阅读理解_(2).阅读理解
    private static final int KEY_CIHUITINGLI = 6;  // 词汇听力
    private static final int KEY_DUANWENTIANKONG = 7;  // 短文填空
    private static final int KEY_DUANWENPANDUAN = 8;   // 短文判断
    private static final int KEY_TUWENTINGXUAN = 9;    // 图文听选
    private static final int KEY_DANYUANCIHUI = 10;     // 单元词汇
    private static final int KEY_HUATIZHISHI = 11;     // 话题知识
    private static final int KEY_TINGSHUOXUNLIAN2 = 12;     //听说训练 （听说训练2）
    private static final int KEY_TINGSHUOXUNLIAN3 = 13;     //听说训练（听说训练3）
    private static final int KEY_JUZITIANKONG = 14;     // 句子填空
    private static final int KEY_DUANWENTIANXINXI = 15;     // 短文填信息
    private static final int KEY_YUFAZHISHI = 16;     // 语法知识
    private static final int KEY_DUIHUATINGLI = 17;     // 对话听力

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The bean is captured once so the click handlers below act on this row's data even if the
        // position later shifts.
        final ErrorQuestionBean.RecordsBean bean = list.get(position);
        ErrorQuestionViewHolder viewHolder = (ErrorQuestionViewHolder) holder;

        // Tapping delete opens a confirm dialog. Only the positive button sends the delete
        // request, and the row is changed only after the server answers with a true result.
        viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除
                AlertDialog alertDialog = new AlertDialog.Builder(context)
                        .setTitle("删除提示")
                        .setMessage("是否从错题本中删除当前题目？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @SuppressLint("CheckResult")
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                // The access token is sent with a "Bearer " prefix. The request
                                // runs on the io scheduler and its result is observed on the main
                                // thread, so the list and adapter are changed on the UI thread.
                                Api.createApiService().deleteErrorQuestion("Bearer " + SPUtil.getAccessToken(context), bean.id)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new CommonSubscriber<BaseResponse<Boolean>>(context, false) {
                                            @Override
                                            protected void _onNext(BaseResponse<Boolean> booleanBaseResponse) {
                                                if (booleanBaseResponse.result) {
                                                    dialog.dismiss();
                                                    ToastUtil.show("删除成功");
                                                    // Removes the captured bean by object rather than by
                                                    // position, so the call does not depend on a
                                                    // position that may have moved since binding.
                                                    list.remove(bean);
                                                    notifyDataSetChanged();
                                                    // Playback is stopped because the row that started
                                                    // it may just have been removed.
                                                    mediaPlayer.stop();
                                                    // The listener only hears about the list becoming
                                                    // empty, not about each single delete.
                                                    if(list.size()==0){
                                                        if(listener!=null){
                                                            listener.ondelete();
                                                        }
                                                    }
                                                }
                                            }

                                            @Override
                                            protected void _onError(String message) {
                                                // On failure the dialog closes and the list is left
                                                // as it was.
                                                dialog.dismiss();
                                            }
                                        });

                            }
                        })
                        .setNegativeButton("取消", null)
                        .create();
                alertDialog.show();
            }
        });

        // Row taps are given an empty handler, so a tap on the card itself does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // 播放音频
        viewHolder.iv_laba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon animates on every tap, even when there turns out to be no audio.
                AnimationUtil.animation(((ErrorQuestionViewHolder) holder).iv_laba);

                // TextUtils.isEmpty covers both null and "". In either case the user gets a toast
                // and the player is not touched.
                if (TextUtils.isEmpty(bean.contentBean.audioUrl)) {
                    ToastUtil.show("暂无音频资源");
                    return;
                }

                // reset puts the player back into the idle state that setDataSource requires,
                // which also ends any clip that was playing.
                mediaPlayer.reset();
                try {
                    mediaPlayer.setDataSource(bean.contentBean.audioUrl);

                    // Preparation runs asynchronously, and playback begins only from the prepared
                    // callback.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });
                } catch (IOException e) {
                    // A bad source is only logged, so a tap on an unreadable URL has no visible
                    // effect apart from the animation.
                    e.printStackTrace();
                }
            }
        });

        // Reset on every bind because holders are recycled between rows.
        viewHolder.ivDelete.setVisibility(View.VISIBLE);

        // This holds for every holder, since onCreateViewHolder only ever creates
        // ErrorQuestionViewHolder.
        if (holder instanceof ErrorQuestionViewHolder) {
            // Only beans with questionParent "3" get the speaker icon. getItemViewType maps that
            // parent to the listening types KEY_CIHUITINGLI through KEY_TINGSHUOXUNLIAN3.
            if (bean.questionParent.equals("3")) {
                viewHolder.iv_laba.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_laba.setVisibility(View.GONE);
            }

            // Unknown types show a fixed text and hide the answer fields. Other types turn those
            // fields back on, because a recycled holder may have hidden them.
            if (getItemViewType(position) == -1) {
                viewHolder.tvQuestionContent.setText("题型错误");
                viewHolder.tvAnalysis.setVisibility(View.GONE);
                viewHolder.tvAnswer.setVisibility(View.GONE);
                viewHolder.tvMyAnswer.setVisibility(View.GONE);
            } else {
                viewHolder.tvAnalysis.setVisibility(View.VISIBLE);
                viewHolder.tvAnswer.setVisibility(View.VISIBLE);
                viewHolder.tvMyAnswer.setVisibility(View.VISIBLE);
            }

            // Each branch fills the card for one view type. The type is recomputed from the bean
            // on every comparison, so it always matches what onCreateViewHolder saw for this
            // position.
            if (getItemViewType(position) == KEY_DANXUAN) { // 单选题
                String title = bean.contentBean.title == null ? "" : bean.contentBean.title;
                // The title is rendered as rich text with clickable images; a null title becomes
                // "".
                RichText.from(title).imageClick(new OnRichTextClickListener(context)).fix(new MyImageFix()).bind(context).into(viewHolder.tvQuestionContent);
                // The analysis is flattened from HTML to trimmed plain text, while the answer
                // keeps its Spanned formatting.
                viewHolder.tvAnalysis.setText(Html.fromHtml(bean.contentBean.analysis == null ? "" : bean.contentBean.analysis).toString().trim());
                viewHolder.tvAnswer.setText(Html.fromHtml(bean.contentBean.answer == null ? "" : bean.contentBean.answer));
                // An empty or null result shows the not-attempted placeholder instead of a blank.
                viewHolder.tvMyAnswer.setText((TextUtils.isEmpty(bean.contentBean.result)? "该题未做":bean.contentBean.result)+"");
                //展示选项
                viewHolder.llXuanxiang.removeAllViews();
                if (bean.contentBean.choiceList != null) {
                    for (int j = 0; j < bean.contentBean.choiceList.size(); j++) {
                        TextView textView = new TextView(context);
                        // One TextView per option. For example, key "A" with content "<p>cat</p>"
                        // becomes "A.   cat" followed by a newline.
                        textView.setText(bean.contentBean.choiceList.get(j).key + ".   " + Html.fromHtml(bean.contentBean.choiceList.get(j).content == null ? "" : bean.contentBean.choiceList.get(j).content).toString().trim() + "\n");
                        textView.setTextColor(Color.BLACK);
                        textView.setTextSize(13);
                        viewHolder.llXuanxiang.addView(textView);
                    }
                }

            } else if (getItemViewType(position) == KEY_TIANKONG) { // 语法填空
                RichText.from(bean.contentBean.title == null ? "" : bean.contentBean.title).imageClick(new OnRichTextClickListener(context)).fix(new MyImageFix()).bind(context).into(viewHolder.tvQuestionContent);
                // Builds two parallel texts from choiceList. For example, A with answer "is" and
                // an empty result gives the answer text "A.is  " plus a newline, and the
                // own-answer text a newline followed by "A." and the placeholder.
                StringBuffer answeBuffer = new StringBuffer();
                StringBuffer mianswerbuffer = new StringBuffer();

                if (bean.contentBean.choiceList != null) {
                    for (int j = 0; j < bean.contentBean.choiceList.size(); j++) {
                        answeBuffer.append(bean.contentBean.choiceList.get(j).key + "." + bean.contentBean.choiceList.get(j).answer+"  \n");
                        mianswerbuffer.append("\n"+bean.contentBean.choiceList.get(j).key + "."+  (TextUtils.isEmpty(bean.contentBean.choiceList.get(j).result) ? "该题未做" : bean.contentBean.choiceList.get(j).result) + "" );
                    }
                }

                // For this type the analysis is rendered as rich text rather than flattened with
                // Html.fromHtml.
                RichText.from(bean.contentBean.analysis).imageClick(new OnRichTextClickListener(context)).fix(new MyImageFix()).into(viewHolder.tvAnalysis);
                viewHolder.tvAnswer.setText(answeBuffer.toString());
                viewHolder.tvMyAnswer.setText(mianswerbuffer.toString() + "");
            } else if (getItemViewType(position) == KEY_WANXINGTIANKONG || getItemViewType(position) == KEY_YUEDULIJIE) { // 完形填空、阅读理解（1）
                // Each underscore becomes four so blanks read as gaps. For example, "a_b" becomes
                // "a____b", and "__" grows to eight underscores.
                RichText.from(bean.contentBean.title == null ? "" : bean.contentBean.title.replaceAll("_", "____")).imageClick(new OnRichTextClickListener(context)).fix(new MyImageFix()).bind(context).into(viewHolder.tvQuestionContent);
                if (bean.contentBean.analysis != null) {
                    viewHolder.tvAnalysis.setText(Html.fromHtml(bean.contentBean.analysis == null ? "" : bean.contentBean.analysis));
                }
                StringBuffer answeBuffer = new StringBuffer();
                StringBuffer mianswerbuffer = new StringBuffer();

                if (bean.contentBean.questionList != null) {
                    for (int j = 0; j < bean.contentBean.questionList.size(); j++) {
                        // Correct answers are joined with no separator, so answers A and C show as
                        // "AC". Own answers read like "1.A   2." followed by the placeholder.
                        answeBuffer.append(bean.contentBean.questionList.get(j).answer);
                        String result = TextUtils.isEmpty(bean.contentBean.questionList.get(j).result) ? "该题未做" : bean.contentBean.questionList.get(j).result;
                        mianswerbuffer.append(bean.contentBean.questionList.get(j).key + "." + result  +"   ");
                    }
                }

                RichText.from(bean.contentBean.analysis).imageClick(new OnRichTextClickListener(context)).fix(new MyImageFix()).into(viewHolder.tvAnalysis);
                viewHolder.tvMyAnswer.setText(""+mianswerbuffer.toString());
                viewHolder.tvAnswer.setText(answeBuffer.toString());
                // Vertical scrolling is disabled on the nested list, so the outer list handles the
                // scroll and the inner one lays out all of its rows.
                viewHolder.rvErrorList2.setLayoutManager(new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // A new child adapter is built on every bind, from the sub-question list and this
                // row's view type.
                ErrorQuestionReadCAdapter errorQuestionReadCAdapter = new ErrorQuestionReadCAdapter(context, bean.contentBean.questionList,getItemViewType(position));
                viewHolder.rvErrorList2.setAdapter(errorQuestionReadCAdapter);
            } else if (getItemViewType(position) == KEY_YUEDULIJIE2 ) { // 阅读理解（2）
                // The condition tests explain, but the text shown is the title. When explain is
                // null the content is cleared.
                if (bean.contentBean.explain != null) {
                    RichText.from(bean.contentBean.title == null ? "" : bean.contentBean.title.replaceAll("_", "____")).imageClick(new OnRichTextClickListener(context)).fix(new MyImageFix()).bind(context).into(viewHolder.tvQuestionContent);
                } else {
                    viewHolder.tvQuestionContent.setText("");
                }
                StringBuffer answeBuffer = new StringBuffer();
                StringBuffer mianswerbuffer = new StringBuffer();
                //先拿到我做过的结果
                if (bean.contentBean.choiceList != null) {
                    for (int j = 0; j < bean.contentBean.choiceList.size(); j++) {
                        mianswerbuffer.append("\n"+bean.contentBean.choiceList.get(j).key + ".  " +(TextUtils.isEmpty(bean.contentBean.choiceList.get(j).result) ? "" : bean.contentBean.choiceList.get(j).result) + "  ");
                    }
                }
                //正确答案
                if (bean.contentBean.answerList != null) {
                    for (int j = 0; j < bean.contentBean.answerList.size(); j++) {
                        // Each correct-answer entry is shown through its toString, with the
                        // entries joined back to back.
                        answeBuffer.append(bean.contentBean.answerList.get(j).toString());
                    }
                }
                viewHolder.tvMyAnswer.setText((TextUtils.isEmpty(mianswerbuffer.toString()) ? "未做" : mianswerbuffer.toString()));
                viewHolder.tvAnswer.setText(answeBuffer.toString());
                //解析
                RichText.from(bean.contentBean.analysis).imageClick(new OnRichTextClickListener(context)).fix(new MyImageFix()).into(viewHolder.tvAnalysis);
                viewHolder.rvErrorList2.setLayoutManager(new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                ErrorQuestionPassageJudAdapter errorQuestionPassageJudAdapter = new ErrorQuestionPassageJudAdapter(context, bean.contentBean.choiceList);
                viewHolder.rvErrorList2.setAdapter(errorQuestionPassageJudAdapter);
            } else if (getItemViewType(position) == KEY_DUANWENTIANKONG) { // 短文填空
                // A null or empty title yields "", with underscores widened as for cloze
                // questions. Three buffers are built from answerList.
                RichText.from(TextUtils.isEmpty(bean.contentBean.title)?"":bean.contentBean.title.replaceAll("_","____")).imageClick(new OnRichTextClickListener(context)).fix(new MyImageFix()).into(viewHolder.tvQuestionContent);
                StringBuffer myanswerbuffer = new StringBuffer();
                StringBuffer myansweritembuffer = new StringBuffer();
                StringBuffer passageBuffer = new StringBuffer();
                if (bean.contentBean.answerList != null) {
                    for (int j = 0; j < bean.contentBean.answerList.size(); j++) {
                       // The correct answer is the joined toString of all entries. The own answers
                       // come on one line, as in "1.  B   2.  " followed by the not-attempted
                       // text.
                       myanswerbuffer.append(bean.contentBean.answerList.get(j).toString());
                       myansweritembuffer.append(bean.contentBean.answerList.get(j).key  + ".  " +(TextUtils.isEmpty(bean.contentBean.answerList.get(j).result)?"未做":bean.contentBean.answerList.get(j).result ) + "   ");
                       passageBuffer.append("\n"+bean.contentBean.answerList.get(j).key  + ".  " +(TextUtils.isEmpty(bean.contentBean.answerList.get(j).result)?"未做":bean.contentBean.answerList.get(j).result)+ "   ");

                    }
                }

                viewHolder.tvAnswer.setText(myanswerbuffer);
                viewHolder.tvMyAnswer.setText(myansweritembuffer);
                // For this type the analysis field shows the same per-item results, one entry per
                // line, rather than any analysis text.
                viewHolder.tvAnalysis.setText(passageBuffer.toString());
            } else if (getItemViewType(position) == KEY_CIHUITINGLI) { // 词汇听力
                // Paragraph tags become line breaks. For example, "<p>a</p><p>b</p>" renders as
                // "a<br/>b<br/>".
                RichText.from(bean.contentBean.title == null ? "" : bean.contentBean.title.replaceAll("<p>", "").replaceAll("</p>", "<br/>")).imageClick(new OnRichTextClickListener(context)).fix(new MyImageFix()).into(viewHolder.tvQuestionContent);
                viewHolder.tvAnalysis.setText(Html.fromHtml(bean.contentBean.analysis == null ? "" : bean.contentBean.analysis).toString().trim());
                viewHolder.tvAnswer.setText(Html.fromHtml(bean.contentBean.answer == null ? "" : bean.contentBean.answer));
                viewHolder.tvMyAnswer.setText((TextUtils.isEmpty(bean.contentBean.result)? "该题未做":bean.contentBean.result)+"");

                viewHolder.llXuanxiang.removeAllViews();
                if (bean.contentBean.choiceList != null) {
                    for (int j = 0; j < bean.contentBean.choiceList.size(); j++) {
                        TextView textView = new TextView(context);
                        textView.setText(bean.contentBean.choiceList.get(j).key + ".   " + Html.fromHtml(bean.contentBean.choiceList.get(j).content).toString().trim() + "\n");
                        textView.setTextColor(Color.BLACK);
                        textView.setTextSize(13);
                        viewHolder.llXuanxiang.addView(textView);
                    }
                }
            } else if (getItemViewType(position) == KEY_DUANWENPANDUAN) { // 短文判断
                if (bean.contentBean.explain != null) {
                    // This type shows explain as plain text in place of the title.
                    viewHolder.tvQuestionContent.setText(bean.contentBean.explain == null ? "" : bean.contentBean.explain);
                } else {
                    viewHolder.tvQuestionContent.setText("");
                }
                if (bean.contentBean.analysis != null) {
                    viewHolder.tvAnalysis.setText(Html.fromHtml(bean.contentBean.analysis == null ? "" : bean.contentBean.analysis));
                } else {
                    viewHolder.tvAnalysis.setText("");
                }

                StringBuffer answeBuffer = new StringBuffer();
                StringBuffer mianswerbuffer = new StringBuffer();
                if (bean.contentBean.questionList != null) {
                    for (int j = 0; j < bean.contentBean.questionList.size(); j++) {

                        answeBuffer.append(bean.contentBean.questionList.get(j).answer);
                        String result = TextUtils.isEmpty(bean.contentBean.questionList.get(j).result) ? "该题未做" : bean.contentBean.questionList.get(j).result;
                        mianswerbuffer.append(bean.contentBean.questionList.get(j).key + "." + result  +"   ");
                    }
                }

                viewHolder.tvMyAnswer.setText(""+mianswerbuffer.toString());

                viewHolder.tvAnswer.setText(answeBuffer.toString());
                viewHolder.rvErrorList2.setLayoutManager(new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                ErrorQuestionReadCAdapter errorQuestionReadCAdapter = new ErrorQuestionReadCAdapter(context, bean.contentBean.questionList,getItemViewType(position));
                viewHolder.rvErrorList2.setAdapter(errorQuestionReadCAdapter);
                // A tap on the nested list opens ErrorBookDetailActivity with the question type
                // and the whole bean. The bean travels through putSerializable, so RecordsBean has
                // to stay Serializable.
                viewHolder.rvErrorList2.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {

                            Intent intent = new Intent(context, ErrorBookDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("type", bean.questionType);
                            bundle.putSerializable("bean", bean);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                    }
                });

            } else if (getItemViewType(position) == KEY_TUWENTINGXUAN) { // 图文听选
                // Picture choices are shown in a three-column grid.
                viewHolder.rvErrorList2.setLayoutManager(new GridLayoutManager(context, 3));
                ErrorqUestionPiCAdapter errorqUestionPiCAdapter = new ErrorqUestionPiCAdapter(bean.contentBean.choiceList);
                viewHolder.rvErrorList2.setAdapter(errorqUestionPiCAdapter);
                viewHolder.tvQuestionContent.setText((bean.contentBean.explain == null ? "" : bean.contentBean.explain) + "\n");
                viewHolder.tvAnalysis.setText(Html.fromHtml(bean.contentBean.analysis == null ? "" : bean.contentBean.analysis).toString().trim());
                viewHolder.tvAnswer.setText(Html.fromHtml(bean.contentBean.answer == null ? "" : bean.contentBean.answer));
                viewHolder.tvMyAnswer.setText((TextUtils.isEmpty(bean.contentBean.result)? "该题未做":bean.contentBean.result)+"");

            } else if (getItemViewType(position) == KEY_DANYUANCIHUI) { // 单元词汇
                // The title goes to tvQuestionQuestion and tvQuestionContent is hidden.
                // KEY_HUATIZHISHI, which shares this layout, makes it visible again because
                // holders are recycled.
                RichText.from(bean.contentBean.title == null ? "" : bean.contentBean.title).bind(context).imageClick(new OnRichTextClickListener(context)).fix(new MyImageFix()).into(viewHolder.tvQuestionQuestion);
                viewHolder.tvQuestionContent.setVisibility(View.GONE);
                viewHolder.tvAnswer.setText(bean.contentBean.answer == null ? "" : bean.contentBean.answer);
                // Unlike most branches, there is no not-attempted placeholder here. The result is
                // appended to "" directly.
                viewHolder.tvMyAnswer.setText(bean.contentBean.result+"");
                viewHolder.tvAnalysis.setText(Html.fromHtml(bean.contentBean.analysis == null ? "" : bean.contentBean.analysis).toString().trim());
            } else if (getItemViewType(position) == KEY_HUATIZHISHI) { // 话题知识
                viewHolder.tvQuestionContent.setVisibility(View.VISIBLE);
                // Uses the titleZh field as trimmed plain text, followed by a newline, and puts
                // explain into the second text view.
                viewHolder.tvQuestionContent.setText(Html.fromHtml(bean.contentBean.titleZh == null ? "" : bean.contentBean.titleZh).toString().trim() + "\n");
                viewHolder.tvQuestionQuestion.setText(bean.contentBean.explain == null ? "" : bean.contentBean.explain);
                StringBuffer answeBuffer = new StringBuffer();
                StringBuffer mianswerbuffer = new StringBuffer();
                if (bean.contentBean.answerList != null) {
                    for (int j = 0; j < bean.contentBean.answerList.size(); j++) {
                        // The format is the same as for KEY_TIANKONG, but the entries come from
                        // answerList instead of choiceList.
                        answeBuffer.append(bean.contentBean.answerList.get(j).key + "." + bean.contentBean.answerList.get(j).answer+"  \n");
                        mianswerbuffer.append("\n"+bean.contentBean.answerList.get(j).key + "."+  (TextUtils.isEmpty(bean.contentBean.answerList.get(j).result) ? "该题未做" : bean.contentBean.answerList.get(j).result) + "" );
                    }
                }
                viewHolder.tvAnswer.setText(answeBuffer.toString());
                viewHolder.tvAnalysis.setText(Html.fromHtml(bean.contentBean.analysis == null ? "" : bean.contentBean.analysis));
                viewHolder.tvMyAnswer.setText(mianswerbuffer.toString()+"");

            } else if (getItemViewType(position) == KEY_TINGSHUOXUNLIAN2||getItemViewType(position) == KEY_TINGSHUOXUNLIAN3) { // 听说训练2、3
                // Both listening-training types use the default layout chosen in
                // onCreateViewHolder, and fill it like the single-choice card but with explain as
                // the question text.
                viewHolder.tvQuestionContent.setText((bean.contentBean.explain == null ? "" : bean.contentBean.explain) + "\n");
                viewHolder.tvAnalysis.setText(Html.fromHtml(bean.contentBean.analysis == null ? "" : bean.contentBean.analysis).toString().trim());
                viewHolder.tvAnswer.setText(Html.fromHtml(bean.contentBean.answer == null ? "" : bean.contentBean.answer));
                viewHolder.tvMyAnswer.setText((TextUtils.isEmpty(bean.contentBean.result)? "该题未做":bean.contentBean.result)+"");

                viewHolder.llXuanxiang.removeAllViews();
                if (bean.contentBean.choiceList != null) {
                    for (int j = 0; j < bean.contentBean.choiceList.size(); j++) {
                        TextView textView = new TextView(context);
                        textView.setText(bean.contentBean.choiceList.get(j).key + ".   " + Html.fromHtml(bean.contentBean.choiceList.get(j).content).toString().trim() + "\n");
                        textView.setTextColor(Color.BLACK);
                        textView.setTextSize(13);
                        viewHolder.llXuanxiang.addView(textView);
                    }
                }
            }else if(getItemViewType(position) == KEY_JUZITIANKONG){  //句子填空
                // Opening and closing paragraph tags are both removed, so the sentence renders on
                // a single line.
                RichText.from(bean.contentBean.title == null ? "" : bean.contentBean.title.replaceAll("<p>","").replaceAll("</p>","")).imageClick(new OnRichTextClickListener(context)).fix(new MyImageFix()).into(viewHolder.tvQuestionContent);
                viewHolder.tvAnswer.setText(bean.contentBean.answer == null ? "" : bean.contentBean.answer);
                viewHolder.tvMyAnswer.setText((TextUtils.isEmpty(bean.contentBean.result)?"该题未做":bean.contentBean.result)+"");
                RichText.from(bean.contentBean.analysis).imageClick(new OnRichTextClickListener(context)).fix(new MyImageFix()).into(viewHolder.tvAnalysis);

            }else if(getItemViewType(position) == KEY_DUANWENTIANXINXI){  //短文填信息
                // Underscores are widened and paragraph tags stripped. Each own-answer entry ends
                // with a newline, so the entries stack one per line.
                RichText.from(bean.contentBean.title == null ? "" : bean.contentBean.title.replaceAll("_","____").replaceAll("<p>","").replaceAll("</p>","")).imageClick(new OnRichTextClickListener(context)).fix(new MyImageFix()).bind(context).into(viewHolder.tvQuestionContent);
                StringBuffer answeBuffer = new StringBuffer();
                StringBuffer mianswerbuffer = new StringBuffer();
                if (bean.contentBean.answerList != null) {
                    for (int j = 0; j < bean.contentBean.answerList.size(); j++) {
                        answeBuffer.append(bean.contentBean.answerList.get(j).key + "." + bean.contentBean.answerList.get(j).answer+"  \n");
                        mianswerbuffer.append(""+bean.contentBean.answerList.get(j).key + "."+  (TextUtils.isEmpty(bean.contentBean.answerList.get(j).result) ? "该题未做" : bean.contentBean.answerList.get(j).result) + "\n" );
                    }
                }

                RichText.from(bean.contentBean.analysis).imageClick(new OnRichTextClickListener(context)).fix(new MyImageFix()).into(viewHolder.tvAnalysis);
                viewHolder.tvAnswer.setText(answeBuffer.toString());
                viewHolder.tvMyAnswer.setText(""+mianswerbuffer.toString());
            }else if(getItemViewType(position) == KEY_DUIHUATINGLI){  //对话听力
                viewHolder.tvQuestionContent.setText((bean.contentBean.explain == null ? "" : bean.contentBean.explain) + "\n");
                viewHolder.tvAnalysis.setText(Html.fromHtml(bean.contentBean.analysis == null ? "" : bean.contentBean.analysis).toString().trim());
                viewHolder.tvAnswer.setText(Html.fromHtml(bean.contentBean.answer == null ? "" : bean.contentBean.answer));
                viewHolder.tvMyAnswer.setText((TextUtils.isEmpty(bean.contentBean.result)? "该题未做":bean.contentBean.result)+"");

                viewHolder.llXuanxiang.removeAllViews();
                if (bean.contentBean.choiceList != null) {
                    for (int j = 0; j < bean.contentBean.choiceList.size(); j++) {
                        TextView textView = new TextView(context);
                        textView.setText(bean.contentBean.choiceList.get(j).key + ".   " + Html.fromHtml(bean.contentBean.choiceList.get(j).content).toString().trim() + "\n");
                        textView.setTextColor(Color.BLACK);
                        textView.setTextSize(13);
                        viewHolder.llXuanxiang.addView(textView);
                    }
                }
            }else if(getItemViewType(position) == KEY_YUFAZHISHI){  //语法知识
                // explain, when present, is put in front of the title with two line breaks. For
                // example, "Read" with "<p>x_</p>" renders "Read<br/><br/>x_". A null title leaves
                // the whole content empty, even when explain is set.
                RichText.from(bean.contentBean.title == null ? "" : (bean.contentBean.explain==null?"":bean.contentBean.explain+"<br/><br/>") + bean.contentBean.title.replaceAll("<p>","").replaceAll("</p>","")).imageClick(new OnRichTextClickListener(context)).fix(new MyImageFix()).into(viewHolder.tvQuestionContent);

                viewHolder.tvAnalysis.setText(Html.fromHtml(bean.contentBean.analysis == null ? "" : bean.contentBean.analysis).toString().trim());
                viewHolder.tvAnswer.setText(Html.fromHtml(bean.contentBean.answer == null ? "" : bean.contentBean.answer));
                viewHolder.tvMyAnswer.setText((TextUtils.isEmpty(bean.contentBean.result)? "该题未做":bean.contentBean.result)+"");

                viewHolder.llXuanxiang.removeAllViews();
                if (bean.contentBean.choiceList != null) {
                    for (int j = 0; j < bean.contentBean.choiceList.size(); j++) {
                        TextView textView = new TextView(context);
                        textView.setText(bean.contentBean.choiceList.get(j).key + ".   " + Html.fromHtml(bean.contentBean.choiceList.get(j).content).toString().trim() + "\n");
                        textView.setTextColor(Color.BLACK);
                        textView.setTextSize(13);
                        viewHolder.llXuanxiang.addView(textView);
                    }
                }
            }
            // 隐藏查看答案按钮，直接显示答案
            viewHolder.tvReadAnswer.setVisibility(View.GONE);
            viewHolder.llAnswer.setVisibility(View.VISIBLE);

            // Sets the card heading per view type. -1 and any unlisted value fall to the default
            // error heading.
            switch (getItemViewType(position)) {
                case KEY_DANXUAN:
                    viewHolder.tvQuestionTitle.setText("单选题");
                    break;
                case KEY_TIANKONG:
                    viewHolder.tvQuestionTitle.setText("语法填空");
                    break;
                case KEY_WANXINGTIANKONG:
                    viewHolder.tvQuestionTitle.setText("完形填空");
                    break;
                case KEY_YUEDULIJIE:
                    viewHolder.tvQuestionTitle.setText("阅读理解");
                    break;
                case KEY_YUEDULIJIE2:
                    viewHolder.tvQuestionTitle.setText("阅读理解Ⅱ");
                    break;
                case KEY_CIHUITINGLI:
                    viewHolder.tvQuestionTitle.setText("词汇听力");
                    break;
                case KEY_DUANWENTIANKONG:
                    viewHolder.tvQuestionTitle.setText("短文填空");
                    break;
                case KEY_DUANWENPANDUAN:
                    viewHolder.tvQuestionTitle.setText("短文判断");
                    break;
                case KEY_TUWENTINGXUAN:
                    viewHolder.tvQuestionTitle.setText("图文听选");
                    break;
                case KEY_DANYUANCIHUI:
                    viewHolder.tvQuestionTitle.setText("单元词汇");
                    break;
                case KEY_HUATIZHISHI:
                    viewHolder.tvQuestionTitle.setText("话题知识");
                    break;
                case KEY_TINGSHUOXUNLIAN2:
                    viewHolder.tvQuestionTitle.setText("听说训练2");
                    break;
                case KEY_TINGSHUOXUNLIAN3:
                    viewHolder.tvQuestionTitle.setText("听说训练3");
                    break;
                case KEY_JUZITIANKONG:
                    viewHolder.tvQuestionTitle.setText("句子填空");
                    break;
                case KEY_DUANWENTIANXINXI:
                    viewHolder.tvQuestionTitle.setText("听短文填信息");
                    break;
                case KEY_YUFAZHISHI:
                    viewHolder.tvQuestionTitle.setText("语法知识");
                    break;
                case KEY_DUIHUATINGLI:
                    viewHolder.tvQuestionTitle.setText("对话听力");
                    break;
                default:
                    viewHolder.tvQuestionTitle.setText("题型错误");
                    break;
            }

            //设置答案可见
            viewHolder.tvReadAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.isAnswer = true;
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 删除item
     */
    public void deleteData(String id) {
        // Matches on id with equals, drops the matching entries from the shared list, and redraws
        // every row.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id.equals(id)) {
                list.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Takes the new list by reference. It releases the old player and creates a new one, which
     * both stops old audio and gives back a usable player after onDestroy has nulled the field.
     */
    public void updataList(List<ErrorQuestionBean.RecordsBean> list) {
        this.list = list;
        notifyDataSetChanged();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
    }

    /**
     * Appends to the list the adapter already holds, so that list must not be null; a null
     * argument only triggers a redraw.
     */
    public void addData(List<ErrorQuestionBean.RecordsBean> list) {
        if (list != null) this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Two-level mapping from questionParent, then questionType. For example, parent "2" with type
     * "5" gives KEY_YUEDULIJIE2, and parent "4" with type "4" gives KEY_DANXUAN, so different
     * parents can share a view type. Parent "1", any other parent, and any unlisted type all give
     * -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).questionParent.equals("1")) {
            return -1;
        } else if (list.get(position).questionParent.equals("2")) {
            String questionType = list.get(position).questionType;
            switch (questionType) {
                case "1": // 单选题
                    return KEY_DANXUAN;
                case "2": // 语法填空
                    return KEY_TIANKONG;
                case "3": // 完形填空
                    return KEY_WANXINGTIANKONG;
                case "4": // 阅读理解
                    return KEY_YUEDULIJIE;
                case "5": // 阅读理解
                    return KEY_YUEDULIJIE2;
                default:
                    return -1;
            }
        } else if (list.get(position).questionParent.equals("3")) {
            // 3：听力
            String questionType = list.get(position).questionType;
            // Listening questions. Type "7" is not mapped and falls to -1, as does any type above
            // "9".
            switch (questionType) {
                case "1": // 词汇听力
                    return KEY_CIHUITINGLI;
                case "2": // 句子填空
                    return KEY_JUZITIANKONG;
                case "3": // 短文判断
                    return KEY_DUANWENPANDUAN;
                case "4": // 图文听选
                    return KEY_TUWENTINGXUAN;
                case "5":
                    return KEY_DUIHUATINGLI;
                case "6":
                    return KEY_DUANWENTIANXINXI;
                case "8":
                    return KEY_TINGSHUOXUNLIAN2;
                case "9":
                    return KEY_TINGSHUOXUNLIAN3;
                default:
                    return -1;
            }
        } else if (list.get(position).questionParent.equals("4")) {
            String questionType = list.get(position).questionType;
            // Mostly reuses constants from the other parents. Only types "1" to "3" have card
            // types of their own.
            switch (questionType) {
                case "1": // 单元词汇
                    return KEY_DANYUANCIHUI;
                case "2": // 话题知识
                    return KEY_HUATIZHISHI;
                case "3":
                    return KEY_YUFAZHISHI;
                case "4": // 单选题
                    return KEY_DANXUAN;
                case "5":
                    return KEY_WANXINGTIANKONG;
                case "6":
                    return KEY_YUEDULIJIE;
                case "7":
                    return KEY_DUANWENTIANKONG;
                default:
                    return -1;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty adapter.
        return list == null ? 0 : list.size();
    }

    /**
     * Meant to be called from the host's own stop. It only pauses output and keeps the player
     * usable after a reset.
     */
    public void onStop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    /**
     * Frees the player and nulls the field. After this, only updataList creates a new one.
     */
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * ButterKnife fills the fields shared by all layouts. The remaining views exist only in some
     * layouts, so they are looked up by hand and stay null where absent.
     */
    public class ErrorQuestionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_question_title)
        TextView tvQuestionTitle;
        @BindView(R.id.tv_question_content)
        TextView tvQuestionContent;
        @BindView(R.id.tv_read_answer)
        TextView tvReadAnswer;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.tv_analysis)
        TextView tvAnalysis;
        @BindView(R.id.ll_answer)
        LinearLayout llAnswer;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.iv_laba)
        ImageView iv_laba;
        RelativeLayout rl_four;
        //单选题主体部分
        LinearLayout llXuanxiang;
        @BindView(R.id.tv_my_answer)
        TextView tvMyAnswer;

        TextView tvQuestionQuestion;

        //选择题的ui
        RecyclerView rvErrorList2;

        public ErrorQuestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // These lookups return null when the inflated layout lacks the id. The bind branches
            // that use these views rely on the layout chosen for their type.
            llXuanxiang = (LinearLayout) itemView.findViewById(R.id.ll_xuanxiang);
            rvErrorList2 = (RecyclerView) itemView.findViewById(R.id.rv_error_list2);
            tvQuestionQuestion = (TextView) itemView.findViewById(R.id.tv_question_question);

        }

        /**
         * Hides a row by also shrinking its layout to zero width and height, so it takes no space.
         * Showing it restores wrap-content height and full width. Both paths replace the row's
         * existing layout params.
         */
        public void setVisibility(boolean isVisible) {
            RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (isVisible) {
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);
        }
    }

    /**
     * Implemented by the host to react when deletions have emptied the error book.
     */
    public interface OnDeleteListener{
        void ondelete();
    }
}
