/*
 * Lists the people linked to one venue, page by page, and lets a row toggle each person's type
 * between 0 and 1 on the server. lazyLoadData fetches page 1, and load-more raises mPager and
 * appends the next page. A child click on a row calls updateType with the opposite type, and the
 * row is changed locally only after the server reports success.
 */
package com.zenvara.tennis.coach.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.VenuesPersonBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coachtob.adapter.PersonsAdapter
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yzp.mvvmlibrary.base.BaseFragment
import okhttp3.Call
import java.io.IOException

/**
 * venuesId is sent as query.venuesId with every page request.
 */
class VenuesPersonListFragment(val venuesId: String) : BaseFragment<HomeViewModel>() {
    /**
     * Created on first use with an empty list; getPersons later replaces or extends its data.
     */
    private val mAdapter: PersonsAdapter by lazy { PersonsAdapter(mutableListOf()) }
    /**
     * One-based page sent as query.begin: page 1 replaces the adapter's rows, and higher pages
     * append.
     */
    var mPager = 1
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        view!!.findViewById<RecyclerView>(R.id.rv_persons).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    override fun lazyLoadData() {
        getPersons()
    }

    override fun initListener() {
        // A row with type 0 sends "1", and any other type sends "0". For example, a row of type 1
        // is switched to 0.
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            if (mAdapter.getItem(i).type == 0) {
                updateType(mAdapter.getItem(i).id, "1", i)
            } else {
                updateType(mAdapter.getItem(i).id, "0", i)
            }
        }

        view!!.findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // The load-more animation ends after 500 ms whether or not the response has arrived.
            view!!.findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500)
            // Raised before the request; getPersons' onFailed lowers it again for pages above 1.
            mPager++
            getPersons()
        }
    }

    fun updateType(id: String, type: String, position: Int) {
        showLoading()
        val map = kotlin.collections.HashMap<String, String>()
        map["accessToken"] = viewModel.getToken()
        map["id"] = id
        map["userVenues.type"] = type
        OkHttpUtils.doPost(
            "user-venues!updateType",
            map,
            object : GsonObjectCallback<VenuesPersonBean>() {
                override fun onUi(info: VenuesPersonBean) {
                    dismissLoading()
                    // The status is compared as the string "1".
                    if (info.status == "1") {

                        // The row keeps its old type until the server confirms the change.
                        // notifyItemChanged then redraws only that position.
                        if (type == "0") {
                            ToastUtils.showShort("禁言成功")
                            mAdapter.getItem(position).type = 0
                        } else {
                            ToastUtils.showShort("恢复成功")
                            mAdapter.getItem(position).type = 1
                        }
                        mAdapter.notifyItemChanged(position)
                    } else {
                        ToastUtils.showShort(info.msg)
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    e!!.printStackTrace()
                    dismissLoading()
                    ToastUtils.showShort(e.message)
                }
            })
    }

    fun getPersons() {
        showLoading()
        val map = kotlin.collections.HashMap<String, String>()
        map["accessToken"] = viewModel.getToken()
        map["query.venuesId"] = venuesId
        map["query.begin"] = mPager.toString()

        OkHttpUtils.doPost(
            "user-venues!search",
            map,
            object :
                GsonObjectCallback<VenuesPersonBean>() {

                override fun onUi(info: VenuesPersonBean) {
                    dismissLoading()
                    // Only the first page sets the empty view. Later pages append and leave its
                    // visibility unchanged.
                    if (mPager == 1) {
                        mAdapter.setList(info.data.rows)
                        view!!.findViewById<ImageView>(R.id.empty_view).visibility = if (info.data.rows.isEmpty()) View.VISIBLE else View.GONE
                    } else {
                        mAdapter.addData(info.data.rows)
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    // On failure the loading dialog is closed, and a failed later page steps
                    // mPager back so the next load-more asks for it again.
                    dismissLoading()
                    if (mPager > 1) mPager--
                }
            })
    }

    /**
     * Layout that holds rv_persons, rl_refresh and empty_view, which this fragment looks up.
     */
    override fun layoutId() = R.layout.fragment_venues_person_list
}
