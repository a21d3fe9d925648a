/*
 * Shows the coaches attached to one course as a paged list, lets the user change a coach's fee or
 * remove the coach, and opens CourseCoachAddActivity to add one. The page number mPage is shared
 * by every request. Resume, pull-to-refresh and a successful update or delete reset it to 1,
 * load-more raises it, and a failed or rejected page request lowers it again. getCoach replaces
 * the list for page 1, appends for later pages, and turns load-more off when a page comes back
 * empty. Every request carries viewModel.token and the VenuesId extra from the launching intent.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coachtob.adapter.CourseCoachAdapter
import com.zenvara.tennis.coachtob.bean.CoachListBean
import com.zenvara.tennis.coachtob.bean.CourseCoachBean
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.dialog.ManCommonDialog
import com.syvolio.man.dialog.ManEditCommonDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException

import net.lucode.hackware.magicindicator.buildins.UIUtil

import okhttp3.Call

class CourseCoachActivity : BaseActivity<HomeViewModel>() {

    /**
     * Starts with an empty list. It is first touched in initView, and getCoach fills it later
     * through setList and addData.
     */
    private val mAdapter: CourseCoachAdapter by lazy {
        CourseCoachAdapter(ArrayList())
    }
    /**
     * A 1-based page index sent as query.begin. For example, after a resume and two load-mores it
     * is 3.
     */
    var mPage = 1

    /**
     * Runs on first start and again on return from CourseCoachAddActivity, so a newly added coach
     * appears without a manual refresh.
     */
    override fun onResume() {
        super.onResume()
        mPage = 1
        // Re-enables load-more because an earlier empty page may have switched it off.
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
        getCoach()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val list = findViewById<RecyclerView>(R.id.rv_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = mAdapter
        list.addItemDecoration(
            ItemDecorationPowerful(
                1, 0,
                UIUtil.dip2px(this, 10.0)
            )
        )
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_name).text = intent.getStringExtra("name")
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_add).setOnClickListener {
            var intent = Intent(this, CourseCoachAddActivity::class.java)
            // The add screen uses VenuesId for its own requests and saves the new entry against
            // the course given by id.
            intent.putExtra("VenuesId", getIntent().getStringExtra("VenuesId"))
            intent.putExtra("id", getIntent().getStringExtra("id"))
            startActivity(intent)
        }
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            mPage = 1
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
            getCoach()
            // Called right after the request is queued rather than in its callback, so the refresh
            // indicator closes after 500 ms whatever the response time.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500);
        }
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // Increments before the request, so onUi and onFailed must step back if the page is
            // not loaded.
            mPage++
            getCoach()
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500);
        }
        mAdapter.setOnItemChildClickListener { adapter, view, i ->

            if (view.id== R.id.tv_del){
                // tv_del opens the delete confirmation, and any other child click opens the fee
                // editor. Both act on the row's id.
                showDeleteStepDialog(mAdapter.getItem(i).id)
            }else{
                showEditStepDialog(mAdapter.getItem(i).id)
            }

        }

    }


    fun getCoach() {
        var map = HashMap<String, String>();
        map.put("accessToken", viewModel.token)
        var venuesTopId = getIntent().getStringExtra("VenuesId")
        map.put("venuesTopId", venuesTopId)
        var jiaowuCourseId = getIntent().getStringExtra("id")
        // The course filter comes from the same id extra that is passed on to the add screen.
        map.put("query.jiaowuCourseId", jiaowuCourseId)
        map.put("query.begin", mPage.toString())
        OkHttpUtils.doPost("jiaowu-course-coach!search", map, object : GsonObjectCallback<CourseCoachBean>() {
            override fun onUi(t: CourseCoachBean) {
                Logger.e(GsonUtils.toJson(t))
                if (t.status.equals("1")) {

                    // Page 1 always replaces the whole list, so stale rows from earlier pages are
                    // dropped. An empty first page also shows the list_empty layout.
                    if (mPage == 1) {
                        if (t.data.dataList.isEmpty()) {
                            mAdapter.setList(t.data.dataList)
                            mAdapter.setEmptyView(R.layout.list_empty)

                        } else {

                            mAdapter.setList(t.data.dataList)
                        }
                    } else {
                        mAdapter.addData(t.data.dataList)
                    }


                    // An empty page at any index stops paging. For example, an empty page 3
                    // disables load-more until a resume or refresh resets mPage to 1.
                    if (t.data.dataList.isEmpty()) {
                        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(false)
                    }
                } else {
                    // Stepping back means the next load-more asks for the same page again. Page 1
                    // is never lowered below 1.
                    if (mPage > 1) mPage--
                    ToastUtils.showShort(t.msg)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                // A transport failure rolls the page back in the same way as a rejected response.
                if (mPage > 1) mPage--
            }
        })
    }
    /**
     * Sends the new fee for the given row id. On success it reloads from page 1, so only the first
     * page is shown afterwards.
     */
    fun updateCoach(id:String,fee:String) {
        var map = HashMap<String, String>();
        map.put("accessToken", viewModel.token)
        var venuesTopId = getIntent().getStringExtra("VenuesId")
        map.put("venuesTopId", venuesTopId)
        map.put("jiaowuCourseCoach.fee", fee)
        map.put("id", id)
        OkHttpUtils.doPost("jiaowu-course-coach!update", map, object : GsonObjectCallback<CourseCoachBean>() {
            override fun onUi(t: CourseCoachBean) {
                Logger.e(GsonUtils.toJson(t))
                if (t.status.equals("1")) {
                    ToastUtils.showShort("编辑成功")

                    mPage=1
                    findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
                    getCoach()
                } else {
                    ToastUtils.showShort(t.msg)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }
    private fun showEditStepDialog(stepId: String) {
        val dialog = ManEditCommonDialog(this)

        dialog.setTitle("请输入课时费(元)")
        dialog.setContent("")
        dialog.setCancelText("取消")
        dialog.setBlueColor()
        dialog.setSureText("确定")
        dialog.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                // The entered text is sent as the fee exactly as typed.
                updateCoach(stepId, msg!!)
            }

            override fun onNegative(msg: String?) {

            }
        })
        dialog.show()
    }
    private fun showDeleteStepDialog(stepId: String) {
        val dialog = ManCommonDialog(this)

        dialog.setTitle("删除教练")
        dialog.setContent("删除教练")
        dialog.setCancelText("再想想")
        dialog.setBlueColor()
        dialog.setSureText("确定删除")
        dialog.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                // Deletion is only requested from the positive button, and the cancel button does
                // nothing.
                deleteCoach(stepId)
            }

            override fun onNegative(msg: String?) {

            }
        })
        dialog.show()
    }
    /**
     * The response is parsed as CoachListBean, but only status and msg are read. Success reloads
     * from page 1, as after an update.
     */
    fun deleteCoach(id: String) {
        var map = HashMap<String, String>();
        map.put("accessToken", viewModel.token)
        var venuesTopId = getIntent().getStringExtra("VenuesId")
        map.put("venuesTopId", venuesTopId)
        map.put("id", id)
        OkHttpUtils.doPost("jiaowu-course-coach!delete", map, object : GsonObjectCallback<CoachListBean>() {
            override fun onUi(t: CoachListBean) {
                // Unlike getCoach and updateCoach, this dismisses the loading state before
                // checking status.
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                if (t.status.equals("1")) {
                    ToastUtils.showShort("删除成功")
                    mPage=1
                    findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
                    getCoach()
                } else {
                    ToastUtils.showShort(t.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }
    override fun layoutId(): Int {
        return R.layout.activity_course_coach
    }
}
