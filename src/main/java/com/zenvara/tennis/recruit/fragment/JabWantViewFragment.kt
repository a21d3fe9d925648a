/*
 * Shows a vertical list from the fragment_jab_want_view layout, backed by a JobWantViewAdapter
 * that starts with an empty list. The newInstance factory stores a string under ARG_PARAM1, and
 * onCreate reads it back into param1.
 */
package com.zenvara.tennis.recruit.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.zenvara.tennis.recruit.adapter.JobWantViewAdapter
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.yzp.mvvmlibrary.base.BaseFragment

class JabWantViewFragment : BaseFragment<RecruitViewModel>() {

    private var param1: String? = null
    /**
     * Built on first access, so initView's assignment creates it with an empty list.
     */
    private val mAdapter by lazy { JobWantViewAdapter(arrayListOf()) }

    override fun lazyLoadData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // view!! throws if this runs before the fragment's view exists.
        view!!.findViewById<RecyclerView>(R.id.rv_list).apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("ARG_PARAM1")
        }
    }


    override fun layoutId() = R.layout.fragment_jab_want_view

    companion object {
        @JvmStatic
        fun newInstance(param1: String,) =
            JabWantViewFragment().apply {
                // The key must match the one read in onCreate, or param1 stays null.
                arguments = Bundle().apply {
                    putString("ARG_PARAM1", param1)
                }
            }
    }
}
