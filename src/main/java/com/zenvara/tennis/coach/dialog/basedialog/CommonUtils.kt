package com.zenvara.tennis.coach.dialog.basedialog

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvara.tennis.R

/**
 * Builds a CommonDialog with a message and one button: setTitle, setNegativeButton, then create.
 */
class CommonUtils(private val mContext: Context) {

    private var title: String = ""
    private var negativeText: String = ""
    private var negativeListener: DialogInterface.OnClickListener? = null

    fun setTitle(title: String): CommonUtils {
        this.title = title
        return this
    }

    fun setNegativeButton(text: String, listener: DialogInterface.OnClickListener): CommonUtils {
        negativeText = text
        negativeListener = listener
        return this
    }

    fun create(): CommonDialog {
        val dialog = CommonDialog(mContext, R.style.MyAlertDialog)
        val density = mContext.resources.displayMetrics.density
        val pad = (20 * density).toInt()
        val root = LinearLayout(mContext)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(0xFFFFFFFF.toInt())
        root.setPadding(pad, pad, pad, pad / 2)
        val tvTitle = TextView(mContext)
        tvTitle.text = title
        tvTitle.gravity = Gravity.CENTER
        tvTitle.setTextColor(0xFF333333.toInt())
        tvTitle.textSize = 15f
        root.addView(tvTitle)
        val tvNegative = TextView(mContext)
        tvNegative.text = negativeText
        tvNegative.gravity = Gravity.CENTER
        tvNegative.setTextColor(0xFF2E7D32.toInt())
        tvNegative.textSize = 16f
        tvNegative.setPadding(0, pad, 0, pad / 2)
        tvNegative.setOnClickListener {
            dialog.dismiss()
            negativeListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        }
        root.addView(tvNegative)
        dialog.setContentView(root)
        dialog.setCancelable(false)
        return dialog
    }
}
