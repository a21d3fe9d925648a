/*
 * Renders top-level comments, each with its own nested list of replies. Every bind builds a fresh
 * CommentTwoAdapter for the row's inner RecyclerView, and child clicks and long clicks from that
 * inner list are turned into calls on a ClickListenerInterface. Each call passes the outer comment
 * position and the inner reply position. The interface must be set through setClicklistener before
 * interaction, or events are silently dropped. The outer tv_commented click goes through the
 * normal item-child listener instead.
 */
package com.zenvara.tennis.coachtob.adapter

import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.CommentListRow
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.syvolio.main.EmojiUtils
import net.lucode.hackware.magicindicator.buildins.UIUtil

class CommentOneAdapter(mData: MutableList<CommentListRow>)
    : BaseQuickAdapter<CommentListRow, BaseViewHolder>(R.layout.item_comment_one, mData) {
    /**
     * Null until setClicklistener is called; every callback uses a safe call, so a missing
     * listener just ignores clicks.
     */
    private var clickListenerInterface: ClickListenerInterface? = null

    init {
        addChildClickViewIds(R.id.tv_commented)
    }

    override fun convert(holder: BaseViewHolder, item: CommentListRow) {
        val rv = holder.getView<RecyclerView>(R.id.rv_comment_two)
        val iv = holder.getView<ImageView>(R.id.iv_head)
        // A new inner adapter is created on each bind, so listeners from a previous binding of
        // this holder are dropped along with the old adapter.
        val commentTwoAdapter = CommentTwoAdapter(ArrayList())
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = commentTwoAdapter
        commentTwoAdapter.setList(item.replys)
        // recycled holders already carry the divider
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(
                ItemDecorationPowerful(
                LinearLayoutManager.VERTICAL,
                Color.parseColor("#D0D0D0"),
                UIUtil.dip2px(rv.context, 0.5).toInt()
            )
            )
        }

        // The outer index is looked up with getItemPosition(item) at click time, not at bind time,
        // so it reflects later insertions or removals. The inner position comes straight from the
        // nested adapter.
        commentTwoAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_name1 -> clickListenerInterface?.doPersonOne(getItemPosition(item), position)
                R.id.tv_name2 -> clickListenerInterface?.doPersonTwo(getItemPosition(item), position)
                R.id.tv_commented -> clickListenerInterface?.doReply(getItemPosition(item), position)
            }
        }
        // Returning true consumes the long press so it does not also count as a normal click.
        commentTwoAdapter.setOnItemLongClickListener { _, _, position ->
            clickListenerInterface?.doDelete(getItemPosition(item), position)
            true
        }

        GlideUtils.setImgCricle(context, item.userSimpVo.photo, iv)
        holder.setText(R.id.tv_name,  item.userSimpVo.nickname)
        holder.setText(R.id.tv_content, EmojiUtils.decode(item.content))
        // Takes characters 5 to 15, so "yyyy-MM-dd HH:mm:ss" becomes "MM-dd HH:mm". A string
        // shorter than 16 characters throws.
        holder.setText(R.id.tv_time, item.addTime.subSequence(5, 16))
    }

    /**
     * Replaces any previously set listener; only one receiver is held at a time.
     */
    fun setClicklistener(clickListenere: ClickListenerInterface) {
        clickListenerInterface = clickListenere
    }

    /**
     * position1 is the comment's index in this adapter and position2 is the reply's index in its
     * nested list.
     */
    interface ClickListenerInterface {
        fun doDelete(position1: Int, position2: Int)
        fun doReply(position1: Int, position2: Int)
        fun doPersonOne(position1: Int, position2: Int)
        fun doPersonTwo(position1: Int, position2: Int)
    }
}
