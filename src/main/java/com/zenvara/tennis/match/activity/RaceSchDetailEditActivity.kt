/*
 * Shows one match-up between two teams and lets the user record its score rows, or only view them
 * once the match-up's state is 2. initView parses the VSSearchBean extra and picks the edit or
 * read-only adapter. initData may swap sides so the team passed as leftId sits on the A side,
 * fills the header and loads the rows. Every server request goes through MatchViewModel, and
 * netCallBack's observers write the answers back into the adapter. While isFlip is set, scores are
 * shown swapped but always sent and matched in the server's A/B order.
 */
package com.zenvara.tennis.match.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.activitys.InputTxtActivity
import com.zenvara.tennis.bean.RaceSchDetailScoreBean
import com.zenvara.tennis.bean.VSSearchBean
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.adapters.RaceSchDetailEditAdapter
import com.zenvara.tennis.match.adapters.RaceSchDetailViewAdapter
import com.zenvara.tennis.match.dialog.DateViewDialog
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.orhanobut.logger.Logger
import com.syvolio.man.utils.KeyBoardShowListener
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.EventBean
import kotlinx.android.synthetic.main.activity_race_sch_detail_edit.*
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class RaceSchDetailEditActivity : BaseActivity<MatchViewModel>() {
    /**
     * Edit-mode adapter; its rows are the working copy that saveSore, addEditItem and the save
     * observer read and change by position.
     */
    private val mAdapter by lazy {
        RaceSchDetailEditAdapter(arrayListOf())
    }
    private val mViewAdapter by lazy {
        RaceSchDetailViewAdapter(arrayListOf())
    }
    /**
     * Parsed in initView, so initData must run after it; when isFlip is set its A and B sides are
     * swapped in place.
     */
    lateinit var mVSSearchBean: VSSearchBean
    /**
     * Location text the server is last known to hold, used to skip update requests when the field
     * has not changed.
     */
    private var lastLocation = ""
    /**
     * True when the caller's leftId is not team A's id, meaning displayed A/B are the reverse of
     * the server's A/B.
     */
    private var isFlip = false
    /**
     * Kept current by the keyboard listener so the back button can hide the keyboard instead of
     * closing the screen.
     */
    private var isShowKey = false


    /**
     * Hides the soft keyboard of the focused view when the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            this.currentFocus?.windowToken,
            0
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(window, Color.WHITE)
        // The extra is required; a missing one throws here before any view is set up.
        var json = intent.getStringExtra("VSSearchBean")!!
        mVSSearchBean = GsonUtils.fromJson<VSSearchBean>(json!!, VSSearchBean::class.java)
        iv_addIcon.rotation = 45f
        rv_list.layoutManager = LinearLayoutManager(this)
        // The adapter is chosen once here, so later code checks the same state to fill the
        // matching adapter.
        rv_list.adapter = if (mVSSearchBean.state == 2) mViewAdapter else mAdapter
    }

    override fun layoutId() = R.layout.activity_race_sch_detail_edit

    override fun initData() {
        Logger.json(GsonUtils.toJson(mVSSearchBean))

        // With no leftId extra the bean keeps the server's order and isFlip stays false.
        if (intent.getStringExtra("leftId") != null) {
            isFlip =
                mVSSearchBean.aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.id != intent.getStringExtra(
                    "leftId"
                )
            if (isFlip) {
                var teamTemp = mVSSearchBean.aCompetitionTurnTeamSearchVo
                mVSSearchBean.aCompetitionTurnTeamSearchVo =
                    mVSSearchBean.bCompetitionTurnTeamSearchVo
                mVSSearchBean.bCompetitionTurnTeamSearchVo = teamTemp
                var scoreTemp = mVSSearchBean.aScore
                mVSSearchBean.aScore = mVSSearchBean.bScore
                mVSSearchBean.bScore = scoreTemp
                var totalTemp = mVSSearchBean.aTotal
                mVSSearchBean.aTotal = mVSSearchBean.bTotal
                mVSSearchBean.bTotal = totalTemp
                // Winner flag follows the swap: "1" becomes "2", and any other value becomes "1".
                mVSSearchBean.win = if (mVSSearchBean.win == "1") "2" else "1"
            }
            Logger.json(GsonUtils.toJson(mVSSearchBean))
        }


        if (mVSSearchBean.state == 2) {// 展示
            ll_scoreAdd.visibility = View.GONE
            iv_vs.visibility = View.GONE
            tv_raceTime.visibility = View.GONE
            tv_raceLocation.visibility = View.GONE
            ll_raceInfo.visibility = View.GONE
            ll_bottom.visibility = View.GONE
            ll_score.visibility = View.VISIBLE
            tv_viewComment.visibility = View.VISIBLE
            // The comment holds the time and location joined by "##"; for example "time##place"
            // gives both parts, and a comment with no "##" fills only the time.
            var commentParts = mVSSearchBean.comment.split("##")
            if (commentParts.size == 1) {
                tv_raceTime.text = commentParts[0]
            } else if (commentParts.size == 2) {
                tv_raceTime.text = commentParts[0]
                tv_raceLocation.setText(commentParts[1])
            }
            // competitionType 3 shows the totals; any other type shows the aScore and bScore
            // fields.
            if (mVSSearchBean.aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.competitionOrderSearchVo.competitionSearchVo.ballSearchVo.competitionType == 3) {
                tv_scoreName.text = "比 分"
                tv_aViewScore.text = "${mVSSearchBean.aTotal}"
                tv_bViewScore.text = "${mVSSearchBean.bTotal}"

            } else {
                tv_scoreName.text = "小 分"
                tv_aViewScore.text = "${mVSSearchBean.aScore}"
                tv_bViewScore.text = "${mVSSearchBean.bScore}"
            }
            title_view.setTitle("赛果详情")
        } else {// 编辑
            // In edit mode the parsed location is also kept in lastLocation, so an unchanged field
            // sends no update.
            var commentParts = mVSSearchBean.comment.split("##")
            if (commentParts.size == 1) {
                tv_raceTime.text = commentParts[0]
            } else if (commentParts.size == 2) {
                tv_raceTime.text = commentParts[0]
                tv_raceLocation.setText(commentParts[1])
                lastLocation = commentParts[1]
            }
            Logger.e(GsonUtils.toJson(commentParts))
        }


        // Team A's header: photo, name, and either the win mark when viewing or the seed mark when
        // editing.
        if (mVSSearchBean.aCompetitionTurnTeamSearchVo.competitionTeamSearchVo != null) {
            GlideUtils.setImgCricle2(
                mVSSearchBean.aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.photo,
                iv_headA,
                40
            )
            tv_nameA.text = mVSSearchBean.aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.name
            if (mVSSearchBean.state == 2) {
                iv_headWinA.visibility = if (mVSSearchBean.win == "1") View.VISIBLE else View.GONE
            } else {
                iv_headSeedA.visibility =
                    if (mVSSearchBean.aCompetitionTurnTeamSearchVo.isSeeded == 1) View.VISIBLE else View.GONE
            }

            // Tapping the photo opens that team's details with isViewType 2.
            iv_headA.setOnClickListener {
                var intent = Intent(this@RaceSchDetailEditActivity, MatchGroupAddActivity::class.java)
                intent.putExtra("isViewType",2)
                intent.putExtra("mMatchTeamId",mVSSearchBean.aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.id)
                startActivity(intent)
            }
        }
        // Team B is also checked for a missing turn-team object, since one side of a match-up may
        // be empty.
        if (mVSSearchBean.bCompetitionTurnTeamSearchVo != null && mVSSearchBean.bCompetitionTurnTeamSearchVo.competitionTeamSearchVo != null) {
            GlideUtils.setImgCricle2(
                mVSSearchBean.bCompetitionTurnTeamSearchVo.competitionTeamSearchVo.photo,
                iv_headB,
                40
            )
            tv_nameB.text = mVSSearchBean.bCompetitionTurnTeamSearchVo.competitionTeamSearchVo.name
            if (mVSSearchBean.state == 2) {
                iv_headWinB.visibility = if (mVSSearchBean.win == "2") View.VISIBLE else View.GONE
            } else {
                iv_headSeedB.visibility =
                    if (mVSSearchBean.bCompetitionTurnTeamSearchVo.isSeeded == 1) View.VISIBLE else View.GONE
            }

            iv_headB.setOnClickListener {
                var intent = Intent(this@RaceSchDetailEditActivity, MatchGroupAddActivity::class.java)
                intent.putExtra("isViewType",2)
                intent.putExtra("mMatchTeamId",mVSSearchBean.bCompetitionTurnTeamSearchVo.competitionTeamSearchVo.id)
                startActivity(intent)
            }

        }
        // The loading view is dismissed by the list observer once rows arrive.
        showLoading()
        competitionVSScoreList()
    }

    override fun initListener() {
        title_view.setOnBackClickListener {
            // While the keyboard is up, back only hides it.
            if (isShowKey) {
                SystemUtils.hintKbOne(this);
            } else {
                finish()
            }
        }
        tv_raceTime.setOnClickListener { showDateView() }
        ll_scoreAdd.setOnClickListener { addEditItem() }
        tv_commit.setOnClickListener { finishTip() }
        tv_save.setOnClickListener {
            ToastUtils.showShort("已保存")
            finish()
        }
        // Sends an update on any focus change of the location field when its text differs from
        // lastLocation.
        tv_raceLocation.setOnFocusChangeListener { v, hasFocus ->
            if (tv_raceLocation.text.toString() == lastLocation) {
            } else {
                competitionVSUpdate()
            }
        }
        mAdapter.setClickListener(object : RaceSchDetailEditAdapter.ClickListenerInterface {
            override fun doFocusChange(position: Int) {
                // Any focus change in a score row triggers a pass over all rows that need
                // uploading.
                saveSore()
            }

        })
        KeyBoardShowListener(this).setKeyboardListener(
            fun(isShow: Boolean) {
                isShowKey = isShow
                if (isShow) {
                    // The bottom bar is hidden while typing so it does not ride up above the
                    // keyboard.
                    ll_bottom.visibility = View.GONE
                } else {
                    // When the keyboard hides, a changed location is sent first and then the
                    // scores are saved.
                    if (tv_raceLocation.hasFocus() && tv_raceLocation.text.toString() != lastLocation) {//地点
                        competitionVSUpdate()
                        tv_raceLocation.clearFocus();
                    }
                    saveSore()
                    // The short delay lets the layout settle after the keyboard closes before the
                    // bar reappears.
                    ll_bottom.postDelayed({
                        ll_bottom.visibility = View.VISIBLE
                    }, 50)
                }
            },
            this
        );
    }

    override fun netCallBack() {
        viewModel.competitionVSScoreList.observe(this, Observer {
            // map is used only for its side effect of swapping each row's scores into display
            // order.
            if (isFlip) it.data!!.map {
                var scoreTemp = it.aScore
                it.aScore = it.bScore
                it.bScore = scoreTemp
            }
            if (mVSSearchBean.state == 2) {
                mViewAdapter.setList(it.data)
            } else {
                mAdapter.setList(it.data)
                // Pads the loaded rows with empty ones so the user has rows to fill in.
                addFirstEmpty()
            }
            dismissLoading()
        })

        viewModel.competitionVSScoreSave.observe(this, Observer {
            if (!it.isSuccess) {
                ToastUtils.showShort("${it.errorMsg}")
                competitionVSScoreList()
                return@Observer
            }
            // Several saves may be out at once and answer in any order, so the answer goes to the
            // sent row (no id yet, no newer edit) whose scores it carries in the server's A/B order.
            val mSavePosition = mAdapter.data.indexOfFirst { row ->
                row.id.isEmpty() && !row.isNeedUpload && it.data!!.aScore == (if (isFlip) row.bScore else row.aScore)
                        && it.data!!.bScore == (if (isFlip) row.aScore else row.bScore)
            }
            // No matching row, for example after it was edited again, leaves the list as is.
            if (mSavePosition < 0) return@Observer
            mAdapter.getItem(mSavePosition).aScore = if (isFlip) it.data!!.bScore else it.data!!.aScore
            mAdapter.getItem(mSavePosition).bScore = if (isFlip) it.data!!.aScore else it.data!!.bScore
            mAdapter.getItem(mSavePosition).id = it.data!!.id
            mAdapter.notifyItemChanged(mSavePosition)
        })
        // A failed update reloads the list, so the rows again show what the server holds.
        viewModel.competitionVSScoreUpdate.observe(this, Observer {
            if (!it.isSuccess) {
                ToastUtils.showShort("${it.errorMsg}")
                competitionVSScoreList()
            }
        })
        viewModel.competitionVSUpdate.observe(this, Observer {
            // The server now holds the current text, so it becomes the new baseline for change
            // checks.
            lastLocation = tv_raceLocation.text.toString()
            ToastUtils.showShort("保存成功")
            EventBus.getDefault().post(EventBean("REFRESH_ACTION_ROUND_EDIT",""))

        })

        // Submitting closes the screen and posts refresh events so the round and match screens
        // reload.
        viewModel.competitionVSFinish.observe(this, Observer {
            ToastUtils.showShort("提交成功")
            EventBus.getDefault().post(EventBean("REFRESH_ACTION_ROUND_EDIT",""))
            EventBus.getDefault().post(EventBean("REFRESH_ACTION_TTMATCH_EDIT",""))
            finish()
        })
        // Delete shows the server message whatever the outcome and reloads the rows.
        viewModel.competitionVSScoreDelete.observe(this, Observer {
            ToastUtils.showShort("${it.errorMsg}")
            competitionVSScoreList()
        })

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun competitionVSScoreList() {
        var map = HashMap<String, String>()
        var accessToken = UserUtils.getToken(this)
        map["accessToken"] = accessToken
        // Rows are requested by the match-up id from the bean.
        map["query.competitionVsId"] = mVSSearchBean.id
        viewModel.competitionVSScoreList(map)
    }

    private fun competitionVSScoreSave(position: Int) {
        var map = HashMap<String, String>()
        var accessToken = UserUtils.getToken(this)
        map["accessToken"] = accessToken
        map["competitionVsScore.competitionVs.id"] = mVSSearchBean.id!!
        // Scores go out in server order: with isFlip a displayed row of 6 and 3 is sent as aScore
        // 3, bScore 6.
        map["competitionVsScore.aScore"] =
            "${if (isFlip) mAdapter.getItem(position).bScore else mAdapter.getItem(position).aScore}"
        map["competitionVsScore.bScore"] =
            "${if (isFlip) mAdapter.getItem(position).aScore else mAdapter.getItem(position).bScore}"
        viewModel.competitionVSScoreSave(map)
    }

    private fun competitionVSScoreUpdate(position: Int) {
        var map = HashMap<String, String>()
        var accessToken = UserUtils.getToken(this)
        map["accessToken"] = accessToken
        // Update needs the row's server id, so it is only used for rows that already have one.
        map["id"] = mAdapter.getItem(position).id
        map["competitionVsScore.aScore"] =
            "${if (isFlip) mAdapter.getItem(position).bScore else mAdapter.getItem(position).aScore}"
        map["competitionVsScore.bScore"] =
            "${if (isFlip) mAdapter.getItem(position).aScore else mAdapter.getItem(position).bScore}"
        viewModel.competitionVSScoreUpdate(map)
    }

    private fun competitionVSScoreDelete(position: Int) {
        var map = HashMap<String, String>()
        var accessToken = UserUtils.getToken(this)
        map["accessToken"] = accessToken
        map["id"] = mAdapter.getItem(position).id
        viewModel.competitionVSScoreDelete(map)
    }

    private fun competitionVSFinish() {
        var map = HashMap<String, String>()
        var accessToken = UserUtils.getToken(this)
        map["accessToken"] = accessToken
        map["id"] = mVSSearchBean.id!!
        viewModel.competitionVSFinish(map)
    }

    private fun competitionVSUpdate() {
        var map = HashMap<String, String>()
        var accessToken = UserUtils.getToken(this)
        map["accessToken"] = accessToken
        map["id"] = mVSSearchBean.id!!
        // Builds "time##", "##place" or "time##place" depending on which fields are non-empty, and
        // an empty string when both are; the split in initData reads this same layout back.
        var comment = if (tv_raceTime.text.length > 0) "${tv_raceTime.text}##" else ""
        comment = if (tv_raceLocation.text.length > 0) "##${tv_raceLocation.text}" else comment
        comment =
            if (tv_raceTime.text.length > 0 && tv_raceLocation.text.length > 0) "${tv_raceTime.text}##${tv_raceLocation.text}" else comment
        map["competitionVs.comment"] = "$comment"
        viewModel.competitionVSUpdate(map)
    }

    /**
     * Walks every edit row and sends the request its state calls for; rows not flagged
     * isNeedUpload are skipped.
     */
    private fun saveSore() {
        mAdapter.data.forEachIndexed { index, it ->
            if (it.isNeedUpload && it.aScore == -2 && it.bScore == -2) {
                it.isNeedUpload = false
                competitionVSScoreDelete(index)
            } else if (it.isNeedUpload && it.aScore >= 0 && it.bScore >= 0) {
                // The flag is cleared before the request so a later pass does not send the same
                // row twice.
                it.isNeedUpload = false
                // An empty id means the row is not stored yet, so it is saved; otherwise it is
                // updated. The save observer finds the row by the scores its answer carries.
                if (it.id.isEmpty()) {
                    competitionVSScoreSave(index)
                } else {
                    competitionVSScoreUpdate(index)
                }
            }
        }
    }

    private fun addEditItem() {
        // A new empty row is appended only when the last row has both scores entered, so at most
        // one blank row waits at the end.
        if (mAdapter.getItem(mAdapter.data.size - 1).aScore != -1 && mAdapter.getItem(mAdapter.data.size - 1).bScore != -1) {
            mAdapter.addData(
                mAdapter.data.size,
                RaceSchDetailScoreBean(
                    -1,
                    -1,
                    "",
                    false,
                    mAdapter.data.size
                )
            )
        }

    }

    /**
     * competitionType 3 keeps a single score row and hides the add button; other types are padded
     * up to five rows.
     */
    private fun addFirstEmpty() {
        if (mVSSearchBean.aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.competitionOrderSearchVo.competitionSearchVo.ballSearchVo.competitionType == 3) {
            if (mAdapter.data.isEmpty()) {
                mAdapter.addData(
                    RaceSchDetailScoreBean(
                        -1,
                        -1,
                        "",
                        false,
                        1
                    )
                )
            }
            ll_scoreAdd.visibility = View.GONE
            tv_scoreName.text = "录入比分"
        } else {
            tv_scoreName.text = "小 分"
            if (mAdapter.data.size < 5) {
                // With 2 rows loaded the loop runs i = 1 to 3 and appends three empty rows,
                // passing i as the last argument.
                for (i in 1..5 - mAdapter.data.size) {
                    mAdapter.addData(
                        mAdapter.data.size,
                        RaceSchDetailScoreBean(
                            -1,
                            -1,
                            "",
                            false,
                            i
                        )
                    )
                }
            }
        }

    }

    private fun finishTip() {
        MatchCommitTipDialog(this,
            "重要提示",
            "比分提交后，将无法二次修改", "确定提交", "我再想想",
            object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    // Only a dialog answer of "1" submits the match-up; any other answer leaves it
                    // open for editing.
                    if (d == "1") {
                        competitionVSFinish()
                    }
                }
            }).show()
    }

    private fun showDateView() {
        var dateDialog = DateViewDialog(this)
        dateDialog.setTimePickListener(object : DateViewDialog.ClickListenerInterface {
            // The picked time is shown and sent at once together with the current location text.
            override fun doDate(time: Date) {
                tv_raceTime.text = getTime(time)
                competitionVSUpdate()
            }

        })
        dateDialog.show()
    }


    fun getTime(date: Date): String {//可根据需要自行截取数据显示
        // Month, day, hour and minute in the device's default locale; the year is not included.
        val format = SimpleDateFormat("MM月dd日 HH:mm")
        return format.format(date)
    }

    /**
     * 启动文本输入界面
     * inputText 显示在输入框里的内容
     * typeViewText 显示在输入框前面的文本
     */
    private fun toInputActivity(
        title: String,
        hintText: String,
        inputText: String,
        typeViewText: String, requestCode: Int, isDescription: Boolean
    ) {
        var intent = Intent(this@RaceSchDetailEditActivity, InputTxtActivity::class.java)
        // Type 1 with a 300-character limit for a description, otherwise type 0 with a limit of
        // 15.
        intent.putExtra("type", if (isDescription) 1 else 0)
        intent.putExtra("title", title)
        intent.putExtra("hint", hintText)
        intent.putExtra("desc", typeViewText)
        intent.putExtra("inputText", inputText)
        intent.putExtra("max", if (isDescription) 300 else 15)
        this@RaceSchDetailEditActivity.startActivityForResult(intent, requestCode)
    }
}
