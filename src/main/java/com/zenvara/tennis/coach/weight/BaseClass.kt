/*
 * Keeps one loading dialog tied to the constructor's context, so subclasses can show it before a
 * request and dismiss it afterwards; errors are only printed.
 */
package com.zenvara.tennis.coach.weight

import android.content.Context
import com.zenvara.tennis.view.common.base.LoadingDialog

open class BaseClass (val mContext:Context){

    var loadingDialog: LoadingDialog? = null

    fun getHistoryCommonProgressDialog(context: Context): LoadingDialog {
        return LoadingDialog(context, "正在获取数据...")
    }

    fun showLoading() {
        try {
            // Each call builds a new dialog and replaces the reference, so dismissLoading closes
            // only the latest one.
            loadingDialog = getHistoryCommonProgressDialog(mContext)
            loadingDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun dismissLoading() {
        try {
            loadingDialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }



}
