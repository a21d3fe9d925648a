/*
 * Shows the detail of one course record, identified by the "id" intent extra. onCreate reads that
 * id, builds a presenter and asks it to query the record. The presenter calls back
 * queryInfoSuccess, which stores the record bean and fills the screen. The record's state decides
 * which buttons appear and what they do: view the venue, comment, send flowers or delete. The
 * click handlers read the stored bean, so they depend on a successful query having run first.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.LearnRecordCoachAdapter
import com.zenvara.tennis.coach.adapter.LearnUserAdapter
import com.zenvara.tennis.coach.bean.CurrilumRecordInfoBean
import com.zenvara.tennis.coach.bean.UserVosBean
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog
import com.zenvara.tennis.coach.interator.CurrilumRecordInfoInterator
import com.zenvara.tennis.coach.pressenter.CurrilunRecordInfoPressenter
import com.zenvara.tennis.view.common.base.BaseActivity
import com.zenvara.tennis.view.venues.LookVenuesActivity
import kotlinx.android.synthetic.main.activity_my_curriclum_record_info.*

class MyCurriclumRecordInfoActivity : BaseActivity(), View.OnClickListener, CurrilumRecordInfoInterator.View {
    // Record id taken from the intent; it is reused for the query, the delete and both child
    // screens.
    private var id: String? = null
    lateinit var userAdapter: LearnUserAdapter
    lateinit var pressenter: CurrilunRecordInfoPressenter
    // Backing list shared with the user adapter; each query result clears and refills it, so a
    // re-query does not duplicate users.
    var list = mutableListOf<UserVosBean>()

    // Null until the first query result arrives; the click handlers dereference it.
    var courserecordvoBean: CurrilumRecordInfoBean.CourserecordvoBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_curriclum_record_info)
        initToobar()
        // initData must run before setData, because setData uses the presenter and the id that
        // initData sets up.
        initData()
        setData()
    }

    private fun initData() {
        title = "课程详情"
        setBack()
        id = intent.getStringExtra("id")
        pressenter = CurrilunRecordInfoPressenter(this)
    }

    private fun setData() {
        btLeft.setOnClickListener(this)
        btSend.setOnClickListener(this)
        btButtom.setOnClickListener(this)
        pressenter.queryInfo(getToken(), id)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btLeft -> {
                val intent = Intent(this, PinBanCommentActivity::class.java)
                intent.putExtra("id", id)
                // academicCourseId comes from the loaded record, not from the intent.
                intent.putExtra("academicCourseId", courserecordvoBean!!.academicCourseId)
                startActivity(intent)
            }
            R.id.btSend -> {
                val intent = Intent(this, PinBanSendFllowersActivity::class.java)
                intent.putExtra("id", id)
                // Request code 1 is matched in onActivityResult, which reloads the record so the
                // flower button reflects the new state.
                startActivityForResult(intent, 1)
            }
            R.id.btButtom -> {
                // These branches match the labels getState gave btButtom: state 2 shows the venue
                // for skuOrderId, and state 5 asks before deleting.
                if (courserecordvoBean!!.state == 2) {
                    val intent = Intent(this, LookVenuesActivity::class.java)
                    intent.putExtra("OrderId",courserecordvoBean!!.skuOrderId)
                    startActivity(intent)
                } else if (courserecordvoBean!!.state == 5) {
                    var dialog = ConfirmTipsDialog(mContext, "确认删除该记录", getString(R.string.confirm_delete),
                            getString(R.string.comfirm_thinkAgern), object : ConfirmTipsDialog.OnCustomDialogListener {
                        override fun OnCustomDialogLeft() {
                            // Only the left dialog button deletes; on success, deleteRecordSuccess
                            // shows a toast and closes the screen.
                            pressenter.deleteRecord(getToken(),id)
                        }

                        override fun OnCustomDialogRight() {

                        }
                    })
                    dialog.show()
                }
            }
        }
    }

    override fun queryInfoSuccess(recordInfoBean: CurrilumRecordInfoBean) {
        // Both sections are hidden first, and only getState's state 3 branch shows them again, so
        // a reload after a state change does not leave them visible.
        llSend.visibility = View.GONE
        llPingJia.visibility = View.GONE
        courserecordvoBean = recordInfoBean.courserecordvo
        // With no record in the result, the whole content is hidden and nothing else is filled in.
        if (courserecordvoBean == null) {
            slContent.visibility = View.GONE
            return
        } else {
            slContent.visibility = View.VISIBLE
        }
        // getState both sets the visibility of the three buttons and returns the status label.
        status.text = getState(courserecordvoBean!!)

        // playType 1 selects one icon and number prefix; any other value selects the other pair.
        if (recordInfoBean.courserecordvo.playType == 1) {
            ivIcon.setImageResource(R.drawable.ic_pingban_shangke)
            tvOrderNo.text = "拼班编号：" + courserecordvoBean!!.sn
        } else {
            ivIcon.setImageResource(R.drawable.ic_zubanshangke)
            tvOrderNo.text = "组班编号：" + courserecordvoBean!!.sn
        }

        tvValueTitle.text = "学球信息"
        tvName.text = courserecordvoBean!!.venuesName
        tvType.text = "${courserecordvoBean!!.productName} ${courserecordvoBean!!.skuSn} ${courserecordvoBean!!.courtTypeName}"
        tvTime.text = courserecordvoBean!!.startTime
        tvCardNo.visibility = View.GONE

        tvCreateTime.text = "创建时间：" + courserecordvoBean!!.addTime

        //教练信息
        rvCoach.layoutManager = LinearLayoutManager(mContext)
        rvCoach.adapter = LearnRecordCoachAdapter(mContext, recordInfoBean.courserecordvo.academicCourseCoachSimpVos)

        //学员列表：少于6人时按网格平铺，否则横向滚动
        list.clear()
        list.addAll(courserecordvoBean!!.userVos)
        if (list!!.size < 6) {
            // The span count is the user count, clamped to at least 1, since GridLayoutManager
            // rejects 0. Examples: 3 users give 3 columns in one row, 0 users give 1 span, and 6
            // or more users use the horizontal list instead.
            rvList.layoutManager = GridLayoutManager(mContext, list.size.coerceAtLeast(1))
            vLeft.visibility = View.VISIBLE
            vRight.visibility = View.VISIBLE
        } else {
            val linearLayoutManager = LinearLayoutManager(mContext)
            linearLayoutManager.orientation = RecyclerView.HORIZONTAL
            rvList.layoutManager = linearLayoutManager
            vLeft.visibility = View.GONE
            vRight.visibility = View.GONE
        }
        // The adapter gets the same list instance plus its current size.
        userAdapter = LearnUserAdapter(this, list!!, list.size)
        rvList.adapter = userAdapter
    }

    override fun deleteRecordSuccess() {
        ESToastUtil.showToast(this,"删除成功")
        finish()
    }

    private fun getState(courserecordvoBean: CurrilumRecordInfoBean.CourserecordvoBean): String {
        // State 1 hides every button and falls through to return an empty label. A state outside 1
        // to 5 leaves the buttons unchanged and also returns an empty label.
        if (courserecordvoBean!!.state == 1) {
            btButtom.visibility = View.GONE
            btLeft.visibility = View.GONE
            btSend.visibility = View.GONE
        } else if (courserecordvoBean.state == 2) {
            // The venue button shows only when venuesCategory is exactly "1".
            btButtom.visibility = if (courserecordvoBean.venuesCategory == "1") View.VISIBLE else View.GONE
            btButtom.text = "查看场地"
            btLeft.visibility = View.GONE
            btSend.visibility = View.GONE
            return "待上课"
        } else if (courserecordvoBean.state == 3) {
            btButtom.visibility = View.GONE
            btLeft.visibility = View.VISIBLE
            btSend.visibility = View.VISIBLE
            llSend.visibility = View.VISIBLE
            llPingJia.visibility = View.VISIBLE

            btLeft.text = "评论"
            btSend.text = "送红花"

            // A flag of 1 turns the button gray, relabels it and disables it, so the action cannot
            // be repeated from this screen.
            if (courserecordvoBean.isSendFlower == 1) {
                btSend.setBackgroundResource(R.drawable.bg_button_gray)
                btSend.isEnabled = false
                btSend.text = "已送红花"
            }
            if (courserecordvoBean.isAppraise == 1) {
                btLeft.setBackgroundResource(R.drawable.bg_button_gray)
                btLeft.text = "已评价"
                btLeft.isEnabled = false
            }
            return "互评中"
        } else if (courserecordvoBean.state == 4) {
            btButtom.visibility = View.GONE
            btLeft.visibility = View.GONE
            btSend.visibility = View.GONE
            return "已评价"
        } else if (courserecordvoBean.state == 5) {
            btButtom.visibility = View.VISIBLE
            btLeft.visibility = View.GONE
            btSend.visibility = View.GONE
            btButtom.text = "删除记录"
            return "已取消"
        }
        return ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result returns early whatever the resultCode; otherwise, only request 1 triggers
        // a reload.
        if (data == null) {
            return
        }
        if (requestCode == 1) {
            pressenter.queryInfo(getToken(), id)
        }
    }
}
