/*
 * Shows one notification together with its message and comment thread, and lets the user comment
 * on the message or reply to a comment. The sender's name, photo and time come straight from the
 * item in the "data" extra. The message content and comments are loaded through
 * MessageDetailsPressenter by the item's target id. A CommentDialog created with type 1 or 2 calls
 * sendComment, which either comments on the loaded message or replies to the comment saved by a
 * long press. Each successful send reloads the whole message so the thread is redrawn.
 */
package com.zenvara.tennis.coach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.MssageCommentAdapter;
import com.zenvara.tennis.coach.adapter.MssageReplyAdapter;
import com.zenvara.tennis.coach.bean.MessageDetailsBean;
import com.zenvara.tennis.coach.bean.NotifySearchBean;
import com.zenvara.tennis.coach.dialog.CommentDialog;
import com.zenvara.tennis.coach.interator.MessageInterator;
import com.zenvara.tennis.coach.pressenter.MessageDetailsPressenter;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息详情
 */
public class MessageDetailsActivity extends BaseActivity implements MessageInterator.View, View.OnClickListener,
        CommentDialog.CommentListener, MssageCommentAdapter.CommentlongListener, MssageReplyAdapter.ReplylongListener {
    /**
     * Read from the intent in initData and dereferenced right away, so this screen expects the
     * "data" extra to be present.
     */
    NotifySearchBean.MessageUserNotifySearchVosBean data;
    MessageDetailsPressenter pressenter;

    private LinearLayout llBack;
    private TextView tvTitle;
    private ImageView ivPhoto;
    private TextView tvName;
    private TextView tvTime;
    private ImageView ivImg;
    private TextView tvToName;
    private ImageView ivSendMsg;
    private TextView tvMsg;
    private TextView tvPingLun;
    private NoScrollListView lvList;

    /**
     * Stays null until the details arrive, and stays null if they come back null; the send icon
     * does nothing while it is null.
     */
    MessageDetailsBean.MatchmessagevoBean msgBean;

    MssageCommentAdapter commentAdapter;
    /**
     * Backing list shared with commentAdapter; it is refilled in place on each successful load.
     */
    List<MessageDetailsBean.MatchmessagevoBean.MatchMessageCommentVosBean> commentlist = new ArrayList<>();

    private void assignViews() {
        llBack = (LinearLayout) findViewById(R.id.llBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        ivPhoto = (ImageView) findViewById(R.id.ivPhoto);
        tvName = (TextView) findViewById(R.id.tvName);
        tvTime = (TextView) findViewById(R.id.tvTime);
        ivImg = (ImageView) findViewById(R.id.ivImg);
        tvToName = (TextView) findViewById(R.id.tvToName);
        ivSendMsg = (ImageView) findViewById(R.id.ivSendMsg);
        tvMsg = (TextView) findViewById(R.id.tvMsg);
        tvPingLun = (TextView) findViewById(R.id.tvPingLun);
        lvList = (NoScrollListView) findViewById(R.id.lvList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        assignViews();
        initData();
        setData();
    }

    private void initData() {
        tvTitle.setText("@我的");
        pressenter = new MessageDetailsPressenter(this);
        // Same key that MessageActivity uses when it puts the tapped row into the bundle.
        data = (NotifySearchBean.MessageUserNotifySearchVosBean) getIntent().getSerializableExtra("data");
        // The activity fills the remaining three arguments; it implements both long-press listener
        // interfaces declared by the comment and reply adapters.
        commentAdapter = new MssageCommentAdapter(commentlist, this, this, this);
        lvList.setAdapter(commentAdapter);
        pressenter.queryMsgInfo(getToken(), data.getTargetId());
    }

    private void setData() {
        llBack.setOnClickListener(this);
        ivSendMsg.setOnClickListener(this);

        tvName.setText(data.getSenderName());
        GlideUtils.setImgCricle(this, data.getSenderPhoto(), ivPhoto);
        tvTime.setText(data.getDateTime());
    }

    @Override
    public void queryMsgInfoSuccess(MessageDetailsBean.MatchmessagevoBean matchmessagevo) {
        msgBean = matchmessagevo;
        // A null result leaves all views as they were.
        if (msgBean == null)
            return;
        tvToName.setText("@" + getUser_2().getNickname());
        tvMsg.setText(matchmessagevo.getContent());

        // The comment header is shown and commentlist refilled only when at least one comment came
        // back.
        if (matchmessagevo.getMatchMessageCommentVos() != null && matchmessagevo.getMatchMessageCommentVos().size() > 0) {
            tvPingLun.setVisibility(View.VISIBLE);
            commentlist.clear();
            commentlist.addAll(matchmessagevo.getMatchMessageCommentVos());
            commentAdapter.notifyDataSetChanged();
        } else {
            tvPingLun.setVisibility(View.GONE);
        }
    }

    @Override
    public void replyMsgSuccess() {//回复成功
        // Reloads by the same target id so the new reply appears in the list.
        pressenter.queryMsgInfo(getToken(), data.getTargetId());
    }

    @Override
    public void commentMsgSuccess() {//评论成功
        pressenter.queryMsgInfo(getToken(), data.getTargetId());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.ivSendMsg:
                // Type 1 sends need msgBean's message id, so the dialog opens only after the
                // details have loaded.
                if (msgBean == null)
                    return;
                CommentDialog dialog = new CommentDialog(this, this, 1);
                dialog.show();
                break;
        }
    }

    @Override
    public void sendComment(String content, int type) {//发送评论、回复评论
        // The type is the number the dialog was built with: 1 from the send icon, 2 from a long
        // press on a comment or reply.
        if (type == 1)//评论消息
            pressenter.commentMsg(getToken(), msgBean.getMatchMessageId(), content);
        else if (type == 2)//回复评论
            pressenter.replyMsg(getToken(), commentVosBean.getMatchMessageCommentId(), content);
    }

    /**
     * Set by both long-press callbacks just before a type-2 dialog opens; sendComment reads it
     * when the reply is sent.
     */
    MessageDetailsBean.MatchmessagevoBean.MatchMessageCommentVosBean commentVosBean;

    @Override
    public void commentlongListener(MessageDetailsBean.MatchmessagevoBean.MatchMessageCommentVosBean matchMessageCommentVosBean) {
        commentVosBean = matchMessageCommentVosBean;
        CommentDialog dialog = new CommentDialog(this, this, 2);
        dialog.show();
    }

    @Override
    public void replylongListener(int position, int index) {
        // Only position is used, so a reply long press targets the parent comment at that
        // position; index is not read.
        commentVosBean = commentlist.get(position);
        CommentDialog dialog = new CommentDialog(this, this, 2);
        dialog.show();
    }
}
