/*
 * Shows the units of one textbook as a three-column grid and, on a tap, opens a learning screen
 * chosen by the learning type. A host can hand over the unit list with setData before the view is
 * built, or with updateDate once the adapter exists. initEventAndDataNoLazy reads the learning
 * type and book id from the arguments, builds the grid, and shows either the grid or the
 * empty-state panel depending on whether the list has entries. The tapped position indexes this
 * fragment's own list, so that list and the adapter's rows must stay in step.
 */
package com.brivora.student.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseFragment;
import com.circle.common.util.ToastUtil;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.IntelligentListenAndSpeakActivity;
import com.brivora.student.activity.learnactivity.SntrainListenItemActivity;
import com.brivora.student.activity.learnactivity.SntrainWirteitemActivity;
import com.brivora.student.activity.learnactivity.WordUnitActivity;
import com.brivora.student.adapter.BookUnitAdapter;
import com.brivora.student.model.BookUnitBean;
import com.brivora.student.util.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LearningBookUnitFragment extends BaseFragment {

    /**
     * Starts empty instead of null, so the size check in initEventAndDataNoLazy shows the empty
     * panel when no data was set. setData and updateDate replace this reference rather than adding
     * to it.
     */
    private List<BookUnitBean> bookUnitBeanList = new ArrayList<>();
    private BookUnitAdapter bookUnitAdapter;
    @BindView(R.id.unit_list)
    RecyclerView unitList;
    @BindView(R.id.no_data)
    RelativeLayout noDataRl;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    /**
     * 学习
     */
    private String learnType;
    /**
     * 书本ID
     */
    private String bookId;

    /**
     * 带参数
     *
     * @param bunits
     */
    public void setData(List<BookUnitBean> bunits) {
        // Only stores the list and does not touch the adapter, so the grid sees it only when
        // initEventAndDataNoLazy later hands it to the adapter.
        this.bookUnitBeanList = bunits;
    }
    /**
     * Replaces the list and pushes it to the adapter along with the current learning type. It
     * dereferences the adapter, so it must run after initEventAndDataNoLazy has created it.
     */
    public void updateDate(List<BookUnitBean> bunits) {
        this.bookUnitBeanList = bunits;
        bookUnitAdapter.setData(bookUnitBeanList,learnType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.word_rember_list;
    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();

        // Sets the empty-state text before the data check, so it is in place whenever the empty
        // panel is shown.
        noDataContent.setText("当前教材没有单元数据");
        // Arguments are optional. With no bundle, learnType keeps whatever setLearnType stored.
        // With a bundle, a missing key gives null.
        Bundle args = getArguments();
        if (args != null) {
            learnType = args.getString("KEY_TYPE_OF_LEARNING");
            bookId = args.getString("KEY_BOOK_ID");
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        unitList.setLayoutManager(gridLayoutManager);
        bookUnitAdapter = new BookUnitAdapter(mContext);
        unitList.setAdapter(bookUnitAdapter);
        // 20 is the spacing given to SpacesItemDecoration for the grid cells.
        unitList.addItemDecoration(new SpacesItemDecoration(20));

        // A null or empty list hides the grid and shows the empty panel. A non-empty list shows
        // the grid and passes the list plus the learning type to the adapter.
        if (bookUnitBeanList != null && bookUnitBeanList.size() > 0) {
            unitList.setVisibility(View.VISIBLE);
            noDataRl.setVisibility(View.GONE);
            bookUnitAdapter.setData(bookUnitBeanList,learnType);
        } else {
            unitList.setVisibility(View.GONE);
            noDataRl.setVisibility(View.VISIBLE);
        }
        bookUnitAdapter.setClickListenerItem(new BookUnitAdapter.OnItemClick() {
            @Override
            public void setItemClick(int position) {
                Intent intent = null;
                // Three learning types map to their own screens. Any other value opens the
                // word-unit screen, which is the only route that also receives the unit's score
                // id.
                switch (learnType) {
                    case "TYPE_SYN_TRAINING_LISTEN_SPEAK":
                        intent = new Intent(getActivity(), SntrainListenItemActivity.class);
                        break;
                    case "TYPE_SYN_TRAINING_READ_WRITE":
                        intent = new Intent(getActivity(), SntrainWirteitemActivity.class);
                        break;
                    case "TYPE_LISTEN_SPEAK":
                        intent = new Intent(getActivity(), IntelligentListenAndSpeakActivity.class);
                        break;
                    default:
                        intent = new Intent(getActivity(), WordUnitActivity.class);
                        intent.putExtra("KEY_BOOK_UNIT_SCORE_ID", bookUnitBeanList.get(position).scoreId);
                        break;
                }
                if (intent != null) {
                    // These extras go with every route.
                    intent.putExtra("KEY_BOOK_UNIT_ID", bookUnitBeanList.get(position).id);
                    intent.putExtra("KEY_BOOK_UNIT_NAME", bookUnitBeanList.get(position).name);
                    intent.putExtra("KEY_BOOK_UNIT_TITLE", bookUnitBeanList.get(position).title);
                    // The whole unit bean is sent under the key data, alongside the separate id,
                    // name and title extras.
                    intent.putExtra("data", bookUnitBeanList.get(position));
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * If this runs before initEventAndDataNoLazy and arguments exist, the value read from the
     * bundle, possibly null, replaces what is stored here.
     */
    public void setLearnType(String learnType) {
        this.learnType = learnType;
    }

    /**
     * Only redraws the rows the adapter already holds. It does nothing when called before the
     * adapter exists.
     */
    public void upDataAdapter(){
        if (bookUnitAdapter != null) {
            bookUnitAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void showError(int errorCode, String msg) {
        // Shows a toast only for a non-empty message. The error code is ignored.
        if (msg != null && !msg.equals("")) {
            ToastUtil.show(msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
