/*
 * Runs a four-step wizard for creating or editing a match, with each step a fragment in a
 * ViewPager2. All steps share the public matchEditBean, which initView can fill from the
 * "EditData" JSON extra and checkEdit validates page by page. The title bar's right button moves
 * forward one page or, on the last page, builds a flat form map from the bean and calls save or
 * update on MatchViewModel. The netCallBack observers then open NewMatchDetailActivity and finish.
 * Page selection drives changeItem, which restyles the four step labels, connectors and check
 * icons.
 */
package com.zenvara.tennis.match.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.base.BaseResult
import com.zenvara.tennis.bean.MatchEditBean
import com.zenvara.tennis.bean.MatchSaveBean
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.match.fragment.CrateFourFragment
import com.zenvara.tennis.match.fragment.CrateOneFragment
import com.zenvara.tennis.match.fragment.CrateThreeFragment
import com.zenvara.tennis.match.fragment.CrateTwoFragment
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.orhanobut.logger.Logger
import com.syvolio.man.ui.adapter.VPFragmentAdapter
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import kotlinx.android.synthetic.main.activity_create_match_new.*

class CreateNewMatchActivity : BaseActivity<MatchViewModel>() {
    // Read from the "isEditMode" extra. It is passed to each fragment constructor, chooses update
    // over save on the last page and enables direct clicks on the step labels.
    private var mEditMode = false

    private val mFragmentList: MutableList<Fragment> = ArrayList()

    // Shared form state for every step. It stays a fresh default bean unless a non-empty EditData
    // string replaces it wholesale.
    var matchEditBean = MatchEditBean()

    override fun layoutId(): Int {
        return R.layout.activity_create_match_new
    }

    override fun initView(savedInstanceState: Bundle?) {

        mEditMode = intent.getBooleanExtra("isEditMode", false)

        // A null or empty extra keeps the default bean. Parsing runs before the fragments are
        // built, so they are created after the bean is set.
        intent.getStringExtra("EditData")?.let {
            if (it.isNotEmpty()) {
                matchEditBean = GsonUtils.fromJson(it, MatchEditBean::class.java)
            }
        }

        // With swiping off, page changes come only from this class: the right button, back
        // handling and, in edit mode, the step labels.
        view_pager.isUserInputEnabled = false

        mFragmentList.add(CrateOneFragment(mEditMode))
        mFragmentList.add(CrateTwoFragment(mEditMode))
        mFragmentList.add(CrateThreeFragment(mEditMode))
        mFragmentList.add(CrateFourFragment(mEditMode))

        view_pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // A limit of 4 covers all four pages, so every fragment stays attached while the user
        // moves between steps.
        view_pager.offscreenPageLimit = 4

        view_pager.adapter =
            VPFragmentAdapter(this, mFragmentList)
    }

