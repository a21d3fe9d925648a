/*
 * Shows the paged list of students in one class, fetched from the server using the access token
 * plus the venue id and class id passed in the launching intent. The shared mPage counter drives
 * paging. Resume, pull-to-refresh and a successful delete all reset it to 1 and re-enable
 * load-more before calling loadStudents, while load-more increments it. Page 1 replaces the
 * adapter's list and later pages append to it. Tapping a row's child view opens a confirmation
 * dialog, and its positive button posts a delete and then reloads from page 1.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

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
import com.syvolio.man.dialog.ManCommonDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_class_student.*

import net.lucode.hackware.magicindicator.buildins.UIUtil

import okhttp3.Call

class ClassStudentActivity :BaseActivity<HomeViewModel>() {
    /**
     * Starts empty and is filled only by loadStudents responses.
     */
    private val mAdapter by lazy { ClassStudentAdapter(mutableListOf()) }
    /**
     * Page number sent as query.begin; the value 1 makes the response replace the list instead of
     * appending.
     */
    var mPage = 1
    override fun initView(savedInstanceState: Bundle?) {
        tv_name.text=intent.getStringExtra("name")
        rv_list.layoutManager=LinearLayoutManager(this)
        rv_list.adapter =mAdapter
        rv_list.addItemDecoration(
            ItemDecorationPowerful(
                1, 0, UIUtil.dip2px(this, 10.0)
            )
        )
    }


    /**
     * Reloads from the first page every time the screen resumes, including on return from the
     * add-student screen started in initListener.
     */
    override fun onResume() {
        super.onResume()
        mPage=1
        // Re-enabled because an earlier empty page may have switched load-more off.
        rl_refresh.setEnableLoadMore(true)
        loadStudents()
    }


    override fun initListener() {
        tv_add.setOnClickListener{
            var intent= Intent(this,ClassAddStudentActivity::class.java)
            // Forwards this screen's venue id and class id extras unchanged to the add screen.
            intent.putExtra("VenuesId",getIntent().getStringExtra("VenuesId"))
            intent.putExtra("id",getIntent().getStringExtra("id"))
            startActivity(intent)
        }
        // Any child click on a row is treated as a delete request for that row's id.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            showDeleteStepDialog( mAdapter.getItem(position).id)
        }

        rl_refresh.setOnRefreshListener {
            mPage =1
            rl_refresh.setEnableLoadMore(true)
            loadStudents()
            // The refresh animation is closed after 500 ms whether or not the asynchronous request
            // has answered by then.
            rl_refresh.finishRefresh(500)
        }
        rl_refresh.setOnLoadMoreListener {
            // The page advances before the request, so after page 1 the next load sends begin=2.
            mPage += 1
            loadStudents()
            rl_refresh.finishLoadMore(500)

        }
    }

    /**
     * Posts the delete for one student id; on success it reloads from page 1, otherwise it shows
     * the server message.
     */
    fun  deleteClass(id: String){
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.getToken()
        val  VenuesId = intent.getStringExtra("VenuesId")
        map["venuesTopId"] = VenuesId
        map["id"] = id
        OkHttpUtils.doPost("jiaowu-class-student!delete", map,
            object : GsonObjectCallback<AllClassBean>() {
                override fun onUi(result: AllClassBean) {
                    Logger.e(GsonUtils.toJson(result))
                    // A status of "1" counts as success; any other value shows result.msg as a
                    // toast.
                    if ("1" ==(result.status)) {
                        mPage = 1
                        rl_refresh.setEnableLoadMore(true)
                        loadStudents()
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                    // The loading indicator is dismissed on success, server error and network
                    // failure alike.
                    dismissLoading()
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }

    /**
     * Requests one page of the class's students, identified by the intent's venue id and class id.
     */
    fun  loadStudents(){
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.getToken()
        val  VenuesId = intent.getStringExtra("VenuesId")
        map["venuesTopId"] = VenuesId
        val  jiaowuClassId = intent.getStringExtra("id")
        map["query.jiaowuClassId"] = jiaowuClassId
        map["query.begin"] = mPage.toString()
        OkHttpUtils.doPost("jiaowu-class-student!search", map,
            object : GsonObjectCallback<ClassBean>() {
                override fun onUi(result: ClassBean) {
                    Logger.e(GsonUtils.toJson(result))
                    if ("1" ==(result.status)) {
                        // Page 1 replaces the list; for example, page 3 appends its rows after the
                        // existing ones.
                        if(mPage==1){
                            if(result.data.dataList.isEmpty()){
                                mAdapter.setList(result.data.dataList)
                                // The empty placeholder is set only when the first page comes back
                                // empty.
                                mAdapter.setEmptyView(R.layout.list_empty)
                            }else{
                                mAdapter.setList(result.data.dataList)
                            }

                        }else{
                            mAdapter.addData(result.data.dataList)
                        }
                        // Any empty page turns off load-more until a refresh, resume or delete
                        // turns it back on.
                        if(result.data.dataList.isEmpty()){
                            rl_refresh.setEnableLoadMore(false)
                        }
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                    dismissLoading()
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })

    }

    /**
     * 展示提示用户是否删除dialog
     */
    private fun showDeleteStepDialog(stepId: String) {
        val dialog = ManCommonDialog(this)
        dialog.setTitle("删除学员")
        dialog.setContent("删除学员")
        dialog.setCancelText("再想想")
        dialog.setBlueColor()
        dialog.setSureText("确定删除")
        dialog.setBlueColor()
        dialog.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                // Only the positive button deletes; the negative button does nothing beyond
                // closing the dialog.
                deleteClass(stepId)

            }

            override fun onNegative(msg: String?) {

            }
        })
        dialog.show()
    }
    override fun initData() {

    }

    /**
     * Supplies the layout that provides tv_name, rv_list, rl_refresh and tv_add.
     */
    override fun layoutId(): Int {
        return R.layout.activity_class_student
    }

}
