/*
 * Shows a course's coaches and six fixed evaluation tags in a two-column grid, lets the user
 * toggle tags and submits the choice through PinBanCommentPressenter. onCreate sets up the views,
 * reads the id and academicCourseId extras, then setData wires the grid and calls getCoach, whose
 * successful response fills the coach list and resets the tags. Each tag toggle updates that
 * item's isChuck flag, and chuck() then recomputes the activity-wide isChuck. On commit, getMap
 * turns the selected tags into request parameters; with nothing selected a confirmation dialog
 * guards the submit, and setCommentSuccess closes the screen.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.CommentCoachAdapter
import com.zenvara.tennis.coach.adapter.PinbanCommentAdapter
import com.zenvara.tennis.coach.base.AutoRVAdapter
import com.zenvara.tennis.coach.bean.CommentBean
import com.zenvara.tennis.coach.bean.PinBanCommentBean
import com.zenvara.tennis.coach.bean.RecordCommentBean
import com.zenvara.tennis.coach.bean.Venuescoachvo
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.interator.PinBanCommentInterator
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.pressenter.PinBanCommentPressenter
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.view.common.base.BaseActivity
import com.zenvara.tennis.view.common.dialog.ConfirmDialog
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_pin_ban_comment.*
import okhttp3.Call

class PinBanCommentActivity : BaseActivity(), PinBanCommentInterator.View,
    AutoRVAdapter.AdapterListener, View.OnClickListener {

    var id = ""
    var academicCourseId = ""
    lateinit var adapter: PinbanCommentAdapter
    /**
     * The six tag rows shown in rvList; their order fixes the N in each appraise.commentN
     * parameter, so reordering the additions changes what is submitted.
     */
    internal var list: MutableList<CommentBean> = mutableListOf()
    lateinit var pressenter: PinBanCommentPressenter

    /**
     * True when at least one entry of list is selected; chuck() keeps it in sync after every
     * toggle, and onClick and getMap read it.
     */
    internal var isChuck = false
    lateinit var coachAdapter: CommentCoachAdapter
    var coachs = ArrayList<Venuescoachvo>()


    /**
     * Builds the submit parameters: the token and id always, plus one flag per selected tag when
     * isChuck is set. For example, with the first and third tags selected the map gains
     * appraise.comment1 and appraise.comment3, both set to "1".
     */
    private fun getMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        val token = getToken()
        map["accessToken"] = token
        map["id"] = id
        if (isChuck) {
            // Each selected item is sent as a 1-based "appraise.commentN" flag
            val rate = list.size
            for (i in 0 until rate) {
                if (list[i].isChuck) {
                    map["appraise.comment" + (i + 1)] = "1"
                }
            }
        }
        return map
    }

    private fun assignViews() {
        initToobar()
        setBack()
    }

    /**
     * Order matters: initData must create coachAdapter and the presenter before setData runs,
     * because setData calls getCoach, whose callback notifies both adapters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin_ban_comment)
        assignViews()
        initData()
        setData()
    }


    private fun initData() {
        setTitle("学球评价")
        // These extras come from the launching Intent; id is sent with the comment and
        // academicCourseId selects which coaches are listed.
        id = intent.getStringExtra("id")
        academicCourseId = intent.getStringExtra("academicCourseId")
        pressenter = PinBanCommentPressenter(this)

        val linearLayoutManager = LinearLayoutManager(mContext)
        rvCoach.layoutManager = linearLayoutManager
        coachAdapter = CommentCoachAdapter(mContext, coachs)
        rvCoach.adapter = coachAdapter

        btCommit.setOnClickListener(this)

    }


    private fun setData() {

        val map = HashMap<String, String>()
        val token = getToken()
        map["accessToken"] = token
        map["id"] = id

        rvList.layoutManager = GridLayoutManager(this, 2)
        // The lambda's first argument is used as the index into list, and the second marks the
        // item selected only when it equals 1.
        adapter = PinbanCommentAdapter(this, list, KotAdapterItemListener { viewId, positoin ->

            LogUtils.e(javaClass.name, "viewId   $viewId<---->tag" + viewId)
            list[viewId].isChuck = positoin == 1
            adapter.notifyDataSetChanged()
            // The aggregate flag is recomputed after each toggle so the commit button acts on the
            // current selection.
            chuck()
        })
        rvList.adapter = adapter
        getCoach()

    }


    /**
     * Presenter callback that rebuilds the six tags with server counts: the first tag always gets
     * an empty count, while the other five take comment2 through comment6 from getAppraisevo. A
     * null result leaves the current list untouched.
     */
    override fun getCommentSuccess(jsonObject: PinBanCommentBean?) {
        if (jsonObject == null) {
            return
        }
        slContent.visibility = View.VISIBLE

        list.clear()
        var pinCommonBeam = CommentBean()
        pinCommonBeam.count = ""
        pinCommonBeam.content = "微笑面对学员"
        list.add(pinCommonBeam)


        pinCommonBeam = CommentBean()
        pinCommonBeam.count = "" + jsonObject.getAppraisevo().comment2
        pinCommonBeam.content = "尊重信任学员"
        list.add(pinCommonBeam)


        pinCommonBeam = CommentBean()
        pinCommonBeam.count = "" + jsonObject.getAppraisevo().comment3
        pinCommonBeam.content = "鼓励点滴进步"
        list.add(pinCommonBeam)

        pinCommonBeam = CommentBean()
        pinCommonBeam.count = "" + jsonObject.getAppraisevo().comment4
        pinCommonBeam.content = "教练足够high"
        list.add(pinCommonBeam)

        pinCommonBeam = CommentBean()
        pinCommonBeam.count = "" + jsonObject.getAppraisevo().comment5
        pinCommonBeam.content = "重视安全训练"
        list.add(pinCommonBeam)

        pinCommonBeam = CommentBean()
        pinCommonBeam.count = "" + jsonObject.getAppraisevo().comment6
        pinCommonBeam.content = "授课准备充分"
        list.add(pinCommonBeam)


        adapter.notifyDataSetChanged()

    }

    /**
     * Called after a successful submit, so the screen closes once the comment is stored.
     */
    override fun setCommentSuccess() {
        this@PinBanCommentActivity.finish()
    }


    /**
     * Adapter callback: tag 1 selects the item at position and any other value clears it; only
     * that row is redrawn.
     */
    override fun itemListener(position: Int, tag: Int) {
        LogUtils.e(javaClass.name, "position   $position<---->tag$tag")
        list[position].isChuck = tag == 1
        adapter.notifyItemChanged(position)
        chuck()
    }

    /**
     * Sets isChuck to whether any tag is selected; an empty list yields false.
     */
    private fun chuck() {
        isChuck = false
        for (item in list) {
            if (item.isChuck) isChuck = true
        }
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.btCommit -> {
                // With a selection the comment is sent at once. Otherwise the dialog asks for
                // confirmation and, if confirmed, sends only the token and id, since getMap adds
                // no flags. Cancelling does nothing.
                if (isChuck) {
                    pressenter.setComment(getMap())
                } else {
                    val confirmDialog = ConfirmDialog(this@PinBanCommentActivity,"您确定不给教练打分吗?","确定","再想想",object : ConfirmDialog.OnCustomDialogListener{
                        override fun OnCustomDialogConfim() {
                            pressenter.setComment(getMap())

                        }

                        override fun OnCustomDialogCancel() {

                        }
                    } )
                    confirmDialog.show()

                }
            }

        }
    }

    /**
     * Loads the coaches for academicCourseId behind a waiting dialog, which is dismissed on both
     * success and failure.
     */
    fun getCoach() {
        showWaitingDialog()

        val param = HashMap<String, String>()

        param["id"] = academicCourseId

        OkHttpUtils.doPost("academic-course-coach!academicCourseCoachList", param, object :
            GsonObjectCallback<RecordCommentBean>() {
            override fun onUi(jsonObject: RecordCommentBean?) {
                this@PinBanCommentActivity.dismissWaitingDialog()

                // Status "1" means success: the coaches are replaced, the content is shown and the
                // tags are reset. Any other status shows the server message as a toast. A null
                // body only hides the dialog.
                if (jsonObject!=null){
                    coachs.clear()
                    if (jsonObject.status.equals("1")){
                        coachs.addAll(jsonObject.venuescoachvos)

                        if (coachAdapter!=null){
                            coachAdapter.notifyDataSetChanged()
                        }
                        slContent.visibility = View.VISIBLE

                        // These six entries match the labels in getCommentSuccess but carry empty
                        // counts, so the grid shows tags without totals until that callback fills
                        // them.
                        list.clear()
                        var pinCommonBeam1 = CommentBean()
                        pinCommonBeam1.count = ""
                        pinCommonBeam1.content = "微笑面对学员"
                        list.add(pinCommonBeam1)


                        var pinCommonBeam2 = CommentBean()
                        pinCommonBeam2.count =  ""
                        pinCommonBeam2.content = "尊重信任学员"
                        list.add(pinCommonBeam2)


                        var pinCommonBeam3 = CommentBean()
                        pinCommonBeam3.count = ""
                        pinCommonBeam3.content = "鼓励点滴进步"
                        list.add(pinCommonBeam3)

                        var pinCommonBeam4 = CommentBean()
                        pinCommonBeam4.count =  ""
                        pinCommonBeam4.content = "教练足够high"
                        list.add(pinCommonBeam4)

                        var pinCommonBeam5 = CommentBean()
                        pinCommonBeam5.count = ""
                        pinCommonBeam5.content = "重视安全训练"
                        list.add(pinCommonBeam5)

                        var pinCommonBeam6 = CommentBean()
                        pinCommonBeam6.count = ""
                        pinCommonBeam6.content = "授课准备充分"
                        list.add(pinCommonBeam6)


                        adapter.notifyDataSetChanged()
                    }else{
                        ESToastUtil.showToast(mContext,jsonObject.msg)
                    }

                }

            }

            // On a network failure only the dialog is dismissed; no message is shown and both
            // lists keep their previous contents.
            override fun onFailed(call: Call?, e: IOException?) {
                this@PinBanCommentActivity.dismissWaitingDialog()

            }

        })
    }
}
