/*
 * Lets a student edit their profile (name, avatar, sex, school stage and grade,
 * province/city/county address and remarks) and submit it through the InfoPresenter.
 * initEventAndData fills the form from the cached user info in SPUtil and posts MSG_LOAD_DATA.
 * Handling that message starts one background thread, which parses the bundled province.json into
 * three nested picker lists and then marks them loaded. Taps on the form open wheel dialogs or the
 * address picker; each writes both a label on screen and a code field, and the submit branch
 * copies those codes into an UpdataInfoBody. A new avatar is cropped, shown at once, compressed
 * and uploaded, but the returned path replaces the old avatar only after headSuccess sets
 * isChageHead; a successful update posts a "mySelf" refresh event and closes the screen.
 */
package com.brivora.student.activity.myactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.circle.common.base.BaseActivity;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.LoadingDialog;
import com.circle.common.view.MyToolBar;
import com.contrarywind.listener.OnItemSelectedListener;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.brivora.student.R;
import com.brivora.student.api.Api;
import com.brivora.student.model.HeadBean;
import com.brivora.student.model.JsonBean;
import com.brivora.student.model.MyFragmentModel;
import com.brivora.student.model.StuPressModel;
import com.brivora.student.model.body.UpdataInfoBody;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.presenter.InfoPresenter;
import com.brivora.student.presenter.contract.InfoContract;
import com.brivora.student.util.ConstUtil;
import com.brivora.student.util.GetJsonDataUtil;
import com.brivora.student.util.GlideImageLoader;
import com.brivora.student.util.SPUtil;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.LinesEditView;
import com.brivora.student.view.WheelViewDialog;
import com.brivora.student.view.WheelViewGradeDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 信息修改界面
 *
 * @package com.brivora.student.activity.myactivity
 */
