/*
 * Lists the students enrolled in one course, with the "name" extra as the header, and lets the
 * user add students, delete them or mark them absent. Paging runs through the shared mPage
 * counter. onResume, pull-to-refresh and every successful delete or absence reset it to 1 and
 * re-enable load-more, while load-more increments it. getStudentList posts the search and replaces
 * or appends the adapter's data. deleteStudent and absentStudent post their change and reload from
 * page 1 when the server returns status "1". Tapping an item's child view opens one of two
 * dialogs, chosen by the item's isAbsent flag.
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
import com.zenvara.tennis.coachtob.adapter.ClassStudentAdapter
import com.zenvara.tennis.coachtob.bean.AllClassBean
import com.zenvara.tennis.coachtob.bean.ClassBean
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.dialog.CourseCommonDialog
import com.syvolio.man.dialog.ManCommonDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import java.util.ArrayList
import net.lucode.hackware.magicindicator.buildins.UIUtil
import okhttp3.Call

class CourseStudentAddActivity : BaseActivity<HomeViewModel>() {
    /**
     * Holds the loaded pages in order: page 1 replaces its contents, and later pages are appended.
     */
    private val mAdapter: ClassStudentAdapter by lazy { ClassStudentAdapter(ArrayList()) }

    var mPage = 1

    /**
     * Returning from the add screen lands here, so newly added students appear after the page-1
     * reload.
     */
    override fun onResume() {
        super.onResume()
        mPage = 1
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
        getStudentList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_name).text = intent.getStringExtra("name")
        findViewById<RecyclerView>(R.id.rv_list).let {
            //1.设置recycleView的布局方向，也就是列表的排列为直接风格
            it.layoutManager = LinearLayoutManager(this)
            //3.设置adapter
            it.adapter = mAdapter
            //4.设置item间距即对齐方式
            it.addItemDecoration(ItemDecorationPowerful(1, 0, UIUtil.dip2px(this, 10.0)))
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        // Forwards the same venue and course ids so the add screen works on this course.
        findViewById<TextView>(R.id.tv_add).setOnClickListener() {
            val intent = Intent(this@CourseStudentAddActivity, CourseAddStudentActivity::class.java)
            intent.putExtra("VenuesId", this.intent.getStringExtra("VenuesId"))
            intent.putExtra("id", this.intent.getStringExtra("id"))
            startActivity(intent)
        }

        // An item with isAbsent == 1 gets a dialog that offers only deletion. Any other value gets
        // a dialog that offers deletion or absence.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            if (mAdapter.getItem(position).isAbsent == 1) {
                showDeleteStepDialog(mAdapter.getItem(position).id)
            } else {
                showDeleteStepDialog2(mAdapter.getItem(position).id)
            }
        }

        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            mPage = 1
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
            getStudentList()
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
        }

        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // Increments before fetching, for example to page 2 after the first load. The
            // indicator below closes after 500 ms regardless of the response.
            mPage += 1
            getStudentList()
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500)
        }

    }

    override fun layoutId(): Int {
        return R.layout.activity_course_studen_add
    }

    fun getStudentList() {
        // The !! calls require the activity to be started with "VenuesId" and "id" extras. A
        // missing one throws NullPointerException before any request is sent.
        val formBody = mutableMapOf<String, String>()
        formBody.put("accessToken", viewModel.token)
        formBody.put("venuesTopId", intent.getStringExtra("VenuesId")!!)
        formBody.put("query.jiaowuCourseId", intent.getStringExtra("id")!!)
        formBody.put("query.begin", mPage.toString())
        OkHttpUtils.doPost("jiaowu-course-student!search", formBody, object : GsonObjectCallback<ClassBean>() {
            override fun onUi(t: ClassBean) {
                Logger.e(GsonUtils.toJson(t))
                // Status "1" is treated as success. Any other status leaves the list unchanged and
                // shows the server's msg.
                if (t.status == "1") {
                    if (mPage == 1) {
                        if (t.data!!.dataList.isNullOrEmpty()) {
                            mAdapter.setList(t.data!!.dataList)
                            mAdapter.setEmptyView(R.layout.list_empty)
                        } else {
                            mAdapter.setList(t.data!!.dataList)
                        }
                    } else {
                        mAdapter.addData(t.data!!.dataList)
                    }

                    // An empty page disables load-more until the next reset to page 1.
                    if (t.data!!.dataList.isNullOrEmpty()) {
                        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(false)
                    }

                } else {
                    ToastUtils.showShort(t.msg)
                }
                // Runs after either branch, so the loading state ends whether or not the status
                // was "1".
                dismissLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    /**
     * The id is the list item's id. On success the list is fetched again from page 1.
     */
    fun deleteStudent(id: String) {
        val formBody = mutableMapOf<String, String>()
        formBody.put("accessToken", viewModel.token)
        formBody.put("venuesTopId", intent.getStringExtra("VenuesId")!!)
        formBody.put("id", id)
        OkHttpUtils.doPost("jiaowu-course-student!delete", formBody, object : GsonObjectCallback<AllClassBean>() {
            override fun onUi(t: AllClassBean) {
                Logger.e(GsonUtils.toJson(t))
                if (t.status == "1") {
                    ToastUtils.showShort("删除成功")
                    // Resetting mPage before getStudentList makes the reload replace the list
                    // instead of appending to it.
                    mPage = 1
                    findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
                    getStudentList()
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

    /**
     * Marks the list item with this id as absent. On status "1" it resets paging and reloads from
     * page 1 so the list reflects the change.
     */
    fun absentStudent(id: String) {
        val formBody = mutableMapOf<String, String>()
        formBody.put("accessToken", viewModel.token)
        formBody.put("venuesTopId", intent.getStringExtra("VenuesId")!!)
        formBody.put("id", id)
        OkHttpUtils.doPost("/jiaowu-course-student!absent", formBody, object : GsonObjectCallback<AllClassBean>() {
            override fun onUi(t: AllClassBean) {
                Logger.e(GsonUtils.toJson(t))
                if (t.status == "1") {
                    ToastUtils.showShort("请假成功")
                    mPage = 1
                    findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
                    getStudentList()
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


    /**
     * Used for items already marked absent. Confirming deletes the student with the given id, and
     * cancelling does nothing.
     */
    private fun showDeleteStepDialog(stepId: String) {
        val dialog = ManCommonDialog(this@CourseStudentAddActivity)
        dialog.setTitle("删除学员")
        dialog.setContent("删除学员")
        dialog.setCancelText("再想想")
        dialog.setBlueColor()
        dialog.setSureText("确定删除")
        dialog.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                deleteStudent(stepId)
            }

            override fun onNegative(msg: String?) {
            }
        })
        dialog.show()
    }

    /**
     * Used for items not marked absent. The dialog passes the user's choice to onPositive as msg.
     */
    private fun showDeleteStepDialog2(stepId: String) {
        val dialog = CourseCommonDialog(this@CourseStudentAddActivity)
        dialog.setTitle("请选择")
        dialog.setCancelText("再想想")
        dialog.setBlueColor()
        dialog.setSureText("确定")
        dialog.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                // Shows the raw choice value as a toast before acting on it.
                ToastUtils.showShort(msg)
                // "0": delete the student, "1": mark the student as absent
                if (msg == "0") {
                    deleteStudent(stepId)
                } else if (msg == "1") {
                    absentStudent(stepId)
                }
            }

            override fun onNegative(msg: String?) {
            }
        })
        dialog.show()
    }
}
