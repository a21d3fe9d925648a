/*
 * Shows a coach's dashboard: a profile header, a horizontally snapping list of teaching venues
 * with a page indicator, and either a student list or a placeholder image. Every onResume sends
 * two POST requests with the access token, one for the venues and one for the header and students,
 * and each fills its part of the screen when it succeeds. Tapping a venue posts a sign-in for that
 * venue and reloads the venues on success. The title's more icon opens a two-item action dialog
 * that leads to adding a venue or to the coach info screen.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.CoachManagerVenueNewAdapter
import com.zenvara.tennis.coach.adapter.CoachManagerVenueQMStudentAdapter
import com.zenvara.tennis.coach.bean.CoachMarageTopViewBean
import com.zenvara.tennis.coach.bean.CoachMarageVenuesBean
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.Constants
import com.zenvara.tennis.coach.util.MyGlideUtils
import com.zenvara.tennis.coach.view.IndictorView
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.view.child.VideoWithChildActivity
import com.zenvara.tennis.view.information.DynamicActionBean
import com.zenvara.tennis.view.information.DynamicActionDialog
import com.zenvara.tennis.view.information.FeatureDetailActivity
import com.zenvara.tennis.view.young.YoungH5Activity
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.RecyclerViewPageChangeListenerHelper
import com.syvolio.man.widget.NetImageView
import com.syvolio.man.widget.TitleView

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import okhttp3.Call
import com.syvolio.man.minterface.IItemClickListener

class CoachManagerNewActivity : MBaseActivity<BasePresenter<*>>() {
    //场馆
    private var adapter: CoachManagerVenueNewAdapter? = null

    //晴妈学生
    private var studentAdapter: CoachManagerVenueQMStudentAdapter? = null

    /**
     * Created on the first showMoreDialog call and reused after that, so its listener and data are
     * set again on each show.
     */
    private var dynamicActionDialog: DynamicActionDialog? = null
    /**
     * The venue list is laid out horizontally so that, once initViewListener attaches the snap
     * helper, each venue acts as one page.
     */
    override fun initView() {
        super.initView()
        findViewById<TitleView>(R.id.title_view).setBackIconIcon(R.mipmap.icon_back_white)
        findViewById<TitleView>(R.id.title_view).setRightIcon(R.mipmap.icon_more_white_horizontal)
        findViewById<TitleView>(R.id.title_view).setShowRightIcon(true)
        adapter = CoachManagerVenueNewAdapter(this)
        findViewById<RecyclerView>(R.id.rv_venue).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_venue).adapter = adapter
        studentAdapter = CoachManagerVenueQMStudentAdapter(this)
        findViewById<RecyclerView>(R.id.rv_qm_stu).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_qm_stu).adapter = studentAdapter
        findViewById<NetImageView>(R.id.iv_qm).setTeachingPlanImg("http://images.example/FsaOizW5Hfg6OBO2TmtOJYoZLZLj")
    }

    override fun initViewListener() {
        super.initViewListener()
        findViewById<TitleView>(R.id.title_view).setRightIconClickListener { showMoreDialog() }
        findViewById<TitleView>(R.id.title_view).setRightIcon(R.mipmap.icon_more_white_horizontal)
        findViewById<TitleView>(R.id.title_view).setShowRightIcon(true)
        //跳转晴妈人员详情
        findViewById<NetImageView>(R.id.ivPhoto).setOnClickListener {
            startActivity(Intent(this, FeatureDetailActivity::class.java).putExtra("featureID", ""))
        }
        findViewById<NetImageView>(R.id.iv_qm).setOnClickListener {
            startNewActivity(YoungH5Activity::class.java)
        }
        // Sends the tapped venue's venuesId; when the item or its id is null, singin returns
        // without a request.
        adapter?.itemClickListener = IItemClickListener { position -> singin(adapter?.getItem(position)?.venuesId) }
        studentAdapter?.itemClickListener = object : IItemClickListener {
            override fun onItemClick(position: Int) {
                // Passes the whole student list as JSON together with the tapped position, so the
                // next screen gets every student and knows which one was chosen; nothing happens
                // while mData is null.
                studentAdapter?.mData?.let {
                    val bundle = Bundle()
                    bundle.putInt("childStudentPosition",position)
                    bundle.putString("childStudents", GsonUtils.toJson(it))
                    startNewActivity(VideoWithChildActivity::class.java,bundle)
                }
            }

        }
        // The snap helper settles the nearest venue into place, and the page-change helper reports
        // that venue's position, which moves the indicator's selected dot.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.rv_venue))
        findViewById<RecyclerView>(R.id.rv_venue).addOnScrollListener(RecyclerViewPageChangeListenerHelper(snapHelper, object : RecyclerViewPageChangeListenerHelper.OnPageChangeListener {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            }

            override fun onPageSelected(position: Int) {
                findViewById<IndictorView>(R.id.il).setSelectIndex(position)
            }
        }))
    }

    /**
     * Fetching here rather than once in initView reloads both sections whenever the screen
     * returns, for example from the add-venue screen.
     */
    override fun onResume() {
        super.onResume()
        getVenue()
        getTopView()
    }

    override fun getPageLayoutID(): Int {
        return R.layout.activity_coach_manager_new
    }

    private fun showMoreDialog() {
        if (dynamicActionDialog == null) {
            dynamicActionDialog = DynamicActionDialog(this)
        }
        // The list is rebuilt on each call; the dialog reports the chosen entry as its index in
        // string form, which onPositive matches as "0" or "1".
        val list = ArrayList<DynamicActionBean>()
        list.add(DynamicActionBean("添加教学场馆", R.mipmap.icon_add_coach))
        list.add(DynamicActionBean("认证教练资料", R.mipmap.icon_authentication_coach_info))
        dynamicActionDialog?.setData(list)
        dynamicActionDialog?.setDialogClickListener(object : IDialogClickCallback {
            override fun onNegative(msg: String?) {

            }

            override fun onPositive(msg: String?) {
                //0添加教学场馆 1认证教练资料
                if (msg == "0") {
                    // Started for a result with request code 2; the refreshed venue list itself
                    // comes from the onResume reload when this screen returns.
                    startNewActivityForResult(CoachMarageAddVenueActivity::class.java, 2)
                } else if (msg == "1") {
                    startNewActivity(CoachInfoActivity::class.java)
                }
            }
        })
        dynamicActionDialog?.show()
    }

    private fun getTopView() {
        // Only getVenue's callbacks call hideLoading; both requests are started together from
        // onResume.
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = token
        OkHttpUtils.doPost("venues-coach!coachTopView", map, object : GsonObjectCallback<CoachMarageTopViewBean?>() {
            override fun onUi(bean: CoachMarageTopViewBean?) {
                if (bean != null) {
                    // Status is compared as the string "1" here, while NormalBean in singin is
                    // compared with the integer 1.
                    if (bean.status == "1") {
                        //成功
                        Constants.coachtopviewvoBean = bean.coachtopviewvo
                        studentAdapter?.replaceAll(bean.coachtopviewvo.students)
                        // These two visibilities are opposites: with zero students the list
                        // section is GONE and the placeholder image is VISIBLE, and with three
                        // students it is the reverse.
                        findViewById<LinearLayout>(R.id.ll_qm_student).visibility=if (bean.coachtopviewvo.students.size>0)View.VISIBLE else View.GONE
                        findViewById<NetImageView>(R.id.iv_qm).visibility=if (bean.coachtopviewvo.students.size>0)View.GONE else View.VISIBLE
                        MyGlideUtils.LoadCircleImage(this@CoachManagerNewActivity,bean.coachtopviewvo.img,findViewById<NetImageView>(R.id.ivPhoto))
                        findViewById<TextView>(R.id.tvName).text=bean.coachtopviewvo.realname
                        findViewById<TextView>(R.id.tvTimes).text="已授课  "+NumberUtil.subZeroAndDot(bean.coachtopviewvo.teachHours)+"小时"
                    }
                }

            }

            // A failed request leaves the header and student section as they were, without a
            // message.
            public override fun onFailed(call: Call, e: IOException?) {

            }
        })
    }

    fun getVenue() {
        val map = HashMap<String, String>()
        map["accessToken"] = token
        OkHttpUtils.doPost("venues-coach!list", map, object : GsonObjectCallback<CoachMarageVenuesBean?>() {
            override fun onUi(bean: CoachMarageVenuesBean?) {
                // Runs before the status check, so the loading indicator is hidden for success,
                // for a non-"1" status and for a null bean.
                hideLoading()
                if (bean != null) {
                    if (bean.status == "1") {
                        //成功
                        adapter?.let {
                            it.replaceAll(bean.coachVenuesSearchVos)
                            // The indicator gets one dot per venue so that the page positions
                            // reported by the scroll listener match its dots.
                            findViewById<IndictorView>(R.id.il).setIndicatorsSize(it.itemCount)
                            if (it.itemCount == 0) {
                                findViewById<RecyclerView>(R.id.rv_venue).visibility = View.GONE
                            }else{
                                findViewById<RecyclerView>(R.id.rv_venue).visibility = View.VISIBLE
                            }
                            // With one venue the list shows but the indicator is hidden; with zero
                            // venues both are hidden; with two or more both show.
                            if (it.itemCount>1){
                                findViewById<IndictorView>(R.id.il).visibility = View.VISIBLE
                            }else{
                                findViewById<IndictorView>(R.id.il).visibility = View.GONE
                            }
                            // After 500 ms the list scrolls back to the first venue, so a reload,
                            // such as the one after a sign-in, starts again at position 0 and not
                            // at the previously snapped page.
                            findViewById<RecyclerView>(R.id.rv_venue).postDelayed(Runnable { findViewById<RecyclerView>(R.id.rv_venue).smoothScrollToPosition(0) }, 500)
                        }
                        // The empty-state image and text appear only when the venue list has zero
                        // items and are hidden otherwise.
                        if (adapter != null) {
                            findViewById<ImageView>(R.id.iv_no_venue).visibility = if (adapter == null || adapter!!.itemCount == 0) View.VISIBLE else View.GONE
                            findViewById<TextView>(R.id.tv_no_venue).visibility = if (adapter == null || adapter!!.itemCount == 0) View.VISIBLE else View.GONE
                        }
                    }
                }
            }

            public override fun onFailed(call: Call, e: IOException?) {
                hideLoading()
            }
        })
    }

    /**
     * Sends a sign-in for one venue; a null or empty id returns before the loading indicator is
     * shown or a request is made.
     */
    private fun singin(venueid: String?) {
        if (venueid == null || venueid.isEmpty())
            return
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = token
        map["query.venuesId"] = venueid
        OkHttpUtils.doPost("sign-in!save", map, object : GsonObjectCallback<NormalBean?>() {
            override fun onUi(bean: NormalBean?) {
                hideLoading()
                if (bean != null) {
                    // On status 1 the venues are fetched again, which runs the scroll back to the
                    // first venue; any other status shows the server's msg in a toast.
                    if (bean.status == 1) {
                        //成功
                        getVenue()
                    } else {
                        ESToastUtil.showToast(this@CoachManagerNewActivity, bean.msg)
                    }
                }
            }

            // Unlike the other two requests, a network failure here is reported to the user with a
            // toast.
            public override fun onFailed(call: Call, e: IOException?) {
                hideLoading()
                ESToastUtil.showToast(this@CoachManagerNewActivity, "网络异常")
            }
        })
    }
}
