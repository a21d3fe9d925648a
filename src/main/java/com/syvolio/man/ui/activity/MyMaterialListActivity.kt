/*
 * Shows the user's material packs as a vertical list that grows one page at a time through the
 * presenter. getData raises currentPag before a normal load but keeps it for a retry. The
 * presenter answers through loadMyMaterialSuccess or loadMyMaterialFailed, which append rows and
 * switch load-more on or off. Tapping a row opens MaterialDetailActivity for that pack.
 */
package com.syvolio.man.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.MyMaterialListContract
import com.syvolio.man.contract.presenter.MyMaterialListPresenterImp
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.MyMaterialAdapter
import kotlinx.android.synthetic.main.activity_my_material_list.*

/*
 * Description:我的视频素材包
 */
class MyMaterialListActivity : MBaseActivity<MyMaterialListPresenterImp>(), MyMaterialListContract.MyMaterialView {

    //当前页
    var currentPag = 0

    //Adapter
    private var myMaterialAdapter: MyMaterialAdapter? = null

    override fun initView() {
        super.initView()
        setPresenter(MyMaterialListPresenterImp(this))
        myMaterialAdapter = MyMaterialAdapter(this)
        rv_material.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_material.adapter = myMaterialAdapter
    }

    override fun initViewListener() {
        super.initViewListener()
        myMaterialAdapter?.setItemClickListener { position ->
            startNewActivity(MaterialDetailActivity::class.java,
                    Bundle().apply {
                        putString("teachingPlanID", myMaterialAdapter?.getItem(position)?.studyFootagePackId)
                    })
        }
        smart_refresh_layout.setEnableLoadMore(true)
        smart_refresh_layout.setEnableRefresh(false)
        smart_refresh_layout.setEnableAutoLoadMore(true)
        // Pulling up raises the page and loads the next one; refresh is switched off, so the list
        // only grows.
        smart_refresh_layout.setOnLoadMoreListener { getData(false) }
        // Retry passes true, so the page that failed is asked for again rather than skipped.
        network_view.setNetworkViewListener { getData(true) }
    }

    override fun initData() {
        super.initData()
        showLoading()
        getData(false)
    }

    private fun getData(reload: Boolean) {

        if(!reload) currentPag++

        val presenter = getPresenter()
        presenter?.loadMyMaterial(currentPag)
    }

    override fun loadMyMaterialSuccess(materialList: BaseListData<TeachingPlanDetailEntity>) {
        myMaterialAdapter?.addAll(materialList.rows)
        // With totalPage 3, after page 2 currentPag is 2 and 3 > 2 keeps load-more on; after page
        // 3 it turns off.
        smart_refresh_layout.setEnableLoadMore(materialList.totalPage > currentPag)
        smart_refresh_layout.finishLoadMore()
    }

    override fun loadMyMaterialFailed(msg: String) {
        // currentPag is not rolled back here, so a retry from the network view reloads the same
        // page.
        network_view.setShowErr(true)
        smart_refresh_layout.setEnableLoadMore(false)
    }

    override fun getPageLayoutID(): Int {
        return R.layout.activity_my_material_list
    }
}
