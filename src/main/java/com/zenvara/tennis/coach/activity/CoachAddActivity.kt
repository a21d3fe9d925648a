/*
 * Collects a coach's identity details, two photos and a venue on one form, then posts them to the
 * "identify!coach" endpoint. On start, getData fetches an upload token and the current identity
 * status in parallel, and a status of "2" locks the form behind a dialog. Each row opens a text
 * editor, a choice dialog or another activity, and onActivityResult routes the returns by request
 * code into fields shared with onClick. Photo rows go through a permission check, the image
 * picker, a 1:1 crop and an upload whose callback stores the image URL in the field chosen by
 * phoneType. The commit tap rebuilds map from these fields and calls submit.
 */
package com.zenvara.tennis.coach.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.CoachAddVenueBean
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.QueryCoachBean
import com.zenvara.tennis.coach.bean.TokenBean
import com.zenvara.tennis.coach.dialog.ChooseStringListDialog
import com.zenvara.tennis.coach.dialog.ChooseStringMoreListDialog
import com.zenvara.tennis.coach.dialog.CoachAddDialog
import com.zenvara.tennis.coach.dialog.basedialog.CommonUtils
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.pressenter.AddCoachPressenter
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.util.UcropUtil
import com.zenvara.tennis.util.tool.LogUtils
import com.qiniu.android.storage.UploadManager
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import kotlinx.android.synthetic.main.activity_coach_authentication_edit.*
import okhttp3.Call
import org.json.JSONException

/**
 * @Description:   实名教练
 */
class CoachAddActivity : BaseNewActivtiy(), View.OnClickListener {

    /**
     * Set just before the editor opens with request code 3, so onActivityResult knows whether the
     * returned text is the name (1) or the ID number (2); while it is 0, returned text is dropped.
     */
    var editType = 0

    var pressenter: AddCoachPressenter?=null

    /**
     * Filled from the venue picker result (request code 4); while it is null, the commit sends an
     * empty venuesId.
     */
    var venuesVosBean: CoachAddVenueBean.VenuesListVoBean? = null

    /**
     * The position in this array decides the code stored in eduction: index 0 gives "1" and index
     * 3 gives "4", so reordering it changes what is sent.
     */
    val eductionList by lazy { arrayOf("大专", "本科", "研究生及以上", "其他") }

    /**
     * Shown in a multi-choice dialog, whose returned string is stored unchanged in qualifications.
     */
    val qualificationsList by lazy { arrayOf("PTR", "USPTA", "ITF", "其他") }

    /**
     * As with eductionList, the position maps to the leans codes "1" to "3".
     */
    val leansList by lazy { arrayOf("网球专业", "体校兼修", "业余爱好") }

    var phoneType = 1//1 头像  2 职业执照


    /**
     * Stays empty until a choice is made and is sent even then, because the commit checks only
     * name, ID number and leans.
     */
    var eduction: String = ""

    var qualifications: String = ""

    var leans: String = ""

    /**
     * Set only by the upload callback; until an upload succeeds, the commit sends an empty string
     * here and in phone_zhizhao.
     */
    var phone_user = ""

    var phone_zhizhao = ""
    /**
     * Rebuilt on each commit tap and then read by submit, so submit depends on that branch having
     * filled it.
     */
    var map = HashMap<String, String>()

    /**
     * Defaults to true, so card type "1" is sent if the card-type chooser is never used.
     */
    var isCard: Boolean = true

