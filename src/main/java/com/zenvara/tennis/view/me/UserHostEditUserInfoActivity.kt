/*
 * Lets a signed-in user view and edit their profile, loading the profile once and then saving each
 * edit as its own update request. getData fetches the profile into userinfovo, which every edit
 * path reads and changes in place. The list-choice rows and the result handlers check userinfovo
 * first and do nothing while it is null. Text and city edits come back through onActivityResult
 * keyed by request code, list choices come back through the nested listeners into submitChoice,
 * and the birthday comes from a date dialog. Avatar changes run pick, crop and cloud upload with
 * the token fetched in setData, then save the URL; every save goes through doSubmit.
 */
package com.zenvara.tennis.view.me

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.activitys.InputTxtActivity
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.activity.CityListActivity
import com.zenvara.tennis.coach.activity.EditActivity
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.TokenBean
import com.zenvara.tennis.coach.bean.UserBean
import com.zenvara.tennis.coach.dialog.ChooseStringListDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.util.UcropUtil
import com.zenvara.tennis.http.entity.AllCityList
import com.zenvara.tennis.http.entity.UserBaseInfoResult
import com.zenvara.tennis.http.entity.Userinfovo
import com.zenvara.tennis.match.dialog.DateViewDialog
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.util.tool.ObjectUtils
import com.zenvara.tennis.view.common.DisplayUtil
import com.qiniu.android.storage.UploadManager
import com.syvolio.man.bean.CitySimpleVo
import com.syvolio.man.ui.activity.InPutActivity
import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.Call

import org.json.JSONException

/**
 * Holds the loaded profile and the upload token as state shared by the network callbacks, the
 * result handling and the dialog listeners.
 */
class UserHostEditUserInfoActivity : BaseNewActivtiy() {
    /**
     * Each option array is built on first access, and its order is the server's code order: the
     * row index plus one is the code sent, and the code minus one is the row preselected.
     */
    val racketList: Array<String> by lazy {
        buildRacketList()
    }
    val backHandList: Array<String> by lazy {
        buildBackHandList()
    }
    val useHandList: Array<String> by lazy {
        buildUseHandList()
    }
    val sexList: Array<String> by lazy {
        buildSexList()
    }
    /**
     * Positions matter: showContacts checks all five entries, while onRequestPermissionsResult
     * reads only results 3 and 4, the two storage permissions.
     */
    val permissions: Array<String> by lazy {
        buildPermissions()
    }
    /**
     * Filled asynchronously by getQiNiuToken; uploadFileResult receives whatever value this holds
     * at the moment a crop finishes, so the token request must have completed by then.
     */
    var qiniuToken = ""
    /**
     * Each dialog is rebuilt on every click, so its preselected row follows the current value in
     * userinfovo.
     */
    var racketDialog: ChooseStringListDialog? = null
    var backHandDialog: ChooseStringListDialog? = null
    var useHandDialog: ChooseStringListDialog? = null
    var sexDialog: ChooseStringListDialog? = null
    /**
     * Null until the profile request succeeds with status 1. Edits change this object before
     * sending, so it stays the local source for later dialogs and for doSubmit's cache update.
     */
    var userinfovo: Userinfovo? = null

    override fun initLayout(): Int {
        return R.layout.activity_user_info_edit
    }

    override fun initParmas(bundle: Bundle?){}

    override fun initData() {
        setTitle("基本信息")
        setBack()
    }


