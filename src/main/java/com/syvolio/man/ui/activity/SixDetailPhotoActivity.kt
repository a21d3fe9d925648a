/*
 * Fetches an image list by posting the launch intent's "id" extra to the listImgs endpoint. The
 * comma-separated response is split into the adapter's list and shown in a three-column grid.
 * Tapping a cell opens PhotoViewActivity with the tapped position and the whole list as JSON.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.http.entity.PicViewBean
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.syvolio.man.ui.adapter.PicAdapter
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import okhttp3.Call

class SixDetailPhotoActivity :BaseActivity<HomeViewModel>(){
    override fun layoutId(): Int {
        return R.layout.activity_six_detail_photo
    }

    private val mAdapter by lazy {
        PicAdapter(mutableListOf())
    }
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.rv_photo).apply {
            layoutManager = GridLayoutManager(context, 3)
            // The last argument is 5dp converted to pixels for this screen's density.
            addItemDecoration(ItemDecorationPowerful(2, 0, ESViewUtil.dip2px(this@SixDetailPhotoActivity, 5f).toInt()))
            adapter = mAdapter
        }
    }

    override fun initData() {
        getData()
    }
    override fun initListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(this,PhotoViewActivity::class.java).apply {
                putExtra("position",position)
                // Sends every loaded URL, not just the tapped one, serialized as JSON alongside
                // the tapped index.
                putExtra("data",GsonUtils.toJson(mAdapter.data))
            })
        }
    }
    fun getData(){
        showLoading()
        val params= mutableMapOf<String,String>()
        // A missing extra becomes the text "null" through toString rather than failing here.
        params["id"]=intent.getStringExtra("id").toString()
        OkHttpUtils.doPost("/venues!listImgs", params, object  : GsonObjectCallback<PicViewBean>(){
            override fun onUi(info: PicViewBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(info))
                // Status "1" means success; any other status shows a network toast and leaves the
                // grid unchanged.
                if (info.status=="1"){
                    // An empty data string adds nothing; "a.jpg,b.jpg" adds two items. Items are
                    // appended, so calling getData again would list them twice.
                    if (info.data.isNotEmpty()){
                        val split = info.data.split(",")
                        for (str in split){
                            mAdapter.data.add(str)
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                }else{
                    ESToastUtil.showToast(this@SixDetailPhotoActivity,"网络不给力")
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                // Loading is dismissed before the exception message is shown.
                dismissLoading()
                e!!.printStackTrace()
                ESToastUtil.showToast(this@SixDetailPhotoActivity,e.message)
            }
        })
    }
}
