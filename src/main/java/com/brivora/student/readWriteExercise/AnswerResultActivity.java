/*
 * Shows the result screen after an exercise is submitted. It reads the answers and scores from the
 * launching intent, then fills the star bar, the score texts and the submit time. It fills the
 * rv_dot list in one of two layouts, chosen by the "isRead" extra. A tap on any list item, or on
 * the tv_look_jiexi text, opens SnWiterLOActivity with isShowAnalysis set and passes on the stored
 * type, unit title and unit id.
 */
package com.brivora.student.readWriteExercise;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.SnWiterLOActivity;
import com.brivora.student.adapter.AnswerSheetAdapter;
import com.brivora.student.model.AnswerSheetBean;
import com.brivora.student.readWriteExercise.bean.AnswerChonsenInfoBean;
import com.brivora.student.view.StarBar;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AnswerResultActivity extends BaseActivity {
    @BindView(R.id.answer_result_title)
    MyToolBar toolbar;
    @BindView(R.id.result_stars)
    StarBar starResult;
    @BindView(R.id.tv_commit_time)
    TextView tvCommitTime;
    @BindView(R.id.tv_currunt_count)
    TextView tvCurruntCount;
    @BindView(R.id.tv_sheet_name)
    TextView tvSheetName;
    @BindView(R.id.tv_sheet_count)
    TextView tvSheetCount;
    @BindView(R.id.rv_dot)
    RecyclerView rvDot;
    @BindView(R.id.tv_look_jiexi)
    TextView tvLookJiexi;
    @BindView(R.id.total_score)
    TextView totalScore;
    private List<AnswerSheetBean> sheetBeanList;
    private DotRvAdapter dotRvAdapter;
    /**
     * UNIT_ID, title and type are kept as fields because the click listeners and onViewClicked run
     * later and forward them to the analysis screen.
     */
    private String UNIT_ID;
    private String title;
    /**
     * Read from the "type1" int extra (default 1) and forwarded under the key "type"; the "type"
     * string extra is a different value, shown as the sheet name.
     */
    private int type;
    /**
     * Answers shown in the five-column mode; the intent must carry them in both modes, because
     * initEventAndData calls size() on this list unconditionally.
     */
    List<AnswerChonsenInfoBean> list;
    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_result;
    }

    @Override
    public void initEventAndData() {
        toolbar.setBackFinish();
        list = (List<AnswerChonsenInfoBean>) getIntent().getSerializableExtra("list");
        sheetBeanList= (List<AnswerSheetBean>) getIntent().getSerializableExtra("sheetBeanList");
        float total_mark=  getIntent().getFloatExtra("total_mark",0f);
        float mark  = getIntent().getFloatExtra("mark",0f);
        float totalMark = getIntent().getFloatExtra("totalMark",0f);
        boolean isRead = getIntent().getBooleanExtra("isRead",false);
         UNIT_ID = getIntent().getStringExtra("KEY_BOOK_UNIT_ID");
         type = getIntent().getIntExtra("type1",1);
        tvSheetName.setText(getIntent().getStringExtra("type"));
         title = getIntent().getStringExtra("title");
        toolbar.setTitleText(title);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getState().equals("C")){
            }
        }
        // Scales the score to a five-star range: totalMark 18 out of total_mark 20 gives 5*18/20 =
        // 4.5 stars; when total_mark is 0 (also its default if the extra is missing), the raw
        // score is used instead, which avoids dividing by zero.
        float t = total_mark==0f?  totalMark:5f*totalMark/total_mark;
        starResult.setStarMark(t);
        tvCurruntCount.setText(String.format("%.1f分",totalMark));
        // Concatenating the float keeps its decimal, so a total_mark of 20 shows as "/20.0分".
        totalScore.setText("/"+total_mark+"分");
        // With totalMark 18 and total_mark 20 this reads "18.0分/20.0分"; %s prints the float's own
        // toString rather than the one-decimal format.
        tvSheetCount.setText(String.format("%.1f分/%s分",totalMark,total_mark));
        // The submit time is the device clock when this screen is built, not a time passed in by
        // the caller.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = simpleDateFormat.format(date);
        tvCommitTime.setText("提交时间: "+time);
        //布局管理器,GridLayoutManager多列显示。
        if (isRead){
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1, GridLayoutManager.VERTICAL, false);
            rvDot.setLayoutManager(gridLayoutManager);
            //添加分割线，列与列之间的间距；列与列之间的间距。
            rvDot.addItemDecoration(new GridSpacingItemDecoration(1, 10, true));
            rvDot.setHasFixedSize(true);//使RecyclerView保持固定的大小。
            AnswerSheetAdapter sheetAdapter = new AnswerSheetAdapter(sheetBeanList);
            sheetAdapter.setOnItemClickListtener(new AnswerSheetAdapter.OnItemClickListtener() {
                @Override
                public void onClick(int pos, int itemPos) {
                    Intent intent = new Intent(AnswerResultActivity.this, SnWiterLOActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("isShowAnalysis", true);
                    intent.putExtra("position", pos);
                    intent.putExtra("KEY_BOOK_UNIT_NAME", title);
                    intent.putExtra("KEY_BOOK_UNIT_ID", UNIT_ID);
                    startActivity(intent);
            }});
            rvDot.setAdapter(sheetAdapter);
        }else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 5, GridLayoutManager.VERTICAL, false);
            rvDot.setLayoutManager(gridLayoutManager);
            //添加分割线，列与列之间的间距；列与列之间的间距。
            rvDot.addItemDecoration(new GridSpacingItemDecoration(5, 10, true));
            rvDot.setHasFixedSize(true);//使RecyclerView保持固定的大小。
            dotRvAdapter = new DotRvAdapter(list, new DotRvAdapter.OnClickButton() {
                @Override
                public void onClick(int position) {
                    Intent intent = new Intent(AnswerResultActivity.this, SnWiterLOActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("isShowAnalysis", true);
                    intent.putExtra("position", position);
                    intent.putExtra("KEY_BOOK_UNIT_NAME", title);
                    intent.putExtra("KEY_BOOK_UNIT_ID", UNIT_ID);
                    startActivity(intent);
                }
            });
            rvDot.setAdapter(dotRvAdapter);
        }
    }

    @Override
    public void showError(int errorCode, String msg) {

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.tv_look_jiexi)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look_jiexi:
                Intent intent = new Intent(AnswerResultActivity.this, SnWiterLOActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("isShowAnalysis", true);
                intent.putExtra("position", 0);
                intent.putExtra("KEY_BOOK_UNIT_NAME", title);
                intent.putExtra("KEY_BOOK_UNIT_ID", UNIT_ID);
                AnswerResultActivity.this.startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * Formats with at most one decimal and drops a trailing zero: 4.0 gives "4" and 3.56 gives
     * "3.6".
     */
    public static  String FloatFormat(float vaulue) {
        DecimalFormat format = new DecimalFormat("#.#");
        String toString = format.format(vaulue);
        return toString;
    }


}