    override fun initListener() {
        title_view!!.setOnBackClickListener { onBackPressed() }

        // Validates the current page first. Pages 0 to 2 advance by one, and page 3 submits
        // instead.
        title_view!!.setRightTextClickListener {
            if (!checkEdit()) {
                return@setRightTextClickListener
            }

            val currentItem = view_pager.currentItem

            if (currentItem == 3) {
                if (mEditMode) {
                    update()
                } else {
                    val venuesId = intent.getStringExtra("VenuesId")
                    // Type is "3" when a VenuesId extra is present and "2" otherwise. For example,
                    // a launch with VenuesId "12" gives type "3", and save then adds
                    // competition.venues.id from that same extra.
                    matchEditBean.type = if (venuesId.isNullOrEmpty()) {
                        "2"
                    } else {
                        "3"
                    }
                    save()
                }
            } else {
                view_pager!!.currentItem = view_pager!!.currentItem + 1
            }

        }


        // Only edit mode lets the step labels jump straight to a page, which skips checkEdit for
        // any pages passed over.
        if (mEditMode) {
            tv_One?.setOnClickListener { view_pager?.currentItem = 0 }

            tv_Two?.setOnClickListener { view_pager?.currentItem = 1 }
            tv_Three?.setOnClickListener { view_pager?.currentItem = 2 }
            tv_Four?.setOnClickListener { view_pager?.currentItem = 3 }
        }

        // onPageSelected is the only hook that updates the step header; the scroll callbacks do
        // nothing.
        view_pager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                changeItem(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    // Both observers open the detail screen with isCreate set to true and finish this activity, so
    // back does not return to the wizard.
    override fun netCallBack() {
        viewModel.competitionSave.observe(this, Observer<BaseResult<MatchSaveBean>> {
            val intent = Intent(this, NewMatchDetailActivity::class.java)
            intent.putExtra("isCreate", true)
            // On create, the new match id comes from the save response. VenuesId is forwarded only
            // when it is non-empty.
            val bean = it.data
            intent.putExtra("MatchId", bean.id)
            val venuesId = getIntent().getStringExtra("VenuesId")
            if (!venuesId.isNullOrEmpty()) {
                intent.putExtra("VenuesId", venuesId)
            }
            startActivity(intent)

            finish()
        })
        // On update, the id comes from the bean loaded from EditData, not from the response.
        viewModel.competitionUpdate.observe(this) {
            val intent = Intent(this, NewMatchDetailActivity::class.java)
            intent.putExtra("isCreate", true)
            intent.putExtra("MatchId", matchEditBean!!.id)
            startActivity(intent)

            finish()
        }
    }

    override fun initData() {
    }

    // Required fields use !!, so a null value throws instead of being left out. Organizer, address
    // and startTime are sent only when non-empty. Most required fields are the ones checkEdit
    // checks on pages 0, 1 and 3.
    private fun save() {
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["competition.ball.id"] = matchEditBean!!.ballSearchVo!!.id
        map["competition.isChild"] = matchEditBean!!.isChild!!
        map["competition.teamNum"] = matchEditBean!!.teamNum!!
        map["competition.endTime"] = matchEditBean!!.endTime!!
        map["competition.max"] = matchEditBean!!.max!!
        map["competition.min"] = matchEditBean!!.min!!
        map["competition.city.id"] = matchEditBean!!.citySimpleVo!!.id
        if (!matchEditBean!!.organizer.isNullOrEmpty()) {
            map["competition.organizer"] = matchEditBean!!.organizer!!
        }
        if (!matchEditBean!!.address.isNullOrEmpty()) {
            map["competition.address"] = matchEditBean!!.address!!
        }
        if (!matchEditBean!!.startTime.isNullOrEmpty()) {
            map["competition.startTime"] = matchEditBean!!.startTime!!
        }
        map["competition.name"] = matchEditBean!!.name!!
        map["competition.price"] = matchEditBean!!.price!!
        map["competition.iverticalImg"] = matchEditBean!!.iverticalImg!!
        map["competition.type"] = matchEditBean!!.type!!
        if (matchEditBean!!.type == "3") {
            // For a type "3" create, the venue id is taken from the launch intent.
            map["competition.venues.id"] = intent.getStringExtra("VenuesId")!!
        }

        viewModel.competitionSave(map)
    }

    // Sends the same fields as save plus "id". The venue id for type "3" comes from a different
    // source.
    private fun update() {
        Logger.e(matchEditBean!!.id)
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["id"] = matchEditBean!!.id!!
        map["competition.ball.id"] = matchEditBean!!.ballSearchVo!!.id
        map["competition.isChild"] = matchEditBean!!.isChild!!
        map["competition.teamNum"] = matchEditBean!!.teamNum!!
        map["competition.endTime"] = matchEditBean!!.endTime!!
        map["competition.max"] = matchEditBean!!.max!!
        map["competition.min"] = matchEditBean!!.min!!
        map["competition.city.id"] = matchEditBean!!.citySimpleVo!!.id
        if (!matchEditBean!!.organizer.isNullOrEmpty()) {
            map["competition.organizer"] = matchEditBean!!.organizer!!
        }
        if (!matchEditBean!!.address.isNullOrEmpty()) {
            map["competition.address"] = matchEditBean!!.address!!
        }
        if (!matchEditBean!!.startTime.isNullOrEmpty()) {
            map["competition.startTime"] = matchEditBean!!.startTime!!
        }
        map["competition.name"] = matchEditBean!!.name!!
        map["competition.price"] = matchEditBean!!.price!!
        map["competition.iverticalImg"] = matchEditBean!!.iverticalImg!!
        map["competition.type"] = matchEditBean!!.type!!
        if (matchEditBean!!.type == "3") {
            // In edit mode, the venue id comes from the loaded bean's venuesSimpleVo rather than
            // from the intent.
            map["competition.venues.id"] = matchEditBean!!.venuesSimpleVo!!.id
        }
        viewModel.competitionUpdate(map)
    }

    // Checks only the fields for the page now shown; page 2 or any other index returns true. Each
    // failure shows a short toast and returns false, which stops the right-button handler before
    // it advances or submits.
    private fun checkEdit(): Boolean {

        when (view_pager!!.currentItem) {

            0 -> {
                if (matchEditBean!!.ballSearchVo == null) {
                    ToastUtils.showShort("请选择运动项目")
                    return false
                }
                if (matchEditBean!!.isChild.isNullOrEmpty()) {
                    ToastUtils.showShort("请选择参赛组别")
                    return false
                }
                if (matchEditBean!!.teamNum.isNullOrEmpty()) {
                    ToastUtils.showShort("请选择竞赛项目")
                    return false
                }
            }

            1 -> {
                if (matchEditBean!!.endTime.isNullOrEmpty()) {
                    ToastUtils.showShort("请选择报名截止时间")
                    return false
                }
                // min and max are first compared as exact strings, then parsed as numbers. For
                // example, min "1" fails here, min "3" with max "2" fails the numeric check, and
                // min "2" with max "8" passes.
                if (matchEditBean!!.min == "0") {
                    ToastUtils.showShort("最小开赛人数不能为空")
                    return false
                }
                if (matchEditBean!!.max == "0") {
                    ToastUtils.showShort("最大参赛人数不能为空")
                    return false
                }
                if (matchEditBean!!.min == "1") {
                    ToastUtils.showShort("最小开赛人数不能少于2人")
                    return false
                }
                if (matchEditBean!!.max == "0") {
                    ToastUtils.showShort("最大参赛人数不能为空")
                    return false
                }
                Logger.e(matchEditBean!!.min + "..." + matchEditBean!!.max)
                // toInt throws if either value is null or not an integer string.
                if (matchEditBean!!.min!!.toInt() > matchEditBean!!.max!!.toInt()) {
                    ToastUtils.showShort("最小开赛人数不能大于最大参赛人数")
                    return false
                }
            }

            3 -> {
                if (matchEditBean!!.name.isNullOrEmpty()) {
                    ToastUtils.showShort("请填写比赛名字")
                    return false
                }
                if (matchEditBean!!.citySimpleVo == null) {
                    ToastUtils.showShort("请选择赛区")
                    return false
                }
                if (matchEditBean!!.price.isNullOrEmpty()) {
                    ToastUtils.showShort("请填写报名费")
                    return false
                }
                if (matchEditBean!!.iverticalImg.isNullOrEmpty()) {
                    ToastUtils.showShort("请选择比赛海报")
                    return false
                }

                // The price is parsed as a double and must be at least 9. For example, "8.5" fails
                // and "9" passes; a non-numeric price throws.
                if (matchEditBean!!.price!!.toDouble() < 9) {
                    ToastUtils.showShort("公开赛事平台将按9元/人收取手续费，请办赛人设置不低于9元的报名费用")
                    return false
                }
            }

        }
        return true
    }

    // Builds a confirm dialog whose callback, when its first argument is "1", forces type "2" and
    // then submits through update or save depending on mode.
    private fun showTip() {
        MatchCommitTipDialog(
            this,
            "温馨提示",
            "请用场馆管理员账号创建内部赛事",
            "暂存赛事",
            "再想想",
            object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    if (d == "1") {

                        matchEditBean.type = "2"

                        if (mEditMode) {
                            update()
                        } else {
                            save()
                        }
                    }
                }

            }, false
        ).show()
    }

