/*
 * Builds a match sign-up entry, either for one player or for a team, depending on the team size
 * carried by the MatchNoticeVo extra, and passes it on to MatchParticipateSubmitActivity. getData
 * sets the form up for individual or team mode and calls fristAdd, which checks the logged-in
 * user's mobile against the match through "match-team!checkCommon". addUer runs the same check for
 * teammates entered in MatchAddUserDialog and appends them to list, which MatchSignUpAdapter shows
 * and reports taps on through onItemClick. A photo goes from a gallery pick through UCrop
 * cropping, a token request and a Qiniu upload, and the resulting URL is stored in iconUrl. The
 * commit button checks login, needSetInfo, photo, name and members in that order, then packs the
 * form into a SerializableMap for the submit screen.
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
import android.widget.ImageView
import android.widget.ScrollView

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.MatchSignUpAdapter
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
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException

import kotlinx.android.synthetic.main.activity_match_sign_up.*

import okhttp3.Call

import org.json.JSONException
import org.json.JSONObject

class MatchSignUpActivity : BaseNewActivtiy(), KotAdapterItemListener {
    /**
     * The adapter reports taps as viewId codes: 1 opens FeatureDetailActivity with the entry's id,
     * 2 opens the add-member dialog, and 3 asks before removing the entry at that position.
     */
    override fun onItemClick(viewId: Int, position: Int) {
        when (viewId) {
            1->{//点击头像查看
                val bundle = Bundle()
                bundle.putString("featureID", this.list[position]!!.id)
                val intent = Intent(this, FeatureDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            2->{//点击添加
                MatchAddUserDialog(mContext, object : KotListener {
                    override fun onClickBack(d: String, e: String) {
                        // The add dialog signals confirmation through d equal to "1" and passes
                        // the entered mobile as e, which addUer then checks against the match.
                        if(d.equals("1")){
                            delPosition = position
                            addUer(e)
                        }
                    }
                }).show()
            }

            3->{//点击删除
                CommentMsgDialog(mContext, 1, "温馨提醒", "确定将 '" + list[position]!!.playName + "' 移除队伍吗", "再想想", "移除", object : KotListener {
                    override fun onClickBack(d: String, e: String) {
                        // This confirmation dialog signals "remove" through e equal to "1", not d,
                        // so the two dialogs read opposite arguments.
                        if(e.equals("1")){
                            // Removing shifts the positions of every later entry, so the whole
                            // grid is redrawn rather than one item.
                            list.removeAt(position)
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }).show()

            }
        }
    }

    /**
     * Slot index recorded when the add dialog confirms, before addUer runs.
     */
    var delPosition=0
    /**
     * Set to true only when checkCommon answers status -5 with state 3 for the logged-in user;
     * while true, the commit button shows MatchSetInforDialog and never submits.
     */
    var needSetInfo=false
    private var projectType = 0
    private var matchId = ""//比赛id
    private var price = "0"
    /**
     * Team size taken from vo.teamPersonNum: 1 selects individual mode, 2 requires a second member
     * in list, and any other value other than 1 requires non-empty ids from the adapter.
     */
    internal var num=1
    /**
     * Entries may be null; this list is handed to MatchSignUpAdapter in setData, and every change
     * here is followed by notifyDataSetChanged.
     */
    var list = ArrayList<MatchUserVo?>()
    var adapter: MatchSignUpAdapter? = null
    private var teamid=""
    private var name=""
    private var iconUrl=""
    /**
     * In individual mode this holds the user's own id from fristAdd; in team mode the commit
     * handler replaces it with adapter.getIds().
     */
    var ids=""
    lateinit var vo:MatchNoticeVo
    /**
     * Both storage permissions are checked by index, 0 and 1, in showContacts and again in
     * onRequestPermissionsResult.
     */
    internal var permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    /**
     * Request code for the storage permission prompt, matched in onRequestPermissionsResult.
     */
    private val BAIDU_READ_PHONE_STATE = 100//相册

    /**
     * Request code for the gallery pick, matched in onActivityResult alongside UCrop.REQUEST_CROP
     * and BasMesage.BASE_LOGIN_BACK_DATA.
     */
    private val CHOOSE_PICTURE = 1//相册

    override fun initLayout(): Int {
        return R.layout.activity_match_sign_up
    }

    override fun initParmas(parms: Bundle?) {

    }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById(R.id.llBg))
        setTitle("报名详情")
        setBack()
        // The starting intent must supply matchId, projectType, price and a serializable
        // MatchNoticeVo under "vo"; num is derived from that vo.
        matchId = intent.getStringExtra("matchId")
        projectType = intent.getIntExtra("projectType",0)
        price = intent.getStringExtra("price")
        vo = intent.getSerializableExtra("vo") as MatchNoticeVo
        num=vo.teamPersonNum.toInt()
        tvPayType.text = "报名费: "
        tvCommit.text ="立即报名"
        // "&yen" renders as the ¥ sign, followed by a space and the formatted price.
        tvPayAmout.text = Html.fromHtml("&yen") .toString()+ " " + NumberUtil.subZeroAndDot(price)

    }

    override fun setData() {
        // Two-column staggered grid for the member cards.
        rvList.setLayoutManager(StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))
        adapter = MatchSignUpAdapter(mContext, num, list,this)
        rvList.setAdapter(adapter)
        tvCommit.setOnClickListener {
            // With no token the user is sent to log in for a result; a return carrying data
            // reaches the BASE_LOGIN_BACK_DATA branch of onActivityResult, which reruns fristAdd.
            if (ESStrUtil.isEmpty(UserUtils.getToken(mContext))) {
                val intent = Intent(mContext, SinginPwActivity::class.java)
                intent.putExtra("needBack", true)
                startActivityForResult(intent, BasMesage.BASE_LOGIN_BACK_DATA)
                overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out)
            } else {
                // Checks run in a fixed order and the first failure shows its message and stops,
                // so the pending-info dialog takes priority over the missing photo or name
                // prompts.
                if(needSetInfo){
                    MatchSetInforDialog(mContext,object : KotListener {
                        override fun onClickBack(d: String, e: String) {
                            if(d.equals("1")){
                                this@MatchSignUpActivity.finish()
                            }
                            if(e.equals("1")){
                                val intent = Intent(mContext, MineMatchActivity::class.java)
                                startActivityForResult(intent, BasMesage.BASE_LOGIN_BACK_DATA)
                            }
                        }
                    }).show()
                    return@setOnClickListener
                }
                if(ESStrUtil.isEmpty(iconUrl)){
                    ESToastUtil.showToast(mContext,"请上传战队头像")
                    return@setOnClickListener
                }

                if(ESStrUtil.isEmpty(etTeamName.text.toString())){
                    ESToastUtil.showToast(mContext,"请填写战队名称")
                    return@setOnClickListener
                }
                // In a two-person team list holds the user after fristAdd, so a size of 1 means no
                // teammate was added yet; for example, user alone gives size 1 and dialog 5.
                if(num==2){
                    if(list.size==1){
                        MatchTeamMsgDialog(mContext,5).show()
                        return@setOnClickListener
                    }
                }

                // Individual entries keep the id set by fristAdd; only team entries collect ids
                // from the adapter, and an empty result shows dialog 6.
                if(num!=1){
                    ids=adapter?.getIds()!!
                    if(ESStrUtil.isEmpty(adapter?.getIds())){
                        MatchTeamMsgDialog(mContext,6).show()
                        return@setOnClickListener
                    }
                }

                // Form fields keyed as the submit screen reads them, with couponIds sent empty and
                // the price taken unchanged from the intent extra.
                var map = HashMap<String, String>()
                map["matchId"] = matchId
                map["teamName"]  =  etTeamName.text.toString()
                map["teamPhoto"]  =  iconUrl
                map["ids"]  =  ids
                map["couponIds"]  =  ""
                map["matchOrder.price"]  = price
                map["teamid"]  = teamid
                map["name"]  = name
                val serializableMap = SerializableMap(map)
                var bundle= Bundle()
                // Copying every incoming extra first keeps matchId, price and projectType
                // available to the next screen, then vo and the form map are added over them.
                bundle.putAll(intent.extras)
                bundle.putSerializable("vo", vo)
                bundle.putSerializable("map", serializableMap)
                bundle.putString("basetag","成人比赛")
                StartActivityUtil.toNextActivityAndFinish(this,MatchParticipateSubmitActivity::class.java,bundle)

            }
        }
        // Individual entries use the profile photo loaded by fristAdd, so tapping the photo does
        // nothing unless that profile has no photo.
        llPhoto.setOnClickListener {
            if(num==1 && !ESStrUtil.isEmpty(iconUrl)){
                return@setOnClickListener
            }else{
                showContacts()
            }
        }
    }

    override fun getData() {

        // Individual mode hides the member grid and locks the name field, because fristAdd fills
        // the name and photo from the user's own profile.
        if(num==1){
            llTeam.visibility=View.GONE
            tvNameType.text="参赛用名"
            tvPhotoType.text="参赛头像"
            etTeamName.isEnabled=false
            etTeamName.hint=""
            iv_right.visibility=View.GONE
        }else{
            tvNameType.text="战队名称"
            tvPhotoType.text="战队头像"
            // Team mode starts from a placeholder image until a photo is uploaded.
            ivPhoto.setImageResource(R.drawable.ic_match_team_photo)
            llTeam.visibility=View.VISIBLE
            etTeamName.isEnabled=true
            etTeamName.hint="请给战队起个名字吧"
        }
        fristAdd()
    }

    /**
     * Posts the logged-in user's mobile to checkCommon; the reply is handled separately for
     * individual mode (num 1) and team mode.
     */
    fun fristAdd(){
        showLoading()
        val map = java.util.HashMap<String, String>()
        map["matchId"] = matchId
        map["mobile"] = UserUtils.getUser(mContext).mobile
        OkHttpUtils.doPost("match-team!checkCommon", map, object : GsonObjectCallback<MatchAddUserResult>() {
            override fun onUi(data: MatchAddUserResult) {
                dismissLoading()
                if (num==1){
                    // Status 1 in individual mode fills the form from matchuservo; setting iconUrl
                    // here both passes the photo check at commit and makes taps on the photo area
                    // do nothing.
                    if(data!!.status==1){
                        tv_phone.text=data!!.matchuservo.username+""
                        needSetInfo=false
                        GlideUtils.setImgCricle(mContext, data!!.matchuservo.photo,findViewById(R.id.ivPhoto))
                        etTeamName.setText(data!!.matchuservo.playName)
                        etTeamName.isEnabled=false
                        iconUrl=data!!.matchuservo.photo
                        ids=data!!.matchuservo.id
                    }else if(data!!.status==-5){
                        if(data!!.state==1){
                            needSetInfo=false
                            MatchTeamMsgDialog(mContext,1).show()
                        }else if(data!!.state==2){
                            needSetInfo=false
                            MatchTeamMsgDialog(mContext,2,object : KotListener {
                                override fun onClickBack(d: String, e: String) {
                                    this@MatchSignUpActivity.finish()
                                }
                            }).show()
                        }else if(data!!.state==3){
                            needSetInfo=true
                            MatchSetInforDialog(mContext,object : KotListener {
                                override fun onClickBack(d: String, e: String) {
                                    if(d.equals("1")){
                                        this@MatchSignUpActivity.finish()
                                    }
                                    if(e.equals("1")){
                                        val intent = Intent(mContext, MineMatchActivity::class.java)
                                        startActivityForResult(intent, BasMesage.BASE_LOGIN_BACK_DATA)
                                    }
                                }
                            }).show()
                        }else{
                            CommentMsgDialog(mContext,1,"温馨提醒",data.msg,"","我知道了",object : KotListener {
                                override fun onClickBack(d: String, e: String) {
                                    this@MatchSignUpActivity.finish()
                                }
                            }).show()
                        }
                    }
                }else{
                    // In team mode the user's own entry becomes the first card of the grid.
                    if(data!!.status==1){
                        needSetInfo=false
                        list.add(data!!.matchuservo)
                        adapter?.notifyDataSetChanged()
                        // The scroll is posted to the thread's looper so it runs after the current
                        // work, giving the ScrollView a chance to lay out the new card before
                        // scrolling to the bottom.
                        Handler().post {
                            slContent.fullScroll(ScrollView.FOCUS_DOWN)
                        }
                    }else if(data!!.status==-5){
                        if(data!!.state==1){
                            needSetInfo=false
                            MatchTeamMsgDialog(mContext,1).show()
                        }else if(data!!.state==2){
                            needSetInfo=false
                            MatchTeamMsgDialog(mContext,2,object : KotListener {
                                override fun onClickBack(d: String, e: String) {
                                    this@MatchSignUpActivity.finish()
                                }
                            }).show()
                        }else if(data!!.state==3){
                            needSetInfo=true
                            MatchSetInforDialog(mContext,object : KotListener {
                                override fun onClickBack(d: String, e: String) {
                                    if(d.equals("1")){
                                        this@MatchSignUpActivity.finish()
                                    }
                                    if(e.equals("1")){
                                        val intent = Intent(mContext, MineMatchActivity::class.java)
                                        startActivityForResult(intent, BasMesage.BASE_LOGIN_BACK_DATA)
                                    }
                                }
                            }).show()
                        }else{
                            CommentMsgDialog(mContext,1,"温馨提醒",data.msg,"","我知道了",object : KotListener {
                                override fun onClickBack(d: String, e: String) {
                                    this@MatchSignUpActivity.finish()
                                }
                            }).show()
                        }
                    }
                }
            }

            // On a network failure only the loading view is cleared; the form stays empty until
            // fristAdd runs again from the login return path.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    /**
     * Checks a teammate's mobile with the same endpoint as fristAdd and appends the returned
     * member to list.
     */
    fun addUer(mobile:String){
        showLoading()
        val map = java.util.HashMap<String, String>()
        map["matchId"] = matchId
        map["mobile"] = mobile
        OkHttpUtils.doPost("match-team!checkCommon", map, object : GsonObjectCallback<MatchAddUserResult>() {
            override fun onUi(data: MatchAddUserResult) {
                dismissLoading()
                if(data!!.status==1){
                    var hasPerson=false
                    // Duplicate check by member id; for example, if member X is already in list,
                    // re-entering X's mobile shows dialog 3 and list stays unchanged.
                    for(vo in list){
                        if(data!!.matchuservo.id.equals(vo?.id)){
                            hasPerson=true
                        }
                    }
                    if(hasPerson){
                        MatchTeamMsgDialog(mContext,3).show()
                        return
                    }
                    list.add(data.matchuservo)
                    adapter?.notifyDataSetChanged()
                    Handler().post {
                        slContent.fullScroll(ScrollView.FOCUS_DOWN)
                    }
                }else if(data!!.status==-5){
                    // The state mapping differs from fristAdd: state 2 shows dialog 4 without
                    // closing, and state 3 shows MatchTeamSetInforDialog without touching
                    // needSetInfo.
                    if(data!!.state==1){
                        MatchTeamMsgDialog(mContext,1).show()
                    }else if(data!!.state==2){
                        MatchTeamMsgDialog(mContext,4).show()
                    }else if(data!!.state==3){
                        MatchTeamSetInforDialog(mContext).show()
                    }else{
                        CommentMsgDialog(mContext,1,"温馨提醒",data.msg,"","我知道了",object : KotListener {
                            override fun onClickBack(d: String, e: String) {
                                this@MatchSignUpActivity.finish()
                            }
                        }).show()
                    }
                }else{
                    // Any other status shows the server message with an empty callback, so the
                    // screen stays open, unlike the -5 fallback above, which closes it.
                    CommentMsgDialog(mContext,1,"温馨提醒",data.msg,"","我知道了",object : KotListener {
                        override fun onClickBack(d: String, e: String) {
                        }
                    }).show()
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    fun showContacts() {
        // The picker opens only when both permissions are already granted; otherwise the request
        // continues in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED) {
            selectFromLocal()
        } else {
            ActivityCompat.requestPermissions(this, permissions, BAIDU_READ_PHONE_STATE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            try {
                // An empty grantResults, as with an interrupted request, falls through to the
                // failure toast.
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
        // ACTION_PICK over external image media; the chosen image comes back under CHOOSE_PICTURE.
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, CHOOSE_PICTURE)
    }

    override  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and crops return no data and end here; a login result without data also
        // stops here, so fristAdd is not rerun.
        if (data == null) {
            return
        }
        if (requestCode === CHOOSE_PICTURE) {
            // The picked content URI is turned into a file path and handed to UCrop, whose result
            // returns under UCrop.REQUEST_CROP.
            val realPathFromURI = UcropUtil.getRealPathFromURI(this, data!!.getData())
            UcropUtil.startUCrop(this, realPathFromURI, UCrop.REQUEST_CROP, 1f, 1f)
        } else if (requestCode === UCrop.REQUEST_CROP) {

            val resultUri = UCrop.getOutput(data)

            if (resultUri != null) {
                val file: File
                try {
                    // The cropped output URI is converted to a File through java.net.URI; a
                    // URISyntaxException is only logged, and no loading view has been shown at
                    // that point.
                    file = File(URI(resultUri!!.toString()))
                    getQiNiuToken(file.absolutePath)
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }

            }
        }else if (requestCode === BasMesage.BASE_LOGIN_BACK_DATA) {
            LogUtils.e("onActivityResult"," BasMesage.BASE_LOGIN_BACK_DATA")
            // Reruns the self check after returning from login so the form reflects the newly
            // signed-in user.
            fristAdd()
        }
    }




    /**
     * The loading view shown here is dismissed by uploadPhoto's completion handler, by a failed
     * token reply or by onFailed.
     */
    fun getQiNiuToken(filePath: String) {
        showLoading()
        val map = java.util.HashMap<String, String>()
        OkHttpUtils.doPost("qiniu!getToken", map, object : GsonStringCallback() {
            override fun onUi(t: String) {
                try {
                    val jsonObject = JSONObject(t)
                    // The reply must carry status "1" and a token; a missing key makes getString
                    // throw JSONException, which the catch below turns into the same failure
                    // toast.
                    if (jsonObject.getString("status").equals("1")) {
                        val token = jsonObject.getString("token")
                        uploadPhoto(filePath, token)
                    } else {
                        dismissLoading()
                        ESToastUtil.showToast(mContext, "头像上传失败，请稍后再试！")
                    } //获取token成功
                } catch (e: JSONException) {
                    e!!.printStackTrace()
                    dismissLoading()
                    ESToastUtil.showToast(mContext, "头像上传失败，请稍后再试！")
                }

            }

            override fun onFailed(call: Call?, e: IOException?) {
                //获取token失败
                dismissLoading()
            }
        })
    }

    /**
     * Uploads the cropped file with the token from getQiNiuToken; the completion handler updates
     * iconUrl and the photo view.
     */
    fun uploadPhoto(filePath: String, token: String) {
        val uploadManager = UploadManager()
        uploadManager.put(filePath, null, token,
                UpCompletionHandler { key, info, response ->
                    //response包含hash、key等信息，具体字段取决于上传策略的设置
                    if (info.isOK) {
                        Log.i("qiniu", "Upload Success:" + response!!)
                        try {
                            // The public URL is TennisApplication.qiniuUrl followed by the key
                            // from the response; for example, key "k1" gives qiniuUrl + "k1",
                            // which the commit handler then sends as teamPhoto.
                            iconUrl=TennisApplication.qiniuUrl + response!!.getString("key")
                            GlideUtils.setImgCricle(mContext,
                                    iconUrl, findViewById<ImageView>(R.id.ivPhoto) as ImageView)
                            //头像上传成功

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            ESToastUtil.showToast(mContext, "头像上传失败，请稍后再试！")
                        }

                    } else {
                        Log.i("qiniu", "Upload Fail:" + info.error)
                        ESToastUtil.showToast(mContext, "头像上传失败，请稍后再试！")
                    }
                    Log.i("qiniu", "$key,\r\n $info,\r\n $response")
                    // Runs after both success and failure, closing the loading view opened in
                    // getQiNiuToken.
                    dismissLoading()
                }, null
        )
    }

}
