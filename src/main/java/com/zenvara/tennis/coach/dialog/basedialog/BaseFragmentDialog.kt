/*
 * Base class for full-screen dialog fragments. It applies the no-title confirm_dialog style,
 * inflates the subclass layout, runs the initData, setData and getData hooks in that order, and
 * stretches the window in onStart. A LoadingDialog is built on first use, kept in loadingDialog,
 * and shown or hidden by showLoading and dismissLoading.
 */
package com.zenvara.tennis.coach.dialog.basedialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenvara.tennis.R
import com.zenvara.tennis.view.common.base.LoadingDialog

abstract class BaseFragmentDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.confirm_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(initLayout(), container)
        // All three hooks run before onCreateView returns, so the fragment's view is not yet set
        // and requireView would throw inside them.
        initData()
        setData()
        getData()

        return view
    }

    override fun onStart() {
        super.onStart()
        /*弹出框大小、位置等属性*/
        val win = dialog?.window!!

        win.setGravity(Gravity.CENTER)
        val params = dialog?.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT

        dialog?.window!!.attributes = params
    }

    abstract fun initData()

    abstract fun initLayout(): Int

    abstract fun setData()

    abstract fun getData()

    var loadingDialog: LoadingDialog? = null

    fun getHistoryCommonProgressDialog(context: Context): LoadingDialog {
        return LoadingDialog(context, "正在获取数据...")
    }

    fun showLoading() {
        try {
            if (loadingDialog == null) {
                // The dialog is created once and reused on later calls; context!! throws when the
                // fragment is detached, and the catch only logs that.
                loadingDialog = getHistoryCommonProgressDialog(context!!)
            }
            if (loadingDialog != null && !loadingDialog!!.isShowing) {
                loadingDialog!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun dismissLoading() {
        try {
            // Only a dialog that is showing gets dismissed, and the instance is kept for the next
            // showLoading.
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
