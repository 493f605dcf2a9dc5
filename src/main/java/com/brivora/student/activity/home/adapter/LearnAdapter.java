/*
 * Drives a home-screen list of exactly three rows: a header with an image banner, a feature grid
 * and badges; a row of recommended classes; and a class-activity card with a like button. Callers
 * push data through the set methods, each of which stores it in a field and calls
 * notifyDataSetChanged, so onBindViewHolder rebuilds every row from the current fields. Row
 * position picks the view type, the type picks the layout and holder class, and the holder class
 * picks which bind branch runs. The like button posts to the server and, on success, updates the
 * shared activity object in place and refreshes again.
 */
package com.brivora.student.activity.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.response.BaseResponse;
import com.circle.common.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.brivora.student.R;
import com.brivora.student.activity.BannerActivity;
import com.brivora.student.activity.learnactivity.ClassDynamicActivity;
import com.brivora.student.activity.learnactivity.IncreaseProjectActivity;
import com.brivora.student.activity.myactivity.MessageCentralActivity;
import com.brivora.student.activity.myactivity.MyCardsActivity;
import com.brivora.student.activity.myactivity.VipIntroduceActivity;
import com.brivora.student.api.Api;
import com.brivora.student.model.ClassDynamicBean;
import com.brivora.student.model.ClassDynamicListBean;
import com.brivora.student.model.ImageViewa;
import com.brivora.student.model.RecommendClassBean;
import com.brivora.student.model.SysBannerModel;
import com.brivora.student.util.ConstUtil;
import com.brivora.student.util.SPUtil;
import com.brivora.student.view.StarBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Holders are typed as the base RecyclerView.ViewHolder because one adapter serves three holder
 * classes, told apart with instanceof when binding.
 */
