/*
 * A fragment that lists members in a RecyclerView through FeatureListAdapter and loads them with
 * FeatureListPresenterImp from the path "/user!listMember". initView creates the adapter and
 * presenter and registers with EventBus, and onDestroy unregisters. initViewListener needs the
 * adapter from initView, so it must run after it. initData starts the first load with an empty
 * second argument. A type 1 EventBusMessage reloads the list with the message text, and
 * loadFeatureListSuccess fills the list and toggles the empty view.
 */
package com.zenvara.tennis.view.information

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.zenvara.tennis.util.tool.EventBusMessage
import com.zenvara.tennis.view.information.contract.FeatureListContract
import com.zenvara.tennis.view.information.contract.FeatureListPresenterImp
import com.syvolio.main.entity.bean.FeatureBean
import com.syvolio.man.ui.BaseVPFragment
import com.syvolio.man.ui.activity.TrainingDetailActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.syvolio.man.minterface.IItemClickListener

class InformationVIPListFragment : BaseVPFragment<FeatureListPresenterImp?>(), FeatureListContract.FeatureListView {
     /**
      * Null until initView runs, so the ?. calls on it do nothing before that.
      */
     var featureListAdapter: FeatureListAdapter? = null
    override fun onDestroy() {
        super.onDestroy()
        // Undoes the register call in initView, so EventBus no longer holds this fragment or
        // delivers events to it after destruction.
        EventBus.getDefault().unregister(this)
    }

    override fun getPageLayoutID(): Int = R.layout.activity_feature_list

    override fun initView() {
        super.initView()
        // view!! throws if the fragment's view has not been created yet.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        featureListAdapter = FeatureListAdapter(
            context!!,
            R.layout.item_vip_user_list
        )
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = featureListAdapter
        // The presenter is given this fragment as its FeatureListView.
        presenter = FeatureListPresenterImp(this)
        // Registered after the presenter is set, so an event delivered to event() finds a
        // presenter to reload with.
        EventBus.getDefault().register(this)
    }

    override fun initViewListener() {
        super.initViewListener()
        // If initView has not created the adapter yet, no item click listener is attached.
        featureListAdapter?.let { adapter ->
            adapter.itemClickListener = IItemClickListener {
                val intent = Intent(this@InformationVIPListFragment.context, FeatureDetailActivity::class.java)
                    .putExtra("featureID", adapter.getItem(it).id)
                startActivity(intent)
            }
        }
        // The button sits inside the empty view, so it is reachable only while the list is empty.
        // It opens TrainingDetailActivity with a fixed "trainingID".
        view!!.findViewById<View>(R.id.empty_view).findViewById<Button>(R.id.bt_Registration).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("trainingID", "06c42cba6bc9474c899f6da3b0b9395c ")
            startNewActivity(TrainingDetailActivity::class.java, bundle)
        }
    }

    override fun initData() {
        super.initData()
        showProgressLoading("")
        presenter?.loadFeatureList("/user!listMember", "")
    }

    override fun loadFeatureListFailed(msg: String) {

    }

    override fun loadFeatureListSuccess(features: List<FeatureBean>) {
        if (features.isEmpty()) {
            // Both branches set visibility, so a later non-empty reload hides the empty view
            // again.
            view!!.findViewById<View>(R.id.empty_view).visibility = View.VISIBLE
        } else {
            view!!.findViewById<View>(R.id.empty_view).visibility = View.GONE
        }
        // Also runs for an empty result, so it clears rows left over from an earlier load.
        featureListAdapter?.replaceAll(features)
    }

    /**
     * MAIN mode delivers the event on the main thread, where the views and adapter may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(msg: EventBusMessage) {
        // Only type 1 reloads. For example, type 1 with msg "abc" calls
        // loadFeatureList("/user!listMember", "abc"). All other types are ignored.
        if (msg.type == 1) {
            presenter?.loadFeatureList("/user!listMember", msg.msg)
        }
    }

}
