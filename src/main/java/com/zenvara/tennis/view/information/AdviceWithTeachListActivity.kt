/*
 * Shows a paged list of advice entries, filtered to one user when the launch bundle carries a
 * featureID, with pull-to-refresh, load-more and a share popup. initView installs the presenter
 * and adapter, then initData starts the first load and wires the title icon and the refresh
 * layout. Each load reads the bundle again, builds a query map with the current page and hands it
 * to the presenter. The presenter answers through the success or failed callback, which replaces
 * or appends rows and stops both indicators. The pag field is shared by the listeners and
 * callbacks, so it must always hold the page just requested.
 */
package com.zenvara.tennis.view.information

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvara.tennis.R
import com.zenvara.tennis.view.information.contract.AdviceListWithTagContract
import com.zenvara.tennis.view.information.contract.AdviceListWithTagPresenterImp
import com.orhanobut.logger.Logger
import com.syvolio.main.EmojiUtils
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.man.constant.ThirdInfoConstant
import com.syvolio.man.dialog.popview.PopShareTypeSelectView
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.WxShareUtils
import com.syvolio.man.utils.toast.ToastUtils
import kotlinx.android.synthetic.main.activity_advice_list.*

class AdviceWithTeachListActivity : MBaseActivity<AdviceListWithTagPresenterImp>(), AdviceListWithTagContract.AdviceListWithTagView {
    private var teacherID = ""
    private var adviceAdapter: AdviceAdapter? = null
    // 1-based page number sent as query.begin; refresh resets it to 1, and load-more increments it
    // before loading.
    private var pag: Int = 1
    // Built on the first share and reused afterwards, so its select callback keeps the item passed
    // on that first call.
    private var shareTypeSelectView: PopShareTypeSelectView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        // The presenter must be set before initData calls loadData, because the request is made
        // through presenter?. and is skipped while it is null.
        setPresenter(AdviceListWithTagPresenterImp(this))
        recyclerView.layoutManager = LinearLayoutManager(this@AdviceWithTeachListActivity, LinearLayoutManager.VERTICAL, false)
        adviceAdapter = AdviceAdapter(this@AdviceWithTeachListActivity)
        recyclerView.adapter = adviceAdapter

    }

    override fun initData() {
        super.initData()
        loadData()
        // The title icon shares the list as a whole, so no item is passed.
        title_view.setRightIconClickListener(View.OnClickListener {
            showShareView(null)
        })

        rl_refresh.setOnRefreshListener {
            pag = 1
            loadData()
        }
        rl_refresh.setOnLoadMoreListener {
            pag++
            loadData()
        }

    }

    private fun loadData() {
        // With no bundle, nothing is titled, shown as loading or requested.
        val bundle = getBundle()
        bundle?.let {
            // teacherID is reread on every load; a missing or empty featureID takes the unfiltered
            // branch, which also hides the share icon.
            teacherID = it.getString("featureID", "")
            if (teacherID.isNotEmpty()) {
                title_view.setShowRightIcon(true)
                title_view.setTitle("${it.getString("featureName", "")}的点拨")
                showLoading()
                val map: MutableMap<String, String> = LinkedHashMap()
                map["query.userId"] = teacherID
                // Example: two load-more pulls on a fresh screen leave pag at 3, so query.begin is
                // "3".
                map["query.begin"] = pag.toString()
                map["query.type"] = "2"
                presenter?.loadAdviceListWithTag(map)
            } else {
                title_view.setShowRightIcon(false)
                title_view.setTitle(it.getString("featureName", ""))
                showLoading()
                val map: MutableMap<String, String> = LinkedHashMap()
                map["query.begin"] = pag.toString()
                map["query.type"] = "2"
                presenter?.loadAdviceListWithTag(map)

            }
        }
    }

    override fun loadAdviceListWithTagSuccess(adviceEntity: List<AdviceEntity>) {
        // Page 1 means a first load or a refresh, so the rows are replaced; any later page is
        // appended.
        if (pag == 1) {
            adviceAdapter?.replaceAll(adviceEntity)
        } else {
            adviceAdapter?.addAll(adviceEntity)
        }
        // Both indicators are finished because the callback cannot tell whether a refresh or a
        // load-more started the request.
        rl_refresh.finishRefresh()
        rl_refresh.finishLoadMore()
    }

    // A failed later page steps the page counter back, and the indicators are stopped.
    override fun loadAdviceListWithTagFailed(msg: String) {
        if (pag > 1) pag--
        ToastUtils.showButtomToast(this@AdviceWithTeachListActivity, msg)
        rl_refresh.finishRefresh()
        rl_refresh.finishLoadMore()

    }


    override fun getPageLayoutID(): Int {
        return R.layout.activity_advice_list
    }


    private fun showShareView(item: AdviceEntity?) {
        if (null == shareTypeSelectView) {
            // select is the share scene picked in the popup and is passed straight into the share
            // entity.
            shareTypeSelectView = PopShareTypeSelectView(this) { select ->
                if (item != null) {
                    WxShareUtils.startToShareMiniProgram(this@AdviceWithTeachListActivity, ShareEntity().apply {
                        var content: String = EmojiUtils.decode(item?.content)
                        // The title is capped at 100 characters of decoded content: a
                        // 150-character post keeps characters 0 to 99.
                        if (content.length > 100) {
                            title = content.substring(0, 100)
                        } else {
                            title = content
                        }
                        description = "${item?.realname}的动态"
                        thumbData = item?.photo
                        scene = select
                        webpageUrl = String.format(ThirdInfoConstant.wxHtmlDynamic, item.id)
                        shareType = 3
                    })
                } else {
                    // With no item, the share describes the list itself, taking its title,
                    // description, thumbnail and link ID from the launch bundle.
                    bundle!!.let {
                        WxShareUtils.startToShareMiniProgram(this@AdviceWithTeachListActivity, ShareEntity().apply {
                            title= "${it.getString("featureName", "")}的点拨"
                            description = it.getString("email", "")
                            thumbData = it.getString("photo", "")
                            scene = select
                            webpageUrl = "https://share.example/appshare/more-dianbo?id=" + it.getString("featureID", "")
                            shareType = 3
                        })
                        Logger.e("https://share.example/appshare/more-dianbo?id=" + it.getString("featureID", ""))
                    }
                }

            }
        }
        if (null != shareTypeSelectView) {
            if (null != shareTypeSelectView) shareTypeSelectView?.show()
        }

    }
}
