/*
 * Keeps one loading dialog, built on the first show and reused afterwards; show and dismiss act
 * only when needed and print any exception instead of throwing.
 */
package quareria.com.base.loading

import android.content.Context

open class BaseLoadingClass {

    var loadingDialog: LoadingDialog? = null

    fun getLoading(context: Context): LoadingDialog {
        return LoadingDialog(context)
    }

    fun showLoading(context: Context) {
        try {
            // The context is used only here, so later calls keep the dialog built with the first
            // context.
            if (this.loadingDialog == null) {
                this.loadingDialog = getLoading(context)
            }
            if (!this.loadingDialog!!.isShowing) {
                this.loadingDialog!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissLoading() {
        try {
            if (this.loadingDialog != null && this.loadingDialog!!.isShowing) {
                this.loadingDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
