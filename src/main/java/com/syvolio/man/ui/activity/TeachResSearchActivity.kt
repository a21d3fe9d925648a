/*
 * Runs a paged name search over two kinds of resources and shows the rows in one list, with a
 * two-tab indicator choosing the kind. Three fields hold the query: mType picks the endpoint,
 * mName the filter and mPage the page. Tab change, refresh, load-more, the keyboard's search key
 * and the clear icon each adjust those fields and then call search(), which posts to one endpoint.
 * Each callback compares its captured page with mPage to drop late results, replaces the list on
 * page 1, appends on later pages and steps the page back when a later page fails. The share icon
 * builds two payloads from the current mType.
 */
package com.syvolio.man.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.customview.CustomIndicator
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.man.bean.TeachSearchBean
import com.syvolio.man.ui.adapter.HomeTeachingPlanAdapter
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel
import java.io.IOException
import kotlinx.android.synthetic.main.activity_teach_res_search.*
import okhttp3.Call

class TeachResSearchActivity :
    BaseActivity<NoViewModel>() {

    /**
     * Labels for the indicator's two tabs; position 0 maps to type "1" and position 1 to type "2"
     * in onItemChange.
     */
    val mDataList = arrayListOf("教案", "素材")
    /**
     * Kept so the network callbacks can replace or append rows; it is the same instance assigned
     * to the RecyclerView in initView.
     */
    private var teachingPlanAdapter: HomeTeachingPlanAdapter? = null
    /**
     * Sent as query.name; an empty string means no search term, and it is reset on tab change and
     * by the clear icon.
     */
    private var mName = ""
    /**
     * Selects the endpoint in search(): "1" for study-menu, anything else for study-footage-pack;
     * it also picks the share title and path.
     */
    private var mType = ""
    /**
     * Sent as query.begin, starting at 1; load-more raises it before the request, and a failed or
     * rejected later page lowers it again.
     */
    private var mPage = 1
    /**
     * True until the first successful page-1 response, which then opens the keyboard once after a
     * 500 ms delay.
     */
    private var mIsFist = false

    override fun layoutId(): Int {
        return R.layout.activity_teach_res_search
    }

    override fun initView(savedInstanceState: Bundle?) {
        mIsFist = true

        // apply stores the new adapter in teachingPlanAdapter while also setting it on the list.
        rv_material.adapter = HomeTeachingPlanAdapter(this).apply {
            teachingPlanAdapter = this
        }
        rv_material.layoutManager = LinearLayoutManager(this)
        // Top padding equal to the status bar height keeps the header below the status bar.
        ll_top.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        magic_indicator.initOrangeMagicIndicator(mDataList)
    }

    override fun initData() {
        // The launching intent must carry a "type" extra, otherwise the non-null assertion throws.
        mType = intent.getStringExtra("type")!!
        // Type "2" moves the indicator to the second tab so it matches the endpoint; other values
        // leave the indicator as initialised.
        if (mType == "2") {
            magic_indicator.changeItem(1)
        }
        search()
    }

    override fun initListener() {

        iv_back.setOnClickListener {
            finish()
        }

        iv_share.setOnClickListener {
            val dialog = ShareSmallAndWebDialog(this, getShareData(), getShareEntity())
            dialog.show()
        }

        magic_indicator.setOnItemChangeListener(object: CustomIndicator.OnChangeLister{
            override fun onItemChange(position: Int) {
                // Switching tabs starts a fresh query: page 1, no name filter, an empty box and
                // the keyboard closed.
                mPage = 1
                mName = ""
                et_search.setText("")
                SystemUtils.closeHintbOne(this@TeachResSearchActivity)
                mType = if (position == 0) {
                    "1"
                } else {
                    "2"
                }
                search()
            }
        })

        // Reloads page 1 with the current type and name; finishRefresh(500) runs as soon as the
        // request is sent, so the spinner closes on a timer, not on the response.
        smart_refresh_layout.setOnRefreshListener {
            mPage = 1
            search()
            smart_refresh_layout.finishRefresh(500)
        }

        smart_refresh_layout.setOnLoadMoreListener {
            // The page is raised before the request so the callback can compare it; e.g. mPage
            // goes from 2 to 3, the request for page 3 fails, and mPage returns to 2.
            mPage++
            search()
            smart_refresh_layout.finishLoadMore(500)
        }

        // Only the keyboard's search action is consumed; other actions return false so default
        // handling runs.
        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val s = et_search.text.toString()
                // A blank entry sends an empty name instead of keeping the previous term.
                mName = ""
                if (!ESStrUtil.isEmpty(s)) {
                    mName = s
                }

                mPage = 1
                SystemUtils.hideSoftInputFromWindow(et_search)
                search()
                return@setOnEditorActionListener true
            }

            false
        }

        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // setText("") elsewhere also fires this watcher, which hides the icon.
                if (et_search.text.toString().trim().isNotEmpty()) {
                    iv_error.visibility = View.VISIBLE
                } else {
                    iv_error.visibility = View.GONE
                }
            }
        })
        iv_error.setOnClickListener {
            // Restarts from page 1 with no name filter, keeping the current type.
            et_search.setText("")
            mName = ""
            mPage = 1
            search()
        }
    }

    private fun search() {
        // Any type other than "1" goes to the footage endpoint.
        if (mType == "1") {
            getJa()
        } else {
            getSc()
        }
    }

    /**
     * page captures mPage at send time, so the callback can tell whether the user has since
     * refreshed or paged on.
     */
    private fun getSc() {
        showLoading()
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        map["query.name"] = mName
        val page = mPage
        map["query.begin"] = page.toString()

        // The list changes only when status is "1"; any other status or a failure dismisses
        // the loading view and steps the page back.
        OkHttpUtils.doPost("study-footage-pack!search", map, object : GsonObjectCallback<TeachSearchBean>() {
            override fun onUi(t: TeachSearchBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                // Drops late results: after loading page 3, a pull-to-refresh sets mPage to 1;
                // when page 3 then answers, 1 < 3, so its rows are not appended.
                if (mPage < page) return
                if (t.status == "1") {
                    if (page == 1) {
                        // Page 1 replaces all rows; when there are none, the empty view is shown
                        // and the adapter is also cleared.
                        teachingPlanAdapter?.replaceAll(t.data.rows)
                        if (t.data.rows.isEmpty()) {
                            iv_empty.visibility = View.VISIBLE
                            teachingPlanAdapter?.clearData()
                        } else iv_empty.visibility = View.GONE
                        if (mIsFist) {
                            et_search.postDelayed({
                                SystemUtils.showSoftInputFromWindow(et_search)
                                mIsFist = false
                            }, 500L)
                        }
                    } else {
                        teachingPlanAdapter?.addAll(t.data.rows)
                    }
                } else if (page > 1 && mPage == page) {
                    mPage--
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                if (page > 1 && mPage == page) mPage--
            }
        })
    }

    /**
     * Same request and response handling as getSc, but against study-menu!search, used when mType
     * is "1".
     */
    private fun getJa() {
        showLoading()
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        map["query.name"] = mName
        val page = mPage
        map["query.begin"] = page.toString()

        OkHttpUtils.doPost("study-menu!search", map, object : GsonObjectCallback<TeachSearchBean>() {
            override fun onUi(t: TeachSearchBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                if (mPage < page) return
                if (t.status == "1") {
                    if (page == 1) {
                        teachingPlanAdapter?.replaceAll(t.data.rows)
                        if (t.data.rows.isEmpty()) {
                            iv_empty.visibility = View.VISIBLE
                            teachingPlanAdapter?.clearData()
                        } else iv_empty.visibility = View.GONE
                        // The first-launch keyboard prompt comes from whichever endpoint first
                        // returns a successful page 1.
                        if (mIsFist) {
                            et_search.postDelayed({
                                SystemUtils.showSoftInputFromWindow(et_search)
                                mIsFist = false
                            }, 500L)
                        }
                    } else {
                        teachingPlanAdapter?.addAll(t.data.rows)
                    }
                } else if (page > 1 && mPage == page) {
                    mPage--
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                if (page > 1 && mPage == page) mPage--
            }
        })
    }

    /**
     * The title and jfTab follow mType: jfTab is 0 for type "1" and 1 otherwise, matching the tab
     * positions.
     */
    private fun getShareData(): SmallProgramBean {
        val bean = SmallProgramBean()

        if (mType == "1") {
            bean.title = "全套网球教案模板：一键查看"
        } else {
            bean.title = "网球教学素材：一键查看"
        }
        bean.path =
            "citywide/pages/resource-list/resource-list?jfTab=" + if (mType == "1") "0" else "1"

        bean.userName = "YOUR_MINI_PROGRAM_ID"
        bean.webpageUrl = "http://www.tennis-app.example"
        bean.imgurl = "http://cdn.tennis-app.example/FljXqKYaZzQFQdisihqln8pKeCFV"
        return bean
    }

    /**
     * Uses the same title rule as getShareData; the link is shareBaseUrl plus teach/list for both
     * types.
     */
    private fun getShareEntity(): ShareEntity {
        val entity = ShareEntity()

        if (mType == "1") {
            entity.title = "全套网球教案模板：一键查看"
        } else {
            entity.title = "网球教学素材：一键查看"
        }
        entity.webpageUrl = (TennisApplication.shareBaseUrl + "teach/list")
        entity.thumbData = "http://cdn.tennis-app.example/FljXqKYaZzQFQdisihqln8pKeCFV"
        entity.shareType = 3
        entity.scene = 1

        return entity
    }
}
