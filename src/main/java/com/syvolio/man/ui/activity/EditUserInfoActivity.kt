/*
 * Shows the user's profile and lets them change avatar, nickname, sex and mobile number. On start
 * it loads the user info and an upload token together. Nickname and sex edits write straight into
 * the presenter's cached user info, update the label, then save through updateUserInfo. An avatar
 * goes through permission, picker, takeSuccess, checkQiNiuToken and uploadFileResult; on success
 * it sets the photo URL and saves. The autoUpload flag links checkQiNiuToken to the token
 * callbacks, so a token load resumes an upload only when one is waiting for it.
 */
package com.syvolio.man.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.google.gson.Gson
import com.qiniu.android.storage.UploadManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.syvolio.main.entity.bean.UserInfoBean
import com.syvolio.man.contract.QiNiuContract
import com.syvolio.man.contract.UpdateUserInfoContract
import com.syvolio.man.contract.UserInfoContract
import com.syvolio.man.contract.presenter.QiNiuPresenterImp
import com.syvolio.man.contract.presenter.UpdateUserInfoPresenterImp
import com.syvolio.man.contract.presenter.UserInfoPresenterImp
import com.syvolio.man.dialog.popview.PopBottomSelectView
import com.syvolio.man.utils.MLogUtils
import com.syvolio.man.utils.toast.ToastUtils
import com.syvolio.man.widget.NetImageView

import java.io.File
import java.util.HashMap

import org.devio.takephoto.model.TResult
import org.json.JSONException

/**
 *功能描述:编辑用户信息
 */
class EditUserInfoActivity : TakePhotoActivity(), UserInfoContract.UserInfoView, UpdateUserInfoContract.UpdateUserInfoView, QiNiuContract.QiNiuView {

    private var qiNiuPresenter: QiNiuPresenterImp? = null
    /**
     * Original path of the most recently picked image; set in takeSuccess and read by
     * uploadFileResult.
     */
    private var filePath:String? = null
    /**
     * True only while an avatar upload waits for a token load started by checkQiNiuToken; it lets
     * the token callbacks tell that wait apart from the startup load or the refresh after an
     * upload.
     */
    private var autoUpload:Boolean = false
    private var updateUserInfoPresenter: UpdateUserInfoPresenterImp? = null
    private var userInfoPresenter: UserInfoPresenterImp? = null


    override fun getPageLayoutID(): Int = R.layout.activity_edit_user_info

    override fun initView() {
        super.initView()
        qiNiuPresenter = QiNiuPresenterImp(this)
        updateUserInfoPresenter = UpdateUserInfoPresenterImp(this)
        userInfoPresenter = UserInfoPresenterImp(this)
    }

    override fun initViewListener() {
        super.initViewListener()
        findViewById<LinearLayout>(R.id.ll_photo).setOnClickListener {
            requestPhotoPermission()
        }

        findViewById<ConstraintLayout>(R.id.cl_change_mobile).setOnClickListener {
            // Request code 1115 is matched in onActivityResult, which reloads the user info on
            // return whatever the result code.
            startNewActivityForResult(BindingMobileActivity::class.java, 1115)
        }

        findViewById<LinearLayout>(R.id.ll_sex).setOnClickListener {
            showSelectSexView()
        }

        findViewById<LinearLayout>(R.id.ll_nick_name).setOnClickListener {
            // InPutActivity gets these keys; its result comes back under request code 1116 and is
            // read with the "inputText" key.
            val bundle = Bundle()
            bundle.putString("title", "昵称")
            bundle.putString("hintText", "请输入昵称")
            bundle.putString("inputText", userInfoPresenter?.userInfo?.nickname)
            bundle.putString("typeViewText", "昵称由中文、英文、数字、-和——组成")
            startNewActivityForResult(InPutActivity::class.java, bundle, 1116)
        }

    }

    override fun initData() {
        super.initData()
        // The token and the user info load at the same time behind this loading indicator.
        showLoading()
        // Fetching the token early means an avatar upload can usually start without waiting on the
        // network.
        qiNiuPresenter?.loadQiNiuToken(TennisApplication.api_Host)
        userInfoPresenter?.loadUserInfo()
    }

