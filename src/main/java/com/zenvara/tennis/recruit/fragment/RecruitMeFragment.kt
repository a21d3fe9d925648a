/*
 * Shows the recruitment "me" page, switching between a recruiter layout and a job-seeker layout
 * based on the "ROLE" value stored in MMKV. Profile data and job-status updates go through
 * RecruitViewModel: netCallBack registers observers on its LiveData, and userJobView and
 * updateJobState trigger the requests. The venue list is fetched directly with OkHttpUtils in
 * getInfo. On first load, getInfo only sets hasPermission, which then gates the role-change
 * button. When called from a tap, getInfo opens a venue chooser whose pick is written to MMKV and
 * read back in onResume. mVenuesName and mVenuesId carry that pick to the job-management screen.
 */
package com.zenvara.tennis.recruit.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.base.BaseResult
import com.zenvara.tennis.coach.bean.VenueTopViewBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.dialog.SingleChooseDialog
import com.zenvara.tennis.recruit.activitys.JobCollectionActivity
import com.zenvara.tennis.recruit.activitys.JobIntentManageActivity
import com.zenvara.tennis.recruit.activitys.JobManageActivity
import com.zenvara.tennis.recruit.activitys.JobUserEditActivity
import com.zenvara.tennis.recruit.activitys.ResumeCollectionActivity
import com.zenvara.tennis.recruit.activitys.ResumeOnlineActivity
import com.zenvara.tennis.recruit.activitys.RoleChangeActivity
import com.zenvara.tennis.recruit.bean.JobUserBean
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.tencent.mmkv.MMKV
import com.yzp.mvvmlibrary.base.BaseFragment
import java.io.IOException
import okhttp3.Call

