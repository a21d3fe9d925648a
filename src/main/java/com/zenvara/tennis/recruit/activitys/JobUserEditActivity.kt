/*
 * Loads the job seeker's profile into an edit form and saves it back. initData requests the
 * profile with the stored token. The userJobView observer fills the avatar and four text fields
 * and keeps the photo path in mPhoto. The save button checks that a name was entered, then sends
 * the token, the kept photo and the trimmed fields under "user."-prefixed keys. The userJobUpdate
 * observer confirms and closes the screen.
 */
package com.zenvara.tennis.recruit.activitys

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.yzp.mvvmlibrary.base.BaseActivity

/**
 * 求职端用户基本信息编辑：载入姓名、生日、手机、邮箱，保存时连同头像一起提交
 */
class JobUserEditActivity : BaseActivity<RecruitViewModel>() {

    /**
     * Empty until the profile arrives, so a save made before then sends an empty user.photo;
     * nothing on this screen changes it after loading.
     */
    private var mPhoto = ""

    override fun layoutId() = R.layout.activity_job_user_edit

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun netCallBack() {
        viewModel.userJobView.observe(this) { result ->
            val bean = result.data
            // A null photo is stored as an empty string because the request map only holds
            // non-null String values.
            mPhoto = bean.photo ?: ""
            GlideUtils.setImgCricle2(this, bean.photo, findViewById<ImageView>(R.id.iv_head), 400)
            findViewById<EditText>(R.id.et_name).setText(bean.realname)
            findViewById<EditText>(R.id.et_birthday).setText(bean.birthday)
            findViewById<EditText>(R.id.et_phone).setText(bean.mobile)
            findViewById<EditText>(R.id.et_email).setText(bean.email)
        }
        viewModel.userJobUpdate.observe(this) {
            ToastUtils.showShort("保存成功")
            // Closing only after the update observer fires keeps the screen open while the request
            // is still pending.
            finish()
        }
    }

    override fun initData() {
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        viewModel.userJobView(map)
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            val name = findViewById<EditText>(R.id.et_name).text.toString().trim()
            // The name is trimmed first, so a name of only spaces is rejected; the other fields
            // may be left empty.
            if (name.isEmpty()) {
                ToastUtils.showShort("请输入姓名")
                return@setOnClickListener
            }
            val params = HashMap<String, String>()
            params["accessToken"] = UserUtils.getToken(this)
            params["user.photo"] = mPhoto
            params["user.realname"] = name
            params["user.birthday"] = findViewById<EditText>(R.id.et_birthday).text.toString().trim()
            params["user.mobile"] = findViewById<EditText>(R.id.et_phone).text.toString().trim()
            params["user.email"] = findViewById<EditText>(R.id.et_email).text.toString().trim()
            viewModel.userJobUpdate(params)
        }
    }
}
