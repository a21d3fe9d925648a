/*
 * Drives a screen that builds or edits a match team: a team name, a team photo and a list of
 * teammates identified by phone number. An int extra picks one of four modes. Modes 0 and 3 keep
 * teammates locally as strings in mAdapter. The other modes load the team from the server into
 * mEditAdapter, write each change back, and refetch the team after every item save, update or
 * delete. Each new or changed number passes a local duplicate check and then viewModel's
 * userCheck, whose observer chooses between editing the local list and calling the server. The
 * team photo goes through gallery pick, square crop, upload-token fetch, upload, then a team
 * update carrying the new URL.
 */
package com.zenvara.tennis.match.activity

import android.Manifest
import android.graphics.Color
import android.graphics.Typeface
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.activitys.InputTxtActivity
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.bean.MatchSaveBean
import com.zenvara.tennis.bean.QiuNiuTokenBean
import com.zenvara.tennis.bean.TeamViewBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.util.UcropUtil
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.divider.RecycleViewDivider
import com.zenvara.tennis.match.adapters.MatchGroupAddAdapter
import com.zenvara.tennis.match.adapters.MatchGroupEditAdapter
import com.zenvara.tennis.match.dialog.MatchEditDialog
import com.zenvara.tennis.match.dialog.MatchShareTipDialog
import com.zenvara.tennis.match.dialog.MatchTipDialog
import com.zenvara.tennis.match.dialog.PhoneCallDialog
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.view.information.FeatureDetailActivity
import com.orhanobut.logger.Logger
import com.qiniu.android.storage.UploadManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mmkv.MMKV
import com.yalantis.ucrop.UCrop
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.EventBean
import kotlinx.android.synthetic.main.activity_match_group_add.*
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.json.JSONException

class MatchGroupAddActivity : BaseActivity<MatchViewModel>() {
    /**
     * Holds teammates as plain phone strings for modes 0 and 3; entry 0 is treated as the ordering
     * user when the screen moves on or saves an order.
     */
    private val mAdapter: MatchGroupAddAdapter by lazy { MatchGroupAddAdapter(ArrayList()) }
    /**
     * Holds server team items, each with an id and a userSimpVo, for modes 1 and 2; it is only
     * filled from the competitionTeamView response.
     */
    private val mEditAdapter: MatchGroupEditAdapter by lazy {
        MatchGroupEditAdapter(
            ArrayList()
        )
    }
    /**
     * Set only when the MatchView extra is non-empty; teamNum and id are read from it later, so
     * any path reaching those reads needs that extra.
     */
    private lateinit var mMatchView: MatchSaveBean
    /**
     * Last number entered in an edit dialog; the userCheck observer reads it after the server
     * answers, so it must be set before userCheck is called.
     */
    private var mEditPhone: String = ""
    /**
     * -1 means the pending number is an addition; any other value is the row index it replaces.
     */
    private var mChangePosition = -1
    /**
     * Screen mode from the intent: 0 and 3 edit a local list, 1 edits a server team, 2 is
     * read-only apart from list actions.
     */
    private var isViewType = 0
    /**
     * Team photo URL, sent with every team update, including an empty one if no photo was loaded
     * or uploaded.
     */
    private var iconUrl: String = ""
    private var mMatchTeamId: String = ""
    /**
     * Mobile of the first server team item, dialled through PhoneCallDialog from either adapter's
     * tv_add.
     */
    private var mPhone: String = ""
    /**
     * Stays empty until a team view response supplies the order id, so the title's right text does
     * nothing before that.
     */
    private var mOrderId: String = ""

    override fun layoutId(): Int {
        return R.layout.activity_match_group_add;
    }

