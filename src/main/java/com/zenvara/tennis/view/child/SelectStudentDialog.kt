/*
 * Shows a bottom-sheet dialog that lists students in a vertical RecyclerView and reports which one
 * is tapped. The constructor runs initView, which inflates the layout, sets up the list and the
 * close button, and then places the window at the bottom at full width with the bottom-dialog
 * animation. After that, callers pass a listener through setAdapterItemClick and rows through
 * setData, and both go straight to the adapter made in initView. Nothing in this class closes the
 * dialog when a row is tapped; that is left to the listener.
 */
package com.zenvara.tennis.view.child

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.UserBean
import com.syvolio.man.dialog.MBaseDialog
import com.syvolio.man.minterface.IItemClickListener

class SelectStudentDialog(context: Activity) : MBaseDialog(context) {

    /**
     * This is set in initViewListener. Before that it is null, and the setters' ?. calls would do
     * nothing.
     */
    private var selectStudentAdapter: SelectStudentAdapter? = null

    init {
        initView()
    }

    override fun initView() {
        super.initView()
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_student, null)
        setContentView(view)
        // initViewListener must run after setContentView, because its findViewById calls look
        // inside the content view set here.
        initViewListener()
        window?.let {
            val dialogWindow: Window = it
            val lp: WindowManager.LayoutParams = dialogWindow.attributes
            // Full width with wrap-content height lets the sheet span the screen and grow with the
            // list.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialogWindow.attributes = lp
            lp.width = mContext.resources.displayMetrics.widthPixels
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        // Tapping outside the dialog or pressing back closes it.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    private fun initViewListener() {
        selectStudentAdapter = SelectStudentAdapter(mContext)
        findViewById<RecyclerView>(R.id.rv_student).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rv_student).adapter = selectStudentAdapter

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }


    }

    fun setAdapterItemClick(iItemClickListener: IItemClickListener) {
        selectStudentAdapter?.itemClickListener = iItemClickListener
    }


    fun setData(students: List<UserBean>) {
        selectStudentAdapter?.replaceAll(students)
    }
}
