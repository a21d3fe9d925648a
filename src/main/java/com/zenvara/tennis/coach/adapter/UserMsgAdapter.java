/*
 * Lists user notifications, each row with a type icon, title, content and a fixed notify image.
 * Tapping a row's bottom area opens MyBookingInfoActivity for that notification's target. Rows are
 * inflated once and reused through a holder kept in the view tag. Every bind reads the
 * notification at that position from the list given to the constructor.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.NotifySearchBean;
import com.zenvara.tennis.view.me.MyBookingInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class UserMsgAdapter extends BaseAdapter {
    /**
     * The empty list set here is replaced by the constructor argument, so getCount reads the
     * caller's list.
     */
    List<NotifySearchBean.MessageUserNotifySearchVosBean> datalist = new ArrayList<>();
    private Context context;

    public UserMsgAdapter(Context context, List<NotifySearchBean.MessageUserNotifySearchVosBean> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Item item;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_user_msg, null);
            item = new Item();
            item.ivType = (ImageView) view.findViewById(R.id.ivType);
            item.tvTime = (TextView) view.findViewById(R.id.tvTime);
            item.llBotton = (RelativeLayout) view.findViewById(R.id.llBotton);
            item.tvCountent = (TextView) view.findViewById(R.id.tvCountent);
            item.ivImg = (ImageView) view.findViewById(R.id.ivImg);
            view.setTag(item);
        } else {
            item = (Item) view.getTag();
        }
        final NotifySearchBean.MessageUserNotifySearchVosBean bean = datalist.get(position);
        // The type icon is set as the view's background, while ivImg below uses the image source.
        item.ivType.setBackgroundResource(getDrawable(bean.getTargetType()));
        item.tvCountent.setText(bean.getMessageNotifyContent());
        // The title goes into tvTime and the content into tvCountent.
        item.tvTime.setText(bean.getMessageNotifyTitle());
        item.ivImg.setImageResource(R.drawable.ic_user_notify);
        // The listener is reset on every bind and captures this row's bean, so a reused row opens
        // the right order.
        item.llBotton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyBookingInfoActivity.class);
                // OrderId carries the notification's target id, and back is passed the text 场馆中心.
                intent.putExtra("OrderId", bean.getTargetId());
                intent.putExtra("back", "场馆中心");
                context.startActivity(intent);
            }
        });
        return view;
    }

    class Item {
        private ImageView ivType;
        private TextView tvTime;
        private RelativeLayout llBotton;
        private TextView tvCountent;
        private ImageView ivImg;

    }

    // Every notification type currently shares the system icon.
    private int getDrawable(int targetType) {
        return R.drawable.ic_natification_system;
    }
}
