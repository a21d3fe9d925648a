/*
 * Form that creates or edits a student of a venue. In edit mode, initData copies the intent extras
 * into the inputs and checks the matching sex button. save checks the name and phone, builds a
 * form map from the trimmed inputs, and posts it to the save or update endpoint. A reply with
 * status "1" closes the screen.
 */
package com.zenvara.tennis.coachtob

import android.os.Bundle
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coachtob.bean.AddUserBean
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import java.util.HashMap
import okhttp3.Call

/**
 * 人工创建用户（学员）: name, phone, sex, birthday and remark, saved for the venue of the
 * "VenuesId" extra. With "isEdit" true the extras ("id", "name", "mobile", "gender", "birthday",
 * "desc") fill the form and the save updates that user.
 */
class AddEditUserActivity : BaseActivity<HomeViewModel>() {

    /**
     * lazy reads the intent once, on first use, and both initData and save share that value.
     */
    private val isEdit by lazy { intent.getBooleanExtra("isEdit", false) }

    override fun layoutId(): Int = R.layout.activity_add_edit_user

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        if (isEdit) {
            findViewById<TitleView>(R.id.title_view).setTitle("编辑用户")
            findViewById<EditText>(R.id.et_userName).setText(intent.getStringExtra("name"))
            findViewById<EditText>(R.id.et_phone).setText(intent.getStringExtra("mobile"))
            findViewById<EditText>(R.id.et_birthday).setText(intent.getStringExtra("birthday"))
            findViewById<EditText>(R.id.et_remark).setText(intent.getStringExtra("desc"))
            // Only "2" means female. "1", any other value or a missing extra checks the male
            // button.
            val female = intent.getStringExtra("gender") == "2"
            findViewById<RadioButton>(if (female) R.id.rb_female else R.id.rb_male).isChecked = true
        } else {
            findViewById<TitleView>(R.id.title_view).setTitle("新增用户")
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_save).setOnClickListener { save() }
    }

    /**
     * Trimmed, so a name of only spaces counts as empty in save.
     */
    private fun text(id: Int) = findViewById<EditText>(id).text.toString().trim()

    private fun save() {
        if (text(R.id.et_userName).isEmpty()) {
            ToastUtils.showShort("请输入用户姓名")
            return
        }
        // Only the length after trimming is checked. "13800138000" passes, while inner spaces, as
        // in "138 0013 8000" (13 characters), fail.
        if (text(R.id.et_phone).length != 11) {
            ToastUtils.showShort("请输入正确的手机号码")
            return
        }
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.getToken()
        // Without the extra, an empty venue id is sent rather than stopping the save.
        map["venuesTopId"] = intent.getStringExtra("VenuesId") ?: ""
        if (isEdit) map["id"] = intent.getStringExtra("id") ?: ""
        map["jiaowuStudent.name"] = text(R.id.et_userName)
        map["jiaowuStudent.mobile"] = text(R.id.et_phone)
        // Mirrors the reading in initData: female becomes "2", and anything else, including
        // neither button checked, becomes "1".
        map["jiaowuStudent.gender"] = if (findViewById<RadioButton>(R.id.rb_female).isChecked) "2" else "1"
        map["jiaowuStudent.birthday"] = text(R.id.et_birthday)
        map["jiaowuStudent.desc"] = text(R.id.et_remark)
        // Both callbacks dismiss this loading indicator, so it closes on success, on a server
        // error and on a network failure.
        showLoading()
        OkHttpUtils.doPost(if (isEdit) "jiaowu-student!update" else "jiaowu-student!save", map,
            object : GsonObjectCallback<AddUserBean>() {
                override fun onUi(t: AddUserBean) {
                    dismissLoading()
                    if (t.status == "1") {
                        ToastUtils.showShort("保存成功")
                        finish()
                    } else {
                        ToastUtils.showShort(t.msg)
                    }
                }

                // On a network failure the form stays filled, so the user can tap save again.
                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }
}
