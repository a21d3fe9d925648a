/*
 * Collects a course's name, lesson number, start time, remark, deduction choice and optional
 * linked class, then posts them to create, update or delete a course. Two boolean intent extras
 * choose the mode: "isEdit" prefills the fields and hides the rows an update does not send, while
 * "isClassAdd" fixes the class from the extras and locks the class controls. The form's state
 * lives in its TextViews plus isLeft and classId. Pickers, dialogs and child activities write back
 * into those views, and the save button reads them all at once. An EventBus String subscription,
 * registered in initView and removed in onDestroy, lets another screen close this one.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.EditActivity
import com.zenvara.tennis.coach.dialog.ChooseStringListMoreDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotMoreListener
import com.zenvara.tennis.coachtob.bean.AddUserBean
import com.zenvara.tennis.coachtob.bean.AllClassBean
import com.zenvara.tennis.coachtob.bean.AllClassDataX
import com.zenvara.tennis.match.dialog.DateViewDialog
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.syvolio.man.dialog.ManCommonDialog
import com.syvolio.man.dialog.ManEditCommonDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.activity.InPutActivity
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class AddCourseActivity : BaseActivity<HomeViewModel>() {
    /**
     * Kept so getAllClass can tell whether the class picker is already on screen; if it is, later
     * pages are appended to it instead of opening a new dialog.
     */
    var listDialog: ChooseStringListMoreDialog? = null
    /**
     * Sent as jiaowuCourse.isLeft by addCourse only. It is "1" by default and after tapping
     * bt_kou, and "0" after tapping bt_bukou. editCourse never sends it.
     */
    var isLeft = "1"
    /**
     * The page number sent as query.begin. It is reset to 1 on a fresh open or a refresh, and
     * raised by one on each load-more.
     */
    var mPage = 1
    /**
     * Mirrors the picker's rows in order, so a position the dialog reports can index this list
     * straight away. It is replaced when a new dialog opens and grows by whole pages while the
     * dialog is showing.
     */
    private val mClassList = ArrayList<AllClassDataX>()
    /**
     * Empty until a class is set, either from the "id" extra in class-add mode or by a pick in the
     * dialog. addCourse sends it as jiaowuClassId even when it is still empty.
     */
    var classId = ""
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView. Without it, the bus would still hold this
        // finished activity and deliver messages to it.
        EventBus.getDefault().unregister(this)
    }

    override fun layoutId(): Int {
        return R.layout.activity_add_course
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 第二个参数表示状态栏是否使用亮色模式
        BarUtils.setStatusBarLightMode(window, true)
        // 初始注册EventBus
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        //添加班级课程
        if (intent.getBooleanExtra("isClassAdd", false)) {
            // Class-add mode: the class comes from the caller's "id" and "name" extras. The link
            // toggle, the class row and tv_class are all disabled, so the user cannot re-link the
            // course. The name also fills tv_name as the default course name.
            findViewById<LinearLayout>(R.id.ll_link).isEnabled = false
            classId = intent.getStringExtra("id")
            findViewById<TextView>(R.id.tv_class).hint = intent.getStringExtra("name")
            findViewById<TextView>(R.id.tv_name).text = intent.getStringExtra("name")
            findViewById<Button>(R.id.bt_link).isEnabled = false
            findViewById<Button>(R.id.bt_noLink).isEnabled = false
            findViewById<TextView>(R.id.tv_class).isEnabled = false
            findViewById<Button>(R.id.bt_link).setBackgroundResource(R.drawable.vene_view_left_press_grey)
            findViewById<Button>(R.id.bt_noLink).setBackgroundResource(R.drawable.vene_view_right)
            findViewById<Button>(R.id.bt_link).setTextColor(Color.parseColor("#DADADA"))
            findViewById<Button>(R.id.bt_noLink).setTextColor(Color.parseColor("#DADADA"))
        }
        //编辑课程
        if (intent.getBooleanExtra("isEdit", false)) {
            // Edit mode: the right title text becomes the delete action. The deduction, link and
            // class rows and their dividers are hidden because editCourse does not send those
            // values.
            findViewById<TitleView>(R.id.title_view).setTitle("编辑课程")
            findViewById<TitleView>(R.id.title_view).setRightText("删除课程")
            findViewById<LinearLayout>(R.id.ll_kouka).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_link).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_choose_class).visibility = View.GONE
            findViewById<View>(R.id.line1).visibility = View.GONE
            findViewById<View>(R.id.line2).visibility = View.GONE
            findViewById<View>(R.id.line3).visibility = View.GONE
            // Each field is prefilled only when its extra is non-empty, so the layout's hint stays
            // visible otherwise.
            if (!intent.getStringExtra("name").isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_name).text = intent.getStringExtra("name")
            }
            // The remark is also skipped when it equals the literal text "null", so that word
            // never appears as a remark.
            if (!intent.getStringExtra("comment").isNullOrEmpty()&&intent.getStringExtra("comment")!="null") {
                findViewById<TextView>(R.id.tv_remark).text = intent.getStringExtra("comment")
            }
            if (!intent.getStringExtra("startTime").isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_time).text = intent.getStringExtra("startTime")
            }
            if (!intent.getStringExtra("num").isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_howClass).text = intent.getStringExtra("num")
            }
        }
    }

    override fun initListener() {
        // bt_kou and bt_bukou act as a two-way toggle. Each handler sets isLeft and restyles both
        // buttons, so exactly one looks pressed.
        findViewById<Button>(R.id.bt_kou).setOnClickListener {
            isLeft = "1"
            findViewById<Button>(R.id.bt_kou).setBackgroundResource(R.drawable.vene_view_left_press)
            findViewById<Button>(R.id.bt_bukou).setBackgroundResource(R.drawable.vene_view_right)
            findViewById<Button>(R.id.bt_kou).setTextColor(Color.parseColor("#ffffff"))
            findViewById<Button>(R.id.bt_bukou).setTextColor(Color.parseColor("#626262"))

        }
        findViewById<Button>(R.id.bt_bukou).setOnClickListener {
            isLeft = "0"
            findViewById<Button>(R.id.bt_kou).setBackgroundResource(R.drawable.vene_view_left)
            findViewById<Button>(R.id.bt_bukou).setBackgroundResource(R.drawable.vene_view_right_press)
            findViewById<Button>(R.id.bt_kou).setTextColor(Color.parseColor("#626262"))
            findViewById<Button>(R.id.bt_bukou).setTextColor(Color.parseColor("#ffffff"))
        }
        // Showing or hiding the class row does not touch classId. A class picked before tapping
        // bt_noLink is still sent by addCourse.
        findViewById<Button>(R.id.bt_link).setOnClickListener {
            findViewById<Button>(R.id.bt_link).setBackgroundResource(R.drawable.vene_view_left_press)
            findViewById<Button>(R.id.bt_noLink).setBackgroundResource(R.drawable.vene_view_right)
            findViewById<Button>(R.id.bt_link).setTextColor(Color.parseColor("#ffffff"))
            findViewById<Button>(R.id.bt_noLink).setTextColor(Color.parseColor("#626262"))
            findViewById<LinearLayout>(R.id.ll_choose_class).visibility = View.VISIBLE
        }
        findViewById<Button>(R.id.bt_noLink).setOnClickListener {

            findViewById<Button>(R.id.bt_link).setBackgroundResource(R.drawable.vene_view_left)
            findViewById<Button>(R.id.bt_noLink).setBackgroundResource(R.drawable.vene_view_right_press)
            findViewById<Button>(R.id.bt_link).setTextColor(Color.parseColor("#626262"))
            findViewById<Button>(R.id.bt_noLink).setTextColor(Color.parseColor("#ffffff"))
            findViewById<LinearLayout>(R.id.ll_choose_class).visibility = View.GONE
        }
        //选择班级
        findViewById<LinearLayout>(R.id.ll_choose_class).setOnClickListener {
            // Repeats the class-add lock from initData: in that mode the class is fixed and the
            // picker never opens.
            if (intent.getBooleanExtra("isClassAdd", false)) {
                return@setOnClickListener
            }
            // A fresh open always starts at page 1. Whether the results open a new dialog or
            // extend the current one is decided in getAllClass.
            mPage = 1
            getAllClass()
        }
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            showDeleteStepDialog()
        }
        //选择日期
        findViewById<LinearLayout>(R.id.ll_time).setOnClickListener {
            showChoiceBirthdayView()
        }
        //第几节课
        findViewById<LinearLayout>(R.id.ll_howClass).setOnClickListener {
            showEditStepDialog(findViewById<TextView>(R.id.tv_howClass).text.toString())
        }
        //课程名称
        findViewById<LinearLayout>(R.id.ll_name).setOnClickListener {
            // Request code 2 is matched in onActivityResult, which copies the returned "text"
            // extra into tv_name.
            startActivityForResult(
                Intent(this, EditActivity::class.java)
                    .apply {
                        putExtra("title", "课程名")
                        putExtra("text", findViewById<TextView>(R.id.tv_name).text.toString())
                        putExtra("hint", "设置课程名")
                        putExtra("msg", "课程名由中文、英文、数字、-和——组成")
                    },
                2
            )
        }
        //课堂备注
        findViewById<LinearLayout>(R.id.ll_remark).setOnClickListener {
            // Request code 6 is matched in onActivityResult, which copies the returned "inputText"
            // extra into tv_remark.
            val intent = Intent(this, InPutActivity::class.java)
            val bundle = Bundle()
            bundle.putString("hintText", "设置课堂备注")
            bundle.putString("inputText", findViewById<TextView>(R.id.tv_remark).text.toString())
            bundle.putString("typeViewText", "设置课堂备注")
            bundle.putString("title", "课堂备注")
            bundle.putBoolean("isDescription",true)
            bundle.putBoolean("isBlue",true)
            intent.putExtras(bundle)
            startActivityForResult(intent, 6)
        }

        //保存按钮
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            //编辑课程
            if (intent.getBooleanExtra("isEdit", false)) {
                editCourse()
            } else {//添加课程
                addCourse()
            }

        }
        //取消按钮
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(msg: String) {
        if (msg == "返回首页")
        finish()
    }
    ///获取所有班级
    fun getAllClass() {
        // Searches classes for the venue in the "VenuesId" extra, one page per call, starting at
        // mPage. The response either opens the picker or feeds the open one.
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.token
        map["venuesTopId"] = intent.getStringExtra("VenuesId")
        map["query.begin"] = mPage.toString()
        OkHttpUtils.doPost("jiaowu-class!search", map, object :
            GsonObjectCallback<AllClassBean>() {
            override fun onUi(t: AllClassBean) {
                Logger.e(GsonUtils.toJson(t))
                // Status "1" is treated as success; for any other status the server's msg is shown
                // and the list is left as it is.
                if (t.status == "1") {
                    // With the picker open, only the new names are passed to addData, and
                    // mClassList is extended with the same rows in the same order. For example,
                    // after pages 1 and 2 of 10 rows each, the dialog's position 12 and
                    // mClassList[12] refer to the same class.
                    if (listDialog != null && listDialog!!.isShowing) {
                        val mStringDate = ArrayList<String>()
                        t.data.dataList.forEach {
                            mStringDate.add(it.name)
                        }
                        // A refresh (page 1) has already cleared the dialog's rows.
                        if (mPage == 1) mClassList.clear()
                        mClassList.addAll(t.data.dataList)
                        listDialog!!.addData(mStringDate)
                    } else {
                        showListDialog(t.data.dataList)
                    }
                } else {
                    ToastUtils.showShort(t.msg)
                }
                // Runs for both success and failure responses, so the loading state is cleared
                // either way.
                dismissLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    ///列表
    fun showListDialog(mCourtlist: List<AllClassDataX>) {
        // Opening a new picker resets mClassList to this first page, so positions start again from
        // 0.
        mClassList.clear()
        mClassList.addAll(mCourtlist)
        val mStringDate = ArrayList<String>()
        mCourtlist.forEach {
            mStringDate.add(it.name)
        }
        listDialog = ChooseStringListMoreDialog(
            this, mStringDate, object : KotMoreListener {
                override fun onRefreshListener() {
                    // A pull-to-refresh restarts at page 1. getAllClass then clears mClassList
                    // before adding that page, because the dialog is showing.
                    mPage = 1
                    getAllClass()
                }

                // Load-more asks for the next page. The rows returned are appended to both the
                // dialog and mClassList.
                override fun onLoadMoreListener() {
                    mPage += 1
                    getAllClass()
                }

                override fun onClickBack(d: String, e: String) {
                    // The dialog reports the picked position as the string d, which is parsed to
                    // index mClassList. The class name also fills the course name.
                    classId = mClassList[d.toInt()].id
                    findViewById<TextView>(R.id.tv_class).text = mClassList[d.toInt()].name
                    findViewById<TextView>(R.id.tv_name).text = mClassList[d.toInt()].name
                }
            }, 0
        )
        listDialog!!.show()
    }
////////添加课程
 fun addCourse(){
     // Builds the save request from the current text of each field view, so edits made through any
     // dialog or child activity are included.
     val map = HashMap<String, String>()
     map["accessToken"] = viewModel.token
     map["venuesTopId"] = intent.getStringExtra("VenuesId")
     map["jiaowuCourse.name"] = findViewById<TextView>(R.id.tv_name).text.toString()
     // An empty lesson field is sent as "0". Otherwise the characters 第 and 节 are stripped from
     // the text, so "第3节" becomes "3" and a plain "3" is unchanged.
     if (findViewById<TextView>(R.id.tv_howClass).text.isEmpty()){
         map["jiaowuCourse.num"] = "0"
     }else{
         map["jiaowuCourse.num"] = findViewById<TextView>(R.id.tv_howClass).text.toString()
             .replace("第", "")
             .replace("节", "")
     }

     map["jiaowuCourse.startTime"] = findViewById<TextView>(R.id.tv_time).text.toString()
     map["jiaowuCourse.comment"] = findViewById<TextView>(R.id.tv_remark).text.toString()
     map["jiaowuClassId"] = classId
     map["jiaowuCourse.isLeft"] = isLeft
     OkHttpUtils.doPost("jiaowu-course!save", map, object :
         GsonObjectCallback<AddUserBean>() {
         override fun onUi(t: AddUserBean) {
             // On success the four text fields are cleared before AddSuccessActivity opens, so the
             // form is blank if the user comes back. isLeft and classId keep their values.
             if (t.status == "1") {
                 findViewById<TextView>(R.id.tv_name).text = ""
                 findViewById<TextView>(R.id.tv_remark).text = ""
                 findViewById<TextView>(R.id.tv_time).text = ""
                 findViewById<TextView>(R.id.tv_howClass).text = ""
                 startActivity(Intent(this@AddCourseActivity, AddSuccessActivity::class.java))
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

 ////编辑课程
 fun editCourse(){
     // Updates the course named by the "id" extra. It sends neither isLeft nor the class. Unlike
     // addCourse, an empty lesson field is sent as an empty string rather than "0".
     val map = HashMap<String, String>()
     map["accessToken"] = viewModel.token
     map["venuesTopId"] = intent.getStringExtra("VenuesId")
     map["jiaowuCourse.name"] = findViewById<TextView>(R.id.tv_name).text.toString()
     map["jiaowuCourse.num"] =
         findViewById<TextView>(R.id.tv_howClass).text.toString()
             .replace("第", "")
             .replace("节", "")
     map["jiaowuCourse.startTime"] = findViewById<TextView>(R.id.tv_time).text.toString()
     map["jiaowuCourse.comment"] = findViewById<TextView>(R.id.tv_remark).text.toString()
     map["id"] =intent.getStringExtra("id")
     OkHttpUtils.doPost("jiaowu-course!update", map, object :
         GsonObjectCallback<AddUserBean>() {
         override fun onUi(t: AddUserBean) {
             // On success this screen closes; on failure it stays open with the server's message
             // so the user can retry.
             if (t.status == "1") {
                 ToastUtils.showShort("编辑成功")
                 finish()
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
 ////删除课程
 fun deleteCourse(){
     // Deletes the course by the "id" extra. It is reached only through the confirm button of
     // showDeleteStepDialog.
     val map = HashMap<String, String>()
     map["accessToken"] = viewModel.token
     map["venuesTopId"] = intent.getStringExtra("VenuesId")
     map["id"] = intent.getStringExtra("id")
     OkHttpUtils.doPost("jiaowu-course!delete", map, object :
         GsonObjectCallback<AddUserBean>() {
         override fun onUi(t: AddUserBean) {
             if (t.status == "1") {
                 ToastUtils.showShort("删除成功")
                 finish()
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
    ///删除的弹窗
    private fun showDeleteStepDialog() {
        val mManCommonDialog = ManCommonDialog(this)
        mManCommonDialog.setTitle("删除课程")
        mManCommonDialog.setContent("删除课程")
        mManCommonDialog.setCancelText("再想想")
        mManCommonDialog.setBlueColor()
        mManCommonDialog.setSureText("确定删除")
        mManCommonDialog.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String) {
// The request is sent only from the positive button. The negative callback does nothing, so
// cancelling just closes the dialog.
deleteCourse()
            }

            override fun onNegative(msg: String) {
            }
        })
        mManCommonDialog.show()
    }
    /**
     * 选择日期
     */
    private fun showChoiceBirthdayView() {
        showTimePickDialog()
    }
    fun getTime(date: Date): String {
        //可根据需要自行截取数据显示
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:00")
        return format.format(date)
    }
    /**
     * 时间选择器
     */
    private fun showTimePickDialog() {
        val mDateViewDialog = DateViewDialog(
            this
        )
        mDateViewDialog.setTimePickListener(object : DateViewDialog.ClickListenerInterface {
            override fun doDate(time: Date) {
                // The formatted time goes straight into tv_time. Both save paths read that text as
                // startTime.
                findViewById<TextView>(R.id.tv_time).setText(getTime(time))
            }
        })
        mDateViewDialog.show()
    }
    /**
     * 修改第几节课
     */
    private fun showEditStepDialog(classNum:String) {
        val mManEditCommonDialog = ManEditCommonDialog(this)
        mManEditCommonDialog.setTitle("第几节课")
        mManEditCommonDialog.setContent("第几节课")
        mManEditCommonDialog.setCancelText("取消")
        mManEditCommonDialog.setBlueColor()
        // The dialog opens with the current tv_howClass text. The number input type limits the
        // keyboard, and whatever is confirmed replaces the field text unchanged.
        mManEditCommonDialog.setEditString(classNum)
        mManEditCommonDialog.setSureText("确定")
        mManEditCommonDialog.setInPutType(InputType.TYPE_CLASS_NUMBER)
        mManEditCommonDialog.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String) {
                findViewById<TextView>(R.id.tv_howClass).setText(msg)
            }

            override fun onNegative(msg: String) {
            }
        } )
        mManEditCommonDialog.show()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked: any return from request 2 or 6 that carries a data intent
        // overwrites the field with that extra.
        if (requestCode==2 && data != null){
            findViewById<TextView>(R.id.tv_name).text = data?.getStringExtra("text")
         }
        if (requestCode==6 && data != null){
            findViewById<TextView>(R.id.tv_remark).text = data?.getStringExtra("inputText")
        }
    }
}
