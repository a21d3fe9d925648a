/*
 * Binds notification beans into ListView rows, using one of two row layouts chosen by the type
 * passed to the constructor: 1 uses item_notify, which has an image slot, and 2 uses
 * item_notify_noimg, which has a title line. getView inflates a row and caches its views in a
 * holder tag, or reads that holder back from a recycled row. It then fills the icon, content and
 * time from the bean at that position. getDrawable maps the bean's target type to the icon. In the
 * type 2 layout, tapping the bottom bar opens a bookings screen or an appointments screen,
 * depending on the target type.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.NotifySearchBean;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.view.me.MyAppointmentActivity;
import com.zenvara.tennis.view.me.MyBookingActivity;

import java.util.ArrayList;
import java.util.List;

public class NotifyListAdapter extends BaseAdapter {

    /**
     * Replaced by the caller's list in the constructor. The reference is kept rather than copied,
     * so later changes to that list show here after the adapter is notified.
     */
    List<NotifySearchBean.MessageUserNotifySearchVosBean> datalist=new ArrayList<>();

    private Context context;
    /**
     * Layout selector shared by every row; only 1 and 2 inflate a layout in getView.
     */
    int type;

    public NotifyListAdapter(Context context, List<NotifySearchBean.MessageUserNotifySearchVosBean> resultBeans, int type) {
        this.context = context;
        this.type = type;
        datalist = resultBeans;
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
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Every position reports the same adapter-wide type, so the list shows only image rows or only
     * title rows, never a mix.
     */
    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        int itemType = getItemViewType(i);
        LogUtils.e("tag","type:" + itemType);
        Item item = null;
        Item_NoImg item_noImg=null;
        // Only types 1 and 2 inflate a layout here; any other type leaves convertView untouched.
        if (convertView == null) {
            //有图片
            if (itemType == 1) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_notify, null);
                item = new Item();

                item.ivType = convertView.findViewById(R.id.ivType);
                item.rlNotify = convertView.findViewById(R.id.rlNotify);
                item.ivImg = convertView.findViewById(R.id.ivImg);
                item.llBotton = convertView.findViewById(R.id.llBotton);
                item.tvCountent = convertView.findViewById(R.id.tvCountent);
                item.tvTime = convertView.findViewById(R.id.tvTime);

                // The holder is stored as the tag so a recycled row can reuse its looked-up views
                // without calling findViewById again.
                convertView.setTag(item);
            }
            //无图片
            else if (itemType == 2) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_notify_noimg, null);
                item_noImg = new Item_NoImg();

                item_noImg.ivType = convertView.findViewById(R.id.ivType);
                item_noImg.rlNotify = convertView.findViewById(R.id.rlNotify);
                item_noImg.tvTitle = convertView.findViewById(R.id.tvTitle);
                item_noImg.llBotton = convertView.findViewById(R.id.llBotton);
                item_noImg.tvCountent = convertView.findViewById(R.id.tvCountent);
                item_noImg.tvTime = convertView.findViewById(R.id.tvTime);

                convertView.setTag(item_noImg);
            }

        } else {
            // The cast matches the tag because the type is fixed for the whole adapter, so a
            // recycled row always came from the same branch.
            if (itemType == 1) {
                item = (Item) convertView.getTag();
            } else if (itemType == 2) {
                item_noImg = (Item_NoImg) convertView.getTag();
            }
        }

        NotifySearchBean.MessageUserNotifySearchVosBean bean=datalist.get(i);

        //有图片
        if (itemType == 1) {
            // When getDrawable returns 0 for an unmapped target type, setBackgroundResource clears
            // the background instead of showing an icon.
            item.ivType.setBackgroundResource(getDrawable(bean.getTargetType()));
            item.tvCountent.setText(bean.getMessageNotifyContent());
            item.tvTime.setText(bean.getDateTime());

            item.llBotton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        //无图片
        else if (itemType == 2) {
            item_noImg.ivType.setBackgroundResource(getDrawable(bean.getTargetType()));
            item_noImg.tvTitle.setText(bean.getMessageNotifyTitle());
            item_noImg.tvCountent.setText(bean.getMessageNotifyContent());
            item_noImg.tvTime.setText(bean.getDateTime());

            // A new listener is attached on every bind because a recycled row may now show a
            // different bean; the closure captures this position's bean.
            item_noImg.llBotton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Target type 1 opens MyBookingActivity and 2 opens MyAppointmentActivity;
                    // every other target type does nothing on tap.
                    int type=bean.getTargetType();
                    switch (type){
                        case 1:
                            Intent intent=new Intent(context, MyBookingActivity.class);
                            context.startActivity(intent);
                            break;
                        case 2:
                            Intent intent2=new Intent(context, MyAppointmentActivity.class);
                            context.startActivity(intent2);
                            break;

                    }
                }
            });

        }

        return convertView;
    }


    /**
     * Maps target types 1 to 5 and 8 to drawable ids. Any other value, such as 6 or 7, leaves
     * resid at 0.
     */
    private int getDrawable(int type){

        int resid=0;

        switch (type){
            case 1:
                resid=R.drawable.ic_notification_booking;
                break;
            case 2:
                resid=R.drawable.ic_natification_date;
                break;
            case 3:
                resid=R.drawable.ic_natification_learn;
                break;
            case 4:
                resid=R.drawable.ic_notification_match;
                break;
            case 5:
                resid=R.drawable.ic_natification_system;
                break;
            case 8:
                resid=R.drawable.ic_notice_children;
                break;

        }

        return resid;
    }

    /**
     * Views of item_notify, found once when the row is inflated.
     */
    class Item {
        private ImageView ivType;
        private LinearLayout rlNotify;
        private ImageView ivImg;
        private TextView tvTime;
        private TextView tvCountent;
        private RelativeLayout llBotton;
    }

    /**
     * Views of item_notify_noimg; it has tvTitle in place of the image view.
     */
    class Item_NoImg {
        private ImageView ivType;
        private LinearLayout rlNotify;
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvCountent;
        private RelativeLayout llBotton;
    }

}
