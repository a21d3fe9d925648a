/*
 * Shows a venue's children's products in a list and opens a dialog of related venues when an item
 * is tapped. initData reads the venue from the fragment arguments, setData builds the list
 * adapter, and onResume either shows a closed message or posts "venues!ponyTag" for the products.
 * A tap in the adapter hands an id to getVenue, which posts "pony-product-venues-binding!list" and
 * shows the returned venues in VenueChildrenVenueDialog.
 */
package com.zenvara.tennis.coach.fragment

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.VenueChildrenAdapter
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.ChildrenVenueBean
import com.zenvara.tennis.coach.bean.PonyProductVenuesBindingSearchVo
import com.zenvara.tennis.coach.bean.VenuesPonyTagBean
import com.zenvara.tennis.coach.bean.Venuesponytagvo
import com.zenvara.tennis.coach.dialog.VenueChildrenVenueDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity
import java.io.IOException
import okhttp3.Call

class VenueChildrenFragment : BaseNewFragment(){
    /**
     * Venue whose products are shown; its id keys both requests and openPony decides whether
     * anything is fetched.
     */
    var venuesvoinfo: VenuesInfoResultEntity.VenuesvoBean? = null
    override fun initLayout(): Int {
        return R.layout.fragment_venue_children
    }

    override fun initParmas(bundle: Bundle?) {
    }

    override fun initData() {
        var rlBg=requireView().findViewById<RelativeLayout>(R.id.rlBg)
        ESViewUtil.scaleContentView(rlBg)
        val bundle = arguments
        // Arguments must hold a VenuesvoBean under "info"; with no arguments or no such entry this
        // line throws.
        venuesvoinfo = bundle!!.getSerializable("info") as VenuesInfoResultEntity.VenuesvoBean
    }

    lateinit var adapter: VenueChildrenAdapter
    /**
     * Filled in place by getChildren and passed to the adapter.
     */
    var list = ArrayList<Venuesponytagvo>()
    override fun getData() {

    }

    override fun setData() {
        requireView().findViewById<RecyclerView>(R.id.rlChildren).layoutManager=LinearLayoutManager(mContext)
        // Only the second callback argument is used, as the id for getVenue.
        adapter = VenueChildrenAdapter(mContext!!, list, object: KotListener {
            override fun onClickBack(from: String, to: String) {

                getVenue(to)

            }
        }, venuesvoinfo!!.id)
        requireView().findViewById<RecyclerView>(R.id.rlChildren).adapter=adapter
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the products are fetched again each time. An openPony of "0"
        // shows the not-opened message and hides the list. Any other value, null included,
        // triggers a fetch.
        if (venuesvoinfo!!.openPony=="0") {
            requireView().findViewById<TextView>(R.id.tvCloseChildren).visibility=View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCloseChildren).setText("该场馆暂未开通少儿业务")
            requireView().findViewById<RecyclerView>(R.id.rlChildren).visibility=View.GONE
        } else {
            getChildren()
        }
    }

    private fun getChildren() {
        showLoading()
        val map = HashMap<String, String>()
        map["id"] = venuesvoinfo!!.id
        OkHttpUtils.doPost("venues!ponyTag", map, object: GsonObjectCallback<VenuesPonyTagBean?>() {
            override fun onUi(vo: VenuesPonyTagBean?) {
                dismissLoading()
                try {
                    if (vo != null) {
                        // A null response or a status other than "1" leaves the list and the views
                        // as they were.
                        if (vo.status == "1") {
                            list!!.clear()
                            list!!.addAll(vo.venuesponytagvos)
                            adapter!!.notifyDataSetChanged()
                            // An empty result shows the no-products message instead of an empty
                            // list. A non-empty one reverses both visibilities, undoing an earlier
                            // empty or failed state.
                            if (list!!.isEmpty()) {

                                requireView().findViewById<TextView>(R.id.tvCloseChildren).visibility=View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tvCloseChildren).setText("该场馆暂无少儿产品")
                                requireView().findViewById<RecyclerView>(R.id.rlChildren).visibility=View.GONE
                            } else {
                                requireView().findViewById<TextView>(R.id.tvCloseChildren).visibility=View.GONE
                                requireView().findViewById<RecyclerView>(R.id.rlChildren).visibility=View.VISIBLE
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A network failure hides the list behind a no-records message but keeps its old
            // contents.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                try {
                    requireView().findViewById<TextView>(R.id.tvCloseChildren).visibility=View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvCloseChildren).setText("暂无记录")
                    requireView().findViewById<RecyclerView>(R.id.rlChildren).visibility=View.GONE
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
        })
    }

    /**
     * Cleared and refilled on each successful getVenue before being handed to a new dialog.
     */
    var venuelist = ArrayList<PonyProductVenuesBindingSearchVo>()
    fun getVenue(id: String) {
        showLoading()
        val map = HashMap<String, String>()
        // The id is the value the adapter passed as the callback's second argument.
        map["query.ponyProductVenuesId"] = id
        OkHttpUtils.doPost("pony-product-venues-binding!list", map, object: GsonObjectCallback<ChildrenVenueBean?>() {
            override fun onUi(vo: ChildrenVenueBean?) {
                dismissLoading()

                if (vo != null) {
                    if (vo.status == "1") {
                        venuelist!!.clear()
                        venuelist!!.addAll(vo.ponyProductVenuesBindingSearchVos)
                        VenueChildrenVenueDialog(mContext!!, venuelist).show()
                    } else {
                        ESToastUtil.showToast(mContext, vo.msg)
                    }
                }
            }

            // Failure only clears the loading indicator, so no dialog or message appears.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }
}
