/*
 * Shows a feed with one ClassDynamicListBean per row: a round image from img, the name from
 * stuName, createDate, a sentence built around a label picked from dynamicType, a half-step star
 * rating and a count with a like button. setData swaps the list and redraws, and onBindViewHolder
 * fills a row and attaches the like handler. A tap on an entry whose thumbs is "0" sends a like
 * request through Api off the main thread. On a true result, the handler posts a RefreshEventBean
 * on the default EventBus, marks the bean as liked, increments its count and redraws all rows.
 */
package com.brivora.student.activity.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.response.BaseResponse;
import com.circle.common.util.ToastUtil;
import com.brivora.student.R;
import com.brivora.student.api.Api;
import com.brivora.student.model.ClassDynamicBean;
import com.brivora.student.model.ClassDynamicListBean;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.util.SPUtil;
import com.brivora.student.view.StarBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Starts empty so the feed shows nothing until setData is called.
     */
    private List<ClassDynamicListBean> classDynamicListBeanList = new ArrayList<>();

    public DynamicAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<ClassDynamicListBean> classDynamicListBeanList) {
        // Keeps the caller's list and redraws every row. A null list must not be passed, since
        // getItemCount calls size on it.
        this.classDynamicListBeanList = classDynamicListBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null root means the RecyclerView supplies default layout params for the row.
        return new dynamicViewHolder(inflater.inflate(R.layout.adapter_class_static_shouye, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Read before the holder check, so position must lie within classDynamicListBeanList.
        ClassDynamicListBean bean = classDynamicListBeanList.get(position);
        if (holder instanceof dynamicViewHolder) {
            String dynamicTypeText = "";
            // Switching on a String requires dynamicType to be non-null. Codes "1" to "6" pick a
            // label, and any other code keeps the empty string, so the title then shows empty
            // brackets.
            switch (bean.dynamicType) {
                case "1":
                    dynamicTypeText = "词语速记";
                    break;
                case "2":
                    dynamicTypeText = "智能听说";
                    break;
                case "3":
                    dynamicTypeText = "同步训练";
                    break;
                case "4":
                    dynamicTypeText = "考试";
                    break;
                case "5":
                    dynamicTypeText = "作业";
                    break;
                case "6":
                    dynamicTypeText = "音标学习";
                    break;
            }
            // Glide shows headpic while loading and when img fails to load, crops the picture to a
            // circle, and caches both the fetched data and the transformed result on disk.
            Glide.with(mContext)
                    .load(bean.img)
                    .error(R.drawable.headpic)
                    .placeholder(R.drawable.headpic)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(((dynamicViewHolder) holder).ivClassHead);
            ((dynamicViewHolder) holder).tvCalssMessage.setText(bean.stuName);
            ((dynamicViewHolder) holder).tvTimeMessage.setText(bean.createDate);
            ((dynamicViewHolder) holder).tvTitleMessage.setText(String.format("我在“[%s]”中完成练习，练一练就知道自己是如此优秀", dynamicTypeText));
            ((dynamicViewHolder) holder).tvDainzanren.setText(bean.count + "");
            ((dynamicViewHolder) holder).tvNumberMessage.setStarMark(getStar(bean.starNum));
            // thumbs "0" selects ic_13 and any other value selects ic_14. thumbs must be non-null,
            // because equals is called on it here and again in the click handler.
            if (bean.thumbs.equals("0")) {
                ((dynamicViewHolder) holder).ivDainzan.setImageResource(R.drawable.ic_13);
            } else {
                ((dynamicViewHolder) holder).ivDainzan.setImageResource(R.drawable.ic_14);
            }
            ((dynamicViewHolder) holder).ivDainzan.setOnClickListener(new View.OnClickListener() {
                // The listener reads the bean at tap time, so after a successful like the same
                // row's next tap takes the toast branch.
                @SuppressLint("CheckResult")
                @Override
                public void onClick(View v) {
                    if (bean.thumbs.equals("0")) {
                        // The header is "Bearer " plus the stored access token, and the body wraps
                        // only the entry id. Work runs on an io thread and results arrive on the
                        // main thread, which notifyDataSetChanged needs.
                        Api.createApiService().doZan("Bearer " + SPUtil.getAccessToken(mContext), new ClassDynamicBean(bean.id))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CommonSubscriber<BaseResponse<Boolean>>(mContext, false) {
                                    @Override
                                    protected void _onNext(BaseResponse<Boolean> response) {
                                        // Only a true result changes anything; a false result or
                                        // an error leaves the row as it was.
                                        if (response.result) {
                                            // Listeners on the default bus receive
                                            // RefreshEventBean("mySelf", true) before the row
                                            // itself is updated.
                                            EventBus.getDefault().post(new RefreshEventBean("mySelf", true));
                                            // The bean is changed in place, and the redraw shows
                                            // the change because the list holds this same object.
                                            // For example, count 4 with thumbs "0" becomes count 5
                                            // with thumbs "1", and the icon switches to ic_14.
                                            bean.thumbs = "1";
                                            bean.count++;
                                            notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    protected void _onError(String msg) {

                                    }
                                });
                    } else {
                        // An entry that is already liked only gets a toast, and no request is
                        // sent.
                        ToastUtil.show("您已经点过赞了");
                    }
                }
            });
        }
    }

    // Rounds the score to the nearest half star
    private float getStar(float starNum) {
        // starNum / 0.5 gives half-star units, which are rounded half up and then scaled back. For
        // example, 3.3 becomes 6.6, then 7, then 3.5; 3.2 becomes 6.4, then 6, then 3.0; 3.25
        // becomes 6.5, then 7, then 3.5.
        BigDecimal bigDecimalTotal = new BigDecimal(starNum / 0.5).setScale(0, BigDecimal.ROUND_HALF_UP);
        // intValue of the rounded half-star count is scaled by 0.5f, so the result is a multiple
        // of 0.5 that setStarMark receives.
        float floatCount = 0.5f * bigDecimalTotal.intValue();
        return floatCount;
    }

    @Override
    public int getItemCount() {
        // No null guard here, unlike ClassAdpater, so the list set through setData must stay
        // non-null.
        return classDynamicListBeanList.size();
    }

    /**
     * Holds the eight row views that onBindViewHolder fills; tvNumberMessage is a StarBar, so it
     * takes setStarMark rather than text.
     */
    public class dynamicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_class_head)
        ImageView ivClassHead;
        @BindView(R.id.tv_calss_message)
        TextView tvCalssMessage;
        @BindView(R.id.tv_time_message)
        TextView tvTimeMessage;
        @BindView(R.id.tv_title_message)
        TextView tvTitleMessage;
        @BindView(R.id.tv_until_message)
        TextView tvUntilMessage;
        @BindView(R.id.tv_number_message)
        StarBar tvNumberMessage;
        @BindView(R.id.iv_dainzan)
        ImageView ivDainzan;
        @BindView(R.id.tv_dainzanren)
        TextView tvDainzanren;

        public dynamicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
