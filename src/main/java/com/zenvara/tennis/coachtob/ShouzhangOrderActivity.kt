/*
 * Shows a paged list of orders for the venue whose id arrives in the "VenuesId" extra, with an
 * optional filter by student name, phone or date. On resume, on refresh, on a search and on
 * clearing the search, the screen resets mPage to 1 and calls getUserInfo. Load-more raises mPage
 * and calls getUserInfo again. getUserInfo posts the page number and the filter fields mName,
 * mPhone and mDate, then replaces or appends the list items. The label in tv_search, chosen from a
 * small popup, decides which filter the search field fills, and date mode uses a calendar popup
 * instead of typed text. Tapping an order, or the title's right text, opens
 * ShouzhangOrderAddActivity to edit or add an order.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.bean.OrderBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.coachtob.adapter.OrderAdapter
import com.zenvara.tennis.coachtob.adapter.PopuSearchAdapter
import com.zenvara.tennis.coachtob.bean.PopuBean
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.haibin.calendarview.CalendarView
import com.orhanobut.logger.Logger
import com.yzp.mvvmlibrary.base.BaseActivity
import kotlinx.android.synthetic.main.activity_shouzhang_product.*
import net.lucode.hackware.magicindicator.buildins.UIUtil
import okhttp3.Call
import java.io.IOException
import java.util.Calendar
import java.util.HashMap

class ShouzhangOrderActivity : BaseActivity<HomeViewModel>() {
    /**
     * Starts empty and is filled only by the responses handled in getUserInfo.
     */
    private val mAdapter: OrderAdapter by lazy {
        OrderAdapter(arrayListOf())
    }
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window, true)
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        // Adds spacing between rows, with 10dp converted to pixels as the third argument.
        rv_list.addItemDecoration(
            ItemDecorationPowerful(
                1,
                0,
                UIUtil.dip2px(this, 10.0)
            )
        )
    }

    override fun initData() {
    }

    /**
     * Page index sent as "query.begin", starting at 1. Load-more raises it, while refresh, search,
     * clear and onResume reset it to 1. A failed or non-"1" response lowers it again, so the next
     * load-more asks for the same page.
     */
    var mPage = 1

    override fun layoutId(): Int {
        return R.layout.activity_shouzhang_product
    }


    /**
     * Reloads page 1 each time the screen returns to the foreground, for example after the
     * add/edit screen closes, so its changes show. The current mName, mPhone and mDate filters are
     * kept.
     */
    override fun onResume() {
        super.onResume()
        mPage = 1
        rl_refresh.setEnableLoadMore(true)
        getUserInfo()
        rv_list.scrollToPosition(0)
    }

    override fun initListener() {
        // Copies the tapped order's fields into the intent and sets "isEdit" to true. The amount
        // is sent as a string.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val intent = Intent(this, ShouzhangOrderAddActivity::class.java)
            intent.putExtra("VenuesId", getIntent().getStringExtra("VenuesId"));
            intent.putExtra("id", mAdapter.data.get(position).id)
            intent.putExtra("isEdit", true)
            intent.putExtra("userName", mAdapter.data.get(position).jiaowuStudent.name)
            intent.putExtra("userNameId", mAdapter.data.get(position).jiaowuStudent.id)
            intent.putExtra("productName", mAdapter.data.get(position).jiaowuGoods.name)
            intent.putExtra("productId", mAdapter.data.get(position).jiaowuGoods.id)
            intent.putExtra("amount", mAdapter.data.get(position).amount.toString())
            intent.putExtra("comment", mAdapter.data.get(position).comment)
            startActivity(intent)
        }
        // Sends only the venue id with no order fields, so the next screen starts a new order.
        title_view.setRightTextClickListener {
            val intent = Intent(this, ShouzhangOrderAddActivity::class.java)
            intent.putExtra("VenuesId", getIntent().getStringExtra("VenuesId"));
            startActivity(intent)
        }
        // Load-more is turned back on because an earlier empty page may have disabled it.
        // finishRefresh(500) ends the animation on a timer and does not wait for the response.
        rl_refresh.setOnRefreshListener {
            mPage = 1
            rl_refresh.setEnableLoadMore(true)
            getUserInfo()
            rl_refresh.finishRefresh(500)
        }

        // mPage is raised before the request. getUserInfo lowers it again on failure.
        rl_refresh.setOnLoadMoreListener {
            mPage++
            getUserInfo()
            rl_refresh.finishLoadMore(500)
        }
        // The clear button drops every filter and reloads page 1 with no filter.
        iv_error.setOnClickListener {
            et_search.setText("")
            mPage = 1
            mName = ""
            mDate = ""
            mPhone = ""
            rl_refresh.setEnableLoadMore(true)
            getUserInfo()
        }

        // In "按日期" mode the field takes no typed input, so a tap moves focus to ll_search and
        // toggles the calendar popup instead.
        et_search.setOnClickListener {
            if (tv_search.text == "按日期") {
                ll_search.requestFocus()
                createCalendarWindow()
            }
        }

        // On the keyboard's search action, all filters are reset and only the one matching the
        // tv_search label is set. Empty text gives an unfiltered search. In "按日期" mode typed text
        // is ignored, because mDate is set only from the calendar. Returning true consumes the
        // action.
        et_search.setOnEditorActionListener { view, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                SystemUtils.closeHintbOne(this@ShouzhangOrderActivity)
                val strSearch = et_search.text.toString()
                mName = ""
                mPhone = ""
                mDate = ""


                if (!ESStrUtil.isEmpty(strSearch)) {
                    if (tv_search.text == "用户名") {
                        mName = strSearch
                    } else if (tv_search.text == "手机号") {
                        mPhone = strSearch
                    }
                }
                mPage = 1
                rl_refresh.setEnableLoadMore(true)
                getUserInfo()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        //根据搜索框内容显示或隐藏清除按钮
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {}
            // The text is trimmed first, so input that is only spaces still hides the clear
            // button.
            override fun afterTextChanged(p0: Editable?) {
                if (et_search.text.toString().trim().length > 0) {
                    iv_error.visibility = View.VISIBLE
                } else {
                    iv_error.visibility = View.GONE
                }
            }
        })

        // Calls SystemUtils.closeHintbOne before opening the popup that picks the filter mode.
        tv_search.setOnClickListener {
            SystemUtils.closeHintbOne(this@ShouzhangOrderActivity)
            showTopPopuWindow(it)
        }
    }


    /**
     * Builds a new popup on each call. Its local mAdapter hides the activity's list adapter inside
     * this method.
     */
    private fun showTopPopuWindow(view: View) {
        val contentView = layoutInflater.inflate(R.layout.item_popu_top_search, null)
        val rv_popu = contentView.findViewById<RecyclerView>(R.id.rv_popu)

        val mAdapter = PopuSearchAdapter(arrayListOf())

        rv_popu.layoutManager = LinearLayoutManager(this)
        rv_popu.adapter = mAdapter

        mAdapter.data.add(PopuBean("手机号", null))
        mAdapter.data.add(PopuBean("按日期", null));
        mAdapter.data.add(PopuBean("用户名", null))


        mAdapter.notifyDataSetChanged()

        // Picking a mode clears the field but leaves mName, mPhone and mDate unchanged until the
        // next search. Date mode sets TYPE_NULL and turns off focus in touch mode, so no keyboard
        // appears, and it opens the calendar. The other modes restore text input with a matching
        // hint.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            mTopPop!!.dismiss()
            tv_search.setText(mAdapter.data.get(i).title)
            et_search.setText("")

            if (mAdapter.data.get(i).title == "按日期") {
                et_search.hint = "请点击选择日期"
                createCalendarWindow()
                et_search.isFocusableInTouchMode = false
                et_search.inputType = InputType.TYPE_NULL
            } else {
                et_search.hint = "输入${mAdapter.data.get(i).title}关键字"
                et_search.isFocusableInTouchMode = true
                et_search.inputType = InputType.TYPE_CLASS_TEXT
            }
        }
        // The content is measured first so that measuredHeight is known when the popup is built
        // with a fixed height.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        mTopPop = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
            contentView.measuredHeight)

        mTopPop!!.isOutsideTouchable = false

        mTopPop!!.isFocusable = true

        // 设置好参数之后再show
        mTopPop!!.showAsDropDown(view, -UIUtil.dip2px(this, 25.0), 0);


    }

    /**
     * Assigned before showAsDropDown, so the item click listener finds it set by the time a row
     * can be tapped.
     */
    private var mTopPop: PopupWindow? = null


    /**
     * Every filter key is always sent, and unused filters go as empty strings. For example, with
     * mPage 3 and only mName set, "query.begin" is "3" and the phone and date keys are "".
     */
    fun getUserInfo() {
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.getToken()
        map["venuesTopId"] = getIntent().getStringExtra("VenuesId") as String
        map["query.begin"] = mPage.toString()
        map["query.jiaowuStudentName"] = mName
        map["query.jiaowuStudentMobile"] = mPhone
        map["query.addDate"] = mDate

        OkHttpUtils.doPost(
            "jiaowu-goods-order!search", map,
            object : GsonObjectCallback<OrderBean>() {
                // Status "1" means success. Page 1 replaces the list and shows the list_empty
                // layout when no rows come back. Later pages are appended. Any empty page turns
                // off load-more, and mPage stays at that page number until the next reset to 1.
                override fun onUi(t: OrderBean) {
                    if (t.status == "1") {
                        Logger.e(GsonUtils.toJson(t))
                        if (mPage == 1) {
                            if (t.data.dataList.isEmpty()) {
                                mAdapter.setList(t.data.dataList)
                                mAdapter.setEmptyView(R.layout.list_empty);
                            } else {
                                mAdapter.setList(t.data.dataList)
                            }
                        } else {
                            mAdapter.addData(t.data.dataList)
                        }
                        if (t.data.dataList.isEmpty()) {
                            rl_refresh.setEnableLoadMore(false)
                        }
                    } else {
                        // A non-success response rolls the page back, but never below 1, and shows
                        // the server message.
                        if (mPage > 1) mPage--
                        ToastUtils.showShort(t.msg)
                    }
                    dismissLoading()
                }

                // A network failure only rolls the page back and hides the loading indicator, with
                // no toast.
                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                    if (mPage > 1) mPage--
                }
            })
    }

    val anchorLoc = intArrayOf(0, 0)
    /**
     * Built once and reused. Later calls to createCalendarWindow show or hide the same popup.
     */
    private var calendarWindow: PopupWindow? = null
    var isCalendarShow = false

    /**
     * Holds the selected date as year-month-day, with month and day padded to two digits. It is
     * empty when no date filter is active.
     */
    var mDate = ""

    var mName = ""

    var mPhone = ""

    private val yearMonth by lazy {
        getString(R.string.year_month)
    }

    private val yearMonthDay by lazy {
        getString(R.string.year_month_day)
    }

    private val curCalendar by lazy {
        Calendar.getInstance()
    }

    /**
     * If the popup already exists, this toggles it below fl_search. Otherwise it builds the
     * calendar popup, wires its listeners and shows it.
     */
    private fun createCalendarWindow() {
        if (calendarWindow != null) {
            if (calendarWindow!!.isShowing)
                calendarWindow!!.dismiss()
            else
                calendarWindow!!.showAsDropDown(fl_search)
        } else {
            val view = View.inflate(this, R.layout.pop_calendar, null)
            ESViewUtil.scaleContentView(view.findViewById<LinearLayout>(R.id.popCalendarBg))

            val cv = view.findViewById<CalendarView>(R.id.calendarView)
            view.findViewById<ImageView>(R.id.ivPreMonth)
                .setOnClickListener {
                    cv.scrollToPre()
                }
            view.findViewById<ImageView>(R.id.ivNextMonth)
                .setOnClickListener {
                    cv.scrollToNext()
                }
            cv.scrollToCurrent()

            val tvCurrentYearMonth = view.findViewById<TextView>(R.id.tvCurrentYearMonth)
            // The header text comes from the year_month format resource, filled with the
            // calendar's current year and month.
            tvCurrentYearMonth.text = String.format(yearMonth, cv.curYear, cv.curMonth)
            cv.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
                }

                override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                    // Only user taps pass. Selections that are not clicks, such as those from
                    // scrollToCurrent, do not start a search.
                    if (!isClick) return
                    et_search.setText(
                        String.format(
                            yearMonthDay,
                            calendar.year,
                            calendar.month,
                            calendar.day
                        )
                    )
                    calendarWindow!!.dismiss()

                    mPhone = ""
                    mName = ""
                    mPage = 1
                    rl_refresh.setEnableLoadMore(true)
                    // Month 5 and day 7 give "05" and "07" here, while the displayed text uses the
                    // year_month_day resource format.
                    mDate = calendar.year.toString() + "-" + String.format(
                        "%02d",
                        calendar.month
                    ) + "-" + String.format(
                        "%02d",
                        calendar.day
                    )

                    getUserInfo()


                }
            })
            // Keeps the header in step when the user pages months with the arrows or by swiping.
            cv.setOnMonthChangeListener { year, month ->
                val tvCurrentYearMonth =
                    view.findViewById<TextView>(R.id.tvCurrentYearMonth)
                tvCurrentYearMonth.text = String.format(yearMonth, year, month)
            }

            // The width comes from TennisApplication.width. Being focusable and touchable outside
            // lets a tap outside close the popup.
            calendarWindow = PopupWindow(view, TennisApplication.width, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.setOnDismissListener {
                    isCalendarShow = false;
                }
                it.isFocusable = true
                it.isOutsideTouchable = true

                // The popup is shown right away on first creation. Later calls toggle it in the
                // branch above.
                it.showAsDropDown(fl_search)
            }
        }
    }
}
