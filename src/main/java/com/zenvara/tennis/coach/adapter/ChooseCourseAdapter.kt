/*
 * Shows a list of course options and lets the user pick exactly one. Each row shows the course
 * type, name, lesson length, field type, price and minimum order. Tapping a row's check box clears
 * every item's isChecked flag in the shared list, checks that item, redraws all rows and then
 * calls onItemClickListener. Tapping the timetable text goes through createClickListener to the
 * optional schoolTimetablesClickListener.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.VenuesStudyTagVos
import com.zenvara.tennis.util.tool.NumberUtil

class ChooseCourseAdapter(
    val context: Context,
    val list: List<VenuesStudyTagVos>,
    val onItemClickListener: (VenuesStudyTagVos) -> Unit
) :
    RecyclerView.Adapter<ChooseCourseAdapter.Choose>() {
    /**
     * Format strings are read from resources once, on first bind, and reused for every row; their
     * placeholders must match the String.format calls in bind.
     */
    private val courseTypeAndNumber by lazy {
        context.getString(R.string.course_type_and_number)
    }
    private val minutesPerLesson by lazy {
        context.getString(R.string.x_minutes_per_lesson_and_field_type)
    }
    private val price by lazy { context.getString(R.string.RMB_price) }

    /**
     * Stays null until setOnSchoolTimetablesClickListener is called, and until then the safe call
     * in createClickListener makes timetable taps do nothing.
     */
    private var schoolTimetablesClickListener: ((venuesStudyTagVos: VenuesStudyTagVos) -> Unit)? =
        null

    fun setOnSchoolTimetablesClickListener(listener: ((venuesStudyTagVos: VenuesStudyTagVos) -> Unit)) {
        schoolTimetablesClickListener = listener
    }

    inner class Choose(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //课程类型 ＋ 课程数量
        private val tvCourseTypeAndCount: TextView = itemView.findViewById(R.id.tvCourseTypeAndCount)

        //x分钟／节 ＋ 场地类型
        private val tvMinutesPerLesson: TextView = itemView.findViewById(R.id.tvMinutesPerLesson)

        //查看课程表
        private val tvSchoolTimetable: TextView = itemView.findViewById(R.id.tvSchoolTimetable)

        //价格
        private val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)

        //勾选框
        private val cbChooseCourse: ImageView = itemView.findViewById(R.id.cbChooseCourse)

        //预约按钮
        private val tvBook: TextView = itemView.findViewById(R.id.tvBook)

        fun bind(position: Int, item: VenuesStudyTagVos, listener: View.OnClickListener) {
            // For productType 2 and name X, the first placeholder gets the advanced course label
            // and the second gets X.
            tvCourseTypeAndCount.text = String.format(
                courseTypeAndNumber, findCourseType(item.productType), item.name)
            tvMinutesPerLesson.text = String.format(minutesPerLesson, item.minutes, item.typeName)
            tvPrice.text = String.format(price,
                NumberUtil.subZeroAndDot(item.price))
            // The check mark comes from the item's isChecked flag, which the click handler below
            // rewrites, so each rebind shows the current choice.
            cbChooseCourse.isSelected = item.isChecked
            tvBook.text = item.min.toString() + "节起订"
            tvSchoolTimetable.setOnClickListener(listener)
            cbChooseCourse.setOnClickListener {
                // Clearing every flag before setting one keeps the choice single: clicking row 3
                // after row 1 unchecks row 1.
                list.forEach {
                    it.isChecked = false
                }
                list[position].isChecked = true
                // The whole list is refreshed because the previously checked row, wherever it is,
                // must also rebind to lose its selected state.
                notifyDataSetChanged()
                onItemClickListener(item)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Choose {
        val holder: ChooseCourseAdapter.Choose = Choose(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_choose_course, parent, false)
        )
        ESViewUtil.scaleContentView(holder.itemView.findViewById(R.id.llChooseCourse))
        return holder
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ChooseCourseAdapter.Choose, position: Int) {
        holder.bind(position, list[position], createClickListener(list[position]))
    }

    /**
     * Captures the item so the timetable callback receives that row's data.
     */
    private fun createClickListener(venuesStudyTags: VenuesStudyTagVos): View.OnClickListener {
        return View.OnClickListener {
            schoolTimetablesClickListener?.invoke(venuesStudyTags)
        }
    }

    /**
     * 找到课程类型
     */
    fun findCourseType(type: Int?): String {
        // Any other value, including null, falls to the experience course label, so 3 and null
        // both give it.
        return when (type) {
            1 -> context.getString(R.string.basic_course)
            2 -> context.getString(R.string.advanced_course)
            else -> context.getString(R.string.experience_course)
        }
    }
}
