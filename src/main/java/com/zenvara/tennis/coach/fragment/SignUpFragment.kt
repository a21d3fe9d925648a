/*
 * Shows a paged list of orders fetched by posting to "downwind-order!search", with
 * swipe-to-refresh and infinite scroll. pageIndex, isLoading and isNoMore are shared between the
 * scroll listener and the fetch callback. onResume and pull-to-refresh reset to page 1, and
 * loadMore moves to the next page. Tapping an item loads its summary through "downwind!viewSimp"
 * and shows it in a FreeTennisDialog that is created once and reused. The dialog's share action
 * builds a mini-program share bean, and another item action opens the detail activity.
 */
package com.zenvara.tennis.coach.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.free.FreeTennisDetailActivity
import com.zenvara.tennis.coach.adapter.SignUpFragmentAdapter
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.DownWindSimpVo
import com.zenvara.tennis.coach.bean.DownwindOrderSearch
import com.zenvara.tennis.coach.bean.DownwindOrderSearchVos
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.dialog.FreeTennisDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.InfiniteScrollListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils

import kotlinx.android.synthetic.main.fragment_sign_up.*

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import okhttp3.Call

class SignUpFragment : BaseNewFragment() {

    private lateinit var signUpFragmentAdapter: SignUpFragmentAdapter
    /**
     * The adapter holds this same list, which fetch changes in place before sending the matching
     * notify call.
     */
    private val list = ArrayList<DownwindOrderSearchVos>()

    private var dialog :FreeTennisDialog?=null

    /**
     * Holds the last item whose summary loaded. The share listener is registered only once, so the
     * item it captured would otherwise stay fixed at the first tapped item.
     */
    private var shareVos: DownwindOrderSearchVos? = null


    override fun onResume() {
        super.onResume()



        // Reloads the list every time the fragment comes back to the foreground, starting again
        // from page 1.
        pageIndex = 1
        fetch()
    }


    override fun initLayout()= R.layout.fragment_sign_up


    override fun initParmas(bundle: Bundle?) {

    }

