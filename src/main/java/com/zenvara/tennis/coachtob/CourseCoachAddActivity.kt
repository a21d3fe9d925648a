/*
 * A form that attaches a coach to a course. The user picks a coach from a list fetched from the
 * server and types a fee in a dialog, then addCoach posts both together with the course id. The
 * picked coach's id is kept in coachId, while the fee exists only as the text of tv_fee. The
 * activity registers with EventBus in initView, unregisters in onDestroy, and closes itself when
 * one specific string event arrives. After a successful save it clears the visible fields and
 * opens AddSuccessActivity. CourseCoachActivity then reloads its list on resume.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.dialog.ChooseStringListDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coachtob.bean.CoachListBean
import com.zenvara.tennis.coachtob.bean.CoachListDataX
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.syvolio.man.dialog.ManEditCommonDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseCoachAddActivity : BaseActivity<HomeViewModel>() {
    /**
     * Stays an empty string until the picker sets it, and addCoach sends whatever value it holds.
     */
    var coachId = ""

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window, true)
        // This is paired with unregister in onDestroy. EventBus rejects registration of a class
        // with no @Subscribe method, so onGetMessage must remain.
        EventBus.getDefault().register(this)
    }

    override fun initData() {

    }

    override fun initListener() {
        // Every tap fetches the coach list again before showing the picker.
        findViewById<LinearLayout>(R.id.ll_userName).setOnClickListener {
            getCoachInfo()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.ll_fee).setOnClickListener {
            showEditStepDialog()
        }
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            addCoach()
        }
    }

    private fun showEditStepDialog() {
        val dialog = ManEditCommonDialog(this)

        dialog.setTitle("请输入课时费(元)")
        dialog.setContent("")
        dialog.setCancelText("取消")
        dialog.setBlueColor()
        dialog.setSureText("确定")
        dialog.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
              // tv_fee is the only store of the fee. addCoach reads it back from this view.
              findViewById<TextView>(R.id.tv_fee).text=msg
            }

            override fun onNegative(msg: String?) {

            }
        })
        dialog.show()
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread. Every String event reaches
     * this method, but only the matching text closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(msg: String) {
        if (msg.equals("返回首页")) {
            finish()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_course_coach_add
    }

    private fun showListDialog(mCourtlist: List<CoachListDataX>) {
        // Names are added in the same order as mCourtlist, so a chosen position maps straight back
        // to the coach.
        val mData = java.util.ArrayList<String>()
        for (x in mCourtlist) {
            mData.add(x.name)
        }
        val timeDialog = ChooseStringListDialog(this, mData, object : KotListener {
            override fun onClickBack(d: String, e: String) {
                // d is parsed as an index into mCourtlist, so "2" selects mCourtlist[2] for both
                // the id and the displayed name. e is unused.
                coachId = mCourtlist[d.toInt()].id
                findViewById<TextView>(R.id.tv_userName).text = mCourtlist[d.toInt()].name
            }
        }, 0)
        timeDialog.show()
    }

    fun getCoachInfo() {
        var map = HashMap<String, String>();
        map.put("accessToken", viewModel.token)
        var venuesTopId = getIntent().getStringExtra("VenuesId")
        map.put("venuesTopId", venuesTopId)
        // Uses an empty name filter and only page 1, so the picker lists just the first page the
        // server returns.
        map.put("query.name", "")
        map.put("query.begin",  "1")
        OkHttpUtils.doPost("jiaowu-coach!search", map, object : GsonObjectCallback<CoachListBean>() {
            override fun onUi(t: CoachListBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                // The status field is not checked before the list is shown.
                showListDialog(t.data.dataList)
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    fun addCoach() {
        var map = HashMap<String, String>();
        map.put("accessToken", viewModel.token)
        var venuesTopId = getIntent().getStringExtra("VenuesId")
        map.put("venuesTopId", venuesTopId)
        var jiaowuCourseId = getIntent().getStringExtra("id")
        // The course id comes from the id extra passed in by CourseCoachActivity.
        map.put("jiaowuCourseCoach.jiaowuCourse.id", jiaowuCourseId)
        map.put("jiaowuCourseCoach.jiaowuCoach.id", coachId)
        // The fee is an empty string if the fee dialog was never confirmed.
        map.put("jiaowuCourseCoach.fee",  findViewById<TextView>(R.id.tv_fee).text.toString())
        OkHttpUtils.doPost("jiaowu-course-coach!save", map, object : GsonObjectCallback<CoachListBean>() {
            override fun onUi(t: CoachListBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                if (t.status.equals("1")) {
                    // Only the visible fields are cleared. coachId keeps the previous selection,
                    // so a second save without picking again reuses it.
                    findViewById<TextView>(R.id.tv_userName).text = ""
                    findViewById<TextView>(R.id.tv_fee).text = ""
                    startActivity(
                        Intent(
                            this@CourseCoachAddActivity,
                            AddSuccessActivity::class.java
                        )
                    )
                } else {
                    ToastUtils.showShort(t.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }
}
