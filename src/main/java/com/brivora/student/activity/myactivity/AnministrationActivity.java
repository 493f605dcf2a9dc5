/*
 * Lets a student join a class by picking a textbook edition and a grade. initEventAndData loads
 * four grade-name lists from string-array resources, reads the stored user info and asks the
 * presenter for the edition list of the user's school section. The presenter answers through
 * RecStuPress, which fills the textbook spinner, chooses the grade list and a default grade code,
 * and installs listeners that keep description and nianji in step with the spinners. The insert
 * button sends both values with the access token through the presenter, and the result comes back
 * through insertSuccsee.
 */
package com.brivora.student.activity.myactivity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.SPCommon;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.model.MyFragmentModel;
import com.brivora.student.model.StuPressModel;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.presenter.AnminisPresenter;
import com.brivora.student.presenter.contract.AnministrationContract;
import com.brivora.student.util.SPUtil;
import com.brivora.student.view.newSpinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnministrationActivity extends BaseActivity<AnminisPresenter> implements AnministrationContract.View,View.OnClickListener{
    @BindView(R.id.administration_tobar)
    MyToolBar administrationTobar;
    @BindView(R.id.jiaocai_spinner)
    MaterialSpinner jiaocaiSpinner;
    @BindView(R.id.nianji_spinner)
    MaterialSpinner nianjiSpinner;
    @BindView(R.id.re_administration)
    RecyclerView reAdministration;
    @BindView(R.id.insert_button)
    Button insertButton;
    /**
     * Set in initEventAndData before the press request, and read by RecStuPress to choose the
     * grade list.
     */
    private MyFragmentModel myFragmentModel;
    /**
     * Grade labels for the four grade lists. The spinner listeners map a selected label back to a
     * numeric grade code.
     */
    private List<String> yiqidian = new ArrayList<>();
    private List<String> sanqidian = new ArrayList<>();
    private List<String> chuzhong = new ArrayList<>();
    private List<String> gaozhong = new ArrayList<>();
    /**
     * Edition values aligned by index with the display strings in sData, so a textbook spinner
     * position picks its value from here.
     */
    private List<String> chubansheValue = new ArrayList<>();
    private List<String> sData = new ArrayList<>();
    /**
     * description and nianji are the values sent by insertClass. They stay empty strings until
     * RecStuPress sets them, so a click before the press list arrives sends empty values.
     */
    private String description ="";//教材
    private String nianji ="";//年级
    @Override
    public int getLayoutId() {
        return R.layout.activity_class_manager_administration;
    }

    @Override
    public void initEventAndData() {
        administrationTobar.setTitleText("加入班级").setBackFinish();
        String[] stringArrayYiQiDian = getResources().getStringArray(R.array.yiqidian);
        String[] stringArraySanQiDian = getResources().getStringArray(R.array.sanqidian);
        String[] stringArrayC = getResources().getStringArray(R.array.chuzhongjiaocai);
        String[] stringArrayG = getResources().getStringArray(R.array.gaozhongjiaocai);
        // The arrays are copied into lists because the spinners take their items as lists through
        // setItems.
        for (int i = 0; i < stringArrayYiQiDian.length; i++) {
            yiqidian.add(stringArrayYiQiDian[i]);
        }
        for (int i = 0; i < stringArraySanQiDian.length; i++) {
            sanqidian.add(stringArraySanQiDian[i]);
        }
        for (int i = 0; i < stringArrayC.length; i++) {
            chuzhong.add(stringArrayC[i]);
        }
        for (int i = 0; i < stringArrayG.length; i++) {
            gaozhong.add(stringArrayG[i]);
        }
        myFragmentModel = SPUtil.getUserInfo();
        // The list is delivered to RecStuPress rather than returned here.
        mPresenter.getStuPress(myFragmentModel.stuSection, "press_type");
        insertButton.setOnClickListener(this);
    }

    @Override
    public void showError(int errorId, String msg) {

    }

    @Override
    public void insertSuccsee(Boolean success) {
        // On success, the toast, the insertClass RefreshEventBean for EventBus subscribers and the
        // stored backpoint flag all happen before the screen closes. On failure, the screen stays
        // open for another try.
        if (success) {
            ToastUtil.show("已加入班级");
            EventBus.getDefault().post(new RefreshEventBean("insertClass", true));
            SPCommon.setBoolean("backpoint", true);
            Bundle bundle = new Bundle();
            bundle.putBoolean("backpoint", true);
            finish();

        } else {
            ToastUtil.show("加入班级失败，请重新加入");

        }
    }

    @Override
    public void RecStuPress(List<StuPressModel> stuPressModels) {
        // An empty list changes nothing, leaving both spinners and both values as they were.
        if (stuPressModels.size() > 0) {
            // Both lists are cleared first because getDescription appends to them, so a repeated
            // response would otherwise double the textbook entries.
            sData.clear();
            chubansheValue.clear();
            // Section "1" uses the yiqidian list with default code "1" when originType is "1", and
            // the sanqidian list with default "3" otherwise. Section "2" uses chuzhong with "7".
            // Any other section, null included, uses gaozhong with "10".
            if ("1".equals(myFragmentModel.stuSection)) {
                if ("1".equals(myFragmentModel.originType)) {
                    getDescription(stuPressModels);
                    nianji = "1";
                    nianjiSpinner.setItems(yiqidian);
                    nianjiSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                            // The code is chosen from the label text at the selected position, not
                            // from the position itself. Picking 二年级 sets "2", and a label that
                            // matches no case leaves nianji unchanged.
                            switch (yiqidian.get(position).toString()) {
                                case "一年级":
                                    nianji = "1";
                                    break;
                                case "二年级":
                                    nianji = "2";
                                    break;
                                case "三年级":
                                    nianji = "3";
                                    break;
                                case "四年级":
                                    nianji = "4";
                                    break;
                                case "五年级":
                                    nianji = "5";
                                    break;
                                case "六年级":
                                    nianji = "6";
                                    break;
                            }
                            Log.d("canshu=========", "教材Value" + description + "年级" + nianji);
                        }
                    });
                } else {
                    getDescription(stuPressModels);
                    nianji = "3";
                    nianjiSpinner.setItems(sanqidian);
                    nianjiSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                            switch (sanqidian.get(position).toString()) {
                                case "三年级":
                                    nianji = "3";
                                    break;
                                case "四年级":
                                    nianji = "4";
                                    break;
                                case "五年级":
                                    nianji = "5";
                                    break;
                                case "六年级":
                                    nianji = "6";
                                    break;
                            }
                            Log.d("canshu=========", "教材Value" + description + "年级" + nianji);
                        }
                    });
                }
            } else if ("2".equals(myFragmentModel.stuSection)) {
                getDescription(stuPressModels);
                nianji = "7";
                nianjiSpinner.setItems(chuzhong);
                nianjiSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                        // The same label mapping applies to this list: 初二 at any position gives
                        // "8".
                        switch (chuzhong.get(position).toString()) {
                            case "初一":
                                nianji = "7";
                                break;
                            case "初二":
                                nianji = "8";
                                break;
                            case "初三":
                                nianji = "9";
                                break;
                        }
                        Log.d("canshu=========", "教材Value" + description + "年级" + nianji);
                    }
                });
            } else {
                getDescription(stuPressModels);
                nianji = "10";
                nianjiSpinner.setItems(gaozhong);
                nianjiSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                        switch (gaozhong.get(position).toString()) {
                            case "高一":
                                nianji = "10";
                                break;
                            case "高二":
                                nianji = "11";
                                break;
                            case "高三":
                                nianji = "12";
                                break;
                        }
                        Log.d("canshu=========", "教材Value" + description + "年级" + nianji);
                    }
                });
            }
        }
    }

    /**
     * Appends one display string per model, formatted as the label followed by its description in
     * full-width parentheses, and adds the matching value to chubansheValue. It then makes the
     * first model's value the current description. The list must be non-empty, since get(0) throws
     * otherwise; RecStuPress checks the size before calling.
     */
    public void getDescription(List<StuPressModel> ChubansheModels) {
        for (int i = 0; i < ChubansheModels.size(); i++) {
            sData.add(String.format("%s（%s）", ChubansheModels.get(i).label, ChubansheModels.get(i).description));
            chubansheValue.add(ChubansheModels.get(i).value);
        }
        description = ChubansheModels.get(0).value;

        jiaocaiSpinner.setSelectedIndex(0);
        jiaocaiSpinner.setItems(sData);
        jiaocaiSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Picking a textbook moves the grade spinner back to its first entry and takes the
                // value at the same position from chubansheValue.
                nianjiSpinner.setSelectedIndex(0);
                description = chubansheValue.get(position).toString();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.insert_button:
                // The token is sent with a Bearer prefix together with the current textbook value
                // and grade code. The outcome arrives in insertSuccsee.
                mPresenter.insertClass("Bearer " + SPUtil.getAccessToken(mContext), description, nianji);
                break;
        }
    }
}
