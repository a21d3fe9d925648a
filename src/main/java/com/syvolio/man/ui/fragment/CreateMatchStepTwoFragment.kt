/*
 * Runs the second step of creating a match, where the user sets the player count, the number of
 * rounds and a sign-up deadline. Player count comes from the +/- buttons or from the
 * et_people_count field, and it is clamped to 8–1000. The round count is limited by tiers of the
 * player count. All of these values live on the data-binding object: the click handlers change
 * peopleCount or matchCount and then call checkMatchCountEnable, which recomputes the button flags
 * and clamps the rounds. On "next", the values are written as strings into the hosting
 * CreateMatchActivity's params_2, and the activity advances.
 */
package com.syvolio.man.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.zenvara.tennis.R
import com.zenvara.tennis.databinding.FragmentCreateMatchStepTwoBinding
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.ui.BaseVPFragment
import com.syvolio.man.ui.activity.CreateMatchActivity
import com.syvolio.man.utils.KeyBoardShowListener
import com.syvolio.man.utils.toast.ToastUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

public class CreateMatchStepTwoFragment : BaseVPFragment<BasePresenter<BaseView>>() {

    /**
     * Holds peopleCount, matchCount, addMatchEnable and subtractMatchEnable, which every handler
     * below reads and writes. It is assigned in onCreateView, and any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentCreateMatchStepTwoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_create_match_step_two, container, false) as FragmentCreateMatchStepTwoBinding
        return mBinding.root
    }

    override fun initViewListener() {
        super.initViewListener()
        // Typed text in et_people_count only reaches peopleCount through checkInputCount, so
        // hiding the keyboard is what commits a typed count.
        KeyBoardShowListener(activity).setKeyboardListener(object : KeyBoardShowListener.OnKeyboardVisibilityListener{
            override fun onVisibilityChanged(visible: Boolean) {
                if (!visible) checkInputCount()
            }
        }, activity)

        // Stops at 8, the minimum. The round limits are then recomputed because fewer players can
        // lower the cap: at 16 players and 4 rounds, one tap gives 15 players, which forces 3
        // rounds and disables both round buttons.
        view!!.findViewById<TextView>(R.id.iv_people_subtract).setOnClickListener {
            if (mBinding.peopleCount > 8) {
                mBinding.peopleCount = mBinding.peopleCount - 1
            }
            checkMatchCountEnable()
        }

        // The 1000 ceiling matches the clamp in checkInputCount.
        view!!.findViewById<TextView>(R.id.iv_people_add).setOnClickListener {
            if (mBinding.peopleCount < 1000) {
                mBinding.peopleCount = mBinding.peopleCount + 1
            }
            checkMatchCountEnable()
        }

        view!!.findViewById<TextView>(R.id.iv_match_subtract).setOnClickListener {
            if (mBinding.matchCount > 3) {
                mBinding.matchCount = mBinding.matchCount - 1
            }
            checkMatchCountEnable()
        }

        // This allows up to 7 rounds, but checkMatchCountEnable then pulls the value back to the
        // tier cap. With 20 players and 4 rounds, a tap sets 5 and the check resets it to 4.
        view!!.findViewById<TextView>(R.id.iv_match_add).setOnClickListener {
            if (mBinding.matchCount < 7) {
                mBinding.matchCount = mBinding.matchCount + 1
            }
            checkMatchCountEnable()
        }

        view!!.findViewById<TextView>(R.id.tv_select_date).setOnClickListener {
            showDateView()
        }

        view!!.findViewById<TextView>(R.id.tv_next).setOnClickListener {
            // Commits any typed player count that the keyboard listener has not caught yet, before
            // the values are sent.
            checkInputCount()
            if (TextUtils.isEmpty(view!!.findViewById<TextView>(R.id.tv_select_date).text.toString())) {
                ToastUtils.showButtomToast(context, "请选择报名截止时间")
                return@setOnClickListener
            }
            val activity = activity as CreateMatchActivity
            // If params_2 is null, nothing is stored, but toNext still runs.
            activity.params_2?.apply {
                put("signupEndTime", view!!.findViewById<TextView>(R.id.tv_select_date).text.toString())
                put("match.maxNum", mBinding.peopleCount.toString())
                put("match.rounds", mBinding.matchCount.toString())
            }
            activity.toNext()
        }
    }

    override fun initView() {
        super.initView()
        // Defaults equal the lower bounds enforced by the handlers.
        mBinding.peopleCount = 8
        mBinding.matchCount = 3
    }

    /**
     * Empty input or a value below 8 becomes 8, and a value above 1000 becomes 1000. For example,
     * "1500" is rewritten to "1000" and peopleCount becomes 1000.
     */
    private fun checkInputCount() {
        if (TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.et_people_count).text.toString())) {
            view!!.findViewById<EditText>(R.id.et_people_count).setText("8")
        } else if (view!!.findViewById<EditText>(R.id.et_people_count).text.toString().toInt() > 1000) {
            view!!.findViewById<EditText>(R.id.et_people_count).setText("1000")
        } else if (view!!.findViewById<EditText>(R.id.et_people_count).text.toString().toInt() < 8) {
            view!!.findViewById<EditText>(R.id.et_people_count).setText("8")
        }
        mBinding.peopleCount = view!!.findViewById<EditText>(R.id.et_people_count).text.toString().toInt()
        checkMatchCountEnable()
    }

    /**
     * Tiers: 64 or more players allows up to 7 rounds, 32–63 up to 6, 16–31 up to 4, and below 16
     * fixes rounds at 3. The enable flags are computed from matchCount before the clamp. For
     * example, at 40 players with 7 rounds, add is disabled, subtract is enabled, and the rounds
     * are then set to 6.
     */
    private fun checkMatchCountEnable() {
        if (mBinding.peopleCount >= 64) {
            mBinding.addMatchEnable = mBinding.matchCount < 7
            mBinding.subtractMatchEnable = mBinding.matchCount > 3
        } else if (mBinding.peopleCount >= 32) {
            mBinding.addMatchEnable = mBinding.matchCount < 6
            mBinding.subtractMatchEnable = mBinding.matchCount > 3
            if (mBinding.matchCount > 6) {
                mBinding.matchCount = 6
            }
        } else if (mBinding.peopleCount >= 16) {
            mBinding.addMatchEnable = mBinding.matchCount < 4
            mBinding.subtractMatchEnable = mBinding.matchCount > 3
            if (mBinding.matchCount > 4) {
                mBinding.matchCount = 4
            }
        } else {
            mBinding.addMatchEnable = false
            mBinding.subtractMatchEnable = false
            mBinding.matchCount = 3
        }
    }

    /**
     * Uses minute precision; the picker callback appends ":00" to supply the seconds.
     */
    fun getTime(date: Date?): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return format.format(date)
    }

    private fun showDateView() {
        // The latest selectable date is the 30th of December (Calendar months are zero-based, so
        // 11), twenty years from now.
        val endDate = Calendar.getInstance()
        endDate[Calendar.YEAR] = endDate[Calendar.YEAR] + 20
        endDate[Calendar.MONTH] = 11
        endDate[Calendar.DAY_OF_MONTH] = 30

        // The boolean array shows year, month, day, hour and minute columns and hides seconds. The
        // range runs from now to endDate, so past deadlines cannot be picked.
        val pvTime = TimePickerBuilder(context, com.bigkoo.pickerview.listener.OnTimeSelectListener { date, v -> view!!.findViewById<TextView>(R.id.tv_select_date).setText(getTime(date) + ":00") })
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
                .setRangDate(Calendar.getInstance(), endDate)
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build()
        pvTime.show()
    }

    override fun getPageLayoutID(): Int {
        return R.layout.fragment_create_match_step_two
    }
}
