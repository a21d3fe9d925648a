/*
 * Shows a bottom-anchored dialog with three payment rows that act as a single-choice group.
 * Tapping a row selects only that row's icon and stores a fixed code in payType. The confirm
 * button closes the dialog and passes the stored code to clickCallback.onPositive. show(payType)
 * selects the row for a code that was chosen before and then displays the dialog.
 */
package com.syvolio.man.dialog

import android.app.Activity
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvara.tennis.R

class SelectPayTypeDialog(context: Activity) : MBaseDialog(context) {
    /**
     * This starts empty and holds whichever code was set last, either by a row tap or by
     * show(payType).
     */
    var payType = ""

    init {
        initView()
    }

    /**
     * The window setup matches the city picker: full width, bottom gravity and the bottom slide
     * animation, but without the transparency.
     */
    override fun initView() {
        super.initView()
        val contentView: View = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_pay_type, null)
        setContentView(contentView)
        initViewListener()
        val dialogWindow: Window? = window
        if (null != dialogWindow) {
            val lp = dialogWindow.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialogWindow.attributes = lp
            val d: DisplayMetrics = mContext.resources.displayMetrics
            lp.width = d.widthPixels
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    /**
     * This only hides the row. If show("account") was called, payType can still be "account" while
     * the row is hidden.
     */
    fun setShowBalancePay(showBalance: Boolean) {
        findViewById<LinearLayout>(R.id.ll_pay_by_balance).visibility = if (showBalance) View.VISIBLE else View.GONE
    }

    private fun initViewListener() {
        // Each row handler selects its own icon and clears the other two, so at most one icon is
        // selected at a time.
        findViewById<LinearLayout>(R.id.ll_pay_by_wechat).setOnClickListener {
            findViewById<ImageView>(R.id.iv_pay_by_wechat).isSelected = true
            findViewById<ImageView>(R.id.iv_pay_by_ali).isSelected = false
            findViewById<ImageView>(R.id.iv_pay_by_balance).isSelected = false
            payType = "T_MINIAPP"
        }
        findViewById<LinearLayout>(R.id.ll_pay_by_ali).setOnClickListener {
            findViewById<ImageView>(R.id.iv_pay_by_wechat).isSelected = false
            findViewById<ImageView>(R.id.iv_pay_by_ali).isSelected = true
            findViewById<ImageView>(R.id.iv_pay_by_balance).isSelected = false
            payType = "A_NATIVE"
        }
        findViewById<LinearLayout>(R.id.ll_pay_by_balance).setOnClickListener {
            findViewById<ImageView>(R.id.iv_pay_by_wechat).isSelected = false
            findViewById<ImageView>(R.id.iv_pay_by_ali).isSelected = false
            findViewById<ImageView>(R.id.iv_pay_by_balance).isSelected = true
            payType = "account"
        }
        // The dialog closes before onPositive runs. clickCallback must be set before the user
        // confirms, or the non-null assertion throws.
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            dismiss()
            clickCallback!!.onPositive(payType)
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    /**
     * A code that matches none of the branches leaves the icons as they were but is still stored.
     * For example, show("") followed by confirming without a tap gives onPositive("").
     */
    fun show(payType: String) {
        when (payType) {
            "T_MINIAPP" -> {
                findViewById<ImageView>(R.id.iv_pay_by_wechat).isSelected = true
                findViewById<ImageView>(R.id.iv_pay_by_ali).isSelected = false
                findViewById<ImageView>(R.id.iv_pay_by_balance).isSelected = false
            }
            "A_NATIVE" -> {
                findViewById<ImageView>(R.id.iv_pay_by_wechat).isSelected = false
                findViewById<ImageView>(R.id.iv_pay_by_ali).isSelected = true
                findViewById<ImageView>(R.id.iv_pay_by_balance).isSelected = false
            }
            "account" -> {
                findViewById<ImageView>(R.id.iv_pay_by_wechat).isSelected = false
                findViewById<ImageView>(R.id.iv_pay_by_ali).isSelected = false
                findViewById<ImageView>(R.id.iv_pay_by_balance).isSelected = true
            }
        }
        this.payType = payType
        // This calls the no-argument Dialog.show to display the window after the selection state
        // is set.
        show()
    }
}
