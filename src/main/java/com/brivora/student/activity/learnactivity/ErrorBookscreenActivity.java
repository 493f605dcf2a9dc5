/*
 * Filter screen for the error book where the user picks a time range, a module and a question
 * type. The question-type choices depend on the module. The previous choices arrive as intent
 * extras, and initData turns them into three lists of ErrorBookShaixuanBean with the matching
 * codes preselected. Each list backs its own four-column grid. Picking a module rebuilds the third
 * list from the matching rows of questionsData and questionsType. The filter button returns the
 * selected codes under "time", "questionParent" and "questionType" with RESULT_OK and closes the
 * screen.
 */
package com.brivora.student.activity.learnactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.circle.common.base.BaseActivity;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.adapter.errorbook.ErrorBookScreenAdapter;
import com.brivora.student.model.ErrorBookShaixuanBean;

import java.util.ArrayList;
import java.util.List;

public class ErrorBookscreenActivity extends BaseActivity {
    @BindView(R.id.tb_error_book)
    MyToolBar tbErrorBook;
    @BindView(R.id.rb_item_cuoti)
    RadioButton rbItemCuoti;
    @BindView(R.id.rb_item_cuoci)
    RadioButton rbItemCuoci;
    @BindView(R.id.rg_cuoti_cuoci)
    RadioGroup rgCuotiCuoci;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView2;
    @BindView(R.id.recycler_view3)
    RecyclerView recyclerView3;
    @BindView(R.id.btn_shaixuan)
    Button btnShaixuan;
    /**
     * The three adapters share their list objects with data1 to data3, and each adapter's
     * getSelector index is read back into the same list when the result is built.
     */
    private ErrorBookScreenAdapter adapter1;
    private ErrorBookScreenAdapter adapter2;
    private ErrorBookScreenAdapter adapter3;
    List<ErrorBookShaixuanBean> data1 = new ArrayList<>();
    List<ErrorBookShaixuanBean> data2 = new ArrayList<>();
    List<ErrorBookShaixuanBean> data3 = new ArrayList<>();
    /**
     * Row i holds the question labels for module i in molder, and questionsType row i holds their
     * codes, so both lists must keep the same order as molder.
     */
    List<String[]> questionsData = new ArrayList<>();
    List<String[]> questionsType = new ArrayList<>();
    /**
     * time and timetype are parallel: initData loops over time's length and indexes timetype with
     * the same i, so both arrays need equal length.
     */
    private String[] time = new String[]{"全部", "本周", "本月", "本年"};
    private String[] timetype = new String[]{"", "1", "2", "3"};
    /**
     * A module's index here also selects its row in questionsData, so reordering molder without
     * reordering questionsData mismatches the question lists.
     */
    private String[] molder = new String[]{"全部", "读写模拟", "听说同步", "读写同步"};
    private String[] moldertype = new String[]{"", "2", "3", "4"};
    private String[] questions0 = new String[]{"全部"};
    private String[] questions0type = new String[]{""};
    private String[] questions1 = new String[]{"全部", "单选题", "语法填空", "完形填空", "阅读理解", "阅读理解II"};
    private String[] questions1type = new String[]{"", "1", "2", "3", "4", "5"};
    /**
     * Codes are not positions: "听说训练2" sits at index 7 with code "8". For that reason,
     * preselection matches by code and never by index.
     */
    private String[] questions2 = new String[]{"全部", "词汇听力", "句子填空", "短文判断", "图片听选", "对话听力", "短文填空", "听说训练2", "听说训练3"};
    private String[] questions2type = new String[]{"", "1", "2", "3", "4", "5", "6", "8", "9"};
    private String[] questions3 = new String[]{"全部", "单元词汇", "话题知识", "语法知识", "单项选择"};
    private String[] questions3type = new String[]{"", "1", "2", "3", "4"};
    /**
     * Previous selections taken from the extras; each stays "" when the extra is absent.
     */
    private String questionParentold = "";
    private String questionTypeold = "";
    private String timeold = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_bookscreen;
    }

    @Override
    public void initEventAndData() {
        tbErrorBook.setBackFinish()
                .setTitleText("筛选");
        Bundle extras = getIntent().getExtras();
        // getExtras can be null when the screen is opened without extras, and then the three
        // previous selections stay at their defaults.
        if (extras != null) {
            questionParentold = extras.getString("questionParent", "");
            questionTypeold = extras.getString("questionType", "");
            timeold = extras.getString("time", "");
        }
        // The lists must be filled before the adapters below are created around them.
        initData();
        // Vertical scrolling is turned off for each four-column grid.
        recyclerView1.setLayoutManager(new GridLayoutManager(mContext, 4) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView2.setLayoutManager(new GridLayoutManager(mContext, 4) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView3.setLayoutManager(new GridLayoutManager(mContext, 4) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter1 = new ErrorBookScreenAdapter(data1);
        adapter2 = new ErrorBookScreenAdapter(data2);
        adapter3 = new ErrorBookScreenAdapter(data3);
        recyclerView1.setAdapter(adapter1);
        recyclerView2.setAdapter(adapter2);
        recyclerView3.setAdapter(adapter3);
        btnShaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Each extra is the type code of the selected bean, not its label; for example,
                // selecting index 2 of the time grid ("本月") sends "2".
                intent.putExtra("time", data1.get(adapter1.getSelector()).type);
                intent.putExtra("questionParent", data2.get(adapter2.getSelector()).type);
                intent.putExtra("questionType", data3.get(adapter3.getSelector()).type);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rgCuotiCuoci.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking rb_item_cuoti puts the module grid back on position 0, and checking
                // rb_item_cuoci calls setNoChecked(true) instead.
                if (checkedId == R.id.rb_item_cuoti) {
                    adapter2.setNoChecked(false);
                    adapter2.setCheck(0);
                } else if (checkedId == R.id.rb_item_cuoci) {
                    adapter2.setNoChecked(true);
                }
            }
        });
        adapter2.setOnChickListener(new ErrorBookScreenAdapter.OnChickListener() {
            @Override
            public void onChick(int position) {
                // data3 is cleared and refilled in place because adapter3 holds this same list
                // object; notifyDataSetChanged then redraws it. For example, position 1 yields six
                // beans with codes "" to "5", and the first one is marked selected.
                data3.clear();
                for (int j = 0; j < questionsData.get(position).length; j++) {
                    if (j == 0) {
                        data3.add(new ErrorBookShaixuanBean(questionsData.get(position)[j], true, questionsType.get(position)[j]));
                    } else {
                        data3.add(new ErrorBookShaixuanBean(questionsData.get(position)[j], questionsType.get(position)[j]));
                    }
                }
                adapter3.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills the lookup tables first, because the question list built at the end reads from them.
     */
    private void initData() {
        questionsData.add(questions0);
        questionsData.add(questions1);
        questionsData.add(questions2);
        questionsData.add(questions3);
        questionsType.add(questions0type);
        questionsType.add(questions1type);
        questionsType.add(questions2type);
        questionsType.add(questions3type);
        for (int i = 0; i < time.length; i++) {
            // A time bean is marked selected only when its code equals the previous time code; if
            // none matches, this loop marks no entry.
            if (timetype[i].equals(timeold)) {
                data1.add(new ErrorBookShaixuanBean(time[i], true, timetype[i]));
            } else {
                data1.add(new ErrorBookShaixuanBean(time[i], timetype[i]));
            }
        }
        // Stays 0 when no module code matches questionParentold, so in that case the question grid
        // shows row 0 of questionsData.
        int questionPosition = 0;
        for (int i = 0; i < molder.length; i++) {
            if (moldertype[i].equals(questionParentold)) {
                data2.add(new ErrorBookShaixuanBean(molder[i], true, moldertype[i]));
                // Remembers which module matched; for example, questionParentold "3" matches index
                // 2, so the question grid gets the nine entries of questions2.
                questionPosition = i;
            } else {
                data2.add(new ErrorBookShaixuanBean(molder[i], moldertype[i]));
            }
        }
        for (int i = 0; i < questionsData.get(questionPosition).length; i++) {
            // Preselects the question whose code equals the previous type code. A later module
            // change uses onChick instead, which always selects the first entry.
            if (questionsType.get(questionPosition)[i].equals(questionTypeold)) {
                data3.add(new ErrorBookShaixuanBean(questionsData.get(questionPosition)[i], true, questionsType.get(questionPosition)[i]));
            } else  {
                data3.add(new ErrorBookShaixuanBean(questionsData.get(questionPosition)[i], questionsType.get(questionPosition)[i]));
            }

        }

    }

    @Override
    public void showError(int errorType, String msg) {

    }
}
