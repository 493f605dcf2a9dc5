/*
 * Shows a student's homework records in a RecyclerView, one row each. Each row has an action
 * button whose look and click target depend on which tab the list serves, as set by
 * viewPagerPosition. setData swaps the list and the tab index and redraws. onBindViewHolder fills
 * each row's texts, with getType turning the record's type code into a label, and wires the
 * button. On a click, the record's tagType, moduleType and examType, the VIP flag from SPUtil and
 * the high-school flag from TestSplit choose which activity starts and which extras it gets. Rows
 * use WorkApapter, whose views ButterKnife binds.
 */
package com.brivora.student.activity.home.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivora.student.R;
import com.brivora.student.activity.examactivity.MyHomeWorkDo;
import com.brivora.student.activity.examactivity.StatisticsActivity;
import com.brivora.student.activity.learnactivity.ListenAndSpeakCardMainActivity;
import com.brivora.student.activity.learnactivity.NewMyHomeWorkActivity;
import com.brivora.student.activity.learnactivity.SymbolChallengeActivity;
import com.brivora.student.activity.learnactivity.WordRemChallengeActivity;
import com.brivora.student.activity.myactivity.VipIntroduceActivity;
import com.brivora.student.gaozhong.HistoryHighSchool;
import com.brivora.student.gaozhong.ListenGaozhongActivity;
import com.brivora.student.model.MyHomeWorkBean;
import com.brivora.student.util.SPUtil;
import com.brivora.student.util.TestSplit;

import java.util.ArrayList;
import java.util.List;

