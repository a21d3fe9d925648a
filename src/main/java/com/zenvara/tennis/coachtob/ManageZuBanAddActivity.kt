/*
 * Form screen that creates, edits or deletes a group-class product for one venue, posting the
 * values to the server. With no "EDIT_DATA" extra it starts empty and the save button calls
 * save(). With that extra it fills the form from the JSON and hides three rows, so the save button
 * calls update() and the title's right text leads to delete(). Choosing a picture runs a fixed
 * chain, storage permission, gallery pick, crop, then token request and upload. The upload ends by
 * storing the image address in iconUrl, which save() and update() send as the introduction field.
 * Both "VenuesId" and, when editing, "id" must be in the starting intent, since the requests force
 * them non-null.
 */
package com.zenvara.tennis.coachtob

import com.zenvara.tennis.app.TennisApplication
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.InputType
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.QiuNiuTokenBean
import com.zenvara.tennis.coach.activity.EditActivity
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.util.UcropUtil
import com.zenvara.tennis.coachtob.bean.ChildrenClassX
import com.zenvara.tennis.coachtob.bean.CoachListBean
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.syvolio.man.dialog.ManEditCommonDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.activity.InPutActivity
import com.syvolio.man.utils.VerifyUtils
import com.yalantis.ucrop.UCrop
import com.yzp.mvvmlibrary.base.BaseActivity
import kotlinx.android.synthetic.main.activity_manage_zu_ban_add.*
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import okhttp3.Call
import org.json.JSONException

class ManageZuBanAddActivity : BaseActivity<HomeViewModel>() {
    /**
     * Set only in initData and never cleared, so one instance stays in either create or edit mode
     * for its whole life.
     */
    private var isEditMode = false
    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * The mode comes from whether "EDIT_DATA" is null or empty, so an empty string also means
     * create mode.
     */
    override fun initData() {
        val data = intent.getStringExtra("EDIT_DATA")
        if (data.isNullOrEmpty()) {
            title_view.setTitle("新增组班")
        } else {
            title_view.setTitle("编辑组班")
            isEditMode = true
            val dataText = intent.getStringExtra("EDIT_DATA")
            // The whole bean is read from the JSON string; if parsing fails or yields null, the
            // field reads below fail.
            val bean = GsonUtils.fromJson(dataText, ChildrenClassX::class.java)
            // These rows are hidden because update() sends only name, price, image and
            // description, so the other values shown here cannot change in edit mode.
            ll1.visibility = View.GONE
            ll2.visibility = View.GONE
            ll3.visibility = View.GONE
            line_1.visibility = View.GONE
            line_3.visibility = View.GONE
            line2.visibility = View.GONE
            tv_cardPoint.text = VerifyUtils.isIntNum(bean.price)
            tv_cardName.text = bean.name
            tv_persons.text = bean.persons
            tv_cardPrice.text = bean.minutes
            tv_classNum.text = bean.min.toString()
            GlideUtils.setImg(this, bean.introduction, iv_choose)
            // Seeding iconUrl with the current image means update() resends it unchanged unless a
            // new upload replaces it.
            iconUrl = bean.introduction
            // "由场馆统筹安排" is the default that save() and update() send for an empty remark, so it is
            // kept out of the field here and a blank remark stays blank after editing again.
            if (bean.description != "由场馆统筹安排") {
                tv_cardRemark.text = bean.description
            }
            // Only the add icon is hidden; tapping iv_choose still starts the same picture flow to
            // replace the image.
            iv_add.visibility = View.GONE
            title_view.setRightText("删除")
        }
    }

    var iconUrl = ""
    var childrenInfoId = ""

