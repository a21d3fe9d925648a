/*
 * Loads one study menu by its id and lists its lessons. Tapping a lesson opens
 * MyCourseDetailActivity, or shows a contact dialog when access is withheld. Constructor values
 * are kept in the fragment's arguments bundle, and the properties read them from there.
 * lazyLoadData attaches the list and calls getJaView, which fills the adapter and stores the cover
 * image that is sent along when a lesson opens. Without access, only lessons of type 2 open, and
 * other taps show a dialog whose confirm button opens the phone dialer.
 */
package com.syvolio.man.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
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
import com.syvolio.man.bean.TeachPlanEditLessonBean
import com.syvolio.man.dialog.ManCommonDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.activity.MyCourseDetailActivity
import com.syvolio.man.ui.adapter.TeachContentAdapter
import com.yzp.mvvmlibrary.base.BaseFragment
import com.yzp.mvvmlibrary.base.NoViewModel
import okhttp3.Call
import java.io.IOException

class TeachContentFragment() : BaseFragment<NoViewModel>() {
    /**
     * Values go into arguments rather than fields, so a fragment the system recreates through the
     * no-argument constructor gets them back from its saved arguments.
     */
    constructor(
            studyMenuId: String,
            isMySelf: Boolean,
            isCustomize: Boolean,
            allowStatus: Int = 1
    ) : this() {
        arguments = Bundle().apply {
            putString("studyMenuId", studyMenuId)
            putBoolean("isMySelf", isMySelf)
            putBoolean("isCustomize", isCustomize)
            putInt("allowStatus", allowStatus)
        }
    }

    /**
     * Throws if studyMenuId is missing from the arguments, for example when the no-argument
     * constructor was called directly.
     */
    val studyMenuId: String get() = requireArguments().getString("studyMenuId")!!
    val isMySelf: Boolean get() = requireArguments().getBoolean("isMySelf")
    val isCustomize: Boolean get() = requireArguments().getBoolean("isCustomize")
    /**
     * The setter writes into the arguments bundle, so a new value is what the tap check in
     * initListener reads.
     */
    var allowStatus: Int
        get() = requireArguments().getInt("allowStatus")
        set(value) = requireArguments().putInt("allowStatus", value)

    private val mAdapter by lazy { TeachContentAdapter(ArrayList()) }
    var manCommonDialog: ManCommonDialog? = null
    /**
     * Cover image from the last successful load. It stays empty until then and is passed on only
     * for menus that are not customized.
     */
    private var mTopImg = ""

    override fun layoutId(): Int {
        return R.layout.fragment_teach_content
    }

    override fun lazyLoadData() {
        requireView().findViewById<RecyclerView>(R.id.rv_list_content).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addItemDecoration(
                    ItemDecorationPowerful(
                            1,
                            Color.parseColor("#f8f8f8"),
                            SizeUtils.dp2px(1f)
                    )
            )
        }
        getJaView()
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            // Without access, only items of type 2 can be opened
            if (allowStatus != 1 && mAdapter.getItem(position).type != 2) {
                showNoPermissions()
                return@setOnItemClickListener
            }
            val intent = Intent(context, MyCourseDetailActivity::class.java)
            // The detail screen allows editing only when the menu belongs to the current user.
            intent.putExtra("isCanEdit", isMySelf)
            intent.putExtra("isCustomize", isCustomize)
            val bundle = Bundle()
            bundle.putString("courseID", mAdapter.getItem(position).studyProcessId)
            // The whole current list goes along as JSON next to the tapped lesson's id, so the
            // detail screen has every lesson in the menu.
            bundle.putString("courseList", GsonUtils.toJson(mAdapter.data))
            if (!isCustomize)
                bundle.putString("img", mTopImg)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun getJaView() {
        showLoading()
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        map["accessToken"] = token
        map["id"] = studyMenuId
        OkHttpUtils.doPost8555("study-menu!view", map, object : GsonObjectCallback<TeachPlanEditLessonBean>() {
            override fun onUi(t: TeachPlanEditLessonBean) {
                // Dismissed before the code check, so the loading dialog also closes on error
                // responses.
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                // A non-zero code or an empty lesson list leaves the adapter unchanged, so any
                // rows shown earlier stay visible.
                if (t.code == "0") {
                    mTopImg = t.data.img
                    if (t.data.studyProcessSimpleVos.isNotEmpty())
                        mAdapter.setList(t.data.studyProcessSimpleVos)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

        })
    }

    private fun showNoPermissions() {
        // One dialog is created on the first denied tap and reused; its texts and listener are set
        // again each time it is shown.
        if (manCommonDialog == null)
            // Throws if the fragment is no longer attached to an activity.
            manCommonDialog = ManCommonDialog(activity!!)
        manCommonDialog.apply {
            this?.setTitle("温馨提示")
            this?.setContent("加入学习，请联系阿明同学")
            this?.setCancelText("再想想")
            this?.setSureText("好的")
            this?.setDialogClickListener(object : IDialogClickCallback {
                override fun onPositive(msg: String?) {
                    // ACTION_DIAL only fills in the number in the dialer and does not place the
                    // call, so no call permission is needed.
                    val mIntent = Intent(Intent.ACTION_DIAL)
                    val data = Uri.parse("tel:" + "10000000000")
                    mIntent.data = data
                    startActivity(mIntent)
                }

                override fun onNegative(msg: String?) {
                }

            })
            this?.show()
        }
    }

}
