/*
 * Lists purchasable options in a bottom sheet three quarters of the screen high, keeps one option
 * highlighted as the current choice, and mirrors its price and image in a header. onCreate fills
 * the adapter from info, preselects the entry whose id matches the constructor id, and reports
 * that entry through doChoose. Each row tap moves the selection and reports again, while the
 * commit button hands the current item to doBuy. Because doChoose already fires during onCreate,
 * setClicklistener has to be called before show().
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.NewCiYueAdapter
import com.zenvara.tennis.bean.NewCiYueBean
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils
import com.orhanobut.logger.Logger
import com.syvolio.man.ui.activity.PhotoViewActivity

class NewYueCiShopDialog(val mContext: Context, val info: ArrayList<NewCiYueBean>, val id: String) : Dialog(mContext, R.style.More_buttom_dialog) {

    private val mAdapter: NewCiYueAdapter by lazy { NewCiYueAdapter(ArrayList<NewCiYueBean>()) }
    private var chooseListener: ChooseListenerInterface? = null

    /**
     * Index into the adapter data of the highlighted option. The commit button and the image
     * preview both read it.
     */
    var mCurrentPosition = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = View.inflate(mContext, R.layout.dialog_yueci_shop, null)
        setContentView(inflate)

        window!!.setGravity(Gravity.BOTTOM) //可以在此设置显示动画
        val params = window!!.attributes
        //以下这两句是为了保证按钮可以水平满屏
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // On a screen 2000 pixels high this gives 1500. Unlike the other sheets, the height is
        // fixed rather than wrapped to the content.
        params.height = (ScreenUtils.getScreenHeight() * 3 / 4)
        window!!.attributes = params
        window!!.attributes.windowAnimations = R.style.AnimationPreview
        Logger.e(GsonUtils.toJson(info))
        initData()

    }

    private fun initData() {
        findViewById<RecyclerView>(R.id.rv_dialog_lesson).let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.adapter = mAdapter
        }

        mAdapter.addData(info)
        // This falls back to index 0 when no entry matches id, so info must hold at least one item
        // for getItem to succeed.
        mCurrentPosition = getFirstPosition(info)
        // buttonType 1 marks the highlighted row and 0 marks the rest. The tap handler clears
        // every row before setting one, which keeps a single 1 in the list.
        mAdapter.getItem(mCurrentPosition).buttonType = 1

        findViewById<TextView>(R.id.tv_price).text = mAdapter.getItem(mCurrentPosition).price
        GlideUtils.setImgCricle(mContext, mAdapter.getItem(mCurrentPosition).img, findViewById(R.id.iv_goods), GlideRoundTransform(mContext, 4))
        this@NewYueCiShopDialog.chooseListener!!.doChoose(mAdapter.getItem(mCurrentPosition))
        mAdapter.notifyDataSetChanged()
        mAdapter.setOnItemClickListener { _, _, position ->
            mCurrentPosition = position
            for (bean in mAdapter.data) {
                bean.buttonType = 0
            }
            mAdapter.getItem(position).buttonType = 1
            mAdapter.notifyDataSetChanged()

            findViewById<TextView>(R.id.tv_price).text = mAdapter.getItem(position).price
            GlideUtils.setImgCricle(mContext, mAdapter.getItem(position).img, findViewById(R.id.iv_goods), GlideRoundTransform(mContext, 4))
            this@NewYueCiShopDialog.chooseListener!!.doChoose(mAdapter.getItem(position))


        }
        findViewById<TextView>(R.id.bt_commit).setOnClickListener {
            this@NewYueCiShopDialog.chooseListener!!.doBuy(mAdapter.getItem(mCurrentPosition))

        }


        findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            dismiss()

        }

        findViewById<ImageView>(R.id.iv_goods).setOnClickListener {


            val imageUrls: MutableList<String> = ArrayList()
            // Only the current option's image is passed, so the viewer opens at position 0 with a
            // one-element JSON list.
            imageUrls.add(mAdapter.getItem(mCurrentPosition).img)
            val intent = Intent(mContext, PhotoViewActivity::class.java)
            intent.putExtra("position", 0)
            intent.putExtra("data", GsonUtils.toJson(imageUrls))
            mContext.startActivity(intent)

        }

    }

    /**
     * Returns the first index whose id equals the dialog's id. For example, ids [a, b, b] with id
     * b give 1.
     */
    private fun getFirstPosition(dataList: ArrayList<NewCiYueBean>): Int {
        for ((i, o) in dataList.withIndex()) {
            if (o.id == id) {
                return i
            }
        }
        return 0
    }


    interface ChooseListenerInterface {
        fun doChoose(item: NewCiYueBean)
        fun doBuy(item: NewCiYueBean)
    }

    fun setClicklistener(clickListenere: ChooseListenerInterface) {
        chooseListener = clickListenere
    }


}
