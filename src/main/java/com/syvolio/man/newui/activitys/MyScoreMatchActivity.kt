/*
 * Shows one score card for either an adult or a junior profile and opens detail screens from it.
 * initData loads the adult profile and puts ChengRenJoinFragment in fl_view. The button tv_change
 * switches between the two profiles. Its text also serves as the mode flag that the three detail
 * click handlers read. Each loader posts the access token and caches the returned value object in
 * a field. The detail handlers pass that cached object on, so a detail screen gets whatever the
 * last successful load stored.
 */
package com.syvolio.man.newui.activitys

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.global.ESActivityManager
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.JuvenileMyRakingActivity
import com.zenvara.tennis.coach.activity.JuvenlineRecordActivity
import com.zenvara.tennis.coach.activity.MineRakingActivity
import com.zenvara.tennis.coach.activity.MineRecordActivity
import com.zenvara.tennis.coach.bean.MatchValueViewBean
import com.zenvara.tennis.coach.bean.Matchvaluevo
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.LittleHorseResult
import com.zenvara.tennis.view.information.FeatureDetailActivity
import com.zenvara.tennis.view.me.ChildrenDivisionRankingActivity
import com.zenvara.tennis.view.me.DivisionRankingActivity
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.syvolio.man.newui.fragments.BanSaiFragment
import com.syvolio.man.newui.fragments.ChengRenJoinFragment
import com.syvolio.man.utils.VerifyUtils
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import kotlinx.android.synthetic.main.activity_my_score_match.*
import okhttp3.Call

