/*
 * Presents a bottom sheet where the user picks one variant of a product, sets a quantity, and
 * views the variant's picture or buys it. Each item's bottonType is the shared selection state: 0
 * selectable, 1 selected, 2 unavailable. initData assigns it, getMinPosition marks the variant
 * priced at minPrice, and initBox redraws the chips from it. updateUI fills the image, title and
 * prices for one item according to mData.type. showDialog toggles the price rows after show() has
 * run onCreate, and choices and purchases go out through ChooseListenerInterface.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.CityTennisProductItemSearchVo
import com.zenvara.tennis.bean.ProductDetailData
import com.zenvara.tennis.coach.util.GlideUtils
import com.google.android.flexbox.FlexboxLayout
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.widget.tabview.AddSubtytiactionView

class ProductDetailDialog(val mContext: Context, val mData: ProductDetailData, val minPrice: String)
    : Dialog(mContext, R.style.More_buttom_dialog) {

    /**
     * Chooses between the original-price row and the normal price row. showDialog sets it only
     * after show() has run onCreate and updateUI, so the first render uses the earlier value,
     * which is false unless set beforehand.
     */
    var isOriginal = false

    /**
     * Every use below is null-checked, so without a listener the dialog still works but reports
     * nothing.
     */
    private var chooseListener: ChooseListenerInterface? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var view = View.inflate(mContext, R.layout.dialog_product, null)
        setContentView(view)
        var window: Window? = getWindow()
        window!!.setGravity(Gravity.BOTTOM)
        var lp: WindowManager.LayoutParams? = window.getAttributes()
        lp!!.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setAttributes(lp)
        window.attributes.windowAnimations = R.style.AnimationPreview
        initData()
    }


    /**
     * Clears and rebuilds the whole chip row on each call and registers the quantity listener
     * again. A tap calls it again so the new selection gets drawn.
     */
    private fun initBox() {
        findViewById<FlexboxLayout>(R.id.box_productType).removeAllViews()
        for (vo in mData!!.cityTennisProductItemSearchVos) {
            // The FlexboxLayout is passed as parent with attachToRoot false, so the chip gets the
            // right layout params while addView below does the attaching.
            var view = LayoutInflater.from(getContext()).inflate(R.layout.item_flb, findViewById<FlexboxLayout>(R.id.box_productType),
                    false) as TextView
            view.setText(vo.name)
            // Appearance follows bottonType: normal, selected or disabled styling. Any other value
            // keeps the layout's default look.
            when {
                vo.bottonType == 0 -> {
                    view.setBackgroundResource(R.drawable.shape_bg_nor)
                    view.setTextColor(Color.parseColor("#585858"))
                }
                vo.bottonType == 1 -> {
                    view.setBackgroundResource(R.drawable.shape_bg_choosed)
                    view.setTextColor(Color.parseColor("#39B7FF"))
                }
                vo.bottonType == 2 -> {
                    view.setBackgroundResource(R.drawable.shape_bg_nor)
                    view.setTextColor(Color.parseColor("#D0D0D0"))
                }
            }

            // Only chips with bottonType 0 react. The tap resets every non-2 item to 0 and marks
            // this one 1, so exactly one item is selected afterwards.
            view.setOnClickListener {
                if (vo.bottonType == 0) {
                    for (p in mData!!.cityTennisProductItemSearchVos) {
                        if (p.bottonType != 2)
                            p.bottonType = 0
                    }
                    vo.bottonType = 1
                    updateUI(vo)
                    initBox()
                    if (chooseListener != null) {
                        // Reports the new variant with the stepper's current quantity string.
                        chooseListener!!.doChoose(vo, findViewById<AddSubtytiactionView>(R.id.add_subtraction).num)
                    }
                }
            }
            findViewById<FlexboxLayout>(R.id.box_productType).addView(view)
        }

        // Quantity changes are reported against the first item with bottonType 1. If none is
        // selected, nothing is sent.
        findViewById<AddSubtytiactionView>(R.id.add_subtraction).setAddSubtractionListener {
            num ->
            for (vo in mData.cityTennisProductItemSearchVos) {
                if (vo.bottonType == 1) {
                    chooseListener?.doChoose(vo, num)
                    break
                }
            }
        }
    }

    /**
     * show() comes first so onCreate has built the views, then the two price rows are swapped.
     * Example: showDialog(true) hides tv_dialog_price, tv_dialog_zcTag and tv_dialog_priceTag and
     * shows the three original-price views, whatever mData.type is.
     */
    fun showDialog(isOriginal: Boolean) {
        show()
        this.isOriginal=isOriginal
        if(isOriginal){
            findViewById<TextView>(R.id.tv_zcPriceTagDialog).visibility=View.VISIBLE
            findViewById<TextView>(R.id.tv_originalPriceDialog).visibility=View.VISIBLE
            findViewById<TextView>(R.id.tv_zcOrgTagDialog).visibility=View.VISIBLE
            findViewById<TextView>(R.id.tv_dialog_price).visibility=View.GONE
            findViewById<TextView>(R.id.tv_dialog_zcTag).visibility=View.GONE
            findViewById<TextView>(R.id.tv_dialog_priceTag).visibility=View.GONE
        }  else {
            findViewById<TextView>(R.id.tv_dialog_price).visibility=View.VISIBLE
            findViewById<TextView>(R.id.tv_dialog_zcTag).visibility=View.VISIBLE
            findViewById<TextView>(R.id.tv_dialog_priceTag).visibility=View.VISIBLE
            findViewById<TextView>(R.id.tv_zcPriceTagDialog).visibility=View.GONE
            findViewById<TextView>(R.id.tv_originalPriceDialog).visibility=View.GONE
            findViewById<TextView>(R.id.tv_zcOrgTagDialog).visibility=View.GONE
        }
    }

    /**
     * Items with nonzero num and status become selectable (0) and the rest unavailable (2). This
     * must run before getMinPosition, which writes 1 over one of the 0s.
     */
    private fun initData() {
        for (p in mData!!.cityTennisProductItemSearchVos) {
            p.bottonType = if (p.num != 0 && p.status != 0) {
                0
            } else {
                2
            }
        }
        // When no available item matches minPrice, getMinPosition returns 0. The first item's
        // details are then shown while no chip is marked selected.
        updateUI(mData.cityTennisProductItemSearchVos[getMinPosition()])
        initBox()
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            dismiss()
        }

        // Opens the selected variant's picture. The loop does not stop early, but after initData
        // or a tap at most one item has bottonType 1.
        findViewById<ImageView>(R.id.iv_img).setOnClickListener {
            for (vo in mData!!.cityTennisProductItemSearchVos) {
                if (vo.bottonType == 1) {
                    chooseListener?.doViewPic(vo.img)
                }
            }
        }
        // Buys the selected variant with the current quantity and price mode, then closes. With no
        // item at 1, the tap does nothing.
        findViewById<TextView>(R.id.bt_commit).setOnClickListener {
            for (vo in mData!!.cityTennisProductItemSearchVos) {
                if (vo.bottonType == 1) {
                    chooseListener?.doBuy(vo, findViewById<AddSubtytiactionView>(R.id.add_subtraction).num, isOriginal)
                    dismiss()
                }
            }
        }
    }

    /**
     * Returns the index of the first available item whose VerifyUtils.isIntNum(price) result
     * equals minPrice, and marks it selected as a side effect. Example: results "80", "60", "60"
     * with minPrice "60" give index 1. With no match it returns 0 and marks nothing.
     */
    private fun getMinPosition(): Int {
        for ((i, vo) in mData!!.cityTennisProductItemSearchVos.withIndex()) {
            // Both num and status are checked here. The first item that matches wins.
            if (vo.num != 0 && vo.status != 0 && VerifyUtils.isIntNum(vo.price) == minPrice) {
                vo.bottonType = 1
                return i
            }
        }
        return 0
    }

    /**
     * Hides every price view first, then shows only the set for mData.type, so switching variants
     * leaves no stale rows. A type other than 1, 2 or 3 leaves all price views hidden.
     */
    private fun updateUI(item: CityTennisProductItemSearchVo) {
        GlideUtils.setImgCricle2(context, item.img, findViewById<ImageView>(R.id.iv_img), 4)
        findViewById<TextView>(R.id.tv_dialog_title).setText(item.name)
        findViewById<TextView>(R.id.tv_dialog_price).visibility=View.GONE
        findViewById<TextView>(R.id.tv_dialog_vipPriceTag).visibility=View.GONE
        findViewById<TextView>(R.id.tv_dialog_vipPrice).visibility=View.GONE
        findViewById<ImageView>(R.id.tv_dialog_vipTag).visibility=View.GONE
        findViewById<TextView>(R.id.tv_dialog_priceTag).visibility=View.GONE
        findViewById<TextView>(R.id.tv_dialog_zcTag).visibility=View.GONE
        findViewById<TextView>(R.id.tv_zcPriceTagDialog).visibility=View.GONE
        findViewById<TextView>(R.id.tv_originalPriceDialog).visibility=View.GONE
        findViewById<TextView>(R.id.tv_zcOrgTagDialog).visibility=View.GONE
        when(mData.type){
            //普通商品
            1->{
                findViewById<TextView>(R.id.tv_dialog_price).visibility=View.VISIBLE
                findViewById<TextView>(R.id.tv_dialog_priceTag).visibility=View.VISIBLE
                findViewById<TextView>(R.id.tv_dialog_price).setText(VerifyUtils.isIntNum(item.price))
            }
            //会员商品
            2->{
                findViewById<TextView>(R.id.tv_dialog_price).visibility=View.VISIBLE
                findViewById<TextView>(R.id.tv_dialog_vipPriceTag).visibility=View.VISIBLE
                findViewById<TextView>(R.id.tv_dialog_priceTag).visibility=View.VISIBLE
                findViewById<TextView>(R.id.tv_dialog_vipPrice).visibility=View.VISIBLE
                findViewById<ImageView>(R.id.tv_dialog_vipTag).visibility=View.VISIBLE
                findViewById<TextView>(R.id.tv_dialog_price).setText(VerifyUtils.isIntNum(item.price))
                findViewById<TextView>(R.id.tv_dialog_vipPrice).setText(VerifyUtils.isIntNum(item.memberPrice))
            }
            // Here the visible row depends on isOriginal, and memberPrice fills the original-price
            // field. Both texts are set even when their views stay hidden, so showDialog can
            // reveal either row.
            3->{
                if(isOriginal){
                    findViewById<TextView>(R.id.tv_zcPriceTagDialog).visibility=View.VISIBLE
                    findViewById<TextView>(R.id.tv_originalPriceDialog).visibility=View.VISIBLE
                    findViewById<TextView>(R.id.tv_zcOrgTagDialog).visibility=View.VISIBLE
                }  else {
                    findViewById<TextView>(R.id.tv_dialog_price).visibility=View.VISIBLE
                    findViewById<TextView>(R.id.tv_dialog_zcTag).visibility=View.VISIBLE
                    findViewById<TextView>(R.id.tv_dialog_priceTag).visibility=View.VISIBLE
                }
                findViewById<TextView>(R.id.tv_dialog_price).setText(VerifyUtils.isIntNum(item.price))
                findViewById<TextView>(R.id.tv_originalPriceDialog).setText(VerifyUtils.isIntNum(item.memberPrice))
            }
        }
    }

    /**
     * Quantities arrive as the stepper's string value. doBuy also carries the price mode chosen in
     * showDialog.
     */
    interface ChooseListenerInterface {
        fun doViewPic(img: String): Unit

        fun doChoose(itemData: CityTennisProductItemSearchVo, num: String): Unit

        fun doBuy(itemData: CityTennisProductItemSearchVo, num: String, isOriginal: Boolean): Unit
    }

    /**
     * Keeps one listener, and a later call replaces it.
     */
    fun setClicklistener(clickListenere: ChooseListenerInterface) {
        this.chooseListener = clickListenere;
    }
}
