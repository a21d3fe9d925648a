/*
 * Runs the first step of adding a stage to a match: the user enters a stage name, picks one of
 * three pairing rules and, for two of those rules, a count from a bottom picker. Rule, count, name
 * and the saved stage id are all written into the RaceScheduleSaveBean owned by the host
 * RaceScheduleActivity, so later pages read the same object. Pressing next validates the input and
 * posts the stage through MatchViewModel. When the save result arrives, netCallBack stores the new
 * id, moves the activity's pager to page 1 and broadcasts a refresh event.
 */
package com.zenvara.tennis.match.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.activitys.InputTxtActivity
import com.zenvara.tennis.bean.ChooseBean
import com.zenvara.tennis.bean.MatchSaveBean
import com.zenvara.tennis.bean.RaceSaveBean
import com.zenvara.tennis.bean.RaceScheduleSaveBean
import com.zenvara.tennis.coach.activity.WebActivity
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.activity.RaceScheduleActivity
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.yzp.mvvmlibrary.base.BaseFragment
import com.yzp.mvvmlibrary.base.EventBean
import kotlinx.android.synthetic.main.fragment_race_schedule_add.*
import org.greenrobot.eventbus.EventBus

class RaceScheduleAdd1Fragment() :
    BaseFragment<MatchViewModel>() {
    /**
     * Stores the match as JSON in the arguments because the system rebuilds fragments through the
     * no-argument constructor and restores only their arguments.
     */
    constructor(mMatchView: MatchSaveBean) : this() {
        arguments = Bundle().apply { putString("mMatchView", GsonUtils.toJson(mMatchView)) }
    }

    /**
     * Re-parses the JSON on every read; requireArguments throws if the fragment was built without
     * the bean.
     */
    private val mMatchView: MatchSaveBean
        get() = GsonUtils.fromJson(requireArguments().getString("mMatchView"), MatchSaveBean::class.java)
    /**
     * Assigned in showPickDialog before its cancel and confirm buttons can be clicked, which is
     * why those click handlers can use it.
     */
    lateinit var pvCustomOptions: OptionsPickerView<ChooseBean>
    /**
     * Shared with the host activity rather than copied, so a rule or id set here is visible to the
     * other pages. The cast fails if the fragment is hosted by any other activity.
     */
    private val mRaceScheduleData: RaceScheduleSaveBean by lazy {
        (activity as RaceScheduleActivity).mRaceScheduleData
    }

    override fun layoutId(): Int {
        return R.layout.fragment_race_schedule_add
    }

    override fun lazyLoadData() {
        // The first three characters of each label become the bold title and the part after the
        // newline the subtitle (see initGroupTxt).
        rb_ttMatch.text = initGroupTxt(SpannableString("淘汰赛\n两两捉对"))
        rb_xzMatch.text = initGroupTxt(SpannableString("小组赛\n分组循环"))
        rb_tfMatch.text = initGroupTxt(SpannableString("同分赛\n自动对阵"))
    }

    override fun initListener() {
        // Opens a web page that explains the available stage formats, using the server base URL.
        iv_matchDesc.setOnClickListener {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra(
                "title",
                "可选赛制"
            )
            intent.putExtra(
                "url",
                TennisApplication.serverBaseUrl + "html/sportWeb/index.html#/turn-h5"
            )
            intent.putExtra(
                "right",
                ""
            )
            startActivity(intent)
        }
        ll_raceName.setOnClickListener {
            toInputActivity(
                "赛程名称", "请输入赛程名称", tv_raceName.text.toString(), "填写赛程名称，不能为空(20字以内)", 100, false
            )
        }
        tv_raceName.setOnClickListener {
            toInputActivity(
                "赛程名称", "请输入赛程名称", tv_raceName.text.toString(), "填写赛程名称，不能为空(20字以内)", 100, false
            )
        }

        // The button is only greyed by checkInput, never disabled, so the same two checks are
        // repeated here before saving.
        tv_nextStep.setOnClickListener {
            if (tv_raceName.text.isEmpty()) {
                ToastUtils.showShort("请输入赛程名称")
                return@setOnClickListener
            }
            if (mRaceScheduleData.rule <= 0) {
                ToastUtils.showShort("请选择对阵形式")
                return@setOnClickListener
            }
            competitionTurnSave()
        }
        ll_raceNum.setOnClickListener {
            // Both the row and the text open the same picker, which writes its choice back into
            // tv_raceNum.
            val textView = tv_raceNum as TextView
            showPickDialog(textView)

        }
        tv_raceNum.setOnClickListener {
            val textView = tv_raceNum as TextView
            showPickDialog(textView)
        }
        // Maps the radio buttons to rules: rb_xzMatch gives 3, rb_ttMatch gives 2 and rb_tfMatch
        // gives 1.
        rg_matchType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_xzMatch -> {
                    mRaceScheduleData.rule = 3
                    tv_raceInfo.text =
                        "第一阶段结束后，可手动创建下一阶段比赛\n·选择相应的晋级选手\n·选择不同的对阵形式"
                    view_line.visibility = View.VISIBLE
                    ll_raceNum.visibility = View.VISIBLE
                    tv_raceNum.visibility = View.VISIBLE
                    tv_raceNumDesc.text = "小组数量"
                    tv_raceNum.hint = "选择分几个小组"
                    // Clears a count picked under the other rule, since rule 1 offers 1 to 12 with
                    // a suffix and rule 3 offers 1 to 99 without one.
                    tv_raceNum.text = ""
                    mRaceScheduleData.raceNum = ""

                }
                R.id.rb_ttMatch -> {
                    mRaceScheduleData.rule = 2
                    tv_raceInfo.text =
                        "这里的淘汰赛是指：逐轮推进，最终决出冠亚军\n如混合赛制，可以这样操作：比如，把晋级的8强添加到新创建的赛程，改用小组赛\n如有安慰赛，可以这样操作：比如，把淘汰的8人添加到新创建的赛程，仍用淘汰赛"
                    // Rule 2 needs no count, so the row is hidden. raceNum is left as it is
                    // because competitionTurnSave ignores it for this rule.
                    view_line.visibility = View.GONE
                    ll_raceNum.visibility = View.GONE
                    tv_raceNum.visibility = View.GONE
                }
                R.id.rb_tfMatch -> {
                    mRaceScheduleData.rule = 1
                    tv_raceInfo.text = "第一阶段结束后，可手动创建下一阶段比赛\n·选择相应的晋级选手\n·选择不同的对阵形式"
                    view_line.visibility = View.VISIBLE
                    ll_raceNum.visibility = View.VISIBLE
                    tv_raceNum.visibility = View.VISIBLE
                    tv_raceNumDesc.text = "同分赛轮数"
                    tv_raceNum.hint = "选择同分赛比赛轮数"
                    tv_raceNum.text = ""
                    mRaceScheduleData.raceNum = ""
                }
            }
            ll_raceInfo.visibility = View.VISIBLE
            checkInput()
        }

    }

    override fun netCallBack() {
        // Runs after a successful save. The id is stored before the page switch so that page 1 can
        // read it from the shared bean.
        viewModel.competitionTurnSave.observe(this) {
            mRaceScheduleData.competitionTurnId = it.data.id
            (activity as RaceScheduleActivity).changePagerItem(1)
            EventBus.getDefault().post(EventBean("REFRESH_ACTION_RACESCH_CHANGE", ""))
        }
    }

    /**
     * 创建赛程
     */
    private fun competitionTurnSave() {
        // All values go as strings under dotted form keys. The count is read from the visible
        // text, not from raceNum.
        val params = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        params["accessToken"] = token
        params["competitionTurn.name"] = tv_raceName.text.toString()       //比赛名称
        params["competitionTurn.competition.id"] = mMatchView.id       //比赛id
        params["competitionTurn.rule"] = "${mRaceScheduleData.rule}"       //比赛规则：1.同分赛、2.淘汰赛、3.小组赛
        when (mRaceScheduleData.rule) {
            1 -> {
                // The picker shows "5轮" for rule 1, so stripping the suffix sends "5".
                params["competitionTurn.roundNum"] = tv_raceNum.text.toString().replace("轮", "")
                params["competitionTurn.groupNum"] = "1"
            }
            2 -> {
                params["competitionTurn.groupNum"] = "1"
            }
            3 -> {
                // Rule 3 text never carries the suffix, so this replace leaves for example "4"
                // unchanged.
                params["competitionTurn.groupNum"] = tv_raceNum.text.toString().replace("轮", "")
            }
        }
        // Only set when this stage follows an earlier one, which links the new stage to its base
        // stage.
        if (!mRaceScheduleData.lastCompetitionTurnId.isNullOrEmpty()) {
            params["baseCompetitionTurnId"] = mRaceScheduleData.lastCompetitionTurnId
        }

        viewModel.competitionTurnSave(params)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 100 is the request code that both name click handlers pass to toInputActivity. An
            // empty result returns early, so the old name stays.
            if (requestCode == 100) {
                val inputText = data?.getStringExtra("inputText")
                if (inputText.isNullOrEmpty()) return
                tv_raceName.text = inputText
                mRaceScheduleData.raceName = inputText
                checkInput()
            }
        }
    }

    /**
     * 底部弹框选择返回值
     */
    private fun showPickDialog(textView: TextView) {
        val options1Items: ArrayList<ChooseBean> = ArrayList()
        // until excludes the upper bound: rule 1 lists 1 to 12 and every other rule lists 1 to 99.
        if (mRaceScheduleData.rule == 1) {
            for (i in 1 until 13) {
                options1Items.add(ChooseBean(i.toString()))
            }
        } else {
            for (i in 1 until 100) {
                options1Items.add(ChooseBean(i.toString()))
            }
        }

        // options1 is the selected index into options1Items. The text shows the suffix only for
        // rule 1, while raceNum always keeps the bare number.
        pvCustomOptions = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, _, _, _ ->
            textView.text =
                options1Items[options1].pickerViewText + if (mRaceScheduleData.rule == 1) "轮" else ""
            mRaceScheduleData.raceNum = options1Items[options1].pickerViewText

        }).setLayoutRes(R.layout.pickerview_custom_options) { v ->
            val tvCancle = v.findViewById<TextView>(R.id.tv_cancle)
            val tvSubmit = v.findViewById<TextView>(R.id.tv_ok)
            tvSubmit.setTextColor(Color.parseColor("#FF7800"))
            tvCancle.setOnClickListener {
                pvCustomOptions.dismiss()
            }
            tvSubmit.setOnClickListener {
                //点击确定时的回调
                pvCustomOptions.returnData()
                pvCustomOptions.dismiss()
            }

        }.setContentTextSize(20)
            .setItemVisibleCount(7)
            .setLineSpacingMultiplier(2f)
            .isAlphaGradient(true)
            .setDividerColor(Color.parseColor("#eeeeee"))
            .isDialog(true)
            .setOutSideCancelable(false)
            .build<ChooseBean>()

        pvCustomOptions.setPicker(options1Items)//条件选择器设置
        pvCustomOptions.show()
        val dialog = pvCustomOptions.dialog
        // Makes the picker content full screen width and anchors it to the bottom, with no side
        // margins.
        val params = FrameLayout.LayoutParams(
            ScreenUtils.getScreenWidth(),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        params.leftMargin = 0
        params.rightMargin = 0
        pvCustomOptions.dialogContainerLayout.layoutParams = params
        val dialogWindow = dialog.window
        // The window can be null, so the animation, bottom gravity and 0.3 dim are only applied
        // when it exists.
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
            dialogWindow.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
            dialogWindow.setDimAmount(0.3f)
        }
        dialog.show()
    }

    /**
     * Only changes the button background to show whether the name and rule are set. Its return
     * value is not used by any caller here.
     */
    private fun checkInput(): Boolean {
        if (tv_raceName.text.isNotEmpty()
            && mRaceScheduleData.rule > 0
        ) {
            tv_nextStep.setBackgroundResource(R.drawable.match_button_bg)
            return true
        } else {
            tv_nextStep.setBackgroundResource(R.drawable.match_button_grey_bg)
            return false
        }
    }

    /**
     * Index range 0 to 3 covers the three characters before the newline: they become bold and 16
     * dp, the true flag meaning the size is in density-independent pixels.
     */
    private fun initGroupTxt(str: Spannable): Spannable {
        str.setSpan(
            StyleSpan(Typeface.BOLD),
            0, 3,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        str.setSpan(
            AbsoluteSizeSpan(16, true),
            0, 3,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return str

    }

    private fun toInputActivity(
        title: String,
        hintText: String,
        inputText: String,
        typeViewText: String,
        requestCode: Int,
        isDescription: Boolean,
    ) {
        val intent = Intent(context, InputTxtActivity::class.java)
        // type is 1 for description input and 0 for a single name. The max length is 300 or 15 to
        // match.
        intent.putExtra("type", if (isDescription) 1 else 0)
        intent.putExtra("title", title)
        intent.putExtra("hint", hintText)
        intent.putExtra("desc", typeViewText)
        intent.putExtra("inputText", inputText)
        intent.putExtra("max", if (isDescription) 300 else 15)
        startActivityForResult(intent, requestCode)
    }
}
