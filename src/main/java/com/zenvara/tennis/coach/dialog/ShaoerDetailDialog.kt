/*
 * Shows a bottom sheet that lists the childrenClassVenuesViewVos rows of the first info.data entry
 * and preselects the row whose id equals ID. Clicking a row marks it, refreshes the image, the
 * label and the price, and reports the row through doChoose. Commit finds the chosen row, passes
 * it to doBuy and dismisses. onCreate reaches reFreshDesc, which dereferences the listener with
 * !!, so setClicklistener must be called before the dialog is shown.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.IncutionDaysDialogAdapter
import com.zenvara.tennis.adapter.IncutionDialogAdapter
import com.zenvara.tennis.adapter.ShaoerDetailDialogAdapter
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.http.entity.IncubationData
import com.orhanobut.logger.Logger
import com.syvolio.man.utils.toast.ToastUtils

/**
 * 加购弹窗选择详情
 */
class ShaoerDetailDialog : Dialog {
    /**
     * Id of the row to preselect. When no row matches, initData falls back to index 0.
     */
    val ID: String
    private var chooseListener: ChooseListenerInterface? = null
    private val mCourseAdapter: IncutionDialogAdapter by lazy {
        IncutionDialogAdapter(
            ArrayList()
        )
    }
    private val mDayAdapter: ShaoerDetailDialogAdapter by lazy {
        ShaoerDetailDialogAdapter(
            ArrayList()
        )
    }
    val info: IncubationData

    val mContext: Context
    var isChoose: Boolean = true
    /**
     * Content of the selected row, set by initData. While it is empty, tapping the image does
     * nothing.
     */
    var picView: String = ""

    constructor(mContext: Context, info: IncubationData, ID: String) : super(
        mContext,
        R.style.More_buttom_dialog
    ) {
        this.mContext = mContext
        this.info = info
        this.ID = ID
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(mContext, R.layout.dialog_shaoer_detail_shop, null))

        // Anchors the window at the bottom at full width by editing the attributes in place and
        // then reapplying them.
        this.window!!.setGravity(Gravity.BOTTOM)
        this.window!!.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        this.window!!.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT

        window!!.setAttributes(window!!.attributes)
        window!!.attributes.windowAnimations = R.style.AnimationPreview

        // setFastData loads the rows first, so the initData call below can already read the list.
        setFastData()
        var current_price_txt = findViewById<TextView>(R.id.tv_times)
        initData(current_price_txt, ID)
        val rv_day = findViewById<RecyclerView>(R.id.rv_day)
        rv_day.layoutManager = LinearLayoutManager(rv_day.context)
        rv_day.adapter = mDayAdapter

        findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            dismiss()
        }

        findViewById<ImageView>(R.id.iv_goods).setOnClickListener {
            if (picView.isNotEmpty())
                chooseListener?.doViewPic(picView)
        }

        // Only restyles the label and shows the price row; the chosen row stays the same.
        findViewById<TextView>(R.id.tv_times).setOnClickListener {
            findViewById<TextView>(R.id.tv_times).setTextColor(Color.parseColor("#39B7FF"))
            findViewById<TextView>(R.id.tv_times).setBackgroundResource(R.drawable.incation_item_choose)
            isChoose = true
            findViewById<LinearLayout>(R.id.ll_price).visibility = View.VISIBLE

        }

        // Marks the clicked row and refreshes the price, then selects again by that row's id. If
        // ids repeat, the last match wins: with ids [a, b, a], clicking position 0 ends up
        // selecting index 2.
        mDayAdapter.setOnItemClickListener { adapter, view, position ->
            Logger.e(GsonUtils.toJson(mDayAdapter.data))

            mDayAdapter.choosed(position)
            reFreshDesc()
            var current_price_txt = findViewById<TextView>(R.id.tv_times)
            initData(current_price_txt, mDayAdapter.getItem(position).id)
            chooseListener!!.doChoose(mDayAdapter.getItem(position).address,mDayAdapter.getItem(position).content.toString(),mDayAdapter.getItem(position).id,mDayAdapter.getItem(position).max)
            Logger.e(GsonUtils.toJson(mDayAdapter.getItem(position)))
        }

        // With no CHOICE row, a bottom toast appears and the dialog stays open. If several rows
        // are CHOICE, the second loop keeps the last one's values.
        findViewById<TextView>(R.id.bt_commit).setOnClickListener {
            var isChoose = false
            for (vo in mDayAdapter.data) {
                if (vo.buttonType == IncutionDaysDialogAdapter.CHOICE) {
                    isChoose = true
                }
            }
            if (!isChoose) {
                ToastUtils.showButtomToast(mContext, "请选择时段")

                return@setOnClickListener
            }
            var price = ""
            var id = ""
            var courseName = ""
            var shareImg = ""
            for (vo in mDayAdapter.data){
                if (vo.buttonType == IncutionDaysDialogAdapter.CHOICE) {
                    price = vo.price
                    id = vo.id
                    courseName=vo.address
                    shareImg=vo.content.toString()
                }
            }
            Logger.e(courseName+","+price+","+id+","+shareImg)
            // doBuy receives the address as the course name and the content as the image.
            this.chooseListener!!.doBuy(courseName, price, id,shareImg)

            dismiss()
        }
    }

    /**
     * Finds the last row whose id equals choosdId, or uses index 0 if none does. It marks that row
     * and loads its content as a rounded image. The label shows desc and time in minutes. The list
     * is expected to hold at least one row.
     */
    private fun initData(current_price_txt: TextView, choosdId: String) {
        var index = 0
        for (vo in mDayAdapter.data.withIndex()){
            if (vo.value.id == choosdId){
                index = vo.index
            }
        }
        mDayAdapter.choosed(index)
        GlideUtils.setImgCricle(
            mContext,
            mDayAdapter.getItem(index).content.toString(),
            findViewById<ImageView>(R.id.iv_goods),
            GlideRoundTransform(mContext, 4)
        )
        picView = mDayAdapter.getItem(index).content.toString()
        current_price_txt.text =
            "${mDayAdapter.getItem(index).desc}   |   ${mDayAdapter.getItem(index).time}分钟"
    }

    fun setClicklistener(clickListenere: ChooseListenerInterface) {
        this.chooseListener = clickListenere
    }

    private fun setFastData() {
        reFreshDays(ID)
        var current_price_txt = findViewById<TextView>(R.id.tv_times)
        initData(current_price_txt,ID)
        reFreshDesc()
    }

    /**
     * Replaces all rows with those of info.data[0], which must exist.
     */
    private fun reFreshDays(id: String) {
        mDayAdapter.data.clear()
        mDayAdapter.addData(this.info.data[0].childrenClassVenuesViewVos)
        mDayAdapter.notifyDataSetChanged()
    }


    /**
     * 刷新
     */
    private fun reFreshDesc() {

        // Hides the price row and reports row 0's price as a default. For each CHOICE row it then
        // shows that row's price and label and reports its price. If row 2 is chosen, viewPrice
        // gets row 0's price and then row 2's.
        findViewById<LinearLayout>(R.id.ll_price).visibility = View.INVISIBLE
        chooseListener!!.viewPrice(mDayAdapter.data[0].price)
        for (vo in mDayAdapter.data) {

            if (vo.buttonType == IncutionDaysDialogAdapter.CHOICE) {
                findViewById<TextView>(R.id.tv_price).text = vo.price
                findViewById<LinearLayout>(R.id.ll_price).visibility = View.VISIBLE
                chooseListener!!.viewPrice(vo.price)
                findViewById<TextView>(R.id.tv_times).text = "${vo.desc}   |   ${vo.time}分钟"
            }
        }
    }


    /**
     * Callbacks for the host: doChoose on each row click, doBuy on commit, doViewPic on an image
     * tap, and viewPrice on every refresh.
     */
    interface ChooseListenerInterface {
        fun doChoose(course: String, shareImg: String, id: String,max:String)
        fun doBuy(course: String, price: String, id: String,img: String)
        fun doViewPic(img: String)
        fun viewPrice(price: String)
    }
}
