/*
 * Lets a venue manager create, edit or delete one children's class offering at a venue, driven by
 * the launch extras "EDIT_DATA", "Type", "VenuesId" and "id". initData picks the mode: a non-empty
 * "EDIT_DATA" JSON fills the form and turns on edit mode and the delete action, otherwise the form
 * starts empty. Text fields are filled through EditActivity, InPutActivity or number dialogs, and
 * the picture passes through pick, crop, token fetch and upload before iconUrl is set. Saving
 * checks the form and then posts either a save or an update; every server call shows loading first
 * and dismisses it on response or failure.
 */
package com.zenvara.tennis.coachtob

import com.zenvara.tennis.app.TennisApplication
import android.Manifest
import android.app.Activity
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
import com.qiniu.android.storage.UploadManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.syvolio.man.dialog.ManEditCommonDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.activity.InPutActivity
import com.syvolio.man.utils.VerifyUtils
import com.yalantis.ucrop.UCrop
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_manage_shaoer_add.*

import okhttp3.Call

import org.json.JSONException

class ManageShaoerAddActivity : BaseActivity<HomeViewModel>() {
    /**
     * Set only in initData; on submit it picks update() over save() and marks that the form was
     * loaded from an existing record.
     */
    private var isEditMode: Boolean = false
    /**
     * Request code for the gallery picker; it must differ from 2, 6 and UCrop.REQUEST_CROP,
     * because onActivityResult routes on the code alone.
     */
    private val CHOOSE_PICTURE = 1


    /**
     * Public address of the picture. It is filled from the record in edit mode or by uploadPhoto,
     * and while it is empty save is refused.
     */
    var iconUrl = ""
    //外部存储根目录下的临时图片路径
    private val IMAGE_FILE_LOCATION = "file:///" + Environment.getExternalStorageDirectory().path + "/temp.jpg"
    var childrenInfoId = ""

    override fun layoutId(): Int {
        return R.layout.activity_manage_shaoer_add
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        val data = intent.getStringExtra("EDIT_DATA")

        // Edit mode needs a non-empty JSON string; a missing or empty extra falls into the add
        // branch. The "Type" values 5, 6 and 7 only change the title here, and any other value
        // leaves the title as the layout sets it.
        if (data != null && data.isNotEmpty()) {
            when (intent.getStringExtra("Type")) {
                "5" -> title_view.setTitle("编辑少儿课程")
                "6" -> title_view.setTitle("编辑少儿入门")
                "7" -> title_view.setTitle("编辑少儿强基")
            }
            isEditMode = true

            var data = intent.getStringExtra("EDIT_DATA")!!
            var bean = GsonUtils.fromJson(data, ChildrenClassX::class.java)

            // The record's fields map onto views whose names differ from their content:
            // tv_cardPrice shows time in minutes, tv_cardName shows address and tv_classNum shows
            // max. iconUrl keeps content, so an unchanged picture still passes the save check.
            tv_cardPrice.text = bean.time
            tv_cardName.text = bean.address
            tv_classNum.text = bean.max.toString()
            GlideUtils.setImg(
                this,
                bean.content,
                iv_choose
            )
            iconUrl = bean.content
            tv_cardPoint.text = VerifyUtils.isIntNum(bean.price)
            tv_cardRemark.text = bean.desc
            // With the add icon hidden, iv_choose is the tap target for the picture, and the right
            // title text becomes the delete trigger handled by showTip.
            iv_add.visibility = View.GONE
            title_view.setRightText("删除")

        } else {
            when (intent.getStringExtra("Type")) {
                "5" -> title_view.setTitle("新增少儿课程")
                "6" -> {
                    // For types 6 and 7 the class count starts at 60, the same cap the count
                    // dialog enforces for these types; type 5 starts with it empty.
                    tv_classNum.text = "60"
                    title_view.setTitle("新增少儿入门")
                }
                "7" -> {
                    tv_classNum.text = "60"
                    title_view.setTitle("新增少儿强基")
                }
            }
        }
    }

