/*
 * Shows one coach training task and lets the coach confirm attendance or the end of a session for
 * each student record. On creation the screen reads the task's name and id from the launching
 * intent, restyles the header and hides the content until the detail request answers. getView
 * posts the id with the access token, fills the header fields, refills the shared student list and
 * tells the adapter to redraw. A row action in the adapter opens a confirm dialog whose confirm
 * choice calls sign or signOff. Those methods, and sure, post to the server, set needRefresh and
 * call getView again, so the screen shows the new state.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.CoashTaskViewUserAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.CoachTaskInfoBean
import com.zenvara.tennis.coach.bean.NormalStateBean
import com.zenvara.tennis.coach.bean.PonyUserCourserRecordAcadVo
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener

import java.io.IOException
import java.util.ArrayList

import okhttp3.Call

/**
 * 盟校训练详情
 * */
class CoachTaskListViewActivity : BaseNewActivtiy() {
    /**
     * Task id from the intent extras, sent as the "id" parameter by getView and sure. It stays
     * empty when the intent has no extras; sign and signOff take their own record id instead.
     */
    var id: String = ""
    var name: String = ""
    /**
     * Read from the "type" extra, with a default of 1.
     */
    var state: Int = 1
    /**
     * The adapter receives this same instance by reference, so getView clears and refills it
     * rather than assigning a new list, and the adapter keeps seeing the current rows.
     */
    var list = ArrayList<PonyUserCourserRecordAcadVo>()
    var adapter: CoashTaskViewUserAdapter? = null
    /**
     * Becomes true as soon as any sign, signOff or sure response arrives, whatever its status.
     */
    var needRefresh = false

    override fun initLayout(): Int {
        return R.layout.activity_venue_trainning_list_view
    }

