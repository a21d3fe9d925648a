/*
 * Shows one recruitment posting. initData reads "recruitID" from the bundle and asks the presenter
 * to load it, and the presenter answers through loadRecruitDetailSuccess, which fills the views.
 * The presenter keeps the loaded record, and the call buttons and both share paths read it later.
 * Until a load succeeds, sharing is skipped and the dialer opens with an empty number. Sharing
 * goes through a popup that lets the user change the banner, and the banner's current image URL is
 * then put into the mini program share built by getShareEntity.
 */
package com.syvolio.man.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zenvara.tennis.R
import com.tbruyelle.rxpermissions2.RxPermissions
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.bean.RecruitBean
import com.syvolio.man.constant.IntentKey
import com.syvolio.man.contract.RecruitDetailContract
import com.syvolio.man.contract.presenter.RecruitDetailPresenterImp
import com.syvolio.man.dialog.popview.PopSelectRecruitImgView
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.WxShareUtils
import com.syvolio.man.widget.NetImageView

class RecruitDetailActivity : MBaseActivity<RecruitDetailPresenterImp>() , RecruitDetailContract.RecruitDetailView {
    private var recruitID: String? = null
    private var selectRecruitImgView: PopSelectRecruitImgView? = null

    override fun initView() {
        super.initView()
        // getShareEntity, initData and requestPermission all read presenter with a null check, so
        // they do nothing with it until this assignment has run.
        presenter = RecruitDetailPresenterImp(this)
    }

    override fun initViewListener() {
        super.initViewListener()
        findViewById<ImageView>(R.id.iv_call).setOnClickListener {
            requestPermission()
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.tv_communication).setOnClickListener {
            requestPermission()
        }

        //我要招募
        findViewById<TextView>(R.id.tv_need_recruit).setOnClickListener {
            val bundle=Bundle()
            // getShareEntity returns null when no record is loaded, so the bundle can carry a null
            // "shareObj".
            bundle.putSerializable("shareObj",getShareEntity(R.mipmap.share_i_need_recruit_img))
            startNewActivity(INeedRecruitActivity::class.java,bundle)
        }

        findViewById<LinearLayout>(R.id.ll_post).setOnClickListener {
            startNewActivity(RecruitListActivity::class.java)
        }

        //分享
        findViewById<LinearLayout>(R.id.ll_share).setOnClickListener {

            // The popup is built on the first tap and reused on later taps.
            if (selectRecruitImgView==null){
                selectRecruitImgView=PopSelectRecruitImgView(this)
            }

            //选择图片的回调
            selectRecruitImgView?.setAdapterItemClickListener {
                // getShareEntity reads this banner's imgUrl at share time, so the share uses
                // whatever image the banner holds when share is pressed.
                findViewById<NetImageView>(R.id.iv_recruit_bg).setNormalImg(it)
            }
            selectRecruitImgView?.setShareClickListener {
                selectRecruitImgView?.dismiss()
                // Passes 0 as localSource, unlike the need-recruit button, which passes a mipmap
                // resource. A null result means no record is loaded, and then nothing is shared.
                val shareEntity=getShareEntity(0)
                if (shareEntity!=null){
                    WxShareUtils.startToShareMiniProgram(this,shareEntity)
                }
            }
            selectRecruitImgView?.show()
        }
    }

    //拼接分享的对象
    private fun getShareEntity(localSource:Int): ShareEntity? {
        // Copying the property into a local val lets the null check below smart-cast it.
        val presenter=this.presenter
        if (presenter != null){
            val recruitData=presenter.getRecruitData()
            if (recruitData!=null){

                return ShareEntity().apply {
                    // For example, name "Coach", cityShortName "SZ" and venuesName "Court A" give
                    // "招募Coach-SZCourt A". No separator is placed between city and venue.
                    title = "招募${recruitData.name}-${recruitData.cityShortName}${recruitData.venuesName}"
                    description = ""
                    // The id and the image URL are put into the query string as they are, with no
                    // URL encoding.
                    path = String.format("/pages/job-detail/job-detail?id=%s&img=%s",recruitData.id,findViewById<NetImageView>(R.id.iv_recruit_bg).imgUrl)
                    thumbData = findViewById<NetImageView>(R.id.iv_recruit_bg).imgUrl
                    miniProgramID = "YOUR_MINI_PROGRAM_ID"
                    this.localSource=localSource

                }
            }
        }

        return null
    }

    override fun initData() {
        super.initData()
        bundle?.apply {
            recruitID=this.getString("recruitID")
            if (recruitID!=null){
                // The null check just above is what keeps the !! from throwing.
                presenter?.loadRecruitDetail(recruitID!!)
            }
        }
    }

    private fun setData(recruitBean:RecruitBean){

        findViewById<NetImageView>(R.id.iv_recruit_bg).apply {
            // Every record starts with the first default banner, so recruitDefaultBanners must not
            // be empty. The posting's own images are not used here.
            setTeachingPlanImg(IntentKey.RecruitKey.recruitDefaultBanners[0])
        }

        findViewById<TextView>(R.id.tv_recruit_title).apply {
            // A tag of 1 shows the full-time label, and any other value shows part-time.
            text="${recruitBean.name}   ${if (recruitBean.tag==1) "全职 " else "兼职"}"
        }
        findViewById<TextView>(R.id.tv_recruit_time).apply {
            text="发布日期: ${recruitBean.addTime}"
        }

        findViewById<NetImageView>(R.id.iv_recruit_logo).apply {
            setNormalImg(recruitBean.logo)
        }

        findViewById<TextView>(R.id.tv_city).apply {
            text=recruitBean.cityShortName
        }
        findViewById<TextView>(R.id.tv_recruit_post).apply {
            text=recruitBean.venuesName
        }
        findViewById<TextView>(R.id.tv_address).apply {
            text="联系人: ${recruitBean.consignee} ${recruitBean.phone}"
        }
        findViewById<TextView>(R.id.tv_post_content).apply {
            text=recruitBean.content
        }
        findViewById<TextView>(R.id.tv_salary).apply {
            text=recruitBean.salary
        }

    }



    override fun getPageLayoutID(): Int {
        return R.layout.activity_recruit_detail
    }


    //去拨打电话

    @SuppressLint("CheckResult")
    private fun requestPermission() {
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe { aBoolean ->
                    if (aBoolean) {
                        val intent = Intent(Intent.ACTION_DIAL)
                        // If no record is loaded yet, this falls back to "tel:" with no number.
                        intent.data = Uri.parse("tel:${presenter?.getRecruitData()?.phone ?: ""}")
                        startActivity(intent)
                    }
                }
    }

    override fun loadRecruitDetailSuccess(recruitBean: RecruitBean) {
        setData(recruitBean)

    }

    override fun loadRecruitDetailFailed(msg: String) {

    }
}
