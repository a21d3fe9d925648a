/*
 * Binds one reply under a comment: the author, content, time and, when the reply targets another
 * user, that user's name behind a reply marker. Its three clickable ids are the ones
 * CommentOneAdapter's listener switches on.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.Reply
import com.syvolio.main.EmojiUtils

class CommentTwoAdapter(mData: MutableList<Reply>)
    :BaseQuickAdapter<Reply, BaseViewHolder>(R.layout.item_comment_two,mData){
    init {
        // These ids must match the when branches in CommentOneAdapter, or the clicks reach no
        // callback.
        addChildClickViewIds(R.id.tv_name1,R.id.tv_name2,R.id.tv_commented)
    }

    override fun convert(holder: BaseViewHolder, item: Reply) {
        // The reply marker is hidden exactly when there is no target user, and shown again for
        // recycled rows that have one.
        holder.setGone(R.id.huifu, item.replyUserSimpleVo ==null)
        holder.setText(R.id.tv_name1, item.userSimpVo.nickname)
        holder.setText(R.id.tv_content, EmojiUtils.decode(item.content))
        // Uses the same 5..16 slice as the top-level comment, so it needs at least 16 characters.
        holder.setText(R.id.tv_time, item.addTime.subSequence(5,16))
        if(item.replyUserSimpleVo != null){
            holder.setText(R.id.tv_name2, item.replyUserSimpleVo.nickname)
        }
    }
}
