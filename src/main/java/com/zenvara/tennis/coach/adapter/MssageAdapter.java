/*
 * Shows notification messages, one row per list entry, with the sender name, a circular sender
 * photo, the message text and the time. getView inflates a row once and caches its four views in
 * an Item stored as the view's tag, so recycled rows only rebind data. The list is used as given;
 * the adapter only reads it.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.NotifySearchBean;
import com.zenvara.tennis.coach.util.GlideUtils;

import java.util.List;

public class MssageAdapter extends BaseAdapter {
    List<NotifySearchBean.MessageUserNotifySearchVosBean> list;
    private Context context;

    class Item {
        private TextView tvName;
        private TextView tvContent;
        private TextView tvTime;
        private ImageView ivPhoto;
    }

    public MssageAdapter(List<NotifySearchBean.MessageUserNotifySearchVosBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the position, not the message bean.
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        Item item = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_tome, null);
            item = new Item();
            item.ivPhoto = (ImageView) convertView.findViewById(R.id.ivPhoto);
            item.tvName = (TextView) convertView.findViewById(R.id.tvName);
            item.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
            item.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            convertView.setTag(item); //将Holder存储到convertView中
        } else {
            item = (Item) convertView.getTag();
        }
        // Every field is set on each bind, so a recycled row never keeps text or a photo from the
        // message it showed before.
        NotifySearchBean.MessageUserNotifySearchVosBean vo = list.get(position);
        item.tvName.setText(vo.getSenderName());
        GlideUtils.setImgCricle(context, vo.getSenderPhoto(), item.ivPhoto);
        item.tvContent.setText(vo.getMessageNotifyContent());
        item.tvTime.setText(vo.getDateTime());
        return convertView;
    }
}