class MyScoreMatchActivity : BaseActivity<HomeViewModel>() {
    /**
     * Adult profile from the last successful match-value!view response, or null. The adult
     * branches pass it as the "data" extra without a null check.
     */
    var matchvaluevo: Matchvaluevo? = null
    /**
     * Junior profile from the last successful little-horse-value!view response. It stays null
     * until that call succeeds, and while it is null the junior branches only show a toast.
     */
    var littlehorsevaluevo: LittleHorseResult.LittlehorsevaluevoBean? = null
    override fun initData() {
        getChengRenInfo()
        switchFragment(0)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initListener() {
        // The button's text is the only record of the mode. If the text equals "切换少儿", the adult
        // profile is the one loaded last. A click flips the text and background first, then starts
        // the request for the other profile.
        tv_change.setOnClickListener {
            if (tv_change.text == "切换少儿") {
                tv_change.setText("切换成人")
                tv_change.setBackgroundResource(R.drawable.bg_blue_chengren)
                getShaoerInfo()
            } else {
                tv_change.setText("切换少儿")
                tv_change.setBackgroundResource(R.drawable.bg_blue_shaoer)
                getChengRenInfo()
            }
        }
        // Opens FeatureDetailActivity for the logged-in user id. This happens in both modes, so in
        // junior mode it still uses the user id, not the child's id.
        iv_head.setOnClickListener { v: View? ->
            val bundle = Bundle()
            bundle.putString("featureID", UserUtils.getUserId(this))
            intent = Intent(this, FeatureDetailActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // Tab 0 shows its indicator and darker text colour and hides the other tab's. It then puts
        // ChengRenJoinFragment into fl_view.
        cl_cansai.setOnClickListener {
            iv_all.setVisibility(View.VISIBLE)
            iv_apply.setVisibility(View.INVISIBLE)
            tv_apply.setTextColor(Color.parseColor("#A8A8A8"))
            tv_all.setTextColor(Color.parseColor("#585858"))
            position=0
            switchFragment(position)
        }
        cl_bansai.setOnClickListener {
            iv_all.setVisibility(View.INVISIBLE)
            iv_apply.setVisibility(View.VISIBLE)
            tv_all.setTextColor(Color.parseColor("#A8A8A8"))
            tv_apply.setTextColor(Color.parseColor("#585858"))
            // The field records 1 for this tab, but switchFragment receives 3. Key 3 is the one
            // its when maps to BanSaiFragment.
            position=1
            switchFragment(3)
        }
        ll_shengchang.setOnClickListener {
            // In adult mode, matchvaluevo is passed on even if the adult load has not yet
            // succeeded.
            if (tv_change.text == "切换少儿") {
                val bundle = Bundle()
                bundle.putSerializable("data", matchvaluevo)
                Jump(MineRecordActivity::class.java, bundle)
            } else {
                if (littlehorsevaluevo != null) {
                    val bundle = Bundle()
                    bundle.putSerializable("data", littlehorsevaluevo)
                    Jump(JuvenlineRecordActivity::class.java, bundle)
                } else {
                    ESToastUtil.showToast(this,"请先添加少儿信息！")
                }
            }
        }
        ll_paiming.setOnClickListener {
            if (tv_change.text == "切换少儿") {
                val bundle = Bundle()
                bundle.putSerializable("data", matchvaluevo)
                Jump(DivisionRankingActivity::class.java, bundle)
            } else {
                if (littlehorsevaluevo != null) {
                    val intent = Intent(this, ChildrenDivisionRankingActivity::class.java)
                    // The junior ranking screen gets separate city, province and childrenInfoId
                    // extras rather than the serialized bean.
                    intent.putExtra("CityName", littlehorsevaluevo?.cityName)
                    intent.putExtra("ProvinceName", littlehorsevaluevo?.provinceName)
                    intent.putExtra("childrenInfoId", littlehorsevaluevo?.childrenInfoId)
                    startActivity(intent)
                } else {
                    ESToastUtil.showToast(this,"请先添加少儿信息！")
                }
            }
        }
        ll_jifen.setOnClickListener {
            if (tv_change.text == "切换少儿") {
                val bundle = Bundle()
                bundle.putSerializable("data", matchvaluevo)
                Jump(MineRakingActivity::class.java, bundle)
            } else {
                if (littlehorsevaluevo != null) {
                    val bundle = Bundle()
                    bundle.putSerializable("data", littlehorsevaluevo)
                    Jump(JuvenileMyRakingActivity::class.java, bundle)
                } else {
                    ESToastUtil.showToast(this,"请先添加少儿信息！")
                }
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_my_score_match
    }

    private fun getChengRenInfo() {
        showLoading()
        // The only form field is the access token. The server works out the profile from it.
        val map: MutableMap<String?, String?> = HashMap()
        map["accessToken"] = UserUtils.getToken(this@MyScoreMatchActivity)
        OkHttpUtils.doPost("match-value!view", map, object : GsonObjectCallback<MatchValueViewBean>() {
            override fun onUi(data: MatchValueViewBean) {
                dismissLoading()
                try {
                    // The adult bean's status is compared as the string "1". The junior bean's
                    // status is compared as the integer 1.
                    if (data.status == "1") {
                        // The field is cached before the views are filled. If a later view update
                        // throws, the catch below only prints the stack trace, so the cache stays
                        // updated and some views may keep the previous profile's values.
                        matchvaluevo=data.matchvaluevo
                        tv_name.setText(data.matchvaluevo.matchUserInfoName)
                        // Shown as province, a dot, then city, for example "P.C" for province P
                        // and city C.
                        tv_info.setText(data.matchvaluevo.provinceName + "." + data.matchvaluevo.cityName)
                        GlideUtils.setImgCricle(this@MyScoreMatchActivity, data.matchvaluevo.matchUserInfoPhoto, iv_head)
                        tv_amount.setText(data.matchvaluevo.winCount)
                        tv_Ranking.setText(data.matchvaluevo.ranking)
                        tv_MatchValue.setText(VerifyUtils.isIntNum(data.matchvaluevo.scores.toDouble()))
                        val sex = data.matchvaluevo.matchUserInfoMale
                        // Sex code "1" selects the male icon and "2" the female icon. Any other
                        // value leaves the icon unchanged from before.
                        if (sex == "1") {
                            iv_sex.setImageResource(R.drawable.ic_sex_man)
                        } else if (sex == "2") {
                            iv_sex.setImageResource(R.drawable.ic_sex_woman)
                        }
                    } else {
                        ToastUtils.showShort(data.msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // On an IO failure only the loading indicator is dismissed. The views and the cached
            // fields keep their previous values.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    private fun getShaoerInfo() {
        showLoading()
        val map: MutableMap<String?, String?> = HashMap()
        map["accessToken"] = UserUtils.getToken(this@MyScoreMatchActivity)
        OkHttpUtils.doPost("little-horse-value!view", map, object : GsonObjectCallback<LittleHorseResult>() {
            override fun onUi(data: LittleHorseResult) {
                dismissLoading()
                // Logs the whole parsed response as JSON before checking its status.
                Logger.e(GsonUtils.toJson(data))
                if (data.status==1) {
                    littlehorsevaluevo=data.littlehorsevaluevo
                    tv_name.setText(data.littlehorsevaluevo.childrenInfoName)
                    // Junior mode shows the age followed by "岁" where adult mode shows the
                    // location.
                    tv_info.setText(data.littlehorsevaluevo.age .toString()+ "岁")
                    GlideUtils.setImgCricle(this@MyScoreMatchActivity, data.littlehorsevaluevo.childrenInfoPhoto, iv_head)
                    tv_amount.setText(data.littlehorsevaluevo.winCount)
                    tv_Ranking.setText(data.littlehorsevaluevo.ranking)
                    tv_MatchValue.setText(VerifyUtils.isIntNum(data.littlehorsevaluevo.scores.toDouble()))
                    // male is converted to Int, and then 1 or 2 picks the icon the same way as the
                    // adult branch.
                    val sex: Int = data.littlehorsevaluevo.male.toInt()
                    if (sex == 1) {
                        iv_sex.setImageResource(R.drawable.ic_sex_man)
                    } else if (sex == 2) {
                        iv_sex.setImageResource(R.drawable.ic_sex_woman)
                    }
                } else {
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * Calls ESActivityManager.finishActivity with the target class before starting a new instance.
     * The bundle is attached only when non-null.
     */
    private fun Jump(cls: Class<*>, bundle: Bundle?) {
        ESActivityManager.getInstance().finishActivity(cls)
        val intent = Intent(this, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    /**
     * Set to 0 or 1 by the two tab handlers. switchFragment's parameter has the same name and
     * shadows it.
     */
    var position = 0;
    private fun switchFragment(position: Int) {
        // 1、获取FragmentManager
        val fm = supportFragmentManager
        // 2、获取FragmentTransaction
        val ft = fm.beginTransaction()
        // Each call builds a new fragment and replaces whatever fl_view holds. Only keys 0 and 3
        // are handled. Any other value commits a transaction with no operations, so the current
        // fragment stays.
        when (position) {
            0 -> ft.replace(R.id.fl_view, ChengRenJoinFragment())
            3 -> ft.replace(R.id.fl_view, BanSaiFragment(""))
        }
        // 4、提交事务
        ft.commit()
    }
}
