/*
 * Shows the recruiting chat's conversation list: one swipeable row per thread with the other
 * side's avatar and name, the last message time, an unread dot and a summary line. Because convert
 * reads mViewer, it must be set before rows bind. It is compared as the string "1" or "2" and
 * against lastOwner to choose the participant shown and the wording of requests. Taps on the row
 * body and on its delete button reach the adapter's child-click listener.
 */
package com.zenvara.tennis.recruit.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.recruit.bean.JobNewsRow
import com.syvolio.man.widget.SwipeMenuView

class NewsDetailAdapter(mData: MutableList<JobNewsRow>) : BaseQuickAdapter<JobNewsRow, BaseViewHolder>(R.layout.item_news_detail, mData) {

    var mViewer: String = ""

    init {
        addChildClickViewIds(R.id.ll_root_view)
        addChildClickViewIds(R.id.btn_delete)
    }

    override fun convert(helper: BaseViewHolder, item: JobNewsRow) {

        //开启左滑菜单
        val sw_view = helper.getView<SwipeMenuView>(R.id.sw_view)
        sw_view.setSwipeEnable(true)
        sw_view.setIos(true).setLeftSwipe(true)

        val iv_itemHead = helper.getView<ImageView>(R.id.iv_itemHead)

        // The dot shows only for lastState 1 when the last message came from the other side:
        // mViewer "1" with lastOwner 2 shows it, and lastOwner 1 hides it.
        helper.setVisible(R.id.iv_point,item.lastState == 1 && mViewer != item.lastOwner.toString())

        // Viewer "2" sees the wanted side's photo and name; any other viewer value shows the
        // provider side.
        if (mViewer == "2") {
            GlideUtils.setImgCricle2(item.wantedJobSimpleVo.photo, iv_itemHead, 100)
            helper.setText(2131365762, item.wantedJobSimpleVo.realname)

        } else {
            GlideUtils.setImgCricle2(item.providerJobSimpleVo.photo, iv_itemHead, 100)
            helper.setText(2131365762, item.providerJobSimpleVo.realname)
        }


        helper.setText(R.id.tv_itemDesc, item.lastMsg)

        // Keeps characters 5 to 15 of lastTime; a string shorter than 16 characters throws.
        helper.setText(R.id.tv_itemTime, item.lastTime.subSequence(5, 16))

        // These branches overwrite the lastMsg text for lastType 2 (phone exchange) and lastType 3
        // (resume); other types keep lastMsg. The owner 1 and owner 2 branches mirror each other.
        // For example, a pending phone request from owner 1 reads as sent and waiting to viewer
        // "1", and as an incoming request to any other viewer.
        if (item.lastType == 2 && item.lastOwner == 1) {
            //交换电话请求
            if (item.lastState == 2) {
                helper.setText(R.id.tv_itemDesc, "对方已同意交换电话")
            } else {
                if (mViewer == "1") {
                    helper.setText(R.id.tv_itemDesc, "交换电话的申请已发送，等待对方同意")
                } else {
                    helper.setText(R.id.tv_itemDesc, "对方请求交换手机号码")
                }
            }
        } else if (item.lastType == 2 && item.lastOwner == 2) {
            //交换电话请求
            if (item.lastState == 2) {
                helper.setText(R.id.tv_itemDesc, "对方已同意交换电话")
            } else {
                if (mViewer == "1") {
                    helper.setText(R.id.tv_itemDesc, "对方请求交换手机号码")
                } else {
                    helper.setText(R.id.tv_itemDesc, "交换电话的申请已发送，等待对方同意")
                }
            }
        } else if (item.lastType == 3 && item.lastOwner == 1) {
            //简历请求
            if (item.lastState == 2) {
                helper.setText(R.id.tv_itemDesc, "简历被查看")
            } else {
                if (mViewer == "1") {
                    helper.setText(R.id.tv_itemDesc, "已发送简历，等待对方查看")

                } else {
                    helper.setText(R.id.tv_itemDesc, "对方已发送简历给您")
                }
            }
        } else if (item.lastType == 3 && item.lastOwner == 2) {
            //简历请求
            if (item.lastState == 2) {
                helper.setText(R.id.tv_itemDesc, "简历可查看")
            } else {
                if (mViewer == "1") {
                    helper.setText(R.id.tv_itemDesc, "对方请求查看简历")
                } else {
                    helper.setText(R.id.tv_itemDesc, "查看简历的申请已发送，等待对方同意")
                }
            }
        }
    }

}
