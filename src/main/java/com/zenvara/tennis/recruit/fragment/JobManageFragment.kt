package com.zenvara.tennis.recruit.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.zenvara.tennis.recruit.adapter.JobManageAdapter
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.yzp.mvvmlibrary.base.BaseFragment

/**
 * A simple [Fragment] subclass.
 * Use the [JobManageFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class JobManageFragment : BaseFragment<RecruitViewModel>() {
    private var param1: String? = null
    var isNeedRefresh = false
    /**
     * Created on first use with an empty list, so the RecyclerView starts with no rows.
     */
    private val mAdapter : JobManageAdapter by lazy { JobManageAdapter(ArrayList()) }

    override fun onResume() {
        super.onResume()
        if (isNeedRefresh){
            isNeedRefresh=false
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // view!! throws if this runs before the fragment's view exists.
        with(view!!.findViewById<RecyclerView>(R.id.rv_list)){
            layoutManager= LinearLayoutManager(this.context)
            adapter=mAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // This literal must stay equal to ARG_PARAM1 used by newInstance; param1 stays null
            // when no arguments were set.
            param1 = it.getString("ARG_PARAM1")
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_job_manage
    }

    override fun lazyLoadData() {

    }

    companion object {
        private const val ARG_PARAM1 = "ARG_PARAM1"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment JobManageFragment.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            JobManageFragment().apply {
                // Passing the value through arguments lets it survive when the system recreates
                // the fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }

    fun needRefresh() {
    }
}
