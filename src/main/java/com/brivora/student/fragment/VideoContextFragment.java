/*
 * Shows a block of video description text. setData stores the text and displays it at once, and
 * initEventAndData displays whatever text is stored.
 */
package com.brivora.student.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;

public class VideoContextFragment extends BaseFragment {

    @BindView(R.id.video_content)
    TextView videoContentTv;

    /**
     * Empty by default, so the TextView shows nothing until setData supplies text.
     */
    private String videoContent = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_content;
    }

    @Override
    public void initEventAndData() {
        videoContentTv.setText(videoContent);
    }

    public void setData(String videoContent) {
        this.videoContent = videoContent;
        videoContentTv.setText(this.videoContent);
    }


    @Override
    public void showError(int errorNo, String strMsg) {

    }
}
