/*
 * Runs the sign-up screen for a juvenile match in one of two modes: single player when num is 1,
 * team mode otherwise, with num taken from the teamPersonNum of the MatchNoticeVo in the launching
 * Intent. fristAdd sends the logged-in user's mobile to match-team!checkChildren and, depending on
 * the returned status and state, fills in the player's name and photo, adds the user to the team
 * list, or shows a dialog; needSetInfo records an incomplete profile. In team mode a photo is
 * picked, cropped with UCrop, and uploaded through the Qiniu UploadManager after a token request,
 * and the result is stored in iconUrl, while further members arrive through onItemClick and
 * addUer. The commit button checks login, profile state, photo, name and member ids, then passes
 * the collected parameters to MatchParticipateSubmitActivity in a SerializableMap. Results from
 * the login and profile-edit screens share BasMesage.BASE_LOGIN_BACK_DATA and rerun fristAdd.
 */
package com.zenvara.tennis.coach.activity

import com.zenvara.tennis.app.TennisApplication
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.MatchJuvenileSignUpAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.dialog.MatchAddUserDialog
import com.zenvara.tennis.coach.dialog.MatchSetInforDialog
import com.zenvara.tennis.coach.dialog.MatchTeamMsgDialog
import com.zenvara.tennis.coach.dialog.MatchTeamSetInforDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.GsonStringCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.util.UcropUtil
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.MatchAddUserResult
import com.zenvara.tennis.http.entity.MatchNoticeVo
import com.zenvara.tennis.http.entity.MatchUserVo
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.util.tool.SerializableMap
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.view.information.FeatureDetailActivity
import com.zenvara.tennis.view.match.MatchParticipateSubmitActivity
import com.zenvara.tennis.view.me.ChildrenInfoEditActivity
import com.qiniu.android.storage.UploadManager
import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException

import okhttp3.Call

import org.json.JSONException
import org.json.JSONObject

/**
 * 少儿比赛报名
 */
class MatchJuvenileSignUpActivity : BaseNewActivtiy(), KotAdapterItemListener {

    /**
     * Built in setData over the same list instance, so code that changes list only has to call
     * notifyDataSetChanged for the grid to follow.
     */
    var adapter: MatchJuvenileSignUpAdapter? = null

    var delPosition: Int = 0


    /**
     * Set to true only when checkChildren in fristAdd returns status -5 with state 3, and reset to
     * false by the other handled outcomes there. While it is true, the commit button reopens the
     * profile dialog instead of submitting.
     */
    var needSetInfo = false

    private var projectType: Int = 0

    /**
     * Assigned in initData from the "vo" extra. Its teamPersonNum decides num, and it is forwarded
     * unchanged to the submit screen.
     */
    lateinit var vo: MatchNoticeVo

    private var matchId = ""
    /**
     * Shown on screen after NumberUtil.subZeroAndDot, but sent to the next screen as the raw
     * string under matchOrder.price.
     */
    private var price = "0"

    /**
     * Every value other than 1 takes the team branches. Only the value 2 gets the member-count
     * check in the commit handler.
     */
    internal var num = 1//1为单打   2为双打


    /**
     * Team members shown by the adapter. fristAdd appends the current user in team mode, addUer
     * appends others after an id check, and the delete dialog removes by position.
     */
    var list = ArrayList<MatchUserVo>()
    private var teamid: String = ""
    private var name: String = ""
    private var iconUrl: String = ""
    /**
     * In singles this holds the server id of the user from fristAdd. In team mode the commit
     * handler overwrites it with adapter.getIds() before it is sent as "ids".
     */
    var ids = ""


    /**
     * Order matters: onRequestPermissionsResult reads grantResults[0] and [1] in this same order,
     * and showContacts requires both to be granted.
     */
    internal var permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    /**
     * Request code that onRequestPermissionsResult matches before it reads the grant results.
     */
    private val BAIDU_READ_PHONE_STATE = 100

    /**
     * Request code for the gallery pick. onActivityResult tells it apart from UCrop.REQUEST_CROP
     * and BasMesage.BASE_LOGIN_BACK_DATA, so the three values need to stay distinct for each
     * result to reach its branch.
     */
    private val CHOOSE_PICTURE = 1


