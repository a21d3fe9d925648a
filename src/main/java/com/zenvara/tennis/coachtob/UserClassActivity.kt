/*
 * Shows the classes linked to the record whose id arrives in the intent extra "id", and lets the
 * user add or remove such links. Every request posts viewModel.token and the intent's "VenuesId"
 * through OkHttpUtils.doPost. getClass fills mAdapter from "jiaowu-class-student!search", and a
 * successful save or delete calls it again to reload the list. Tapping tv_add fetches
 * "jiaowu-class!search" page by page into a ChooseStringListMoreDialog, whose refresh and
 * load-more callbacks drive mPage. mAllClass must stay in the same order as the dialog rows,
 * because a picked row's position is used as an index into it.
 */
package com.zenvara.tennis.coachtob

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.dialog.ChooseStringListMoreDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotMoreListener
import com.zenvara.tennis.coachtob.adapter.UserClassAdapter
import com.zenvara.tennis.coachtob.bean.AllClassBean
import com.zenvara.tennis.coachtob.bean.AllClassDataX
import com.zenvara.tennis.coachtob.bean.ClassBean
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.dialog.ManCommonDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import net.lucode.hackware.magicindicator.buildins.UIUtil

class UserClassActivity : BaseActivity<HomeViewModel>() {

    /**
     * 界面的adapter
     */
    private val mAdapter by lazy {
        // Starts empty; getClass replaces its contents with setList after each response.
        UserClassAdapter(ArrayList())
    }

