/*
 * Loads the signed-in user's profile from "user!infoView" and shows its English name, address,
 * real name and introduction. Each field opens an editor or city picker for a result.
 * onActivityResult writes the returned value into userinfovo and the field, then posts only that
 * one field to "user!infoUpdate" through doSubmit. Request codes 5, 6 and 7 tie each launch to its
 * branch. No edit is applied until the initial fetch has filled userinfovo.
 */
package com.zenvara.tennis.view.information

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.CityListActivity
import com.zenvara.tennis.coach.activity.EditActivity
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.UserBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.http.entity.AllCityList
import com.zenvara.tennis.http.entity.UserBaseInfoResult
import com.zenvara.tennis.http.entity.Userinfovo
import com.zenvara.tennis.util.tool.ObjectUtils
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.man.utils.toast.ToastUtils
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException

import kotlinx.android.synthetic.main.activity_user_info_edit2.*

import okhttp3.Call

class UserInfoEditActivity : BaseActivity<HomeViewModel>() {
    /**
     * Profile from the last successful fetch; it stays null until getUseInfo succeeds, and while
     * it is null onActivityResult drops every returned edit.
     */
    var userinfovo: Userinfovo? = null
    override fun layoutId() = R.layout.activity_user_info_edit2
    override fun initView(savedInstanceState: Bundle?) {}
    override fun initListener() {
        tv_pingying.setOnClickListener {
            val intent = Intent(this@UserInfoEditActivity, EditActivity::class.java)
            intent.putExtra("title", "英文/拼音")
            // The current text goes along so the editor opens prefilled, and request code 5 sends
            // the reply to the English-name branch, which reads the "text" extra.
            intent.putExtra("text", et_pingying.text.toString())
            intent.putExtra("hint", "设置个英文/拼音")
            startActivityForResult(
                    intent,
                    5)
        }
        tv_city.setOnClickListener {
            val intent = Intent(this@UserInfoEditActivity, CityListActivity::class.java)
            // Request code 7 routes the reply to the city branch, which expects a CitysBean under
            // "CityInfo".
            intent.putExtra("isNeedBack",
                    true)
            startActivityForResult(intent,
                    7)
        }
        tv_remark.setOnClickListener {
            val intent = Intent(this@UserInfoEditActivity, RemarkEditActivity::class.java)
            intent.putExtra("name", "详细介绍")
            intent.putExtra("desc", "填写您的个人简介，个人荣誉，签名等")
            intent.putExtra("hit", "填写证书名称，限100字以内")
            intent.putExtra("content", et_remark.text)
            // The reply comes back under request code 6 as the "content" extra; the 100 limit
            // matches the hint text sent with it.
            intent.putExtra("maxNum", 100)
            startActivityForResult(intent, 6)
        }
    }

    override fun initData() {
        // The fetch runs at start so userinfovo is ready before the user can return from any
        // editor.
        getUseInfo()
    }

    private fun doSubmit(params: HashMap<String, String>) {
        showLoading()
        // The token is added here, so callers only build the map with a single "user.*" key for
        // the changed field.
        params["accessToken"] = viewModel.token
        OkHttpUtils.doPost(
                "user!infoUpdate",
                params,
                object : GsonObjectCallback<NormalBean?>() {
                    override fun onUi(t: NormalBean?) {
                        dismissLoading()
                        t?.let {
                            // Only status 1 counts as success; any other status, or a null body,
                            // just closes the loading indicator.
                            if (it.status == 1) {
                                // Copies nickname, photo and male from userinfovo into the object
                                // saved under "userBean", keeping its other stored fields, then
                                // saves it back.
                                var userBean =
                                        ObjectUtils.getObject(this@UserInfoEditActivity, "userBean") as UserBean
                                userBean.nickname = userinfovo!!.nickname
                                userBean.photo = userinfovo!!.photo
                                userBean.male = userinfovo!!.male
                                ObjectUtils.saveObject(this@UserInfoEditActivity,
                                        "userBean",
                                        userBean)
                                ToastUtils.showButtomToast(
                                        this@UserInfoEditActivity,
                                        it.msg)
                            }
                        }
                    }

                    // On network failure the field and userinfovo already hold the new value, so
                    // the screen keeps showing the edit even though it was not sent.
                    override fun onFailed(call: Call, e: IOException) {
                        ESToastUtil.showToast(
                                this@UserInfoEditActivity,
                                "网络异常")
                        dismissLoading()
                    }
                })
    }

    private fun getUseInfo() {
        val params: HashMap<String?, String?> = HashMap()
        params["accessToken"] = viewModel.token
        showLoading()
        OkHttpUtils.doPost(
                "user!infoView",
                params,
                object : GsonObjectCallback<UserBaseInfoResult?>() {
                    override fun onUi(t: UserBaseInfoResult?) {
                        dismissLoading()
                        t?.let {
                            if (it.status == 1) {
                                // The returned profile replaces the held one even when it is null,
                                // which disables later edits.
                                userinfovo = it.userinfovo
                                when {
                                    userinfovo != null -> {
                                        et_pingying.setText(
                                                userinfovo!!.englishName)
                                        et_city.setText(userinfovo!!.address)
                                        et_name.setText(userinfovo!!.realname)
                                        et_remark.setText(userinfovo!!.intro)
                                    }
                                }
                            }
                        }
                    }

                    override fun onFailed(call: Call, e: IOException) {
                        // Only the loading state is closed, so userinfovo stays null and every
                        // later edit is ignored.
                        dismissLoading()
                    }
                })
    }

    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled editor returns no Intent, so nothing changes.
        if (data == null) return
        when (requestCode) {
            // English / pinyin name edited
            5 -> {
                val result = data.getStringExtra("text")
                // A null or empty name is discarded, so the English name cannot be cleared from
                // this screen.
                if (TextUtils.isEmpty(result)) return
                if (null != userinfovo) {
                    userinfovo?.englishName = (result)
                    et_pingying.text = result
                    val params = HashMap<String, String>()
                    params["user.englishName"] = userinfovo?.englishName!!
                    doSubmit(params)
                }
            }
            // Introduction edited
            6 -> {
                // Unlike the name branch, an empty string passes this check, so the introduction
                // can be cleared; only a missing extra is skipped.
                if (data.getStringExtra("content") != null) {
                    val result = data.getStringExtra("content")
                    if (null != userinfovo) {
                        userinfovo?.intro = (result!!)
                        et_remark.text = result
                        val params = HashMap<String, String>()
                        params["user.intro"] = userinfovo?.intro!!
                        doSubmit(params)
                    }
                }
            }
            // City picked
            7 -> {
                if (data.getSerializableExtra("CityInfo") != null) {
                    val citysBean: AllCityList.CitysBean =
                            data.getSerializableExtra("CityInfo") as AllCityList.CitysBean
                    if (null != userinfovo) {
                        // shortName is both shown and sent. For a city with shortName "X", the
                        // request carries user.address=X plus accessToken.
                        userinfovo?.address = citysBean.shortName
                        et_city.text = citysBean.shortName
                        val params = HashMap<String, String>()
                        params["user.address"] = userinfovo?.address!!
                        doSubmit(params)
                    }
                }
            }
        }


    }


}
