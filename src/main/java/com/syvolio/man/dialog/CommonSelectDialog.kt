/*
 * Shows a bottom-sheet list of strings for the user to choose from. The caller sets the title and
 * list after construction. The SelectOfAgeAdapter holds the current selection. Tapping the confirm
 * button reads getSelectStr and getSelectPosition_2 from the adapter, passes both to selectItem
 * and then dismisses the dialog.
 */
package com.syvolio.man.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.syvolio.man.ui.adapter.SelectOfAgeAdapter

/**
 * Both callback arguments are Strings, and they arrive in the order getSelectStr, then
 * getSelectPosition_2.
 */
class CommonSelectDialog(
    context: Activity,
    var selectItem: (selectStr: String, selectPos: String) -> Unit
) : MBaseDialog(context) {

    var selectOfAgeAdapter: SelectOfAgeAdapter? = null

    init {
        initView()
    }

    override fun initView() {
        super.initView()
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.dialog_select_of_school_age, null)
        setContentView(view)
        initViewListener()
        val window = window
        if (null != window) {
            val lp = window.attributes
            lp.width = mContext.resources.displayMetrics.widthPixels
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = lp
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    private fun initViewListener() {
        selectOfAgeAdapter = SelectOfAgeAdapter(mContext)
        findViewById<RecyclerView>(R.id.rv_age).layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_age).adapter = selectOfAgeAdapter
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            selectOfAgeAdapter?.run {
                // The selection is read only when the confirm button is tapped. If the adapter is
                // null, the callback is not invoked and the dialog stays open.
                selectItem(getSelectStr(), getSelectPosition_2())
                dismiss()
            }

        }
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tv_title).text = title
    }

    fun setSelectData(data: List<String>?, canSelectMore: Boolean = false) {
        // canSelectMore is forwarded to the adapter and defaults to false, which gives single
        // selection.
        selectOfAgeAdapter?.replaceAll(data as MutableList<String>?, canSelectMore)
    }
}