    /**
     * Stays null until showListDialog first runs; getAllClass checks isShowing to choose between
     * appending to this dialog and building a new one.
     */
    var listDialog: ChooseStringListMoreDialog? = null
    /**
     * Page number sent as "query.begin"; it is reset to 1 by tv_add and by the dialog's refresh,
     * and incremented by its load-more.
     */
    var mPage = 1
    /**
     * Every class shown in the picker dialog so far, across all loaded pages.
     */
    private val mAllClass = ArrayList<AllClassDataX>()

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_name).setText(intent.getStringExtra("name"))
        val listView = findViewById<RecyclerView>(R.id.rv_list)
        //管理器
        val lay = LinearLayoutManager(this)
        listView.layoutManager = lay
        listView.adapter = mAdapter

        // Adds row spacing given as 10 dp, converted to pixels for this screen by UIUtil.dip2px.
        listView.addItemDecoration(
            ItemDecorationPowerful(
                1,
                0,
                UIUtil.dip2px(this, 10.0)
            )
        )
    }

    override fun initData() {
        // Loads the list once when the screen opens; later reloads come from pull-to-refresh, add
        // and delete.
        getClass()
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_add).setOnClickListener {
            // Resetting first makes the request ask for page 1, so a freshly built dialog begins
            // at the first page.
            mPage = 1
            getAllClass()
        }
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            getClass()
            // This runs as soon as the request is sent, so the spinner stops after 500 ms whether
            // or not the response has arrived.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
        }

        // Any child click in a row asks to delete that row, passing the item's id on to
        // deleteClass as its "id" parameter.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            showDeleteStepDialog(mAdapter.getItem(position).id)
        }
    }

    /**
     * 获取学员的班级列表
     */
    fun getClass() {
        val params = HashMap<String, String>()
        params["accessToken"] = viewModel.token
        params["venuesTopId"] = intent.getStringExtra("VenuesId")
        params["query.jiaowuStudentId"] = intent.getStringExtra("id")
        OkHttpUtils.doPost("jiaowu-class-student!search", params,
            object : GsonObjectCallback<ClassBean>() {
                override fun onUi(bean: ClassBean) {
                    Logger.e(GsonUtils.toJson(bean))
                    // Both branches replace the list; only an empty result also installs the
                    // list_empty layout.
                    if (bean.data.dataList.isEmpty()) {
                        mAdapter.setList(bean.data.dataList)
                        mAdapter.setEmptyView(R.layout.list_empty)
                    } else {
                        mAdapter.setList(bean.data.dataList)
                    }
                    dismissLoading()
                }

                override fun onFailed(call: okhttp3.Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }

    /**
     * 添加班级
     */
    fun addClass(classid: String) {
        val params = HashMap<String, String>()
        params["accessToken"] = viewModel.token
        params["venuesTopId"] = intent.getStringExtra("VenuesId")
        params["jiaowuClassStudent.jiaowuStudent.id"] = intent.getStringExtra("id")
        params["jiaowuClassStudent.jiaowuClass.id"] = classid
        OkHttpUtils.doPost("jiaowu-class-student!save", params,
            object : GsonObjectCallback<AllClassBean>() {
                override fun onUi(bean: AllClassBean) {
                    Logger.e(GsonUtils.toJson(bean))
                    // Only status "1" shows the success toast and reloads the list; any other
                    // status shows the server's msg instead.
                    if (bean.status.equals("1")) {
                        ToastUtils.showShort("添加成功")
                        getClass()
                    } else {
                        ToastUtils.showShort(bean.msg)
                    }
                    dismissLoading()
                }

                // On network failure only the loading state is cleared, so the list and the dialog
                // stay as they were.
                override fun onFailed(call: okhttp3.Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }

    /**
     * 获取所有班级列表
     */
    fun getAllClass() {
        val params = HashMap<String, String>()
        params["accessToken"] = viewModel.token
        params["venuesTopId"] = intent.getStringExtra("VenuesId")
        // mPage as a string, for example "2" after one load-more.
        params["query.begin"] = mPage.toString()
        OkHttpUtils.doPost("jiaowu-class!search", params,
            object : GsonObjectCallback<AllClassBean>() {
                override fun onUi(bean: AllClassBean) {
                    Logger.e(GsonUtils.toJson(bean))
                    if (bean.status.equals("1")) {
                        // With the dialog open, this response answers a refresh or load-more, so
                        // its names are appended. Example: page 1 brings 10 classes, load-more
                        // sets mPage to 2 and adds 10 more, so mAllClass holds 20 and dialog row
                        // 15 maps to mAllClass[15].
                        if (listDialog != null && listDialog!!.isShowing) {
                            // The dialog's refresh clears its rows, so page 1 starts mAllClass again.
                            if (mPage == 1) mAllClass.clear()
                            mAllClass.addAll(bean.data.dataList)
                            var mCourtlist = ArrayList<String>()
                            for (i in 0 until bean.data.dataList.size) {
                                mCourtlist.add(bean.data.dataList.get(i).name)
                            }
                            listDialog!!.addData(mCourtlist)
                        } else {
                            // No open dialog, so this page becomes the start of a new one.
                            showListDialog(bean.data.dataList)
                        }
                    } else {
                        ToastUtils.showShort(bean.msg)
                    }
                    dismissLoading()
                }

                override fun onFailed(call: okhttp3.Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }

    /**
     * 删除班级
     */
    fun deleteClass(id: String) {
        val params = HashMap<String, String>()
        params["accessToken"] = viewModel.token
        params["venuesTopId"] = intent.getStringExtra("VenuesId")
        params["id"] = id
        OkHttpUtils.doPost("jiaowu-class-student!delete", params,
            object : GsonObjectCallback<AllClassBean>() {
                override fun onUi(bean: AllClassBean) {
                    Logger.e(GsonUtils.toJson(bean))
                    // On success the list is fetched again rather than having the row removed
                    // locally.
                    if (bean.status.equals("1")) {
                        getClass()
                    } else {
                        ToastUtils.showShort(bean.msg)
                    }
                    dismissLoading()
                }

                override fun onFailed(call: okhttp3.Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }

    override fun layoutId(): Int {
        return R.layout.activity_user_class
    }

    private fun showListDialog(mCourtlist: List<AllClassDataX>) {
        // Clearing first keeps positions in the new dialog starting at 0, matching index 0 of
        // mAllClass.
        mAllClass.clear()
        mAllClass.addAll(mCourtlist)
        var list = ArrayList<String>()
        for (i in 0 until mCourtlist.size) {
            list.add(mCourtlist.get(i).name)
        }
        listDialog = ChooseStringListMoreDialog(
            this,
            list,
            object : KotMoreListener {
                override fun onRefreshListener() {
                    mPage = 1
                    getAllClass()
                }

                override fun onLoadMoreListener() {
                    mPage += 1
                    getAllClass()
                }

                override fun onClickBack(d: String, e: String) {
                    // d is parsed as a position into mAllClass, every page shown in this dialog,
                    // and that entry's id is sent to addClass.
                    addClass(mAllClass.get(d.toInt()).id)
                }
            },
            0
        )
        // The dialog is created and shown only after the first page has arrived, so it never opens
        // without a list.
        listDialog!!.show()
    }

    /**
     * 删除班级弹框
     */
    private fun showDeleteStepDialog(string: String) {
        // Deletes only through the positive button; the negative callback does nothing.
        val manCommonDialog = ManCommonDialog(this)
        manCommonDialog.setTitle("删除班组")
        manCommonDialog.setContent("删除班组")
        manCommonDialog.setCancelText("再想想")
        manCommonDialog.setBlueColor()
        manCommonDialog.setSureText("确定删除")
        manCommonDialog.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                deleteClass(string)
            }

            override fun onNegative(msg: String?) {}
        })
        manCommonDialog.show()
    }
}
