/*
 * Shows the user's profile page: a four-column grid of shortcuts, a member or non-member header
 * card, and entries for venue sign-up and coach verification. Every onResume asks the user-info
 * presenter to load the profile. Its success callback rebuilds the shortcut list, stores a member
 * flag, inflates the header card that matches memberStatus and swaps it into the user_info_view
 * container. The header widget fields are re-bound to the new card on each load, so the handlers
 * set by initUserInfoClick act on the card on screen. Coach verification goes through a second
 * presenter, and its result status decides between opening the application screen and showing a
 * toast.
 */
package com.syvolio.man.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.HomeActionBean
import com.syvolio.main.entity.bean.UserInfoBean
import com.syvolio.man.contract.IdentifyCoachContract
import com.syvolio.man.contract.UserInfoContract
import com.syvolio.man.contract.presenter.IdentifyCoachPresenterImp
import com.syvolio.man.contract.presenter.UserInfoPresenterImp
import com.syvolio.man.ui.BaseVPFragment
import com.syvolio.man.ui.activity.ApplyForCoachActivity
import com.syvolio.man.ui.activity.ApplyInActivity
import com.syvolio.man.ui.activity.EditUserInfoActivity
import com.syvolio.man.ui.activity.ManSettingActivity
import com.syvolio.man.ui.activity.MyFavoriteVideosActivity
import com.syvolio.man.ui.activity.MyMaterialListActivity
import com.syvolio.man.ui.activity.MyOrderActivity
import com.syvolio.man.ui.activity.MyTeachingPlanActivity
import com.syvolio.man.ui.activity.SelectLoginTypeActivity
import com.syvolio.man.ui.activity.VIPIntroductionActivity
import com.syvolio.man.ui.activity.VIPRightsActivity
import com.syvolio.man.ui.adapter.UserActionAdapter
import com.syvolio.man.utils.toast.ToastUtils
import com.syvolio.man.widget.NetImageView

/**
 * 个人页面
 */
class UserFragment : BaseVPFragment<UserInfoPresenterImp>(), UserInfoContract.UserInfoView, IdentifyCoachContract.IdentifyCoachView {

    /**
     * Created in initView only when a context is available, so every later use goes through a
     * null-safe call.
     */
    private var userActionAdapter: UserActionAdapter? = null

    /**
     * A separate presenter for the coach check; this fragment is its view, so results arrive in
     * identifyCoachSuccess and identifyCoachFailed.
     */
    private var identifyCoachPresenter: IdentifyCoachPresenterImp? = null


    /**
     * Header cards inflated in setUserInfo. normalUserView is also read in initView to re-add the
     * non-member card when the fragment's view is built again.
     */
    private var vipUserView: View? = null
    private var normalUserView: View? = null


    /**
     * These fields point into whichever card was inflated last and are reassigned on every
     * successful load.
     */
    private var ivUser: NetImageView? = null
    private var tvUserName: TextView? = null
    private var tvIsVip: TextView? = null
    private var tv_vip_end_time: TextView? = null
    private var llToVipRight: LinearLayout? = null
    private var iv_sex: ImageView? = null
    private var cl_user_info: ConstraintLayout? = null

    private var ivSetting: ImageView? = null
    private var ivMsg: ImageView? = null


    override fun getPageLayoutID(): Int {
        return R.layout.fragment_user
    }

    override fun initView() {
        super.initView()
        context?.let {
            userActionAdapter = UserActionAdapter(it)
            // Four columns, laid out vertically: the six shortcut items fill one row of four and a
            // second row of two.
            requireView().findViewById<RecyclerView>(R.id.rv_action).layoutManager = GridLayoutManager(it, 4, RecyclerView.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.rv_action).adapter = userActionAdapter
        }

        // On first creation normalUserView is still null, so nothing is added. It is only non-null
        // if an earlier load chose the non-member card. The member card is never re-added here.
        normalUserView?.let {
            requireView().findViewById<LinearLayout>(R.id.user_info_view).removeAllViews()
            requireView().findViewById<LinearLayout>(R.id.user_info_view).addView(it)
        }

        // The presenter is assigned here, before onResume calls loadUserInfo on it.
        presenter = UserInfoPresenterImp(this)

        identifyCoachPresenter = IdentifyCoachPresenterImp(this)

    }

    override fun initData() {
        super.initData()

    }