public class MyInfoChangeActivity extends BaseActivity<InfoPresenter> implements InfoContract.View {


    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_change_head)
    LinearLayout tvChangeHead;
    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_commit_myself)
    TextView tvCommitMyself;
    @BindView(R.id.my_self_tobar)
    MyToolBar mySelfTobar;
    @BindView(R.id.ed_student_name)
    EditText edStudentName;
    @BindView(R.id.tv_student_class)
    TextView tvStudentClass;
    @BindView(R.id.tv_student_grade)
    TextView tvStudentGrade;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_student_sex)
    TextView tvStudentSex;
    @BindView(R.id.ll_class_jiaocai)
    LinearLayout llClassJiaocai;
    @BindView(R.id.tv_student_class_jiaocai)
    TextView tvStudentClassJiaocai;
    @BindView(R.id.led_content)
    LinesEditView ledContent;
    /**
     * Both wheel dialogs are created anew on every tap of their row, so each field only refers to
     * the most recently opened dialog.
     */
    WheelViewDialog dialog;
    WheelViewGradeDialog viewGradeDialog;
    /*加载对话框*/
    LoadingDialog loadingDialog;
    /*是否更改了头像*/
    private boolean isChageHead = false;
    /**
     * Record id taken from the launching Intent's "id" extra and sent back unchanged as the update
     * body's id.
     */
    private String id;
    /**
     * Grade code placed in the submit body; it is assigned only by the grade wheel listener, from
     * ConstUtil.translateGradeNo of the picked label.
     */
    private String classYear;
    private String stuSection;
    /**
     * Raw grade code from the loaded profile, used only to choose which row the grade wheel starts
     * on.
     */
    private String nianjine;
    private String city;
    private String county;
    /**
     * Address parts placed in the submit body; they are filled only when the address picker
     * confirms a selection.
     */
    private String province;
    /*教材版本*/
    private String stuPress;
    //是否加载数据
    private boolean isLoaded;
    //选择地点
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * Second and third picker levels, indexed by province and then by city. They are appended once
     * on the loader thread and read only after isLoaded is set.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    //    年级集合
    private List<String> mOptionsClass;
    //上传是返回的头像路径
    private String mFilePahtList = "";
    //    相册照片
    private ArrayList<ImageItem> mImgList;
    /**
     * Request code for the camera and gallery pickers; onActivityResult only handles picked images
     * under this code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * Messages between initEventAndData, the loader thread and the main-thread handler that
     * controls the address picker's readiness.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    //    地址带过来的头像
    private String infoHeadAddress;
    //子线程加载省市县数据
    private Thread thread;
    private List<String> studentSex;
    /**
     * Sex code as loaded from the profile, or "1"/"0" once the wheel listener maps a picked label.
     */
    private String stuSex;


    @Override
    public void initEventAndData() {
        mySelfTobar.setTitleText("个人资料").setBackFinish();
        // Configures the shared ImagePicker before the avatar dialog can launch it.
        initImagePicker();
        //需要提交的图片集合
        mImgList = new ArrayList<>();
        //获取传过来的ID
        id = getIntent().getStringExtra("id");

        // Parsing starts when the screen opens, not on the first tap, so the address picker is
        // usually ready by the time it is needed.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
//        展示信息
        infoSuccess(SPUtil.getUserInfo());

        //控制不能输入空格
        TestSplit.setEditTextInputSpace(edStudentName);
    }

    //保存地址数据源
    private ArrayList<String> listname = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler to this layout; every view access
        // in this class depends on this binding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_sex, R.id.tv_change_head, R.id.ll_address, R.id.ll_grade, R.id.tv_commit_myself})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sex:
                // The option list is rebuilt from the string array on every tap, so the listener's
                // lookups always index the same list that the adapter shows.
                studentSex = new ArrayList<>();

                String[] sex = getResources().getStringArray(R.array.student_sex);
                for (int i = 0; i < sex.length; i++) {
                    studentSex.add(sex[i]);
                }

                dialog = new WheelViewDialog(this);
                dialog.show();
                dialog.wheelView.setCyclic(false);
                dialog.wheelView.setAdapter(new ArrayWheelAdapter<>(studentSex));
                //设置默认滚动显示条目
                if ("0".equals(stuSex)) {
                    // A stored code of "0" starts the wheel on the second entry; any other value,
                    // null included, starts it on the first.
                    dialog.wheelView.setCurrentItem(1);
                } else {
                    dialog.wheelView.setCurrentItem(0);
                }
                //添加滚轮选中监听
                dialog.wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Runs only when a row is selected on the wheel, so if the user never
                        // moves it, the label and stuSex keep their loaded values.
                        tvStudentSex.setText(studentSex.get(index));
                        // Maps the shown label back to a code: "男" gives "1", "女" gives "0", and
                        // any other label leaves stuSex unchanged.
                        switch (studentSex.get(index)) {
                            case "男":
                                stuSex = "1";

                                break;
                            case "女":
                                stuSex = "0";
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case R.id.tv_change_head:
//              修改头像弹出popwindow
                showPopuwindow();
                break;
            case R.id.ll_address:
                // isLoaded is only set by MSG_LOAD_SUCCESS. Taps made before the
                // province data finishes parsing do nothing.
                if (isLoaded) {
                    showPickerView();
                }
                break;
            case R.id.ll_grade:
                viewGradeDialog = new WheelViewGradeDialog(this);
                viewGradeDialog.show();
                // 关闭循环滚动
                viewGradeDialog.wheelView.setCyclic(false);
                // 添加文字
                mOptionsClass = new ArrayList<>();

                //判断初中高中小学年级
                switch (tvStudentClass.getText().toString()) {
                    // The grade list is chosen from the stage label on screen. If that label is
                    // none of the three stages, the list stays empty.
                    case "小学":
                        String[] xiaoxueclass = getResources().getStringArray(R.array.xiaoxue);
                        for (int i = 0; i < xiaoxueclass.length; i++) {
                            mOptionsClass.add(xiaoxueclass[i]);

                        }
                        break;
                    case "初中":
                        String[] chuzhongclass = getResources().getStringArray(R.array.chuzhong);
                        for (int i = 0; i < chuzhongclass.length; i++) {
                            mOptionsClass.add(chuzhongclass[i]);

                        }
                        break;
                    case "高中":
                        String[] gaozhongclass = getResources().getStringArray(R.array.gaozhong);
                        for (int i = 0; i < gaozhongclass.length; i++) {
                            mOptionsClass.add(gaozhongclass[i]);
                        }
                        break;
                }

                viewGradeDialog.wheelView.setAdapter(new ArrayWheelAdapter<>(mOptionsClass));

                //添加滚动的默认显示
                switch (tvStudentClass.getText().toString()) {
                    case "小学":
                        // Turns the stored code into a wheel row for primary school. Codes "1" to
                        // "5" map to rows 0 to 4, and anything else, null included, maps to row 5;
                        // e.g. nianjine "3" selects row 2.
                        if ("1".equals(nianjine)) {
                            viewGradeDialog.wheelView.setCurrentItem(0);
                        } else if ("2".equals(nianjine)) {
                            viewGradeDialog.wheelView.setCurrentItem(1);
                        } else if ("3".equals(nianjine)) {
                            viewGradeDialog.wheelView.setCurrentItem(2);
                        } else if ("4".equals(nianjine)) {
                            viewGradeDialog.wheelView.setCurrentItem(3);
                        } else if ("5".equals(nianjine)) {
                            viewGradeDialog.wheelView.setCurrentItem(4);
                        } else {
                            viewGradeDialog.wheelView.setCurrentItem(5);
                        }
                        break;
                    case "初中":
                        // Middle school: "7" gives row 0, "8" gives row 1, and any other code
                        // gives row 2.
                        if ("7".equals(nianjine)) {
                            viewGradeDialog.wheelView.setCurrentItem(0);
                        } else if ("8".equals(nianjine)) {
                            viewGradeDialog.wheelView.setCurrentItem(1);
                        } else {
                            viewGradeDialog.wheelView.setCurrentItem(2);
                        }
                        break;
                    case "高中":
                        // High school: "10" gives row 0, "11" gives row 1, and any other code
                        // gives row 2; e.g. "11" starts on the second row.
                        if ("10".equals(nianjine)) {
                            viewGradeDialog.wheelView.setCurrentItem(0);
                        } else if ("11".equals(nianjine)) {
                            viewGradeDialog.wheelView.setCurrentItem(1);
                        } else {
                            viewGradeDialog.wheelView.setCurrentItem(2);
                        }
                        break;
                }

                //添加滚轮选中监听
                viewGradeDialog.wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Shows the picked label and stores its code; the code, not the label, is
                        // what the submit body carries.
                        tvStudentGrade.setText(mOptionsClass.get(index));
                        classYear = ConstUtil.translateGradeNo(mOptionsClass.get(index));
                    }

                });
                break;

            case R.id.tv_commit_myself:
                // Checks run in this order and stop at the first gap: name, address (empty or the
                // "未设置" placeholder written by infoSuccess), stage, then grade. Each gap shows one
                // toast.
                if (TextUtils.isEmpty(edStudentName.getText().toString())) {
                    ToastUtil.show("请填写昵称");
                } else if (TextUtils.isEmpty(tvAddressName.getText().toString()) || "未设置".equals(tvAddressName.getText().toString())) {
                    ToastUtil.show("请选择地址");
                } else if (TextUtils.isEmpty(tvStudentClass.getText().toString())) {
                    ToastUtil.show("请选择学段");
                } else if (TextUtils.isEmpty(tvStudentGrade.getText().toString())) {
                    ToastUtil.show("请选择年级");
                } else {
                    // Token is read at submit time and sent with a "Bearer " prefix, as in every
                    // presenter call on this screen.
                    String token = SPUtil.getAccessToken(MyInfoChangeActivity.this);
                    UpdataInfoBody updataInfoBody = new UpdataInfoBody();
                    updataInfoBody.setId(id);
                    updataInfoBody.setStuName(edStudentName.getText().toString());
                    updataInfoBody.setStuSection(stuSection);
                    updataInfoBody.setClassYear(classYear);
                    updataInfoBody.setProvince(province);
                    updataInfoBody.setCity(city);
                    updataInfoBody.setCounty(county);
                    updataInfoBody.setStuSex(stuSex);
                    updataInfoBody.setRemarks(ledContent.getContentText());
                    // Uses the uploaded path only after headSuccess has stored it. A submit made
                    // while compression or upload is still running sends the avatar loaded with
                    // the profile.
                    if (isChageHead) {
                        updataInfoBody.setAvatar(mFilePahtList);
                    } else {
                        updataInfoBody.setAvatar(infoHeadAddress);
                    }
                    // The outcome is handled in upSuccess.
                    mPresenter.upDataInfomention("Bearer " + token, updataInfoBody);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a three-level province/city/county picker over the lists filled by initJsonData; the
     * click handler only calls it once isLoaded is true.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String provinceName = "";
                String cityName = "";
                String countyName = "";
                // Each level is guarded so that an empty list yields an empty name instead of an
                // index error; e.g. a province with no cities gives cityName and countyName of "".
                if (options1Items.size() > 0) {
                    provinceName = options1Items.get(options1).getPickerViewText();
                }
                if (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0) {
                    cityName = options2Items.get(options1).get(option2);
                }

                if (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0) {
                    countyName = options3Items.get(options1).get(option2)
                            .get(options3);
                }
                province = provinceName;
                city = cityName;
                county = countyName;
                // The parts are joined with no separator, unlike the slash-separated text that
                // infoSuccess shows, so the on-screen format changes after a pick.
                String address = provinceName + cityName + countyName;
                tvAddressName.setText(address);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The three lists must stay aligned by index: options2Items[i] and options3Items[i] belong
        // to province i of options1Items.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void learning(RefreshEventBean eventbus) {
        // Only a true event flagged "learning" triggers a profile refetch; other refresh events,
        // including the "mySelf" ones this screen posts, are ignored here.
        if (eventbus.isaBoolean() && eventbus.getFlag().equals("learning")) {
            mPresenter.studentInfo("Bearer " + SPUtil.getAccessToken(mContext));
        }
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The null check keeps a repeated MSG_LOAD_DATA from starting a second parser,
                    // which would append duplicate provinces to options2Items and options3Items.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread. It reads province.json, converts it, and flattens it into the
     * three picker lists before signalling the handler.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         *
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;
        // For each province this adds one list of city names to options2Items and one list of
        // per-city area lists to options3Items, so both end up with jsonBean.size() entries; e.g.
        // a province with 3 cities adds a 3-name list and a list of 3 area lists.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                // Copies the areas into a fresh list, so the picker's third level holds plain
                // strings per city.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Posted through the main-thread handler so that isLoaded flips there; the address row
        // responds only after this.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Converts each element of the JSON array into a JsonBean with Gson, keeping the array order.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            // On any error the entries parsed so far are kept and returned, and MSG_LOAD_FAILED is
            // posted. An unreadable file therefore yields an empty or partial list instead of an
            // exception, and initJsonData carries on with it.
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    //    上次修改信息
    @Override
    public void upSuccess(Boolean success) {
        // On success the avatar flag is cleared and the "mySelf" event is posted, so listeners
        // elsewhere can refresh before this screen finishes.
        if (success) {
            isChageHead = false;
            ToastUtil.show("修改成功");
//            发送事件
            EventBus.getDefault().post(new RefreshEventBean("mySelf", true));
            finish();
        } else {
            ToastUtil.show("修改失败");
        }
    }


    @Override
    public void infoSuccess(MyFragmentModel body) {
        // A null body leaves every field of the form untouched.
        if (body != null) {
            //获取对应学段的教材版本
            mPresenter.getStuPress(body.stuSection, "press_type");
            // The loaded avatar is kept so that a submit without a new upload sends it back
            // unchanged.
            infoHeadAddress = body.avatar;
            stuSex = body.stuSex;
            if (TextUtils.isEmpty(body.stuSex)) {
                tvStudentSex.setText("");
            } else {
                // Code "1" shows "男"; any other non-empty code shows "女".
                if ("1".equals(body.stuSex)) {
                    tvStudentSex.setText("男");
                } else {
                    tvStudentSex.setText("女");
                }
            }
            // The default head drawable covers both loading and failure, and the image is cropped
            // to a circle like the preview in onActivityResult.
            Glide.with(mContext).load(body.avatar)
                    .error(R.drawable.vector_drawable_touxiang).placeholder(R.drawable.vector_drawable_touxiang).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
            edStudentName.setText(body.stuName);
//        光标后移
            edStudentName.setSelection(body.stuName.length());

            stuPress = body.stuPress;

            // The address is shown only when all three parts are present. Otherwise the "未设置"
            // placeholder is shown, and the submit check treats it as no address.
            if (!TextUtils.isEmpty(body.province) && !TextUtils.isEmpty(body.city) && !TextUtils.isEmpty(body.county)) {
                tvAddressName.setText(String.format("%s/%s/%s", body.province, body.city, body.county));
            } else {
                tvAddressName.setText("未设置");
            }

            // Stage codes "1", "2" and "3" set the stage label that the grade wheel switches on;
            // any other code leaves the label as it was.
            switch (body.stuSection) {
                case "1":
                    tvStudentClass.setText("小学");
                    break;
                case "2":
                    tvStudentClass.setText("初中");
                    break;
                case "3":
                    tvStudentClass.setText("高中");
                    break;
                default:
                    break;
            }
            // nianjine keeps the raw code for positioning the grade wheel, while the visible label
            // comes from ConstUtil.translateGradeName.
            nianjine = body.classYear;
            tvStudentGrade.setText(ConstUtil.translateGradeName(body.classYear));
            ledContent.setContentText(body.remarks);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myinfo_change_layout;
    }


    @Override
    public void showError(int errorCode, String msg) {

    }

    /*使用自定义popuwindow*/
    private void showPopuwindow() {
        // Dialog with camera, gallery and cancel buttons; each button dismisses it after acting.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        final View contentview = View.inflate(this, R.layout.changhead_popuwindow, null);
        final TextView text_text = contentview.findViewById(R.id.text_text);
        final Button get_phone = contentview.findViewById(R.id.get_phone);
        final Button get_photo = contentview.findViewById(R.id.get_photo);
        final Button delete_button = contentview.findViewById(R.id.delete_button);
        get_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is set again on each launch because ImagePicker.getInstance returns
                // one shared picker whose settings may have changed since initImagePicker.
                ImagePicker.getInstance().setSelectLimit(1);    //选中数量限制
                Intent intent = new Intent(MyInfoChangeActivity.this, ImageGridActivity.class);
                intent.putExtra("TAKE", true);  //通过intent携带参数，表明立即打开相机
                startActivityForResult(intent, REQUEST_CODE_SELECT);
                alertDialog.dismiss();
            }
        });
        get_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePicker.getInstance().setSelectLimit(1);    //选中数量限制
                Intent intent = new Intent(MyInfoChangeActivity.this, ImageGridActivity.class);
                // Gallery pick; the chosen image comes back to onActivityResult under
                // REQUEST_CODE_SELECT.
                startActivityForResult(intent, REQUEST_CODE_SELECT);
                alertDialog.dismiss();
            }
        });
        delete_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });
        alertDialog.setView(contentview);
        alertDialog.show();
    }


    //    初始化图片选择器
    private void initImagePicker() {
        // Settings go on the shared picker instance and apply to both the camera and gallery
        // launches from the avatar dialog.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                           //允许裁剪（单选才有效）
        imagePicker.setMultiMode(false);                      //设置单选模式
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.CIRCLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    //    上传头像信息接口回调
    @Override
    public void headSuccess(HeadBean headBean) {
        // A null result leaves the old path and flag in place, so the submit keeps sending the
        // previous avatar.
        if (headBean.result != null) {
            mFilePahtList = headBean.result;
            isChageHead = true;
        }

    }

    @Override
    public void imageSuccess(Boolean success) {
        // On success the profile is refetched and a "mySelf" refresh event is posted; a false
        // result does nothing.
        if (success) {
            mPresenter.studentInfo("Bearer " + SPUtil.getAccessToken(mContext));
            EventBus.getDefault().post(new RefreshEventBean("mySelf", true));
        }
    }

    //    学生教材版本
    @Override
    public void RecStuPress(List<StuPressModel> stuPressModels) {
        // Every entry is compared with stuPress, and the label shows label(description) of the
        // last match. It stays as it was if stuPress is null or nothing matches.
        for (int i = 0; i < stuPressModels.size(); i++) {
            if (stuPress != null && stuPress.equals(stuPressModels.get(i).value)) {
                tvStudentClassJiaocai.setText(String.format("%s(%s)", stuPressModels.get(i).label, stuPressModels.get(i).description));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1004：图片选择返回结果
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Only picks returned under REQUEST_CODE_SELECT with data are handled; the selected
            // items come from the "extra_result_items" extra.
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                mImgList.clear();
                // Replaces the list object. Only item 0 is read afterwards, matching the selection
                // limit of 1.
                mImgList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                // Shows the local file at once, before compression and upload finish.
                Glide.with(this)
                        .load(mImgList.get(0).path)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ivHead);

                // Luban compresses the image, and ignoreBy(100) leaves files under about 100 KB
                // uncompressed. onSuccess uploads the result as the "file" part, and headSuccess
                // stores the returned path. Compression errors are dropped, so isChageHead then
                // stays false.
                Luban.with(this)
                        .load(mImgList.get(0).path)
                        .ignoreBy(100) // 单位kb
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                mPresenter.headPath("Bearer " + SPUtil.getAccessToken(mContext), Api.getFileBody("file", file));
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();

            }

        } else if (resultCode == ImagePicker.RESULT_CODE_BACK && data != null && requestCode == REQUEST_CODE_PREVIEW) {
            // Result from a preview request: the list is replaced with the "extra_image_items"
            // extra and nothing is uploaded.
            mImgList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");

        }
    }
}