    override fun setData() {
        // The avatar row starts the permission check and, once permissions are granted, the pick,
        // crop and upload chain.
        findViewById<RelativeLayout>(R.id.rlPhoto).setOnClickListener { showContacts() }
        // Request code 3 matches the nickname branch in onActivityResult; the current name is
        // passed as the editor's starting text, with 8 passed as max.
        findViewById<RelativeLayout>(R.id.rlName).setOnClickListener {
            val intent = Intent(this, InputTxtActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("title", "昵称")
            intent.putExtra("hint", "设置个性昵称 (不超过8个字)")
            intent.putExtra("desc", "昵称由中文、英文、数字、-和——组成")
            intent.putExtra("inputText", findViewById<TextView>(R.id.tvName).text)
            intent.putExtra("max", 8)
            startActivityForResult(intent, 3)
        }
        findViewById<RelativeLayout>(R.id.rl_birthday).setOnClickListener { showDateView() }
        // Request code 5; the editor's result is read back from the text extra by branch 5.
        findViewById<RelativeLayout>(R.id.rl_e_name).setOnClickListener {
            val intent = Intent(mContext, EditActivity::class.java)
            intent.putExtra("title", "英文/拼音")
            intent.putExtra("text", findViewById<TextView>(R.id.tv_e_name).text.toString())
            intent.putExtra("hint", "设置个英文/拼音")
            startActivityForResult(intent, 5)
        }
        // City picker for the address field under code 7; the picked entry's shortName becomes
        // user.address.
        findViewById<RelativeLayout>(R.id.rl_city).setOnClickListener {
            val intent = Intent(this, CityListActivity::class.java)
            intent.putExtra("isNeedBack", true)
            intent.putExtra("showAllCountry", false)
            startActivityForResult(intent, 7)
        }
        // Same picker under code 17; branch 17 keeps the pick's id and shortName as citySimpleVo
        // and sends only the id.
        findViewById<RelativeLayout>(R.id.rl_saiqu).setOnClickListener {
            val intent = Intent(this, CityListActivity::class.java)
            intent.putExtra("showAllCountry", false)
            intent.putExtra("isNeedBack", true)
            startActivityForResult(intent, 17)
        }
        // Request code 6; here the extras travel in a Bundle instead of directly on the intent,
        // and the result comes back under inputText.
        findViewById<LinearLayout>(R.id.rl_introduction).setOnClickListener {
            val intent = Intent(mContext, InPutActivity::class.java)
            val bundle = Bundle()
            bundle.putString("hintText", "设置详细介绍")
            bundle.putString("inputText", findViewById<TextView>(R.id.tv_introduction).text.toString())
            bundle.putString("typeViewText", "设置详细介绍")
            bundle.putString("title", "详细介绍")
            bundle.putBoolean("isDescription", true)
            bundle.putBoolean("isBlue", true)
            intent.putExtras(bundle)
            startActivityForResult(intent, 6)
        }
        findViewById<RelativeLayout>(R.id.rlSex).setOnClickListener {
            if (userinfovo == null) return@setOnClickListener
            // The stored code is 1-based, so male!! - 1 gives the preselected row; for example
            // male 2 preselects row 1.
            sexDialog = ChooseStringListDialog(mContext, sexList.toMutableList(), SexSelectListener(this), userinfovo?.male!! - 1)
            sexDialog!!.show()
        }
        // Playing hand, backhand and racket follow the same pattern: guard on the loaded profile,
        // preselect code minus one, and route the choice through a listener to submitChoice.
        findViewById<RelativeLayout>(R.id.rlUsehand).setOnClickListener {
            if (userinfovo == null) return@setOnClickListener
            useHandDialog = ChooseStringListDialog(mContext, useHandList.toMutableList(), UseHandSelectListener(this), userinfovo?.hand!! - 1)
            useHandDialog!!.show()
        }
        findViewById<RelativeLayout>(R.id.rlBackhand).setOnClickListener {
            if (userinfovo == null) return@setOnClickListener
            backHandDialog = ChooseStringListDialog(mContext, backHandList.toMutableList(), BackHandSelectListener(this),
                    userinfovo?.backhand!! - 1)
            backHandDialog!!.show()
        }
        findViewById<RelativeLayout>(R.id.rlRacket).setOnClickListener {
            if (userinfovo == null) return@setOnClickListener
            racketDialog = ChooseStringListDialog(mContext, racketList.toMutableList(), RacketSelectListener(this), userinfovo?.racket!! - 1)
            racketDialog?.show()
        }
        // Requests the upload token early so it is ready when a cropped avatar is uploaded.
        getQiNiuToken()
    }

    /**
     * Loads the profile; every row on the screen is filled from that request's callback.
     */
    override fun getData() {
        getUseInfo()
    }

    /**
     * A picked date sends only user.birthday and is shown right away, without waiting for the
     * server's answer.
     */
    private fun showDateView() {
        val dateViewDialog = DateViewDialog(this, true)
        dateViewDialog.setTimePickListener(object : DateViewDialog.ClickListenerInterface {//选择日期回调
            override fun doDate(time: Date) {
                val map = HashMap<String, String>()
                map["user.birthday"] = getTime(time)
                doSubmit(map)
                findViewById<TextView>(R.id.tv_birthday).text = getTime(time)
            }
        })
        dateViewDialog.show()

    }

    /**
     * Formats as zero-padded year-month-day in the device's default locale, with a new formatter
     * on each call.
     */
    fun getTime(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    private fun getUseInfo() {
        val map = HashMap<String, String>()
        // getToken()!! throws if no access token is stored, so this screen assumes a signed-in
        // user.
        val token = getToken()!!
        map["accessToken"] = token
        showLoading()
        OkHttpUtils.doPost("user!infoView", map, object : GsonObjectCallback<UserBaseInfoResult>() {
            override fun onUi(t: UserBaseInfoResult?) {
                dismissLoading()
                if (t != null) {
                    // Status 1 is the only success path; any other status or a null body leaves
                    // the rows empty and userinfovo null, though loading is dismissed either way.
                    if (t.status == 1) {
                        // The right title is visible only when isCoach equals 1.
                        if (t.userinfovo.isCoach == 1) {
                            findViewById<TextView>(R.id.tvRightTitle).visibility = View.VISIBLE
                        } else {
                            findViewById<TextView>(R.id.tvRightTitle).visibility = View.GONE
                        }
                        userinfovo = t.userinfovo
                        userinfovo?.let {
                            GlideUtils.setImgCricle(mContext, it.photo, findViewById(R.id.ivPhoto))
                            findViewById<TextView>(R.id.tvName).text = it.nickname
                            findViewById<TextView>(R.id.tvSex).text = if (it.male == 1) "男" else "女"
                            findViewById<TextView>(R.id.tvUseHand).text = DisplayUtil.Transform.getHand(it.hand)
                            findViewById<TextView>(R.id.tvBackhand).text = DisplayUtil.Transform.getBackHand(it.backhand)
                            findViewById<TextView>(R.id.tvRacketBrand).text = DisplayUtil.Transform.getRacket(it.racket)
                            findViewById<TextView>(R.id.tv_birthday).text = it.birthday
                            // Realname, English name, address and intro are shown only when level
                            // is above 0; the saiqu row is filled from citySimpleVo in both
                            // branches.
                            if (it.level > 0) {
                                findViewById<TextView>(R.id.tv_register_name).text = it.realname
                                findViewById<TextView>(R.id.tv_e_name).text = it.englishName
                                findViewById<TextView>(R.id.tv_city).text = it.address
                                findViewById<TextView>(R.id.tv_introduction).text = it.intro
                                findViewById<TextView>(R.id.tv_saiqu).text = it.citySimpleVo.shortName
                            } else {
                                findViewById<TextView>(R.id.tv_saiqu).text = it.citySimpleVo.shortName
                            }
                        }
                    }
                }
            }

            // A failed request only hides the loading indicator; userinfovo stays null, so the
            // guarded edit rows do nothing.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    fun getQiNiuToken() {
        val map = HashMap<String, String>()
        // Posts an empty parameter map, with no access token added.
        OkHttpUtils.doPost("qiniu!getToken", map, object : GsonObjectCallback<TokenBean>() {
            override fun onUi(t: TokenBean?) {
                if (t != null) {
                    // Status is compared as a string here, unlike the integer status in the
                    // profile and update responses.
                    if (t.status == "1") {
                        qiniuToken = t.token
                    }
                }
            }

            // On a network failure only a toast is shown, and qiniuToken keeps its previous value.
            override fun onFailed(call: Call, e: IOException) {
                ESToastUtil.showToast(mContext, "网络异常")
            }
        })
    }

    fun showContacts() {
        // All five permissions must already be granted to go straight to the picker; otherwise an
        // explanation dialog is shown first.
        if (ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, permissions[2]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, permissions[3]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, permissions[4]) == PackageManager.PERMISSION_GRANTED) {
            selectFromLocal()
        } else {
            val alertDialog = AlertDialog.Builder(this)
                    .setMessage("为了让您可以选择手机相册中的照片设为头像，需要获取访问您相册的权限")
                    .create()
            // The permission request fires when the explanation dialog is dismissed, however that
            // happens, and its result returns to onRequestPermissionsResult under
            // BAIDU_READ_PHONE_STATE.
            alertDialog.setOnDismissListener { ActivityCompat.requestPermissions(this, permissions, UserHostEditUserInfoActivity.BAIDU_READ_PHONE_STATE) }
            alertDialog.show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are handled only by the super call.
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            try {
                // Only the two storage permissions' results decide whether the picker opens. An empty
                // array means the request was interrupted, and the catch absorbs a short array.
                if (grantResults.isNotEmpty() && grantResults[3] == PackageManager.PERMISSION_GRANTED
                        && grantResults[4] == PackageManager.PERMISSION_GRANTED) {
                    selectFromLocal()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun selectFromLocal() {
        // Opens the gallery for any image type; the chosen image's URI returns to onActivityResult
        // under CHOOSE_PICTURE.
        val intent = Intent("android.intent.action.PICK", null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, UserHostEditUserInfoActivity.Companion.CHOOSE_PICTURE)
    }

    /**
     * Works in two stages: the picture and crop results are acted on only with RESULT_OK, then the
     * field-editor request codes are dispatched from the returned extras.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result intent ends handling before either stage, so an editor or picker that
        // returns no data changes nothing.
        if (data == null) {
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CHOOSE_PICTURE -> {
                    // The gallery URI is resolved to a file path and handed to uCrop with a 1:1
                    // aspect ratio; the cropped result returns under UCrop.REQUEST_CROP.
                    val inputImagePath = UcropUtil.getRealPathFromURI(this, data.data)
                    UcropUtil.startUCrop(this, inputImagePath, UCrop.REQUEST_CROP, 1.0f, 1.0f)
                }
                UCrop.REQUEST_CROP -> {
                    LogUtils.e("aaaaa", "REQUEST_CROP")
                    // The crop output is a file URI; it is turned into an absolute path because
                    // the uploader takes a path.
                    val resultUri = UCrop.getOutput(data)
                    if (resultUri != null) {
                        try {
                            // A malformed URI is only logged, and no upload happens.
                            val selectedUri = URI(resultUri.toString())
                            val filePath = File(selectedUri).absolutePath
                            uploadFileResult(filePath, qiniuToken)
                        } catch (e: URISyntaxException) {
                            e.printStackTrace()
                        }
                    }

                }
            }
        }
        // Each branch changes userinfovo and the visible text before the request, so both show the
        // new value even if the update later fails.
        when (requestCode) {
            3 -> {
                val text = data.getStringExtra("inputText")
                // Only the nickname branch ignores a null or empty result; the other text branches
                // apply the returned value without this check.
                if (text == null || text.isEmpty()) {
                    return
                }
                userinfovo?.let {
                    it.nickname = text
                    findViewById<TextView>(R.id.tvName).text = text
                    val map = HashMap<String, String>()
                    map["user.nickname"] = it.nickname
                    doSubmit(map)
                }
            }
            5 -> {
                val name = data.getStringExtra("text")
                userinfovo?.let {
                    it.englishName = name
                    findViewById<TextView>(R.id.tv_e_name).text = name
                    val map = HashMap<String, String>()
                    map["user.englishName"] = it.englishName
                    doSubmit(map)
                }

            }
            6 -> {
                val text = data.getStringExtra("inputText")
                userinfovo?.let {
                    it.intro = text
                    findViewById<TextView>(R.id.tv_introduction).text = text
                    val map = HashMap<String, String>()
                    map["user.intro"] = it.intro
                    doSubmit(map)
                }

            }
            // Both city branches act only when a CityInfo extra is present, and read it as an
            // AllCityList.CitysBean.
            7 -> if (data.getSerializableExtra("CityInfo") != null) {
                val cityInfo = data.getSerializableExtra("CityInfo") as AllCityList.CitysBean
                userinfovo?.let {
                    it.address = cityInfo.shortName
                    findViewById<TextView>(R.id.tv_city).text = cityInfo.shortName
                    val map = HashMap<String, String>()
                    map["user.address"] = it.address
                    doSubmit(map)
                }

            }
            // Writes the returned text extra to realname and sends it as user.realname, in the
            // same way as the other text branches.
            4 -> {
                val text = data.getStringExtra("text")
                userinfovo?.let {
                    it.realname = text
                    findViewById<TextView>(R.id.tv_register_name).text = text
                    val map = HashMap<String, String>()
                    map["user.realname"] = it.realname
                    doSubmit(map)
                }

            }
            17 -> if (data.getSerializableExtra("CityInfo") != null) {
                val cityInfo = data.getSerializableExtra("CityInfo") as AllCityList.CitysBean
                userinfovo?.let {
                    // Both id and shortName are kept locally, but only the id is sent, under
                    // cityId without the user. prefix the other fields use.
                    it.citySimpleVo = CitySimpleVo(cityInfo.id, cityInfo.shortName)
                    findViewById<TextView>(R.id.tv_saiqu).text = cityInfo.shortName
                    val map = HashMap<String, String>()
                    map["cityId"] = cityInfo.id
                    doSubmit(map)
                }
            }
        }
    }

    /**
     * Uploads with a null key, so the stored object's key is read from the upload response; the
     * saved photo URL is TennisApplication.qiniuUrl followed by that key.
     */
    fun uploadFileResult(filePath: String, token: String) {
        showLoading()
        val uploadManager = UploadManager()
        uploadManager.put(filePath, null, token, { s, responseInfo, jsonObject ->
            if (responseInfo.isOK) {
                LogUtils.i("qiniu", "Upload Success:$jsonObject")
                try {
                    // A response without a key throws JSONException, which shows the failure toast
                    // and saves nothing.
                    val uploadKey = TennisApplication.qiniuUrl + jsonObject.getString("key")
                    GlideUtils.setImgCricle(mContext, uploadKey, findViewById(R.id.ivPhoto))

                    // The new avatar is displayed before the profile update is sent, and
                    // user.photo is the only field in that update.
                    userinfovo?.let {
                        it.photo = uploadKey
                        val map = HashMap<String, String>()
                        map["user.photo"] = it.photo
                        doSubmit(map)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    ESToastUtil.showToast(mContext, "头像上传失败，请稍后再试！")
                }

            } else {
                LogUtils.i("qiniu", "Upload Fail:${responseInfo.error}")
                ESToastUtil.showToast(mContext, "头像上传失败，请稍后再试！")
            }
            // The summary log and dismissLoading run after both the success and the failure
            // outcome.
            LogUtils.i("qiniu", "$s, $responseInfo, $jsonObject")
            dismissLoading()
        }, null)
    }

    /**
     * Shared save path: each caller's map holds one edited field, and the same map is changed in
     * place to add accessToken before posting.
     */
    fun doSubmit(map: HashMap<String, String>) {
        showLoading()
        val token = getToken()!!
        map["accessToken"] = token
        OkHttpUtils.doPost("user!infoUpdate", map, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean?) {
                dismissLoading()
                if (t != null) {
                    if (t.status == 1) {
                        // On success the cached userBean is read back, refreshed from userinfovo
                        // with nickname, photo and male only, whichever field this request
                        // changed, and saved again; the cast expects an object to be stored under
                        // that key.
                        var userBean = ObjectUtils.getObject(mContext, "userBean") as UserBean
                        userBean.nickname = userinfovo!!.nickname
                        userBean.photo = userinfovo!!.photo
                        userBean.male = userinfovo!!.male
                        ObjectUtils.saveObject(mContext, "userBean", userBean)
                    }
                }
            }

            // On failure a toast is shown, and the edits already applied to userinfovo and the
            // screen are kept.
            override fun onFailed(call: Call, e: IOException) {
                ESToastUtil.showToast(this@UserHostEditUserInfoActivity.mContext, "网络异常")
                dismissLoading()
            }
        })
    }

    /**
     * Row 0 maps to code 1, which getUseInfo also shows as this first label.
     */
    private fun buildSexList(): Array<String> = arrayOf("男", "女")

    private fun buildUseHandList(): Array<String> = arrayOf("左手", "右手")

    private fun buildBackHandList(): Array<String> = arrayOf("单反", "双反")

    /**
     * Six entries, so the codes sent run from 1 to 6 in row order.
     */
    private fun buildRacketList(): Array<String> = arrayOf("BABOLAT", "WILSON", "HEAD", "PRINCE", "DUNLOP", "其他")

    /**
     * Two location permissions, then phone state, then the two storage permissions, in that order.
     */
    private fun buildPermissions(): Array<String> = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * The dialogs report the chosen row; the server code is the row plus one, shown at once and
     * sent as the one field of the update.
     */
    private fun submitChoice(row: String, key: String, textViewId: Int, items: Array<String>, apply: (Userinfovo, Int) -> Unit) {
        // Example: a dialog reports row "2" from racketList, so code 3 is stored in racket, the
        // label at index 2 is shown and user.racket is sent as 3. A row that is not a number makes
        // toInt throw.
        val code = row.toInt() + 1
        userinfovo?.let {
            apply(it, code)
            findViewById<TextView>(textViewId).text = items[code - 1]
            val map = HashMap<String, String>()
            map[key] = code.toString()
            doSubmit(map)
        }
    }

    /**
     * Each listener keeps a reference to the activity, ignores the type argument and forwards only
     * the row to submitChoice, with its own field key, label view and option list.
     */
    class SexSelectListener(val activity: UserHostEditUserInfoActivity) : KotListener {
        override fun onClickBack(data: String, type: String) =
                activity.submitChoice(data, "user.male", R.id.tvSex, activity.sexList) { vo, code -> vo.male = code }
    }

    class UseHandSelectListener(val activity: UserHostEditUserInfoActivity) : KotListener {
        override fun onClickBack(data: String, type: String) =
                activity.submitChoice(data, "user.hand", R.id.tvUseHand, activity.useHandList) { vo, code -> vo.hand = code }
    }

    class BackHandSelectListener(val activity: UserHostEditUserInfoActivity) : KotListener {
        override fun onClickBack(data: String, type: String) =
                activity.submitChoice(data, "user.backhand", R.id.tvBackhand, activity.backHandList) { vo, code -> vo.backhand = code }
    }

    class RacketSelectListener(val activity: UserHostEditUserInfoActivity) : KotListener {
        override fun onClickBack(data: String, type: String) =
                activity.submitChoice(data, "user.racket", R.id.tvRacketBrand, activity.racketList) { vo, code -> vo.racket = code }
    }

    /**
     * Request codes: CHOOSE_PICTURE for the gallery pick and BAIDU_READ_PHONE_STATE for the
     * permission request.
     */
    companion object {
        private val CHOOSE_PICTURE = 1
        private val BAIDU_READ_PHONE_STATE = 100
    }
}
