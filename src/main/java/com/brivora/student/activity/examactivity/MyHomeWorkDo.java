/*
 * Shows one homework's summary from intent extras and a list fetched through the presenter.
 * initEventAndData first copies the extras into fields with initData. Then initView writes them to
 * the header views, sends the request with the stored access token, and sets up the list.
 * DoSuccess later fills the adapter or shows the no-data view. Tapping the large item opens
 * MyHomeWorkDoContent with the module type and homework id.
 */
package com.brivora.student.activity.examactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.adapter.MyHomeWorkDoAdapter;
import com.brivora.student.model.MyHomeWorkDoBean;
import com.brivora.student.presenter.MyHomeWorkPresenter;
import com.brivora.student.presenter.contract.MyHomeWorkDoContract;
import com.brivora.student.util.SPUtil;
import com.brivora.student.util.SpacesItemDecorationUD;
import com.brivora.student.view.StarBar;

import java.util.List;

public class MyHomeWorkDo extends BaseActivity<MyHomeWorkPresenter> implements MyHomeWorkDoContract.View {
    @BindView(R.id.home_do_back)
    MyToolBar homeDoBack;
    @BindView(R.id.nianji_text)
    TextView nianjiText;
    @BindView(R.id.leixing_text)
    TextView leixingText;
    @BindView(R.id.shijian_text)
    TextView shijianText;
    @BindView(R.id.text_fenshu)
    TextView textFenshu;
    @BindView(R.id.tv_danyuancihui_star)
    StarBar tvDanyuancihuiStar;
    @BindView(R.id.rank_list)
    RecyclerView rankList;
    @BindView(R.id.ll_big_item)
    LinearLayout llBigItem;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * Each of these is copied from the intent extra with the matching key in initData, and is null
     * when that extra is absent.
     */
    private String moduleType;
    private String examPaperId;
    private String homeworkId;
    private String homeWorkName;
    private String score;
    private String starNum;
    private String totalScore;
    private String name;
    private String deadline;
    /**
     * Created in initView and filled with the fetched list by DoSuccess.
     */
    MyHomeWorkDoAdapter doAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myhomework_do_content;
    }

    @Override
    public void initEventAndData() {
        // initData must run first, because initView reads the fields it sets, both for the header
        // text and for the request arguments.
        initData();
        initView();
    }

    private void initView() {
        homeDoBack.setTitleText("作业详情").setBackFinish();
        nianjiText.setText(homeWorkName);
        leixingText.setText(name);
        shijianText.setText(deadline);
        // Plain string concatenation, so score "85" and totalScore "100" give 85分/100分, and a
        // missing extra shows as the text null.
        textFenshu.setText(score + "分" + "/" + totalScore + "分");
        // starNum must be a numeric string such as "3.5", since Float.parseFloat throws on null or
        // on non-numeric text.
        tvDanyuancihuiStar.setStarMark(Float.parseFloat(starNum));
        // The token from SPUtil is sent with a "Bearer " prefix, together with the module type,
        // exam paper id and homework id.
        mPresenter.myHomeWorkDo("Bearer "+ SPUtil.getAccessToken(mContext),moduleType,examPaperId,homeworkId);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        rankList.setLayoutManager(linearLayoutManager);
        doAdapter=new MyHomeWorkDoAdapter(this);
        // Puts SpacesItemDecorationUD spacing with the value 10 between list rows.
        rankList.addItemDecoration(new SpacesItemDecorationUD(10));
        rankList.setAdapter(doAdapter);
        llBigItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only moduleType and homeworkId are passed, and MyHomeWorkDoContent reads just
                // these two extras.
                Intent intent=new Intent(MyHomeWorkDo.this,MyHomeWorkDoContent.class);
                intent.putExtra("moduleType",moduleType);
                intent.putExtra("homeworkId",homeworkId);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        moduleType = getIntent().getStringExtra("moduleType");
        examPaperId = getIntent().getStringExtra("examPaperId");
        homeworkId = getIntent().getStringExtra("homeworkId");
        // This key is all lower case, unlike the field name, so the starting intent must use
        // exactly "homeworkname".
        homeWorkName = getIntent().getStringExtra("homeworkname");
        score = getIntent().getStringExtra("score");
        starNum = getIntent().getStringExtra("starNum");
        totalScore = getIntent().getStringExtra("totalScore");
        name = getIntent().getStringExtra("name");
        deadline = getIntent().getStringExtra("deadline");
    }

    @Override
    public void DoSuccess(List<MyHomeWorkDoBean> myHomeWorkDoBeans) {
        // A null list would throw here, while an empty one hides the list and shows the
        // placeholder text instead.
        if (myHomeWorkDoBeans.size() > 0) {
            rankList.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            doAdapter.setMyHomeWorkDoBeans(myHomeWorkDoBeans);
        } else {
            rankList.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            noDataContent.setText("暂无数据");
        }
    }

    /**
     * Shows the message; the list and the no-data view keep their current visibility.
     */
    @Override
    public void showError(int errorCode, String msg) {
        ToastUtil.show(msg);
    }
}
