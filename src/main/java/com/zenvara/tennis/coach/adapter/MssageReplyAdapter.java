/*
 * Fills the nested reply list of one comment, with one row per reply showing the replier's name, a
 * colon and the reply text. It reuses row views through an Item holder kept in the view tag, and
 * it only reads the list given to its constructor. ReplylongListener is the callback type through
 * which the comment adapter reports a tapped reply as a comment position and a reply position.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.MessageDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class MssageReplyAdapter extends BaseAdapter {
    List<MessageDetailsBean.MatchmessagevoBean.MatchMessageCommentVosBean.MatchMessageReplyVosBean> list=new ArrayList<>();
    private Context context;

    class Item {
        private TextView tvName;
        private TextView tvReply;
    }

    public MssageReplyAdapter(List<MessageDetailsBean.MatchmessagevoBean.MatchMessageCommentVosBean.MatchMessageReplyVosBean> list,Context context ) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_reply, null);
            item = new Item();
            item.tvName = (TextView) convertView.findViewById(R.id.tvName);
            item.tvReply = (TextView) convertView.findViewById(R.id.tvReply);
            convertView.setTag(item); //将Holder存储到convertView中
        } else {
            item = (Item) convertView.getTag();
        }
        MessageDetailsBean.MatchmessagevoBean.MatchMessageCommentVosBean.MatchMessageReplyVosBean bean = list.get(position);
        // The colon is added here, so a reply from a name "A" shows "A:" in front of its text.
        item.tvName.setText(bean.getMatchMessageReplyName()+":");
        item.tvReply.setText(bean.getMatchMessageReplyContent());

        return convertView;
    }
    public interface ReplylongListener{
            /**
             * commPosition indexes the outer comment list; replyPosition indexes the reply within
             * that comment.
             */
            void  replylongListener(int commPosition,int replyPosition);
    }
}