    override fun initData() {
        // The first lambda gets the tapped item and loads its dialog. The second gets an id and
        // starts the detail activity, and does nothing while the fragment has no context.
        signUpFragmentAdapter = SignUpFragmentAdapter(list,{
            fetchDialog(it) },{ detailId ->
            context?.let{ ctx ->
                val intent = Intent(context, FreeTennisDetailActivity::class.java)
                intent.putExtra("FreeTennisDetailActivity.id",detailId)
                ctx.startActivity(intent)
            }

        })
        val layoutManager = LinearLayoutManager(context)
        recyclerView.apply {
            adapter = signUpFragmentAdapter
            this.layoutManager = layoutManager
            addOnScrollListener(object : InfiniteScrollListener(layoutManager) {
                override fun loadMore() {

                    // Skips paging while a pull-to-refresh is running, so a page-1 reload and an
                    // append don't both change pageIndex.
                    if (!refreshLayout.isRefreshing) {

                        // Setting isLoading makes the scroll listener stop asking for pages; it is
                        // cleared when an appended page arrives or the request fails.
                        pageIndex++
                        isLoading = true
                        fetch()
                    }

                }

                override fun isLoading(): Boolean  = isLoading

                override fun isNoMore(): Boolean =  isNoMore

            })
        }

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light)
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white)
        refreshLayout.setOnRefreshListener {
            pageIndex = 1
            // Passing true skips showLoading, because the refresh spinner is already on screen.
            fetch(true)
        }
    }

    private var pageIndex = 1
    private var isLoading = false
    private var isNoMore = false

    /**
     * pageIndex must be set before calling, since both the request and the callback read it.
     */
    private fun fetch(isRefresh : Boolean = false) {
        if (!isRefresh) {
            showLoading()
        }

        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(activity)
        map["query.begin"] = pageIndex.toString()


        OkHttpUtils.doPost("downwind-order!search", map, object : GsonObjectCallback<DownwindOrderSearch>() {
            override fun onUi(result: DownwindOrderSearch) {

                dismissLoading()
                // For example, totalPage 3 and pageIndex 3 gives true, and the scroll listener
                // stops asking for pages. The check is an equality, so a pageIndex past totalPage
                // leaves it false.
                isNoMore =  pageIndex == result.totalPage

                 // When there are no results, the empty view replaces the list, but the list
                 // contents are not cleared.
                 if (result.total == 0) {

                    refreshLayout.visibility = View.GONE
                    llEmpty.visibility = View.VISIBLE

                } else {
                    refreshLayout.visibility  = View.VISIBLE
                    llEmpty.visibility = View.GONE

                    //update
                    val startPosition : Int = list.size
                    // A page-1 load replaces everything. With 20 rows shown, startPosition is 20,
                    // rows 0 to 19 are reported removed, then the list is refilled and fully
                    // redrawn.
                    if (pageIndex == 1) {


                        refreshLayout.isRefreshing = false
                        signUpFragmentAdapter.notifyItemRangeRemoved(0, startPosition)

                        list.clear()
                        list.addAll(result.downwindOrderSearchVos)
                        signUpFragmentAdapter.notifyDataSetChanged()
                        recyclerView.scrollToPosition(0)
                    } else {

                        // An appended page goes after the existing rows. With 20 rows and a page
                        // of 10, positions 20 to 29 are inserted.
                        isLoading = false
                        list.addAll(result.downwindOrderSearchVos)
                        signUpFragmentAdapter.notifyItemRangeInserted(startPosition, result.downwindOrderSearchVos.size)

                        recyclerView.stopScroll()
                    }
                }


            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                refreshLayout?.isRefreshing = false
                // isLoading is true only for a loadMore request. Stepping pageIndex back makes the
                // next scroll retry the same page. A failed page-1 load only stops the spinners.
                if (isLoading) {
                    pageIndex--
                    isLoading = false
                }
            }

        })

    }

    /**
     * Shows the dialog only when downwindsimpvo is non-null; otherwise the call just clears the
     * loading state.
     */
    private fun fetchDialog(downwindOrderSearchVos: DownwindOrderSearchVos) {

        showLoading()

        val map = HashMap<String, String>()
        map["id"] = downwindOrderSearchVos.downwindId


        OkHttpUtils.doPost("downwind!viewSimp", map, object : GsonObjectCallback<DownWindSimpVo>() {
            override fun onUi(vo: DownWindSimpVo) {
                dismissLoading()

                if (vo.downwindsimpvo!=null) {
                    shareVos = downwindOrderSearchVos

                    // A dialog that already exists is reused: it is shown and then given the new
                    // data.
                    if (dialog!=null) {
                        dialog!!.show()
                         dialog!!.updateData(vo.downwindsimpvo)
                    }
                    if(dialog==null){
                        // On first use the dialog is created and its share listener is attached,
                        // once for the life of the fragment.
                        dialog = FreeTennisDialog(context!!)
                        dialog!!.onShare {
                            // Falls back to the item captured when the dialog was created if
                            // shareVos is null.
                            val current = shareVos ?: downwindOrderSearchVos
                            val shareBean = SmallProgramBean()
                            shareBean.title = "这里有场顺风球\n"+current.dateTime
                            //path 参数是 小程序的路径 /passingly/pages/join-passingly-ball/join-passingly-ball
                            shareBean.path = "/passingly/pages/join-passingly-ball/join-passingly-ball?id=${current.downwindId}"
                            shareBean.userName = "YOUR_MINI_PROGRAM_ID"
                            shareBean.webpageUrl = "http://www.sample-site.example"
                            shareBean.imgurl = "http://img.sample-site.example/share-image"

                            SmallProgramUtils.shareWeChat(dialog!!.context,shareBean)

                            dialog!!.dismiss()

                        }
                        dialog!!.show()
                       dialog!!.updateData(vo.downwindsimpvo)
                    }


                }

            }

            // A failed request only dismisses the loading indicator.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()

            }

        })

    }


    override fun getData() {

    }

    override fun setData() {

    }


}
