/*
 * Shows a match's photo album as a paged three-column grid, with pull-to-refresh, load-more,
 * full-screen viewing and confirmed deletion. The match data and home flag travel in the fragment
 * arguments as JSON and a boolean, and are read back on each access. Loading starts in
 * lazyLoadData, which also enables onRefresh, and every page request goes through getList to the
 * view model. Results come back through the observers set up in netCallBack, which either replace
 * or append rows depending on mPage. A delete records the tapped position first, and that same
 * position is used to build the request and to remove the row afterwards.
 */
package com.zenvara.tennis.match.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MatchSaveBean
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.adapters.MatchPhotoAdapter
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.ui.activity.PhotoViewActivity
import com.yzp.mvvmlibrary.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_match_photo.*

//赛事相册
class MatchNewPhotoFragment() : BaseFragment<MatchViewModel>() {
    // Stores the values in arguments rather than fields, so a fragment rebuilt through the
    // no-argument constructor still has them.
    constructor(mMatchData: MatchSaveBean, isMatchHome: Boolean) : this() {
        arguments = Bundle().apply {
            putString("mMatchData", GsonUtils.toJson(mMatchData))
            putBoolean("isMatchHome", isMatchHome)
        }
    }

    private val mMatchData: MatchSaveBean
        get() = GsonUtils.fromJson(requireArguments().getString("mMatchData"), MatchSaveBean::class.java)
    private val isMatchHome: Boolean
        get() = requireArguments().getBoolean("isMatchHome")

    private var isEnableRefresh = false

    override fun layoutId(): Int = R.layout.fragment_match_photo

    override fun onRefresh() {
        // Stays false until lazyLoadData runs, so a refresh cannot reach getList before the grid
        // and adapter are set up.
        if (!isEnableRefresh) return
        mPage = 1
        getList()
    }

    override fun lazyLoadData() {
        isEnableRefresh = true
        rv_photoList.layoutManager = GridLayoutManager(context, 3)
        rv_photoList.adapter = mAdapter

        mAdapter.isMatchHome = isMatchHome
        mAdapter.isOrganizer = mMatchData.isOrganizer
        getList()
    }

    override fun initListener() {
        rl_refresh.setOnRefreshListener {
            // Ends the spinner after 400 ms without waiting for the response.
            rl_refresh.finishRefresh(400)
            mPage = 1
            getList()
        }

        rl_refresh.setOnLoadMoreListener {
            rl_refresh.finishLoadMore(400)
            // The page number is sent as query.begin, so the second pull asks for page 2.
            mPage++
            getList()
        }
        mAdapter.setOnItemChildClickListener { _, _, position ->
            mDeletePosition = position
            deleteTip()
        }

        mAdapter.setOnItemClickListener { _, _, i ->
            val list = arrayListOf<String>()
            // Collects the photo strings of every loaded row, so the viewer can page through the
            // whole list starting at the tapped index.
            for (rows in mAdapter.data) {
                list.add(rows.photo)
            }

            val intent = Intent(context, PhotoViewActivity::class.java)
            intent.putExtra("position", i)
            intent.putExtra("data", GsonUtils.toJson(list))
            startActivity(intent)
        }
    }

    override fun netCallBack() {
        viewModel.competitionPhotoSearch.observe(this@MatchNewPhotoFragment, Observer { result ->
            if (mPage == 1) {
                mAdapter.setList(result.data!!.rows)
                if (result.data!!.rows.isEmpty()) {
                    mAdapter.setEmptyView(emptyView())
                } else {
                    rl_refresh.setEnableLoadMore(true)//开启上滑加载
                }
            } else {
                mAdapter.addData(result.data!!.rows)
            }
            // Load-more turns off once the loaded count equals total. For example, after 10 and
            // then 5 rows with a total of 15, the count reaches 15.
            if (mAdapter.data.size == result.data!!.total) {
                rl_refresh.setEnableLoadMore(false)//加载完毕
            }
        })
        viewModel.matchPhotoDelete.observe(this@MatchNewPhotoFragment, Observer { result ->
            ToastUtils.showShort(result.errorMsg)
            // Removes the row at the position recorded when the delete was triggered.
            mAdapter.removeAt(mDeletePosition)
        })
    }

    private val mAdapter: MatchPhotoAdapter by lazy {
        MatchPhotoAdapter(arrayListOf())
    }

    private var mPage = 1//列表参数

    private fun getList() {
        val map = hashMapOf<String, String>()
        var token = UserUtils.getToken(context)
        map["accessToken"] = token
        map["query.competitionId"] = mMatchData.id
        map["query.begin"] = mPage.toString()
        viewModel.competitionPhotoSearch(map)
    }

    private var mDeletePosition = 0
    private fun matchPhotoDelete() {
        val map = hashMapOf<String, String>()
        var token = UserUtils.getToken(context)
        map["accessToken"] = token
        // Takes the id from the row at the recorded position.
        map["id"] = mAdapter.getItem(mDeletePosition).id

        viewModel.matchPhotoDelete(map)

    }

    private fun emptyView(): View {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.list_empty_view, null, false)
        val mImg = inflate.findViewById<ImageView>(R.id.iv_image)
        val mTv = inflate.findViewById<TextView>(R.id.tv_text)
        mImg.setImageResource(R.mipmap.match_photo_empty)
        mTv.text = "暂无相册"
        return inflate
    }

    private fun deleteTip() {
        val mClearAllDialog = MatchCommitTipDialog(
            context!!,
            "温馨提示",
            "是否删除相片?",
            "立即删除",
            "再想想",
            object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    when (d) {
                        "1" -> {
                            matchPhotoDelete()
                        }
                    }
                }
            }
        )
        mClearAllDialog.show()
    }
}
