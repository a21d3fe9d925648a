/*
 * Fixes one context for the inherited loading helper, so its calls need no arguments.
 */
package quareria.com.base.loading

import android.content.Context

class LoadingUtils(val mContext: Context) : BaseLoadingClass() {

    fun showLoadingDialog() {
        showLoading(mContext)
    }

    fun dismissLoadingDialog() {
        dismissLoading()
    }

}