    override fun initViewListener() {
        super.initViewListener()
        // Positions follow the order of the list built in initActionData. Reordering that list
        // changes which screen each tile opens, so both must change together.
        userActionAdapter?.setItemClickListener { position ->
            when (position) {
                0 -> {
                    //我的收藏
                    startNewActivity(MyFavoriteVideosActivity::class.java)
                }

                1 -> {
                    //我的素材
                    startNewActivity(MyMaterialListActivity::class.java)
                }

                2 -> {
                    //我的订单
                    startNewActivity(MyOrderActivity::class.java)
                }

                3 -> {
                    //教学计划
                    startNewActivity(MyTeachingPlanActivity::class.java)
                }
                // Positions 4 and 5 only show the not-yet-open toast.
                4 -> {
                    //我的积分
                    ToastUtils.showButtomToast(context, getString(R.string.not_open_wait_please))
                }

                5 -> {
                    //优惠券
                    ToastUtils.showButtomToast(context, getString(R.string.not_open_wait_please))
                }
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.cl_stadium).setOnClickListener {
            //场馆入驻
            startNewActivity(ApplyInActivity::class.java)
        }
        requireView().findViewById<ConstraintLayout>(R.id.cl_coach).setOnClickListener {
            //教练认证
            showProgressLoading("")
            identifyCoachPresenter?.identifyCoach()
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, so coming back from the edit-profile or VIP screens rebuilds
        // the header with fresh data.
        presenter?.loadUserInfo()

    }

    /**
     * requireContext throws if the fragment is detached. The card is chosen only by memberStatus
     * == 1; any other value takes the non-member branch.
     */
    private fun setUserInfo(userInfo: UserInfoBean) {
        requireContext().let { context ->

            initActionData()
            // The stored status is remapped: memberStatus 1 is saved as 2, and any other value,
            // including 0, is saved as 1.
            com.zenvara.tennis.util.tool.SharedPrefUtil.saveMemberStatus(context, if (userInfo.memberStatus == 1) 2 else 1)

            if (userInfo.memberStatus == 1) {
                //会员页面
                vipUserView = LayoutInflater.from(context).inflate(R.layout.include_user_vip_card_layout, null)
                ivSetting = vipUserView?.findViewById(R.id.iv_setting)
                ivMsg = vipUserView?.findViewById(R.id.iv_msg)
                ivUser = vipUserView?.findViewById(R.id.iv_user)
                tvUserName = vipUserView?.findViewById(R.id.tv_user_name)
                llToVipRight = vipUserView?.findViewById(R.id.ll_to_vip_right)
                cl_user_info = vipUserView?.findViewById(R.id.cl_user_info)
                tvIsVip = vipUserView?.findViewById(R.id.tv_is_vip)
                tv_vip_end_time = vipUserView?.findViewById(R.id.tv_vip_end_time)
                ivUser?.setCirImageWithStroke(userInfo.photo)

                tvUserName?.text = userInfo.nickname
                // Shows the member end time followed by the "到期" suffix.
                tv_vip_end_time?.text = "${userInfo.memberEndTime} 到期"
                tvIsVip?.visibility = View.VISIBLE
                tvIsVip?.text = "会员"
                tvIsVip?.background = resources.getDrawable(R.drawable.shape_cir_theme_stroke)
                initUserInfoClick()

                cl_user_info?.setOnClickListener {
                    startNewActivity(EditUserInfoActivity::class.java)
                }

                // Clearing the container first keeps only one card in it. Without this, each
                // resume would stack another card.
                vipUserView?.let {
                    requireView().findViewById<LinearLayout>(R.id.user_info_view).removeAllViews()
                    requireView().findViewById<LinearLayout>(R.id.user_info_view).addView(it)
                }
                llToVipRight?.setOnClickListener {
                    startNewActivity(VIPRightsActivity::class.java)
                }

            } else {
                //非会员页面
                normalUserView = LayoutInflater.from(context).inflate(R.layout.include_user_not_vip_layout, null)
                ivSetting = normalUserView?.findViewById(R.id.iv_setting)
                ivMsg = normalUserView?.findViewById(R.id.iv_msg)
                ivUser = normalUserView?.findViewById(R.id.iv_user)
                tvUserName = normalUserView?.findViewById(R.id.tv_user_name)
                llToVipRight = normalUserView?.findViewById(R.id.ll_to_vip_right)
                cl_user_info = normalUserView?.findViewById(R.id.cl_user_info)
                tvIsVip = normalUserView?.findViewById(R.id.tv_is_vip)
                iv_sex = normalUserView?.findViewById(R.id.iv_sex)
                ivUser?.setCirImageWithStroke(userInfo.photo)

                tvUserName?.text = userInfo.nickname
                // In this branch the tag is shown only when getvStatus() returns 1; otherwise it
                // is removed from layout.
                tvIsVip?.visibility = if (userInfo.getvStatus() == 1) View.VISIBLE else View.GONE
                tv_vip_end_time?.text = userInfo.memberEndTime
                tvIsVip?.background = resources.getDrawable(R.drawable.icon_add_brown)
                // male == 1 selects the boy icon; any other value selects the girl icon.
                iv_sex?.setImageResource(if (userInfo.male == 1) R.mipmap.icon_sex_boy else R.mipmap.icon_sex_girl)
                initUserInfoClick()

                normalUserView?.let {
                    requireView().findViewById<LinearLayout>(R.id.user_info_view).removeAllViews()
                    requireView().findViewById<LinearLayout>(R.id.user_info_view).addView(it)
                }
                llToVipRight?.setOnClickListener {
                    startNewActivity(VIPIntroductionActivity::class.java)
                }

            }

            // The page body is revealed only after the first successful load.
            requireView().findViewById<ConstraintLayout>(R.id.ll_parent).visibility = View.VISIBLE

            cl_user_info?.setOnClickListener {
                startNewActivity(EditUserInfoActivity::class.java)
            }

        }
    }

    /**
     * Must run after the widget fields are re-bound, so the listeners attach to the current card.
     * When logged in, the mobile number from the presenter's user info is passed as the
     * "userMobile" extra; otherwise the login-type screen opens.
     */
    private fun initUserInfoClick() {
        ivSetting?.setOnClickListener {
            if (isLogin()) {
                var bundle = Bundle()
                bundle.putString("userMobile", presenter?.getUserInfo()?.mobile)
                startNewActivity(ManSettingActivity::class.java, bundle)
            } else {
                startNewActivity(SelectLoginTypeActivity::class.java)
            }
        }
        ivMsg?.setOnClickListener {
            ToastUtils.showButtomToast(context, getString(R.string.not_open_wait_please))
        }

    }

    /**
     * Always builds the same six entries. replaceAll swaps the adapter contents, so repeated loads
     * do not duplicate the tiles.
     */
    private fun initActionData() {
        val datas = mutableListOf<HomeActionBean>()
        datas.add(HomeActionBean(R.mipmap.icon_user_fragment_favorite, getString(R.string.my_favorite)))
        datas.add(HomeActionBean(R.mipmap.icon_user_material, getString(R.string.my_material)))
        datas.add(HomeActionBean(R.mipmap.icon_user_fragment_action_order, getString(R.string.my_order)))
        datas.add(HomeActionBean(R.mipmap.icon_user_fragment_action_teaching_plan, getString(R.string.my_teaching_plan)))
        datas.add(HomeActionBean(R.mipmap.icon_user_fragment_action_credit, getString(R.string.my_credit)))
        datas.add(HomeActionBean(R.mipmap.icon_user_fragment_action_coupon, getString(R.string.my_coupon)))
        userActionAdapter?.replaceAll(datas)
    }

    override fun loadUserInfoSuccess(userInfo: UserInfoBean) {
        setUserInfo(userInfo)
    }

    /**
     * Failures are ignored: the header keeps its previous card, and ll_parent stays as it was.
     */
    override fun loadUserInfoFailed(msg: String) {
    }

    /**
     * Status 0 opens the coach application. Status 2 shows the server message. Status 3 shows a
     * fixed "already a coach" toast. Any other status does nothing.
     */
    override fun identifyCoachSuccess(msg: String, status: Int) {
        when (status) {
            0 -> {
                //可以申请教练
                startNewActivity(ApplyForCoachActivity::class.java)
            }

            2 -> {
                ToastUtils.showButtomToast(context, msg)
            }

            3 -> {
                ToastUtils.showButtomToast(context, "您已是教练，无法多次提交")
            }
        }
    }

    /**
     * Shows the failure message passed in by the presenter.
     */
    override fun identifyCoachFailed(msg: String) {
        ToastUtils.showButtomToast(context, msg)
    }
}
