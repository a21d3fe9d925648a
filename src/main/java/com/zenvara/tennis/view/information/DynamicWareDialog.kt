/*
 * Shows a bottom-anchored dialog with a vertical list of strings in a StringSelectAdapter.
 * Construction stores the callback and builds the view, and the caller then fills the list through
 * setSelectData. The confirm button passes the adapter's two selection values to the callback and
 * dismisses. The close button, a touch outside or back dismisses without calling it.
 */
package com.zenvara.tennis.view.information

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.syvolio.man.dialog.MBaseDialog
import com.syvolio.man.ui.adapter.StringSelectAdapter

class DynamicWareDialog constructor(context: Activity, selectItem: (Int, String?) -> Unit) : MBaseDialog(context) {
    var selectItem: (Int, String?) -> Unit
    var payType = ""
    /**
     * Property initializers run in declaration order before the init block, so this null is set
     * first and initView then replaces it; moving the init block above this line would wipe the
     * adapter.
     */
    var selectOfAgeAdapter: StringSelectAdapter? = null

    init {
        this.selectItem = selectItem
        initView()
    }

    override fun initView() {
        super.initView()
        val inflate: View = LayoutInflater.from(mContext).inflate(R.layout.dialog_dynamic_war, null)
        setContentView(inflate,)
        initViewListener()

        // If the dialog has no window yet, apply is skipped and the size, gravity and animation
        // keep their defaults.
        window?.apply {
            var lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = lp
            var display = mContext.resources.displayMetrics
            lp.width = display.widthPixels;
            //设置显示位置
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomDialog_Animation)
        }


        setCanceledOnTouchOutside(true)
        setCancelable(true)

    }

    private fun initViewListener() {

        selectOfAgeAdapter = StringSelectAdapter(mContext);
        findViewById<RecyclerView>(R.id.rv_string).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_string).adapter = selectOfAgeAdapter
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            selectOfAgeAdapter?.apply {
                // The callback gets the adapter's two selection fields as they stand and then the
                // dialog closes.
                selectItem(this.selectPo, this.selectPosition_2)
                dismiss()
            }
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }


    /**
     * The list and the multi-select flag go straight to the adapter; this works after construction
     * because init has already created the adapter.
     */
    fun setSelectData(data: List<String>, canSelectMore: Boolean) {
        selectOfAgeAdapter?.replaceAll(data as MutableList<String>, canSelectMore)

    }

}
