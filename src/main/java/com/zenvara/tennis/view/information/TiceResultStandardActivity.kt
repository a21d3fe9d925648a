/*
 * Loads one test-score record from the server for the order id in the intent, shows the person's
 * header and five scored items, and lets the user pick a 1 to 100 score for each part of an item.
 * getInfo fills the adapter with five rows, one per item, each split into parts that start at "0".
 * Picking a score runs showPickDialog, then checkUpload, then averageValue, then update(false), so
 * a row's average is stored and uploaded once all its parts are picked. The save button either
 * just closes (edit mode) or asks for confirmation and calls updateState. mId is set only by a
 * successful getInfo, and update and updateState send it, so they rely on that load having run
 * first.
 */
package com.zenvara.tennis.view.information

import android.app.Dialog
import android.os.Bundle
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.TiceResultStandardAdapter
import com.zenvara.tennis.bean.ChooseBean
import com.zenvara.tennis.bean.Item1
import com.zenvara.tennis.bean.ItemScore
import com.zenvara.tennis.bean.ScoreViewBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel
import java.io.IOException
import java.text.DecimalFormat
import okhttp3.Call

class TiceResultStandardActivity : BaseActivity<NoViewModel>() {
    var mData: ScoreViewBean? = null
    /**
     * Rebuilt on every showPickDialog call; the layout's button handlers read this field when
     * clicked, after the assignment has finished.
     */
    lateinit var pvCustomOptions: OptionsPickerView<ChooseBean>
    /**
     * Record id from the view response, sent back by update and updateState; stays empty until
     * getInfo succeeds.
     */
    private var mId = ""
    private val mAdapter by lazy { TiceResultStandardAdapter(arrayListOf()) }
    var page = 1

    override fun layoutId(): Int {
        return R.layout.activity_tice_result_standard
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Top padding equal to the status bar height keeps the header below the status bar.
        findViewById<LinearLayout>(R.id.ll_top).setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        val mRvEdit = findViewById<RecyclerView>(R.id.rv_editList)
        mRvEdit.layoutManager = LinearLayoutManager(this)
        mRvEdit.adapter = mAdapter
        // In edit mode the save button gets a different fixed label, and its click handler in
        // initListener skips the server call.
        if (intent.getBooleanExtra("EditMode", false)) {
            findViewById<TextView>(R.id.tv_save).text = "保存"

        }
    }

    override fun initData() {

        getInfo()


    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // Edit mode shows a toast and closes without a request; scores were already uploaded
            // row by row by checkUpload.
            if (intent.getBooleanExtra("EditMode", false)) {
                ToastUtils.showShort("保存成功")
                finish()
            } else {
                showTip()
            }


        }

