/*
 * Shows one training camp course record fetched by id, and lets the user cancel a pending record
 * or delete a finished, absent or cancelled one. initData reads the record id from the launching
 * intent, setData hides the content until the fetch arrives, and getData calls getView to load it.
 * Cancelling takes two requests: shouCancle asks the server to check the cancel, shows the
 * server's message for confirmation, and only then does cancle send the real cancel and reload the
 * view. Deleting asks for confirmation locally, and on success delete closes the screen.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.TrainningCampRecordViewBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener

import java.io.IOException

import okhttp3.Call

class TrainningCampRecordViewActivity : BaseNewActivtiy() {
    /**
     * Record id sent with every request in this screen; it stays empty until initData copies it
     * from the intent.
     */
    var id = ""
    override fun initParmas(arguments: Bundle?) {}
    override fun initLayout(): Int {
        return R.layout.activity_trainning_camp_record_view
    }

    override fun initData() {
        // Scales the whole root layout before the title and back button are set up.
        ESViewUtil.scaleContentView(findViewById<View?>(R.id.llBg) as LinearLayout as ViewGroup)
        setTitle("训练详情")
        setBack()
        // The launching intent must carry a string extra named "id", or the non-null assertion
        // throws and the screen fails to open.
        id = intent.getStringExtra("id")!!
    }

    /**
     * Hides the content and the action button so nothing shows until getView gets a successful
     * response; onUi makes both visible again.
     */
    override fun setData() {
        (findViewById<View?>(R.id.slContent) as ScrollView).visibility = View.GONE
        (findViewById<View?>(R.id.tvDelete) as TextView).visibility = View.GONE
    }

    override fun getData() {
        getView()
    }

    /**
     * Also re-run after a successful cancel, so the state label and action button are rebuilt from
     * fresh server data.
     */
    fun getView() {
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        // getToken() must return non-null here, or the assertion throws before any request is
        // sent; the other three requests make the same assumption.
        params["accessToken"] = getToken()!!
        params["id"] = id
        OkHttpUtils.doPost("pony-user-course-record!view", params, object : GsonObjectCallback<TrainningCampRecordViewBean?>() {
            override fun onUi(normalBean: TrainningCampRecordViewBean?) {
                dismissLoading()
                // When the response is null, only the loading indicator is cleared and the content
                // stays hidden.
                if (normalBean != null) {
                    // The view bean's status is compared with the string "1", while NormalBean's
                    // status in the other callbacks is compared with the integer 1.
                    if (normalBean.status == "1") {
                        (findViewById<View?>(R.id.slContent) as ScrollView).visibility = View.VISIBLE
                        (findViewById<View?>(R.id.tvDelete) as TextView).visibility = View.VISIBLE
                        (findViewById<View?>(R.id.ivIcon) as ImageView).setImageResource(R.drawable.ic_children_xunlian)
                        (findViewById<View?>(R.id.tvName) as TextView).setText(normalBean.ponyusercourserecordvo.ponyProductPlatformTypeName)
                        (findViewById<View?>(R.id.tvName) as TextView).getPaint().setFakeBoldText(true)
                        (findViewById<View?>(R.id.tvType) as TextView).setText(normalBean.ponyusercourserecordvo.venuesName)
                        (findViewById<View?>(R.id.tvTime) as TextView).setText(normalBean.ponyusercourserecordvo.dateTime)
                        (findViewById<View?>(R.id.tvOrderNo) as TextView).setText(normalBean.ponyusercourserecordvo.sn)
                        (findViewById<View?>(R.id.tvOrderCreateTime) as TextView).setText(normalBean.ponyusercourserecordvo.addTime)
                        // 1 pending, 2 in training, 3 finished, 4 absent, 5 cancelled
                        val state = normalBean.ponyusercourserecordvo.state
                        // Each branch sets the state label and decides the action button's text
                        // and click handler. A state outside 1 to 5 leaves the label as it was and
                        // keeps the button visible with its layout text and no listener set here.
                        // Calling setOnClickListener again on a refresh replaces the earlier
                        // handler.
                        if (state == 1) {
                            (findViewById<View?>(R.id.tvState) as TextView).setText("待训练")
                            (findViewById<View?>(R.id.tvDelete) as TextView).setText("取消训练")
                            (findViewById<View?>(R.id.tvDelete) as TextView).setVisibility(View.VISIBLE)
                            (findViewById<View?>(R.id.tvDelete) as TextView).setOnClickListener(View.OnClickListener { shouCancle() })
                        } else if (state == 2) {
                            (findViewById<View?>(R.id.tvState) as TextView).setText("训练中")
                            (findViewById<View?>(R.id.tvDelete) as TextView).setVisibility(View.GONE)
                        } else if (state == 3) {
                            (findViewById<View?>(R.id.tvState) as TextView).setText("已结训")
                            (findViewById<View?>(R.id.tvDelete) as TextView).setVisibility(View.VISIBLE)
                            (findViewById<View?>(R.id.tvDelete) as TextView).setText("删除记录")
                            (findViewById<View?>(R.id.tvDelete) as TextView).setOnClickListener(View.OnClickListener {
                                // States 3, 4 and 5 each build the same delete confirmation
                                // dialog.
                                CommentMsgDialog(
                                    mContext, 1, getString(R.string.msgTitle), "确认删除记录吗", "再想想", "确认删除",
                                    object : KotListener {
                                        override fun onClickBack(code: String, msg: String) {
                                            // The dialog reports the confirming button as msg "1";
                                            // any other value closes it without a request.
                                            if (msg == "1") {
                                                delete()
                                            }
                                        }
                                    }, 2
                                )
                                    .show()
                            })
                        } else if (state == 4) {
                            (findViewById<View?>(R.id.tvState) as TextView).setText("未参训")
                            (findViewById<View?>(R.id.tvDelete) as TextView).setVisibility(View.VISIBLE)
                            (findViewById<View?>(R.id.tvDelete) as TextView).setText("删除记录")
                            (findViewById<View?>(R.id.tvDelete) as TextView).setOnClickListener(View.OnClickListener {
                                CommentMsgDialog(
                                    mContext, 1, getString(R.string.msgTitle), "确认删除记录吗", "再想想", "确认删除",
                                    object : KotListener {
                                        override fun onClickBack(code: String, msg: String) {
                                            if (msg == "1") {
                                                delete()
                                            }
                                        }
                                    }, 2
                                )
                                    .show()
                            })
                        } else if (state == 5) {
                            (findViewById<View?>(R.id.tvState) as TextView).setText("已取消")
                            (findViewById<View?>(R.id.tvDelete) as TextView).setVisibility(View.VISIBLE)
                            (findViewById<View?>(R.id.tvDelete) as TextView).setText("删除记录")
                            (findViewById<View?>(R.id.tvDelete) as TextView).setOnClickListener(View.OnClickListener {
                                CommentMsgDialog(
                                    mContext, 1, getString(R.string.msgTitle), "确认删除记录吗", "再想想", "确认删除",
                                    object : KotListener {
                                        override fun onClickBack(code: String, msg: String) {
                                            if (msg == "1") {
                                                delete()
                                            }
                                        }
                                    }, 2
                                )
                                    .show()
                            })
                        }
                    } else {
                        // A non-success status only shows the server message; the content stays
                        // hidden.
                        ESToastUtil.showToast(mContext, normalBean.msg)
                    }
                }
            }

            // A network or IO failure only clears the loading indicator, with no message to the
            // user.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * First step of cancelling: the server checks whether this record can be cancelled and returns
     * the text shown in the confirmation dialog. Nothing is cancelled until the user confirms.
     */
    fun shouCancle() {
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        params["accessToken"] = getToken()!!
        params["id"] = id
        OkHttpUtils.doPost("pony-user-course-record!cancelCheck", params, object : GsonObjectCallback<NormalBean?>() {
            override fun onUi(normalBean: NormalBean?) {
                dismissLoading()
                if (normalBean != null) {
                    if (normalBean.status == 1) {
                        // The dialog body is the server's msg, not a fixed string, so any
                        // condition the server reports is shown before the user commits.
                        CommentMsgDialog(
                            mContext, 1, getString(R.string.msgTitle), normalBean.msg, "再想想", "确认取消",
                            object : KotListener {
                                override fun onClickBack(code: String, msg: String) {
                                    if (msg == "1") {
                                        cancle()
                                    }
                                }
                            }, 2
                        )
                            .show()
                    } else {
                        ESToastUtil.showToast(mContext, normalBean.msg)
                    }
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * Second step of cancelling, reached only from the confirmed dialog in shouCancle.
     */
    fun cancle() {
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        params["accessToken"] = getToken()!!
        params["id"] = id
        OkHttpUtils.doPost("pony-user-course-record!cancel", params, object : GsonObjectCallback<NormalBean?>() {
            override fun onUi(normalBean: NormalBean?) {
                dismissLoading()
                if (normalBean != null) {
                    // On success the record is reloaded, which shows its new state and action
                    // button. The server message is shown as a toast whether or not the cancel
                    // succeeded.
                    if (normalBean.status == 1) {
                        getView()
                    }
                    ESToastUtil.showToast(mContext, normalBean.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * Reached only from a confirmed delete dialog, so only records in states 3, 4 or 5 can call
     * it.
     */
    fun delete() {
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        params["accessToken"] = getToken()!!
        params["id"] = id
        OkHttpUtils.doPost("pony-user-course-record!delete", params, object : GsonObjectCallback<NormalBean?>() {
            override fun onUi(normalBean: NormalBean?) {
                dismissLoading()
                if (normalBean != null) {
                    // The toast comes before finish, so the server's message is still shown after
                    // the screen closes.
                    ESToastUtil.showToast(mContext, normalBean.msg)
                    if (normalBean.status == 1) {
                        finish()
                    }
                }
            }

            // On failure the screen stays open and the record is unchanged on screen.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }
}
