/*
 * Form that creates a class group or renames and re-describes an existing one. The name is edited
 * in EditActivity and the remark in InPutActivity, and both come back through onActivityResult
 * into the text views. Saving posts those texts with the token and venue id. After a successful
 * add, the fields are cleared and AddSuccessActivity opens on top. The form stays alive under it,
 * registered on EventBus, until that screen's "back to home" message finishes it.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.EditActivity
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coachtob.bean.AddUserBean
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.man.ui.activity.InPutActivity
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_add_class.*

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Form for adding a class group (班组), or editing one when the "isEdit" extra is true, with its
 * "name", "desc" and "id" extras. The "VenuesId" extra is required.
 */
class AddClassActivity : BaseActivity<HomeViewModel>() {

    override fun layoutId(): Int {
        return R.layout.activity_add_class
    }

    /**
     * Pairs with the register call in initView. Without it, EventBus would keep a reference to the
     * destroyed activity and still deliver messages to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * AddSuccessActivity's "back to home" button closes this form as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(msg: String) {
        // Only this exact string closes the form. Any other String posted on the default bus is
        // ignored.
        if (msg == "返回首页") {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window, true)
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        // Edit mode only fills the title and the two texts. The "id" extra is read later, in
        // saveClass.
        if (intent.getBooleanExtra("isEdit", false)) {
            title_view.setTitle("编辑班组")
            tv_name.text = intent.getStringExtra("name")
            tv_desc.text = intent.getStringExtra("desc")
        }
    }

    override fun initListener() {
        // Request code 1 routes the EditActivity result to tv_name in onActivityResult.
        ll_name.setOnClickListener {
            val intent = Intent(this, EditActivity::class.java)
            intent.putExtra("title", "班组名称")
            intent.putExtra("text", tv_name.text.toString())
            intent.putExtra("hint", "设置班组名称")
            intent.putExtra("msg", "班组名由中文、英文、数字、-和——组成")
            startActivityForResult(intent, 1)
        }
        ll_desc.setOnClickListener {
            val intent = Intent(this, InPutActivity::class.java)
            val bundle = Bundle()
            bundle.putString("hintText", "设置班组备注")
            bundle.putString("inputText", tv_desc.text.toString())
            bundle.putString("typeViewText", "设置班组备注")
            bundle.putString("title", "班组备注")
            bundle.putBoolean("isDescription", true)
            bundle.putBoolean("isBlue", true)
            intent.putExtras(bundle)
            startActivityForResult(intent, 2)
        }
        tv_save.setOnClickListener {
            saveClass(intent.getBooleanExtra("isEdit", false))
        }
        tv_cancel.setOnClickListener {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // resultCode is not checked. A null intent or absent extra leaves the text unchanged,
            // so backing out keeps the old value.
            1 -> data?.getStringExtra("text")?.let { tv_name.text = it }
            // InPutActivity returns its text under "inputText".
            2 -> data?.getStringExtra("inputText")?.let { tv_desc.text = it }
        }
    }

    /**
     * Adds with jiaowu-class!save, or updates the class "id" with jiaowu-class!update.
     */
    private fun saveClass(isEdit: Boolean) {
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.getToken()
        // The !! throws if "VenuesId" was not passed, so every caller must supply it.
        map["venuesTopId"] = intent.getStringExtra("VenuesId")!!
        map["jiaowuClass.name"] = tv_name.text.toString()
        map["jiaowuClass.desc"] = tv_desc.text.toString()
        if (isEdit) {
            map["id"] = intent.getStringExtra("id")!!
        }
        // The same map serves both endpoints. The update call differs only by the extra "id" key
        // added above.
        OkHttpUtils.doPost(if (isEdit) "jiaowu-class!update" else "jiaowu-class!save", map, object : GsonObjectCallback<AddUserBean>() {
            override fun onUi(t: AddUserBean) {
                // Only status "1" counts as success. Any other status shows the server's msg and
                // keeps the form as it is.
                if (t.status == "1") {
                    if (isEdit) {
                        ToastUtils.showShort("编辑成功")
                        finish()
                    } else {
                        // Clearing the texts means that returning from AddSuccessActivity without
                        // "back to home" starts a blank new group.
                        tv_name.text = ""
                        tv_desc.text = ""
                        startActivity(Intent(this@AddClassActivity, AddSuccessActivity::class.java))
                    }
                } else {
                    ToastUtils.showShort(t.msg)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                ToastUtils.showShort("保存失败")
                dismissLoading()
            }
        })
    }
}
