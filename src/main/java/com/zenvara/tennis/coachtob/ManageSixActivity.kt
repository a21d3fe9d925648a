/*
 * Shows a paged, venue-scoped list of class, activity, shop or fitness-test rows whose kind comes
 * from the "Type" intent extra, and lets the user switch a row's status between 0 and 1, edit a
 * row, or start adding a new one. "Type" picks the row adapter, the title and which add or edit
 * screen opens, while "VenuesId" and the view model's token go with every request. getList fills
 * the adapter page by page through mPage, which onResume, pull-to-refresh and a successful status
 * change reset to 1. Adding first fetches templates into mAddList, then either opens an add screen
 * with the first template or lets the user pick one in a dialog.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.AddListBean
import com.zenvara.tennis.bean.AddListData
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.base.CommentMsgInfoDetailDialog
import com.zenvara.tennis.coach.base.CommentMsgInfoDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coachtob.adapter.BeiMeiListAdapter
import com.zenvara.tennis.coachtob.adapter.ShaoerAdapter
import com.zenvara.tennis.coachtob.adapter.SixListAdapter
import com.zenvara.tennis.coachtob.adapter.TiceEditListAdapter
import com.zenvara.tennis.coachtob.bean.ChildrenClassX
import com.zenvara.tennis.coachtob.bean.CoachListBean
import com.zenvara.tennis.coachtob.bean.SixListBean
import com.zenvara.tennis.coachtob.dialog.ItemChooseDialog
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import net.lucode.hackware.magicindicator.buildins.UIUtil
import okhttp3.Call
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

/**
 * Every handler reads "Type" and "VenuesId" from the launching intent with !!, so both extras must
 * be present or the screen throws.
 */
