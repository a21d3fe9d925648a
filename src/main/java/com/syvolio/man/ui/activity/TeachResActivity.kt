/*
 * Shows tennis teaching resources in two tabs, plans filtered by age and materials filtered by
 * category, and lets the user narrow them with rows of tag chips. Starting the screen or switching
 * tab calls getTag. getTag loads the top tags, draws them in refreshData, then loads the selected
 * tag through getView or, for the category tab's leading 全部 chip, the paged latest list through
 * getSc. On the age tab, getView also fills a second chip row from a fixed skill list, and
 * searchTeachingPlan filters the loaded plans by the chosen skill chips. mType records the current
 * tab and steers these branches, the share titles and the search screen's extra.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.customview.CustomIndicator
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.bean.TagListBean
import com.syvolio.man.bean.TagListData
import com.syvolio.man.bean.TagViewBean
import com.syvolio.man.bean.TagViewVo
import com.syvolio.man.bean.TeachSearchBean
import com.syvolio.man.ui.adapter.HomeTeachingPlanAdapter
import com.syvolio.man.ui.adapter.TeachResAdapter
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel

import java.io.IOException

import kotlinx.android.synthetic.main.activity_teach_res.*
import okhttp3.Call

class TeachResActivity : BaseActivity<NoViewModel>() {
    /**
     * Tab to open with, read from the Intent; 0 selects the age tab and any other value the
     * category tab.
     */
    var index = 0
    /**
     * Horizontal offset for the top chip row, taken from the Intent; it is applied once after the
     * first tag load and then reset to 0.
     */
    var scrollX = 0
    /**
     * Offset for the skill chip row, applied once after the first age-tag view load and then reset
     * to 0.
     */
    var childScrollX = 0
    /**
     * Index into mTagList of the chip to preselect. On the category tab this counts the prepended
     * 全部 chip, so 0 means the latest-materials list.
     */
    var mDefTagIdPosition = 0
    /**
     * Index into mSkillList of the skill chip to preselect; initChildData and refreshChildData set
     * it back to 0 after use.
     */
    var mDefTagIdChildPosition = 0
    var mName = ""
    var mType = "1"//1 年龄 2 类别
    var mTagName = ""
    /**
     * Page number sent as query.begin to getSc; it restarts at 1 for each fresh latest list and is
     * incremented by load-more.
     */
    private var mPage = 1
    /**
     * Model of the skill chip row, rebuilt from mSkillList by initChildData; index 0 is always 全部.
     */
    var mChildTagList = arrayListOf<TagListData>()
    private val mSkillList = arrayListOf("全部", "入门阶段", "强基阶段", "初级进阶", "高级进阶", "校园网球", "推广课", "体能课")
    val mDataList = arrayListOf("教案", "素材")
    /**
     * Model of the top chip row, with exactly one entry marked isChoose at a time.
     */
    var mTagList = arrayListOf<TagListData>()
    /**
     * Every plan returned for the current age tag, before the skill chips filter it.
     */
    val mSearchTeachingPlan = arrayListOf<TagViewVo>()
    private val mAdapter by lazy { TeachResAdapter(arrayListOf()) }

    override fun layoutId() = R.layout.activity_teach_res

    override fun initView(savedInstanceState: Bundle?) {
        // Pads the top bar by the status bar height so its content sits below the status bar.
        ll_top.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        magic_indicator.initOrangeMagicIndicator(mDataList)
    }

    override fun initData() {
        // Reads the tab, scroll offsets and default chip positions from the Intent that opened
        // this screen.
        index = intent.getIntExtra("index", 0)
        scrollX = intent.getIntExtra("scrollX", 0)
        childScrollX = intent.getIntExtra("childScrollX", 0)
        mDefTagIdPosition = intent.getIntExtra("tagIDPosition", 0)
        mDefTagIdChildPosition = intent.getIntExtra("childTagIDPosition", 0)

        if (index == 0) {
            // getTag's response handler reads mType, and mType is assigned on the following line,
            // so the handler takes the branch for this tab.
            getTag("9")
            tv_type.text = "年龄"
            mType = "1"
        } else {
            getTag("4")
            tv_type.text = "类别"
            mType = "2"
        }
        // Pull-to-refresh stays off; load-more is switched on only by initSuCaiAllList, because
        // only the latest list is paged.
        smart_refresh_layout.setEnableRefresh(false)
        smart_refresh_layout.setEnableLoadMore(false)

        if (index == 1) {
            magic_indicator.changeItem(1)
        }
    }

    override fun initListener() {
        iv_share.setOnClickListener {
            ShareSmallAndWebDialog(this, getShareData(), getShareEntity()).show()
        }
        iv_back.setOnClickListener {
            finish()
        }
        magic_indicator.setOnItemChangeListener(object : CustomIndicator.OnChangeLister {
            // Each tab change reloads the top tags from scratch, using the same position codes and
            // mType values as initData.
            override fun onItemChange(position: Int) {
                if (position == 0) {
                    getTag("9")
                    tv_type.text = "年龄"
                    mType = "1"
                } else {
                    getTag("4")
                    tv_type.text = "类别"
                    mType = "2"
                }
            }
        })

        ll_search.setOnClickListener {
            val intent = Intent(this, TeachResSearchActivity::class.java)
            // Passes the current tab's mType so the search screen searches the same kind of
            // resource.
            intent.putExtra("type", mType)
            startActivity(intent)
        }
        smart_refresh_layout.setOnLoadMoreListener {
            // Ends the footer animation after 500 ms whatever the response; the next page is
            // requested by incrementing mPage before calling getSc.
            smart_refresh_layout.finishLoadMore(500)
            mPage++
            getSc()
        }

    }

    /**
     * 初始化教案列表数据
     */
    private fun initJiaoAnList(tagViewVos: List<TagViewVo>) {
        // Shows the plan-search-type row, which only the plan list uses; the material lists hide
        // it.
        ll_jiaoAnSearchType.visibility = View.VISIBLE
        rv_material.apply {
            layoutManager = LinearLayoutManager(this@TeachResActivity)
            adapter = mAdapter
        }.let { mAdapter.setList(tagViewVos) }
        // An empty list swaps the refresh layout for the empty view; a non-empty list reverses
        // that.
        if (tagViewVos.isEmpty()) {
            ll_empty.visibility = View.VISIBLE
            smart_refresh_layout.visibility = View.GONE
        } else {
            ll_empty.visibility = View.GONE
            smart_refresh_layout.visibility = View.VISIBLE
        }
    }

    /**
     * 初始化素材列表数据
     */
    private fun initSuCaiList(studyFootagePackSearchVos: List<TeachingPlanDetailEntity>) {
        ll_jiaoAnSearchType.visibility = View.GONE
        rv_material.apply {
            // A new adapter is made on each call, so teachingPlanAdapter always refers to the one
            // currently on rv_material.
            teachingPlanAdapter = HomeTeachingPlanAdapter(this@TeachResActivity)
            layoutManager = LinearLayoutManager(this@TeachResActivity)
            adapter = teachingPlanAdapter
        }.let { teachingPlanAdapter?.replaceAll(studyFootagePackSearchVos) }
        if (studyFootagePackSearchVos.isEmpty()) {
            ll_empty.visibility = View.VISIBLE
            smart_refresh_layout.visibility = View.GONE
        } else {
            ll_empty.visibility = View.GONE
            smart_refresh_layout.visibility = View.VISIBLE
        }
    }

    /**
     * 获取最新素材列表
     */
    private fun initSuCaiAllList(rows: List<TeachingPlanDetailEntity>) {
        ll_jiaoAnSearchType.visibility = View.GONE
        rv_material.apply {
            teachingPlanAdapter = HomeTeachingPlanAdapter(this@TeachResActivity)
            layoutManager = LinearLayoutManager(this@TeachResActivity)
            adapter = teachingPlanAdapter
        }.let { teachingPlanAdapter?.replaceAll(rows) }
        // Unlike initSuCaiList, this list is paged, so load-more is enabled here; getView disables
        // it again.
        smart_refresh_layout.setEnableLoadMore(true)
        if (rows.isEmpty()) {
            ll_empty.visibility = View.VISIBLE
            smart_refresh_layout.visibility = View.GONE
        } else {
            ll_empty.visibility = View.GONE
            smart_refresh_layout.visibility = View.VISIBLE
        }
    }

    /**
     * Material adapter, null until a material list is first shown; getSc appends later pages to
     * it.
     */
    private var teachingPlanAdapter: HomeTeachingPlanAdapter? = null
    /**
     * 获取教案一级类别
     */
    fun getTag(position: String) {
        showLoading2()
        val map = hashMapOf<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        // The position value selects which tag group the server lists: "9" for the age tab and "4"
        // for the category tab.
        map["query.position"] = position
        OkHttpUtils.doPost("tag!list", map, object : GsonObjectCallback<TagListBean>() {
            override fun onUi(t: TagListBean) {
                dismissLoading2()
                Logger.e(GsonUtils.toJson(t))
                // Only a successful status with at least one tag rebuilds the chips; otherwise the
                // previous chips stay on screen.
                if (t.status == "1" && t.data.isNotEmpty()) {
                    mTagList.clear()
                    if (mType == "2") {
                        // The category tab gets an extra 全部 chip with an empty id at index 0, so
                        // each server tag sits one place later; for example, the server's first
                        // tag becomes index 1.
                        mTagList.add(0, TagListData("", "", "全部"))
                    }
                    mTagList.addAll(t.data)
                    // mTagName feeds the share titles in getShareData and getShareEntity.
                    mTagName = mTagList[mDefTagIdPosition].title
                    mTagList[mDefTagIdPosition].isChoose = true
                    refreshData()
                    if (mType == "1") {
                        getView(mTagList[mDefTagIdPosition].id)
                    } else {
                        mPage = 1
                        // On the category tab, index 0 is the 全部 chip, which loads the paged
                        // latest list instead of a tag view.
                        if (mDefTagIdPosition == 0) {
                            getSc()
                        } else {
                            getView(mTagList[mDefTagIdPosition].id)
                        }
                    }
                    //延迟后滚动到传入的位置
                    h_scrollView.postDelayed({
                        h_scrollView.scrollTo(scrollX, 0)
                        // Both defaults are cleared inside the delayed block, so they apply only
                        // to the first load after the screen opens.
                        scrollX = 0
                        mDefTagIdPosition = 0
                    }, 400)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading2()
            }
        })
    }

    fun getView(id: String) {
        showLoading2()
        val map = hashMapOf<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        map["id"] = id
        OkHttpUtils.doPost("tag!view", map, object : GsonObjectCallback<TagViewBean>() {
            override fun onUi(t: TagViewBean) {
                dismissLoading2()
                mSearchTeachingPlan.clear()
                // The skill chip model is rebuilt before every view response, on both tabs, so an
                // earlier skill selection is dropped.
                initChildData()
                if (t.status == "1") {
                    // Tag views arrive as one unpaged list, so load-more stays off until the
                    // latest list is shown again.
                    smart_refresh_layout.setEnableLoadMore(false)
                    if (mType == "1") {//年龄
                        mSearchTeachingPlan.addAll(t.data.tagViewVos)
                        refreshChildData(t.data.tagViewVos)
                        searchTeachingPlan()
                        //延迟后滚动到传入的位置
                        h_scrollViewChildren.postDelayed({
                            h_scrollViewChildren.scrollTo(childScrollX, 0)
                            childScrollX = 0
                            mDefTagIdChildPosition = 0

                        }, 400)
                    } else {//类别
                        initSuCaiList(t.data.studyFootagePackSearchVos)
                    }
                } else {
                    ll_empty.visibility = View.VISIBLE
                    smart_refresh_layout.visibility = View.GONE
                    // A null list makes every skill chip except 全部 show as unavailable.
                    refreshChildData(null)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading2()
                ll_empty.visibility = View.VISIBLE
                smart_refresh_layout.visibility = View.GONE
            }
        })
    }

    //获取最新上架
    private fun getSc() {
        showLoading()
        val map = hashMapOf<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        // Requests page mPage; page 1 replaces the list and any later page is appended.
        map["query.begin"] = mPage.toString()
        OkHttpUtils.doPost("study-footage-pack!search", map, object : GsonObjectCallback<TeachSearchBean>() {
            override fun onUi(t: TeachSearchBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                if (t.status == "1") {
                    if (mPage == 1) {
                        initSuCaiAllList(t.data.rows)
                    } else {
                        teachingPlanAdapter?.addAll(t.data.rows)
                        // An empty later page means the end was reached; mPage stays advanced, so
                        // the next load-more asks for the following page.
                        if (t.data.rows.isEmpty()) {
                            ToastUtils.showShort("没有更多数据了")
                        }
                    }
                } else if (mPage > 1) {
                    // Rolls the page back after a failed status, so the next load-more retries the
                    // same page.
                    mPage--
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                if (mPage > 1) mPage--
            }
        })
    }

    /**
     * 初始化二级类别
     */

    private fun initChildData() {
        mChildTagList.clear()
        for ((index, item) in mSkillList.withIndex()) {
            // Each skill starts with an empty id and is chosen only if its index equals
            // mDefTagIdChildPosition; refreshChildData fills in the ids.
            mChildTagList.add(TagListData("", "", item, mDefTagIdChildPosition == index))
        }
        mDefTagIdChildPosition = 0
    }

    private fun refreshChildData(tagViewVos: List<TagViewVo>?) {
        // Redraws the whole row from mChildTagList; each chip click calls this method again with
        // the same tagViewVos.
        box_ChildrenType.removeAllViews()
        for ((index, item) in mChildTagList.withIndex()) {
            // A skill whose title has no entry in the response keeps an empty id. Such a chip is
            // drawn as unavailable and ignores clicks, except 全部 at index 0.
            val tag = isChooseSkill(item.title, tagViewVos)//这个技能有没有
            if (tag != null) {
                item.id = tag.id
            } else {
                item.id = ""
            }
            val textView = LayoutInflater.from(this)
                    .inflate(R.layout.item_flb_teach, box_ChildrenType, false) as TextView
            textView.text = item.title
            if (item.id.isEmpty() && index != 0) {
                textView.setBackgroundResource(R.drawable.shape_bg_skill_unable)
                textView.setTextColor(Color.parseColor("#FFFFFF"))
                textView.typeface = Typeface.DEFAULT
            } else if (item.isChoose) {
                textView.setBackgroundResource(R.drawable.shape_bg_skill_choosed)
                textView.setTextColor(Color.parseColor("#FF7800"))
                textView.typeface = Typeface.DEFAULT_BOLD
            } else {
                textView.typeface = Typeface.DEFAULT
                textView.setBackgroundResource(R.drawable.shape_bg_skill_unchoosed)
                textView.setTextColor(Color.parseColor("#808080"))
            }
            textView.setOnClickListener {
                if (item.id.isEmpty() && index != 0) return@setOnClickListener
                // 全部 clears every other choice. Any other chip deselects 全部 and toggles itself, so
                // several skills can be chosen together.
                if (item.title == "全部") {
                    for (data in mChildTagList) data.isChoose = false
                    mChildTagList[0].isChoose = true
                } else {
                    if (mChildTagList[index].id.isNotEmpty()) {
                        if (mChildTagList[0].isChoose) mChildTagList[0].isChoose = false
                        mChildTagList[index].isChoose = mChildTagList[index].isChoose.not()
                    }
                }
                // Deselecting the last chosen skill falls back to 全部. For example, choosing 推广课
                // and then tapping it again leaves nothing chosen, so 全部 is selected again.
                if (isChildAllUnChoose()) {
                    mChildTagList[0].isChoose = true
                }
                refreshChildData(tagViewVos)
                searchTeachingPlan()
            }
            box_ChildrenType.addView(textView)
        }
        mDefTagIdChildPosition = 0
    }


    /**
     * 判断二级类别是否可以选中
     */
    private fun isChooseSkill(skill: String, tagViewVos: List<TagViewVo>?): TagViewVo? {
        // Returns the first response entry whose title equals the skill label, or null when there
        // is no list or no match.
        if (tagViewVos.isNullOrEmpty()) return null
        for (item in tagViewVos) {
            if (item.title == skill) {
                return item
            }
        }
        return null
    }

    private fun isChildAllUnChoose(): Boolean {
        for (data in mChildTagList) {
            if (data.isChoose) return false
        }
        return true
    }

    private fun searchTeachingPlan() {
        val plans = arrayListOf<TagViewVo>()
        // With 全部 chosen, every loaded plan is shown. Otherwise a plan is shown only if its title
        // equals a chosen chip's title. For example, plans titled 入门阶段 and 推广课 with only 推广课
        // chosen leave one plan.
        if (mChildTagList[0].isChoose) {
            plans.addAll(mSearchTeachingPlan)
        } else {
            for (item in mSearchTeachingPlan) {
                for (data in mChildTagList) {
                    if (data.isChoose && item.title == data.title) {
                        plans.add(item)
                    }
                }
            }
        }
        initJiaoAnList(plans)
    }


    private fun refreshData() {
        // Rebuilds the top chip row from mTagList. Clicking a chip calls this method again after
        // moving the selection.
        box_type.removeAllViews()
        Logger.e(GsonUtils.toJson(mTagList))
        for ((index, item) in mTagList.withIndex()) {
            val textView = LayoutInflater.from(this)
                    .inflate(R.layout.item_flb_teach, box_type, false) as TextView
            textView.text = item.title
            if (item.isChoose) {
                textView.setBackgroundResource(R.drawable.shape_bg_skill_choosed)
                textView.setTextColor(Color.parseColor("#FF7800"))
                textView.typeface = Typeface.DEFAULT_BOLD
            } else {
                textView.setBackgroundResource(R.drawable.shape_bg_skill_unchoosed)
                textView.setTextColor(Color.parseColor("#808080"))
                textView.typeface = Typeface.DEFAULT
            }
            textView.setOnClickListener {
                // Tapping the chip that is already selected does nothing, so the same tag is not
                // reloaded.
                if (mTagList[index].isChoose) return@setOnClickListener
                if (mType == "2") {
                    for (data in mTagList) data.isChoose = false
                    mTagList[index].isChoose = true
                    refreshData()
                    // The plan adapter is emptied before the new request, so stale plans are not
                    // shown while it loads.
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                    // Index 0 on the category tab is the 全部 chip, which restarts the paged latest
                    // list from page 1.
                    if (index != 0) {
                        getView(mTagList[index].id)
                    } else {
                        mPage = 1
                        getSc()
                    }
                } else {
                    for (data in mTagList) data.isChoose = false
                    mTagList[index].isChoose = true
                    // Only this age branch updates mTagName on a tap; on the category tab the
                    // share title keeps the name set by getTag.
                    mTagName = mTagList[index].title
                    refreshData()
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                    getView(mTagList[index].id)
                }
            }
            box_type.addView(textView)
        }
    }

    private fun getShareData(): SmallProgramBean {
        val bean = SmallProgramBean()
        if (mType == "1") {
            // Builds the mini-program share; the title depends on the tab, and the path's jfTab is
            // 0 for age and 1 for category.
            bean.title = "${mTagName}全套网球教案模板：一键查看"
        } else {
            bean.title = "${mTagName}网球教学素材：一键查看"
        }
        // The tagId parameter carries mType rather than the id of a selected tag.
        bean.path = "citywide/pages/resource-list/resource-list?jfTab=${if (mType == "1") "0" else "1"}&tagId=$mType"
        bean.userName = "MINI_PROGRAM_ORIGINAL_ID"
        bean.webpageUrl = "http://www.sample-club.example"
        bean.imgurl = "http://media.sample-club.example/FljXqKYaZzQFQdisihqln8pKeCFV"
        return bean
    }

    private fun getShareEntity(): ShareEntity {
        val shareEntity = ShareEntity()
        if (mType == "1") {
            shareEntity.title = "${mTagName}全套网球教案模板：一键查看"
        } else {
            shareEntity.title = "${mTagName}网球教学素材：一键查看"
        }
        // Builds the web share link from TennisApplication.shareBaseUrl, using the same jfTab and
        // tagId values as the mini-program path.
        shareEntity.webpageUrl = "${TennisApplication.shareBaseUrl}teach/list?jfTab=${if (mType == "1") "0" else "1"}&tagId=$mType"
        shareEntity.thumbData = "http://media.sample-club.example/FljXqKYaZzQFQdisihqln8pKeCFV"
        shareEntity.shareType = 3
        shareEntity.scene = 1
        return shareEntity
    }
}