        mAdapter.setClickListener(object : TiceResultStandardAdapter.ClickListenerInterface {
            override fun doChooseScore(position: Int, itemPosition: Int) {

                showPickDialog(position, itemPosition)

            }

        })

    }


    /**
     * Requests the record by the required "id" extra (the !! throws if it is missing) and fills
     * the screen only when status is "1"; otherwise the server message is shown.
     */
    fun getInfo() {
        showLoading()
        val map = mutableMapOf<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["childrenClassVenuesOrderId"] = intent.getStringExtra("id")!!
        OkHttpUtils.doPost(
            "test-score!view",
            map,
            object : GsonObjectCallback<ScoreViewBean>() {
                override fun onUi(data: ScoreViewBean) {
                    dismissLoading()
                    if (data.status == "1") {
                        mData = data
                        mId = data.data.id
                        GlideUtils.setImgCricle2(
                            data.data.userSimpVo.photo,
                            findViewById(R.id.iv_head),
                            80
                        )
                        findViewById<TextView>(R.id.tv_name).text = data.data.userSimpVo.nickname
                        findViewById<TextView>(R.id.tv_type).text = "7-14岁组"

                        val entryInfo = findViewById<LinearLayout>(R.id.ll_bg)
                        entryInfo.visibility = View.VISIBLE
                        // Clearing first means a repeated load replaces the rows instead of
                        // appending; the five addListData calls fix row order as item1 to item5,
                        // which update reads by index 0 to 4.
                        mAdapter.data.clear()
                        addListData(data.data.item1)
                        addListData(data.data.item2)
                        addListData(data.data.item3)
                        addListData(data.data.item4)
                        addListData(data.data.item5)
                    } else {
                        ToastUtils.showShort(data.msg)
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                }
            })
    }

    /**
     * Sends the current score of each of the five rows, so it expects all five rows to be loaded;
     * isBack decides whether a successful save closes the screen, and checkUpload passes false to
     * stay open.
     */
    fun update(isBack: Boolean) {
        showLoading()
        val map = mutableMapOf<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["id"] = mId

        map["testScore.item1Score"] = (mAdapter.data[0]).score
        map["testScore.item2Score"] = (mAdapter.data[1]).score
        map["testScore.item3Score"] = (mAdapter.data[2]).score
        map["testScore.item4Score"] = (mAdapter.data[3]).score
        map["testScore.item5Score"] = (mAdapter.data[4]).score


        map["testScore.item1Remark"] = "1"
        map["testScore.item2Remark"] = "2"
        map["testScore.item3Remark"] = "3"
        map["testScore.item4Remark"] = "4"
        map["testScore.item5Remark"] = "5"

        OkHttpUtils.doPost(
            "test-score!update",
            map,
            object : GsonObjectCallback<ScoreViewBean>() {
                override fun onUi(data: ScoreViewBean) {
                    dismissLoading()
                    if (data.status == "1") {
                        if (isBack) {
                            finish()
                        }
                    } else {
                        ToastUtils.showShort(data.msg)
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                    ToastUtils.showShort("保存失败")
                }
            })
    }

    /**
     * Submits the record by mId after the confirmation dialog; on success it shows the server
     * message and closes, otherwise it only shows the message.
     */
    fun updateState() {
        showLoading()
        val map = mutableMapOf<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["id"] = mId
        OkHttpUtils.doPost(
            "test-score!updateState",
            map,
            object : GsonObjectCallback<ScoreViewBean>() {
                override fun onUi(data: ScoreViewBean) {
                    dismissLoading()
                    if (data.status == "1") {
                        ToastUtils.showShort(data.msg)
                        finish()
                    } else {
                        ToastUtils.showShort(data.msg)
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                }
            })
    }

    /**
     * Returns the mean of a row's part scores formatted to at most one decimal, e.g. parts "80",
     * "81", "81" give 242 / 3 = 80.67, formatted as "80.7", and "80", "85" give "82.5". Any part
     * equal to "0.0" makes the whole result "0".
     */
    private fun averageValue(position: Int): String {
        var sum = 0.0
        for (i in mAdapter.data[position].itemData) {
            sum += i.score.toDouble()
            if (i.score == "0.0") {
                return "0"
            }
        }
        val df = DecimalFormat("#.#")
        return df.format(sum / mAdapter.data[position].itemData.size)
    }


    /**
     * Exits early while any part still has its initial "0", so averaging and uploading happen only
     * after every part of the row has been picked.
     */
    private fun checkUpload(position: Int) {

        for (i in mAdapter.data[position].itemData) {
            if (i.score == "0") {
                return
            }
        }
        mAdapter.data[position].score = averageValue(position)
        mAdapter.notifyItemChanged(position)
        update(false)
    }

    /**
     * Splits the item's goal on "/" into one part per segment, each starting at score "0"; e.g. a
     * goal "a/b" yields two parts. A goal without "/" yields a single part.
     */
    private fun addListData(item1: Item1) {
        item1.itemData = arrayListOf()
        val goalParts = item1.goal.split("/")
        for (goalPart in goalParts) {
            item1.itemData.add(ItemScore(goalPart, "0"))
        }
        mAdapter.addData(item1)
    }

    private fun showTip() {
        MatchCommitTipDialog(this, "温馨提示", "是否确认提交?", "确认", "取消", object : KotListener {
            override fun onClickBack(d: String, e: String) {
                if (d == "1") {
                    updateState()
                }
            }
        }).show()

    }


    /**
     * position is the row and itemPosition the part within that row, as passed by the adapter's
     * doChooseScore.
     */
    private fun showPickDialog(position: Int, itemPosition: Int) {
        val options1Items = ArrayList<ChooseBean>()
        // Filled from 100 down to 1, so picker index 0 is "100" and index 99 is "1".
        var i = 100
        while (i >= 1) {
            options1Items.add(ChooseBean(i.toString()))
            i--
        }
        pvCustomOptions = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1, option2, options3, v: View? ->
                //返回的分别是三个级别的选中位置
                val pickedText = options1Items[options1].pickerViewText
                // The chosen text replaces the part's score, the row is redrawn, and checkUpload
                // may then average and upload the row.
                mAdapter.data[position].itemData[itemPosition].score = pickedText
                mAdapter.notifyItemChanged(position)
                checkUpload(position)
            })
            .setLayoutRes(R.layout.pickerview_custom_options) { vw ->
                val ivCancel = vw.findViewById<TextView>(R.id.tv_cancel)
                ivCancel.setOnClickListener { pvCustomOptions.dismiss() }
                val tvSubmit = vw.findViewById<TextView>(R.id.tv_finish)
                tvSubmit.setOnClickListener {
                    // returnData passes the current wheel position to the select listener above,
                    // so the score is applied before the dialog is dismissed.
                    pvCustomOptions.returnData()
                    pvCustomOptions.dismiss()
                }
            }
            .setContentTextSize(20)
            .setItemVisibleCount(7)
            .setLineSpacingMultiplier(2f)
            .isAlphaGradient(true)
            .setDividerColor(Color.parseColor("#eeeeee"))
            .isDialog(true)
            .setOutSideCancelable(false).build<ChooseBean>()

        pvCustomOptions.setPicker(options1Items)

        pvCustomOptions.show()
        //全屏宽、贴底显示
        val mDialog: Dialog = pvCustomOptions.getDialog()
        // Screen-wide, bottom-aligned layout for the picker container, so the dialog spans the
        // full width at the bottom.
        val params = FrameLayout.LayoutParams(
            ScreenUtils.getScreenWidth(),
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        params.leftMargin = 0
        params.rightMargin = 0
        pvCustomOptions.dialogContainerLayout.layoutParams = params
        val dialogWindow =
            mDialog.window //取得Dialog的Window
        // Animation, bottom gravity and dimming are applied only when the dialog has a window.
        if (dialogWindow != null) {

            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //设置动画效果
            dialogWindow.setGravity(Gravity.BOTTOM) //设置居底部显示
            dialogWindow.setDimAmount(0.3f)
        }
        mDialog.show()
    }

}
