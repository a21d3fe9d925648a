/*
 * Shows a bottom-anchored, two-level picker: the upper list holds the entries of info.data, and
 * the chosen entry's childrenClassVenuesViewVos fill the lower list. The selection lives in each
 * item's buttonType (CHOICE, NORMAL or NOT_AVAILABLE), so initData, updateData and the commit
 * button all find the current choice by scanning for CHOICE. Each item click goes through
 * updateData, which redraws the image, price row and both lists and then reports the choice to the
 * listener. setClicklistener must be called before any item click or commit, because those paths
 * dereference the listener with !!.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.TiCeLever1DialogAdapter
import com.zenvara.tennis.adapter.TiCeLever2DialogAdapter
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.http.entity.IncubationData
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.utils.toast.ToastUtils

class TiceDetailDialog: Dialog {
    val mContext: Context
    val info: IncubationData
    private var chooseListener: ChooseListenerInterface? = null
    /**
     * Image of the level-one item last chosen through updateData. It is empty until the first
     * click, because initData never sets it, so tapping the image before any click does nothing.
     */
    private var picView = ""
    /**
     * Id of the level-one entry that initData marks as CHOICE and whose children it loads, if such
     * an entry exists.
     */
    val firstId: String

    constructor(mContext: Context, info: IncubationData, firstId: String) : super(mContext, R.style.More_buttom_dialog) {
        this.mContext = mContext
        this.info = info
        this.firstId = firstId
    }

    private val mLeve1Adapter by lazy {
        TiCeLever1DialogAdapter(ArrayList())
    }
    private val mLeve2Adapter by lazy {
        TiCeLever2DialogAdapter(ArrayList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = View.inflate(mContext, R.layout.dialog_shaoer_detail_shop, null)
        setContentView(contentView)
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
        window!!.attributes = lp
        window!!.attributes.windowAnimations =R.style.AnimationPreview
        findViewById<RecyclerView>(R.id.rv_dialog_lesson).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_times).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_price).visibility = View.INVISIBLE
        //一级
        findViewById<RecyclerView>(R.id.rv_day).run {
            layoutManager = LinearLayoutManager(context)
            adapter = mLeve1Adapter
        }
        // The level-one items must be added before initData runs, because initData marks them by
        // index and by id.
        mLeve1Adapter.addData(info.data)
        //二级
        findViewById<RecyclerView>(R.id.rv_dialog_lesson).run {
            layoutManager = LinearLayoutManager(context)
            adapter = mLeve2Adapter
        }
        initData()
        // Taps on NOT_AVAILABLE entries are ignored. Otherwise every other available entry goes
        // back to NORMAL and keeps its NOT_AVAILABLE state if it had one.
        mLeve1Adapter.setOnItemClickListener { adapter, view, position ->
            if (mLeve1Adapter.getItem(position).buttonType != TiCeLever1DialogAdapter.NOT_AVAILABLE) {
                mLeve1Adapter.data.forEach { bean ->
                    if (bean.buttonType != TiCeLever1DialogAdapter.NOT_AVAILABLE)
                        bean.buttonType = TiCeLever1DialogAdapter.NORMAL
                }
                mLeve1Adapter.getItem(position).buttonType = TiCeLever1DialogAdapter.CHOICE
                updateData()
            }
        }
        // Level-two items are reset with no availability check, and they reuse the level-one
        // adapter's state constants.
        mLeve2Adapter.setOnItemClickListener { adapter, view, position ->
            mLeve2Adapter.data.forEach { bean ->
                bean.buttonType = TiCeLever1DialogAdapter.NORMAL
            }
            mLeve2Adapter.getItem(position).buttonType = TiCeLever1DialogAdapter.CHOICE
            updateData()
        }
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_goods).setOnClickListener {
            if (picView.isNotEmpty()) {
                chooseListener?.doViewPic(picView)
            }
        }
        findViewById<TextView>(R.id.bt_commit).setOnClickListener {
            var id = ""
            var cource = ""
            var img = ""
            // If several entries carry CHOICE, the last one in list order wins, because each match
            // overwrites the earlier values.
            mLeve1Adapter.data.forEach {
                if (it.buttonType == TiCeLever1DialogAdapter.CHOICE) {
                    cource = it.name
                    img = it.img
                }
            }
            var price: String = ""
            mLeve2Adapter.data.forEach {
                if (it.buttonType == TiCeLever1DialogAdapter.CHOICE) {
                    price = it.price
                    id = it.id
                }
            }
            // An empty id means no level-two item is chosen. A bottom toast appears and the dialog
            // stays open without calling doBuy.
            if (id.isEmpty()) {
                ToastUtils.showButtomToast(context, "请选择时间段")
                return@setOnClickListener
            }
            chooseListener!!.doBuy(cource, price, id, img)
            dismiss()
        }

    }
    /**
     * Marks entry 0 as chosen and loads its children. Any entry whose id equals firstId is then
     * also marked, and its children replace the lower list. Last, every entry with no children
     * becomes NOT_AVAILABLE, which overrides an earlier CHOICE. For example, if entry 0 has an
     * empty child list, it ends NOT_AVAILABLE. With no entries, nothing is marked and the lower
     * list stays empty.
     */
    private fun initData() {
        if (mLeve1Adapter.data.isNotEmpty()) {
            mLeve1Adapter.data[0].buttonType = TiCeLever1DialogAdapter.CHOICE
            GlideUtils.setImgCricle2(context, mLeve1Adapter.data[0].img, findViewById<ImageView>(R.id.iv_goods), 4)
            mLeve2Adapter.setList(mLeve1Adapter.data[0].childrenClassVenuesViewVos)
        }
        mLeve1Adapter.data.forEach{ bean ->
            if (bean.id == firstId) {
                bean.buttonType = TiCeLever1DialogAdapter.CHOICE
                GlideUtils.setImgCricle2(context, bean.img, findViewById<ImageView>(R.id.iv_goods), 4)
                mLeve2Adapter.setList(bean.childrenClassVenuesViewVos)
            }
            if (bean.childrenClassVenuesViewVos.isEmpty()) {
                bean.buttonType = TiCeLever1DialogAdapter.NOT_AVAILABLE
            }
        }
        mLeve1Adapter.notifyDataSetChanged()
    }



    //修改分享价格
    private fun updateData() {
        // Gathers the chosen level-one entry's name, id and share image for doChoose, and the
        // chosen level-two price for viewPrice.
        var shareImg = ""
        var course = ""
        var itemId = ""
        mLeve1Adapter.data.forEach {
            if (it.buttonType == TiCeLever1DialogAdapter.CHOICE) {
                picView = it.img
                GlideUtils.setImgCricle2(context, picView, findViewById<ImageView>(R.id.iv_goods), 4)
                // The lower list is replaced with the chosen entry's children. The level-two scan
                // below therefore sees the buttonType values those child objects already hold.
                mLeve2Adapter.setList(it.childrenClassVenuesViewVos)
                course = it.name
                itemId = it.id
                shareImg = it.shareImg
            }

        }
        // The price row is hidden first and shown again only if a chosen level-two item is found.
        findViewById<LinearLayout>(R.id.ll_price).visibility = View.INVISIBLE
        var price = ""
        mLeve2Adapter.data.forEach {
            if (it.buttonType == TiCeLever1DialogAdapter.CHOICE) {
                findViewById<LinearLayout>(R.id.ll_price).visibility = View.VISIBLE
                // The price string is parsed as a Double before formatting, so a non-numeric price
                // throws here.
                findViewById<TextView>(R.id.tv_price).text = VerifyUtils.isIntNum(it.price.toDouble())
                price = it.price
            }
        }
        // Both lists are redrawn because the loops above changed buttonType in place without
        // notifying the adapters.
        mLeve1Adapter.notifyDataSetChanged()
        mLeve2Adapter.notifyDataSetChanged()
        // doChoose always receives an empty string for its last argument from this method.
        chooseListener!!.doChoose(course, shareImg, itemId, "")
        chooseListener!!.viewPrice(price)
    }

    fun setClicklistener(clickListenere: ChooseListenerInterface) {
        chooseListener = clickListenere
    }
    interface ChooseListenerInterface {
        fun doChoose(course: String, shareImg: String, id: String, max: String)
        fun doBuy(course: String, price: String, id: String, img: String)
        fun doViewPic(img: String)
        fun viewPrice(price: String)
    }
}
