/*
 * Shows a paged, searchable product list that can switch between a two-column grid and a
 * one-column list, and opens a product detail screen when an item is tapped. The ball chooser, the
 * search box, the clear icon and pull-up load all call getData, which asks the presenter for one
 * page. Results come back through loadProductListSuccess or loadProductListFailed. currentPag is
 * shared by all of these paths: a new query resets it to 1, load-more raises it, and a failed
 * load-more lowers it again. The grid adapter keeps all rows loaded so far, and the list adapter
 * copies them after each success, so switching views needs no reload.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.bean.ProductBean
import com.syvolio.man.contract.ProductListContract
import com.syvolio.man.contract.presenter.ProductListPresenterImp
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.HomeProductAdapter
import kotlinx.android.synthetic.main.activity_product_list.*
import com.syvolio.man.minterface.IItemClickListener

class ProductListActivity : MBaseActivity<ProductListPresenterImp>(), ProductListContract.ProductListView {

    /**
     * Grid adapter that holds every row loaded so far; materialAdapterV only mirrors it.
     */
    var materialAdapter: HomeProductAdapter? = null
    var materialAdapterV: HomeProductAdapter? = null

    /**
     * Page number starting at 1, sent with every request.
     */
    var currentPag: Int = 1

    /**
     * True while the grid is shown; each tap on iv_changeView flips it.
     */
    var viewChange = true
    var cityTennisProductCategoryName = ""
    /**
     * Set in getData from the intent extras. Until the first load it is "", and it becomes the
     * string "null" when the extra is missing.
     */
    var saleChannel = ""
    var openPony = ""

    override fun getPageLayoutID(): Int {
        return R.layout.activity_product_list
    }

    override fun onComplete() {
        super.onComplete()

    }

    /**
     * Search keyword used for channel-1 and other-channel loads; Type 2 loads send "" instead.
     */
    var mName = ""

    //球类选择器选中的id
    var mBallId = ""

    override fun initView() {
        super.initView()
        ll_top.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        // Presenter is created here, so it is null before initView runs; every call uses ?. for
        // that reason.
        presenter = ProductListPresenterImp(this)


        materialAdapter = HomeProductAdapter(this)
        rv_material.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        rv_material.adapter = materialAdapter
        materialAdapterV = HomeProductAdapter(this)
        materialAdapterV!!.isUserVertical = true
        rv_material_v.layoutManager = LinearLayoutManager(this)
        rv_material_v.adapter = materialAdapterV

        // Without a token the user is sent to sign-in with needBack set, and this screen is
        // finished.
        if (UserUtils.getToken(this).isNullOrEmpty()) {
            ToastUtils.showShort("请先登录")
            val intent = Intent(this, SinginPwActivity::class.java)
            intent.putExtra("needBack", true)
            startActivity(intent)
            finish()
        }

        val stringExtra = intent.getStringExtra("cityTennisProductCategoryName")
        if (!stringExtra.isNullOrEmpty()) {
            cityTennisProductCategoryName = stringExtra
        }

        // Type 2 hides sharing and the ball chooser; getData repeats this and uses a fixed query
        // for that type.
        if (intent.getIntExtra("Type", 0) == 2) {
            iv_share_mine.visibility = View.GONE
            cus_ballChoose.visibility = View.GONE
        }


    }

    override fun initViewListener() {
        super.initViewListener()

        iv_back_arrow.setOnClickListener { onBackPressed() }

        // Choosing a ball starts a new query from page 1, filtered by the chosen id.
        cus_ballChoose.setOnBallChooseListener { data, type ->
            currentPag = 1
            mBallId = data.id.toString()
            getData()
        }

        cus_ballChoose.initData()


        smart_refresh_layout.setEnableLoadMore(true)//是否启用上拉加载功能
        smart_refresh_layout.setEnableRefresh(false)//是否启用下拉刷新功能
        smart_refresh_layout.setEnableAutoLoadMore(true)//是否在列表不满一页时候开启上拉加载功能
        // currentPag is raised before the request, so the failure callback must lower it.
        smart_refresh_layout.setOnLoadMoreListener {
            currentPag++
            getData()
        }

        // Passes saleChannel and openPony as last set by getData; before any load they are still
        // "".
        materialAdapter?.itemClickListener = IItemClickListener { position ->
            val bundle = Bundle()
            bundle.putString("materialID", materialAdapter?.getItem(position)?.id)
            bundle.putString("saleChannel", saleChannel)
            bundle.putString("openPony", openPony)
            bundle.putString("minPrice", materialAdapter?.getItem(position)?.price)
            startNewActivity(NewProductDetailActivity::class.java, bundle)
        }

        materialAdapterV?.itemClickListener = IItemClickListener { position ->
            val bundle = Bundle()
            bundle.putString("materialID", materialAdapterV?.getItem(position)?.id)
            bundle.putString("saleChannel", saleChannel)
            bundle.putString("openPony", openPony)
            bundle.putString("minPrice", materialAdapterV?.getItem(position)?.price)
            startNewActivity(NewProductDetailActivity::class.java, bundle)
        }

        iv_share_mine.setOnClickListener {
            ShareSmallAndWebDialog(this, getShareData(), getShareEntity()).show()
        }

        // Only the search action is consumed. It hides the keyboard, stores the keyword and
        // reloads from page 1.
        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SystemUtils.hintKbOne(this)
                mName = et_search.text.toString()
                currentPag = 1
                smart_refresh_layout.setEnableLoadMore(true)
                getData()
                true
            } else false

        }

        // Only shows or hides the clear icon; typing alone never starts a query.
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (et_search.text.toString().trim().isNotEmpty()) {
                    iv_error.visibility = View.VISIBLE
                } else {
                    iv_error.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Clearing resets the keyword and page and reloads, so the list shows unfiltered results
        // again.
        iv_error.setOnClickListener {
            et_search.setText("")
            currentPag = 1
            mName = ""
            getData()

        }

        // Only visibility changes here, because both adapters already hold the same rows.
        iv_changeView.setOnClickListener {
            if (viewChange) {
                iv_changeView.setImageResource(R.mipmap.ic_change_v)
                rv_material.visibility = View.GONE
                rv_material_v.visibility = View.VISIBLE
            } else {
                iv_changeView.setImageResource(R.mipmap.ic_change_h)
                rv_material.visibility = View.VISIBLE
                rv_material_v.visibility = View.GONE
            }
            viewChange = !viewChange

        }


    }

    override fun initData() {
        super.initData()

    }

    /**
     * getData is called only by the listeners set up in initViewListener.
     */
    private fun getData() {
        showLoading(getString(R.string.loading))
        // Kotlin's toString on a null receiver returns "null", so a missing extra yields the
        // string "null" that the second branch checks for.
        saleChannel = intent.extras?.get("saleChannel").toString()
        openPony = intent.extras?.getString("openPony").toString()
        when {
            intent.getIntExtra("Type", 0) == 2 -> {
                iv_share_mine.visibility = View.GONE
                cus_ballChoose.visibility = View.GONE
                presenter?.loadProductList(currentPag, 2, 0, "", cityTennisProductCategoryName, "")
            }
            // 未传入saleChannel时按渠道1加载
            saleChannel == "null" -> {
                presenter?.loadProductList(currentPag, 1, 0, mName, cityTennisProductCategoryName, mBallId)
            }
            else -> {
                // getIntExtra returns the stored Int when the extra is an Int; otherwise it
                // returns the default parsed from saleChannel. For example, if the extra was the
                // String "3", the result is 3.
                presenter?.loadProductList(currentPag, intent.getIntExtra("saleChannel", saleChannel.toInt()), 0, mName, cityTennisProductCategoryName, mBallId)
            }
        }


    }

    override fun loadProductListSuccess(data: BaseListData<ProductBean>) {
        // Load-more stays on while pages remain. With totalPage 3 and currentPag 3, it turns off.
        smart_refresh_layout.setEnableLoadMore(data.totalPage > currentPag)
        smart_refresh_layout.finishLoadMore()
        // Page 1 replaces the rows and decides whether the empty image is shown; later pages
        // append.
        if (currentPag == 1) {
            materialAdapter?.replaceAll(data.rows)
            if (data.rows.isEmpty()) {
                iv_empty.visibility = View.VISIBLE
            } else {
                iv_empty.visibility = View.GONE
            }
        } else {
            materialAdapter?.addAll(data.rows)
        }
        // The list adapter gets a copy of the grid's full data after every success, which keeps
        // both views in step.
        materialAdapterV?.replaceAll(materialAdapter?.getmData())

        // The end marker shows only on the last page and only when that page has rows. With
        // totalPage 2, currentPag 2 and 5 rows, it is visible.
        tv_end.visibility = if (data.totalPage > currentPag || data.rows.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Both adapters are refreshed with the channel only when saleChannel is "2".
        if (saleChannel == "2") {
            materialAdapter?.refreshData(saleChannel)
            materialAdapterV?.refreshData(saleChannel)
        }
    }

    override fun loadProductListFailed(msg: String) {
        smart_refresh_layout.setEnableLoadMore(false)
        smart_refresh_layout.finishLoadMore()
        // A failed later page lowers currentPag again, so the next pull retries the same page and
        // the rows already shown stay. A failed first page clears both lists.
        if (currentPag > 1) {
            currentPag--
        } else {
            materialAdapter?.replaceAll(ArrayList())
            materialAdapterV?.replaceAll(ArrayList())
            tv_end.visibility = View.GONE
        }
        ToastUtils.showShort(msg)
    }

    /**
     * Mini-program share data handed to ShareSmallAndWebDialog together with getShareEntity.
     */
    private fun getShareData(): SmallProgramBean {
        val smallProgramBean = SmallProgramBean()
        smallProgramBean.title = "这里的运动好物，品牌直供，还有点特别"
        smallProgramBean.path = "pages/shops/shops"
        smallProgramBean.userName = "YOUR_MINI_PROGRAM_ID"
        smallProgramBean.webpageUrl = "http://www.sportshop.example"
        smallProgramBean.imgurl = "http://cdn.sportshop.example/FlKmk6Ym6aKlszhsB9JJtqsnh3t7"
        return smallProgramBean
    }

    private fun getShareEntity(): ShareEntity {
        val shareEntity = ShareEntity()
        shareEntity.title = "这里的运动好物，品牌直供，还有点特别"
        // The web share link is built from TennisApplication.shareBaseUrl plus a fixed path.
        shareEntity.webpageUrl = TennisApplication.shareBaseUrl + "list-collect/commodity-list"
        shareEntity.thumbData = "http://cdn.sportshop.example/FlKmk6Ym6aKlszhsB9JJtqsnh3t7"
        shareEntity.shareType = 3
        shareEntity.scene = 1
        return shareEntity
    }
}