class ManageSixActivity : BaseActivity<HomeViewModel>(){
    /**
     * Built once, on first access, and kept for the activity's life, so the row layout cannot
     * change with later intents. For example "3" gives SixListAdapter, while "2", "5", "6", "7"
     * and "9" all fall to ShaoerAdapter. All four hold ChildrenClassX rows, so getList can feed
     * whichever one was picked.
     */
    private val mAdapter:BaseQuickAdapter<ChildrenClassX,BaseViewHolder> by lazy {
       val Type = intent.getStringExtra("Type")!!
        when (Type) {
            "10", "8" -> {
                TiceEditListAdapter(ArrayList())
            }

            "4" -> {
                BeiMeiListAdapter(ArrayList())

            }
                "1", "3"-> {
                SixListAdapter(ArrayList())
            }
            else -> {
                ShaoerAdapter(ArrayList())
            }
        }
    }
    /**
     * One-based page sent as query.begin. getList replaces the rows when it is 1 and appends
     * otherwise.
     */
    var mPage:Int = 1
    /**
     * Set in initData only for Types "3", "6" and "7", and only when the extra is non-empty;
     * otherwise it stays empty.
     */
    var OpenPony:String = ""
    /**
     * Templates from the last getAddList reply. showListDialog reads them back by the index the
     * picker returns, so their order must match the names shown.
     */
    val mAddList:ArrayList<AddListData> = ArrayList()
    /**
     * The list reloads every time the screen comes back, so rows added or edited in the screens
     * started from here show up on return. It starts again from page 1.
     */
    override fun onResume() {
        super.onResume()
        mPage = 1
        getList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window,true)
        val rv_list  = findViewById<RecyclerView>(R.id.rv_list)
        rv_list.setLayoutManager(LinearLayoutManager(this))
        rv_list.setAdapter(mAdapter)
        // Shown in place of rows whenever the adapter holds no data, such as a first page that
        // comes back empty.
        mAdapter.setEmptyView(R.layout.list_empty)
        rv_list.addItemDecoration( ItemDecorationPowerful(LinearLayout.VERTICAL, 0, UIUtil.dip2px(this, 10.0)));
    }

    override fun initData() {
        if (!intent?.getStringExtra("OpenPony").isNullOrEmpty()){
            if (intent.getStringExtra("Type")!! == "3"||intent.getStringExtra("Type")!! == "6"
                ||intent.getStringExtra("Type")!! == "7") {
                OpenPony = intent?.getStringExtra("OpenPony")!!
            }
        }


        // Types outside "1" to "10" leave the title as the layout sets it.
        when(intent.getStringExtra("Type")!!){
            "1"->{
                findViewById<TitleView>(R.id.title_view).setTitle("少儿六节课")
            }"2"->{
                findViewById<TitleView>(R.id.title_view).setTitle("活动")
            }
            "3"->{
                findViewById<TitleView>(R.id.title_view).setTitle("少儿进阶")
            }
            "4"->{
                findViewById<TitleView>(R.id.title_view).setTitle("北美")
            }
            "5"->{
                findViewById<TitleView>(R.id.title_view).setTitle("少儿课程")
            }
            "6"->{
                findViewById<TitleView>(R.id.title_view).setTitle("少儿入门")
            }
            "7"->{
                findViewById<TitleView>(R.id.title_view).setTitle("少儿强基")
            }
            "8"->{
                findViewById<TitleView>(R.id.title_view).setTitle("专业体测")
            }
            "9"->{
                findViewById<TitleView>(R.id.title_view).setTitle("小店")
            }
            "10"->{
                findViewById<TitleView>(R.id.title_view).setTitle("基础体测")
            }
        }
    }

    override fun initListener() {
        // Types 2 and 9 can only be added on the PC back end, so they just show a toast. Every
        // other listed type fetches templates before any add screen opens.
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener { view ->
                var Type = intent.getStringExtra("Type")!!
                when (Type) {
                    "1", "3", "4", "5", "6", "7", "8", "10" -> {
                        getAddList(Type)
                    }
                    "2"->{
                        ToastUtils.showShort("请前往PC后台新增活动")
                    }
                    "9"->{
                        ToastUtils.showShort("请前往PC后台新增小店")
                    }
            }

        }

        // tv_button1 changes the row's status after a confirmation, and tv_button2 opens an edit
        // screen for the row.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id ==R.id.tv_button1){
                // Status 0 asks to list the row and any other value asks to unlist it. showTip
                // gets the current status and sends the opposite one.
                if (mAdapter.getItem(position).status == 0) {
                    showTip("是否确定上架?",mAdapter.getItem(position).status,mAdapter.getItem(position).id)
                }else{
                    showTip("是否确定下架?",mAdapter.getItem(position).status,mAdapter.getItem(position).id)
                }
            }else if(view.id == R.id.tv_button2){
                // Activities and shops cannot be edited here, so the handler returns before any
                // screen opens.
                if (intent.getStringExtra("Type")=="2"){
                    ToastUtils.showShort("请前往PC后台编辑活动")
                    return@setOnItemChildClickListener
                }else if (intent.getStringExtra("Type")=="9"){
                    ToastUtils.showShort("请前往PC后台编辑小店")
                    return@setOnItemChildClickListener
                }
                var Type = intent.getStringExtra("Type")!!
                // Each type opens the same screen it uses for adding. The row goes whole as JSON
                // under EDIT_DATA, where the add path sends Name instead.
                when (Type) {
                    "6","7","5" -> {
                        val intent2 = Intent(this, ManageShaoerAddActivity::class.java)
                        intent2.putExtra("EDIT_DATA", GsonUtils.toJson(mAdapter.getItem(position)))
                        intent2.putExtra("VenuesId", intent.getStringExtra("VenuesId")!!)
                        intent2.putExtra("id", mAdapter.getItem(position).id)
                        intent2.putExtra("Type", Type)
                        startActivity(intent2)
                    }
                    "8","10" -> {
                        val intent2 = Intent(this, TiCeAddActivity::class.java)
                        intent2.putExtra("EDIT_DATA", GsonUtils.toJson(mAdapter.getItem(position)))
                        intent2.putExtra("VenuesId", intent.getStringExtra("VenuesId")!!)
                        intent2.putExtra("id", mAdapter.getItem(position).id)
                        intent2.putExtra("Type", Type)
                        startActivity(intent2)
                    }
                    else -> {
                        val intent2 = Intent(this, ManageSixAddActivity::class.java)
                        intent2.putExtra("EDIT_DATA", GsonUtils.toJson(mAdapter.getItem(position)))
                        intent2.putExtra("VenuesId", intent.getStringExtra("VenuesId")!!)
                        intent2.putExtra("id", mAdapter.getItem(position).id)
                        intent2.putExtra("Type", Type)
                        startActivity(intent2)
                    }
                }
            }
        }
        // finishRefresh(500) runs right after the request is sent, so the spinner closes on a
        // timer, not when the reply arrives. The reply then replaces the rows because mPage is 1.
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            mPage=1
            getList()
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
        }
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // Going from page 1 to 2 makes getList append the next page under the current rows
            // instead of replacing them.
            mPage+=1
            getList()
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500)
        }
    }

    /**
     * 获取体测新增项目列表，少儿和体测的
     */
    private fun getAddList(type: String) {
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.token
        map["venuesTopId"] = intent.getStringExtra("VenuesId")!!
        // query.type is the screen's Type and query.begin is fixed at "1", so only the first page
        // of templates is read.
        map["query.type"] = type
        map["query.begin"] = "1"
        OkHttpUtils.doPost("children-class!listByType",map, object : GsonObjectCallback<AddListBean>(){
            override fun onUi(info: AddListBean) {
                Logger.e(GsonUtils.toJson(info))
                // Only status "1" counts as success. Any other reply shows its msg and leaves
                // mAddList as it was.
                if (info.status == "1"){

                    mAddList.clear()
                    mAddList.addAll(info.data)
                    // The emptiness check has to come first because the branches below read
                    // mAddList.get(0), which would throw on an empty list.
                    if (mAddList.isEmpty() && (type == "5"||type == "6"||type == "7"||type == "10")) {
                        // No template to add from, so nothing opens.
                    }
                    else if (type == "5"||type == "6"||type == "7"){
                        //少儿课程直接新增，不需要选择
                            val intent2 = Intent(this@ManageSixActivity, ManageShaoerAddActivity::class.java)
                            intent2.putExtra("Name", mAddList.get(0).name)
                            intent2.putExtra("VenuesId", intent.getStringExtra("VenuesId")!!)
                            intent2.putExtra("id", mAddList.get(0).id)
                            intent2.putExtra("Type", type)
                            startActivity(intent2)
                    }
                    else if (type == "10") {
                        val intent2 = Intent(this@ManageSixActivity, TiCeAddActivity::class.java)
                        intent2.putExtra("Name", mAddList.get(0).name)
                        intent2.putExtra("VenuesId", intent.getStringExtra("VenuesId")!!)
                        intent2.putExtra("id", mAddList.get(0).id)
                        intent2.putExtra("Type", type)
                        startActivity(intent2)
                    }
                    else {
                            // Reached by types 1, 3, 4 and 8, with any number of templates,
                            // including none.
                            showListDialog(type)
                    }


                }else{
                    ToastUtils.showShort(info.msg)
                }
                // Called on success and error replies alike, and again in onFailed, so every reply
                // path ends the loading state.
                dismissLoading()
            }
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()

            }
        })
    }
    /**
     * 选择课程
     */
    private fun showListDialog(type: String) {
        // Names are added in mAddList order, so the index the picker returns in e points at the
        // same template.
        var mList: ArrayList<String> = ArrayList<String>()
        for (i in mAddList){
            mList.add(i.name)
        }
        val dialog = ItemChooseDialog(this, mList, object : KotListener {
            override fun onClickBack(d: String, e: String) {
                // Checks the intent Type, which is the same value getAddList received as type. "8"
                // goes to the fitness-test form, and "1", "3" and "4" go to ManageSixAddActivity.
                if (intent.getStringExtra("Type")!! == "8") {
                    val intent2 = Intent(this@ManageSixActivity, TiCeAddActivity::class.java)
                    // e is parsed as an index into mAddList. For example "2" reads the third
                    // template's name and id.
                    intent2.putExtra("Name", mAddList.get(e.toInt()).name)
                    intent2.putExtra("VenuesId", intent.getStringExtra("VenuesId")!!)
                    intent2.putExtra("id", mAddList.get(e.toInt()).id)
                    intent2.putExtra("Type", type)
                    startActivity(intent2)
                }else{
                    val intent2 = Intent(this@ManageSixActivity, ManageSixAddActivity::class.java)
                    intent2.putExtra("Name", mAddList.get(e.toInt()).name)
                    intent2.putExtra("VenuesId", intent.getStringExtra("VenuesId")!!)
                    intent2.putExtra("id", mAddList.get(e.toInt()).id)
                    intent2.putExtra("Type", type)
                    startActivity(intent2)
                }
            }
        })
        dialog.show()
    }

    private fun showTip2(status :Int, id : String) {
        val concelarCardDialog = CommentMsgInfoDialog(this, 1, "温馨提醒", "", "返回", "好的", object : KotListener {
            /**
             * e 是选择的那个
             */
            override fun onClickBack(d: String, e: String) {
                if (e == "1") {
                    //如果选择 确定
                    if (e == "1") {
                        if (status == 0){
                            cardUpDown(id,"1")
                        }else{
                            cardUpDown(id,"0")
                        }
                    }
                }else if (e == "3") {
                    val helpdialog = CommentMsgInfoDetailDialog(this@ManageSixActivity)
                    helpdialog.show()
                }
            }
        })
        concelarCardDialog.show()
    }
    /**
     * 上架/下架确认弹窗
     */
    private fun showTip(tip:String,status :Int, id : String) {
        // Only e equal to "1", the confirm choice, sends a change. Current status 0 becomes "1",
        // and any other status becomes "0".
        val concelarCardDialog = CommentMsgDialog(this, 1, "温馨提醒", tip, "再想想", "确定", object : KotListener {
            /**
             * e 是选择的那个
             */
            override fun onClickBack(d: String, e: String) {
                if (e == "1") {
                    //如果选择 确定
                    if (status == 0){
                        cardUpDown(id,"1")
                    }else{
                        cardUpDown(id,"0")
                    }
                }
            }
        })
        concelarCardDialog.show()
    }
     /**
      * Requests page mPage of this venue's rows for the screen's Type. Page 1 replaces the adapter
      * contents through setList, and later pages append through addData. For example, after two
      * load-mores mPage is 3 and that reply is added under the rows already shown.
      */
     private fun getList(){
        val map= HashMap<String,String>()
        map["accessToken"] = viewModel.token
        map["venuesTopId"] = intent.getStringExtra("VenuesId")!!
        map["query.childrenClassType"] = intent.getStringExtra("Type")!!
        map["query.begin"] = mPage.toString()
        OkHttpUtils.doPost("children-class-venues!search",map,object :GsonObjectCallback<SixListBean>(){
            override fun onUi(info: SixListBean) {
                Logger.e(GsonUtils.toJson(info))
                if (info.status == "1"){
                    if (mPage == 1){
                        mAdapter.setList(info.data.dataList)
                    }else{
                        mAdapter.addData(info.data.dataList)
                    }
                }else{
                    ToastUtils.showShort(info.msg)
                }
                dismissLoading()
            }
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }
     /**
      * Sends the new status for one row id. On success it reloads from page 1 so the row shows its
      * new state. On an error reply the list is left as is and msg is shown.
      */
     fun cardUpDown(id:String,status:String){
        showLoading()
        val map= HashMap<String,String>()
        map["accessToken"] = viewModel.token
        map["venuesTopId"] = intent.getStringExtra("VenuesId")!!
        map["childrenClassVenues.status"] = status
        map["id"] = id
        OkHttpUtils.doPost("children-class-venues!updateStatus",map,object :GsonObjectCallback<CoachListBean>(){
            override fun onUi(info: CoachListBean) {
                Logger.e(GsonUtils.toJson(info))
                if (info.status == "1"){
                    mPage = 1
                    getList()
                }else{
                    ToastUtils.showShort(info.msg)
                }
                dismissLoading()
            }
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }


    /**
     * The layout must contain rv_list, title_view and rl_refresh, which the other methods look up
     * by id.
     */
    override fun layoutId(): Int {
        return R.layout.activity_manage_six
    }
}