/**
 * Use the [RecruitMeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RecruitMeFragment : BaseFragment<RecruitViewModel>() {
    /**
     * Filled from the ARG_PARAM1 argument in onCreate when the fragment was built through
     * newInstance.
     */
    private var param1: String? = null
    private var mRole = 0
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val ll_top = requireView().findViewById<LinearLayout>(R.id.ll_top)
        // Pads the top bar by the status bar height so its content sits below the system status
        // bar.
        ll_top.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
    }

    override fun lazyLoadData() {

        // The default "1" applies when no role is stored, so only an explicit "2" hides the venue
        // name and recruiter section and shows the job-seeker section.
        if (MMKV.defaultMMKV().getString("ROLE", "1") == "2") {
            requireView().findViewById<TextView>(R.id.tv_venuesName).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_recruitRole).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_WantedRole).visibility = View.VISIBLE
        }
        // Silent mode: the response only decides hasPermission and opens no dialog.
        getInfo(false)

    }

    override fun onResume() {
        super.onResume()
        // Both keys are written by the venue chooser in getInfo; the empty default means no venue
        // has been picked yet.
        mVenuesName = MMKV.defaultMMKV().getString("mRecruitVenuesName", "")!!
        mVenuesId = MMKV.defaultMMKV().getString("mRecruitVenuesId", "")!!
        requireView().findViewById<TextView>(R.id.tv_venuesName).setText(mVenuesName)
        // Runs on every resume, so the header and job status are fetched again each time the user
        // returns from a screen started here.
        userJobView()
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<LinearLayout>(R.id.ll_manage).setOnClickListener {
            val intent = Intent(context, JobManageActivity::class.java)
            // Passes the venue last restored or picked, which is an empty string if none was ever
            // chosen.
            intent.putExtra("VenuesName", mVenuesName)
            intent.putExtra("VenuesId", mVenuesId)
            startActivity(intent)
        }
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            val rootView = activity as AppCompatActivity
            rootView.finish()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_resume).setOnClickListener {
            startActivity(
                Intent(
                    context,
                    ResumeCollectionActivity::class.java
                )
            )
        }
        requireView().findViewById<TextView>(R.id.tv_change).setOnClickListener {
            // Blocks the role change only for role "2" users whose silent venue lookup returned an
            // empty list; all other users go straight to RoleChangeActivity.
            if (MMKV.defaultMMKV()
                    .getString("ROLE", "1") == "2" && !hasPermission
            ) {
                ToastUtils.showShort("没有权限")
            } else startActivity(
                Intent(
                    context,
                    RoleChangeActivity::class.java
                )
            )
        }
        requireView().findViewById<LinearLayout>(R.id.job_status).setOnClickListener {
            val list = ArrayList<String>()
            list.add("在职-暂不考虑")
            list.add("在职-月内到岗")
            list.add("离职-随时到岗")

            // List order defines the code sent to the server: position 0 maps to "1". For example,
            // picking "离职-随时到岗" at position 2 sends "3", which matches branch 3 in netCallBack.
            val dialog = SingleChooseDialog(activity!!, "选择求职状态", list)
            dialog.setSingleChooseListener(object : SingleChooseDialog.SingleChooseListener {
                override fun doChoose(item: String, position: Int) {
                    // The label changes at once, before the update request returns; the result
                    // arrives later through the updateJobState observer.
                    requireView().findViewById<TextView>(R.id.tv_jobStatus).setText(item)
                    updateJobState((position + 1).toString())
                }

            })
            dialog.show(requireView().findViewById<TextView>(R.id.tv_jobStatus).getText().toString())
        }
        requireView().findViewById<LinearLayout>(R.id.job_intention).setOnClickListener {
            startActivity(
                Intent(
                    context,
                    JobIntentManageActivity::class.java
                )
            )
        }
        requireView().findViewById<LinearLayout>(R.id.job_resume).setOnClickListener {
            val intent = Intent(context, ResumeOnlineActivity::class.java)
            intent.putExtra("viewType", 1)
            startActivity(intent)
        }
        requireView().findViewById<LinearLayout>(R.id.job_collection).setOnClickListener {
            startActivity(
                Intent(
                    context,
                    JobCollectionActivity::class.java
                )
            )
        }
        requireView().findViewById<TextView>(R.id.tv_venuesName).setOnClickListener {
            getInfo(true)
        }
        requireView().findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            startActivity(
                Intent(
                    context,
                    JobUserEditActivity::class.java
                )
            )
        }
    }

    /**
     * Shared between onResume (restored from MMKV), the getInfo chooser (set on pick) and the
     * ll_manage click (passed as extras).
     */
    var mVenuesName: String? = ""
    var mVenuesId: String? = ""
    override fun netCallBack() {
        // Observers use the fragment as lifecycle owner, so callbacks arrive only while it is
        // active.
        viewModel.userJobView.observe(this,
            Observer<BaseResult<JobUserBean>> { result ->
                val bean = result.data
                GlideUtils.setImgCricle2(context, bean.photo, requireView().findViewById(R.id.iv_head), 400)
                requireView().findViewById<TextView>(R.id.tv_name).text = bean.realname

                // A jobState outside 1–3 matches no branch and leaves the current status text
                // unchanged.
                when (bean.jobState) {
                    1 -> requireView().findViewById<TextView>(R.id.tv_jobStatus)
                        .setText("在职-暂不考虑")

                    2 -> requireView().findViewById<TextView>(R.id.tv_jobStatus)
                        .setText("在职-月内到岗")

                    3 -> requireView().findViewById<TextView>(R.id.tv_jobStatus)
                        .setText("离职-随时到岗")
                }

            })
        viewModel.updateJobState.observe(this,
            Observer<BaseResult<Any>> { result -> ToastUtils.showShort(result.errorMsg) })
    }

    /**
     * 更新求职状态
     * @param jobState 求职状态（1在职-暂不考虑、2在职-月内到岗、3离职-随时到岗）
     */
    fun updateJobState(jobState: String?) {
        val map = HashMap<String, String>()
        // The token is asserted non-null, so a missing token throws here before any request is
        // made.
        val accessToken = UserUtils.getToken(context)
        map["accessToken"] = accessToken!!
        // Sent as the form field "user.jobState" with the code built from the dialog position.
        map["user.jobState"] = jobState!!
        viewModel.updateJobState(map)
    }

    /**
     * 在线简历-浏览，获取求职端用户基本信息
     */
    private fun userJobView() {
        val map = HashMap<String, String>()
        val accessToken = UserUtils.getToken(
            context
        )
        // Only the access token is sent; the user is identified by it alone.
        map["accessToken"] = (accessToken)!!
        viewModel.userJobView(map)
    }

    /**
     * Starts true and is set false only when the silent getInfo call returns an empty venue list;
     * nothing in this class resets it to true.
     */
    private var hasPermission = true

    /**
     * 获取场馆列表；show 为 true 时弹出场馆选择框，否则只记录是否有场馆权限
     */
    private fun getInfo(show: Boolean) {
        // Each showLoading is paired with a dismissLoading in both the success and failure
        // callbacks.
        showLoading()
        val map = HashMap<String, String>()
        val accessToken = UserUtils.getToken(context)
        map["accessToken"] = accessToken!!
        OkHttpUtils.doPost(
            "venues-center!topView",
            map,
            object : GsonObjectCallback<VenueTopViewBean>() {
                override fun onUi(data: VenueTopViewBean) {
                    dismissLoading()
                    // Status "1" means success; any other status only shows the server message.
                    if (data.status == "1") {
                        if (!show) {
                            // Having no venues is the only case that revokes permission; a failed
                            // request or a non-"1" status leaves hasPermission as it was.
                            if (data.venuescentertopvos.isEmpty()) hasPermission = false
                            return
                        }
                        val list = ArrayList<String>()
                        for (bean in data.venuescentertopvos) {
                            list.add(bean.venuesName)
                        }

                        // The response arrives asynchronously, so the dialog is skipped if the
                        // fragment was detached or its view destroyed in the meantime.
                        if (!isAdded || view == null) return
                        val dialog = SingleChooseDialog(context!!, "请选择场馆", list)
                        dialog.setSingleChooseListener(object : SingleChooseDialog.SingleChooseListener {
                            override fun doChoose(item: String, position: Int) {
                                // The position indexes venuescentertopvos directly, since the
                                // names list was built from it in the same order.
                                mVenuesName = data.venuescentertopvos[position].venuesName
                                mVenuesId = data.venuescentertopvos[position].venuesId
                                requireView().findViewById<TextView>(R.id.tv_venuesName).setText(mVenuesName)
                                // Persisted so onResume restores the same venue the next time the
                                // fragment is shown.
                                MMKV.defaultMMKV().putString("mRecruitVenuesName", mVenuesName)
                                MMKV.defaultMMKV().putString("mRecruitVenuesId", mVenuesId)
                            }

                        })
                        // The label currently shown is passed to the dialog together with the
                        // option list.
                        dialog.show(requireView().findViewById<TextView>(R.id.tv_venuesName).getText().toString())
                    } else {
                        ToastUtils.showShort(data.msg)
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                    ToastUtils.showShort("网络错误")
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are null when the fragment is created without newInstance, and param1 then
        // stays null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_recruit_me
    }

    companion object {
        private const val ARG_PARAM1 = "ARG_PARAM1"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment RecruitMeFragment.
         */
        @JvmStatic
        fun newInstance(param1: String): RecruitMeFragment {
            // Stores param1 in the arguments bundle so onCreate can read it back under ARG_PARAM1.
            val fragment = RecruitMeFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            fragment.arguments = args
            return fragment
        }
    }
}
