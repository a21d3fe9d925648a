/*
 * Shows a bottom-sheet list of options from info.data and tracks one chosen item, which is the
 * item with buttonType == 1. Choosing a row clears every other flag, sets the chosen one and then
 * refreshes the price, the summary label and the image. It also reports price and position to the
 * listener. The commit button passes the flagged item's name, price, id and introduction to doBuy.
 * The listener is dereferenced with !! on row and label taps, so setClicklistener must be called
 * before the user interacts.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.ZubanChooseDialogAdapter
import com.zenvara.tennis.bean.BanzuChooseListBean
import com.zenvara.tennis.coach.util.GlideUtils
import com.syvolio.man.utils.VerifyUtils

import kotlinx.android.synthetic.main.dialog_banzu_choose.*

class BanzuChooseDialog(val mContext: Context, val info: BanzuChooseListBean) : Dialog(mContext, R.style.More_buttom_dialog) {

    // Receives choice, price, buy and picture events and is set only through setClicklistener.
    private var chooseListener: ChooseListenerInterface? = null
    // Starts empty and is filled in onCreate from info.data; its items' buttonType values are the
    // only record of which option is chosen.
    private val mCourseAdapter: ZubanChooseDialogAdapter by lazy { ZubanChooseDialogAdapter(ArrayList()) }
    // The image reference handed to doViewPic when iv_goods is tapped; the dialog never writes it,
    // so while it stays empty the tap does nothing.
    var picView = ""
    var isTimeChoose = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(mContext, R.layout.dialog_banzu_choose, null))

        val dialogWindow = window
        // Anchors the window at the bottom at full width with height wrapping the content, so the
        // sheet grows with the list.
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        window!!.attributes.windowAnimations = R.style.AnimationPreview// 对话框进入和关闭动画
        // Starts the summary label in its highlighted style and shows the price row before any
        // choice is made.
        tv_text_time.tag=1
        tv_text_time.setTextColor(Color.parseColor("#39B7FF"))
        tv_text_time.setBackgroundResource(R.drawable.incation_item_choose)
        ll_price.visibility=View.VISIBLE

        rv_dialog_lesson.layoutManager = LinearLayoutManager(rv_dialog_lesson.context)
        rv_dialog_lesson.adapter = mCourseAdapter

        // Appends the incoming items as they are, so any item already flagged with buttonType 1
        // drives the initial display set at the end of onCreate.
        mCourseAdapter.addData(info.data)
        iv_delete.setOnClickListener { dismiss() }
        iv_goods.setOnClickListener {
            if(picView.isNotEmpty()){
                chooseListener?.doViewPic(picView)
            }
        }

        // Re-reports the price of the flagged item; if no item is flagged, only the price row is
        // shown again and nothing is sent.
        tv_text_time.setOnClickListener {
            mCourseAdapter.data.forEach {
                if (it.buttonType==1){
                    tv_price.text = VerifyUtils.isIntNum(it.price)
                    chooseListener!!.viewPrice(VerifyUtils.isIntNum(it.price))
                }
            }
            ll_price.visibility=View.VISIBLE
        }

        // Keeps a single choice by clearing all flags before setting the tapped one: flags [1,0,0]
        // and a tap on position 2 give [0,0,1].
        mCourseAdapter.setOnItemClickListener { _, _, position ->
            mCourseAdapter.data.forEach {
                it.buttonType = 0
            }
            mCourseAdapter.getItem(position).buttonType = 1
            tv_price.text = VerifyUtils.isIntNum(mCourseAdapter.getItem(position).price)
            tv_text_time. text = mCourseAdapter.getItem(position).description + " | " + mCourseAdapter.getItem(position).minutes + "分钟"
            GlideUtils.setImgCricle2(context, mCourseAdapter.getItem(position).introduction,iv_goods,4)
            // A full refresh is needed because rows other than the tapped one changed flag too.
            mCourseAdapter.notifyDataSetChanged()
            chooseListener!!.viewPrice(VerifyUtils.isIntNum(mCourseAdapter.data[position].price))
            chooseListener?.doChoose(position)
        }

        // Sends doBuy once for each flagged item, which is none if nothing was chosen.
        bt_commit.setOnClickListener {
            mCourseAdapter.data.forEach {
                if (it.buttonType==1){
                    chooseListener?.doBuy(it.name, it.price.toString(), it.id, it.introduction)
                }
            }
        }

        // Fills the header from the flagged item in the initial data; if several are flagged, the
        // last one's text, image and price remain.
        mCourseAdapter.data.forEach {
            if (it.buttonType == 1){
                tv_text_time. text = it.description + " | " + it.minutes + "分钟"
                GlideUtils.setImgCricle2(context, it.introduction,iv_goods,4)
                tv_price.text = VerifyUtils.isIntNum(it.price)
            }
        }
    }


    fun setClicklistener(clickListenere: ChooseListenerInterface) {
        this.chooseListener = clickListenere
    }

    // Writes to views from the inflated layout, so it must be called after the dialog has been
    // shown and onCreate has run.
    fun setTitle(topTile:String,bottomTitle:String){
        tv_top_title.text=topTile
        tv_bottom_title.text=bottomTitle
    }

    interface ChooseListenerInterface {

        fun doChoose(position: Int)

        fun doBuy(course: String,price: String,id: String,img: String)

        fun viewPrice(price:String)

        fun doViewPic(img:String)
    }

}
