/*
 * Pages through ChoiceListBean entries in a ViewPager, one page each, showing the answer as title
 * and either the shared content string or the entry's own content beneath. Because getItemPosition
 * always returns POSITION_NONE, setContent makes the pager drop and rebuild every page with the
 * new text. Each page build posts a WordRefreshBean with its position on the default EventBus.
 */
package com.brivora.student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivora.student.R;
import com.brivora.student.model.eventBusbean.WordRefreshBean;
import com.brivora.student.model.questionModel.QuestionTypeFourModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuestionAdapter extends PagerAdapter {
    private Context context;
    private List<QuestionTypeFourModel.ChoiceListBean> data = new ArrayList<>();
    private String content;

    private List<View> dContent;

    public QuestionAdapter(Context context, List<QuestionTypeFourModel.ChoiceListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * With this constructor data stays the empty list, so getCount is 0 and no page is ever built
     * with the null context.
     */
    public QuestionAdapter() {

    }

    public void setContent(String content) {
        this.content = content;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key, so identity decides the match.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // ViewPager also builds pages beside the visible one in advance, so the WordRefreshBean
        // posted below can carry a neighbour's position. The page is inflated without a parent and
        // added to container by hand at the end.
        View view = LayoutInflater.from(context).inflate(R.layout.question_item_inbiao_layout, null);
        TextView textView = view.findViewById(R.id.tv_title);
        TextView textView1 = view.findViewById(R.id.tv_title1);
        //通知订阅者当前加载的条目位置
        EventBus.getDefault().post(new WordRefreshBean(position,true));
        textView.setText(data.get(position).getAnswer());
        // An empty or null shared content falls back to each choice's own content.
        if (!TextUtils.isEmpty(content)) {
            textView1.setText(content);
        } else {
            textView1.setText(data.get(position).getContent());
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
