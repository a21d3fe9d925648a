/*
 * A form screen that creates or edits one venue-linked class entry. It is in edit mode when the
 * EDIT_DATA extra is non-empty, and its titles, labels and visible rows depend on the Type extra
 * ("1", "3", "4" or "5"). Fields are filled through number dialogs, and through a separate
 * text-input screen whose results return in onActivityResult on request codes 6 and 7. Saving
 * checks that duration, price and time-slot description are filled, then posts the form to the
 * create or update endpoint, while the title's right text leads to a confirmed delete. Each
 * network call shows a loading indicator and dismisses it in both its UI and failure callbacks; a
 * separate path picks an image, sends it to cropping and uploads a file to Qiniu with a
 * server-issued token.
 */
package com.zenvara.tennis.coachtob

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.bean.QiuNiuTokenBean
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.UcropUtil
import com.zenvara.tennis.coachtob.bean.ChildrenClassX
import com.zenvara.tennis.coachtob.bean.CoachListBean
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.qiniu.android.storage.UploadManager
import com.syvolio.man.dialog.ManEditCommonDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.activity.InPutActivity
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.widget.TitleView
import com.yalantis.ucrop.UCrop
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import java.util.HashMap
import okhttp3.Call
import org.json.JSONException

class ManageSixAddActivity : BaseActivity<HomeViewModel>() {

    /**
     * Set true only in initData when EDIT_DATA is present; the save button then calls update()
     * instead of save().
     */
    private var isEditMode = false
    /**
     * Request code for the gallery pick; it must differ from 6, 7 and UCrop.REQUEST_CROP so
     * onActivityResult routes each result to the right branch.
     */
    private val CHOOSE_PICTURE = 1
    private val IMAGE_FILE_LOCATION = "file:///" + Environment.getExternalStorageDirectory().path + "/temp.jpg"//temp file
    var iconUrl = ""
    var childrenInfoId = ""

