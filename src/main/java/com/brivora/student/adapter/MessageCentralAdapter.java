/*
 * Lists message-centre records with a type label, a summary and a read or unread marker, and
 * passes the tapped record to the MessageItemClick set through setOnclick. setiData swaps in the
 * caller's list and redraws. onBindViewHolder maps messageType to a label, and isRead to an icon,
 * a status text and a colour.
 */
package com.brivora.student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivora.student.R;
import com.brivora.student.model.MessageCentralModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理消息中心的数据
 */
public class MessageCentralAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty. setiData replaces it with the caller's list, and getItemCount treats null as
     * zero rows.
     */
    private List<MessageCentralModel.RecordsBean> iData = new ArrayList<>();
    private LayoutInflater inflater;
    private MessageItemClick messageItemClick;

    public MessageCentralAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setiData(List<MessageCentralModel.RecordsBean> iData) {
        this.iData = iData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View iView = inflater.inflate(R.layout.adapter_messaget_item2, null);
        return new MessageViewHodler(iView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {


        if (holder instanceof MessageViewHodler) {
            if (iData.size() < position) {
                return;
            }
            final MessageCentralModel.RecordsBean model = iData.get(position);
            // A null record returns early, so the row keeps whatever it showed when last bound.
            if (model == null) {
                return;
            }
            ((MessageViewHodler) holder).tvBiaoti.setText(model.msgSummary);
            // Types "0", "1" and "2" use string resources, while "3" uses a literal label. Any
            // other value leaves tvXitong as it was last bound.
            switch (model.messageType) {  //消息类型：0=系统消息，1=学校消息，2=反馈消息
                case "0":
                    ((MessageViewHodler) holder).tvXitong.setText(R.string.system_tile);

                    break;
                case "1":
                    ((MessageViewHodler) holder).tvXitong.setText(R.string.school_titl);

                    break;
                case "2":
                    ((MessageViewHodler) holder).tvXitong.setText(R.string.feekBack);

                    break;
                case "3":
                    ((MessageViewHodler) holder).tvXitong.setText("系统消息");
                    break;
            }

            // Mapping isRead to an int first gives a fallback of -1 that matches neither case
            // below. For any isRead other than "0" or "1", the icon, status text and colour keep
            // their earlier values.
            int isReadType = -1;  //-1 表示未知类型
            switch (model.isRead) { //是否已阅读：0=未阅读，1=已阅读
                case "0": //未阅读
                    isReadType = 0;
                    break;
                case "1": //已阅读
                    isReadType = 1;
                    break;
            }
            // Unread rows show the ic_email icon and colorAccent text; read rows show the
            // read-email icon and parent_color text.
            switch (isReadType) {
                case 0:
                    ((MessageViewHodler) holder).ivEmil.setImageResource(R.drawable.ic_email);
                    ((MessageViewHodler) holder).tvMessageGao.setText("未读");
                    ((MessageViewHodler) holder).tvMessageGao.setTextColor(((MessageViewHodler) holder).tvMessageGao.getResources().getColor(R.color.colorAccent));

                    break;
                case 1:
                    ((MessageViewHodler) holder).ivEmil.setImageResource(R.drawable.vector_drawable_ic_email_yidu);
                    ((MessageViewHodler) holder).tvMessageGao.setText("已读");
                    ((MessageViewHodler) holder).tvMessageGao.setTextColor(((MessageViewHodler) holder).tvMessageGao.getResources().getColor(R.color.parent_color));
                    break;
            }
            ((MessageViewHodler) holder).rlItemClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageItemClick != null) {
                        messageItemClick.MessageClick(position, model);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero when setiData was given null.
        return iData == null ? 0 : iData.size();
    }

    public class MessageViewHodler extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_emil)
        ImageView ivEmil;
        @BindView(R.id.tv_xitong)
        TextView tvXitong;
        @BindView(R.id.tv_biaoti)
        TextView tvBiaoti;
        @BindView(R.id.tv_message_gao)
        TextView tvMessageGao;
        @BindView(R.id.tv_time_gao)
        TextView tvTimeGao;
        @BindView(R.id.rl_item_click)
        RelativeLayout rlItemClick;

        public MessageViewHodler(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView by the listed ids.
            ButterKnife.bind(this, itemView);


        }


    }

    //点击标题item
    public interface MessageItemClick {
        //传递接数据
        void MessageClick(int position, MessageCentralModel.RecordsBean model);
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setOnclick(MessageItemClick messageItemClick) {
        this.messageItemClick = messageItemClick;
    }


}
