/*
 * A venue sign-up application form that collects a name, mobile number, city and venue name, plus
 * an optional note from tvNote, and posts them to the server. Each field row opens its own screen
 * for result. The name, mobile and venue rows share request code 1 and are told apart by editType,
 * and the city picker uses request code 2. onActivityResult writes the returned value into the
 * matching TextView, or into shortName for the city. submit then reads those views and shortName
 * back, checks them, and sends the form.
 */
package com.zenvara.tennis.view.centercoach

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.activity.CityListNotAllActivity
import com.zenvara.tennis.coach.activity.EditActivity
import com.zenvara.tennis.coach.activity.ShenQingSuccessActivity
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.SoftKeyInputHidWidget
import com.zenvara.tennis.http.entity.AllCityList
import com.zenvara.tennis.util.tool.SharedPrefUtil
import java.io.IOException
import kotlinx.android.synthetic.main.activity_partnership.*
import okhttp3.Call

/**
 * 场馆入驻申请
 */
class PartnershipActivity : BaseNewActivtiy() {

    var presenter: PartnershipPresenter? = null

    override fun initParmas(bundle: Bundle?) {

    }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<View>(R.id.rlBg) as ViewGroup)
        SoftKeyInputHidWidget.assistActivity(this)
        SoftKeyInputHidWidget.setKeyInputButtomViewVisiable(this, findViewById<View>(R.id.rlBg), findViewById(R.id.tvSubMit))
        setTitle("场馆入驻申请")
        setBack()

        // Scales the top image to the full screen width at a 1440:682 aspect ratio, using integer
        // division; for example, width 1080 gives 1080 * 682 / 1440 = 511.
        val layoutParams = ivTop.layoutParams
        layoutParams.width = TennisApplication.width
        layoutParams.height = TennisApplication.width * 682 / 1440
        ivTop.layoutParams = layoutParams

        // Pre-fills the city from the saved preference, so the city check in submit can pass
        // without the user opening the picker.
        shortName = SharedPrefUtil.getShortCityName(mContext)
        tvCity.text = shortName
    }

    override fun setData() {
        llName.setOnClickListener {

            // Must be set before launching the editor, because onActivityResult reads editType to
            // decide which field the request code 1 result belongs to.
            editType = 1

            val intent = Intent(mContext, EditActivity::class.java)
            intent.putExtra("title", "姓名")
            // The name editor gets a limit of 8 and the current text, so editing starts from what
            // is already shown.
            intent.putExtra("max", 8)
            intent.putExtra("text", tvName.text.toString())
            intent.putExtra("hint", "请输入姓名 (不超过8个字)")
            startActivityForResult(intent, 1)

        }

        llMobile.setOnClickListener {

            editType = 2

            val intent = Intent(mContext, EditActivity::class.java)
            intent.putExtra("title", "手机号码")
            intent.putExtra("max", 11)
            intent.putExtra("text", tvMobile.text.toString())
            intent.putExtra("hint", "请输入手机号码")
            intent.putExtra("inputType", "phone")
            startActivityForResult(intent, 1)

        }

        // The city picker uses its own request code, 2, and hands back a CitysBean under the
        // "CityInfo" extra.
        llCity.setOnClickListener {

            val intent = Intent(mContext, CityListNotAllActivity::class.java)
            intent.putExtra("isNeedBack", true)
            startActivityForResult(intent, 2)

        }

        llVenue.setOnClickListener {

            editType = 3

            // Unlike name and mobile, no "max" extra is passed for the venue name.
            val intent = Intent(mContext, EditActivity::class.java)
            intent.putExtra("title", "场馆名称")
            intent.putExtra("text", tvVenue.text.toString())
            intent.putExtra("hint", "请输入场馆名称")
            startActivityForResult(intent, 1)

        }

        tvSubMit.setOnClickListener {

            submit()

        }


    }

    /**
     * Values are 1 for name, 2 for mobile and 3 for venue; it holds the last row tapped until
     * another editor row is tapped.
     */
    var editType = 1
    /**
     * The selected city's short name, shown in tvCity, required by submit and sent as
     * apply.address.
     */
    var shortName = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null Intent ends handling here; resultCode is never checked, so any returned Intent is
        // applied.
        data ?: return

        when (requestCode) {

            1 -> {
                val editedText = data.getStringExtra("text")
                // An editType other than 1 to 3 leaves every field unchanged.
                when (editType) {
                    1 -> {
                        tvName.text = editedText
                    }
                    2 -> {
                        tvMobile.text = editedText
                    }
                    3 -> {
                        tvVenue.text = editedText
                    }
                }

            }

            2 -> {
                val bean = data.getSerializableExtra("CityInfo") as AllCityList.CitysBean
                shortName = bean.shortName
                tvCity.text = shortName
            }
        }

    }

    override fun initLayout(): Int {
        return R.layout.activity_partnership
    }

    override fun getData() {

    }

    /**
     * Checks run in the order name, mobile, city, venue, and the first empty one shows a toast and
     * returns, so only one message appears per tap; the note may be empty.
     */
    fun submit() {

        val params = HashMap<String, String>()

        val name = tvName.text.toString()
        if (name.isEmpty()) {
            ESToastUtil.showToast(mContext, "请输入姓名")
            return
        }

        val mobile = tvMobile.text.toString()
        if (mobile.isEmpty()) {
            ESToastUtil.showToast(mContext, "请输入手机号码")
            return
        }

        if (shortName.isEmpty()) {
            ESToastUtil.showToast(mContext, "请选择所在城市")
            return
        }

        val venue = tvVenue.text.toString()
        if (venue.isEmpty()) {
            ESToastUtil.showToast(mContext, "请输入场馆名称")
            return
        }

        val note = tvNote.text.toString()

        params["apply.type"] = ""
        params["apply.address"] = shortName
        params["apply.name"] = name
        params["apply.mobile"] = mobile
        params["apply.venues"] = venue
        params["apply.remark"] = note

        // The loading indicator is dismissed in both the success and the failure callback.
        showLoading()

        OkHttpUtils.doPost("apply!save", params, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean?) {
                dismissLoading()
                t?.run {
                    // Only status 1 opens the success screen and closes this form; any other
                    // status, or a null response, just hides the loading indicator and keeps the
                    // inputs.
                    if (status == 1) {
                        Jump(ShenQingSuccessActivity::class.java)
                        finish()
                    }
                }
            }

            // A network failure only hides the loading indicator, with no message shown.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

        })

    }



}
