/*
 * Renders one recruiting chat row per ChatMsgData. Each row shows one of four variants: a left
 * bubble, a right bubble, an action card or a centered tip line. convert hides every variant, then
 * picks one from the message type (1 text, 2 phone exchange, 3 resume), the owner side (1 or 2),
 * the viewer role in mViewer and, for types 2 and 3, the item state. The avatar URLs and mViewer
 * are read on every bind, so they should be assigned before the list is shown.
 */
package com.zenvara.tennis.recruit.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.recruit.bean.ChatMsgData

class RecruitMsgAdapter(mData: MutableList<ChatMsgData>) :
    BaseQuickAdapter<ChatMsgData, BaseViewHolder>(R.layout.item_job_msg, mData) {


    init {
        // The card button is the only registered child-click view. Its label means call, accept or
        // view depending on the row, so the click listener has to inspect the item to decide what
        // to do.
        addChildClickViewIds(R.id.tv_cancel)
    }

    /**
     * Avatar URLs for the other party and for the current user. A change only reaches rows bound
     * afterwards unless the adapter is notified.
     */
    var headImgOther = ""
    var headImgMy = ""
    /**
     * 1 marks the viewer as the employer, and every other value takes the job-seeker branches.
     */
    var mViewer = 1


    override fun convert(helper: BaseViewHolder, item: ChatMsgData) {
        val imgLeft = helper.getView<ImageView>(R.id.iv_itemHead1)
        val imgRight = helper.getView<ImageView>(R.id.iv_itemHead2)
        // Rows are recycled, so every variant is hidden before one is revealed; otherwise a reused
        // row could show two layouts. Type and owner pairs not matched below leave only the time
        // label.
        helper.setGone(R.id.ll_type1, true)
        helper.setGone(R.id.ll_type2, true)
        helper.setGone(R.id.ll_type3, true)
        helper.setGone(R.id.tv_tip, true)
        helper.setGone(R.id.tv_timeStyle, !item.isShowTime)

        // The text is set even when the label is hidden: addTime is parsed with TimeUtils' default
        // pattern and reformatted to month, day and minute.
        helper.setText(
            R.id.tv_timeStyle,
            TimeUtils.date2String(TimeUtils.string2Date(item.addTime), "MM月dd日 HH:mm")
        )
        // A text message goes on the right with the user's avatar when the owner matches the
        // viewer side (owner 1 with viewer 1, or owner 2 with any other viewer) and on the left
        // otherwise.
        if (item.type == 1 && item.owner == 1) {
            if (mViewer == 1) { //当前viewer 为雇主
                helper.setGone(R.id.ll_type2, false)
                helper.setText(R.id.tv_msg2, item.content)
                GlideUtils.setImgCricle2(headImgMy, imgRight, 400)
            } else {
                //我是求职者
                helper.setGone(R.id.ll_type1, false)
                helper.setText(R.id.tv_msg1, item.content)
                GlideUtils.setImgCricle2(headImgOther, imgLeft, 400)
            }
        } else if (item.type == 1 && item.owner == 2) {
            if (mViewer == 1) {
                //当前viewer 为雇主
                helper.setGone(R.id.ll_type1, false)
                helper.setText(R.id.tv_msg1, item.content)
                GlideUtils.setImgCricle2(headImgOther, imgLeft, 400)
            } else {
                //我是求职者
                helper.setGone(R.id.ll_type2, false)
                helper.setText(R.id.tv_msg2, item.content)
                GlideUtils.setImgCricle2(headImgMy, imgRight, 400)
            }
        } else if (item.type == 2 && item.owner == 1) {
            // Once state is 2, both sides see the same card with the call label.
            if (item.state == 2) {
                helper.setGone(R.id.ll_type3, false)
                helper.setText(R.id.tv_changeTitle, "对方已同意")
                helper.setText(R.id.tv_cancel, "拨打电话")
            } else {
                // While pending, viewer 1 sees a tip and any other viewer gets the accept card;
                // the owner 2 branch below swaps these roles.
                if (mViewer == 1) {
                    //当前viewer 为雇主
                    helper.setGone(R.id.tv_tip, false)
                    helper.setText(R.id.tv_tip, "交换电话的申请已发送，等待对方同意")
                } else {
                    //我是求职者
                    helper.setGone(R.id.ll_type3, false)
                    helper.setText(R.id.tv_changeTitle, "对方请求交换手机号码")
                    helper.setText(R.id.tv_cancel, "接受")
                }
            }
        } else if (item.type == 2 && item.owner == 2) {
            if (item.state == 2) {
                helper.setGone(R.id.ll_type3, false)
                helper.setText(R.id.tv_changeTitle, "对方已同意")
                helper.setText(R.id.tv_cancel, "拨打电话")
            } else {
                if (mViewer == 1) {
                    //当前viewer 为雇主
                    helper.setGone(R.id.ll_type3, false)
                    helper.setText(R.id.tv_changeTitle, "对方请求交换手机号码")
                    helper.setText(R.id.tv_cancel, "接受")
                } else {
                    //我是求职者
                    helper.setGone(R.id.tv_tip, false)
                    helper.setText(R.id.tv_tip, "交换电话的申请已发送，等待对方同意")
                }

            }
        } else if (item.type == 3 && item.owner == 1) {
            // For a resume in state 2 the owner makes no difference: viewer 1 gets a tip, and any
            // other viewer gets the card with the view-now button.
            if (item.state == 2) {
                if (mViewer == 1) {
                    //当前viewer 为雇主
                    helper.setGone(R.id.tv_tip, false)
                    helper.setText(R.id.tv_tip, "简历被查看")
                } else {
                    //我是求职者
                    helper.setGone(R.id.ll_type3, false)
                    helper.setText(R.id.tv_changeTitle, "简历可查看")
                    helper.setText(R.id.tv_cancel, "立即查看")
                }
            } else {
                if (mViewer == 1) {
                    //当前viewer 为雇主
                    helper.setGone(R.id.tv_tip, false)
                    helper.setText(R.id.tv_tip, "已发送简历，等待对方查看")
                } else {
                    //我是求职者
                    helper.setGone(R.id.ll_type3, false)
                    helper.setText(R.id.tv_changeTitle, "对方已发送简历给您")
                    helper.setText(R.id.tv_cancel, "接受")
                }
            }
        } else if (item.type == 3 && item.owner == 2) {
            if (item.state == 2) {
                if (mViewer == 1) {
                    //当前viewer 为雇主
                    helper.setGone(R.id.tv_tip, false)
                    helper.setText(R.id.tv_tip, "简历被查看")
                } else {
                    //我是求职者
                    helper.setGone(R.id.ll_type3, false)
                    helper.setText(R.id.tv_changeTitle, "简历可查看")
                    helper.setText(R.id.tv_cancel, "立即查看")
                }
            } else {
                // A pending request from owner 2 gives viewer 1 the accept card, whereas for owner
                // 1 viewer 1 only sees a tip.
                if (mViewer == 1) {
                    //当前viewer 为雇主
                    helper.setGone(R.id.ll_type3, false)
                    helper.setText(R.id.tv_changeTitle, "对方请求查看简历")
                    helper.setText(R.id.tv_cancel, "接受")
                } else {
                    //我是求职者
                    helper.setGone(R.id.tv_tip, false)
                    helper.setText(R.id.tv_tip, "查看简历的申请已发送，等待对方同意")
                }
            }
        }
    }
}
