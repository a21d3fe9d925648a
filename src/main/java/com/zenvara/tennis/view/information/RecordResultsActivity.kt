/*
 * Loads one test score record for an order, lets the user fill in five scores and five remarks,
 * and saves them to the server. getInfo posts the order id taken from the intent and fills in the
 * names, goals, remarks and scores. It stores the record id it gets back in mId, which update and
 * updateState send later. Scores come from a bottom picker with fixed steps, and a watcher keeps
 * the remarks numeric. Saving and pressing back both call update, and in non-edit mode a complete
 * save leads to a confirm dialog whose confirm calls updateState.
 */
package com.zenvara.tennis.view.information

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.ChooseBean
import com.zenvara.tennis.bean.ScoreViewBean
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.syvolio.man.utils.VerifyUtils
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import kotlinx.android.synthetic.main.activity_record_results.*
import okhttp3.Call

class RecordResultsActivity : BaseActivity<HomeViewModel>() {

    /**
     * Record id copied from the getInfo response. It stays empty until that response succeeds, so
     * an update or updateState posted before then sends an empty id.
     */
    private var mId = ""
    var mData: ScoreViewBean? = null
    /**
     * Rebuilt on every showPickDialog call. The cancel and finish buttons inside the custom layout
     * use this field, so they act on the most recently built picker.
     */
    lateinit var pvCustomOptions: OptionsPickerView<ChooseBean>
    /**
     * Makes the layout listener reposition the avatar once. Setting iv_head.layoutParams causes
     * another layout pass, so without this flag the listener would run again on every pass.
     */
    private var isGlobalHeight: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(window, Color.parseColor("#FF39CFCE"))
        // Waits for layout because iv_headbg has no measured height until then.
        iv_headbg.viewTreeObserver.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (isGlobalHeight) {
                    return
                }
                val height = iv_headbg.height
                Logger.e(height.toString())
                val ll = RelativeLayout.LayoutParams(
                    SizeUtils.dp2px(80F),
                    SizeUtils.dp2px(80F)
                )
                // The avatar is an 80dp square whose top edge sits 40dp above the header's bottom,
                // so it straddles that edge. Example: header 600px at density 3 gives a margin of
                // 600-120=480px, and the 240px avatar spans 480 to 720, centred on 600.
                ll.setMargins(
                    0,
                    height - SizeUtils.dp2px(40F),
                    0,
                    0
                )
                ll.addRule(RelativeLayout.CENTER_HORIZONTAL)
                iv_head.layoutParams = ll
                isGlobalHeight = true
            }

        })
    }


    var page = 1


    override fun initData() {
        getInfo()
        // The mode only changes the save button label and what happens after a save or a back
        // press.
        isEditMode = intent.getBooleanExtra("EditMode", false)
        // The watchers are attached here, so the remarks that getInfo's callback later puts in
        // with setText also pass through the filter.
        et_remarkItem1.addTextChangedListener(textWatcher)
        et_remarkItem2.addTextChangedListener(textWatcher)
        et_remarkItem3.addTextChangedListener(textWatcher)
        et_remarkItem4.addTextChangedListener(textWatcher)
        et_remarkItem5.addTextChangedListener(textWatcher)
        if (isEditMode) {
            tv_save.text = "保存"
        } else {
            tv_save.text = "生成成绩单"
        }
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        // Keeps each remark a number with at most two decimal digits by deleting the last
        // character. The deletion edits the Editable, which calls this method again, so it repeats
        // until the text is valid or empty. Example: "12.345" has the point at index 2 and length
        // 6, so condi is 4 and it becomes "12.34". Then condi is 3 and it stops. "12a" fails
        // toFloat and becomes "12". "-" fails and becomes empty, where the early return ends the
        // chain.
        override fun afterTextChanged(s: Editable?) {
            // 防止EditText输入非法的语言
            if (s == null || s.isEmpty()) return
            try {
                s.toString().toFloat()
                if (s.toString().contains(".")) {
                    val condi = s.toString().length - s.toString().indexOf(".")
                    if (condi > 3) {
                        s.delete(s.toString().length - 1, s.toString().length)
                    }
                }
            } catch (e: Exception) {
                s.delete(s.toString().length - 1, s.toString().length)
            }
        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    }


    override fun initListener() {
        // Score fields are filled only through the picker, never typed.
        et_scoreItem1.setOnClickListener {
            showPickDialog(et_scoreItem1)
        }
        et_scoreItem2.setOnClickListener {
            showPickDialog(et_scoreItem2)
        }
        et_scoreItem3.setOnClickListener {
            showPickDialog(et_scoreItem3)
        }
        et_scoreItem4.setOnClickListener {
            showPickDialog(et_scoreItem4)
        }
        et_scoreItem5.setOnClickListener {
            showPickDialog(et_scoreItem5)
        }
        ivBack.setOnClickListener {
            onBackPressed()
        }

        tv_save.setOnClickListener {
            val itemRemark1 = et_remarkItem1.text
            val itemRemark2 = et_remarkItem2.text
            val itemRemark3 = et_remarkItem3.text
            val itemRemark4 = et_remarkItem4.text
            val itemRemark5 = et_remarkItem5.text
            val scoreItem1 = et_scoreItem1.text
            val scoreItem2 = et_scoreItem2.text
            val scoreItem3 = et_scoreItem3.text
            val scoreItem4 = et_scoreItem4.text
            val scoreItem5 = et_scoreItem5.text
            // All ten fields must be non-empty before update(false) runs, and that call is the
            // only path that can reach the confirm dialog.
            if (!itemRemark1.isNullOrEmpty() &&
                !itemRemark2.isNullOrEmpty() &&
                !itemRemark3.isNullOrEmpty() &&
                !itemRemark4.isNullOrEmpty() &&
                !itemRemark5.isNullOrEmpty() &&
                !scoreItem1.isNullOrEmpty() &&
                !scoreItem2.isNullOrEmpty() &&
                !scoreItem3.isNullOrEmpty() &&
                !scoreItem4.isNullOrEmpty() &&
                !scoreItem5.isNullOrEmpty()
            ) {
                update(false)
            } else {
                ToastUtils.showShort("请填写完整")
            }

        }
    }

    private var isEditMode: Boolean = false

    override fun onDestroy() {
        // Hides the loading dialog before the window goes away, because a request may still be
        // pending.
        dismissLoading()
        super.onDestroy()
    }

    /**
     * Fetches the record for the order id in the intent. The !! throws if the activity was started
     * without an "id" extra. A status of "1" means success. Any other status shows the server
     * message, and an IO failure only hides the loading dialog.
     */
    fun getInfo() {
        showLoading()
        val map: HashMap<String, String> = HashMap()
        val accessToken = UserUtils.getToken(this)
        map["accessToken"] = accessToken
        val orderId = intent.getStringExtra("id")!!
        map["childrenClassVenuesOrderId"] = orderId

        OkHttpUtils.doPost(
            "test-score!view",
            map, object : GsonObjectCallback<ScoreViewBean>() {
                override fun onUi(data: ScoreViewBean) {
                    dismissLoading()
                    if (data.status == "1") {
                        mData = data
                        mId = data.data.id
                        GlideUtils.setImgCricle(
                            this@RecordResultsActivity,
                            data.data.userSimpVo.photo,
                            iv_head
                        )
                        tv_name.text = data.data.userSimpVo.nickname
                        // Types 1 to 3 select an age-group label. Any other value leaves tv_type
                        // unchanged.
                        when (data.data.type) {
                            1 -> tv_type.text = "6-8岁组"
                            2 -> tv_type.text = "9-10岁组"
                            3 -> tv_type.text = "11-13岁组"
                        }
                        tv_nameItem1.text = data.data.item1.name
                        tv_nameItem2.text = data.data.item2.name
                        tv_nameItem3.text = data.data.item3.name
                        tv_nameItem4.text = data.data.item4.name
                        tv_nameItem5.text = data.data.item5.name
                        tv_goalItem1.text = data.data.item1.goal
                        tv_goalItem2.text = data.data.item2.goal
                        tv_goalItem3.text = data.data.item3.goal
                        tv_goalItem4.text = data.data.item4.goal
                        tv_goalItem5.text = data.data.item5.goal
                        et_remarkItem1.setText(data.data.item1.remark)
                        et_remarkItem2.setText(data.data.item2.remark)
                        et_remarkItem3.setText(data.data.item3.remark)
                        et_remarkItem4.setText(data.data.item4.remark)
                        et_remarkItem5.setText(data.data.item5.remark)

                        // A score of exactly "0.0" counts as not entered and shows as blank, so
                        // the save check forces a pick. Any other value is parsed to a double and
                        // formatted by VerifyUtils.isIntNum. The same rule holds for all five
                        // items.
                        et_scoreItem1.text = if (data.data.item1.score == "0.0") {
                            ""
                        } else {
                            VerifyUtils.isIntNum(data.data.item1.score.toDouble())
                        }
                        et_scoreItem2.text = if (data.data.item2.score == "0.0") {
                            ""
                        } else {
                            VerifyUtils.isIntNum(data.data.item2.score.toDouble())
                        }
                        et_scoreItem3.text = if (data.data.item3.score == "0.0") {
                            ""
                        } else {
                            VerifyUtils.isIntNum(data.data.item3.score.toDouble())
                        }
                        et_scoreItem4.text = if (data.data.item4.score == "0.0") {
                            ""
                        } else {
                            VerifyUtils.isIntNum(data.data.item4.score.toDouble())
                        }
                        et_scoreItem5.text = if (data.data.item5.score == "0.0") {
                            ""
                        } else {
                            VerifyUtils.isIntNum(data.data.item5.score.toDouble())
                        }

                        // The content layout is shown only after a successful load.
                        ll_bg.visibility = View.VISIBLE
                    } else {
                        ToastUtils.showShort(data.msg)
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            }
        )
    }

    /**
     * Posts all five scores and remarks under testScore.* keys. Scores are trimmed, and a blank
     * score is sent as "0", so a back-press save with missing picks still posts. Remarks are
     * trimmed and sent even when empty. isBack tells the callback to close instead of going on to
     * confirmation.
     */
    fun update(isBack: Boolean) {
        showLoading()
        val map: HashMap<String, String> = HashMap()
        val accessToken = UserUtils.getToken(this)
        map["accessToken"] = accessToken
        map["id"] = mId

        val item1Score = et_scoreItem1.text
        map["testScore.item1Score"] = if (item1Score.isEmpty()) {
            "0"
        } else {
            item1Score.toString().trim()
        }
        map["testScore.item1Remark"] = et_remarkItem1.text.toString().trim()
        val item2Score = et_scoreItem2.text
        map["testScore.item2Score"] = if (item2Score.isEmpty()) {
            "0"
        } else {
            item2Score.toString().trim()
        }
        map["testScore.item2Remark"] = et_remarkItem2.text.toString().trim()
        val item3Score = et_scoreItem3.text
        map["testScore.item3Score"] = if (item3Score.isEmpty()) {
            "0"
        } else {
            item3Score.toString().trim()
        }
        map["testScore.item3Remark"] = et_remarkItem3.text.toString().trim()
        val item4Score = et_scoreItem4.text
        map["testScore.item4Score"] = if (item4Score.isEmpty()) {
            "0"
        } else {
            item4Score.toString().trim()
        }
        map["testScore.item4Remark"] = et_remarkItem4.text.toString().trim()
        val item5Score = et_scoreItem5.text
        map["testScore.item5Score"] = if (item5Score.isEmpty()) {
            "0"
        } else {
            item5Score.toString().trim()
        }
        map["testScore.item5Remark"] = et_remarkItem5.text.toString().trim()

        OkHttpUtils.doPost(
            "test-score!update",
            map, object : GsonObjectCallback<ScoreViewBean>() {
                override fun onUi(data: ScoreViewBean) {
                    dismissLoading()
                    if (data.status == "1") {
                        // A back-press save closes the screen after any successful response,
                        // complete or not.
                        if (isBack) {
                            finish()
                        } else {
                            // The fields are checked again after the response. A complete form
                            // finishes in edit mode. Otherwise it reloads the saved values and
                            // asks for final confirmation. An incomplete form only reloads.
                            if (!et_scoreItem1.text.isNullOrEmpty() &&
                                !et_remarkItem1.text.isNullOrEmpty() &&
                                !et_scoreItem2.text.isNullOrEmpty() &&
                                !et_remarkItem2.text.isNullOrEmpty() &&
                                !et_scoreItem3.text.isNullOrEmpty() &&
                                !et_remarkItem3.text.isNullOrEmpty() &&
                                !et_scoreItem4.text.isNullOrEmpty() &&
                                !et_remarkItem4.text.isNullOrEmpty() &&
                                !et_scoreItem5.text.isNullOrEmpty() &&
                                !et_remarkItem5.text.isNullOrEmpty()
                            ) {
                                //全部填写完整
                                if (isEditMode) {
                                    finish()
                                } else {
                                    // getInfo starts a reload and showTip opens the confirm dialog
                                    // right away, so the refresh runs while the dialog is open.
                                    getInfo()
                                    showTip()
                                }
                            } else {
                                getInfo()
                            }
                        }
                    } else {
                        ToastUtils.showShort(data.msg)
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    // A failed save keeps the activity open, so in non-edit mode a back press does
                    // not leave when the network fails.
                    dismissLoading()
                    ToastUtils.showShort("保存失败，请检查网络后重试")
                }
            }
        )
    }

    /**
     * Sends only the token and mId, and closes the screen when the status is "1". In both cases
     * the server message is shown as a toast.
     */
    fun updateState() {
        showLoading()
        val map: HashMap<String, String> = HashMap()
        val accessToken = UserUtils.getToken(this)
        map["accessToken"] = accessToken
        map["id"] = mId

        OkHttpUtils.doPost(
            "test-score!updateState",
            map, object : GsonObjectCallback<ScoreViewBean>() {
                override fun onUi(data: ScoreViewBean) {
                    dismissLoading()
                    if (data.status == "1") {
                        ToastUtils.showShort(data.msg)
                        finish()
                    } else {
                        ToastUtils.showShort(data.msg)
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            }
        )
    }

    override fun layoutId() = R.layout.activity_record_results

    /**
     * Builds the options from 300 down to 15 in steps of 15, which gives 20 entries: 300, 285, 270
     * and so on down to 15. The select callback turns the chosen index back into text, so index 2
     * writes "270" into the tapped field.
     */
    private fun showPickDialog(score: TextView) {
        val list: ArrayList<ChooseBean> = ArrayList()
        for (t in 300 downTo 15 step 15) {
            list.add(ChooseBean(t.toString()))
        }
        //条件选择器
        pvCustomOptions = OptionsPickerBuilder(
            this
        ) { options1, _, _, _ ->
            score.text = list[options1].pickerViewText
        }.setLayoutRes(
            R.layout.pickerview_custom_options
        ) { v ->
            val tvSubmit = v.findViewById<View>(R.id.tv_finish) as TextView
            val tvCancel = v.findViewById<View>(R.id.tv_cancel) as TextView
            tvCancel.setOnClickListener { pvCustomOptions.dismiss() }
            tvSubmit.setOnClickListener {
                // returnData fires the select callback with the current selection before closing.
                // Cancel only closes and leaves the field text as it was.
                pvCustomOptions.returnData()
                pvCustomOptions.dismiss()
            }
        }
            .setContentTextSize(20)
            .setItemVisibleCount(7)
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true)
            .setDividerColor(Color.parseColor("#eeeeee"))
            .isDialog(true)
            .setOutSideCancelable(false)
            .build<ChooseBean>()
        pvCustomOptions.setPicker(list)
        pvCustomOptions.show()
        val dialog: Dialog = pvCustomOptions.dialog
        // Stretches the picker container to the full screen width and pins it to the bottom, with
        // side margins zeroed.
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )

        params.leftMargin = 0
        params.rightMargin = 0
        pvCustomOptions.dialogContainerLayout.layoutParams = params
        val dialogWindow = dialog.window

        // The dialog window can be null, so the slide animation, bottom gravity and 0.3 dim are
        // applied only when it exists.
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) // 修改动画样式
            dialogWindow.setGravity(Gravity.BOTTOM) // 改成Bottom,底部显示
            dialogWindow.setDimAmount(0.3f)
        }
        dialog.show()
    }

    /**
     * Only a callback value of "1" from the confirm dialog calls updateState. Any other value
     * closes the dialog without submitting.
     */
    private fun showTip() {
        val dialog = MatchCommitTipDialog(
            this
            , "温馨提示"
            , "是否确认提交?"
            , "确认"
            , "取消"
            , object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    if (d == "1")
                        updateState()
                }
            }
        )
        dialog.show()
    }

    private fun showExitTip() {
        val dialog = CommentMsgDialog(
            this,
            1,
            "温馨提示",
            "有未保存的填选项是否退出?",
            "确认",
            "取消",
            object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    if (d == "1") {
                        finish()
                    }
                }
            }
        )
        dialog.show()
        dialog.setCancelBackGroundColor(resources.getColor(R.color.blue))
        dialog.setCommitBackGroundColor(resources.getColor(R.color.grey400))
    }

    override fun onBackPressed() {
        // Edit mode leaves without saving. Otherwise back saves through update(true), which closes
        // only when the server returns status "1".
        if (isEditMode) {
            finish()
        } else {
            update(true)
        }
    }
}