public class LearnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * View-type codes returned by getItemViewType for positions 0 and 1; any other position gets
     * TYPE_HOME_LIST, which onCreateViewHolder handles in its final else.
     */
    private final int BANNR = 0;
    private final int TYPE_HOME_FUNCTION = 1;
    private final int TYPE_HOME_LIST = 2;
    /**
     * Grid adapter for the header's feature shortcuts; setMore replaces it with a fresh instance
     * on every header bind.
     */
    private BannerAdapter bannerAdapter;
    /**
     * Banner image URLs, in the same order as sysBannerModels, so a banner click index maps to the
     * matching model.
     */
    private List<String> data = new ArrayList<>();
    private List<SysBannerModel> sysBannerModels = new ArrayList<>();
    private List<RecommendClassBean> recommendClassBeanList = new ArrayList<>();
    /**
     * Badge count for the header; 0 hides the badge, and any other value is shown as text.
     */
    private int countNumber;
    /**
     * Starts as an empty bean so the activity row can bind before data arrives; its empty stuName
     * selects the no-activity branch.
     */
    ClassDynamicListBean classDynamicListBean = new ClassDynamicListBean();
    /**
     * Keeps the caller's object itself, so the like handler's changes to count and thumbs are made
     * on that same object.
     */
    public void setDynamicData(ClassDynamicListBean classDynamicListBean) {
        this.classDynamicListBean = classDynamicListBean;
        notifyDataSetChanged();
    }
    /**
     * Stores the list reference as given; it is handed to a new MiddleAdapter each time the middle
     * row binds.
     */
    public void setMiddleData(List<RecommendClassBean> recommendClassBeanList) {
        this.recommendClassBeanList=recommendClassBeanList;
        notifyDataSetChanged();
    }

    public void setCountNumber(int countNumber) {
        this.countNumber = countNumber;
        notifyDataSetChanged();
    }

    /**
     * Copies the models into sysBannerModels and builds a parallel URL list: for example, three
     * models give pics of size three, whose entry i is model i's pic.
     */
    public void setData(List<SysBannerModel> list) {
        sysBannerModels.clear();
        sysBannerModels.addAll(list);
        List<String> pics = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            pics.add(list.get(i).pic);
        }
        data = pics;
        notifyDataSetChanged();
    }

    private OnClickLearn onclick;

    public void setOnclick(OnClickLearn onclick) {
        this.onclick = onclick;
    }

    /**
     * The context is used to inflate rows, to load images with Glide and to start each screen
     * opened from a click.
     */
    public LearnAdapter(Context mContext, OnClickLearn onclick) {
        this.mContext = mContext;
        this.onclick = onclick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type inflates its own layout without attaching it to parent, as RecyclerView
        // requires; the holder constructor then binds its views.
        if (viewType == BANNR) {
            return new BannrViewHolder(LayoutInflater.from(mContext).inflate(R.layout.learn_top_fragment, parent, false));
        } else if (viewType == TYPE_HOME_FUNCTION) {
            return new MiddleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.learn_middle_fragment, parent, false));
        } else {
            return new BuViewHolder(LayoutInflater.from(mContext).inflate(R.layout.learn_boutton_fragment, parent, false));
        }
    }

    /**
     * Runs for each of the three rows after any set method. Click listeners set here replace
     * earlier ones, and the nested lists get newly built adapters each time.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BannrViewHolder) {
            BannrViewHolder bannrViewHolder = (BannrViewHolder) holder;
            // The banner is reconfigured and restarted on every bind, with Glide loading each URL
            // from data into the banner's image views.
            bannrViewHolder.homeBannr.isAutoPlay(true);
            bannrViewHolder.homeBannr.setImages(data);
            bannrViewHolder.homeBannr.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    Glide.with(context).load((String) path).into(imageView);
                }
            }).start();
            // INVISIBLE rather than GONE keeps the badge's space in the layout; for example, a
            // countNumber of 5 shows "5".
            if (countNumber == 0) {
                bannrViewHolder.tvWorkNumTwo.setVisibility(View.INVISIBLE);
            } else {
                bannrViewHolder.tvWorkNumTwo.setVisibility(View.VISIBLE);
                bannrViewHolder.tvWorkNumTwo.setText(Integer.toString(countNumber));
            }
            bannrViewHolder.homeBannr.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent = new Intent(mContext, BannerActivity.class);
                    // Here position is the banner's own page index, shadowing the row position; it
                    // indexes sysBannerModels, which setData keeps in step with data.
                    intent.putExtra("KEY_BANNER_DETAIL_ID", sysBannerModels.get(position).id);
                    mContext.startActivity(intent);
                }
            });
            bannrViewHolder.imgXiaoxi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MessageCentralActivity.class);
                    mContext.startActivity(intent);
                }
            });
            // setMore must run before setAdapter so the grid gets the adapter built for this bind,
            // holding eight shortcuts that fill two rows of the four-column grid.
            setMore();
            bannrViewHolder.homeXrcyc.setAdapter(bannerAdapter);
            // The grade label and VIP entry are read from the saved user info on each bind, so a
            // change there appears after the next refresh.
            bannrViewHolder.gradeView.setText(ConstUtil.translateGradeName(SPUtil.getUserInfo().classYear));
            // Comparing with the literal first means a null vipType counts as non-VIP and shows
            // the upgrade entry.
            if (!"1".equals(SPUtil.getUserInfo().vipType)) {
                bannrViewHolder.llVip.setVisibility(View.VISIBLE);
                bannrViewHolder.llVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, VipIntroduceActivity.class));
                    }
                });
            } else {
                bannrViewHolder.llVip.setVisibility(View.GONE);
            }
            bannrViewHolder.gradeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, MyCardsActivity.class));
                }
            });
        }
        if (holder instanceof MiddleViewHolder) {
            // A new MiddleAdapter is built on each bind from the current recommendClassBeanList,
            // so setMiddleData takes effect without updating the previous adapter.
            MiddleAdapter middleAdapter = new MiddleAdapter(mContext);
            middleAdapter.setDataImager(recommendClassBeanList);
            ((MiddleViewHolder) holder).myClassXr.setAdapter(middleAdapter);
            ((MiddleViewHolder) holder).tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, IncreaseProjectActivity.class);
                    mContext.startActivity(intent);
                }
            });

        }
        if (holder instanceof BuViewHolder) {
            // An empty or null student name means there is no activity to show, so the card is
            // hidden and placeholder text is set instead.
            if (!TextUtils.isEmpty(classDynamicListBean.stuName)){
                String typeNanme = "";
                // Maps the activity type code to the label inserted into the title text; a code
                // outside "1" to "6" leaves the label empty.
                switch (classDynamicListBean.dynamicType){
                    case "1":
                        typeNanme="词语速记";
                        break;
                    case "2":
                        typeNanme="智能听说";
                        break;
                    case "3":
                        typeNanme="同步训练";
                        break;
                    case "4":
                        typeNanme="考试";
                        break;
                    case "5":
                        typeNanme="作业";
                        break;
                    case "6":
                        typeNanme="音标学习";
                        break;
                }
                ((BuViewHolder)holder).tvMoreDo.setVisibility(View.VISIBLE);
                ((BuViewHolder)holder).llDongtai.setVisibility(View.VISIBLE);
                // Shows a circular avatar from the bean's image, with the default head picture
                // while loading and on error. The time text below keeps everything before the
                // first dot and turns each 'T' into a space, so 'dayT08:30:15.250' becomes 'day
                // 08:30:15'.
                Glide.with(mContext).load(classDynamicListBean.img)
                        .error(R.drawable.headpic)
                        .placeholder(R.drawable.headpic)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(((BuViewHolder)holder).ivClassHead);
                ((BuViewHolder)holder).tvCalssMessage.setText(classDynamicListBean.stuName);
               ((BuViewHolder)holder).tvTimeMessage.setText(classDynamicListBean.createDate.split("\\.")[0].replace('T',' '));
                       ((BuViewHolder)holder). tvTitleMessage.setText(String.format("考个好成绩就是这么简单！我在“%s”" +
                        "获得了好成绩，相信自己越考越厉害", typeNanme));
                       ((BuViewHolder)holder). tvDainzanren.setText(""+classDynamicListBean.count);
                ((BuViewHolder)holder).tvNumberMessage.setStarMark(classDynamicListBean.starNum);
                // ic_13 is shown while thumbs is "0", the value a successful like changes to "1";
                // any other value shows ic_14.
                if (classDynamicListBean.thumbs.equals("0")){
                    ((BuViewHolder)holder).ivDainzan.setImageResource(R.drawable.ic_13);
                }else {
                    ((BuViewHolder)holder).ivDainzan.setImageResource(R.drawable.ic_14);
                }
                ((BuViewHolder)holder).tvMoreDo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent =new Intent(mContext, ClassDynamicActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                ((BuViewHolder)holder).ivDainzan.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onClick(View v) {
                        // Only a thumbs value of "0" sends a request; otherwise a toast is shown
                        // and nothing is sent.
                        if (classDynamicListBean.thumbs.equals("0")){
                            // Sends the entry id with the saved access token as a Bearer
                            // credential, running the call on an io thread and delivering the
                            // result on the main thread, where views may be touched.
                            Api.createApiService().doZan("Bearer "+SPUtil.getAccessToken(mContext),new ClassDynamicBean(classDynamicListBean.id))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new CommonSubscriber<BaseResponse<Boolean>>(mContext, false) {
                                        @Override
                                        protected void _onNext(BaseResponse<Boolean> booleanBaseResponse) {
                                            // Only a true result changes state: the count goes up
                                            // by one, for example from 4 to 5, and thumbs becomes
                                            // "1". notifyDataSetChanged then rebinds so the new
                                            // count and icon show.
                                            if (booleanBaseResponse.result){
                                                classDynamicListBean.count++;
                                                classDynamicListBean.thumbs ="1";
                                                notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        protected void _onError(String message) {

                                        }
                                    });
                        }else {
                            ToastUtil.show("您已经点过赞了");
                        }

                    }
                });
                ((BuViewHolder)holder).tv_dongtai.setText("我的小伙伴，动态全知道！");
            }else {
                ((BuViewHolder)holder).tvMoreDo.setVisibility(View.GONE);
                ((BuViewHolder)holder).llDongtai.setVisibility(View.GONE);
                ((BuViewHolder)holder).tv_dongtai.setText("暂无动态");
            }

        }

    }

    /**
     * Builds the eight feature shortcuts, each a label and icon in display order, and replaces
     * bannerAdapter with a new adapter holding them; onBindViewHolder calls it before attaching
     * that adapter to the header grid.
     */
    public void setMore() {
        List<ImageViewa> list = new ArrayList<>();
        list.add(new ImageViewa("词语速记", R.drawable.ic_15));
        list.add(new ImageViewa("智能听说", R.drawable.ic_16));
        list.add(new ImageViewa("同步训练", R.drawable.ic_17));
        list.add(new ImageViewa("提高课程", R.drawable.ic_18));
        list.add(new ImageViewa("音标学习", R.drawable.ic_19));
        list.add(new ImageViewa("智能阅读", R.drawable.ic_20));
        list.add(new ImageViewa("智能听力", R.drawable.ic_270));
        list.add(new ImageViewa("错题错词", R.drawable.ic_271));
        bannerAdapter = new BannerAdapter(mContext);
        bannerAdapter.setData(list);
    }

    @Override
    public int getItemCount() {
        // Always three rows, whether or not any data has been set; rows without data bind empty
        // lists or, for the activity row, the placeholder.
        return 3;
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, 1 the recommended classes, and 2 the activity card.
        if (position == 0) {
            return BANNR;
        } else if (position == 1) {
            return TYPE_HOME_FUNCTION;
        } else {
            return TYPE_HOME_LIST;
        }
    }

    /**
     * Header holder; its view fields are filled by ButterKnife from the inflated top layout.
     */
    public class BannrViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_bannr)
        Banner homeBannr;
        @BindView(R.id.home_xrcyc)
        XRecyclerView homeXrcyc;
        @BindView(R.id.img_xiaoxi)
        ImageView imgXiaoxi;
        @BindView(R.id.ll_vip)
        LinearLayout llVip;
        @BindView(R.id.grade_text_view)
        TextView gradeView;
        @BindView(R.id.tv_work_num_two)
        TextView tvWorkNumTwo;

        public BannrViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, since homeXrcyc is null until ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            // Four columns, so the eight shortcuts from setMore lay out as two rows of four.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            homeXrcyc.setLayoutManager(gridLayoutManager);
            homeXrcyc.setFocusable(false);
        }
    }

    public class MiddleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_class_xr)
        RecyclerView myClassXr;
        @BindView(R.id.tv_more)
        TextView tvMore;

        public MiddleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Recommended classes scroll sideways in their list order, not reversed.
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            myClassXr.setLayoutManager(manager);
            myClassXr.setFocusable(false);
        }
    }

    /**
     * Holder for the class-activity card; its myFriend list is hidden right after binding and is
     * never given an adapter in this class.
     */
    public class BuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_friend)
        XRecyclerView myFriend;
        @BindView(R.id.tv_more_do)
        TextView tvMoreDo;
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
        @BindView(R.id.tv_dongtai)
        TextView tv_dongtai;
        @BindView(R.id.ll_dongtai)
        LinearLayout llDongtai;

        public BuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            myFriend.setLayoutManager(manager);
            myFriend.setFocusable(false);
            myFriend.setVisibility(View.GONE);
        }
    }


    /**
     * Callback type taken by the constructor and setOnclick and kept in onclick.
     */
    public interface OnClickLearn {
        public void OnItemClidk(int position);
    }

}