    override fun initView(savedInstanceState: Bundle?) {
        isViewType = intent.getIntExtra("isViewType", 0)
        val id = intent.getStringExtra("mMatchTeamId")
        if (id != null && id.isNotEmpty()) {
            mMatchTeamId = id
        }

        val matchViewJson = intent.getStringExtra("MatchView")
        if (matchViewJson != null && matchViewJson.isNotEmpty()) {
            // Reads the extra a second time rather than reusing matchViewJson; the value is the
            // same string.
            mMatchView = GsonUtils.fromJson<MatchSaveBean>(
                intent.getStringExtra("MatchView"),
                MatchSaveBean::class.java
            )
        }
        // The order-detail link text is shown only when MMKV marks the user as organizer.
        if (MMKV.defaultMMKV().getInt("isOrganizer", 0) == 1) {
            title_view.setRightText("查看订单")
        }


        rv_listItem.layoutManager = LinearLayoutManager(this@MatchGroupAddActivity)
        // Mode 3 shares mode 0's string adapter; modes 1, 2 and any other value use the
        // server-item adapter.
        rv_listItem.adapter = when (isViewType) {
            0 -> {
                mAdapter
            }
            3 -> {
                mAdapter
            }
            else -> {
                mEditAdapter
            }
        }
        rv_listItem.addItemDecoration(
            RecycleViewDivider(
                this@MatchGroupAddActivity,
                1, 1, Color.parseColor("#EEEEEE")
            )
        )
        // Both adapters receive the mode whichever one is attached.
        mEditAdapter.mViewType = isViewType
        mAdapter.mViewType = isViewType
    }

    override fun initData() {
        when (isViewType) {
            0 -> {
                title_view.setTitle("添加队友")
                // The footer row is the only way to add a teammate; its tap opens showEdit.
                mAdapter.addFooterView(footAddView())
                if (UserUtils.getUser(this) != null) {
                    GlideUtils.setImgCricle2(
                        UserUtils.getUser(this).photo,
                        iv_head,
                        200
                    )
                    tv_name.text = UserUtils.getUser(this).nickname
                    // The signed-in user's mobile becomes entry 0, which tv_next later sends as
                    // the order phone and excludes from the teammate list.
                    mAdapter.addData(UserUtils.getUser(this).mobile)
                }
            }
            1 -> {
                // Data arrives asynchronously through the competitionTeamView observer.
                competitionTeamView()
                tv_next.visibility = View.GONE
                iv_teamArrow.visibility = View.VISIBLE
                iv_teamNameArrow.visibility = View.VISIBLE

                title_view.setTitle("战队详情")
                // In mode 1 adding is offered only for three-person teams; mode 2 never gets a
                // footer.
                if (mMatchView.teamNum == 3) {
                    mEditAdapter.addFooterView(footAddView())
                }
            }
            2 -> {
                competitionTeamView()
                tv_next.visibility = View.GONE
                title_view.setTitle("战队详情")
            }
            3 -> {
                // Mode 3 hides the team label area and does not prefill the header, leaving only
                // the teammate list and footer.
                tv_teamLabel.visibility = View.GONE
                ll_teamLabel.visibility = View.GONE
                mAdapter.addFooterView(footAddView())
            }
        }
    }

