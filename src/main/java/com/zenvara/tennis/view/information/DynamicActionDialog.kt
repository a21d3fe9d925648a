/*
 * Shows a cancelable bottom sheet listing actions; tapping a row passes its position, as a string,
 * to clickCallback's onPositive and then closes the dialog. The init block builds the view and the
 * adapter at construction, so setData can be called right after the dialog is created. Cancel, or
 * a touch outside the sheet, closes it without calling the callback.
 */
package com.zenvara.tennis.view.information

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvara.tennis.R
import com.syvolio.man.dialog.MBaseDialog
import com.syvolio.man.minterface.IItemClickListener
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.dialog_more_action.*

class DynamicActionDialog(context: Activity) : MBaseDialog(context) {
    var payType = ""
    private var adapter: DynamicActionAdapter? = null

    init {
        initView()
    }

    override fun initView() {
        super.initView()
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.dialog_more_action, null)
        // The content view must be set before initViewListener runs, because rv_action and
        // tv_cancel are looked up in it.
        setContentView(view)
        initViewListener()

        val window = window
        if (window != null) {
            val params = window.attributes
            // A parent-matching width combined with bottom gravity gives a full-width sheet
            // anchored to the bottom of the screen.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
            params.width = mContext.getResources().displayMetrics.widthPixels
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BottomDialog_Animation)
        }


        setCanceledOnTouchOutside(true)
        setCancelable(true)

    }


    fun setData(data: List<DynamicActionBean>){
        // Replaces any actions set earlier rather than adding to them.
        adapter?.replaceAll(data)
    }

    private fun initViewListener() {

        adapter= DynamicActionAdapter(mContext)
        rv_action.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        rv_action.adapter = adapter


        adapter?.itemClickListener = IItemClickListener {
            clickCallback?.onPositive(it.toString())
            dismiss()
        }
        tv_cancel.setOnClickListener {
            dismiss()
        }
    }
}