    override fun initListener() {
        tv_cancel.setOnClickListener { finish() }
        // RxPermissions emits one Boolean, true only when both storage permissions are granted,
        // and only then is the gallery opened.
        iv_add.setOnClickListener {
            RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { aBoolean ->
                        if (aBoolean!!) {
                            selectFromLocal()
                        } else {
                            ToastUtils.showShort("请打开文件读写权限")
                        }
                    }
        }
        iv_choose.setOnClickListener {
            RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { aBoolean ->
                        if (aBoolean!!) {
                            selectFromLocal()
                        } else {
                            ToastUtils.showShort("请打开文件读写权限")
                        }
                    }
        }
        // Shown only after initData set the right text in edit mode; confirming leads to delete().
        title_view.setRightTextClickListener {
            showTip("是否确认删除?")
        }
        tv_cardName.setOnClickListener {
            val intent = Intent(this, EditActivity::class.java)
            intent.putExtra("title", "组班名称")
            intent.putExtra("text", tv_cardName.text.toString())
            intent.putExtra("hint", "设置组班名称")
            intent.putExtra("max", 12)
            intent.putExtra("msg", "不超过12个字符")
            // Request code 2 is matched in onActivityResult, which copies the returned "text" into
            // the name field.
            startActivityForResult(intent, 2)
        }
        // Only duration and price are required here; name, lesson count, persons and remark may be
        // sent empty.
        tv_save.setOnClickListener {
            val cardPrice = tv_cardPrice.text
            if (cardPrice.isEmpty()) {
                ToastUtils.showShort("请输入时长")
                return@setOnClickListener
            }
            val cardPoint = tv_cardPoint.text
            if (cardPoint.isEmpty()) {
                ToastUtils.showShort("请输入价格")
                return@setOnClickListener
            }
            if (isEditMode) {
                update()
            } else {
                save()
            }
        }
        tv_cardRemark.setOnClickListener {
            val intent = Intent(this, InPutActivity::class.java)
            val bundle = Bundle()
            bundle.putString("hintText", "设置时段描述")
            bundle.putString("inputText", tv_cardRemark.text.toString())
            bundle.putString("typeViewText", "不超过15个字符")
            bundle.putString("title", "时段描述")
            bundle.putBoolean("isDescription", true)
            bundle.putBoolean("isBlue", true)
            bundle.putInt("max", 15)
            intent.putExtras(bundle)
            // Request code 6 comes back to onActivityResult, which ignores an empty "inputText" so
            // the old remark stays.
            startActivityForResult(intent, 6)
        }
        // Although named for a price, this field holds the duration in minutes, as save() sends it
        // as productVenues.minutes.
        tv_cardPrice.setOnClickListener {
            val manDialog = ManEditCommonDialog(this)
            manDialog.setTitle("请输入时长(分钟)")
            manDialog.setContent("")
            manDialog.setCancelText("取消")
            manDialog.setInPutType(InputType.TYPE_CLASS_NUMBER)
            manDialog.setBlueColor()
            manDialog.setSureText("确定")
            manDialog.setDialogClickListener(object : IDialogClickCallback {
                override fun onNegative(msg: String?) {
                }

                override fun onPositive(msg: String?) {
                    // The dialog sets a number input type but the value is copied with no further
                    // check, so an empty answer clears the field.
                    tv_cardPrice.text = msg
                }

            })
            manDialog.show()
        }
        tv_classNum.setOnClickListener {
            val manDialog = ManEditCommonDialog(this)
            manDialog.setTitle("请输入节数")
            manDialog.setContent("")
            manDialog.setCancelText("取消")
            manDialog.setInPutType(InputType.TYPE_CLASS_NUMBER)
            manDialog.setBlueColor()
            manDialog.setSureText("确定")
            manDialog.setDialogClickListener(object : IDialogClickCallback {
                override fun onNegative(msg: String?) {
                }

                override fun onPositive(msg: String?) {
                    tv_classNum.text = msg
                }

            })
            manDialog.show()
        }
        tv_persons.setOnClickListener {
            val manDialog = ManEditCommonDialog(this)
            manDialog.setTitle("请输入人数")
            manDialog.setContent("")
            manDialog.setCancelText("取消")
            manDialog.setInPutType(InputType.TYPE_CLASS_NUMBER)
            manDialog.setBlueColor()
            manDialog.setSureText("确定")
            manDialog.setDialogClickListener(object : IDialogClickCallback {
                override fun onNegative(msg: String?) {
                }

                override fun onPositive(msg: String?) {
                    // Non-numeric text counts as Int.MAX_VALUE and is rejected: "9" and "abc" show
                    // the toast, while "8" or an empty answer is stored.
                    if (msg!!.isNotEmpty() && (msg.toIntOrNull() ?: Int.MAX_VALUE) > 8) {
                        ToastUtils.showShort("组班人数不超过8人")
                        return
                    }
                    tv_persons.text = msg
                }

            })
            manDialog.show()
        }

        tv_cardPoint.setOnClickListener {
            val manDialog = ManEditCommonDialog(this)
            manDialog.setTitle("请输入价格(元)")
            manDialog.setContent("")
            manDialog.setCancelText("取消")
            manDialog.setInPutType(InputType.TYPE_CLASS_NUMBER or 8192)
            manDialog.setBlueColor()
            manDialog.setSureText("确定")
            manDialog.setDialogClickListener(object : IDialogClickCallback {
                override fun onNegative(msg: String?) {
                }

                override fun onPositive(msg: String?) {
                    // The text must parse as a Double of at least 19: "18.5" is rejected, "19" is
                    // stored, and an empty or null answer throws and falls into the catch, showing
                    // the format toast.
                    try {
                        if (msg!!.toDouble() < 19) {
                            ToastUtils.showShort("组班价格不低于19元")
                            return
                        }
                    } catch (e: Exception) {
                        ToastUtils.showShort("请输入正确价格")
                        return
                    }

                    tv_cardPoint.text = msg
                }

            })
            manDialog.show()
        }
    }