    override fun initListener() {
        title_view.setRightTextClickListener {
            // Opens the order detail only once a team view response has set mOrderId.
            if (mOrderId.isNotEmpty()&&mOrderId.length>0){
                val intent = Intent(this, MatchOrderDetailActivity::class.java)
                intent.putExtra("OrderId", mOrderId)
                startActivity(intent)
            }

        }
        // Listener for the local string list used in modes 0 and 3.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_change -> {
                    showChangeEdit(position)
                }
                R.id.tv_add -> {
                    if (mPhone.isNotEmpty()&&mPhone.length>0){
                        PhoneCallDialog(this,mPhone).show()
                    }

                }
                else -> {
                    // Any other child view removes the entry locally without a server call.
                    mAdapter.removeAt(position)
                    // Example: a two-person team with one entry left gets the add footer back;
                    // three-person teams are not handled here.
                    if (mAdapter.data.size < 2 && mMatchView.teamNum == 2) {
                        mAdapter.addFooterView(footAddView())
                    }
                }
            }

        }
        // Listener for server items; delete, replace and add go to the server, and the list
        // refreshes only when the matching observer refetches the team.
        mEditAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_change -> {
                    showChangeEdit(position)
                }
                R.id.tv_add -> {
                    if (mPhone.isNotEmpty()&&mPhone.length>0){
                        PhoneCallDialog(this,mPhone).show()
                    }

                }
                R.id.tv_delete -> {
                    // Deletes by the server item id, not by list position.
                    competitionTeamItemDelete(mEditAdapter.getItem(position).id)
                }
                R.id.tv_details -> {
                    val intent = Intent(this, FeatureDetailActivity::class.java)
                    intent.putExtra(
                        "featureID",
                        mEditAdapter.getItem(position).userSimpVo.id
                    );
                    startActivity(
                        intent
                    );
                }
            }

        }
        iv_head.setOnClickListener {
            // Mode 2 leaves the photo unchangeable; the name click below does the same.
            if (isViewType == 2) {
                return@setOnClickListener
            }
            // RxPermissions emits true only when both storage permissions are granted; otherwise a
            // toast asks for them.
            RxPermissions(this).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).subscribe { aBoolean ->
                if (aBoolean) {
                    selectFromLocal()
                } else {
                    ToastUtils.showShort("请打开文件读写权限")
                }
            }

        }
        tv_name.setOnClickListener {
            if (isViewType == 2) {
                return@setOnClickListener
            }
            val intent = Intent(this@MatchGroupAddActivity, InputTxtActivity::class.java)
            intent.putExtra("type", 0)
            intent.putExtra("title", "战队名称")
            intent.putExtra("hint", "请输入战队名称")
            intent.putExtra("inputText", tv_name.text.toString())
            intent.putExtra("max", 10)
            // The result comes back in onActivityResult under request code 1128, with a
            // 10-character limit.
            startActivityForResult(intent, 1128)

        }
        tv_next.setOnClickListener {
            // Example: teamNum 2 with one entry shows a tip that one more teammate is needed and
            // stops here.
            if (mAdapter.data.size < 2 && mMatchView.teamNum == 2) {
                showMoreTip()
                return@setOnClickListener
            }
            if (mAdapter.data.size < 3 && mMatchView.teamNum == 3) {
                showMoreTip()
                return@setOnClickListener
            }
            // Mode 3 saves a zero-price order directly instead of opening MatchOrderActivity.
            if (isViewType == 3) {
                saveOrder()
                return@setOnClickListener
            }
            val intent = Intent(this@MatchGroupAddActivity, MatchOrderActivity::class.java)
            // The original MatchView JSON is forwarded unchanged.
            intent.putExtra("MatchView", getIntent().getStringExtra("MatchView"))
            intent.putExtra("phone", mAdapter.getItem(0))
            // Entry 0 is removed before serialising, so TeamPhone holds only the other numbers;
            // for ["A","B"] it is ["B"] while phone is "A".
            mAdapter.removeAt(0)
            intent.putExtra("TeamPhone", GsonUtils.toJson(mAdapter.data))
            startActivity(intent)
            // Closing here means the mutated list is never shown again.
            finish()
        }

    }

    override fun netCallBack() {
        // The server check result decides what happens to mEditPhone, using mChangePosition to
        // choose between replace and add.
        viewModel.userCheck.observe(this@MatchGroupAddActivity, Observer {
            if (it.isSuccess) {
                when (isViewType) {
                    0, 3 -> {
                        if (mChangePosition >= 0) {
                            // Replaces in place and redraws only that row.
                            mAdapter.data[mChangePosition] = mEditPhone
                            mAdapter.notifyItemChanged(mChangePosition)
                        } else {
                            mAdapter.addData(mEditPhone)
                            // A two-person team with two entries loses the footer, so no third
                            // number can be added.
                            if (mAdapter.data.size == 2 && mMatchView.teamNum == 2) {
                                mAdapter.removeAllFooterView()
                            }
                        }
                    }
                    else -> {
                        // Edit modes change the server instead; the item update or save observer
                        // then refetches the team.
                        if (mChangePosition >= 0) {
                            competitionTeamItemUpdate(
                                mEditAdapter.getItem(mChangePosition).id,
                                mEditPhone
                            )
                        } else {
                            competitionTeamItemSave(mEditPhone)
                        }
                    }
                }
            } else {
                // Code -5 opens the share tip dialog instead of showing the server message.
                if (it.code == -5) {
                    showShare()
                } else {
                    ToastUtils.showShort(it.errorMsg)
                }

            }
        })
        viewModel.competitionTeamView.observe(this@MatchGroupAddActivity, {
            var data = it.data
            GlideUtils.setImgCricle2(
                data.photo,
                iv_head,
                200
            )
            tv_name.text = data.name
            // Reading competitionOrderSearchVo.id assumes the response carries an order object.
            mOrderId = data.competitionOrderSearchVo.id
            iconUrl = data.photo
            mEditAdapter.setList(data.competitionTeamItemSearchVos)
            // Guards the index so an empty team leaves mPhone unchanged.
            if (data.competitionTeamItemSearchVos.size>0){
                mPhone = data.competitionTeamItemSearchVos[0].userSimpVo.mobile
            }

        })
        viewModel.competitionTeamUpdate.observe(this@MatchGroupAddActivity, {
            // Tells other screens to reload their roster, then toasts the server's message.
            EventBus.getDefault().post(EventBean("REFRESH_ACTION_ROSTER", ""))
            ToastUtils.showShort(it.errorMsg)
        })
        // Item save, update and delete all end in a full refetch instead of local list edits.
        viewModel.competitionTeamItemUpdate.observe(this@MatchGroupAddActivity, {
            competitionTeamView()
        })
        viewModel.competitionTeamItemSave.observe(this@MatchGroupAddActivity, {
            competitionTeamView()
        })
        viewModel.competitionTeamItemDelete.observe(this@MatchGroupAddActivity, {
            competitionTeamView()
        })
        viewModel.competitionSaveOrder.observe(
            this@MatchGroupAddActivity,
            {
                // On success it notifies roster screens, confirms and closes.
                EventBus.getDefault().post(EventBean("REFRESH_ACTION_ROSTER", ""))
                ToastUtils.showShort("添加成功")
                finish()
            })
    }

    private fun userCheck() {
        val map: HashMap<String, String> = HashMap()
        // Only the phone number is sent; the response is handled by the userCheck observer.
        map["username"] = mEditPhone
        viewModel.userCheck(map)
    }

    private fun competitionTeamView() {
        val map: HashMap<String, String> = HashMap()
        // Uses the application context for the token; the result updates header, list, mOrderId
        // and mPhone.
        map["accessToken"] = UserUtils.getToken(TennisApplication.getInstance())
        map["id"] = mMatchTeamId
        viewModel.competitionTeamView(map)
    }

    private fun competitionTeamUpdate() {
        val map: HashMap<String, String> = HashMap()
        map["accessToken"] = UserUtils.getToken(TennisApplication.getInstance())
        map["id"] = mMatchTeamId
        // The name is sent only when non-empty, but the photo field always goes out, even as an
        // empty string.
        if (tv_name.text.isNotEmpty())
            map["competitionTeam.name"] = tv_name.text.toString()
        map["competitionTeam.photo"] = iconUrl
        viewModel.competitionTeamUpdate(map)
    }

    private fun competitionTeamItemSave(username: String) {
        val map: HashMap<String, String> = HashMap()
        map["accessToken"] = UserUtils.getToken(TennisApplication.getInstance())
        // Links the new member to the team by mMatchTeamId and identifies the user by phone.
        map["competitionTeamItem.competitionTeam.id"] = mMatchTeamId
        map["competitionTeamItem.user.username"] = username
        viewModel.competitionTeamItemSave(map)
    }

    private fun competitionTeamItemUpdate(id: String, userName: String) {
        val map: HashMap<String, String> = HashMap()
        map["accessToken"] = UserUtils.getToken(TennisApplication.getInstance())
        // Here id is the team item id, not the team id.
        map["id"] = id
        map["competitionTeamItem.user.username"] = userName
        viewModel.competitionTeamItemUpdate(map)
    }

    private fun competitionTeamItemDelete(id: String) {
        val map: HashMap<String, String> = HashMap()
        map["accessToken"] = UserUtils.getToken(TennisApplication.getInstance())
        map["id"] = id
        viewModel.competitionTeamItemDelete(map)
    }

    private fun saveOrder() {
        val map: HashMap<String, String> = HashMap()
        map["accessToken"] = UserUtils.getToken(this)
        map["competitionOrder.competition.id"] = mMatchView.id
        // Price and amount are fixed at "0" with channel "account", so this path does no payment.
        map["competitionOrder.price"] = "0"
        map["competitionOrder.amount"] = "0"
        map["competitionOrder.channel"] = "account"
        map["competitionOrder.consignee"] = UserUtils.getUser(this).nickname
        map["competitionOrder.phone"] = UserUtils.getUser(this).mobile
        // The ordering username is entry 0, normally the signed-in user's mobile.
        map["competitionOrder.user.username"] = mAdapter.getItem(0)

        // Teammates exclude entry 0; for ["A","B","C"] this sends "B,C".
        map["competitionOrder.teammateUsername"] = getTeamDataStr()

        viewModel.competitionSaveOrder(map)
    }

    // Comma-separated usernames of all teammates except the first entry
    private fun getTeamDataStr(): String {
        // Joins from index 1 on with commas and no trailing separator; one entry gives "".
        var name = ""
        mAdapter.data.forEachIndexed { index, s ->
            if (index != 0){
                name = if (name.isEmpty()) s else "$name,$s"
            }

        }
        return name
    }

    private fun footAddView(): View {
        // Inflated with no parent, so each call builds a new footer row.
        val view = LayoutInflater.from(this@MatchGroupAddActivity).inflate(
            R.layout.match_group_add, null,
            false
        )
        // The add icon is rotated 45 degrees.
        view.findViewById<ImageView>(R.id.iv_add)
            .setRotation(45f)
        view.setOnClickListener {
            showEdit()
        }
        return view
    }

    private fun showMoreTip() {
        // Concatenates the remaining count, an Int, into the message; teams of other sizes get an
        // empty count.
        val context = "还需要添加" + when (mMatchView.teamNum) {
            2 -> {
                2 - mAdapter.data.size
            }
            3 -> {
                3 - mAdapter.data.size
            }
            else -> {
                ""
            }
        } + "名队友"
        val spannableString = SpannableString(context)
        val foregroundColorSpan2 =
            ForegroundColorSpan(Color.parseColor("#FF7800")) //设置前景色（字体颜色）
        // The prefix is five characters, so the span over index 5 to 6 covers a single-digit
        // count; with an empty count it falls on the next character.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            5,
            6,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        ) //设置加粗
        spannableString.setSpan(
            foregroundColorSpan2,
            5,
            6,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        ) //文字字体颜色
        // Information only: the listener does nothing.
        MatchTipDialog(this, "人员不足", "", "知道了", object : KotListener {
            override fun onClickBack(state: String, type: String) {

            }
        }, spannableString).show()
    }

    private fun showEdit() {
        MatchEditDialog(this@MatchGroupAddActivity, "添加队友", object : KotListener {
            override fun onClickBack(state: String, type: String) {
                // Adding resets mChangePosition so the observer appends instead of replacing.
                mEditPhone = state
                mChangePosition = -1
                // The duplicate check runs against the listed entries before the server check.
                if (mAdapter.data.contains(mEditPhone) || mEditAdapter.data.any { it.userSimpVo.mobile == mEditPhone }) {
                    ToastUtils.showShort("队员已添加")
                    return
                }
                // The server check runs only for numbers not already present.
                userCheck()
            }
        }).show()
    }

    /**
     * Like showEdit, but records the row so a passing check replaces it; entering the row's
     * current number is rejected as a duplicate.
     */
    private fun showChangeEdit(position: Int) {
        MatchEditDialog(this@MatchGroupAddActivity, "更换队友", object : KotListener {
            override fun onClickBack(state: String, type: String) {
                mEditPhone = state
                mChangePosition = position
                if (mAdapter.data.contains(mEditPhone) || mEditAdapter.data.any { it.userSimpVo.mobile == mEditPhone }) {
                    ToastUtils.showShort("队员已添加")
                    return
                }
                userCheck()
            }
        }).show()
    }

    private fun showShare() {
        // The listener ignores any callback.
        MatchShareTipDialog(this, object : KotListener {
            override fun onClickBack(state: String, type: String) {

            }
        }).show()
    }

    private fun toInputActivity(
        title: String,
        hint: String,
        inputText: String,
        typeViewText: String,
        requestCode: Int,
        isDescription: Boolean
    ) {
        val intent = Intent(this@MatchGroupAddActivity, InputTxtActivity::class.java)

        // isDescription selects type 1 with a 300-character limit, otherwise type 0 with 15.
        intent.putExtra("type", if (isDescription) 1 else 0)
        intent.putExtra("title", title)
        intent.putExtra("hint", hint)
        intent.putExtra("inputText", inputText)
        intent.putExtra("max", if (isDescription) 300 else 15)
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return
        }
        var inputText: String?
        if (requestCode == 1128) {
            inputText = data?.getStringExtra("inputText")
            // An empty result keeps the current name and sends nothing.
            if (inputText.isNullOrEmpty()) {
                return
            }
            tv_name.text = inputText
            // A new name is pushed to the server at once, together with the current iconUrl.
            competitionTeamUpdate()
        } else if (requestCode == CHOOSE_PICTURE) {
            try {
                // A null data intent throws inside this try and ends in the failure toast.
                val path = UcropUtil.getRealPathFromURI(
                    this,
                    data!!.data
                )
                // Crops to a 1:1 ratio; the cropped image returns under UCrop.REQUEST_CROP.
                val afterpath = UcropUtil.startUCrop(this, path, UCrop.REQUEST_CROP, 1F, 1F)
                LogUtils.e(javaClass.name, "afterpath $afterpath")
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShort("图片选择失败，请稍后再试！")
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // Cropped image is uploaded as the new team photo
            LogUtils.e("aaaaa", "REQUEST_CROP")
            val resultUri = UCrop.getOutput(data!!)
            if (resultUri != null) {
                try {
                    // The crop output URI is turned into a file path for upload; a malformed URI
                    // is only logged.
                    val file = File(URI(resultUri.toString()))
                    qiniuToken(file.absolutePath)
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Gallery request code, kept apart from 1128 and UCrop.REQUEST_CROP so onActivityResult can
     * tell the results apart.
     */
    private val CHOOSE_PICTURE = 1

    private fun selectFromLocal() {
        val intent = Intent(Intent.ACTION_PICK)
        // Picks an image from external media storage; the result goes to onActivityResult under
        // CHOOSE_PICTURE.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, CHOOSE_PICTURE)
    }

    fun uploadPhoto(filePath: String, token: String) {
        val uploadManager = UploadManager()
        // A null key lets the upload service choose the object key, which is read back from the
        // response JSON.
        uploadManager.put(
            filePath, null, token,
            { s, info, obj ->
                if (info.isOK) {
                    Log.i("qiniu", "Upload Success:$obj")
                    try {
                        // The public URL is the application's Qiniu base URL joined with the
                        // returned key.
                        iconUrl =
                            TennisApplication.qiniuUrl + obj.getString("key")
                        GlideUtils.setImgCricle2(
                            iconUrl,
                            iv_head,
                            200
                        )
                        // Saves the new photo on the team together with the current name.
                        competitionTeamUpdate()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        ToastUtils.showShort("头像上传失败，请稍后再试！")
                    }
                } else {
                    Log.i("qiniu", "Upload Fail:" + info.error)
                    ToastUtils.showShort("头像上传失败，请稍后再试！")
                }
                Log.i("qiniu", "$s,\r\n $info,\r\n $obj")
                // Runs on both success and failure, closing the loading indicator opened for the
                // token fetch.
                dismissLoading()
            }, null
        )
    }

    fun qiniuToken(path: String) {
        // The loading indicator stays up while the token request runs.
        showLoading()
        OkHttpUtils.doGet(
            "qiniu!getToken",
            HashMap<String, String>(),
            object : GsonObjectCallback<QiuNiuTokenBean>() {
                override fun onUi(result: QiuNiuTokenBean) {
                    Logger.e(GsonUtils.toJson(result))
                    // Only status "1" carries a usable token; any other status shows the server
                    // message.
                    if (result.status == "1") {
                        uploadPhoto(path, result.token)
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                    dismissLoading()
                }

                override fun onFailed(call: Call, e: IOException) {
                    // A network failure only closes the loader, with no message.
                    dismissLoading()
                }
            })
    }
}
