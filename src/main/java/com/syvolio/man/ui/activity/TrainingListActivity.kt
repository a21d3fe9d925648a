/*
 * Pages through training entries, showing either only those with sale channel "4" or all others,
 * as chosen by the isQMTeachingPlan flag from the launching bundle. initData fetches page 1, and
 * each load-more increments currentPag and fetches the next page. Each success appends rows and
 * turns load-more off once the last page is reached. Tapping an entry opens TrainingDetailActivity
 * with its id. When the flag is set, a bottom bar with dial, share, coach and student actions is
 * made visible.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.zenvara.tennis.view.young.YoungUserInfoActivity
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.TrainingEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.constant.ThirdInfoConstant
import com.syvolio.man.contract.TrainingListContract
import com.syvolio.man.contract.presenter.TrainingListPresenterImp
import com.syvolio.man.dialog.popview.PopShareTypeSelectView
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.HomeTrainingAdapter
import com.syvolio.man.utils.WxShareUtils
import kotlinx.android.synthetic.main.activity_training_list.*

class TrainingListActivity : MBaseActivity<TrainingListPresenterImp>(), TrainingListContract.TrainingListView {

    private var isQMTeachingPlan = false
    private var shareTypeSelectView: PopShareTypeSelectView? = null

    override fun getPageLayoutID(): Int = R.layout.activity_training_list

    var homeTrainingAdapter: HomeTrainingAdapter? = null
    var currentPag = 1


    override fun initView() {
        super.initView()
        presenter = TrainingListPresenterImp(this)
        homeTrainingAdapter = HomeTrainingAdapter(this)

        rv_training.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_training.adapter = homeTrainingAdapter
        homeTrainingAdapter?.run {
            setItemClickListener {
                val bundle = Bundle().apply {
                    putString("trainingID", homeTrainingAdapter?.getItem(it)?.id)
                    // The flag is forwarded only for entries whose saleChannel is "4"; other
                    // entries open the detail without it.
                    if (homeTrainingAdapter?.getItem(it)?.saleChannel == "4") {
                        putBoolean("isQMTeachingPlan", true)
                    }
                }
                startNewActivity(TrainingDetailActivity::class.java, bundle)
            }
        }
        // getData picks its sale-channel filter from this flag, so it must be set before the first
        // request; with no bundle it stays false.
        var bundle = getBundle()
        if (bundle != null) {
            isQMTeachingPlan = bundle!!.getBoolean("isQMTeachingPlan", false)
        }
        if (bundle != null && isQMTeachingPlan) {
            ll_bottom.visibility = View.VISIBLE
            title_view.setTitle("兑换教案")
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        ll_support.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in and places no call itself.
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:10000000000")
            intent.setData(data)
            startActivity(intent)
        }
        ll_share.setOnClickListener {
            showShareView()
        }
        ll_coach.setOnClickListener {
            val bundle = Bundle().apply {
                // Opens the detail for one fixed training id instead of a list entry.
                putString("trainingID", "06c42cba6bc9474c899f6da3b0b9395c")
            }
            startNewActivity(TrainingDetailActivity::class.java, bundle)
        }
        ll_student.setOnClickListener {
            startNewActivity(YoungUserInfoActivity::class.java)
        }
        smart_refresh_layout.setEnableLoadMore(true)
        smart_refresh_layout.setEnableRefresh(false)
        smart_refresh_layout.setEnableAutoLoadMore(true)
        // The page counter goes up before the request, so the first load-more asks for page 2.
        smart_refresh_layout.setOnLoadMoreListener {
            currentPag++
            getData()
        }
    }

    override fun initData() {
        super.initData()
        showLoading(getString(R.string.loading))
        getData()
    }

    fun getData() {
        val map = LinkedHashMap<String, String>()
        // query.begin carries the page number, starting at 1, and query.isShare is always sent as
        // "0".
        map["query.begin"] = currentPag.toString()
        if (isQMTeachingPlan) {
            map["query.saleChannel"] = "4"
        } else {
            map["query.saleChannelNot"] = "4"
        }
        map["query.isShare"] = "0"
        presenter?.loadTrainingList(map)
    }

    override fun loadTrainingListSuccess(trainingEntity: BaseListData<TrainingEntity>) {
        // Load-more stays on only while pages remain; for example, totalPage 3 with currentPag 3
        // turns it off. totalPage is required to be non-null here.
        smart_refresh_layout.setEnableLoadMore(trainingEntity.totalPage!! > currentPag)
        homeTrainingAdapter?.run {
            // Rows are appended, not replaced, so the list grows page by page.
            addAll(trainingEntity.rows)
        }
        smart_refresh_layout.finishLoadMore()

    }

    override fun loadTrainingListFailed(msg: String) {
        // A failed page turns load-more off, so no further pages are requested after it.
        smart_refresh_layout.setEnableLoadMore(false)
        smart_refresh_layout.finishLoadMore()
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

    }

    override fun onComplete() {
        super.onComplete()
    }

    /**
     * 显示分享view
     */
    private fun showShareView() {
        // The popup is built once and reused. Its callback receives the chosen scene as it, which
        // becomes the share entity's scene before the mini-program share starts.
        if (shareTypeSelectView == null)
            shareTypeSelectView = PopShareTypeSelectView(this) {
                var shareEntity = ShareEntity()
                shareEntity.setTitle("教辅补给：欧美网球教练的教学资源库")
                shareEntity.setDescription("免费兑换——教案、教具、营销工具")
                shareEntity.setWebpageUrl(ThirdInfoConstant.wxHtmlTrainingList)
                shareEntity.setThumbData("http://media.sportsclub.example/FvMOdSD8sayJU7mzh2t00AVKAjSR")
                shareEntity.setShareType(3)
                shareEntity.setScene(it)
                WxShareUtils.startToShareMiniProgram(this, shareEntity)
            }
        shareTypeSelectView?.let { it.show() }
    }

}
