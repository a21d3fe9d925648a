/*
 * Base fragment that inflates a layout supplied by a subclass, then runs a fixed setup sequence
 * through abstract hooks once the view exists. It also keeps the host activity as mContext and
 * offers one reusable loading dialog through showLoading and dismissLoading. The Jump overloads
 * start activities, and the two that take a class first pass that class to
 * ESActivityManager.finishActivity.
 */
package com.zenvara.tennis.coach.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zenvara.eshow.global.ESActivityManager
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.view.common.base.LoadingDialog

/**
 * Fragment基类
 */
abstract class BaseNewFragment : Fragment() {

    /**
     * Assigned the host activity in onCreate and null until then.
     */
    var mContext: Context? = null
    var loadingDialog: LoadingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null parent means the root's layout_ attributes are not resolved
        // against the container.
        return inflater.inflate(initLayout(),null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hooks run in a fixed order: parameters from the saved-state bundle, initData,
        // top-bar scaling, setData, then getData. The top bar is scaled only when the layout
        // contains llTopBar.
        initParmas(savedInstanceState)
        initData()
        if (requireView().findViewById<LinearLayout>(R.id.llTopBar) != null) {
            ESViewUtil.scaleContentView(requireView().findViewById<LinearLayout>(R.id.llTopBar) as ViewGroup)
        }
        setData()
        getData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
    }

    abstract fun initLayout():Int

    abstract fun initParmas(bundle: Bundle?)

    abstract fun initData()

    abstract fun getData()

    abstract fun setData()

    fun Jump(intent:Intent) {
        activity!!.startActivity(intent);
    }


    fun getHistoryCommonProgressDialog(context: Context): LoadingDialog {
        return LoadingDialog(context, "正在获取数据...");
    }

    /**
     * Returns early while a dialog is already showing, so repeated calls do not stack dialogs;
     * otherwise a new dialog replaces the old reference. Any exception, including one from a
     * missing activity, is only printed.
     */
    fun showLoading() {
        try {
            if (loadingDialog != null && loadingDialog!!.isShowing()) {
                return;
            }
            this.loadingDialog = getHistoryCommonProgressDialog(activity!!);

            loadingDialog!!.show();
        } catch (e: Exception) {
            e.printStackTrace();
        }

    }

    fun dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog!!.isShowing()) {
                loadingDialog!!.dismiss();
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }

    }

    fun Jump(cls: Class<*>) {
        ESActivityManager.getInstance().finishActivity(cls);
        val intent = Intent(activity, cls)
        activity!!.startActivity(intent)
    }

    fun Jump(cls: Class<*>, bundle: Bundle) {
        ESActivityManager.getInstance().finishActivity(cls);
        val intent = Intent(activity, cls)
        intent.putExtras(bundle)
        activity!!.startActivity(intent)
    }
}
