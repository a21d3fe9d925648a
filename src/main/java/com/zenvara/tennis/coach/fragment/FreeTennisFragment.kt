/*
 * Shows the free-tennis sessions offered by one venue and links to sign-up, a city-wide list and
 * an info page. onCreate reads the venue from the arguments, and initData builds the adapter over
 * a list the fragment owns. Each time the fragment becomes visible, setUserVisibleHint either
 * shows a closed notice or calls fetch with the venue id. The POST callback then refills that same
 * list in place and switches between the list and an empty-state label. The adapter must already
 * exist by the time a response arrives, because the callback uses it directly.
 */
package com.zenvara.tennis.coach.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.CityFreeTennisActivity
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity
import com.zenvara.tennis.coach.activity.free.SignUpFreeTennisActivity
import com.zenvara.tennis.coach.adapter.VenueFreeListAdapter
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.VenueFree
import com.zenvara.tennis.coach.bean.VenueFreeList
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity
import com.zenvara.tennis.util.tool.SharedPrefUtil
import java.io.IOException
import okhttp3.Call

class FreeTennisFragment : BaseNewFragment() {

    private var venuesVoInfo: VenuesInfoResultEntity.VenuesvoBean?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Expects the venue under the "info" key, and the cast assumes it is a VenuesvoBean.
        venuesVoInfo = arguments?.getSerializable("info") as VenuesInfoResultEntity.VenuesvoBean
    }

    override fun initParmas(arguments: Bundle?) {
    }

    /**
     * The adapter reads this same instance, so fetch changes its contents in place and never
     * replaces the list.
     */
    private val list = ArrayList<VenueFree>()
    private lateinit var adapter : VenueFreeListAdapter

    override fun initLayout(): Int {
        return R.layout.fragment_tennis_fress
    }

    override fun initData() {

        ESViewUtil.scaleContentView(requireView().findViewById<LinearLayout>(R.id.llContainer))

        // The click lambda gets a value from the adapter for the tapped item and forwards it to
        // sign-up as "free.id".
        adapter = VenueFreeListAdapter(requireContext(), list){
            var intent = Intent(context, SignUpFreeTennisActivity::class.java)
            intent.putExtra("free.id", it)
            startActivity(intent)
        }
        requireView().findViewById<RecyclerView>(R.id.rlFreeList).adapter = adapter
    }

    override fun getData() {

    }

    override fun setData() {
        // The city comes from the stored selection in SharedPrefUtil, not from this venue.
        requireView().findViewById<LinearLayout>(R.id.llMore).setOnClickListener {
            var intent = Intent(context, CityFreeTennisActivity::class.java)
            intent.putExtra("cityId",SharedPrefUtil.getSelectedCityId(context))
            intent.putExtra("cityName",SharedPrefUtil.getSelectedCityName(context))
            startActivity(intent)
        }

        requireView().findViewById<TextView>(R.id.tvKnow).setOnClickListener {
            // Opens a fixed page in WebWhiteTitleActivity, and activity!! throws if the fragment
            // is detached.
            WebWhiteTitleActivity.startWithBaseUrl(activity!!,"",
                "http://app-api.courtapp.example/html/downwind/downwind.jsp")
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Runs on every change to visible, so each time the tab is shown the request is sent
        // again.
        if (isVisibleToUser){
            venuesVoInfo?.let {
                // Any openSa other than "1", null included, counts as closed: the notice is shown,
                // the section is hidden and no request is made.
                if (venuesVoInfo!!.openSa != "1"){
                    requireView().findViewById<TextView>(R.id.tvClose).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.llOpenFreeTennis).visibility =
                        View.GONE
                }else{
                    var id = venuesVoInfo!!.id
                    fetch(id)
                }
            }
        }
    }

    private fun fetch(id: String?) {
        showLoading()
        val params = HashMap<String, String>()
        // The id must be non-null, because !! throws before any request is sent.
        params["id"] = id!!
        OkHttpUtils.doPost(
            "venues!downwindTag",params,
            object : GsonObjectCallback<VenueFreeList>() {
                override fun onUi(info: VenueFreeList) {
                    dismissLoading()
                    // The view may be gone by the time the response arrives, and without this
                    // return requireView would throw.
                    if (view == null) return
                    if (info.venuesdownwindtagvos.size == 0){
                        requireView().findViewById<TextView>(R.id.tvNoFreeTennis).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rlFreeList).visibility = View.GONE
                    }else{
                        requireView().findViewById<TextView>(R.id.tvNoFreeTennis).visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.rlFreeList).visibility = View.VISIBLE
                        // The old entries are cleared and the new ones added before the adapter is
                        // notified, so the list shows only the latest response.
                        list.clear()
                        list.addAll(info.venuesdownwindtagvos)
                        adapter.notifyDataSetChanged()
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    // If the network fails, the whole free-tennis section is hidden, and the try
                    // stops a destroyed view from crashing the callback.
                    try {
                        dismissLoading()
                        requireView().findViewById<LinearLayout>(R.id.llOpenFreeTennis).visibility =
                            View.GONE
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
        )
    }

}
