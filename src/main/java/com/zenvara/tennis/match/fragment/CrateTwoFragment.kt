/*
 * Fragment that edits a match's two count steppers and sign-up end time, writing each change
 * straight into the hosting CreateNewMatchActivity's matchEditBean (num_open feeds min, num_join
 * feeds max). The edit-mode flag travels in the arguments bundle so it survives recreation through
 * the no-arg constructor. lazyLoadData seeds the steppers, either from the bean in edit mode or
 * from defaults it also writes back. initListener then keeps the steppers bounding each other: a
 * new num_open value becomes num_join's minimum, and a new num_join value becomes num_open's
 * maximum. The end time comes from a DateViewDialog and is stored with seconds appended.
 */
package com.zenvara.tennis.match.fragment

import android.os.Bundle
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.zenvara.tennis.R
import com.zenvara.tennis.match.activity.CreateNewMatchActivity
import com.zenvara.tennis.match.dialog.DateViewDialog
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.syvolio.man.widget.tabview.AddSubtytiactionView
import com.yzp.mvvmlibrary.base.BaseFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CrateTwoFragment() : BaseFragment<MatchViewModel>() {
    /**
     * Stores the flag in the arguments rather than a field, because the system recreates fragments
     * through the no-arg constructor and only the bundle is restored.
     */
    constructor(mEditMode: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("mEditMode", mEditMode) }
    }

    /**
     * Read from the arguments on each access; requireArguments throws if no bundle was ever set,
     * as happens when only the no-arg constructor is used.
     */
    private val mEditMode: Boolean
        get() = requireArguments().getBoolean("mEditMode")


    override fun layoutId(): Int {
        return R.layout.fragment_crate_two
    }

    override fun lazyLoadData() {
        // Both steppers floor at 2 before any value is set, so the defaults and edited values
        // below are applied against that floor.
        requireView().findViewById<AddSubtytiactionView>(R.id.num_open).setMinNum(2)
        requireView().findViewById<AddSubtytiactionView>(R.id.num_join).setMinNum(2)
        if (mEditMode) {
            // Edit mode expects the bean to already hold min and max as integer strings, since
            // toInt throws NumberFormatException otherwise; nothing is written back because the
            // bean is the source here.
            val matchEditBean = (activity as CreateNewMatchActivity).matchEditBean
            requireView().findViewById<AddSubtytiactionView>(R.id.num_open).setCurrentNum(matchEditBean.min.toInt())
            requireView().findViewById<AddSubtytiactionView>(R.id.num_join).setCurrentNum(matchEditBean.max.toInt())
            requireView().findViewById<TextView>(R.id.tv_stopTime).text = matchEditBean.endTime
        } else {
            // New-match defaults are 2 and 64; they are read back through num and stored as
            // strings, so the bean starts out matching the steppers.
            requireView().findViewById<AddSubtytiactionView>(R.id.num_open).setCurrentNum(2)
            requireView().findViewById<AddSubtytiactionView>(R.id.num_join).setCurrentNum(64)
            (activity as CreateNewMatchActivity).matchEditBean.min = requireView().findViewById<AddSubtytiactionView>(R.id.num_open).num.toString()
            (activity as CreateNewMatchActivity).matchEditBean.max = requireView().findViewById<AddSubtytiactionView>(R.id.num_join).num.toString()
        }
    }

    override fun initListener() {
        requireView().findViewById<TextView>(R.id.tv_stopTime).setOnClickListener {
            showTimePickDialog()
        }
        requireView().findViewById<AddSubtytiactionView>(R.id.num_open).setAddSubtractionListener {
            // The listener receives the stepper's text; empty text records "0" in the bean and
            // leaves the other stepper's bound unchanged.
            if (it.isEmpty()) {
                (activity as CreateNewMatchActivity).matchEditBean.min = "0"
            } else {
                // The new lower count becomes the upper stepper's minimum, e.g. moving num_open to
                // 8 stops num_join going below 8; the bean takes num rather than the raw text.
                requireView().findViewById<AddSubtytiactionView>(R.id.num_join).setMinNum(it.toInt())
                (activity as CreateNewMatchActivity).matchEditBean.min = requireView().findViewById<AddSubtytiactionView>(R.id.num_open).num.toString()
            }
        }
        requireView().findViewById<AddSubtytiactionView>(R.id.num_join).setAddSubtractionListener {
            if (it.isEmpty()) {
                (activity as CreateNewMatchActivity).matchEditBean.max = "0"
            } else {
                // Mirror of the lower stepper: e.g. num_join at 32 caps num_open at 32, so
                // stepping keeps min no greater than max.
                requireView().findViewById<AddSubtytiactionView>(R.id.num_open).setMaxNum(it.toInt())
                (activity as CreateNewMatchActivity).matchEditBean.max = requireView().findViewById<AddSubtytiactionView>(R.id.num_join).num.toString()
            }
        }
    }

    /**
     * The picked time is shown in tv_stopTime at minute precision, and the bean gets that same
     * text plus ":00" seconds, so the displayed and stored values differ only by that suffix.
     */
    private fun showTimePickDialog() {
        val dialog =
            DateViewDialog(requireContext())
                .apply {
                    setTimePickListener(object : DateViewDialog.ClickListenerInterface {
                        override fun doDate(time: Date) {
                            requireView().findViewById<TextView>(R.id.tv_stopTime).text =
                                getTime(time)
                            (activity as CreateNewMatchActivity).matchEditBean.endTime =
                                "${requireView().findViewById<TextView>(R.id.tv_stopTime).text}:00"
                        }
                    })
                }
        dialog.show()
    }

    private fun showDateView() {
        TimePickerBuilder(context,
            OnTimeSelectListener { date, _ ->
                requireView().findViewById<TextView>(R.id.tv_stopTime).text = getTime(date)
                (activity as CreateNewMatchActivity).matchEditBean.endTime = "${requireView().findViewById<TextView>(R.id.tv_stopTime).text}:00"
            })
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setContentTextSize(15)
            .setTitleSize(20)
            .setOutSideCancelable(true)
            .isCyclic(true)
            .setTextColorCenter(resources.getColor(R.color.color_blue))
            .setTitleColor(resources.getColor(R.color.color_txt_black_58))
            .setSubmitColor(resources.getColor(R.color.color_blue))
            .setCancelColor(resources.getColor(R.color.color_blue))
            .setDate(Calendar.getInstance())
            .setLabel("年", "月", "日", "时", "分", "")
            .isCenterLabel(true)
            .build()
            .show()
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the device's default locale and time zone,
     * and yields a 16-character yyyy-MM-dd HH:mm string.
     */
    fun getTime(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
    }

    fun CrateTwoFragment() {}
}
