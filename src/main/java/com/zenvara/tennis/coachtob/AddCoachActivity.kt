/*
 * Collects a coach's phone, name, gender, birthday and remark and then sends them to the add,
 * update or delete endpoints. The "isEdit" extra picks the mode: initData fills the views from
 * extras, and the save button calls editCoach or addCoach. The views hold the form's state,
 * together with the sex field, and the request methods read them when they build the form map.
 * Request codes 1, 2 and 6 send edited text from child screens back into the matching view. The
 * activity registers with EventBus in initView and unregisters in onDestroy, and it closes itself
 * when the success screen posts its message.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.EditActivity
import com.zenvara.tennis.coach.base.ChooseDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coachtob.bean.AddUserBean
import com.zenvara.tennis.match.dialog.DateViewDialog
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.man.dialog.ManCommonDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.activity.InPutActivity
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_add_coach.*

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddCoachActivity : BaseActivity<HomeViewModel>() {

    override fun layoutId(): Int {
        return R.layout.activity_add_coach
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in initView, so the default bus drops its reference to
        // this activity when the activity is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode lets finish() run on the UI thread. The string matches the one
     * AddSuccessActivity posts from its back button, so that button closes this form as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(msg: String) {
        if (msg == "返回首页") {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window, true)
        EventBus.getDefault().register(this)
    }

    /**
     * Each extra replaces the view text only when it is non-empty, and the birthday also skips the
     * literal "null". The gender is parsed with toInt: "1" shows the first label, any other number
     * shows the second, and a non-numeric string would throw.
     */
    override fun initData() {
        if (intent.getBooleanExtra("isEdit", false)) {
            title_view.setTitle("编辑教练")
            title_view.setRightText("删除教练")
            val mobile = intent.getStringExtra("mobile")
            if (!mobile.isNullOrEmpty()) {
                tv_phone.text = mobile
            }
            val name = intent.getStringExtra("name")
            if (!name.isNullOrEmpty()) {
                tv_userName.text = name
            }
            val gender = intent.getStringExtra("gender")
            if (!gender.isNullOrEmpty()) {
                sex = gender.toInt()
                tv_sex.text = if (sex == 1) "男" else "女"
            }
            val birthday = intent.getStringExtra("birthday")
            if (!birthday.isNullOrEmpty() && birthday != "null") {
                tv_birthday.text = birthday
            }
            val desc = intent.getStringExtra("desc")
            if (!desc.isNullOrEmpty()) {
                tv_remark.text = desc
            }
        }
    }

    override fun initListener() {
        // The right text is only set in edit mode, but this listener is attached in both modes.
        title_view.setRightTextClickListener {
            showDeleteStepDialog()
        }
        // Request code 1 comes back through onActivityResult into tv_phone. The extra max 11 is
        // passed to the editor.
        ll_phone.setOnClickListener {
            val intent = Intent(this, EditActivity::class.java)
            intent.putExtra("title", "手机号")
            intent.putExtra("max", 11)
            intent.putExtra("text", tv_phone.text.toString())
            intent.putExtra("hint", "请输入手机号码")
            intent.putExtra("msg", "请输入手机号码")
            startActivityForResult(intent, 1)
        }
        ll_userName.setOnClickListener {
            val intent = Intent(this, EditActivity::class.java)
            intent.putExtra("title", "教练名称")
            intent.putExtra("text", tv_userName.text.toString())
            intent.putExtra("hint", "设置教练名 (不超过8个字)")
            intent.putExtra("msg", "教练名由中文、英文、数字、-和——组成")
            startActivityForResult(intent, 2)
        }
        ll_sex.setOnClickListener {
            showChoiceSexView()
        }
        ll_birthday.setOnClickListener {
            showChoiceBirthdayView()
        }
        // Request code 6 reads its result from the "inputText" key, while codes 1 and 2 read
        // "text".
        ll_remark.setOnClickListener {
            val intent = Intent(this, InPutActivity::class.java)
            val bundle = Bundle()
            bundle.putString("hintText", "设置资历备注")
            bundle.putString("inputText", tv_remark.text.toString())
            bundle.putString("typeViewText", "设置资历备注")
            bundle.putString("title", "资历备注")
            bundle.putBoolean("isDescription", true)
            bundle.putBoolean("isBlue", true)
            intent.putExtras(bundle)
            startActivityForResult(intent, 6)
        }
        // This reads the same isEdit extra as initData, so the mode stays fixed for the life of
        // the activity.
        tv_save.setOnClickListener {
            if (intent.getBooleanExtra("isEdit", false)) {
                editCoach()
            } else {
                addCoach()
            }
        }
        tv_cancel.setOnClickListener {
            finish()
        }
    }

    /**
     * Only the positive button deletes. The negative callback does nothing.
     */
    private fun showDeleteStepDialog() {
        val dialog = ManCommonDialog(this)
        dialog.setTitle("删除教练")
        dialog.setContent("删除教练")
        dialog.setBlueColor()
        dialog.setCancelText("再想想")
        dialog.setSureText("确定删除")
        dialog.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String) {
                deleteCoach()
            }

            override fun onNegative(msg: String) {}
        })
        dialog.show()
    }

    /**
     * Created on first use and reused on later opens.
     */
    var sexDialog: ChooseDialog? = null
    /**
     * -1 means no gender has been picked. If it stays that way, the requests send "-1" as the
     * gender.
     */
    var sex = -1
    var sexList = java.util.ArrayList<String>()
    private fun showChoiceSexView() {
        // Clearing before adding keeps exactly two entries however many times the chooser is
        // opened.
        sexList.clear()
        sexList.add("男")
        sexList.add("女")
        if (sexDialog == null) {
            sexDialog = ChooseDialog(this, sexList, object : KotListener {
                // e is the picked index as a string. For example, "1" sets sex to 2 and shows
                // sexList[1].
                override fun onClickBack(d: String, e: String) {
                    // the chosen index is 0-based, the stored gender starts at 1
                    sex = e.toInt()+1
                    tv_sex.text = sexList[e.toInt()]
                }
            })
        }
        sexDialog?.show()
        sexDialog?.setBlueColor()
    }

    private fun showChoiceBirthdayView() {
        showDateView()
    }

    /**
     * For example, 5 March 1990 becomes "1990-03-05". The birthday text is sent in this form.
     */
    fun getTime(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }
    /**
     * 日期 对话框
     */
    private fun showDateView() {
        // A new date dialog is built on every open, unlike sexDialog.
        val dialog = DateViewDialog(this, true)
        dialog.setTimePickListener(object : DateViewDialog.ClickListenerInterface {
            override fun doDate(time: Date) {
                tv_birthday.text = getTime(time)
            }
        })
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // resultCode is not checked. The field takes whatever extra comes back, and it keeps its
        // current text when data or the extra is absent.
        when(requestCode) {
            1 -> {
                data?.getStringExtra("text")?.let { tv_phone.text = it }
            }
            2 -> {
                data?.getStringExtra("text")?.let { tv_userName.text = it }
            }
            6 -> {
                data?.getStringExtra("inputText")?.let { tv_remark.text = it }
            }
        }
    }

    /**
     * Every value comes from the displayed view text, so empty fields are sent as empty strings.
     * The !! makes a missing VenuesId extra throw before any request is made.
     */
    fun addCoach() {
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.getToken()
        map["venuesTopId"] = intent.getStringExtra("VenuesId")!!
        map["jiaowuCoach.name"] = tv_userName.text.toString()
        map["jiaowuCoach.gender"] = sex.toString()
        map["jiaowuCoach.birthday"] = tv_birthday.text.toString()
        map["jiaowuCoach.desc"] = tv_remark.text.toString()
        map["jiaowuCoach.mobile"] = tv_phone.text.toString()
        OkHttpUtils.doPost("jiaowu-coach!save", map, object : GsonObjectCallback<AddUserBean>() {
            override fun onUi(t: AddUserBean) {
                // "1" means success. Clearing the views and resetting sex gets the form ready for
                // a new entry if the user comes back from the success screen.
                if (t.status == "1") {
                    tv_phone.text = ""
                    tv_userName.text = ""
                    tv_sex.text = ""
                    sex = -1
                    tv_birthday.text = ""
                    tv_remark.text = ""
                    // AddSuccessActivity either finishes and returns here or posts the message
                    // that also closes this activity.
                    startActivity(Intent(this@AddCoachActivity, AddSuccessActivity::class.java))
                } else {
                    ToastUtils.showShort(t.msg)
                }
                // The loading indicator is dismissed on both outcomes. A network failure
                // dismisses it and shows a message.
                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ToastUtils.showShort("保存失败")
            }
        })
    }

    /**
     * Sends the same fields as addCoach plus the coach id from the intent. On success it closes
     * the form.
     */
    fun editCoach() {
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.getToken()
        map["venuesTopId"] = intent.getStringExtra("VenuesId")!!
        map["jiaowuCoach.name"] = tv_userName.text.toString()
        map["jiaowuCoach.gender"] = sex.toString()
        map["id"] = intent.getStringExtra("id")!!
        map["jiaowuCoach.birthday"] = tv_birthday.text.toString()
        map["jiaowuCoach.desc"] = tv_remark.text.toString()
        map["jiaowuCoach.mobile"] = tv_phone.text.toString()
        OkHttpUtils.doPost("jiaowu-coach!update", map, object : GsonObjectCallback<AddUserBean>() {
            override fun onUi(t: AddUserBean) {
                if (t.status == "1") {
                    ToastUtils.showShort("编辑成功")
                    finish()
                } else {
                    ToastUtils.showShort(t.msg)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * The request carries only the token, the venue and the coach id. A missing extra throws
     * through !!.
     */
    fun deleteCoach() {
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.getToken()
        map["venuesTopId"] = intent.getStringExtra("VenuesId")!!
        map["id"] = intent.getStringExtra("id")!!
        OkHttpUtils.doPost("jiaowu-coach!delete", map, object : GsonObjectCallback<AddUserBean>() {
            override fun onUi(t: AddUserBean) {
                if (t.status == "1") {
                    ToastUtils.showShort("删除成功")
                    finish()
                } else {
                    ToastUtils.showShort(t.msg)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

}
