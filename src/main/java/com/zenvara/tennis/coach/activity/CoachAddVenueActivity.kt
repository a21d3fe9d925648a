/*
 * Lets a coach search venues by keyword, pick one from the results and either submit it through
 * the presenter or hand it back to the calling screen. A search starts from the keyboard's search
 * action or a tvCancle click, both calling pressener.getList. Results come back in getListSuccess,
 * which refills the shared list and posts a message to handler, which switches between the list
 * with its bottom bar and the rlShenQing panel. An item click stores the chosen venue in vosBean,
 * which btAdd then uses. The "isEdit" extra decides whether btAdd returns the venue as a result or
 * submits it, and whether btRegist is shown.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.CoachAddVenuesAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.CoachAddVenueBean
import com.zenvara.tennis.coach.interator.CoachAddVenuesInterator
import com.zenvara.tennis.coach.pressenter.CoachAddVenuesPressener
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.util.tool.StartActivityUtil

import kotlinx.android.synthetic.main.activity_coach_add_venue.*

/**
 * Description :添加场地
 */
class CoachAddVenueActivity : BaseNewActivtiy(), CoachAddVenuesInterator.View, View.OnClickListener {
    var addVenuesAdapter: CoachAddVenuesAdapter? = null
    // The adapter gets this same list object, so the code only changes it in place and then
    // notifies the adapter; assigning a new list would leave the adapter showing the old one.
    var list: MutableList<CoachAddVenueBean.VenuesListVoBean> = arrayListOf()
    // The chosen venue, or null when nothing is chosen; it is reset every time new results arrive.
    var vosBean: CoachAddVenueBean.VenuesListVoBean? = null
    var pressener: CoachAddVenuesPressener? = null
    override fun initData() {
        setTopTextColor(true)
        pressener = CoachAddVenuesPressener(this)
        rcList.layoutManager = LinearLayoutManager(this@CoachAddVenueActivity)
        addVenuesAdapter = CoachAddVenuesAdapter(this@CoachAddVenueActivity, list)
        rcList.adapter = addVenuesAdapter
        // The position indexes into list, the same list the adapter draws, so the highlighted row
        // and vosBean always name the same venue.
        addVenuesAdapter?.setOnItemClickListener { _, _, position, _ ->
            addVenuesAdapter?.setCurPosition(position)
            vosBean = list[position]
        }
        // In edit mode btRegist is shown, letting the caller be told to register a venue instead
        // of picking one.
        if (intent.getBooleanExtra("isEdit", false)) {
            btRegist.visibility = View.VISIBLE
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_coach_add_venue

    }

    override fun initParmas(bundle: Bundle?) {}
    override fun showWaitingDialog() {
        showLoading()
    }

    override fun dismissWaitingDialog() {
        dismissLoading()
    }

    override fun showErrorNotify(msg: String?) {
        ESToastUtil.showToast(mContext,msg!!)
    }

    override fun showErrorNotify() {}
    override fun getData() {}
    override fun setData() {
        // Only the IME search action runs a query. Blank text hides the keyboard and still
        // consumes the event, but sends no request.
        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SystemUtils.hintKbOne(this@CoachAddVenueActivity)
                val s = etSearch.text.toString()
                if (!ESStrUtil.isEmpty(s)) {
                    pressener?.getList(s)
                }
                return@setOnEditorActionListener true
            }
            false
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // tvCancle takes the primary colour while there is text, showing that tapping it will
            // run the search.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && !ESStrUtil.isEmpty(s.toString())) {
                    tvCancle.setTextColor(resources.getColor(R.color.colorPrimary))
                } else {
                    tvCancle.setTextColor(resources.getColor(R.color.textColorDark))
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        btAdd.setOnClickListener(this)
        btRegist.setOnClickListener(this)
        tvCancle.setOnClickListener(this)
        llTopBack.setOnClickListener(this)
    }

    // Opens the success screen and finishes this one, so pressing back there does not return to
    // the search.
    override fun addSuccess() {
        StartActivityUtil.toNextActivity(this@CoachAddVenueActivity, CoachAddVenueSuccessActivity::class.java)
        finish()
    }

    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Sent for a null result: the list is emptied and hidden, the bottom bar is hidden
                // and the rlShenQing panel is shown.
                1 -> {
                    list.clear()
                    addVenuesAdapter!!.notifyDataSetChanged()
                    llList.visibility = View.GONE
                    llBottom.visibility = View.GONE
                    if (rlShenQing != null) {
                        rlShenQing.visibility = View.VISIBLE
                    }
                }
                2 -> {
                    // Sent after new results. An empty result gives the same layout as a failure,
                    // while a non-empty one shows the list and bottom bar and hides the panel.
                    if (list.size == 0) {
                        llList.visibility = View.GONE
                        if (rlShenQing != null) {
                            rlShenQing.visibility = View.VISIBLE
                        }
                        if (llBottom.visibility == View.VISIBLE) {
                            llBottom.visibility = View.GONE
                        }
                    } else {
                        if (llList.visibility == View.GONE) {
                            llList.visibility = View.VISIBLE
                        }
                        if (rlShenQing != null && rlShenQing.visibility == View.VISIBLE) {
                            rlShenQing.visibility = View.GONE
                        }
                        if (llBottom.visibility == View.GONE) {
                            llBottom.visibility = View.VISIBLE
                        }
                    }
                    addVenuesAdapter?.notifyDataSetChanged()
                }
                else -> {
                }
            }
        }
    }

    override fun getListSuccess(data: List<CoachAddVenueBean.VenuesListVoBean>?) {
        LogUtils.e(javaClass.name, "data  " + (data?.size ?: 0))
        // The selection is cleared before the data changes. Otherwise, with row 3 chosen, a new
        // two-item result would leave vosBean pointing to a venue that is no longer listed.
        vosBean = null
        addVenuesAdapter?.setCurPosition(-1)
        // A null result (failed search) clears the list and shows the apply panel.
        if (data == null) {
            handler.sendEmptyMessage(1)
            return
        }
        list.clear()
        list.addAll(data)
        handler.sendEmptyMessage(2)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvCancle -> {
                val s = etSearch.text.toString()
                if (!ESStrUtil.isEmpty(s)) {
                    pressener?.getList(s)
                }
            }
            R.id.btAdd -> {
                // Adding needs a selected venue; without one, a toast is shown and nothing is
                // sent.
                if (vosBean == null) {
                    ESToastUtil.showToast(this, "请先选择场馆")
                    return
                } else {
                    // In edit mode the venue goes back to the caller under "venue" with result
                    // code 4. Otherwise the presenter submits its id along with the token, and
                    // addSuccess runs when that succeeds.
                    if (intent.getBooleanExtra("isEdit", false)) {
                        var intent = Intent()
                        var bundle = Bundle()
                        bundle.putSerializable("venue", vosBean)
                        intent.putExtras(bundle)
                        setResult(4, intent)
                        finish()
                    } else {
                        pressener!!.addt(getToken(), vosBean!!.id)
                    }
                }
            }
            R.id.llTopBack -> {
                finish()
            }
            // Result code 5 with a null "venue" tells the caller that no venue was chosen here.
            R.id.btRegist -> {
                var intent = Intent()
                var bundle = Bundle()
                bundle.putSerializable("venue", null)
                intent.putExtras(bundle)
                setResult(5, intent)
                finish()
            }
            else -> {
            }
        }
    }
}
