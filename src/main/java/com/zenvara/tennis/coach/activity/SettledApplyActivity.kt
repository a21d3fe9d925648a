/*
 * Collects an application to join, either as a field (venue) or as a studio (coach), and posts it
 * to the server. A radio group picks the form, and switch() shows one of two lazily created
 * fragments in a single container, recording the visible one's tag in display. Each fragment is
 * created with the same Field or Studio instance that the submit button later reads. On submit,
 * the visible form's object is checked with isEmpty(), flattened into cityTennisJoin.* form keys
 * and posted. A status of 1 opens SettledApplySuccess and closes this screen.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.Field
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.Studio
import com.zenvara.tennis.coach.fragment.FieldFragment
import com.zenvara.tennis.coach.fragment.StudioFragment
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils

import java.io.IOException

import okhttp3.Call

/**
 * 申请入驻
 */
class SettledApplyActivity : BaseNewActivtiy() {


    /**
     * Runs before initData, so the root layout llSettledApply is handed to
     * ESViewUtil.scaleContentView before any view is restyled or a fragment is added.
     */
    override fun initParmas(arg0: Bundle?) {
        ESViewUtil.scaleContentView(findViewById<ViewGroup>(com.zenvara.tennis.R.id.llSettledApply))
    }

    override fun initLayout(): Int {
        return com.zenvara.tennis.R.layout.activity_settled_apply
    }

    override fun initData() {
        setTitle(getString(com.zenvara.tennis.R.string.apply_for_settled_in))
        setBack()
        // Recolours the shared top bar: black title, black back icon and the colorTopBar
        // background.
        findViewById<TextView>(com.zenvara.tennis.R.id.tvTitle).setTextColor(resources.getColor(com.zenvara.tennis.R.color.black))
        findViewById<ImageView>(com.zenvara.tennis.R.id.ivBack).setImageResource(com.zenvara.tennis.R.drawable.icon_back_black)
        findViewById<LinearLayout>(com.zenvara.tennis.R.id.llTopBar).setBackgroundColor(resources.getColor(com.zenvara.tennis.R.color.colorTopBar))
        setTopTextColor(true)

        // display starts as TAG_FIELD, so the field form is shown first. It is added under its tag
        // so that switch() can find it later with findFragmentByTag.
        fManager.beginTransaction().add(com.zenvara.tennis.R.id.rlFragmentContainer, newFragment(display), display).commit()
    }

    override fun getData() {}

    override fun setData() {
        // Any checked id other than rbField selects the studio form.
        findViewById<RadioGroup>(com.zenvara.tennis.R.id.rgSelectType).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == com.zenvara.tennis.R.id.rbField) {
                switch(TAG_FIELD)
            } else {
                switch(TAG_STUDIO)
            }
        }
        findViewById<Button>(com.zenvara.tennis.R.id.btnSubmit).setOnClickListener {
            // Only the form whose tag is in display is checked and sent. The other form's object
            // is ignored even if it holds input.
            when (display) {
                TAG_FIELD -> {
                    // If the Field reports itself empty, a toast is shown and no request is made.
                    if (field.isEmpty()) {
                        Toast.makeText(this, "请填写完整信息", Toast.LENGTH_SHORT).show()
                    } else {
                        // Nullable text fields go in as they are. The numbers go in with
                        // toString(). The court counts map indoor to A, ceiling to B and outdoor
                        // to C.
                        var params: HashMap<String, String?> = HashMap()
                        params["accessToken"] = getToken()
                        params["cityTennisJoin.type"] = field.category.toString()
                        params["cityTennisJoin.cityName"] = field.city
                        params["cityTennisJoin.venuesName"] = field.venues
                        params["cityTennisJoin.address"] = field.address
                        params["cityTennisJoin.mobile"] = field.phone
                        params["cityTennisJoin.courtTypeANum"] = field.inDoorNumber.toString()
                        params["cityTennisJoin.courtTypeBNum"] = field.ceilingNumber.toString()
                        params["cityTennisJoin.courtTypeCNum"] = field.outDoorNumber.toString()

                        submit(params)
                    }
                }
                TAG_STUDIO -> {
                    if (studio.isEmpty()) {
                        Toast.makeText(this, "请填写完整信息", Toast.LENGTH_SHORT).show()
                    } else {
                        // A studio sends coachName and age in place of the venue name, address and
                        // court counts.
                        var params: HashMap<String, String?> = HashMap()
                        params["accessToken"] = getToken()
                        params["cityTennisJoin.type"] = studio.category.toString()
                        params["cityTennisJoin.cityName"] = studio.city
                        params["cityTennisJoin.coachName"] = studio.coach
                        params["cityTennisJoin.mobile"] = studio.phone
                        params["cityTennisJoin.age"] = studio.age.toString()

                        submit(params)
                    }

                }
            }
        }
    }

    /**
     * Shows the loading indicator, then posts to city-tennis-join!save. Both callbacks dismiss the
     * indicator before doing anything else.
     */
    private fun submit(params: HashMap<String, String?>) {
        showLoading()
        OkHttpUtils.doPost("city-tennis-join!save", params, object : GsonObjectCallback<NormalBean>() {
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                Toast.makeText(this@SettledApplyActivity, "提交失败，请重试", Toast.LENGTH_SHORT).show()
            }

            // A null response and any status other than 1 get the same toast as a network failure.
            // Finishing after the success screen starts means back does not return to the filled
            // form.
            override fun onUi(response: NormalBean?) {
                dismissLoading()
                if (response?.status != 1) {
                    Toast.makeText(this@SettledApplyActivity, "提交失败，请重试", Toast.LENGTH_SHORT).show()
                    return
                }
                startActivity(Intent(this@SettledApplyActivity, SettledApplySuccess::class.java))
                finish()

            }

        })
    }

    /**
     * Does nothing if cast is already shown. Otherwise it reuses the fragment tagged cast or adds
     * it, then hides the current one. Hiding instead of replacing keeps each form's views and
     * input. display changes only when the current tag's fragment is found in the manager.
     */
    private fun switch(cast: String) {
        if (display.equals(cast)) {
            return
        }

        var fragment1 = fManager.findFragmentByTag(display)
        if (fragment1 != null) {

            var fragment2 = fManager.findFragmentByTag(cast)
            if (fragment2 != null) {
                fManager.beginTransaction().show(fragment2).hide(fragment1).commit()
            } else {
                fManager.beginTransaction().add(com.zenvara.tennis.R.id.rlFragmentContainer, newFragment(cast), cast).hide(fragment1).commit()
            }
            display = cast
        }
    }

    /**
     * Tag of the visible fragment. It is also the key used with findFragmentByTag.
     */
    private var display = TAG_FIELD
    private val fManager by lazy { supportFragmentManager }
    /**
     * Lazy delegates create each object once, so newFragment returns the same fragment every time.
     * Each fragment and the submit handler share one Field or Studio instance.
     */
    private val field by lazy { Field() }
    private val fieldFragment by lazy { FieldFragment.newInstance(field) }
    private val studio by lazy { Studio() }
    private val studioFragment by lazy { StudioFragment.newInstance(studio) }

    /**
     * Any name other than TAG_FIELD yields the studio fragment.
     */
    private fun newFragment(name: String): Fragment {
        return when (name) {
            TAG_FIELD -> fieldFragment
            else -> studioFragment
        }

    }


    /**
     * These values serve both as fragment-manager tags and as the values stored in display.
     */
    companion object {
        const val TAG_FIELD = "field"
        const val TAG_STUDIO = "studio"

        const val SAME = "same.entity"
    }

}