    // Back steps one page back, and only page 0 closes the activity. The title bar's back button
    // routes here too, so it behaves the same way.
    override fun onBackPressed() {
        if (view_pager!!.currentItem == 0) {
            finish()
        } else {
            view_pager!!.currentItem = view_pager!!.currentItem - 1
        }
    }

    // Every fragment in the list receives every result, whatever the request code, because results
    // are delivered to the activity.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (f in mFragmentList) {
            f.onActivityResult(requestCode, resultCode, data)
        }

    }


    // All check icons are hidden first, then those before the position are shown again. Steps
    // before the position are styled complete, the position itself going and later steps next, and
    // connectors before the position become visible. For example, position 2 shows view_one,
    // view_two, iv_One and iv_Two, marks tv_Three as going and tv_Four as next.
    private fun changeItem(position: Int) {
        iv_One?.visibility = View.GONE
        iv_Two?.visibility = View.GONE
        iv_Three?.visibility = View.GONE

        when (position) {
            0 -> {
                view_one?.visibility = View.INVISIBLE
                view_two?.visibility = View.INVISIBLE
                view_three?.visibility = View.INVISIBLE

                setGoing(tv_One!!)
                setNext(tv_Two!!)
                setNext(tv_Three!!)
                setNext(tv_Four!!)

                title_view!!.setRightText("下一步")

            }

            1 -> {

                view_one?.visibility = View.VISIBLE
                view_two?.visibility = View.INVISIBLE
                view_three?.visibility = View.INVISIBLE

                setComplete(tv_One!!)
                setGoing(tv_Two!!)
                setNext(tv_Three!!)
                setNext(tv_Four!!)


                iv_One?.visibility = View.VISIBLE

                title_view!!.setRightText("下一步")
            }

            2 -> {
                view_one?.visibility = View.VISIBLE
                view_two?.visibility = View.VISIBLE
                view_three?.visibility = View.INVISIBLE

                setComplete(tv_One!!)
                setComplete(tv_Two!!)
                setGoing(tv_Three!!)
                setNext(tv_Four!!)

                iv_One?.visibility = View.VISIBLE
                iv_Two?.visibility = View.VISIBLE

                title_view!!.setRightText("下一步")
            }

            3 -> {
                view_one?.visibility = View.VISIBLE
                view_two?.visibility = View.VISIBLE
                view_three?.visibility = View.VISIBLE

                setComplete(tv_One!!)
                setComplete(tv_Two!!)
                setComplete(tv_Three!!)
                setGoing(tv_Four!!)

                iv_One?.visibility = View.VISIBLE
                iv_Two?.visibility = View.VISIBLE
                iv_Three?.visibility = View.VISIBLE

                // Only the last page gets this right-button label; pages 0 to 2 all set the same
                // "next" label.
                title_view.setRightText("保存")

            }
        }
    }

    // setGoing and setComplete share one text color and differ only in background drawable, while
    // setNext uses its own background and a different color.
    private fun setGoing(textView: TextView) {
        textView.setBackgroundResource(R.drawable.shape_match_going)
        textView.setTextColor(Color.parseColor("#FF7800"))
    }

    private fun setNext(textView: TextView) {
        textView.setBackgroundResource(R.drawable.shape_match_going_next)
        textView.setTextColor(Color.parseColor("#D0D0D0"))
    }

    private fun setComplete(textView: TextView) {
        textView.setBackgroundResource(R.drawable.shape_match_complete)
        textView.setTextColor(Color.parseColor("#FF7800"))
    }


}
