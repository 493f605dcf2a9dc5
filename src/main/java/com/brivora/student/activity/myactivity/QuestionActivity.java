/*
 * Runs a feedback form where the user toggles one or more tags in a three-column grid, writes up
 * to 140 characters and may attach up to three images. Submitting checks that a tag is chosen and
 * the text is non-empty. With no images it sends the form at once. With images it compresses each
 * one, uploads it through the presenter's feedPhoto, and collects the replies in photo(), which
 * sends the form once the reply count equals the image count. mImgList, uploadReplyCount,
 * urlString, url and stringBuffer are shared between the click handler, photo() and submint(), and
 * each click resets the upload state before new uploads start. backSuccess(true) closes the
 * screen, and showError dismisses the loading dialog and shows any non-empty message.
 */
package com.brivora.student.activity.myactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.DisplayUtil;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.LoadingDialog;
import com.circle.common.view.MyToolBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.brivora.student.R;
import com.brivora.student.activity.home.adapter.ImagePickerAdapter;
import com.brivora.student.adapter.FeedBackFlowAdapter;
import com.brivora.student.api.Api;
import com.brivora.student.model.FeedBackModel;
import com.brivora.student.presenter.FeedBackPresnter;
import com.brivora.student.presenter.contract.FeedBackContract;
import com.brivora.student.util.GlideImageLoader;
import com.brivora.student.util.SPUtil;
import com.brivora.student.util.SelectDialog;
import com.brivora.student.util.SpacesItemDecoration;
import com.brivora.student.view.niceSpinner.NiceSpinner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class QuestionActivity extends BaseActivity<FeedBackPresnter> implements ImagePickerAdapter.OnRecyclerViewItemClickListener,FeedBackContract.View {

    /**
     * Position value the image adapter reports for its "add" tile. onItemClick branches on it to
     * choose between picking and previewing.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * The two request codes let onActivityResult tell a preview/delete result from a new
     * selection.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_SELECT = 100;
    @BindView(R.id.mtb_question)
    MyToolBar mtbQuestion;
    @BindView(R.id.tv_width)
    TextView tvWidth;
    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    @BindView(R.id.ll_width)
    LinearLayout llWidth;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTextNum)
    TextView tvTextNum;
    @BindView(R.id.commit_fankui)
    TextView commitFankui;
    @BindView(R.id.recyc_biaoqian)
    RecyclerView recycBiaoqian;
    /**
     * Counts photo() calls since the last submit click. It is compared with mImgList.size() to
     * decide when every upload has answered.
     */
    int uploadReplyCount;
    private ImagePickerAdapter adapter;
    private int maxImgCount = 3;               //允许选择图片最大数
  /**
   * All currently attached images. The adapter displays this same list, and it sets the upload
   * count and the remaining pick limit.
   */
  private ArrayList<ImageItem> mImgList = new ArrayList<>();
  //标签适配器
  private FeedBackFlowAdapter flowAdapter;
  private List<String> tagList = new ArrayList<>();
  /**
   * Loading dialog, shown only while images upload. photo(), showError and a compression error
   * each dismiss it.
   */
  LoadingDialog dialog;
  /**
   * Comma-joined upload URLs passed to setPic. It is null when the form has no images.
   */
  StringBuilder url;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
    public int getLayoutId() {
        return R.layout.activity_question_layout;
    }

    @Override
    public void initEventAndData() {

    // Configures the shared ImagePicker instance before the image grid is built.
    initImagePicker();
    String[] string = getResources().getStringArray(R.array.tag_name);
    for (int i = 0; i < string.length; i++) {
      tagList.add(string[i]);
    }
    mtbQuestion.setTitleText("问题反馈").setBackFinish();
    // The adapter is given mImgList itself and the cap of 3, so it reflects later changes made
    // through setImages.
    adapter = new ImagePickerAdapter(this, mImgList, maxImgCount);
    adapter.setOnItemClickListener(this);
    recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    // Three columns with 20px spacing. The true flag also adds spacing at the outer edges.
    recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);

    flowAdapter = new FeedBackFlowAdapter(mContext);
    GridLayoutManager manager1 = new GridLayoutManager(this, 3);
    recycBiaoqian.setLayoutManager(manager1);
    recycBiaoqian.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10)));
    flowAdapter.setIDataName(tagList);
    recycBiaoqian.setAdapter(flowAdapter);
    // Each tag tap flips that position's checked state and swaps its background and text colour to
    // match. Several tags can be on at once, and getSelectedItem() returns all checked ones.
    flowAdapter.seetTagOn(new FeedBackFlowAdapter.TagNameClickLis() {

      @Override
      public void setOnTagName(int position, RadioButton rb) {
        if (flowAdapter.isItemChecked(position)) {
          flowAdapter.setItemChecked(position, false);
          rb.setBackground(getResources().getDrawable(R.drawable.tag_bg));
          rb.setTextColor(getResources().getColor(R.color.common_black_text_color));
        } else {
          flowAdapter.setItemChecked(position, true);
          rb.setBackground(getResources().getDrawable(R.drawable.tag_bg_bg));
          rb.setTextColor(Color.WHITE);
        }
        Log.d("stringBufferadaprt", "initEventAndData: "+   flowAdapter.getSelectedItem().size());
      }
    });
       etContent.addTextChangedListener(watcher);
    }

  //放标签名称
  public List<String> getTagName() {
    // Selected tag names straight from the adapter, read fresh on each call. The submit loop calls
    // it once per check and per element.
    return flowAdapter.getSelectedItem();
  }

  @Override
  public void showError(int code, String msg) {
    // Dismissing here keeps a failed upload or submit from leaving the non-cancelable loading
    // dialog on screen.
    if (dialog != null) {
      dialog.dismiss();
    }
    // A null or empty message dismisses the dialog but shows no toast.
    if (msg != null && !msg.equals("")) {
      ToastUtil.show(msg);
    }
  }

  private void initImagePicker() {
        // ImagePicker is a singleton, so these settings stay in effect for every later launch
        // until changed. The click handler later overrides the select limit.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        // Multi-select is on, so the crop-related settings below have no effect here.
        imagePicker.setMultiMode(true);
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping an existing image opens the preview/delete screen with the current list and the
        // tapped index. Its result returns as RESULT_CODE_BACK with REQUEST_CODE_PREVIEW.
        if (position != IMAGE_ITEM_ADD) {
            Intent intent = new Intent(QuestionActivity.this, ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", adapter.getImages());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        } else {
            // 选择图片
            List<String> data = new ArrayList<>();
            // Dialog row 0 is camera and row 1 is album, matching the switch cases below.
            data.add("拍照");
            data.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            // Limits the picker to the free slots, e.g. cap 3 with 1 already
                            // attached allows 2 more, so picking cannot push mImgList past 3.
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - mImgList.size());
                            Intent intent = new Intent(QuestionActivity.this, ImageGridActivity.class);
                            // The TAKE extra is the only difference between the camera and album
                            // branches.
                            intent.putExtra("TAKE", true);
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - mImgList.size());
                            Intent intent2 = new Intent(QuestionActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent2, REQUEST_CODE_SELECT);
                            break;
                        default:
                            break;
                    }
                }
            }, data);

        }
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        // The dialog is shown only while the activity is not finishing, but it is returned in
        // either case.
        if (!QuestionActivity.this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker result appends the new picks to the existing list.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
         // images holds this pick only; mImgList, which the upload loop and photo() count, keeps them all.
         images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {

                    mImgList.addAll(images);
                    adapter.setImages(mImgList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    mImgList.clear();
                    mImgList.addAll(images);
                    adapter.setImages(mImgList);
                }
            }
        }
  }

  @Override
  public void backSuccess(Boolean value) {
    // Only a true result shows the success toast and closes the screen. False leaves the form as
    // it is.
    if (value) {
      ToastUtil.show("反馈成功");
      finish();
    }
  }

  /**
   * Last list received from the picker or preview screen.
   */
  ArrayList<ImageItem> images =null;
  /**
   * Uploaded URLs in the order their replies arrived. It is cleared on each submit click.
   */
  List<String> urlString = new ArrayList<>();
  @Override
  public void photo(String url) {
    // Runs once per upload reply. The form is sent only when the reply count reaches
    // mImgList.size(). Urls join in reply order, e.g. a then b gives "a,b".
    uploadReplyCount++;
    urlString.add(url);
    // The string is rebuilt from the whole list on each reply. urlString has just gained an
    // element, so there is always a trailing comma for the next trim to remove.
    this.url = new StringBuilder();
    for (int i = 0; i < urlString.size(); i++) {
      this.url.append(urlString.get(i));
      this.url.append(",");
    }
    this.url.setLength(this.url.length() - 1);

    Log.d("tupian", "photo: "+this.url );
    if (uploadReplyCount==mImgList.size()){
      if (dialog!=null){
      dialog.dismiss();
      }
      submint();
    }
  }


  /**
   * Comma-joined selected tags, built by the click handler and read by submint(). submint()
   * therefore depends on a prior submit click having built it.
   */
  StringBuffer stringBuffer;

  @OnClick(R.id.commit_fankui)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.commit_fankui:
         stringBuffer = new StringBuffer();
        // With no tag chosen the click shows a toast and stops before any upload state is reset.
        if (getTagName().size() <= 0){
          ToastUtil.show("请选择问题类型");
          return;
        }
        // Joins the tags, e.g. A and B become "A,B,", and the trim below cuts the final comma. The
        // earlier size check guarantees there is one to cut.
        for (int i = 0; i < getTagName().size(); i++) {
          stringBuffer.append(getTagName().get(i));
          stringBuffer.append(",");
        }
        stringBuffer.setLength(stringBuffer.length() - 1);
        // Content is checked after the tag string is built. An empty text stops the click with a
        // toast, and nothing is uploaded.
        if (TextUtils.isEmpty(etContent.getText().toString())){
          ToastUtil.show("反馈内容不能为空");
          return;
        }

        // Resets per-submit upload state so replies from an earlier attempt don't count toward
        // this one. url stays null if no images are sent.
        uploadReplyCount = 0;
        urlString.clear();
        url = null;
        // With images, a non-cancelable loading dialog covers the uploads. Without images, the
        // form is submitted at once with url still null.
        if (mImgList.size()>0) {
          dialog= new LoadingDialog(QuestionActivity.this);
          dialog.setCancelable(false);
          dialog.show();

          for (int i = 0; i < mImgList.size(); i++) {
            // Each image is compressed independently, so replies, and therefore URL order, can
            // arrive in any order.
            Luban.with(this)
                .load(mImgList.get(i).path)                      //传人要压缩的图片
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setCompressListener(new OnCompressListener() { //设置回调
                  @Override
                  public void onStart() {

                  }

                  @Override
                  public void onSuccess(File file) {
                    // Uploads the compressed file as multipart part "file" with a bearer token.
                    // Each reply is expected to reach photo().
                    mPresenter.feedPhoto("Bearer " + SPUtil.getAccessToken(mContext), Api
                        .getFileBody("file", file));

                  }
                  @Override
                  public void onError(Throwable e) {
                    // A compression failure dismisses the dialog and shows a toast. No upload is
                    // started for that image.
                    if (dialog != null) {
                      dialog.dismiss();
                    }
                    ToastUtil.show("图片压缩失败");
                  }
                }).launch();
          }

        }else {
          submint();
        }
        break;
      default:
        break;
    }
  }
  public void submint(){
    // Builds the form from the terminal value "1", the current text, the joined URLs (null without
    // images) and the joined tags, then posts it through the presenter with a bearer token.
    FeedBackModel feedBackModel = new FeedBackModel();
    feedBackModel.setTerminal("1");
    feedBackModel.setFeedmessage(etContent.getText().toString());
    feedBackModel.setPic(url);
    feedBackModel.setFkType(stringBuffer.toString());

    mPresenter.feedBack("Bearer "+ SPUtil.getAccessToken(this),feedBackModel);
  }

    //限制反馈内容字数并显示剩余字数
  TextWatcher watcher = new TextWatcher() {

    // Hard limit for the content length. It is used both to trim and to show what remains.
    int MAX_NUM =140;
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      Log.i("onTextChanged",s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      Log.i("beforeTextChanged",s+"");
    }

    @Override
    public void afterTextChanged(Editable s) {
      Log.i("afterTextChanged",s+"");
      // Extra text is cut back to 140, e.g. pasting 150 characters deletes the last 10. The delete
      // re-enters this watcher, and that second pass finds length 140 and does not trim again.
      if (s.length() > MAX_NUM) {
        s.delete(MAX_NUM, s.length());
        ToastUtil.show("内容最长140字");
      }
      // Remaining characters, e.g. 100 typed gives "40/140".
      int number = MAX_NUM-s.length();
      tvTextNum.setText(String.valueOf(number)+"/140");
    }
  };
}
