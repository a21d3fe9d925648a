/*
 * Shows a list through a NewsDetailAdapter that starts empty and receives no data anywhere in this
 * class. The only behaviour is a child-click handler that opens the recruit chat screen. The
 * single argument is stored as param1 through the newInstance and onCreate pair, and nothing else
 * in the class reads it.
 */
package com.zenvara.tennis.recruit.fragment

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.zenvara.tennis.recruit.activitys.RecruitMsgActivity
import com.zenvara.tennis.recruit.adapter.NewsDetailAdapter
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.yzp.mvvmlibrary.base.BaseFragment

/**
 * A simple [Fragment] subclass.
 * Use the [NewDetailFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class NewDetailFragment : BaseFragment<RecruitViewModel>() {

    private var param1: String? = null
    /**
     * Created lazily with an empty mutable list, so the RecyclerView shows no rows unless items
     * are added elsewhere.
     */
    private val mAdapter: NewsDetailAdapter by lazy {
        NewsDetailAdapter(mutableListOf())
    }

    override fun layoutId() = R.layout.fragment_new_detail

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = mAdapter
        }
    }

    override fun initListener() {
        super.initListener()

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            //跳转到聊天界面
            startActivity(Intent(this.context,RecruitMsgActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("ARG_PARAM1")
        }
    }

    companion object {

        /**
         * Puts param1 into the arguments bundle under "ARG_PARAM1" so that onCreate can restore
         * it.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            NewDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_PARAM1", param1)
                }
            }
    }
}
