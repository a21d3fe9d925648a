/*
 * Shows a bottom sheet that lists courses and returns the chosen course's studyProcessId through
 * the inherited clickCallback. The constructor builds the view and creates the adapter, so setData
 * can be called right after construction to fill the list. Tapping outside, pressing back or
 * tapping the close icon dismisses the sheet without any callback.
 */
package com.syvolio.man.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.CourseEntity
import com.syvolio.man.ui.adapter.NewTeachingPlanCourseAdapter
import com.syvolio.man.minterface.IItemClickListener

class TeachingPlanCourseListDialog : MBaseDialog {
    var courseAdapter: NewTeachingPlanCourseAdapter? = null

    constructor(context: Activity) : super(context) {
        initView()
    }

    override fun initView() {
        super.initView()
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_teaching_plan_course_list, null)
        setContentView(view)
        // This runs after setContentView because it looks up the RecyclerView and the close icon
        // in the inflated content.
        initViewListener()
        val window = window
        if (window != null) {
            val layoutParams: ViewGroup.LayoutParams = window.attributes
            layoutParams.width = mContext.resources.displayMetrics.widthPixels
            // On a 2400 px tall screen this computes 1680 px, which is seventy percent, truncated.
            layoutParams.height = (mContext.resources.displayMetrics.heightPixels * 0.7).toInt()
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    /**
     * 设置数据
     */
    fun setData(data: List<CourseEntity>) {
        courseAdapter?.replaceAll(data)
    }

    private fun initViewListener() {
        courseAdapter = NewTeachingPlanCourseAdapter(mContext)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = courseAdapter
        // Passes the tapped item's studyProcessId, or null if the adapter returns no item, and
        // then closes the dialog.
        courseAdapter?.itemClickListener = IItemClickListener { pos: Int ->
            clickCallback?.onPositive(courseAdapter?.getItem(pos)?.studyProcessId)
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }
}