    /**
     * Wires every view tap. Each editor writes back into its TextView only after its own checks
     * pass, and tv_save later reads those TextViews as the form values.
     */
    override fun initListener() {

        tv_cancel.setOnClickListener { finish() }
        // Both picture views run the same flow: RxPermissions emits true only when both storage
        // permissions are granted, and then the gallery opens; a refusal only shows a toast.
        iv_add.setOnClickListener {
            val rxPermissions = RxPermissions(this)
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { permission ->
                    if (permission) {
                        selectFromLocal()
                    } else {
                        ToastUtils.showShort("请打开文件读写权限")
                    }
                }
        }
        iv_choose.setOnClickListener {
            val rxPermissions = RxPermissions(this)
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { permission ->
                    if (permission) {
                        selectFromLocal()
                    } else {
                        ToastUtils.showShort("请打开文件读写权限")
                    }
                }
        }
        title_view.setRightTextClickListener {
            showTip("是否确认删除?")
        }
        tv_cardName.setOnClickListener {
            // Request code 2; onActivityResult reads the edited name back from the "text" extra.
            // The limit of 20 is passed on for EditActivity to enforce.
            var intent = Intent(this, EditActivity::class.java)
            intent.putExtra("title", "课程名称")
            intent.putExtra("text", tv_cardName.text.toString())
            intent.putExtra("hint", "设置课程名称")
            intent.putExtra("max", 20)//限制字数
            intent.putExtra("msg", "不超过20个字符")
            startActivityForResult(intent, 2)
        }
        tv_save.setOnClickListener {

            // Checks run in order and stop at the first empty field, so only one toast shows. Name
            // and class count are not checked here.
            if (tv_cardPrice.text.isEmpty()) {
                ToastUtils.showShort("请输入时长")
                return@setOnClickListener
            }
            if (tv_cardPoint.text.isEmpty()) {
                ToastUtils.showShort("请输入价格")
                return@setOnClickListener
            }
            if (tv_cardRemark.text.isEmpty()) {
                ToastUtils.showShort("请输入时段描述")
                return@setOnClickListener
            }
            if (iconUrl.isEmpty()) {
                ToastUtils.showShort("请上传图片")
                return@setOnClickListener
            }
            if (isEditMode) {
                update()
            } else
                save()
        }
        tv_cardRemark.setOnClickListener {
            // Request code 6; the result comes back in "inputText" and is applied only if it is
            // non-empty.
            var intent = Intent(this, InPutActivity::class.java)
            var bundle = Bundle()
            bundle.putString("hintText", "请输入时段描述")
            bundle.putString("inputText", tv_cardRemark.text.toString())
            bundle.putString("typeViewText", "例:周三,周四全天,最多20个字符")
            bundle.putString("title", "时段描述")
            bundle.putBoolean("isDescription", true)
            bundle.putBoolean("isBlue", true)
            bundle.putInt("max", 20)//限制字数
            intent.putExtras(bundle)
            startActivityForResult(intent, 6)
        }
        tv_cardPrice.setOnClickListener {
            ManEditCommonDialog(this).apply {
                setTitle("请输入时长(分钟)")
                setContent("")
                setCancelText("取消")
                setInPutType(InputType.TYPE_CLASS_NUMBER)//键盘
                setBlueColor()
                setSureText("确定")
                setDialogClickListener(object : IDialogClickCallback {
                    // The text must parse as a number and must not equal zero: "0" or "0.0" is
                    // refused, while "45" is stored as typed. A null msg throws inside the try and
                    // lands in the catch, which shows the price message.
                    override fun onPositive(msg: String?) {
                        try {
                            if (msg!!.toDouble() == 0.toDouble()) {
                                ToastUtils.showShort("每节课时长大于0")
                                return
                            }
                        } catch (e: Exception) {
                            ToastUtils.showShort("请输入正确价格")
                            return
                        }
                        this@ManageShaoerAddActivity.tv_cardPrice.text = msg
                    }


                    override fun onNegative(msg: String?) { /* 取消按钮 */
                    }
                })
            }.show()
        }
        tv_classNum.setOnClickListener {
            ManEditCommonDialog(this).apply {
                setTitle("请输入节数")
                setContent("")
                setCancelText("取消")
                setInPutType(InputType.TYPE_CLASS_NUMBER)//键盘
                setBlueColor()
                setSureText("确定")
                setDialogClickListener(object : IDialogClickCallback {
                    override fun onPositive(msg: String?) {
                        // Non-numeric text, null text and zero are refused. For types 6 and 7 the
                        // count is capped at 60, so "61" is refused there but accepted for type 5.
                        // The intent read here is the activity's launch intent.
                        val num = msg?.toIntOrNull()
                        if (num == null) {
                            ToastUtils.showShort("请输入正确节数")
                            return
                        }
                        if (num == 0) {
                            ToastUtils.showShort("节数不能为0")
                            return
                        }
                        when (intent.getStringExtra("Type")) {
                            "6","7" -> if (num > 60) {
                                ToastUtils.showShort("节数不能大于60节")
                                return
                            }
                        }
                        this@ManageShaoerAddActivity.tv_classNum.text = msg
                    }

                    override fun onNegative(msg: String?) { /* 取消按钮 */
                    }
                })
            }.show()
        }
        tv_cardPoint.setOnClickListener {
            ManEditCommonDialog(this).apply {
                setTitle("请输入价格(元)")
                setContent("")
                setCancelText("取消")
                setInPutType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)//键盘
                setBlueColor()
                setSureText("确定")
                setDialogClickListener(object : IDialogClickCallback {
                    override fun onPositive(msg: String?) {
                        try {
                            // Price must be at least 19: "18.5" is refused, while "19" or "25.5"
                            // is stored as typed. Text that does not parse goes to the catch.
                            if (msg!!.toDouble() < 19.00) {
                                ToastUtils.showShort("价格不低于19元")
                                return
                            }
                        } catch (e: Exception) {
                            ToastUtils.showShort("请输入正确价格")
                            return
                        }
                        this@ManageShaoerAddActivity.tv_cardPoint.text = msg


                    }

                    override fun onNegative(msg: String?) { /* 取消按钮 */
                    }
                })
            }.show()

        }


    }

    private fun showTip(tip: String) {
        // Only the value "1" in the callback's second argument triggers delete(); any other value
        // leaves the record alone.
        CommentMsgDialog(this, 1, "温馨提醒", tip, "再想想", "确定", object : KotListener {
            override fun onClickBack(d: String, e: String) {
                if (e == "1") {
                    delete()
                }
            }
        }).show()
    }

    /**
     * Creates a new offering. Here the "id" extra is sent as the parent class id, whereas update()
     * and delete() send the same extra as "id". The !! reads throw if "VenuesId" or "id" was not
     * passed.
     */
    fun save() {
        showLoading()
        val para = HashMap<String, String>()
        para["accessToken"] = viewModel.token
        para["venuesTopId"] = intent.getStringExtra("VenuesId")!!
        para["childrenClassVenues.childrenClass.id"] = intent.getStringExtra("id")!!
        para["childrenClassVenues.price"] = tv_cardPoint.text.toString()
        para["childrenClassVenues.address"] = tv_cardName.text.toString()
        para["childrenClassVenues.time"] = tv_cardPrice.text.toString()
        para["childrenClassVenues.desc"] = tv_cardRemark.text.toString()
        para["childrenClassVenues.max"] = tv_classNum.text.toString()
        para["childrenClassVenues.content"] = iconUrl
        OkHttpUtils.doPost("children-class-venues!save", para, object :
            GsonObjectCallback<CoachListBean>() {
            override fun onUi(bean: CoachListBean) {
                Logger.e(GsonUtils.toJson(bean))
                // On status "1" the screen opens ManageSixActivity with the same venue and type
                // and closes itself. Any other status shows the server message and keeps the form
                // open for another try. A network failure only hides the loading.
                if (bean.status == "1") {
                    ToastUtils.showShort("添加成功")
                    startActivity(
                        Intent(this@ManageShaoerAddActivity, ManageSixActivity::class.java).apply {
                            putExtra("VenuesId", intent.getStringExtra("VenuesId")!!)
                            putExtra("Type", intent.getStringExtra("Type")!!)
                        }
                    )
                    finish()
                } else {
                    ToastUtils.showShort(bean.msg)
                }

                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * Sends the same form fields as save() but targets the record by "id" instead of the parent
     * class, and on success it just closes.
     */
    fun update() {
        showLoading()
        val para = HashMap<String, String>()
        para["accessToken"] = viewModel.token
        para["venuesTopId"] = intent.getStringExtra("VenuesId")!!
        para["id"] = intent.getStringExtra("id")!!
        para["childrenClassVenues.price"] = tv_cardPoint.text.toString()
        para["childrenClassVenues.address"] = tv_cardName.text.toString()
        para["childrenClassVenues.time"] = tv_cardPrice.text.toString()
        para["childrenClassVenues.desc"] = tv_cardRemark.text.toString()
        para["childrenClassVenues.max"] = tv_classNum.text.toString()
        para["childrenClassVenues.content"] = iconUrl
        OkHttpUtils.doPost("children-class-venues!update", para, object :
            GsonObjectCallback<CoachListBean>() {
            override fun onUi(bean: CoachListBean) {
                Logger.e(GsonUtils.toJson(bean))
                if (bean.status == "1") {
                    ToastUtils.showShort("编辑成功")
                    finish()
                } else {
                    ToastUtils.showShort(bean.msg)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * Runs only after confirmation in showTip and sends only the token, the venue and "id".
     */
    fun delete() {
        showLoading()
        val para = HashMap<String, String>()
        para["accessToken"] = viewModel.token
        para["venuesTopId"] = intent.getStringExtra("VenuesId")!!
        para["id"] = intent.getStringExtra("id")!!
        OkHttpUtils.doPost("children-class-venues!delete", para, object :
            GsonObjectCallback<CoachListBean>() {
            override fun onUi(bean: CoachListBean) {
                Logger.e(GsonUtils.toJson(bean))
                if (bean.status == "1") {
                    ToastUtils.showShort("删除成功")
                    finish()
                } else {
                    ToastUtils.showShort(bean.msg)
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
        // Any cancelled result is dropped here, so backing out of the picker or the cropper leaves
        // iconUrl as it was.
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        if (requestCode == 2) {
            // The text is set even when the extra is missing, in which case the name field is
            // cleared.
            tv_cardName.text = data?.getStringExtra("text")

        } else if (requestCode == 6) {
            if (data?.getStringExtra("inputText").isNullOrEmpty().not()) {
                tv_cardRemark.text = data?.getStringExtra("inputText")
            }
        } else if (requestCode == CHOOSE_PICTURE) {
            try {
                // First step of the picture flow: the picked content URI is turned into a file
                // path and handed to UCrop with 5f and 4f, and its result comes back under
                // UCrop.REQUEST_CROP. Any failure here, including a null data, is only printed.
                val path =
                    UcropUtil.getRealPathFromURI(this, data!!.data)
                val afterpath =
                    UcropUtil.startUCrop(this, path, UCrop.REQUEST_CROP, 5f, 4f)
                LogUtils.e(this::class.java.name, "afterpath " + afterpath)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            LogUtils.e("aaaaa", "REQUEST_CROP")
            // Second step: the cropped file's URI is turned into an absolute path and passed to
            // qiniuToken; a URI that does not parse is only printed. data!! expects the cropper to
            // return an Intent.
            val resultUri = UCrop.getOutput(data!!)
            resultUri?.let { resultUri ->
                try {
                    val pathurl = File(URI(resultUri.toString())).absolutePath
                    qiniuToken(pathurl)
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Opens the system gallery limited to images; the choice arrives in onActivityResult under
     * CHOOSE_PICTURE.
     */
    private fun selectFromLocal() {//照片
        //相片选择
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, CHOOSE_PICTURE)
    }

    /**
     * Last step of the picture flow: the file goes to Qiniu with the fetched token and a null key.
     * On success iconUrl becomes TennisApplication.qiniuUrl joined with the "key" from the
     * response JSON, and then the image is shown and the add icon hidden. A failed upload or a
     * response without "key" shows a toast and keeps the old iconUrl.
     */
    fun uploadPhoto(filePath: String, token: String) {
        val uploadManager = UploadManager()
        uploadManager.put(
            filePath,
            null,
            token,
            { key, info, json ->
                if (info.isOK) {
                    Log.i("qiniu", "Upload Success:$json")
                    try {
                        iconUrl = TennisApplication.qiniuUrl + json.getString("key")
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
                Log.i("qiniu", "$key,\r\n $info,\r\n $json")
                dismissLoading()
            },
            null
        )
    }

    /**
     * Fetches an upload token with no parameters and then starts uploadPhoto for the cropped file
     * at path. Loading is dismissed when the token response arrives, and uploadPhoto dismisses it
     * again when the upload finishes.
     */
    fun qiniuToken(path: String) {
        showLoading()
        OkHttpUtils.doGet(
            "qiniu!getToken", HashMap(), object :
                GsonObjectCallback<QiuNiuTokenBean>() {
                override fun onUi(bean: QiuNiuTokenBean) {
                    Logger.e(GsonUtils.toJson(bean))
                    if (bean.status == "1") {
                        uploadPhoto(path, bean.token)
                    } else {
                        ToastUtils.showShort(bean.msg)
                    }
                    dismissLoading()
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                }
            }
        )
    }
}