    /**
     * showContacts checks these by index 0 to 2 and onRequestPermissionsResult reads the grant at
     * index 1, so their order matters.
     */
    val permissions by lazy { arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) }

    /**
     * isCard becomes true only when the chosen entry equals the first element here.
     */
    val items by lazy { arrayOf("身份证", "护照") }

    /**
     * Filled asynchronously by getQiNiuToken and passed to every upload as it stands at crop time.
     */
    var qiuNiuToken = ""

    override fun initLayout(): Int {
        return R.layout.activity_coach_authentication_edit
    }


    override fun initParmas(parms: Bundle?) {

    }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        setBack()
        setTitle("实名教练登记")

        setSubTitle("登记须知")
        // The subtitle tap is handled in onClick, which opens the notice page in
        // WebWhiteTitleActivity.
        tvSubTitle.setOnClickListener(this)
    }

    override fun setData() {
        rlName.setOnClickListener(this)
        rlCardType.setOnClickListener(this)
        rlCardId.setOnClickListener(this)
        rlEducation.setOnClickListener(this)
        rlQualifications.setOnClickListener(this)
        rlLeans.setOnClickListener(this)
        rlVenue.setOnClickListener(this)
        rlUserPhoto.setOnClickListener(this)
        tvSeeUserPhoto.setOnClickListener(this)
        rlJobPhoto.setOnClickListener(this)
        tvSeeJobPhoto.setOnClickListener(this)
        btCommit.setOnClickListener(this)
    }

    /**
     * Both requests start at once and may finish in either order; only getCoachInfo shows the
     * loading indicator.
     */
    override fun getData() {
        getQiNiuToken()
        getCoachInfo()
    }

    override fun onClick(view: View) {
        when (view.id) {


            // Only name, ID number and study route are checked here. The request carries those
            // plus card type, education, qualifications, both photos and venue.
            R.id.btCommit -> {
                if (ESStrUtil.isEmpty(tvRelName.text.toString())) {
                    ESToastUtil.showToast(this, "您还没有完善真实姓名")
                    return
                }

                if (ESStrUtil.isEmpty(tvCardId.text.toString())) {
                    ESToastUtil.showToast(this, "您还没有完善证件号码")
                    return
                }

                if (ESStrUtil.isEmpty(leans)) {
                    ESToastUtil.showToast(this, "您还没有选择学习途径")
                    return
                }
                // A new map drops any keys left over from an earlier commit attempt.
                map = HashMap()
                // The !! throws if getToken returns null.
                map.put("accessToken", getToken()!!)
                map.put("identify.name", tvRelName.text.toString())
                map.put("identify.cardType", if (isCard) "1" else "2")
                map.put("identify.idCard", tvCardId.text.toString())
                map.put("identify.education", eduction)
                map.put("identify.qualifications", qualifications)
                map.put("identify.speciality", leans)
                map.put("identify.photo", phone_user)
                map.put("identify.coachImg", phone_zhizhao)
                map.put("identify.venuesId", if (venuesVosBean != null) venuesVosBean!!.id else "")
                submit()
            }


            R.id.rlName -> {
                editType = 1
                val intent12 = Intent(mContext, EditActivity::class.java)
                intent12.putExtra("title", "真实姓名")
                intent12.putExtra("max", 80)
                intent12.putExtra("text", tvRelName.text.toString())
                intent12.putExtra("hint", "设置真实姓名")
                intent12.putExtra("msg", "真实姓名提交后无法更改")
                startActivityForResult(intent12, 3)
            }

            R.id.rlCardType -> {
                // The dialog passes the chosen position as a decimal string in d, which is parsed
                // to index items.
                ChooseStringListDialog(this, items.toMutableList(), object : KotListener {
                    override fun onClickBack(d: String, e: String) {
                        tvCardType.setText(items[d.toInt()])
                        isCard = items[Integer.parseInt(d)] == "身份证"
                    }
                }).show()
            }


            R.id.rlCardId -> {
                editType = 2
                val intent = Intent(mContext, EditActivity::class.java)
                intent.putExtra("title", "证件号码")
                intent.putExtra("text", tvCardId.text.toString())
                intent.putExtra("hint", "设置证件号码")
                intent.putExtra("msg", "证件号码提交后无法更改")
                intent.putExtra("type", tvCardType.text.toString())
                startActivityForResult(intent, 3)
            }

            R.id.rlEducation -> ChooseStringListDialog(this, eductionList.toMutableList(), object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    LogUtils.e(javaClass.name, "学历  " + eductionList[d.toInt()])
                    tvEducation.setText(eductionList[d.toInt()])
                    // For example, picking the second entry passes d = "1", the label shows
                    // eductionList[1] and eduction becomes "2".
                    when (eductionList[d.toInt()]) {
                        "大专" -> eduction = "1"
                        "本科" -> eduction = "2"
                        "研究生及以上" -> eduction = "3"
                        "其他" -> eduction = "4"
                    }

                }
            }).show()


            // Here d is used both as the label text and as the value sent.
            R.id.rlQualifications -> ChooseStringMoreListDialog(this, qualificationsList.toMutableList(), object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    LogUtils.e(javaClass.name, "资质  $d")
                    qualifications = d
                    tvQualifications.setText(qualifications)
                }
            }).show()


            R.id.rlLeans -> ChooseStringListDialog(this, leansList.toMutableList(), object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    LogUtils.e(javaClass.name, "专业  " + leansList[d.toInt()])
                    tvLeans.setText(leansList[d.toInt()])
                    // For example, d = "0" selects leansList[0] and sets leans to "1".
                    when (leansList[d.toInt()]) {
                        "网球专业" -> leans = "1"
                        "体校兼修" -> leans = "2"
                        "业余爱好" -> leans = "3"
                    }
                }
            }).show()


            R.id.rlVenue -> {
                intent = Intent(this, CoachAddVenueActivity::class.java)
                // The picker's result comes back with request code 4.
                intent.putExtra("isEdit", true)
                startActivityForResult(intent, 4)
            }

            R.id.rlUserPhoto -> {
                // phoneType must be set before the picker opens, because the upload callback reads
                // it later to decide which photo field gets the URL.
                phoneType = 1
                showContacts()
            }


            R.id.rlJobPhoto -> {
                phoneType = 2
                showContacts()
            }

            R.id.tvSeeUserPhoto -> CoachAddDialog(mContext, 1).show()

            R.id.tvSeeJobPhoto -> CoachAddDialog(mContext, 2).show()

            R.id.tvSubTitle -> {
                val intent = Intent(this, WebWhiteTitleActivity::class.java)
                intent.putExtra("title", "认证须知")
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/coach/certifiedNotice.jsp")
                intent.putExtra("right", "")
                startActivity(intent)
            }

        }
    }

    fun getQiNiuToken() {

        // Posts with an empty parameter map. The token is kept only when status is "1"; otherwise
        // qiuNiuToken keeps its earlier value, and a network failure only shows a toast.
        OkHttpUtils.doPost<TokenBean>("qiniu!getToken", HashMap<String, String>(), object : GsonObjectCallback<TokenBean>() {

            override fun onUi(result: TokenBean?) {
                if (result != null) {
                    if (result.status == "1") {
                        qiuNiuToken = result.token
                    }
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                ESToastUtil.showToast(mContext, "网络异常")
            }
        })
    }


    /**
     * Only status "2" disables the form and shows a dialog that closes the activity when its
     * callback reports e == "1"; any other status enables it. A null result leaves the controls as
     * they were, and a network failure enables them.
     */
    fun getCoachInfo() {
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = getToken()!!
        OkHttpUtils.doPost<QueryCoachBean>("identify!view", map, object : GsonObjectCallback<QueryCoachBean>() {

            override fun onUi(result: QueryCoachBean?) {
                dismissLoading()
                if (result != null) {
                    if (result.status == "2") {
                        setEnable(false)
                        CommentMsgDialog(mContext, 1, getString(R.string.msgTitle), result.msg, "", "知道了", object : KotListener {
                            override fun onClickBack(d: String, e: String) {
                                if (e == "1") {
                                    finish()
                                }
                            }
                        }).show()
                    } else {
                        setEnable(true)
                    }
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络异常")
                setEnable(true)
            }
        })
    }

    /**
     * 上传图片到七牛
     */
    fun uploadFileResult(filePath: String, token: String) {

        // No key is passed to put, so the image URL is built from the "key" field of the response
        // appended to TennisApplication.qiniuUrl.
        showLoading()
        val uploadManager = UploadManager()
        uploadManager.put(filePath, null, token,
                { key, info, response ->
                    if (info.isOK) {
                        LogUtils.i("qiniu", "Upload Success:$response")

                        try {
                            val imgUrl = TennisApplication.qiniuUrl + response.getString("key")

                            LogUtils.d(javaClass.name, phoneType.toString() + "    imgUrl   " + imgUrl)
                            // phoneType 1 stores the URL in phone_user and shows a circular image;
                            // any other value stores it in phone_zhizhao with a rounded transform.
                            if (phoneType == 1) {

                                phone_user = imgUrl
                                GlideUtils.setImgCricle(mContext, phone_user, ivUserPhoto)
                                ESToastUtil.showToast(mContext, "头像上传完毕！")

                            } else {
                                phone_zhizhao = imgUrl

                                GlideUtils.setImgCricle(mContext, phone_zhizhao, ivJobPhoto, GlideRoundTransform(mContext, 2))
                                ESToastUtil.showToast(mContext, "照片上传完毕！")

                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            // Both failure paths show the same message whatever phoneType is.
                            ESToastUtil.showToast(mContext, "头像上传失败，请稍后再试！")
                        }

                    } else {
                        LogUtils.i("qiniu", "Upload Fail:" + info.error)
                        ESToastUtil.showToast(mContext, "头像上传失败，请稍后再试！")
                    }
                    LogUtils.i("qiniu", "$key,\r\n $info,\r\n $response")
                    // Reached on every outcome, including the caught JSON error, so the loading
                    // shown at the start is always dismissed.
                    dismissLoading()
                }, null)

    }

    fun submit() {
        LogUtils.i("submit", map.toString())
        showLoading()
        // The status is compared as the number 1 here, unlike the string checks in the other
        // callbacks. On success, the dialog's button finishes the activity; any other status shows
        // the server message; a null result only dismisses the loading.
        OkHttpUtils.doPost<NormalBean>("identify!coach", map, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(normalBean: NormalBean?) {
                dismissLoading()
                if (normalBean != null) {
                    if (normalBean.status == 1) {

                        CommonUtils(mContext)
                                .setTitle("资料已提交，合格后须经绑定场馆审核\n请耐心等待噢~")
                                .setNegativeButton("知道了") { dialog, which -> finish() }
                                .create().show()
                    } else {
                        ESToastUtil.showToast(mContext, normalBean?.msg)
                    }
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络异常")
            }
        })
    }

    /**
     * Request codes must stay distinct: 1 for the picker, 3 for the text editor, 4 for the venue
     * and UCrop.REQUEST_CROP for the crop.
     */
    val CHOOSE_PICTURE = 1

    private fun selectFromLocal() {
        val intent1 = Intent(Intent.ACTION_PICK, null)
        intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent1, CHOOSE_PICTURE)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every branch reads data, so a result with no Intent is ignored; resultCode is not
        // checked.
        if (data == null) {
            return
        }

        if (requestCode == CHOOSE_PICTURE) {
            LogUtils.e("aaaaa", "REQUEST_CROP")
            // Turns the picked content URI into a file path and opens the crop at a 1:1 aspect
            // ratio, whose result returns under UCrop.REQUEST_CROP.
            val realPathFromURI = UcropUtil.getRealPathFromURI(this, data.data)
            UcropUtil.startUCrop(this, realPathFromURI, UCrop.REQUEST_CROP, 1f, 1f)

        } else if (requestCode == UCrop.REQUEST_CROP) {
            LogUtils.e("aaaaa", "REQUEST_CROP")

            val resultUri = UCrop.getOutput(data)
            if (resultUri != null) {
                try {

                    // The crop output URI becomes a file path through java.net.URI; a malformed
                    // URI is only logged and no upload starts.
                    val cropPath = File(URI(resultUri.toString())).absolutePath
                    uploadFileResult(cropPath, qiuNiuToken)
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }

            }
        } else if (requestCode == 3) {
            // editType decides whether this text goes to the name or the ID number field.
            val text = data.getStringExtra("text")
            if (1 == editType) {
                tvRelName.text = text
            } else if (2 == editType) {
                tvCardId.text = text
            }
        } else if (requestCode == 4) {
            // Without a venue extra the earlier selection is kept, so the label shows the
            // placeholder only while no venue has been picked.
            if (data.getSerializableExtra("venue") != null) {
                venuesVosBean = data.getSerializableExtra("venue") as CoachAddVenueBean.VenuesListVoBean
            }
            tvVenue.text = if (venuesVosBean == null) "暂无教学场馆" else venuesVosBean!!.getName()
        }
    }

    fun showContacts() {
        // The refetch runs in the background, and this method goes on to the picker without
        // waiting for it.
        if (qiuNiuToken.isEmpty()) {
            getQiNiuToken()
        }
        // Goes straight to the picker only when all three permissions are granted; otherwise it
        // requests all of them, and the answer arrives in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, permissions[2]) == PackageManager.PERMISSION_GRANTED) {
            selectFromLocal()

        } else {
            ActivityCompat.requestPermissions(this, permissions, BAIDU_READ_PHONE_STATE)
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            try {
                // Only the grant at index 1 is read. An array shorter than two throws, the
                // exception is caught and the picker stays closed.
                if (!grantResults.isEmpty() && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    selectFromLocal()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Request code shared by showContacts and onRequestPermissionsResult.
     */
    val BAIDU_READ_PHONE_STATE = 100


    /**
     * Toggles the form rows and the commit button only; the sample links and the subtitle stay
     * clickable while the form is locked.
     */
    fun setEnable(enable: Boolean) {
        rlName.isEnabled = enable
        rlCardType.isEnabled = enable
        rlCardId.isEnabled = enable
        rlEducation.isEnabled = enable
        rlQualifications.isEnabled = enable
        rlLeans.isEnabled = enable
        rlVenue.isEnabled = enable
        rlUserPhoto.isEnabled = enable
        rlJobPhoto.isEnabled = enable
        btCommit.isEnabled = enable
    }
}
