/*
 * Shows a retelling exercise taken from the RetellingBean in the arguments. setType switches
 * between the prompt (title plus explanation) and the passage content. The text is rendered as
 * HTML through RichText, and image taps go to OnRichTextClickListener. initEventAndDataNoLazy
 * loads the bean, hides the analysis block and shows mode 0, so it must run before any other
 * setType call.
 */
package com.brivora.student.gaozhong.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.gaozhong.gaozhong.RetellingBean;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.brivora.student.view.StarBar;
import com.zzhoujay.richtext.RichText;

public class RetellingFragment extends BaseFragment {
    @BindView(R.id.tv_title_tigan)
    TextView tvTitle;
    @BindView(R.id.tv_text_content)
    TextView tvTextContent;
    @BindView(R.id.tv_zongfen)
    TextView tvZongfen;
    @BindView(R.id.result_stars)
    StarBar resultStars;
    @BindView(R.id.tv_meitidefen)
    TextView tvMeitidefen;
    @BindView(R.id.iv_luyin_bofang)
    ImageView ivLuyinBofang;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.tv_anwser)
    TextView tvAnwser;
    @BindView(R.id.ll_jiexi)
    LinearLayout ll_jiexi;
    private RetellingBean retellingBean;

    public RetellingFragment() {

    }

    public static RetellingFragment newInstance(RetellingBean retellingBean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", retellingBean);
        RetellingFragment fragment = new RetellingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance; with no arguments this line throws a NullPointerException.
        retellingBean = (RetellingBean) getArguments().getSerializable("bean");
        ll_jiexi.setVisibility(View.GONE);
        setType(0, 0);
    }

    /**
     * Current mode and progress stored by setType.
     */
    private int type = 0;
    private int progressNum = 0;

    /**
     * Handles modes 0, 3 and 5; any other value only updates the stored fields. In mode 0 both
     * progress branches render title and explain the same way.
     */
    public void setType(int type, int progressNum) {
        this.type = type;
        this.progressNum = progressNum;
        switch (type) {
            case 0:
                if (progressNum == 0) {
                    RichText.from(retellingBean.title)
                            .imageClick(new OnRichTextClickListener(mActivity))
                            .fix(new MyImageFix())
                            .into(tvTitle);
                    RichText.from(retellingBean.explain)
                            .imageClick(new OnRichTextClickListener(mActivity))
                            .fix(new MyImageFix())
                            .into(tvTextContent);
                } else {
                    RichText.from(retellingBean.title)
                            .imageClick(new OnRichTextClickListener(mActivity))
                            .fix(new MyImageFix())
                            .into(tvTitle);
                    RichText.from(retellingBean.explain)
                            .imageClick(new OnRichTextClickListener(mActivity))
                            .fix(new MyImageFix())
                            .into(tvTextContent);
                }
                tvTitle.setVisibility(View.VISIBLE);
                tvTextContent.setVisibility(View.VISIBLE);
                break;
            case 3:
                // A space is put before the content. Mode 3 renders without MyImageFix, while mode
                // 5 adds it; both hide the title.
                RichText.from(" " + retellingBean.content)
                        .imageClick(new OnRichTextClickListener(mActivity))
                        .into(tvTextContent);
                tvTitle.setVisibility(View.GONE);
                tvTextContent.setVisibility(View.VISIBLE);
                break;
            case 5:
                RichText.from(" " + retellingBean.content)
                        .imageClick(new OnRichTextClickListener(mActivity))
                        .fix(new MyImageFix())
                        .into(tvTextContent);
                tvTitle.setVisibility(View.GONE);
                tvTextContent.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_retelling;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void showError(int errorCode, String msg) {

    }
}
