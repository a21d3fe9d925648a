/*
 * Loads a list of extra teaching-plan material with only the user's token and shows it as one
 * titled section. lazyLoadData creates the adapter, attaches it to the list and starts the
 * request. The callback wraps the whole response in one MaterialDetailEntity and hands it to the
 * adapter.
 */
package com.syvolio.man.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.syvolio.main.entity.MaterialDetailEntity
import com.syvolio.man.bean.SupplyLoadMoreBean
import com.syvolio.man.ui.adapter.MaterialDetailAdapter
import com.yzp.mvvmlibrary.base.BaseFragment
import com.yzp.mvvmlibrary.base.NoViewModel
import okhttp3.Call
import java.io.IOException

class TeachMoreFragment : BaseFragment<NoViewModel>() {
    var materialDetailAdapter: MaterialDetailAdapter? = null
    override fun layoutId(): Int {
       return R.layout.fragment_teach_more
    }

    override fun lazyLoadData() {
        materialDetailAdapter = MaterialDetailAdapter(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = materialDetailAdapter
        getTrainingDetail()
    }

    private fun getTrainingDetail() {
        showLoading()
        val map = HashMap<String, String?>()
        map["accessToken"] = UserUtils.getToken(context)
        OkHttpUtils.doPost8555("study-menu!moreList", map, object : GsonObjectCallback<SupplyLoadMoreBean>() {
            public override fun onUi(info:SupplyLoadMoreBean ) {
                // On code "0" every returned entry goes into a single section entity of type 2;
                // each successful call appends another such section rather than replacing the
                // first.
                if ("0" == info.code) {
                    val entity = MaterialDetailEntity()
                    entity.title = "更多教案素材"
                    entity.type = 2
                    entity.teachingPlanDetailEntities = info.data
                    materialDetailAdapter?.addItem(entity)
                } else {
                    // Other codes show the server's message as a short toast and add nothing.
                    ToastUtils.showShort(info.msg)
                }
                // Called after both branches, so the indicator is hidden whatever the code was.
                dismissLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                e!!.printStackTrace()
                dismissLoading()
            }
        })
    }
}
