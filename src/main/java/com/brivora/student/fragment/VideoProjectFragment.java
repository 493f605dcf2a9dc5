/*
 * Pages through slide images given as one comma-separated URL string. setData splits the string
 * into pageUrls, and initView shows the first page with Glide, or the empty notice when there are
 * no pages. The next and previous buttons move position within the list, reload the image and
 * update a page label built from a localized format with the current page and the total count.
 * While pages exist, position stays between 0 and size minus 1.
 */
package com.brivora.student.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.circle.common.base.BaseFragment;
import com.circle.common.util.ToastUtil;
import com.brivora.student.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class VideoProjectFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_ppt;
    }

    @BindView(R.id.ppt_page_no)
    TextView pptPageNo;
    @BindView(R.id.empty_ppt)
    TextView emptyPpt;
    @BindView(R.id.pre_ppt)
    ImageView prePptBtn;
    @BindView(R.id.next_ppt)
    ImageView nextPptBtn;
    @BindView(R.id.ppt_image)
    ImageView pptImage;

    @Override
    public void initEventAndData() {
        // Before initView runs, the label shows page 0 of the current page count.
        pptPageNo.setText(String.format(Objects.requireNonNull(getActivity()).getString(R.string.increase_video_ppt_no), 0, pageUrls.size()));
        initView();
    }

    @OnClick({R.id.next_ppt, R.id.pre_ppt})
    public void OnViewClick(View view) {
        // With no pages, taps do nothing; at either end a toast says there is no more content.
        // Example: with 3 pages at position 1, next moves to 2 and the label reads 3/3; a further
        // next only shows the toast.
        if (pageUrls.size() > 0) {

            switch (view.getId()) {
                case R.id.next_ppt:
                    if (position < pageUrls.size() - 1) {
                        position++;
                        Glide.with(getActivity()).load(pageUrls.get(position)).into(pptImage);
                        pptPageNo.setText(String.format(Objects.requireNonNull(getActivity()).getString(R.string.increase_video_ppt_no), position + 1, pageUrls.size()));
                    } else {
                        ToastUtil.show("没有内容了");
                    }
                    break;
                case R.id.pre_ppt:
                    if (position > 0) {
                        position--;
                        Glide.with(getActivity()).load(pageUrls.get(position)).into(pptImage);
                        pptPageNo.setText(String.format(Objects.requireNonNull(getActivity()).getString(R.string.increase_video_ppt_no), position + 1, pageUrls.size()));
                    } else {
                        ToastUtil.show("没有内容了");
                    }
                    break;
            }
        }
    }

    private void initView() {
        // pageSize caches the count. Here the label is built directly as "1/n" or "0/n" instead of
        // from the string resource.
        pageSize = pageUrls.size();
        if (pageSize > 0) {
            position = 0;
            Glide.with(getActivity()).load(pageUrls.get(position)).into(pptImage);
            pptPageNo.setText("1" + "/" + pageUrls.size());
            emptyPpt.setVisibility(View.GONE);
        } else {
            pptPageNo.setText("0" + "/" + pageUrls.size());
            emptyPpt.setVisibility(View.VISIBLE);
        }
    }

    List<String> pageUrls = new ArrayList<>();

    int position = 0;

    int pageSize = 0;

    public void setData(String pageUrlStr) {
        // An empty string splits into one empty entry, so it counts as one page. Arrays.asList
        // returns a fixed-size list backed by the split array.
        pageUrls = Arrays.asList(pageUrlStr.split(","));
        for (String str : pageUrls
                ) {
            Log.d("test = ", str);
        }
        initView();
    }

    @Override
    public void showError(int errorNo, String strMsg) {

    }
}
