/*
 * Lets the user search venues by keyword and send one venue, or none, back to the calling screen.
 * initView installs a VenuesPresenterImp and a VenuesAdapter on the recycler view. A search
 * started from the keyboard or from tv_search shows loading and calls loadVenuesList. The result
 * comes back through loadVenuesListSuccess or loadVenuesListFailed. The chosen venue's id and name
 * are returned as RESULT_OK extras through back().
 */
package com.syvolio.man.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.ManVenuesBean
import com.syvolio.man.contract.VenuesListContract
import com.syvolio.man.contract.presenter.VenuesPresenterImp
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.VenuesAdapter
import com.syvolio.man.utils.toast.ToastUtils
import kotlinx.android.synthetic.main.activity_venues_list.*

class VenuesListActivity : MBaseActivity<VenuesPresenterImp>(), VenuesListContract.VenuesListView {

    private var venuesAdapter: VenuesAdapter? = null

    override fun initView() {
        super.initView()
        // Without this call, the presenter?. call in getData would silently do nothing.
        setPresenter(VenuesPresenterImp(this))
        venuesAdapter = VenuesAdapter(this)

        recyclerview.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerview.adapter = venuesAdapter
    }

    override fun initViewListener() {
        super.initViewListener()
        et_search.addTextChangedListener(object : TextWatcher {
            // The search button is highlighted and enabled only while the trimmed text is
            // non-empty, so a field of only spaces keeps it disabled.
            override fun afterTextChanged(s: Editable?) {
                tv_search.isSelected = s.toString().trim().isNotEmpty()
                tv_search.isEnabled = s.toString().trim().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        // This returns true only for IME_ACTION_SEARCH, which consumes that action; all other
        // actions fall through to default handling. Unlike tv_search, this path sends the text
        // without trimming it.
        et_search.setOnEditorActionListener { _, actionId, _ ->
            var isHandle = false
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    getData(et_search.text.toString())
                    isHandle = true
                }
            }
            isHandle
        }
        tv_search.setOnClickListener {
            getData(et_search.text.toString().trim())
        }
        // Returns RESULT_OK with an empty venueID and venueName, which is different from a
        // cancelled result.
        tv_none.setOnClickListener { back("", "") }
        tv_add.setOnClickListener {
            venuesAdapter?.apply {
                // A selectPosition of -1 means no row is chosen; any other value is used as the
                // adapter index for both the id and the name.
                if (selectPosition != -1) {
                    back(getItem(selectPosition).id, getItem(selectPosition).name)
                } else {
                    ToastUtils.showButtomToast(this@VenuesListActivity, "请选择场馆")
                }
            }
        }
    }

    override fun getPageLayoutID(): Int = R.layout.activity_venues_list

    // Callers read the result through the keys venueID and venueName. setResult runs before
    // onBackPressed so the result is already set when the page closes.
    private fun back(venueID: String, venueName: String) {
        val bundle = Bundle()
        bundle.putString("venueID", venueID)
        bundle.putString("venueName", venueName)
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        onBackPressed()
    }

    private fun getData(value: String) {
        showLoading()
        presenter?.loadVenuesList(value)
    }

    override fun loadVenuesListSuccess(venues: List<ManVenuesBean>) {
        // Exactly one of the no-venue hint and the venue header is visible: an empty list shows
        // the hint and hides the header.
        tv_no_venue.visibility = if (venues.isEmpty()) View.VISIBLE else View.GONE
        tv_venue.visibility = if (venues.isNotEmpty()) View.VISIBLE else View.GONE
        venuesAdapter?.replaceAll(venues)
    }

    // A failure looks the same as an empty result and also clears any earlier rows. msg is not
    // shown to the user.
    override fun loadVenuesListFailed(msg: String) {
        tv_no_venue.visibility = View.VISIBLE
        tv_venue.visibility = View.GONE
        venuesAdapter?.clearData()
    }
}
