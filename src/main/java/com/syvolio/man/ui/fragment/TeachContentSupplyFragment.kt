/*
 * Shows the lessons of one study menu as a list and opens a lesson's detail screen when one is
 * tapped, refusing some taps based on a permission value. The constructor values live in the
 * fragment's arguments Bundle and the getters read them back on every access, so they survive the
 * fragment being recreated through the no-argument constructor. lazyLoadData sets up the list and
 * calls getJaView, which posts the menu id with the user's token and fills the shared adapter and
 * mTopImg from the response. The click listener later reads both of these, and a refused tap shows
 * one lazily built dialog that is then reused.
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
import com.syvolio.man.ui.adapter.TeachContentSupplyAdapter
import com.yzp.mvvmlibrary.base.BaseFragment
import com.yzp.mvvmlibrary.base.NoViewModel
import okhttp3.Call
import java.io.IOException

class TeachContentSupplyFragment() : BaseFragment<NoViewModel>() {
    /**
     * Values go into arguments rather than fields so the no-argument constructor can rebuild the
     * fragment with them; allowStatus defaults to 1, the only value under which every item can be
     * opened.
     */
    constructor(studyMenuId: String, isMySelf: Boolean, isCustomize: Boolean, allowStatus: Int = 1) : this() {
        arguments = Bundle().apply {
            putString("studyMenuId", studyMenuId)
            putBoolean("isMySelf", isMySelf)
            putBoolean("isCustomize", isCustomize)
            putInt("allowStatus", allowStatus)
        }
    }

    val studyMenuId: String get() = requireArguments().getString("studyMenuId")!!
    private val isMySelf: Boolean get() = requireArguments().getBoolean("isMySelf")
    private val isCustomize: Boolean get() = requireArguments().getBoolean("isCustomize")
    /**
     * The setter writes into the same arguments Bundle, so a new value is kept with the arguments
     * and is checked on the very next tap.
     */
    var allowStatus: Int
        get() = requireArguments().getInt("allowStatus")
        set(value) = requireArguments().putInt("allowStatus", value)

    var manCommonDialog: ManCommonDialog? = null

    private val mAdapter:TeachContentSupplyAdapter by lazy {TeachContentSupplyAdapter(mutableListOf())  }

    /**
     * Stays empty until a successful load, so a tap before that sends an empty image string to the
     * detail screen.
     */
    private var mTopImg: String = ""

    override fun lazyLoadData() {
        val rvListContent = requireView().findViewById<RecyclerView>(R.id.rv_list_content)
        rvListContent.layoutManager = LinearLayoutManager(rvListContent.context)
        rvListContent.adapter = mAdapter
        rvListContent.addItemDecoration(ItemDecorationPowerful( 1 ,Color.parseColor("#f8f8f8"),SizeUtils.dp2px(1.0F)))
        getJaView()
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            if(allowStatus != 1 && mAdapter.getItem(position).type != 2){
                showNoPermissions()
                return@setOnItemClickListener
            }
            val intent = Intent(context, MyCourseDetailActivity::class.java)
            intent.putExtra("isCanEdit", isMySelf)
            intent.putExtra("isCustomize", isCustomize)
            val bundle = Bundle()
            bundle.putString("courseID", mAdapter.getItem(position).studyProcessId)
            // The whole current list is sent as JSON alongside the chosen courseID, so the detail
            // screen receives every lesson and not just the tapped one.
            bundle.putString("courseList", GsonUtils.toJson(mAdapter.data))
            // The menu image is passed only for non-customized menus; customized ones send no img
            // extra at all.
            if(!isCustomize){
                bundle.putString("img", mTopImg)
            }
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun getJaView(){
        showLoading()
        val map = HashMap<String, String?>()
        val  token: String = UserUtils.getToken(context)
        map["accessToken"] = token
        map["id"] = studyMenuId
        OkHttpUtils.doPost8555("study-menu!view",map,object :GsonObjectCallback<TeachPlanEditLessonBean>(){
            override fun onUi(t: TeachPlanEditLessonBean) {
                dismissLoading()
                t.let {
                    Logger.e(GsonUtils.toJson(it))
                    // Any code other than "0" just hides the loading indicator and leaves the list
                    // and image unchanged.
                    if(it.code == "0"){
                        mTopImg = it.data.img
                        // An empty lesson list keeps whatever the adapter already showed instead
                        // of clearing it.
                        if(it.data.studyProcessSimpleVos.isNotEmpty()){
                            mAdapter.setList(it.data.studyProcessSimpleVos)
                        }
                    }
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

        })
    }

    override fun layoutId(): Int =R.layout.fragment_teach_content


    private fun showNoPermissions(){
        // The dialog is created on the first refused tap and kept in the field, so later refusals
        // reuse the same instance.
        if (manCommonDialog == null){
            manCommonDialog = ManCommonDialog(activity!!)}
        manCommonDialog?.apply {
            setTitle("温馨提示")
            setContent("加入学习，请联系阿明同学")
            setCancelText("再想想")
            setSureText("好的")
            setDialogClickListener(object :
                IDialogClickCallback {

                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                override fun onPositive(msg: String?) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    val data = Uri.parse("tel:" + "12345678901")
                    intent.data = data
                    startActivity(intent)
                }

                override fun onNegative(msg: String?) {
                }
            })
        }?.show()
    }

}
