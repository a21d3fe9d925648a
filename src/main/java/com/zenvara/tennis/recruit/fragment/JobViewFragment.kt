/*
 * Fragment that shows a vertical list through JobViewAdapter, starting with an empty list;
 * newInstance stores its one string argument under "ARG_PARAM1".
 */
package com.zenvara.tennis.recruit.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.zenvara.tennis.recruit.adapter.JobViewAdapter
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.yzp.mvvmlibrary.base.BaseFragment

class JobViewFragment : BaseFragment<RecruitViewModel>() {

    /**
     * Read from the arguments in onCreate.
     */
    private var param1: String? = null
    private val mAdapter: JobViewAdapter by lazy { JobViewAdapter(ArrayList()) }

    override fun layoutId(): Int = R.layout.fragment_job_view

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("ARG_PARAM1")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            JobViewFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_PARAM1", param1)
                }
            }
    }

    /**
     * The manager takes the RecyclerView's own context.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.rv_list).run {
            layoutManager = LinearLayoutManager(this.context)
            adapter = mAdapter
        }
    }

    override fun lazyLoadData() {

    }
}