    override fun initParmas(extras: Bundle?) {
    }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        findViewById<LinearLayout>(R.id.llTop).setBackgroundColor(ContextCompat.getColor(mContext, R.color.brown_2))
        findViewById<TextView>(R.id.tvState).setTextColor(ContextCompat.getColor(mContext, R.color.brown_2))
        findViewById<TextView>(R.id.tvCancle).setBackgroundResource(R.drawable.bg_round_brown_all)
        findViewById<TextView>(R.id.tvCancle).setTextColor(ContextCompat.getColor(mContext, R.color.brown_2))
        findViewById<TextView>(R.id.tvCancle).setText("确认")
        // Extras are read here because initParmas is empty. Missing keys give an empty name and id
        // and a type of 1.
        val bundle: Bundle? = getIntent().extras
        if (bundle != null) {
            name = bundle.getString("name", "")
            id = bundle.getString("id", "")
            state = bundle.getInt("type", 1)
        }
        setTitle(name)
        setBack()
        // The content and the confirm button stay hidden until getView receives a status "1"
        // reply.
        findViewById<NestedScrollView>(R.id.nsContent).setVisibility(View.GONE)
        findViewById<TextView>(R.id.tvCancle).setVisibility(View.GONE)
    }

    override fun setData() {
        findViewById<RecyclerView>(R.id.rvCoach).setLayoutManager(LinearLayoutManager(mContext))
        // The adapter reports a row action as a tag plus a record id. Tag "1" leads to sign and
        // tag "2" to signOff, each behind its own confirm dialog; any other tag does nothing.
        adapter = CoashTaskViewUserAdapter(mContext, list, object : KotListener {
            override fun onClickBack(tag: String, id: String) {
                if (tag.equals("1")) {
                    CommentMsgDialog(mContext, 1, getString(R.string.msgTitle), "确认后，家长会受到通知", "我再想想", "确认已到", object : KotListener {
                        override fun onClickBack(tag: String, msg: String) {
                            // Only a msg of "1" from the dialog sends the request; any other value
                            // sends nothing.
                            if (msg.equals("1")) {
                                sign(id)
                            }
                        }

                    }, 3).show()
                }
                if (tag.equals("2")) {
                    CommentMsgDialog(mContext, 1, getString(R.string.msgTitle), "确认后，家长须于15分钟内确认或者默认知悉", "我再想想", "确认结束", object : KotListener {
                        override fun onClickBack(tag: String, msg: String) {
                            if (msg.equals("1")) {
                                signOff(id)
                            }
                        }

                    }, 3).show()
                }
            }
        })
        findViewById<RecyclerView>(R.id.rvCoach).setAdapter(adapter)
        // Unlike the row actions, this passes the task id field rather than a record id.
        findViewById<TextView>(R.id.tvCancle).setOnClickListener { sure(id) }
    }

    override fun getData() {
        getView()

    }


    fun getView() {
        showLoading()
        val mapParmas = java.util.HashMap<String, String>()
        // The token is force-unwrapped, so a null token throws before any request is sent.
        mapParmas?.put("accessToken", getToken()!!)
        mapParmas?.put("id", id)
        OkHttpUtils.doPost<CoachTaskInfoBean>("academic-course-coach!view", mapParmas!!, object : GsonObjectCallback<CoachTaskInfoBean>() {
            override fun onUi(currentInfo: CoachTaskInfoBean?) {
                dismissLoading()
                if (currentInfo != null) {
                    // Only status "1" fills the screen. Any other status toasts the server message
                    // and leaves the view unchanged, and a null body only hides the loading
                    // indicator.
                    if (currentInfo.status.equals("1")) {
                        findViewById<NestedScrollView>(R.id.nsContent).setVisibility(View.VISIBLE)
                        findViewById<TextView>(R.id.tvCancle).setVisibility(View.GONE)
                        // States 1, 2 and 3 each get a fixed label. Any other value leaves tvState
                        // with the text it already had.
                        if (currentInfo.academiccoursecoachvo.academicCourseState == 1) {
                            findViewById<TextView>(R.id.tvState).setText("待上课")
                        } else if (currentInfo.academiccoursecoachvo.academicCourseState == 2) {
                            findViewById<TextView>(R.id.tvState).setText("进行中")
                        } else if (currentInfo.academiccoursecoachvo.academicCourseState == 3) {
                            findViewById<TextView>(R.id.tvState).setText("已结束")
                        }
                        findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.ic_venue_shaoer_xunlian)
                        findViewById<TextView>(R.id.tvNo).setText("任务编号:  " + currentInfo.academiccoursecoachvo.sn)
                        findViewById<TextView>(R.id.tvName).setText(currentInfo.academiccoursecoachvo.name.toString())
                        findViewById<TextView>(R.id.tvName).paint.isFakeBoldText = true
                        findViewById<TextView>(R.id.tvType).setText(name)
                        findViewById<TextView>(R.id.tvType).setTextColor(ContextCompat.getColor(mContext, R.color.textSubColor))
                        findViewById<TextView>(R.id.tvTime).setText(currentInfo.academiccoursecoachvo.dateTime)
                        findViewById<TextView>(R.id.tvTime).setTextColor(ContextCompat.getColor(mContext, R.color.textSubColor))
                        findViewById<RecyclerView>(R.id.rvCoach).setVisibility(View.VISIBLE)
                        // The list is cleared first, so a reload replaces the rows instead of
                        // adding duplicates. For example, two records followed by a reply with
                        // three leaves exactly three.
                        list.clear()
                        list.addAll(currentInfo.academiccoursecoachvo.ponyUserCourserRecordAcadVos)
                        // The adapter is null until setData has run. A reply that arrives before
                        // then still fills the list, but no redraw is requested.
                        if (adapter != null) {
                            adapter?.notifyDataSetChanged()
                        }
                    } else {
                        ESToastUtil.showToast(mContext, currentInfo.msg)
                    }
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    fun sign(id: String) {
        showLoading()
        val mapParmas = java.util.HashMap<String, String>()
        mapParmas?.put("accessToken", getToken()!!)
        mapParmas?.put("id", id)
        OkHttpUtils.doPost<NormalStateBean>("pony-user-course-record!singIn", mapParmas!!, object : GsonObjectCallback<NormalStateBean>() {
            // needRefresh is set before the status check, so a rejected sign-in marks it too. A
            // rejection only toasts the message and does not reload.
            override fun onUi(tokenView: NormalStateBean) {
                needRefresh = true
                dismissLoading()
                if (tokenView.status.equals("1")) {
                    getView()
                } else {
                    ESToastUtil.showToast(mContext, tokenView.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    fun signOff(id: String) {
        showLoading()
        val mapParmas = java.util.HashMap<String, String>()
        mapParmas?.put("accessToken", getToken()!!)
        mapParmas?.put("id", id)
        OkHttpUtils.doPost<NormalStateBean>("pony-user-course-record!singOff", mapParmas!!, object : GsonObjectCallback<NormalStateBean>() {
            // Unlike sign, this reloads the task and toasts the server message whatever status
            // comes back.
            override fun onUi(tokenView: NormalStateBean) {
                needRefresh = true
                dismissLoading()
                getView()
                ESToastUtil.showToast(mContext, tokenView.msg)
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    fun sure(id: String) {
        showLoading()
        val mapParmas = java.util.HashMap<String, String>()
        mapParmas?.put("accessToken", getToken()!!)
        mapParmas?.put("id", id)
        OkHttpUtils.doPost<NormalStateBean>("academic-course-coach!update", mapParmas!!, object : GsonObjectCallback<NormalStateBean>() {
            override fun onUi(tokenView: NormalStateBean) {
                needRefresh = true
                dismissLoading()
                // Statuses "1" and "2" both only reload the task. Any other status toasts the
                // server message instead.
                if (tokenView.status.equals("1")) {
                    getView()
                } else if (tokenView.status.equals("2")) {
                    getView()
                } else {
                    ESToastUtil.showToast(mContext, tokenView.msg)
                }
            }

            // A network failure only hides the loading indicator. Nothing is retried or shown, and
            // needRefresh keeps its earlier value.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

}