public class MyWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list, so the adapter can report a count before setData is called. setData
     * replaces it with the caller's own list reference, which may be null; getItemCount handles
     * that case.
     */
    private List<MyHomeWorkBean.RecordsBean> data = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Selects the button mode for every row. 0 is start practice, 1 is view details and 2 hides
     * the button. It stays 0 until setData is called.
     */
    private int viewPagerPosition;

    /**
     * Keeps the given list reference rather than a copy. notifyDataSetChanged rebinds every
     * visible row, so a new tab mode reaches rows already on screen and not only new ones.
     */
    public void setData(List<MyHomeWorkBean.RecordsBean> data, int viewPagerPosition) {
        this.data = data;
        this.viewPagerPosition = viewPagerPosition;
        notifyDataSetChanged();

    }

    /**
     * The same context is used later for resources, for the VIP dialog and for every startActivity
     * call made from a click.
     */
    public MyWorkAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's params apply. There is only one view type, so viewType is ignored.
        return new WorkApapter(inflater.inflate(R.layout.my_work_adapter_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The size check skips any position past the current list. A null record returns early and
        // leaves the recycled row showing whatever it had before.
        if (holder instanceof WorkApapter && data.size() > position) {
            final MyHomeWorkBean.RecordsBean bean = data.get(position);

            if (bean == null) {
                return;
            }
            switch (viewPagerPosition) {
                case 0:

                    WorkApapter holder1 = (WorkApapter) holder;
                    // VISIBLE is set again on every bind because a recycled holder may have been
                    // hidden by tab mode 2 earlier.
                    holder1.commitHomeWork.setVisibility(View.VISIBLE);
                    holder1.commitHomeWork.setText("开始练习");
                    holder1.commitHomeWork.setTextColor(mContext.getResources().getColor(R.color.commit_btn));
                    holder1.commitHomeWork.setBackground(mContext.getResources().getDrawable(R.drawable.start_practise_bg));
                    // A new listener is set on each bind, replacing the one a recycled holder
                    // carried for its previous record. The listener captures the final bean of
                    // this position.
                    holder1.commitHomeWork.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Only vipType "1" gets past this gate. Any other value, null
                            // included, shows the purchase dialog and returns before any activity
                            // starts. The user info is read at click time, not at bind time.
                            if (!"1".equals(SPUtil.getUserInfo().vipType)) {

                                // 非VIP用户   不能进入

                                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext, android.R.style.Theme_Material_Light_Dialog);
                                // Set the alert dialog title
                                builder.setTitle("VIP提示");
                                builder.setMessage("是否购买云卡，升级解锁全部资源？");
                                // The buy button opens VipIntroduceActivity. The cancel button has
                                // a null listener, so it only dismisses the dialog.
                                builder.setPositiveButton("购买", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        Intent intent = new Intent(mContext, VipIntroduceActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                builder.setNegativeButton("取消", null);
                                builder.create().show();
                                return;
                            }
                            // For tagType "0", moduleType picks the activity. Only "3" to "7" are
                            // handled; any other module makes the click do nothing.
                            if ("0".equals(bean.tagType)) {

                                switch (bean.moduleType) {
                                    //普通版音标
                                    case "3":
                                        // Phonetic-symbol practice gets the exam paper id as the
                                        // study name, plus the homework id.
                                        Intent intent2 = new Intent(mContext, SymbolChallengeActivity.class);
                                        intent2.putExtra("SYMBOL_STUDY_NAME", bean.examPaperId);
                                        intent2.putExtra("homeWorkId", bean.id);//ID
                                        intent2.putExtra("MY_HOME_WORK", "0");//判断是课后作业还是作业中心
                                        mContext.startActivity(intent2);
                                        break;
                                    //单词就是速记
                                    case "4":
                                        // Word memorisation gets the paper id as the unit id, plus
                                        // the unit score id and the homework id under the key
                                        // MY_HOME_WORK_ID.
                                        Intent classInTestIntent1 = new Intent(mContext, WordRemChallengeActivity.class);
                                        classInTestIntent1.putExtra("KEY_BOOK_UNIT_ID", bean.examPaperId);
                                        classInTestIntent1.putExtra("KEY_BOOK_UNIT_NAME", bean.homeworkName);
                                        classInTestIntent1.putExtra("KEY_BOOK_UNIT_SCORE_ID", bean.unitScoreId);
                                        classInTestIntent1.putExtra("MY_HOME_WORK_ID", bean.id);//作业中心 id
                                        classInTestIntent1.putExtra("MY_HOME_WORK", "0");//判断是课后作业还是作业中心
                                        mContext.startActivity(classInTestIntent1);
                                        break;

                                    //智能听说课文
                                    case "5":
                                        // All three listen-and-speak modules open the same
                                        // activity and differ by the int type extra: 3 here, 2 for
                                        // key sentences and 1 for key words. Only this module
                                        // sends childColumn as id; the other two send examPaperId
                                        // as both id and unitId.
                                        Intent fastSplendid = new Intent(mContext, ListenAndSpeakCardMainActivity.class);
                                        fastSplendid.putExtra("type", 3);
                                        fastSplendid.putExtra("id", bean.childColumn);
                                        fastSplendid.putExtra("unitId", bean.examPaperId);
                                        fastSplendid.putExtra("homeworkId", bean.id);

                                        fastSplendid.putExtra("title", bean.homeworkName);
                                        fastSplendid.putExtra("MY_HOME_WORK", "0");//判断是课后作业还是作业中心
                                        mContext.startActivity(fastSplendid);
                                        break;
                                    //智能听说重点句子
                                    case "6":
                                        Intent fastPoint = new Intent(mContext, ListenAndSpeakCardMainActivity.class);
                                        fastPoint.putExtra("type", 2);

                                        //作业中心id
                                        fastPoint.putExtra("homeworkId", bean.id);
                                        fastPoint.putExtra("unitId", bean.examPaperId);

                                        fastPoint.putExtra("id", bean.examPaperId);
                                        fastPoint.putExtra("title", bean.homeworkName);
                                        fastPoint.putExtra("MY_HOME_WORK", "0");//判断是课后作业还是作业中心
                                        mContext.startActivity(fastPoint);
                                        break;
                                    //智能听说重点单词
                                    case "7":
                                        Intent fastPhrase = new Intent(mContext, ListenAndSpeakCardMainActivity.class);
                                        fastPhrase.putExtra("type", 1);
                                        //作业中心id
                                        fastPhrase.putExtra("homeworkId", bean.id);
                                        fastPhrase.putExtra("unitId", bean.examPaperId);
                                        fastPhrase.putExtra("id", bean.examPaperId);
                                        fastPhrase.putExtra("title", bean.homeworkName);
                                        fastPhrase.putExtra("MY_HOME_WORK", "0");//判断是课后作业还是作业中心
                                        mContext.startActivity(fastPhrase);
                                        break;
                                }

                            } else {
                                // In the high-school build, moduleType "8" opens
                                // ListenGaozhongActivity and every other module opens
                                // NewMyHomeWorkActivity. The return stops control from reaching
                                // the shared launch below, which would otherwise start a second
                                // activity.
                                if (TestSplit.isGaozhong()) {
                                    if ("8".equals(bean.moduleType)) {

                                        // The paper id is sent as both unitId and simulationId,
                                        // and homeworkName fills three name keys. This lets the
                                        // receiver read whichever pair fits its own mode.
                                        Intent intent = new Intent(mContext, ListenGaozhongActivity.class);

                                        intent.putExtra("homeworkId", bean.id);

                                        intent.putExtra("bookId", bean.bookId);
                                        intent.putExtra("unitbigName", bean.homeworkName);
                                        intent.putExtra("classObject", bean.homeworkName);
                                        intent.putExtra("simulationName", bean.homeworkName);
                                        intent.putExtra("examType", bean.examType);
                                        intent.putExtra("examType", bean.examType);
                                        intent.putExtra("moduleType", bean.moduleType);
                                        intent.putExtra("unitId", bean.examPaperId);
                                        intent.putExtra("simulationId", bean.examPaperId);
                                        intent.putExtra("homework", true);
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, NewMyHomeWorkActivity.class);
                                        intent.putExtra("homeworkId", bean.id);
                                        intent.putExtra("bookId", bean.bookId);
                                        intent.putExtra("unitbigName", bean.homeworkName);
                                        intent.putExtra("classObject", bean.homeworkName);
                                        intent.putExtra("examType", bean.examType);
                                        intent.putExtra("moduleType", bean.moduleType);
                                        intent.putExtra("unitId", bean.examPaperId);
                                        intent.putExtra("myhomeWork", "myWork");

                                        mContext.startActivity(intent);
                                    }
                                    return;
                                }
                                // Outside the high-school build, every tagType other than "0"
                                // opens NewMyHomeWorkActivity. Its extras match the high-school
                                // else branch above.
                                Intent intent = new Intent(mContext, NewMyHomeWorkActivity.class);
                                intent.putExtra("homeworkId", bean.id);
                                intent.putExtra("bookId", bean.bookId);
                                intent.putExtra("unitbigName", bean.homeworkName);
                                intent.putExtra("classObject", bean.homeworkName);
                                intent.putExtra("examType", bean.examType);
                                intent.putExtra("moduleType", bean.moduleType);
                                intent.putExtra("unitId", bean.examPaperId);
                                intent.putExtra("myhomeWork", "myWork");

                                mContext.startActivity(intent);
                            }


                        }
                    });
                    break;
                // The view-details mode uses a second color and background, so finished work looks
                // different from the start-practice button.
                case 1:

                    WorkApapter holder2 = (WorkApapter) holder;
                    holder2.commitHomeWork.setVisibility(View.VISIBLE);
                    holder2.commitHomeWork.setText("查看详情");
                    holder2.commitHomeWork.setTextColor(mContext.getResources().getColor(R.color.hl_6x9));
                    holder2.commitHomeWork.setBackground(mContext.getResources().getDrawable(R.drawable.start_practise_bg_two));
                    holder2.commitHomeWork.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // For tagType "0", each of modules "3" to "7" opens MyHomeWorkDo with
                            // the same result extras. Only the "name" title changes, and it
                            // repeats the label that getType shows for codes "03" to "07". Any
                            // other module does nothing.
                            if ("0".equals(bean.tagType)) {


                                switch (bean.moduleType) {
                                    //普通版音标
                                    case "3":
                                        Intent intent = new Intent(mContext, MyHomeWorkDo.class);
                                        intent.putExtra("name", "音标学习");

                                        intent.putExtra("examType", bean.examType);

                                        intent.putExtra("moduleType", bean.moduleType);

                                        intent.putExtra("homeworkname", bean.homeworkName);
                                        // score is sent as text through String.valueOf, while
                                        // starNum and totalScore keep their own types.
                                        intent.putExtra("score", String.valueOf(bean.score));
                                        intent.putExtra("starNum", bean.starNum);
                                        intent.putExtra("totalScore", bean.totalScore);
                                        intent.putExtra("examPaperId", bean.examPaperId);
                                        intent.putExtra("homeworkId", bean.id);
                                        intent.putExtra("deadline", bean.deadline);
                                        mContext.startActivity(intent);
                                        break;
                                    //单词就是速记
                                    case "4":

                                        Intent intent5 = new Intent(mContext, MyHomeWorkDo.class);

                                        intent5.putExtra("name", "词语速记");

                                        intent5.putExtra("examType", bean.examType);
                                        intent5.putExtra("moduleType", bean.moduleType);

                                        intent5.putExtra("homeworkname", bean.homeworkName);
                                        intent5.putExtra("score", String.valueOf(bean.score));
                                        intent5.putExtra("starNum", bean.starNum);
                                        intent5.putExtra("totalScore", bean.totalScore);
                                        intent5.putExtra("examPaperId", bean.examPaperId);
                                        intent5.putExtra("homeworkId", bean.id);
                                        intent5.putExtra("deadline", bean.deadline);
                                        mContext.startActivity(intent5);
                                        break;
                                    //智能听说课文
                                    case "5":

                                        Intent courseListen = new Intent(mContext, MyHomeWorkDo.class);

                                        courseListen.putExtra("name", "智能听说课文");

                                        courseListen.putExtra("examType", bean.examType);
                                        courseListen.putExtra("moduleType", bean.moduleType);

                                        courseListen.putExtra("homeworkname", bean.homeworkName);
                                        courseListen.putExtra("score", String.valueOf(bean.score));
                                        courseListen.putExtra("starNum", bean.starNum);
                                        courseListen.putExtra("totalScore", bean.totalScore);
                                        courseListen.putExtra("examPaperId", bean.examPaperId);

                                        courseListen.putExtra("homeworkId", bean.id);
                                        courseListen.putExtra("deadline", bean.deadline);
                                        mContext.startActivity(courseListen);

                                        break;
                                    //智能听说重点句子
                                    case "6":
                                        Intent fastPoint = new Intent(mContext, MyHomeWorkDo.class);
                                        fastPoint.putExtra("name", "智能听说重点句子");

                                        fastPoint.putExtra("examType", bean.examType);
                                        fastPoint.putExtra("moduleType", bean.moduleType);

                                        fastPoint.putExtra("homeworkname", bean.homeworkName);
                                        fastPoint.putExtra("score", String.valueOf(bean.score));
                                        fastPoint.putExtra("starNum", bean.starNum);
                                        fastPoint.putExtra("totalScore", bean.totalScore);
                                        fastPoint.putExtra("examPaperId", bean.examPaperId);
                                        fastPoint.putExtra("homeworkId", bean.id);
                                        fastPoint.putExtra("deadline", bean.deadline);
                                        mContext.startActivity(fastPoint);
                                        break;
                                    //智能听说重点单词
                                    case "7":

                                        Intent fastPhrase = new Intent(mContext, MyHomeWorkDo.class);
                                        fastPhrase.putExtra("name", "智能听说重点单词");

                                        fastPhrase.putExtra("examType", bean.examType);
                                        fastPhrase.putExtra("moduleType", bean.moduleType);

                                        fastPhrase.putExtra("homeworkname", bean.homeworkName);
                                        fastPhrase.putExtra("score", String.valueOf(bean.score));
                                        fastPhrase.putExtra("starNum", bean.starNum);
                                        fastPhrase.putExtra("totalScore", bean.totalScore);
                                        fastPhrase.putExtra("examPaperId", bean.examPaperId);
                                        fastPhrase.putExtra("homeworkId", bean.id);
                                        fastPhrase.putExtra("deadline", bean.deadline);
                                        mContext.startActivity(fastPhrase);
                                        break;

                                }
                            } else {

                                // HistoryHighSchool opens only when moduleType is "8" and the
                                // build is high school. Every other case opens StatisticsActivity.
                                // For example, moduleType "8" outside the high-school build goes
                                // to StatisticsActivity.
                                Intent intent;
                                if ("8".equals(bean.moduleType)) {
                                    if (TestSplit.isGaozhong()) {
                                        intent = new Intent(mContext, HistoryHighSchool.class);

                                    } else {
                                        intent = new Intent(mContext, StatisticsActivity.class);

                                    }
                                } else {
                                    intent = new Intent(mContext, StatisticsActivity.class);
                                }

                                // flag is "0" only for moduleType "1" and "1" for everything else,
                                // so moduleType "8" sends "1".
                                if ("1".equals(bean.moduleType)) {

                                    intent.putExtra("flag", "0");
                                } else {

                                    intent.putExtra("flag", "1");
                                }

                                // The homework's id goes as scoreId (StatisticsActivity) and as
                                // homeworkId (HistoryHighSchool).
                                intent.putExtra("scoreId", bean.id);
                                intent.putExtra("homeworkId", bean.id);


                                // bookId and updateDate pass through unchanged. lastScore carries
                                // the same text form of score that the tagType "0" branch sends as
                                // "score".
                                intent.putExtra("bookId", bean.bookId);
                                intent.putExtra("updateDate", bean.updateDate);
                                intent.putExtra("lastScore", String.valueOf(bean.score));


                                // examType is always sent. Only "1" adds unit keys; any other
                                // value, null included, sends the name and paper id under
                                // simulation keys. For example, examType "2" puts examPaperId into
                                // simulationId.
                                if ("1".equals(bean.examType)) {
                                    intent.putExtra("examType", bean.examType);
                                    intent.putExtra("unitName", bean.homeworkName);
                                    intent.putExtra("unitId", bean.examPaperId);

                                } else {
                                    intent.putExtra("examType", bean.examType);
                                    intent.putExtra("simulationName", bean.homeworkName);

                                    intent.putExtra("simulationId", bean.examPaperId);
                                }
                                //作业中心传过来的
                                intent.putExtra("homework", true);

                                // classtype and the homework flag above tell the receiving screen
                                // that it was opened from the homework list.
                                intent.putExtra("classtype", "homeWork");
                                mContext.startActivity(intent);
                            }


                        }
                    });
                    break;
                // INVISIBLE keeps the button's space, unlike GONE, so rows in this tab keep the
                // same layout as the others. No listener is set, but a hidden view takes no
                // clicks. Color and background are still reset.
                case 2:

                    WorkApapter holder3 = (WorkApapter) holder;
                    holder3.commitHomeWork.setVisibility(View.INVISIBLE);
                    holder3.commitHomeWork.setTextColor(mContext.getResources().getColor(R.color.hl_6x9));
                    holder3.commitHomeWork.setBackground(mContext.getResources().getDrawable(R.drawable.start_practise_bg_two));

                    break;
            }

            // This runs after the mode switch, in every tab. Both branches set visibility, so a
            // recycled row never keeps the previous record's remark. A null remark removes the
            // view's space entirely.
            if (bean.remarks != null) {
                ((WorkApapter) holder).teacherTishi.setVisibility(View.VISIBLE);
                ((WorkApapter) holder).teacherTishi.setText(bean.remarks);
            } else {
                ((WorkApapter) holder).teacherTishi.setVisibility(View.GONE);
            }
            ((WorkApapter) holder).tvTypeTitle.setText(getType(bean.type));
            ((WorkApapter) holder).tvWorkTypeTitle.setText(bean.homeworkName);
            ((WorkApapter) holder).endTimeHomework.setText(bean.deadline);
        }

    }


    /**
     * A null list from setData counts as zero rows, so onBindViewHolder is never called against
     * it.
     */
    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    /**
     * Holds one row's views. The fields are package-visible so the binding class in this package
     * can assign them. As an inner class, each holder keeps a reference to its adapter.
     */
    public class WorkApapter extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_work_type_title)
        TextView tvWorkTypeTitle;
        @BindView(R.id.tv_type_title)
        TextView tvTypeTitle;
        @BindView(R.id.end_time_homework)
        TextView endTimeHomework;
        @BindView(R.id.commit_home_work)
        TextView commitHomeWork;
        @BindView(R.id.teacher_tishi)
        TextView teacherTishi;
        @BindView(R.id.ll_is_do_work)
        LinearLayout llIsDoWork;

        public WorkApapter(View itemView) {
            super(itemView);

            // Binding runs right after super, so all six fields are filled before onBindViewHolder
            // reads them. A layout missing any of the ids fails here, when the row is created.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Maps the record's two-digit type code to a row label. Any unlisted code gives an empty
     * label, so the title shows no text. "11" and "18" share one label, except that "11" in the
     * high-school build switches to the listening-simulation label. For example, "11" with
     * isGaozhong true returns the listening label.
     */
    public String getType(String type) {
        String typeTitle = "";
        switch (type) {

            case "03":
                typeTitle = "音标学习";
                break;
            case "04":
                typeTitle = "词语速记";
                break;
            case "05":
                typeTitle = "智能听说课文";
                break;
            case "06":
                typeTitle = "智能听说重点句子";
                break;
            case "07":
                typeTitle = "智能听说重点单词";
                break;
            case "11":
                typeTitle = "听说模拟";
                if (TestSplit.isGaozhong()) {
                    typeTitle = "听力模拟";
                }
                break;
            case "12":
                typeTitle = "读写模拟";
                break;
            case "18":
                typeTitle = "听说模拟";
                break;
            default:
                break;
        }
        return typeTitle;

    }
}
