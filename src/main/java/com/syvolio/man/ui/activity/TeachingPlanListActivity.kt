/*
 * Shows teaching plans filtered by tag, using two presenters that feed a horizontal tag strip and
 * a vertical plan list. initData asks the tag presenter for tags. On success, the tag adapter gets
 * the server tags plus a head tag with an empty id, and the plans for that head tag load at once.
 * Tapping a tag reloads the plan list with that tag's id. The title's share icon opens a dialog
 * built from the selected tag's title and id.
 */
package com.syvolio.man.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.view.child.contract.ChildVideoTagContract
import com.zenvara.tennis.view.child.contract.ChildVideoTagPresenterImp
import com.syvolio.main.entity.ChildVideoTypeBean
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.contract.TeachingPlanListContract
import com.syvolio.man.contract.presenter.TeachingPlanListPresenterImp
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.HomeTeachingPlanAdapter
import com.syvolio.man.ui.adapter.TeachingPlanTagAdapter
import kotlinx.android.synthetic.main.activity_teaching_plan_list.*
import com.syvolio.man.minterface.IItemClickListener

class TeachingPlanListActivity : MBaseActivity<TeachingPlanListPresenterImp>(), TeachingPlanListContract.TeachingPlanListView, ChildVideoTagContract.ChildVideoTagView {

    var teachingPlanAdapter: HomeTeachingPlanAdapter? = null

    private var childVideoTagPresenterImp: ChildVideoTagPresenterImp? = null
    private var childVideoTagAdapter: TeachingPlanTagAdapter? = null

    override fun getPageLayoutID(): Int = R.layout.activity_teaching_plan_list

    override fun initView() {
        super.initView()
        presenter = TeachingPlanListPresenterImp(this)
        teachingPlanAdapter = HomeTeachingPlanAdapter(this)

        rv_material.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_material.adapter = teachingPlanAdapter

        childVideoTagPresenterImp = ChildVideoTagPresenterImp(this)
        childVideoTagAdapter = TeachingPlanTagAdapter(this)

        rv_tag.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rv_tag.adapter = childVideoTagAdapter
        title_view.setRightIcon(R.mipmap.icon_share)
        title_view.setShowRightIcon(true)
    }

    override fun initViewListener() {
        super.initViewListener()
        // Refresh and load-more are both disabled, so the plan list changes only through tag
        // selection.
        smart_refresh_layout.setEnableLoadMore(false)
        smart_refresh_layout.setEnableRefresh(false)
        smart_refresh_layout.setOnRefreshListener {

        }
        // A tap on tag position it fetches that tag's plans; getData ignores a tag whose id is
        // null.
        childVideoTagAdapter?.itemClickListener = IItemClickListener {
            getData(childVideoTagAdapter?.getItem(it)?.id)
        }
        title_view.setRightIconClickListener {
            val tags = childVideoTagAdapter?.getmData()
            val pos = childVideoTagAdapter?.selectItemPosition
            // Guards the share builders, which index the tag list with selectItemPosition under
            // !!. The dialog opens only when tags exist and the selected position lies inside
            // them; for example, with 4 tags, position 4 opens nothing.
            if (tags != null && pos != null && pos in tags.indices) {
                val shareSmallAndWebDialog = ShareSmallAndWebDialog(this@TeachingPlanListActivity, getShareData(), getShareEntity())
                shareSmallAndWebDialog.show()
            }
        }
    }

    override fun initData() {
        super.initData()
        showLoading("")
        loadTag()
    }

    private fun loadTag() {
        val map = LinkedHashMap<String, String>()
        map["query.position"] = "4"
        childVideoTagPresenterImp?.loadChildVideoTag(map)
    }

    /**
     * Loads plans for one tag id. A null id does nothing, while an empty id, as on the head tag,
     * is passed to the presenter unchanged.
     */
    private fun getData(headID: String?) {
        if (headID != null) {
            showLoading()
            presenter?.loadTeachingPlanList(headID!!)
        }
    }

    override fun loadTeachingPlanListSuccess(data: MutableList<TeachingPlanDetailEntity>) {
        smart_refresh_layout.finishRefresh()
        smart_refresh_layout.finishLoadMore()
        // replaceAll swaps the whole list, so each tag change shows only that tag's plans instead
        // of appending them.
        teachingPlanAdapter?.replaceAll(data)
    }

    override fun loadTeachingPlanListFailed(msg: String) {

    }

    override fun loadChildVideoTagSuccess(data: List<ChildVideoTypeBean>) {
        childVideoTagAdapter?.run {
            // Server tags go in first and the head tag is then inserted at index 0, so 3 tags
            // become 4 items with the head first. The plan list then loads for the head tag's
            // empty id.
            replaceAll(data)
            val tagHeadBean = ChildVideoTypeBean()
            tagHeadBean.setTitle("全部")
            tagHeadBean.setId("")
            childVideoTagAdapter?.addItem(0, tagHeadBean)
            rv_tag.visibility = View.VISIBLE
            getData(childVideoTagAdapter?.getItem(0)?.id)
        }
    }

    override fun loadChildVideoTagFailed(msg: String) {
        // Without tags the strip is hidden and no plan request is made, since only a tag success
        // leads to getData here.
        rv_tag.visibility = View.GONE
    }

    private fun getShareData(): SmallProgramBean {
        val smallProgramBean = SmallProgramBean()
        // Title and mini-program path both come from the selected tag; the bounds check in the
        // share click keeps these !! lookups in range.
        smallProgramBean.setTitle("网球教案库：" + childVideoTagAdapter?.getmData()!![childVideoTagAdapter?.selectItemPosition!!].title)
        smallProgramBean.setPath("citywide/pages/resource-list/resource-list?tagId=" + childVideoTagAdapter?.getmData()!![childVideoTagAdapter?.selectItemPosition!!].id)
        smallProgramBean.setUserName("YOUR_MINI_PROGRAM_ID")
        smallProgramBean.setWebpageUrl("http://www.sportsclub.example")
        smallProgramBean.setImgurl("http://media.sportsclub.example/FljXqKYaZzQFQdisihqln8pKeCFV")
        return smallProgramBean
    }

    private fun getShareEntity(): ShareEntity {
        val shareEntity = ShareEntity()
        shareEntity.setTitle("网球教案库：" + childVideoTagAdapter?.getmData()!![childVideoTagAdapter?.selectItemPosition!!].title)
        // The web link is TennisApplication.shareBaseUrl plus the teach/list path, with the
        // selected tag's id appended as tagId.
        shareEntity.setWebpageUrl(TennisApplication.shareBaseUrl + "teach/list" + "?tagId=" + childVideoTagAdapter?.getmData()!![childVideoTagAdapter?.selectItemPosition!!].id)
        shareEntity.setThumbData("http://media.sportsclub.example/FljXqKYaZzQFQdisihqln8pKeCFV")
        shareEntity.setShareType(3)
        shareEntity.setScene(1)
        return shareEntity
    }
}