    /**
     * The listener receives type "1" for the confirming choice, and only that triggers delete();
     * any other type closes with no request.
     */
    private fun showTip(s: String) {
        CommentMsgDialog(this, 1,
                "温馨提醒",
                s,
                "再想想", "确定", object : KotListener {
            override fun onClickBack(any: String, type: String) {
                if (type == "1") {
                    delete()
                }
            }
        }).show()
    }

    /**
     * Posts all form values as a new product; the loading view shown here is hidden in both the
     * success and failure callbacks.
     */
    fun save() {
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.token
        val venuesId = intent.getStringExtra("VenuesId")
        map["venuesTopId"] = venuesId!!
        map["productVenues.name"] = tv_cardName.text.toString()
        map["productVenues.min"] = tv_classNum.text.toString()
        map["productVenues.minutes"] = tv_cardPrice.text.toString()
        map["productVenues.persons"] = tv_persons.text.toString()
        map["productVenues.price"] = tv_cardPoint.text.toString()
        // An empty remark is replaced by the venue-arranged default, which initData later
        // recognises and hides.
        if (tv_cardRemark.text.isEmpty()) {
            map["productVenues.description"] = "由场馆统筹安排"
        } else {
            map["productVenues.description"] = tv_cardRemark.text.toString()
        }
        map["productVenues.introduction"] = iconUrl
        OkHttpUtils.doPost("product-venues!save", map, object : GsonObjectCallback<CoachListBean>() {
            override fun onUi(info: CoachListBean) {
                Logger.e(GsonUtils.toJson(info))
                if (info.status == "1") {
                    ToastUtils.showShort("添加成功")

                    // On success the venue list screen is opened again with the same "VenuesId"
                    // before this screen closes.
                    startActivity(
                            Intent(this@ManageZuBanAddActivity, ManageZuBanActivity::class.java)
                                    .putExtra("VenuesId", intent.getStringExtra("VenuesId")!!)
                    )
                    finish()
                } else {
                    ToastUtils.showShort(info.msg)
                }
                // Runs after either status branch, so a status other than "1" also ends the
                // loading state, showing the server's msg.
                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * Sends only name, price, image and description, matching the rows left visible in edit mode,
     * keyed by the product "id" extra.
     */
    fun update() {
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.token
        val venuesId = intent.getStringExtra("VenuesId")
        map["venuesTopId"] = venuesId!!
        map["id"] = intent.getStringExtra("id")!!
        map["productVenues.name"] = tv_cardName.text.toString()
        map["productVenues.price"] = tv_cardPoint.text.toString()
        map["productVenues.introduction"] = iconUrl
        if (tv_cardRemark.text.isEmpty()) {
            map["productVenues.description"] = "由场馆统筹安排"
        } else {
            map["productVenues.description"] = tv_cardRemark.text.toString()
        }
        OkHttpUtils.doPost("product-venues!update", map, object : GsonObjectCallback<CoachListBean>() {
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
     * Called only from the confirmation in showTip; it identifies the product by the "id" and
     * "VenuesId" extras alone.
     */
    fun delete() {
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.token
        val venuesId = intent.getStringExtra("VenuesId")
        map["venuesTopId"] = venuesId!!
        map["id"] = intent.getStringExtra("id")!!
        OkHttpUtils.doPost("product-venues!delete", map, object : GsonObjectCallback<CoachListBean>() {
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

    override fun layoutId() = R.layout.activity_manage_zu_ban_add

    /**
     * Any result other than RESULT_OK returns early, so a cancelled picker, editor or crop leaves
     * the form unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == 2) {
            tv_cardName.text = data?.getStringExtra("text")
        } else if (requestCode == 6) {
            // An empty reply keeps the previous remark rather than clearing it.
            if (data?.getStringExtra("inputText").isNullOrEmpty()) {
                return
            }
            tv_cardRemark.text = data?.getStringExtra("inputText")
        } else if (requestCode == CHOOSE_PICTURE) {
            try {
                // The picked content URI is turned into a file path, then cropping starts with
                // 300f and 240f and request code UCrop.REQUEST_CROP; any error, such as null data,
                // is only printed.
                var path: String? = UcropUtil.getRealPathFromURI(this, data!!.data)

                path = UcropUtil.startUCrop(this, path, UCrop.REQUEST_CROP, 300f, 240f)

                LogUtils.e(javaClass.name, "afterpath $path")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            LogUtils.e("aaaaa", "REQUEST_CROP")
            // The crop result arrives as a URI, which is turned into an absolute file path and
            // passed to qiniuToken to start the upload.
            val resultUri = UCrop.getOutput(data!!)
            if (resultUri != null) {
                try {
                    val path = File(URI(resultUri.toString())).absolutePath

                    qiniuToken(path)
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }

            }
        }
    }

    private val CHOOSE_PICTURE = 1
    private val IMAGE_FILE_LOCATION = "file:///" + Environment.getExternalStorageDirectory().path + "/temp.jpg"//temp file
    /**
     * The result returns with CHOOSE_PICTURE (1) to onActivityResult, which passes the picture on
     * to cropping.
     */
    private fun selectFromLocal() {
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, CHOOSE_PICTURE)
    }

    /**
     * Uploads the cropped file with the given token, passing null for the key and the options; the
     * stored key is read back from the response JSON.
     */
    fun uploadPhoto(filePath: String, token: String) {
        val uploadManager = UploadManager()
        uploadManager.put(filePath, null, token,
                UpCompletionHandler { key, info, res ->
                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                    if (info.isOK) {
                        Log.i("qiniu", "Upload Success:$res")
                        try {
                            // The public address is TennisApplication.qiniuUrl followed by the
                            // returned key, and it becomes the introduction value for the next
                            // save or update.
                            iconUrl = TennisApplication.qiniuUrl + res.getString("key")
                            GlideUtils.setImg(this, iconUrl, iv_choose)
                            iv_add.visibility = View.GONE

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            ToastUtils.showShort("头像上传失败，请稍后再试！")
                        }

                    } else {
                        Log.i("qiniu", "Upload Fail:" + info.error)
                        ToastUtils.showShort("头像上传失败，请稍后再试！")
                    }
                    Log.i("qiniu", "$key,\r\n $info,\r\n $res")
                    // Runs on success and failure alike, closing the loading view once the upload
                    // has finished.
                    dismissLoading()
                }, null)
    }

    /**
     * Requests an upload token with no parameters; with status "1" the upload starts with that
     * token, otherwise the server message is shown.
     */
    fun qiniuToken(path: String) {
        showLoading()
        val map = HashMap<String, String>()
        OkHttpUtils.doGet("qiniu!getToken", map, object : GsonObjectCallback<QiuNiuTokenBean>() {
            override fun onUi(info: QiuNiuTokenBean) {
                Logger.e(GsonUtils.toJson(info))
                if (info.status == "1") {
                    uploadPhoto(path, info.token)
                } else {
                    ToastUtils.showShort(info.msg)
                }
                // This runs right after uploadPhoto starts, so the loading view closes when the
                // token arrives, while the upload may still be running.
                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }
}