    override fun layoutId(): Int {
        return R.layout.activity_manage_six_add
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * Fills the title and fields from EDIT_DATA (edit) or the Name extra (create), then applies
     * per-Type labels. The Type extra is required: each getStringExtra("Type")!! throws if it is
     * absent.
     */
    override fun initData() {
        // The card name is dimmed to 0.4 alpha, and no click handler is attached to it in this
        // screen.
        findViewById<TextView>(R.id.tv_cardName).alpha = 0.4f
        if (!intent.getStringExtra("EDIT_DATA").isNullOrEmpty()) {

            // Any Type other than 1, 3, 4 or 5 leaves the title as it is.
            when (intent.getStringExtra("Type")!!) {
                "1" -> findViewById<TitleView>(R.id.title_view).setTitle("编辑课程")
                "3" -> findViewById<TitleView>(R.id.title_view).setTitle("编辑月卡/次卡")
                "4" -> findViewById<TitleView>(R.id.title_view).setTitle("编辑北美")
                "5" -> findViewById<TitleView>(R.id.title_view).setTitle("编辑少儿课程")
            }

            isEditMode = true
            // The JSON maps to the fields: name to card name, time (minutes) into tv_cardPrice,
            // price into tv_cardPoint, max to class count, desc to the time-slot description, and
            // content to the custom name.
            var info = GsonUtils.fromJson(this.intent.getStringExtra("EDIT_DATA")!!, ChildrenClassX::class.java)

            findViewById<TextView>(R.id.tv_cardName).setText(info.childrenClass.name)
            findViewById<TextView>(R.id.tv_cardPrice).setText(info.time)
            findViewById<TextView>(R.id.tv_cardPoint).setText(VerifyUtils.isIntNum(info.price))
            findViewById<TextView>(R.id.tv_classNum).setText(info.max.toString())
            findViewById<TextView>(R.id.tv_cardRemark).setText(info.desc)
            findViewById<TextView>(R.id.tv_cardZName).setText(info.content)
            // Only edit mode sets this right-side text; the listener in initListener turns a tap
            // on it into the delete prompt.
            findViewById<TitleView>(R.id.title_view).setRightText("删除")
        } else {
            // In create mode the card name comes from the required Name extra.
            findViewById<TextView>(R.id.tv_cardName).setText(intent.getStringExtra("Name")!!)
            when (intent.getStringExtra("Type")!!) {
                "1" -> findViewById<TitleView>(R.id.title_view).setTitle("新增课程")
                "3" -> findViewById<TitleView>(R.id.title_view).setTitle("新增少儿进阶")
                "4" -> findViewById<TitleView>(R.id.title_view).setTitle("新增北美")
                "5" -> findViewById<TitleView>(R.id.title_view).setTitle("新增少儿课程")
            }
        }
        // Label changes here apply in both modes and are keyed only on Type; Type 5 and unlisted
        // types change nothing.
        when (intent.getStringExtra("Type")!!) {
            "1" -> {
                findViewById<TextView>(R.id.tv_shiChang).setText("每节课时长")
                findViewById<TextView>(R.id.tv_priceName).setText("六节课总售价")
            }
            "3" -> {
                findViewById<TextView>(R.id.tv_shiChang).setText("单次时长")
                // The label is built from the card name, which both branches above have already
                // set. Running this block earlier would pick up the previous text instead.
                findViewById<TextView>(R.id.tv_priceName).setText(findViewById<TextView>(R.id.tv_cardName).text.toString() + "总售价")
                findViewById<LinearLayout>(R.id.ll_zName).visibility = View.VISIBLE
            }
            "4" -> {
                // Only Type 4 shows the class-count row and its divider here.
                findViewById<LinearLayout>(R.id.ll_classNum).visibility = View.VISIBLE
                findViewById<View>(R.id.line_classNum).visibility = View.VISIBLE
            }
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            finish()
        }
        // Opens the confirmation dialog; delete() runs only after it is confirmed.
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            showTip("是否确认删除?")
        }
        // The checks run in this order: duration, price, then description, and the first empty one
        // shows a toast and stops. For example, duration "60" with an empty price shows the price
        // prompt and sends nothing. Class count and custom name are not checked, so they may be
        // posted empty.
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            if (findViewById<TextView>(R.id.tv_cardPrice).text.isEmpty()) {
                ToastUtils.showShort("请输入时长")
                return@setOnClickListener
            }
            if (findViewById<TextView>(R.id.tv_cardPoint).text.isEmpty()) {
                ToastUtils.showShort("请输入价格")
                return@setOnClickListener
            }
            if (findViewById<TextView>(R.id.tv_cardRemark).text.isEmpty()) {
                ToastUtils.showShort("请输入时段描述")
                return@setOnClickListener
            }
            if (isEditMode) {
                update()
            } else {
                save()
            }
        }
        // Opens the shared input screen with a 20-character limit; the text comes back under
        // request code 6 and is prefilled with the current description.
        findViewById<TextView>(R.id.tv_cardRemark).setOnClickListener {
            var intent = Intent(this, InPutActivity::class.java)
            var bundle = Bundle()
            bundle.putString("hintText", "设置时段描述(最多20个字符)")
            bundle.putString("inputText", findViewById<TextView>(R.id.tv_cardRemark).text.toString())
            bundle.putString("typeViewText", "设置时段描述(最多20个字符)")
            bundle.putString("title", "时段描述")
            bundle.putBoolean("isDescription", true)
            bundle.putBoolean("isBlue", true)
            bundle.putInt("max", 20)
            intent.putExtras(bundle)
            startActivityForResult(intent, 6)
        }
        // Same input screen with an 18-character limit; the result returns under request code 7.
        findViewById<TextView>(R.id.tv_cardZName).setOnClickListener {
            var intent = Intent(this, InPutActivity::class.java)
            var bundle = Bundle()
            bundle.putString("hintText", "设置自定义名称(最多18个字符)")
            bundle.putString("inputText", findViewById<TextView>(R.id.tv_cardZName).text.toString())
            bundle.putString("typeViewText", "设置自定义名称(最多18个字符)")
            bundle.putString("title", "自定义名称")
            bundle.putBoolean("isDescription", false)
            bundle.putBoolean("isBlue", true)
            bundle.putInt("max", 18)
            intent.putExtras(bundle)
            startActivityForResult(intent, 7)
        }
        // The class count is taken as typed, with no range or zero check beyond the numeric input
        // type.
        findViewById<TextView>(R.id.tv_classNum).setOnClickListener {
            var dialog = ManEditCommonDialog(this)
            dialog.setTitle("请输入节数")
            dialog.setContent("")
            dialog.setCancelText("取消")
            dialog.setInPutType(InputType.TYPE_CLASS_NUMBER)
            dialog.setBlueColor()
            dialog.setSureText("确定")
            dialog.setDialogClickListener(object : IDialogClickCallback {
                override fun onPositive(msg: String?) {
                    findViewById<TextView>(R.id.tv_classNum).setText(msg)
                }

                override fun onNegative(msg: String?) {

                }
            })
            dialog.show()
        }
        // The dialog opens with empty content each time, so the current duration is not prefilled.
        findViewById<TextView>(R.id.tv_cardPrice).setOnClickListener {
            var dialog = ManEditCommonDialog(this)
            dialog.setTitle("请输入时长(分钟)")
            dialog.setContent("")
            dialog.setCancelText("取消")
            dialog.setInPutType(InputType.TYPE_CLASS_NUMBER)
            dialog.setBlueColor()
            dialog.setSureText("确定")
            dialog.setDialogClickListener(object : IDialogClickCallback {
                override fun onPositive(msg: String?) {

                    try {
                        // For Types other than 1 and 3, a zero still returns early, but silently
                        // with no toast.
                        if (msg!!.toDouble() == 0.0) {
                            var type = intent.getStringExtra("Type")!!
                            if (type == "1") {
                                ToastUtils.showShort("每节课时长大于0")
                            } else if (type == "3") {
                                ToastUtils.showShort("每节课时长大于0")
                            }
                            return
                        }
                    } catch (e: Exception) {
                        ToastUtils.showShort("请输入正确时长")
                        return
                    }

                    findViewById<TextView>(R.id.tv_cardPrice).setText(msg)
                }

                override fun onNegative(msg: String?) {

                }
            })
            dialog.show()
        }
        findViewById<TextView>(R.id.tv_cardPoint).setOnClickListener {
            var dialog = ManEditCommonDialog(this)
            dialog.setTitle("请输入价格(元)")
            dialog.setContent("")
            dialog.setCancelText("取消")
            // Decimal input is allowed, so values such as "19.5" can be entered.
            dialog.setInPutType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            dialog.setBlueColor()
            dialog.setSureText("确定")
            dialog.setDialogClickListener(object : IDialogClickCallback {
                override fun onPositive(msg: String?) {

                    try {
                        // Anything below 19 is refused: "18.5" is rejected and "19" is accepted.
                        // Types other than 1 and 3 are refused without a toast.
                        if (msg!!.toDouble() < 19.0) {
                            var type = intent.getStringExtra("Type")!!
                            if (type == "1") {
                                ToastUtils.showShort("价格不低于19元")
                            } else if (type == "3") {
                                ToastUtils.showShort("价格不低于19元")
                            }
                            return
                        }
                    } catch (e: Exception) {
                        ToastUtils.showShort("请输入正确价格")
                        return
                    }

                    // The raw typed text is stored, so "19.00" is kept and posted as "19.00".
                    findViewById<TextView>(R.id.tv_cardPoint).setText(msg)
                }

                override fun onNegative(msg: String?) {

                }
            })
            dialog.show()
        }
    }

    private fun showTip(tip: String) {
        // Only a callback whose second argument equals "1" triggers delete(); any other value
        // leaves the entry in place.
        CommentMsgDialog(this, 1, "温馨提醒", tip, "再想想", "确定", object : KotListener {
            override fun onClickBack(d: String, e: String) {
                if (e == "1") {
                    delete()
                }
            }
        }).show()
    }

    /**
     * 新增六节课（少儿进阶）
     */
    fun save() {
        // VenuesId and id are required extras. Here id is sent as the nested class id, whereas
        // update and delete send it as the entry's own id.
        showLoading()
        var params: MutableMap<String, String> = HashMap()
        params.put("accessToken", viewModel.getToken())
        params.put("venuesTopId", intent.getStringExtra("VenuesId")!!)
        params.put("childrenClassVenues.childrenClass.id", intent.getStringExtra("id")!!)
        params.put("childrenClassVenues.price", findViewById<TextView>(R.id.tv_cardPoint).text.toString())
        params.put("childrenClassVenues.time", findViewById<TextView>(R.id.tv_cardPrice).text.toString())
        params.put("childrenClassVenues.desc", findViewById<TextView>(R.id.tv_cardRemark).text.toString())
        // The class count is posted for every Type, even when its row is hidden.
        params.put("childrenClassVenues.max", findViewById<TextView>(R.id.tv_classNum).text.toString())
        params.put("childrenClassVenues.content", findViewById<TextView>(R.id.tv_cardZName).text.toString())
        OkHttpUtils.doPost("children-class-venues!save", params, object : GsonObjectCallback<CoachListBean>() {
            override fun onUi(info: CoachListBean) {
                Logger.e(GsonUtils.toJson(info))
                // A status of "1" means success; otherwise the server's msg is shown and the
                // screen stays open. dismissLoading runs in both cases.
                if (info.status == "1") {
                    ToastUtils.showShort("添加成功")
                    // After a create, the list screen is started with the same VenuesId and Type
                    // before this screen finishes. An update or delete only finishes.
                    startActivity(Intent(this@ManageSixAddActivity, ManageSixActivity::class.java).also {
                        it.putExtra("VenuesId", intent.getStringExtra("VenuesId")!!)
                        it.putExtra("Type", intent.getStringExtra("Type")!!)
                    })
                    finish()
                } else {
                    ToastUtils.showShort(info.msg)
                }
                dismissLoading()
            }

            // A transport failure only clears the loading indicator; no message is shown.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * 修改六节课（少儿进阶）
     */
    fun update() {
        showLoading()
        var params: MutableMap<String, String> = HashMap()
        params.put("accessToken", viewModel.getToken())
        params.put("venuesTopId", intent.getStringExtra("VenuesId")!!)
        // The edited record is addressed by a top-level id field, while the other fields use the
        // same nested keys as save().
        params.put("id", intent.getStringExtra("id")!!)
        params.put("childrenClassVenues.price", findViewById<TextView>(R.id.tv_cardPoint).text.toString())
        params.put("childrenClassVenues.time", findViewById<TextView>(R.id.tv_cardPrice).text.toString())
        params.put("childrenClassVenues.desc", findViewById<TextView>(R.id.tv_cardRemark).text.toString())
        params.put("childrenClassVenues.max", findViewById<TextView>(R.id.tv_classNum).text.toString())
        params.put("childrenClassVenues.content", findViewById<TextView>(R.id.tv_cardZName).text.toString())
        OkHttpUtils.doPost("children-class-venues!update", params, object : GsonObjectCallback<CoachListBean>() {
            override fun onUi(info: CoachListBean) {
                Logger.e(GsonUtils.toJson(info))
                if (info.status == "1") {
                    ToastUtils.showShort("编辑成功")
                    finish()
                } else {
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
     * 删除六节课（少儿进阶）
     */
    fun delete() {
        showLoading()
        var params: MutableMap<String, String> = HashMap()
        params.put("accessToken", viewModel.getToken())
        params.put("venuesTopId", intent.getStringExtra("VenuesId")!!)
        // Delete sends only the token, venue id and entry id; no form fields are included.
        params.put("id", intent.getStringExtra("id")!!)
        OkHttpUtils.doPost("children-class-venues!delete", params, object : GsonObjectCallback<CoachListBean>() {
            override fun onUi(info: CoachListBean) {
                Logger.e(GsonUtils.toJson(info))
                if (info.status == "1") {
                    ToastUtils.showShort("删除成功")
                    finish()
                } else {
                    ToastUtils.showShort(info.msg)
                }
               dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
               dismissLoading()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 6) {
            // An empty or missing result keeps the existing description instead of clearing it.
            if (!data?.getStringExtra("inputText").isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_cardRemark).setText(data?.getStringExtra("inputText"))
            }
        } else if (requestCode == 7) {
            if (!data?.getStringExtra("inputText").isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_cardZName).setText(data?.getStringExtra("inputText"))
            }
        } else if (requestCode == CHOOSE_PICTURE) {
            try {
                // The picked URI is turned into a file path and passed to UCrop with a 1:1 aspect
                // ratio. A null intent or path failure is caught and only printed.
                val afterpath = UcropUtil.startUCrop(this, UcropUtil.getRealPathFromURI(this, data!!.data), UCrop.REQUEST_CROP, 1f, 1f)
                LogUtils.e(this.javaClass.name, "afterpath $afterpath")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (requestCode == UCrop.REQUEST_CROP) {
            LogUtils.e("aaaaa", "REQUEST_CROP")
            UCrop.getOutput(data!!)
        }
    }

    /**
     * 本地相册选择图片
     */
    @SuppressLint("IntentReset")
    private fun selectFromLocal() {
        // setDataAndType sets the URI and MIME type together; calling setData and then setType
        // separately would clear the data URI.
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, CHOOSE_PICTURE)
    }

    fun uploadFile(filePath: String, token: String) {

        //使用默认的配置构建一个UploadManager对象
        val uploadManager = UploadManager()
        // The null key leaves naming of the stored object to the upload service. On success the
        // response's "key" is appended to TennisApplication.qiniuUrl, and a missing key or a
        // failed upload shows the upload-failed toast.
        uploadManager.put(filePath, null, token, { key, info, response ->
            if (info.isOK) {
                Log.i("qiniu", "Upload Success:" + response)
                try {
                    var url = TennisApplication.qiniuUrl + response.getString("key")
                } catch (e: JSONException) {
                    ToastUtils.showShort("头像上传失败，请稍后再试！")
                }

            } else {
                ToastUtils.showShort("头像上传失败，请稍后再试！")
            }

        }, null)
    }


    /**
     * Fetches an upload token with an empty parameter map and hands it, with the given path, to
     * uploadFile. The loading indicator is dismissed once the token response is handled, so it
     * does not cover the upload itself.
     */
    fun qiniuToken(path: String) {
        showLoading()
        var params: MutableMap<String, String> = HashMap()
        OkHttpUtils.doGet("qiniu!getToken", params, object : GsonObjectCallback<QiuNiuTokenBean>() {
            override fun onUi(info: QiuNiuTokenBean) {
                Logger.e(GsonUtils.toJson(info))
                if (info.status == "1") {
                    uploadFile(path, info.token)
                } else {
                    ToastUtils.showShort(info.msg)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }
}
