/*
 * Lists teaching plans fetched page by page from the "study-menu!searchByOrder" endpoint, with
 * load-more only because refresh is turned off. Tapping a row opens a read-only preview. mPager is
 * the shared page counter: load more raises it and calls getUnLock, which posts the token and page
 * number. The callback replaces the list for page 1 or appends later pages, and it steps the
 * counter back when a later page fails.
 */
package com.syvolio.man.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.bean.TeachPlanEditBean
import com.syvolio.man.ui.activity.MyTeachPlanEditPreviewActivity
import com.syvolio.man.ui.adapter.TeachPlanJiaoAnAdapter
import com.yzp.mvvmlibrary.base.BaseFragment
import com.yzp.mvvmlibrary.base.NoViewModel

import java.io.IOException
import java.util.HashMap

import okhttp3.Call

class MyTeachPlanJiaoAnFragment:BaseFragment<NoViewModel>() {


    private val mAdapter: TeachPlanJiaoAnAdapter by lazy {
        TeachPlanJiaoAnAdapter(mutableListOf())
    }

    override fun layoutId(): Int = R.layout.fragment_my_teach_plan_jiao_an

    /**
     * Setup and the first request happen on the first lazy load, not when the view is created.
     */
    override fun lazyLoadData() {

        requireView().findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).apply {
            setEnableRefresh(false)
        }

        getUnLock()

    }

    override fun initListener() {

        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).apply {
            setOnLoadMoreListener {
                mPager += 1
                getUnLock()
                // The footer is closed after 400 ms whether or not the response has arrived.
                finishLoadMore(400)
            }

        }


        mAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, MyTeachPlanEditPreviewActivity::class.java)
            intent.putExtra("studyMenuId", mAdapter.getItem(position).studyMenuId)
            // false opens the preview without editing.
            intent.putExtra("isCanEdit", false)
            startActivity(intent)


        }

    }


    /**
     * Starts at 1, so the first request sends query.begin=1.
     */
    var mPager = 1

    private fun getUnLock() {
        showLoading()
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        map["accessToken"] = token
        map["query.begin"] = "$mPager"
        OkHttpUtils.doPost8555("study-menu!searchByOrder",map,object :GsonObjectCallback<TeachPlanEditBean>(){
            override fun onUi(t: TeachPlanEditBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                if (t.code == 0) {
                    // Page 1 replaces the list and turns load more back on. A later page with no
                    // rows turns load more off and leaves the counter where it is; for example, an
                    // empty page 3 keeps mPager at 3.
                    if (mPager == 1) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).apply {
                            setEnableLoadMore(true)
                        }
                        mAdapter.setList(t.data.rows)
                    } else {
                        if (t.data.rows.isEmpty()) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).apply {
                                setEnableLoadMore(false)
                            }
                        } else {
                            mAdapter.addData(t.data.rows)
                        }
                    }
                } else if (mPager > 1) {
                    mPager -= 1
                }
                // The empty view is set again on every response that reaches this callback,
                // whatever the code.
                mAdapter.setEmptyView(emptyView("暂无解锁教案\n加入会员解锁更多教案"))

            }

            // A network failure hides the loading indicator and steps the page counter back. The
            // list and load-more state stay as they were.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                if (mPager > 1) {
                    mPager -= 1
                }
            }
        })
    }


    /**
     * Inflated without a parent and filled with the given text, for use as the adapter's empty
     * view.
     */
    private fun emptyView(str: String): View {
        val emptyView =
            LayoutInflater.from(context).inflate(R.layout.empty_view_text, null, false)

        emptyView.findViewById<TextView>(R.id.tv_empty_view).setText(str)

        return emptyView
    }

}
