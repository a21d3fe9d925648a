/*
 * Shows the member's VIP rights page and offers two ways to share it. initData shows a loading
 * state and asks the presenter for the rights data. The presenter answers through
 * loadVIPRightsSuccess, and setData then fills the header fields and the income list. Both share
 * paths read the presenter's vipRights and pass a ShareEntity that carries shareUserId to
 * WxShareUtils. initView, however, starts VIPIntroductionActivity and finishes this page straight
 * away.
 */
package com.syvolio.man.ui.activity

import android.view.View
import com.zenvara.tennis.R
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.bean.UserInfoBean
import com.syvolio.man.constant.ThirdInfoConstant
import com.syvolio.man.contract.VIPRightsContract
import com.syvolio.man.contract.presenter.VIPRightsPresenterImp
import com.syvolio.man.dialog.popview.PopShareTypeSelectView
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.VIPRightsAdapter
import com.syvolio.man.utils.WxShareUtils
import kotlinx.android.synthetic.main.activity_v_i_p_rights.*

class VIPRightsActivity : MBaseActivity<VIPRightsPresenterImp>(), VIPRightsContract.VIPRightsView {

    // Built on the first tap of tv_share_wx and reused after that, so its share callback is
    // created only once.
    private var shareTypeSelectView: PopShareTypeSelectView? = null
    private var vipRightsAdapter: VIPRightsAdapter? = null

    override fun initView() {
        // Redirects to the introduction page and closes this one
        startNewActivity(VIPIntroductionActivity::class.java)
        finish()
    }

    override fun initViewListener() {
        super.initViewListener()
        iv_back.setOnClickListener { onBackPressed() }
        tv_to_fire_introduction.setOnClickListener { startNewActivity(VIPIntroductionActivity::class.java) }
        // Nothing is shared if either the presenter or its vipRights is null, because both apply
        // blocks are entered through safe calls.
        tv_share.setOnClickListener {
            presenter?.apply {
                vipRights?.apply {
                    val shareEntity = ShareEntity()
                    shareEntity.title = "别错过！这里的网球不一样"
                    shareEntity.description = ""
                    shareEntity.thumbData = "http://cdn.sample-media.example/FqyiNoarp8wCiThtesiq5BN1nSZl"
                    // shareUserId fills the single %s, so an id of 42 gives a path ending in
                    // shareId=42.
                    shareEntity.path = String.format("/pages/join-member/join-member?state=1&shareId=%s", shareUserId)
                    shareEntity.miniProgramID = "YOUR_MINI_PROGRAM_ID"
                    WxShareUtils.startToShareMiniProgram(this@VIPRightsActivity, shareEntity)
                }
            }
        }
        tv_share_wx.setOnClickListener { showShareView()
        }
    }

    override fun initData() {
        super.initData()
        showLoading()
        presenter?.loadVIPRights()
    }

    private fun showShareView() {
        if (null == shareTypeSelectView) {
            this@VIPRightsActivity.let {
                // The callback gets the share type the user picked and passes it on as the scene.
                // vipRights is read when the user picks a type, not when the popup is built.
                shareTypeSelectView = PopShareTypeSelectView(it) { type ->
                    presenter?.apply {
                        vipRights?.apply {
                            val shareEntity = ShareEntity()
                            shareEntity.title = "别错过！这里的网球不一样"
                            shareEntity.description = "海量教案视频，无差价商品，实力导师点拨"
                            shareEntity.thumbData = "http://cdn.sample-media.example/FnoG3Y85o33yepOe0x8wjR7kc42d"
                            // ThirdInfoConstant.wxHtmlVIPRightsPath is used as a format string,
                            // with shareUserId as its one argument.
                            shareEntity.webpageUrl = String.format(ThirdInfoConstant.wxHtmlVIPRightsPath,shareUserId)
                            shareEntity.scene = type
                            shareEntity.shareType = 3
                            WxShareUtils.startToShareMiniProgram(this@VIPRightsActivity, shareEntity)
                        }
                    }
                }
            }
        }
        shareTypeSelectView?.show()
    }

    private fun setData(data:UserInfoBean) {
        iv_user.setCirImageWithStroke(data.photo)
        tv_user_name.text = data.nickname
        tv_my_earnings.text = data.amount.toString()
        tv_vip_end_time.text = data.endTime

        // The VIP label is shown only when state is 2. Any other state sets it to GONE, so it
        // takes no layout space.
        tv_is_vip?.visibility = if (data.state == 2) View.VISIBLE else View.GONE

        // Because vipRightsAdapter is called through a safe call, the list changes only if an
        // adapter has been assigned.
        vipRightsAdapter?.replaceAll(data.platformMemberIncomeListVos)
    }

    override fun getPageLayoutID(): Int  = R.layout.activity_v_i_p_rights

    override fun loadVIPRightsSuccess(bean: UserInfoBean) {
        setData(bean)
    }

    override fun loadVIPRightsFailed(msg: String) {
    }
}
