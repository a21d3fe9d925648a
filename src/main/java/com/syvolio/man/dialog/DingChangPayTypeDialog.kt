/*
 * Lets the user pick one way to pay: one of three fixed rows (ll_pay_by_wechat, ll_pay_by_ali,
 * ll_pay_by_balance) or one card from the adapter list. A fixed row records its choice in payType,
 * while a card click clears payType and sets that card's isChecked. Each kind of click clears the
 * other kind, so the rows and the cards share one selection. On confirm the dialog reports payType
 * through onPositive and the index of each checked card through onNegative.
 */
package com.syvolio.man.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.DingChangPayDialogAdapter
import com.zenvara.tennis.coach.weight.amount.CalAutomaticBean

class DingChangPayTypeDialog : MBaseDialog {
    val mAdapter: DingChangPayDialogAdapter by lazy {
        DingChangPayDialogAdapter(mutableListOf())
    }

    constructor(context: Activity) : super(context) {
        initView()
    }

    /**
     * Empty when no fixed row is chosen or a card was picked; otherwise "T_MINIAPP", "A_NATIVE" or
     * "account", set by the matching row click or by setFridtChoosed.
     */
    var payType: String = ""

    /**
     * Only hides the three fixed rows; passing false leaves their visibility as it is, so a row
     * hidden earlier stays hidden.
     */
    fun setIsCoach(isCoach: Boolean) {
        if (isCoach) {
            findViewById<LinearLayout>(R.id.ll_pay_by_balance).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_pay_by_wechat).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_pay_by_ali).visibility = View.GONE
        }

    }

    override fun initView() {
        super.initView()
        val mView = LayoutInflater.from(mContext)
            .inflate(R.layout.dialog_dingchang_pay_type, null)
        setContentView(mView)

        initViewListener()
        //设置窗口大小以及点击外部消失
        val window = window
        if (window != null) {
            val wLayoutParams = window.attributes
            wLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Half the screen height, e.g. 1920 / 2 = 960 pixels.
            wLayoutParams.height = ScreenUtils.getScreenHeight() / 2
            window.attributes = wLayoutParams
            //设置横向全屏
            val wLayoutParams1 = window.attributes
            wLayoutParams1.width = mContext.resources.displayMetrics.widthPixels
            window.setGravity(Gravity.BOTTOM)  //设置屏幕底部显示
            window.setWindowAnimations(R.style.BottomDialog_Animation)      //设置动画
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        initList();


    }

    private fun initList() {
        findViewById<RecyclerView>(R.id.rv_listPay).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->

            if (mAdapter.data[position].skuPrice < 0) {
                ToastUtils.showShort("不支持此类型卡支付")
                return@setOnItemClickListener
            }

            findViewById<ImageView>(R.id.iv_pay_by_wechat).isSelected = false
            findViewById<ImageView>(R.id.iv_pay_by_ali).isSelected = false
            findViewById<ImageView>(R.id.iv_pay_by_balance).isSelected = false
            // Unchecks every card before checking the tapped one, so at most one card is checked
            // after a click; notifyDataSetChanged redraws all rows because several may change.
            for (posi in mAdapter.data) {
                posi.isChecked = false
            }
            mAdapter.getItem(position).isChecked = true
            mAdapter.notifyDataSetChanged()
            // Clearing payType makes the card the only choice reported on confirm.
            payType = ""
        }
    }

    fun setListData(venuesCardOrderSearchVos: MutableList<CalAutomaticBean.VenuesCardOrderSearchVosBean>) {
        mAdapter.setList(venuesCardOrderSearchVos)
    }

    /**
     * Unlike setIsCoach, this can show the balance row again after it was hidden.
     */
    fun setShowBalancePay(showBalance : Boolean){
        if (showBalance){
            findViewById<LinearLayout>(R.id.ll_pay_by_balance).visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.ll_pay_by_balance).visibility = View.GONE
        }
    }

    /**
     * Preselects one of two fixed rows; any other string, including "account", changes nothing.
     * Card check states are not cleared here.
     */
    fun setFridtChoosed(type: String) {
        if (type == "T_MINIAPP") {
            findViewById<ImageView>(R.id.iv_pay_by_wechat).isSelected = true
            findViewById<ImageView>(R.id.iv_pay_by_ali).isSelected = false
            findViewById<ImageView>(R.id.iv_pay_by_balance).isSelected = false
            payType = "T_MINIAPP"
        } else if (type == "A_NATIVE") {
            findViewById<ImageView>(R.id.iv_pay_by_wechat).isSelected = false
            findViewById<ImageView>(R.id.iv_pay_by_ali).isSelected = true
            findViewById<ImageView>(R.id.iv_pay_by_balance).isSelected = false
            payType = "A_NATIVE"
        }
    }

    private fun initViewListener() {
        findViewById<LinearLayout>(R.id.ll_pay_by_wechat).setOnClickListener {
            findViewById<ImageView>(R.id.iv_pay_by_wechat).isSelected = true
            findViewById<ImageView>(R.id.iv_pay_by_ali).isSelected = false
            findViewById<ImageView>(R.id.iv_pay_by_balance).isSelected = false
            // All three row listeners do the same reset: picking a fixed method drops any card
            // choice.
            for (posi in mAdapter.data) {
                posi.isChecked = false
            }
            mAdapter.notifyDataSetChanged()
            payType = "T_MINIAPP"
        }

        findViewById<LinearLayout>(R.id.ll_pay_by_ali).setOnClickListener {
            findViewById<ImageView>(R.id.iv_pay_by_wechat).isSelected = false
            findViewById<ImageView>(R.id.iv_pay_by_ali).isSelected = true
            findViewById<ImageView>(R.id.iv_pay_by_balance).isSelected = false
            for (posi in mAdapter.data) {
                posi.isChecked = false
            }
            mAdapter.notifyDataSetChanged()
            payType = "A_NATIVE"
        }

        findViewById<LinearLayout>(R.id.ll_pay_by_balance).setOnClickListener {
            findViewById<ImageView>(R.id.iv_pay_by_wechat).isSelected = false
            findViewById<ImageView>(R.id.iv_pay_by_ali).isSelected = false
            findViewById<ImageView>(R.id.iv_pay_by_balance).isSelected = true
            for (posi in mAdapter.data) {
                posi.isChecked = false
            }
            mAdapter.notifyDataSetChanged()
            payType = "account"
        }

        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // The dialog closes before the callbacks run. onPositive always fires, even with an
            // empty payType; then onNegative gets the list index of each checked card as a string.
            // For example, with the third card checked the caller gets onPositive("") and then
            // onNegative("2").
            dismiss()
            clickCallback?.onPositive(payType)
            var choosedPosition = 0
            for (posi in mAdapter.data) {
                if (posi.isChecked){
                    clickCallback?.onNegative(choosedPosition.toString())
                }
                choosedPosition++
            }

        }


        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

    }


}
