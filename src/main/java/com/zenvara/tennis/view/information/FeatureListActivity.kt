/*
 * Shows a vertical list of FeatureBean entries loaded through FeatureListPresenterImp and reloads
 * it when an EventBus message arrives. initView builds the adapter, creates the presenter and
 * registers for events. initViewListener wires item clicks onto that adapter. initData starts the
 * first load, and the presenter reports back through loadFeatureListSuccess or
 * loadFeatureListFailed. A tapped row opens FeatureDetailActivity, and the empty view's button
 * opens TrainingDetailActivity.
 */
package com.zenvara.tennis.view.information

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.tennis.R
import com.zenvara.tennis.util.tool.EventBusMessage
import com.zenvara.tennis.view.information.contract.FeatureListContract
import com.zenvara.tennis.view.information.contract.FeatureListPresenterImp
import com.syvolio.main.entity.bean.FeatureBean
import com.syvolio.man.minterface.IItemClickListener
import com.syvolio.man.ui.BaseVPFragment
import com.syvolio.man.ui.activity.TrainingDetailActivity

import kotlinx.android.synthetic.main.activity_feature_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FeatureListActivity : BaseVPFragment<FeatureListPresenterImp>(), FeatureListContract.FeatureListView {

    var featureListAdapter: FeatureListAdapter? = null

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initView, so the event bus stops delivering to this screen
        // once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun getPageLayoutID(): Int {
        return R.layout.activity_feature_list
    }

    override fun initView() {
        super.initView()
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // context!! throws if no context is attached. The row layout passed here also decides
        // which image style the adapter uses.
        featureListAdapter = FeatureListAdapter(context!!, R.layout.item_feature_list)
        recyclerView.adapter = featureListAdapter

        presenter = FeatureListPresenterImp(this)

        EventBus.getDefault().register(this)
    }

    override fun initViewListener() {
        super.initViewListener()
        // Needs the adapter from initView; if it is still null, the ?. call skips it and rows get
        // no click handler.
        featureListAdapter?.apply {
            itemClickListener = IItemClickListener {
                // The listener receives the clicked position, and getItem turns it into the bean
                // whose id is sent as featureID.
                startActivity(Intent(context, FeatureDetailActivity::class.java)
                        .putExtra("featureID", getItem(it).id)
                )
            }
        }
        empty_view.findViewById<Button>(R.id.bt_Registration)
                .setOnClickListener {
                    startNewActivity(TrainingDetailActivity::class.java,
                            Bundle().apply {
                                putString("trainingID", "06c42cba6bc9474c899f6da3b0b9395c ")
                            }
                    )
                }
    }

    override fun initData() {
        super.initData()
        showProgressLoading("")
        presenter?.loadFeatureList("/user!listMaster", "")
    }

    override fun loadFeatureListSuccess(features: List<FeatureBean>) {

        // An empty result shows the empty view but still replaces the adapter contents, which
        // clears rows from an earlier load.
        if (features.isEmpty()) {
            empty_view.visibility = View.VISIBLE
        } else {
            empty_view.visibility = View.GONE
        }

        featureListAdapter?.replaceAll(features)
    }

    override fun loadFeatureListFailed(msg: String) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(msg: EventBusMessage) {
        // Only type 0 messages reload the list, passing the message text as the second
        // loadFeatureList argument.
        if (msg.type == 0) {
            presenter?.loadFeatureList("/user!listMaster", msg.msg)
        }
    }

}
