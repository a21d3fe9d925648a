/*
 * Shows a paged list of items fetched from the study-footage-pack-order mainSearch endpoint with
 * the stored access token. lazyLoadData sets up the list and requests page 1. The load-more
 * listener from initListener raises mPager and requests the next page. mainSearch's callback
 * replaces the list for page 1, appends rows for later pages, switches between the empty view and
 * the list, and enables load more only while fewer rows are shown than the server's total. mPager
 * is shared by the listener and the callback, which steps it back when a later page fails.
 */
package com.syvolio.man.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.bean.MySuCaiBean
import com.syvolio.man.ui.activity.MaterialDetailActivity
import com.syvolio.man.ui.adapter.MyMaterialAdapter
import com.yzp.mvvmlibrary.base.BaseFragment
import com.yzp.mvvmlibrary.base.NoViewModel

import java.io.IOException
import java.util.HashMap

import okhttp3.Call

class MyTeachPlanSuCaiFragment : BaseFragment<NoViewModel>() {
    /**
     * Created in lazyLoadData and null before that, so anything that touches it earlier through a
     * safe call does nothing.
     */
    private var myMaterialAdapter: MyMaterialAdapter? = null
    /**
     * 1-based page number sent as query.begin. Load more raises it, and it is stepped back when
     * that page fails or returns a code other than "0".
     */
    var mPager = 1
    var currentPag = 0
    override fun layoutId(): Int {
        return R.layout.fragment_my_teach_plan_su_cai
    }

    override fun lazyLoadData() {
        myMaterialAdapter = MyMaterialAdapter(this.requireContext())
        val rvMassages = requireView().findViewById<RecyclerView>(R.id.rv_material)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvMassages.layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_material).adapter = myMaterialAdapter

        // Adds 8 dp of spacing between items along the vertical list.
        rvMassages.addItemDecoration(
            ItemDecorationPowerful(
                RecyclerView.VERTICAL,
                0,
                SizeUtils.dp2px(8f)
            )
        )

        // Pull to refresh is off, so page 1 is requested only from here and later pages only from
        // load more.
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
            .setEnableRefresh(false)
        mainSearch()
    }

    override fun initListener() {
        // Because of the safe call, the click handler is attached only if lazyLoadData has already
        // created the adapter.
        myMaterialAdapter?.setItemClickListener {
            val bundle = Bundle()
            // The tapped row's studyFootagePackId goes to the detail screen as teachingPlanID, and
            // every pack opened from this list is flagged as unlocked.
            bundle.putString("teachingPlanID", myMaterialAdapter?.getItem(it)?.studyFootagePackId)
            bundle.putBoolean("isUnlock", true)
            val intent = Intent(this.getContext(), MaterialDetailActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent);
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
            .setOnLoadMoreListener {
                mPager++
                mainSearch()

                // The footer animation is ended after 400 ms whether or not the request has
                // returned, and the rows appear whenever the callback runs.
                requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
                    .finishLoadMore(400)
            }
    }

    private fun mainSearch() {
        showLoading()
        val paramMap: MutableMap<String, String> = HashMap()
        paramMap["accessToken"] = UserUtils.getToken(context)
        // Sends the page number rather than a row offset, so the server decides how many rows make
        // up a page.
        paramMap["query.begin"] = mPager.toString()
        OkHttpUtils.doPost8555(
            "study-footage-pack-order!mainSearch",
            paramMap,
            object : GsonObjectCallback<MySuCaiBean>() {
                override fun onUi(t: MySuCaiBean) {
                    dismissLoading()
                    Logger.e(GsonUtils.toJson(t))
                    // Only code "0" changes the list. Any other code steps a load-more page back
                    // and leaves the list and the load-more state as they were.
                    if (t.code == "0") {
                        // Page 1 replaces the whole list, and only page 1 can switch to the empty
                        // view. A later page with no rows just appends nothing.
                        if (mPager == 1) {
                            if (t.data.rows.isEmpty()) {
                                requireView().findViewById<TextView>(R.id.tv_empty).visibility =
                                    View.VISIBLE
                                requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).visibility =
                                    View.GONE
                            } else {
                                requireView().findViewById<TextView>(R.id.tv_empty).visibility =
                                    View.GONE
                                requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).visibility =
                                    View.VISIBLE
                                myMaterialAdapter!!.replaceAll(t.data.rows)
                            }
                        } else {
                            myMaterialAdapter!!.addAll(t.data.rows)
                        }
                        // Load more stays on while shown rows < total. For example, with 10 rows
                        // per page and total 25, it is on after 20 rows and off after 25. An empty
                        // first page gives 0 < 0, so it is off.
                        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
                            .setEnableLoadMore(myMaterialAdapter!!.getmData().size < t.data.total)
                    } else if (mPager > 1) {
                        mPager--
                    }
                }

                // On failure the loading indicator is hidden, a load-more page is stepped back,
                // and the list is kept.
                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                    if (mPager > 1) {
                        mPager--
                    }
                }
            })
    }


}