    /**
     * Fills the labels from the loaded model; an empty or null nickname or mobile shows the
     * need_fill_in placeholder instead.
     */
    private fun setData(userInfo: UserInfoBean) {
        findViewById<NetImageView>(R.id.iv_user).setCirImage(userInfo.photo)
        if (userInfo.nickname.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_nick_name).text = getString(R.string.need_fill_in)
        } else {
            findViewById<TextView>(R.id.tv_nick_name).text = userInfo.nickname
        }
        if (userInfo.mobile.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_mobile).text = getString(R.string.need_fill_in)
        } else {
            findViewById<TextView>(R.id.tv_mobile).text = userInfo.mobile
        }

        // 1 shows boy, 2 shows girl, and any other value (for example 0) shows other.
        when (userInfo.male) {
            1 -> {
                findViewById<TextView>(R.id.tv_sex).text = getString(R.string.boy)
            }
            2 -> {
                findViewById<TextView>(R.id.tv_sex).text = getString(R.string.girl)
            }
            else -> {
                findViewById<TextView>(R.id.tv_sex).text = getString(R.string.other)
            }
        }
    }

    override fun loadUserInfoSuccess(userInfo: UserInfoBean) {
        setData(userInfo)
    }

    override fun loadUserInfoFailed(msg: String) {
        hideLoading()
        ToastUtils.showButtomToast(this, msg)
    }

    private fun requestPhotoPermission() {
        val rxPermissions = RxPermissions(this)
        // RxPermissions emits one boolean that is true only when both permissions are granted; on
        // denial nothing happens and no picker appears.
        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe { aBoolean ->
                    if (aBoolean) {
                        showSelectImgView()
                    }
                }
    }

    private fun showSelectImgView() {
        val popBottomSelectView = PopBottomSelectView(this)
        popBottomSelectView.setFirstName(getString(R.string.take_photo_to_upload))
        popBottomSelectView.setSecondName(getString(R.string.select_from_album))
        popBottomSelectView.setShowTitle(false)
        popBottomSelectView.setCancelMessage(getString(R.string.cancel))
        popBottomSelectView.setSortListener(object : PopBottomSelectView.ClickListener {

            override fun first() {
                // The capture target sits in a temp folder on external storage, named by the
                // current time in milliseconds so each shot gets a new file; the folder is created
                // on first use.
                val file = File(Environment.getExternalStorageDirectory(),
                        "/temp/" + System.currentTimeMillis() + ".jpg")
                if (!file.parentFile.exists()) {
                    file.parentFile.mkdirs()
                }
                val imageUri = Uri.fromFile(file)
                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions)

            }

            override fun second() {
                // The album picker is limited to one image and uses the same crop options as the
                // camera.
                takePhoto.onPickMultipleWithCrop(1, cropOptions)
            }

            override fun cancel() {

            }
        })
        popBottomSelectView.show()

    }

    private fun showSelectSexView() {
        val popBottomSelectView = PopBottomSelectView(this)
        popBottomSelectView.setFirstName(resources.getString(R.string.boy))
        popBottomSelectView.setSecondName(resources.getString(R.string.girl))
        popBottomSelectView.setShowTitle(true)
        popBottomSelectView.setTitle(resources.getString(R.string.male))
        popBottomSelectView.setCancelMessage(resources.getString(R.string.cancel))
        popBottomSelectView.setSortListener(object : PopBottomSelectView.ClickListener {
            override fun first() {
                // The cached model is changed before the save request; if the save fails,
                // updateUserInfoFailed reloads the user info and puts the old value back.
                userInfoPresenter?.userInfo?.male = 1
                findViewById<TextView>(R.id.tv_sex).text = resources.getString(R.string.boy)
                updateUserInfo()
            }

            override fun second() {
                userInfoPresenter?.userInfo?.male = 2
                findViewById<TextView>(R.id.tv_sex).text = resources.getString(R.string.girl)
                updateUserInfo()
            }

            override fun cancel() {}

        })
        popBottomSelectView.show()

    }

    private fun updateUserInfo() {
        // Returns without a request or loading indicator when the user info has not loaded yet.
        val userInfo = userInfoPresenter?.userInfo?:return
        showLoading()
        val map = HashMap<String, String>()
        // Each save sends photo, nickname and sex together, so all three are written every time;
        // the mobile number is not part of this map and is changed through BindingMobileActivity.
        map["user.photo"] = userInfo.photo
        map["user.nickname"] = userInfo.nickname
        map["user.male"] = userInfo.male.toString()
        updateUserInfoPresenter?.updateUserInfo(map)

    }


    override fun updateUserInfoSuccess() {

    }

    override fun updateUserInfoFailed(msg: String) {
        hideLoading()
        ToastUtils.showButtomToast(this, msg)
        // Reloading restores the saved values in the model and labels.
        userInfoPresenter?.loadUserInfo()
    }


    /**
     * The token is cached by the presenter in every case; the upload starts here only if
     * checkQiNiuToken is waiting for it.
     */
    override fun loadQiNiuSuccess(qiNiuToken: String) {
        if (autoUpload) {
            uploadFileResult()
        }
    }

    /**
     * A failed load during a waiting upload clears the flag, ends the loading state and reports
     * the upload as failed; other failed token loads stay silent.
     */
    override fun loadQiNiuFailed(msg: String) {
        if (autoUpload) {
            autoUpload = false
            hideLoading()
            ToastUtils.showButtomToast(this, getString(R.string.head_portrait_upload_failed))
        }
    }

    /**
     * Uses the cached token if one is present; otherwise it sets autoUpload, starts a token load
     * and returns, and loadQiNiuSuccess or loadQiNiuFailed finishes the job.
     */
    private fun checkQiNiuToken() {
        showLoading()
        val qiNiuToken = qiNiuPresenter?.getQiNiuToken()
        if (qiNiuToken.isNullOrEmpty()) {
            // upload starts once the token has been loaded
            autoUpload = true
            qiNiuPresenter?.loadQiNiuToken(TennisApplication.api_Host)
            return
        } else {
            uploadFileResult()
        }
    }

    private fun uploadFileResult() {
        // A missing path ends the upload with a toast and clears the loading indicator.
        if (filePath.isNullOrEmpty()) {
            ToastUtils.showButtomToast(this, "图片错误请重新选择上传")
            hideLoading()
            return
        }
        val uploadManager = UploadManager()
        // The key argument is null, so the storage service picks the object key; it comes back in
        // the JSON response and is appended to the base URL. For example, a response key "k1"
        // gives qiniuUrl followed by "k1".
        uploadManager.put(filePath, null, qiNiuPresenter?.getQiNiuToken(),
                { _, info, response ->
                    if (info.isOK) {
                        //上传成功,获取相应字段
                        MLogUtils.i("qiniu", "Upload Success:$response")
                        try {
                            val photoUrl = TennisApplication.qiniuUrl + response.getString("key")
                            findViewById<NetImageView>(R.id.iv_user).setCirImage(photoUrl)
                            // The new URL goes into the cached model so that updateUserInfo sends
                            // it together with the current nickname and sex.
                            userInfoPresenter?.userInfo?.photo = photoUrl
                            updateUserInfo()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            ToastUtils.showButtomToast(this,getString(R.string.head_portrait_upload_failed))
                        }
                    } else {
                        MLogUtils.i("qiniu", "Upload Fail:" + info.error)
                        ToastUtils.showButtomToast(this,getString(R.string.head_portrait_upload_failed))
                    }
                    // Whatever the outcome, the flag is cleared first and a new token is loaded;
                    // because autoUpload is now false, that load only refreshes the cache and does
                    // not start another upload.
                    autoUpload = false
                    qiNiuPresenter?.loadQiNiuToken(TennisApplication.api_Host)
                }, null)
    }

    override fun takeCancel() {
        super.takeCancel()
    }

    override fun takeFail(result: TResult, msg: String) {
        super.takeFail(result, msg)
    }

    override fun takeSuccess(result: TResult) {
        super.takeSuccess(result)
        Log.i("imageTest", Gson().toJson(result))
        // Only the first returned image is used, and only if its original file still exists on
        // disk; otherwise the user gets an error toast and filePath keeps its old value.
        if (result.images != null && result.images.size > 0) {
            val file = File(result.images[0].originalPath)
            if (file.exists()) {
                filePath = result.images[0].originalPath
                checkQiNiuToken()
            } else {
                ToastUtils.showButtomToast(this, "获取图片错误")
            }
        } else {
            ToastUtils.showButtomToast(this, "获取图片错误")
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from the mobile binding screen always reloads the user info, since that
        // screen may have changed the number on the server.
        if (requestCode == 1115) {
            userInfoPresenter?.loadUserInfo()
        } else if (requestCode == 1116 && resultCode == Activity.RESULT_OK && data != null) {
            val nickName = data.getStringExtra("inputText")
            userInfoPresenter?.userInfo?.nickname = nickName
            findViewById<TextView>(R.id.tv_nick_name).text = nickName
            updateUserInfo()
        }

    }


}