    override fun initLayout(): Int {
        return R.layout.activity_match_sign_up
    }

    /**
     * Left empty; initData reads every extra straight from the activity's intent.
     */
    override fun initParmas(bundle: Bundle?) {


    }

    /**
     * Reads the launch extras and derives num, which the adapter in setData and the layout switch
     * in getData both depend on.
     */
    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<ViewGroup>(R.id.llBg))
        findViewById<LinearLayout>(com.zenvara.tennis.R.id.llTopBar).setBackgroundColor(ContextCompat.getColor(mContext, com.zenvara.tennis.R.color.color_children_bg))
        setTitle("报名详情")
        setBack()
        matchId = intent.getStringExtra("matchId")
        projectType = intent.getIntExtra("projectType", 0)
        this.price = intent.getStringExtra("price")
        // Precondition: the launching Intent must carry a MatchNoticeVo under "vo", because this
        // non-null cast throws if it is absent.
        vo = intent.getSerializableExtra("vo") as MatchNoticeVo

        // For example, a teamPersonNum of 1 selects the singles layout, and 2 selects team mode
        // with the two-member check at commit.
        num = vo.teamPersonNum.toInt()


        findViewById<TextView>(R.id.tvCommit).text = "立即报名"
        findViewById<TextView>(R.id.tvPayType).text = "报名费: "
        // The HTML entity &yen is converted to the yen sign and placed in front of the formatted
        // price.
        findViewById<TextView>(R.id.tvPayAmout).text = Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(price)

    }

    override fun setData() {
        // Members are laid out in a vertical two-column staggered grid.
        findViewById<RecyclerView>(R.id.rvList).layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // The activity passes itself as the item listener, so clicks in the grid arrive in
        // onItemClick as viewId 1, 2 or 3.
        adapter = MatchJuvenileSignUpAdapter(mContext, num, list, this)
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter
        findViewById<TextView>(R.id.tvCommit).setOnClickListener {


            // An empty token counts as logged out. The login screen is opened with needBack under
            // the shared request code, and its result reruns fristAdd through onActivityResult.
            if (ESStrUtil.isEmpty(UserUtils.getToken(mContext))) {
                val intent = Intent(mContext, SinginPwActivity::class.java)
                intent.putExtra("needBack", true)
                startActivityForResult(intent, BasMesage.BASE_LOGIN_BACK_DATA)
                overridePendingTransition(R.anim.mes_in,
                        R.anim.mes_this_out)
            } else {
                // This reopens the same dialog as the state 3 branch of fristAdd, so a user who
                // dismissed it cannot submit until a new check clears needSetInfo.
                if (needSetInfo) {

                    MatchSetInforDialog(mContext,
                            object : KotListener {
                                override fun onClickBack(type: String, v: String) {
                                    if (type == "1") {//取消
                                        finish()
                                    }
                                    // The edit screen reuses BASE_LOGIN_BACK_DATA, so coming back
                                    // from it rechecks eligibility through fristAdd.
                                    if (v == "1") {//完善信息
                                        val intent = Intent(mContext, ChildrenInfoEditActivity::class.java)
                                        startActivityForResult(intent, BasMesage.BASE_LOGIN_BACK_DATA)
                                    }

                                }

                            }, true)
                            .show()
                } else {


                    // In singles iconUrl comes from the server photo in fristAdd, else from an
                    // upload; in team mode it comes only from a finished image upload.
                    if (ESStrUtil.isEmpty(iconUrl)) {
                        ESToastUtil.showToast(mContext, "请上传战队头像")
                        return@setOnClickListener
                    }
                    // In singles this field is disabled and is only filled with playName by a
                    // successful fristAdd, so this check also blocks submission until that call
                    // has succeeded.
                    if (ESStrUtil.isEmpty(findViewById<EditText>(R.id.etTeamName).text.toString())) {
                        ESToastUtil.showToast(mContext, "请填写战队名称")
                        return@setOnClickListener
                    }
                    // In team mode the adapter's ids replace any id from fristAdd. An empty result
                    // shows message dialog 6.
                    if (num != 1) {
                        ids = adapter!!.getIds()
                        if (ESStrUtil.isEmpty(adapter?.getIds())) {
                            MatchTeamMsgDialog(mContext, 6).show()
                            return@setOnClickListener
                        }
                    }

                    // With exactly one entry, for example only the user added by fristAdd, a
                    // doubles team is incomplete and dialog 5 is shown.
                    if (num == 2 && list.size == 1) {//双打

                        MatchTeamMsgDialog(mContext, 5).show()
                        return@setOnClickListener
                    }

                    val params = HashMap<String, String>()
                    params["matchId"] = matchId
                    params["teamName"] = findViewById<EditText>(R.id.etTeamName).text.toString()
                    params["teamPhoto"] = iconUrl
                    params["ids"] = ids
                    // No coupons are selected on this screen, so the key is sent empty.
                    params["couponIds"] = ""
                    params["matchOrder.price"] = price
                    // teamid and name are sent as they currently stand and are not assigned
                    // anywhere in this class.
                    params["teamid"] = teamid
                    params["name"] = name


                    // The map is wrapped so that it can travel as a Serializable inside the
                    // Bundle.
                    val map = SerializableMap<String, String>(params)
                    val bundle = Bundle()
                    // Copying the original extras first forwards matchId, price and projectType.
                    // The puts after it then set vo, map and basetag.
                    bundle.putAll(intent.extras)
                    bundle.putSerializable("vo", vo)
                    bundle.putSerializable("map", map)
                    bundle.putString("basetag", "少儿比赛")
                    StartActivityUtil.toNextActivityAndFinish(this, MatchParticipateSubmitActivity::class.java, bundle)
                }
            }

        }

        findViewById<LinearLayout>(R.id.llPhoto).setOnClickListener {
            // Singles uses the server-provided photo, so tapping it does nothing. Team mode, or
            // singles without a photo, opens the picker.
            if (num == 1 && !ESStrUtil.isEmpty(iconUrl)) {

            } else {
                showContacts()
            }
        }
    }

    /**
     * Sets the labels and editability for the current mode before calling fristAdd, whose success
     * path in singles then fills and locks the name field.
     */
    override fun getData() {

        if (num == 1) {
            findViewById<RelativeLayout>(R.id.llTeam).visibility = View.GONE
            findViewById<TextView>(R.id.tvNameType).text = "参赛用名"
            findViewById<TextView>(R.id.tvPhotoType).text = "参赛头像"
            // Singles uses the server-side playName, so the user cannot type here, and the hint
            // and arrow are hidden to match.
            findViewById<EditText>(R.id.etTeamName).isEnabled = false
            findViewById<EditText>(R.id.etTeamName).hint = ""
            findViewById<ImageView>(R.id.iv_right).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvNameType).text = "战队名称"
            findViewById<TextView>(R.id.tvPhotoType).text = "战队头像"
            // This placeholder stays in view until uploadPhoto replaces it with the uploaded
            // image.
            findViewById<ImageView>(R.id.ivPhoto).setImageResource(R.drawable.ic_match_juvenile_team_photo)
            findViewById<RelativeLayout>(R.id.llTeam).visibility = View.VISIBLE
            findViewById<EditText>(R.id.etTeamName).isEnabled = true
            findViewById<EditText>(R.id.etTeamName).hint = "请给战队起个名字吧"
        }
        fristAdd()
    }

    /**
     * Checks the logged-in user through checkChildren. In singles, status 1 fills in name, photo,
     * iconUrl and ids; in team mode it appends the user to list. For status -5, state 1 shows
     * dialog 1, state 2 shows dialog 2 and closes the screen, state 3 sets needSetInfo and asks
     * for a profile edit, and any other state shows the server message and closes on dismissal.
     * Other statuses only hide the loading indicator.
     */
    fun fristAdd() {
        showLoading()
        val params = HashMap<String, String>()
        params["matchId"] = matchId
        params["mobile"] = UserUtils.getUser(mContext).mobile
        OkHttpUtils.doPost("match-team!checkChildren", params, object : GsonObjectCallback<MatchAddUserResult>() {
            override fun onUi(data: MatchAddUserResult) {
                dismissLoading()
                if (num == 1) {
                    if (data.status == 1) {
                        findViewById<TextView>(R.id.tv_phone).text = data.matchuservo.username.toString()

                        needSetInfo = false

                        GlideUtils.setImgCricle(mContext, data.matchuservo.photo, findViewById<ImageView>(R.id.ivPhoto))
                        findViewById<EditText>(R.id.etTeamName).setText(data.matchuservo.playName)
                        findViewById<EditText>(R.id.etTeamName).isEnabled = false

                        // Setting iconUrl here satisfies the commit's photo check and makes taps
                        // on llPhoto do nothing in singles.
                        iconUrl = data.matchuservo.photo
                        // In singles this server id is what the commit sends as "ids".
                        ids = data.matchuservo.id


                    } else if (data.status == -5) {
                        if (data.state == 1) {
                            needSetInfo = false
                            MatchTeamMsgDialog(mContext, 1, true).show()
                        } else if (data.state == 2) {
                            needSetInfo = false
                            MatchTeamMsgDialog(mContext, 2, object : KotListener {
                                override fun onClickBack(type: String, v: String) {
                                    finish()
                                }
                            }, true).show()
                        } else if (data.state == 3) {//信息不完善

                            // Keeps the commit button on the profile dialog until a later check
                            // succeeds.
                            needSetInfo = true
                            MatchSetInforDialog(mContext, object : KotListener {
                                override fun onClickBack(type: String, v: String) {
                                    if (type == "1") {//取消
                                        finish()
                                    }
                                    if (v == "1") {//完善信息
                                        val intent = Intent(mContext, ChildrenInfoEditActivity::class.java)
                                        startActivityForResult(intent, BasMesage.BASE_LOGIN_BACK_DATA)
                                    }

                                }

                            }, true).show()
                        } else {
                            // For an unhandled state the server's msg is shown, and closing the
                            // dialog ends the screen.
                            CommentMsgDialog(mContext, 1, "温馨提醒", data.msg, "", "我知道了", object : KotListener {
                                override fun onClickBack(type: String, v: String) {
                                    finish()
                                }
                            }, 2).show()
                        }
                    }
                } else {
                    if (data.status == 1) {
                        needSetInfo = false

                        // The current user becomes the first team member.
                        list.add(data.matchuservo)
                        adapter?.notifyDataSetChanged()
                        // Posting the scroll to the looper defers it until after the layout caused
                        // by notifyDataSetChanged, so fullScroll reaches the new bottom.
                        val handler = Handler()
                        handler.post { findViewById<ScrollView>(R.id.slContent).fullScroll(ScrollView.FOCUS_DOWN) }
                    } else if (data.status == -5) {
                        if (data.state == 1) {
                            needSetInfo = false
                            MatchTeamMsgDialog(mContext, 1, true).show()
                        } else if (data.state == 2) {
                            needSetInfo = false
                            MatchTeamMsgDialog(mContext, 2, object : KotListener {
                                override fun onClickBack(type: String, v: String) {
                                    finish()
                                }
                            }, true).show()
                        } else if (data.state == 3) {//信息不完善

                            needSetInfo = true
                            MatchSetInforDialog(mContext, object : KotListener {
                                override fun onClickBack(type: String, v: String) {
                                    if (type == "1") {//取消
                                        finish()
                                    }
                                    if (v == "1") {//完善信息
                                        val intent = Intent(mContext, ChildrenInfoEditActivity::class.java)
                                        startActivityForResult(intent, BasMesage.BASE_LOGIN_BACK_DATA)
                                    }

                                }

                            }, true).show()
                        } else {
                            CommentMsgDialog(mContext, 1, "温馨提醒", data.msg, "", "我知道了", object : KotListener {
                                override fun onClickBack(type: String, v: String) {
                                    finish()
                                }
                            }, 2).show()
                        }
                    }
                }
            }

            // A network failure only hides the loading indicator. needSetInfo and the layout keep
            // their current state.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

        })
    }


    /**
     * Looks up another member by mobile through the same endpoint as fristAdd, but handles the
     * answer differently. For -5, state 2 shows dialog 4 instead of 2, state 3 opens
     * MatchTeamSetInforDialog, and needSetInfo is never touched, because the problem belongs to
     * the added person and not the current user.
     */
    fun addUer(mobile: String) {
        showLoading()
        val params = HashMap<String, String>()
        params["matchId"] = matchId
        params["mobile"] = mobile
        OkHttpUtils.doPost("match-team!checkChildren", params, object : GsonObjectCallback<MatchAddUserResult>() {
            override fun onUi(data: MatchAddUserResult) {
                dismissLoading()

                if (data.status == 1) {
                    // Linear scan by id. For example, if the list holds ids a and b and the
                    // response returns b, dialog 3 is shown and the list is left unchanged.
                    var isExistence = false
                    for (i in list.indices) {
                        if (data.matchuservo.id == list[i].id) {
                            isExistence = true
                            break
                        }
                    }

                    if (isExistence) {
                        MatchTeamMsgDialog(mContext, 3, true).show()
                    } else {
                        list.add(data.matchuservo)
                        adapter?.notifyDataSetChanged()
                        val handler = Handler()
                        handler.post { findViewById<ScrollView>(R.id.slContent).fullScroll(ScrollView.FOCUS_DOWN) }
                    }

                } else if (data.status == -5) {
                    if (data.state == 1) {
                        MatchTeamMsgDialog(mContext, 1, true).show()
                    } else if (data.state == 2) {
                        MatchTeamMsgDialog(mContext, 4, true).show()
                    } else if (data.state == 3) {//信息不完善
                        MatchTeamSetInforDialog(mContext, true).show()
                    } else {
                        // An unhandled -5 state still closes the whole screen when dismissed.
                        CommentMsgDialog(mContext, 1, "温馨提醒", data.msg, "", "我知道了", object : KotListener {
                            override fun onClickBack(type: String, v: String) {
                                finish()
                            }
                        }, 2).show()
                    }
                } else {
                    // Statuses other than 1 and -5 show the server message, and dismissing it
                    // leaves the screen open.
                    CommentMsgDialog(mContext, 1, "温馨提醒", data.msg, "", "我知道了", object : KotListener {
                        override fun onClickBack(type: String, v: String) {

                        }
                    }, 2).show()
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

        })
    }

    /**
     * 存储权限请求，已授权时从相册选图
     */
    fun showContacts() {
        // The gallery opens only when both storage permissions are already granted. Otherwise the
        // system asks and the result arrives in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED) {
            selectFromLocal()
        } else {
            ActivityCompat.requestPermissions(this, permissions, BAIDU_READ_PHONE_STATE)
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            try {
                // Both grants are read by index, in the order of the permissions array.
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    selectFromLocal()
                } else {
                    ESToastUtil.showToast(mContext, "获取权限失败")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun selectFromLocal() {
        // The pick result returns under CHOOSE_PICTURE and goes straight into cropping.
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, CHOOSE_PICTURE)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every branch below needs the returned Intent, so a result without data is dropped. This
        // includes a login or edit return without data, which then does not rerun fristAdd.
        if (data == null)
            return
        when (requestCode) {
            CHOOSE_PICTURE -> {
                // The content URI is turned into a file path for UcropUtil, which starts the crop
                // with UCrop.REQUEST_CROP so the output arrives in the next branch.
                val realPathFromURI = UcropUtil.getRealPathFromURI(this, data.data)
                UcropUtil.startUCrop(this, realPathFromURI, UCrop.REQUEST_CROP, 1f, 1f)
            }
            UCrop.REQUEST_CROP -> {
                val resultUri = UCrop.getOutput(data)
                if (resultUri != null) {
                    try {
                        // The crop output URI is turned into an absolute file path, which the
                        // uploader needs. A malformed URI is only logged and nothing is uploaded.
                        val selectedPath = File(URI(resultUri.toString())).absolutePath
                        getQiNiuToken(selectedPath)
                    } catch (e: URISyntaxException) {
                        e.printStackTrace()
                    }
                }
            }
            // Both the login screen and ChildrenInfoEditActivity return here, and either one
            // triggers a fresh eligibility check.
            BasMesage.BASE_LOGIN_BACK_DATA -> {
                LogUtils.e("onActivityResult", " BasMesage.BASE_LOGIN_BACK_DATA")
                fristAdd()
            }
        }
    }


    /**
     * This is the first of two upload steps. The loading indicator shown here is hidden on failure
     * in this method, or by uploadPhoto's completion handler once the upload ends.
     */
    fun getQiNiuToken(filePath: String) {
        showLoading()
        OkHttpUtils.doPost("qiniu!getToken", HashMap(), object : GsonStringCallback() {
            override fun onUi(result: String) {
                try {
                    val resultObj = JSONObject(result)
                    // The response must be JSON with status "1" and a "token" field. Any other
                    // status, or a parse error, ends the upload with a toast.
                    if (resultObj.getString("status") == "1") {
                        val token = resultObj.getString("token")
                        // Loading stays visible here, and uploadPhoto dismisses it when the upload
                        // finishes.
                        uploadPhoto(filePath, token)
                    } else {
                        dismissLoading()
                        ESToastUtil.showToast(mContext, "头像上传失败，请稍后再试！")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    dismissLoading()
                    ESToastUtil.showToast(mContext, "头像上传失败，请稍后再试！")
                }
            }

            // A network failure hides loading without showing a toast.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

        })
    }

    /**
     * Uploads with a null key, so the stored key is read back from the response JSON. iconUrl
     * becomes TennisApplication.qiniuUrl followed by that key and is then shown as a circular
     * image. dismissLoading runs after both success and failure.
     */
    fun uploadPhoto(filePath: String, token: String) {
        val upLoadManager = UploadManager()
        upLoadManager.put(filePath, null, token,
                { key, info, response ->
                    if (info.isOK) {
                        Log.i("qiniu", "Upload Success:$response")
                        try {
                            iconUrl = TennisApplication.qiniuUrl + response.getString("key")
                            GlideUtils.setImgCricle(mContext, iconUrl, findViewById<ImageView>(R.id.ivPhoto))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            ESToastUtil.showToast(mContext, "头像上传失败，请稍后再试！")
                        }

                    } else {
                        Log.i("qiniu", "Upload Fail:" + info.error)
                        ESToastUtil.showToast(mContext, "头像上传失败，请稍后再试！")
                    }
                    Log.i("qiniu", "$key,\r\n $info,\r\n $response")
                    dismissLoading()
                }, null)
    }

    /**
     * Handles the adapter's click codes. 1 opens the member's detail page by id. 2 asks for a
     * mobile and passes it to addUer when the type is "1". 3 confirms and then removes the member.
     */
    override fun onItemClick(viewId: Int, position: Int) {
        if (viewId == 1) {//球员名字点击
            val bundle = Bundle()
            val o = list[position]
            bundle.putString("featureID", o.id)
            val intent = Intent(this, FeatureDetailActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        } else if (viewId == 2) {//添加队员点击
            MatchAddUserDialog(mContext, object : KotListener {
                override fun onClickBack(type: String, v: String) {
                    if (type == "1") {//确定
                        delPosition = position
                        addUer(v)
                    }
                }

            }, true).show()
        } else if (viewId == 3) {//删除点击

            // The confirmation names the member by playName, and only v == "1" removes them.
            CommentMsgDialog(mContext, 1, "温馨提醒", "确定将 '" + list[position].playName + "' 移除队伍吗", "再想想", "移除", object : KotListener {
                override fun onClickBack(type: String, v: String) {

                    if (v == "1") {//确定
                        // Removes the index captured when the dialog opened, and
                        // notifyDataSetChanged then redraws the whole grid.
                        list.removeAt(position)
                        adapter?.notifyDataSetChanged()
                    }
                }

            }, 2).show()
        }
    }

}
