/*
 * Shows a list of exams, one row each, and opens either a score page or a membership page when a
 * row is tapped. A row gets a random background picture, its unit or mock exam name, and a title
 * made by getString from publisher, grade and volume or course type. Only the first row is always
 * open. Any other row is open only when the stored user info marks the user as vipType "1";
 * otherwise it shows a lock. Replacing the list through either setiDataitem method refreshes every
 * row.
 */
package com.brivora.student.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.circle.common.util.SPCommon;
import com.brivora.student.R;
import com.brivora.student.activity.examactivity.ScoreShowActivity;
import com.brivora.student.activity.myactivity.VipOpenActivity;
import com.brivora.student.model.ExamListBean;
import com.brivora.student.util.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ExamItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private List<ExamListBean> iDataitem = new ArrayList<>();
    /**
     * Three background pictures; each bind picks one of them at random.
     */
    private int[] background ={R.drawable.ic_unit1,R.drawable.ic_unit2,R.drawable.ic_unit3};
    /**
     * Passed on unchanged to the score page as the "flag" extra.
     */
    private String flag;

    public ExamItemAdapter(Context context,List<ExamListBean> iDataitem,String flag) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.iDataitem = iDataitem;
        this.flag = flag;
    }

    public void setiDataitem(List<ExamListBean> iDataitem,String flag) {
        this.flag = flag;
        this.iDataitem = iDataitem;
        notifyDataSetChanged();
    }

    /**
     * The field is assigned to itself here, so the flag from the constructor or an earlier call
     * stays in force and only the list is swapped.
     */
    public void setiDataitem(List<ExamListBean> iDataitem) {
        this.flag = flag;
        this.iDataitem = iDataitem;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExamViewHodler(inflater.inflate(R.layout.adapter_exam_item,null));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ExamViewHodler){
            // A null entry returns before any view or click listener is set, so a reused row keeps
            // whatever it showed before.
            final ExamListBean bean = iDataitem.get(position);
            if(bean == null){
                return;
            }
            Random random = new Random();
            // nextInt(3) yields 0, 1 or 2, one index per background. The choice is redrawn on
            // every bind, so a row can change picture when it scrolls back into view.
            int i = random.nextInt(3);
            ((ExamViewHodler) holder).rlBg.setBackgroundResource(background[i]);
            // Only examType "1" uses the unit name; every other value uses the mock exam name. A
            // null examType throws here.
            if(bean.examType.equals("1")){//单元检测
                ((ExamViewHodler) holder).tvUntil.setText(bean.unitName);
            }else{//模拟考试
                ((ExamViewHodler) holder).tvUntil.setText(bean.simulationName);
            }
            // Must run before any click, because the score page reads the course title back from
            // tvClassGrade.
            getString(bean, (ExamViewHodler) holder);


            // The lock rule: a row is open if it is at position 0 or the user's vipType equals
            // "1". For example, position 2 with vipType "0" shows the lock and opens the
            // membership page instead.
            if (position != 0 && !"1".equals(SPUtil.getUserInfo().vipType)){
                ((ExamViewHodler) holder).llSuo.setVisibility(View.VISIBLE);
                ((ExamViewHodler) holder).llExamItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, VipOpenActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            }else {
                ((ExamViewHodler) holder).llSuo.setVisibility(View.GONE);
                ((ExamViewHodler) holder).llExamItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到成绩展示
                        Intent intent = new Intent(mContext, ScoreShowActivity.class);
                        intent.putExtra("flag",flag);
                        if(bean.examType.equals("1")){//单元检测
                            intent.putExtra("examType",bean.examType);
                            intent.putExtra("unitId",bean.unitId);
                            intent.putExtra("unitName",bean.unitName);
                        }else{//模拟考试
                            intent.putExtra("examType",bean.examType);
                            // Mock exams also save their id in shared preferences before the page
                            // starts, besides passing it as an extra.
                            SPCommon.setString("simulationId", bean.simulationId);
                            intent.putExtra("simulationId",bean.simulationId);
                            intent.putExtra("simulationName",bean.simulationName);
                        }
                        // scoreId is added only when present, so the score page has to handle its
                        // absence.
                        if(bean.scoreId != null){
                            intent.putExtra("scoreId",bean.scoreId);
                        }
                        intent.putExtra("bookId",bean.bookId);
                        intent.putExtra("statrnumber",bean.starNum);
                        intent.putExtra("lastScore",bean.score);
                        intent.putExtra("updateDate",bean.updateDate);
                        intent.putExtra("kecheng",((ExamViewHodler) holder).tvClassGrade.getText().toString());
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return iDataitem == null?0:iDataitem.size();
    }

    public class ExamViewHodler extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_class_grade)
        TextView tvClassGrade;
        @BindView(R.id.tv_until)
        TextView tvUntil;
        @BindView(R.id.ll_exam_item)
        RelativeLayout llExamItem;
        @BindView(R.id.rl_bg)
        ImageView rlBg;
        @BindView(R.id.ll_suo)
        ImageView llSuo;

        public ExamViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * These labels are fields shared by all rows, not locals. A grade, volume or study code that
     * matches no case keeps the label from the previously bound row, and it stays null if no
     * earlier row set one.
     */
    private String gradleName,volumeName1,studyName1;
    /**
     * Builds the course title as publisher + grade label + volume label. Period "1" maps grades 1
     * to 6, and period "2" maps grades 7 to 9. Any other period is treated as senior high, with
     * grades 10 to 12, and its third part comes from study instead of volume. Example: period "1",
     * grade "3", volume "2" gives the publisher name, then the third-grade label, then the
     * second-volume label.
     */
    public void getString(ExamListBean bean, ExamViewHodler itemHodler) {
        if (bean.period.equals("1")) {//小学
            switch (bean.grade){
                case "1":
                    gradleName = "一年级";
                    break;
                case "2":
                    gradleName = "二年级";
                    break;
                case "3":
                    gradleName = "三年级";
                    break;
                case "4":
                    gradleName = "四年级";
                    break;
                case "5":
                    gradleName = "五年级";
                    break;
                case "6":
                    gradleName = "六年级";
                    break;
            }
            switch (bean.volume){
                case "1":
                    volumeName1 = "上册";
                    break;
                case "2":
                    volumeName1 = "下册";
                    break;
                case "3":
                    volumeName1 = "全一册";
                    break;
            }
            itemHodler.tvClassGrade.setText(String.format("%s%s%s",bean.pressName,gradleName,volumeName1));
        } else if (bean.period.equals("2")) {
            switch (bean.grade){//初中
                case "7":
                    gradleName = "七年级";
                    break;
                case "8":
                    gradleName = "八年级";
                    break;
                case "9":
                    gradleName = "九年级";
                    break;
            }
            switch (bean.volume){
                case "1":
                    volumeName1 = "上册";
                    break;
                case "2":
                    volumeName1 = "下册";
                    break;
                case "3":
                    volumeName1 = "全一册";
                    break;
            }
            itemHodler.tvClassGrade.setText(String.format("%s%s%s",bean.pressName,gradleName,volumeName1));
        } else {
            switch (bean.grade){//高中
                case "10":
                    gradleName = "高一";
                    break;
                case "11":
                    gradleName = "高二";
                    break;
                case "12":
                    gradleName = "高三";
                    break;
            }
            // Study "1" appends bean.required after the required-course label, and "2" appends
            // bean.elective after the elective label.
            switch (bean.study){
                case "1":
                    studyName1 = "必修"+bean.required;
                    break;
                case "2":
                    studyName1 = "选修"+bean.elective;
                    break;
            }
            itemHodler.tvClassGrade.setText(String.format("%s%s%s",bean.pressName,gradleName,studyName1));
        }
    }
}
