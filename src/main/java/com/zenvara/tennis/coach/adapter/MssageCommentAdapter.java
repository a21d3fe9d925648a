/*
 * Shows the comments of a message, each with its author, photo, time, text and a nested,
 * non-scrolling list of replies. For each comment row, getView builds a fresh MssageReplyAdapter
 * over a copy of that comment's replies and attaches it to the nested list. A long press on the
 * comment text hands the comment bean to CommentlongListener. A tap on a reply reports the comment
 * position and the reply position to ReplylongListener, so the caller can reach the reply as the
 * given reply of the given comment.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.MessageDetailsBean;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.view.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class MssageCommentAdapter extends BaseAdapter {
    /**
     * This initializer is always replaced by the constructor's argument.
     */
    List<MessageDetailsBean.MatchmessagevoBean.MatchMessageCommentVosBean> list=new ArrayList<>();
    private Context context;

    public interface CommentlongListener{
        void commentlongListener(MessageDetailsBean.MatchmessagevoBean.MatchMessageCommentVosBean bean);
    }
    class Item {
        private TextView tvName;
        private TextView tvComment;
        private TextView tvTime;
        private ImageView ivPhoto;
        private NoScrollListView lvReply;
    }
    /**
     * Set by the constructor and called on each reply tap.
     */
    MssageReplyAdapter.ReplylongListener replylongListener;
    CommentlongListener commentlongListener;

    public MssageCommentAdapter(List<MessageDetailsBean.MatchmessagevoBean.MatchMessageCommentVosBean> list, Context context,CommentlongListener listener,MssageReplyAdapter.ReplylongListener replylongListener) {
        this.list = list;
        this.context = context;
        this.commentlongListener=listener;
        this.replylongListener=replylongListener;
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
    public View getView(final int position, View convertView, ViewGroup arg2) {
        Item item = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.iten_msg_detail, null);
            item = new Item();
            item.ivPhoto = (ImageView) convertView.findViewById(R.id.ivPhoto);
            item.tvName = (TextView) convertView.findViewById(R.id.tvName);
            item.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            item.tvComment = (TextView) convertView.findViewById(R.id.tvComment);
            item.lvReply = (NoScrollListView) convertView.findViewById(R.id.lvReply);
            convertView.setTag(item); //将Holder存储到convertView中
        } else {
            item = (Item) convertView.getTag();
        }
        final MessageDetailsBean.MatchmessagevoBean.MatchMessageCommentVosBean bean = list.get(position);
        item.tvName.setText(bean.getCommentNickname());
        GlideUtils.setImgCricle(context, bean.getCommentUserPhoto(), item.ivPhoto);
        item.tvTime.setText(bean.getCommentDateTime());
        item.tvComment.setText(bean.getContent());
        // Returning true consumes the long press, so the event goes no further.
        item.tvComment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(commentlongListener!=null){
                    commentlongListener.commentlongListener(bean);
                }
                return true;
            }
        });

        // This local list shadows the field. It copies the replies into a new ArrayList, so the
        // nested adapter does not hold the bean's own list.
        List<MessageDetailsBean.MatchmessagevoBean.MatchMessageCommentVosBean.MatchMessageReplyVosBean> list=new ArrayList<>();
        list.addAll(bean.getMatchMessageReplyVos());
        // A new adapter is created on every bind, so the nested list always matches the comment
        // now shown in a recycled row.
        MssageReplyAdapter adapter=new MssageReplyAdapter(list,context);
        item.lvReply.setAdapter(adapter);
        item.lvReply.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // position is the outer comment row, captured as final; position1 is the tapped
                // reply within it. Tapping the second reply of the third comment reports (2, 1).
                replylongListener.replylongListener(position,position1);
            }
        });
        return convertView;
    }
}
