/*
 * Shows a chat between a job seeker and a recruiter about one job, and keeps it updated by
 * polling. On start, initData requests the chat details. Their observer fills the job header and
 * avatars, then requests the first history page. The history observer fills the list and schedules
 * mRunnable, which fetches messages newer than the last one shown. Each poll result appends,
 * dedupes exchange requests and reschedules itself two seconds later. Sending text, a canned
 * phrase or a phone or resume exchange request cancels the pending poll, and the save observer
 * then polls at once.
 */
package com.zenvara.tennis.recruit.activitys

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.dialog.PhoneCallDialog
import com.zenvara.tennis.recruit.adapter.RecruitMsgAdapter
import com.zenvara.tennis.recruit.adapter.WordsAdapter
import com.zenvara.tennis.recruit.bean.ChatMsgData
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.zenvara.tennis.utils.FastClickUtil
import com.orhanobut.logger.Logger
import com.syvolio.man.utils.KeyBoardShowListener
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import kotlinx.android.synthetic.main.activity_recruit_msg.*
import java.text.SimpleDateFormat

/**
 * 聊天大厅
 */
class RecruitMsgActivity : BaseActivity<RecruitViewModel>() {
    /**
     * Holds displayed messages oldest first, so the newest is last and its addTime is the polling
     * cursor.
     */
    private val mAdapter by lazy { RecruitMsgAdapter(arrayListOf()) }
    private val mWordsAdapter by lazy { WordsAdapter() }
    private val mManager by lazy { LinearLayoutManager(this) }
    /**
     * History page sent as query.begin. It starts at 1 and pull-down refresh increments it. The
     * search observer replaces the list only when it is 1 and otherwise prepends.
     */
    private var mPage = 1
    /**
     * Job id taken from the chat details for JobPreviewActivity; empty until jobChatView returns.
     */
    private var mJobID = ""
    /**
     * Message type being handled, where 2 is a phone exchange and 3 a resume exchange. Item clicks
     * set it, and so does each polled message before checkRepeat reads it.
     */
    private var mChangeType = 0 // 换微换电类型
    /**
     * Chat id from the launching intent, sent with every request.
     */
    private val mJobChatID by lazy { intent.getStringExtra("jobChatID") }
    /**
     * 1 means the user is the job seeker and any other value the recruiter. It is also sent as
     * "viewer" with every request.
     */
    private val mViewer by lazy { intent.getIntExtra("Viewer", 0) }
    /**
     * Buffer for one fetched history page, cleared and rebuilt on each search result.
     */
    private val dataList = ArrayList<ChatMsgData>()

    // 过滤输入中的表情（代理对字符）
    private val emojiFilter = object : InputFilter {
        // Rejects the whole inserted chunk if any char is a surrogate: returning "" drops it and
        // null keeps it unchanged. For example, pasting "ab" followed by an emoji inserts nothing.
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            for (index in start until end) {
                if (Character.isSurrogate(source[index])) {
                    return ""
                }
            }
            return null
        }
    }

    // 招聘者面试话术
    private val mWordsRecruiter =
        arrayListOf("请问您方便来面试吗？", "请问可以看看您的简历吗？", "对不起，我觉得不太匹配，祝您早日找到心仪的工作。")

    // 求职者面试话术
    private val mWordsSeekers =
        arrayListOf("我可以去贵公司面试吗？", "我可以把简历发给您看看吗？", "对不起，该职位不太适合我，祝您早日找到满意人选。")

    /**
     * Set true before an immediate poll and false before a delayed one.
     */
    private var isSaveMsg = false//是否刚刚发送了消息
    override fun layoutId() = R.layout.activity_recruit_msg

    /**
     * Created lazily from UI callbacks, so the no-argument Handler binds to the main looper and
     * the poll runs on the main thread.
     */
    private val mHandle by lazy { Handler() }

    /**
     * One poll step. Every result path reschedules through startGetMsg, and each sender removes
     * the pending run first, so one run stays queued.
     */
    private val mRunnable = Runnable {
        jobChatMsgList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(window, Color.WHITE)
        rv_list.layoutManager = mManager
        rv_list.adapter = mAdapter
        mAdapter.mViewer = mViewer
        rv_words.layoutManager = LinearLayoutManager(rv_words.context)
        rv_words.adapter = mWordsAdapter
        // The seeker sees seeker phrases and the recruiter sees recruiter phrases.
        mWordsAdapter.list = (if (mViewer == 1) mWordsSeekers else mWordsRecruiter)
        et_sendMsg.filters = arrayOf(emojiFilter)
        // Only pull-down is used, and it loads older pages.
        rl_refresh.setEnableLoadMore(false)
    }

    override fun initData() {
        jobChatView()
    }

    override fun initListener() {
        rl_refresh.setOnRefreshListener {
            // Ends the refresh animation after 400 ms whatever the request outcome.
            rl_refresh.finishRefresh(400)
            mPage++
            jobChatMsgSearch()
        }
        title_view.setOnBackClickListener {
            back()
        }
        rl_job.setOnClickListener {
            startActivity(Intent(this, JobPreviewActivity::class.java).apply {
                putExtra("JobID", mJobID)
                putExtra("viewType", 2)
            })
        }
        tv_msg.setOnClickListener { //点击面试话术按钮
            if (rv_words.visibility == View.VISIBLE) {//隐藏面试话术
                rv_words.visibility = View.GONE
            } else {
                rv_words.visibility = View.VISIBLE
                KeyboardUtils.hideSoftInput(this)
                // Keeps the newest message visible when the phrase panel opens above the input.
                mManager.scrollToPositionWithOffset(mAdapter.data.size - 1, 0)
            }
        }
        mWordsAdapter.setOnItemClickListener { adapter, view, position -> // 点击面试话术item
            mHandle.removeCallbacks(mRunnable)
            // Cancels the queued poll so it does not run during the save; the save observer then
            // polls immediately. Phrases are sent as type "1" like typed text.
            jobChatMsgSave("1", mWordsAdapter.getItem(position))
        }
        tv_send.setOnClickListener { //点击发送
            mHandle.removeCallbacks(mRunnable)
            jobChatMsgSave("1", et_sendMsg.text.toString())
        }
        // Returning false lets the list still scroll and handle the touch.
        rv_list.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this)
                }
                if (rv_words.visibility == View.VISIBLE) {
                    rv_words.visibility = View.GONE
                }
            }
            return@setOnTouchListener false
        }
        ll_phone.setOnClickListener {
            // Needs the chat details loaded. mobileState 4 means the phone exchange is done, so it
            // dials the other side (the provider's mobile for a seeker); otherwise it sends a type
            // "2" exchange request.
            if (viewModel.jobChatView.value!!.data!!.mobileState == 4) {//电换
                PhoneCallDialog(this, if (mViewer == 1) {
                    viewModel.jobChatView.value!!.data!!.providerJobSimpleVo.mobile
                } else {
                    viewModel.jobChatView.value!!.data!!.wantedJobSimpleVo.mobile
                }).show()
            } else {
                // Debounces repeated taps so a single request is sent.
                if (FastClickUtil.isFastClick()) {
                    return@setOnClickListener
                }
                mHandle.removeCallbacks(mRunnable)
                jobChatMsgSave("2", "")
            }
        }
        ll_resume.setOnClickListener {
            // resumeState 4 means the resume exchange is done, so it opens the seeker's resume for
            // this job; otherwise it sends a type "3" request.
            if (viewModel.jobChatView.value!!.data!!.resumeState == 4) {//微换
                startActivity(Intent(this, ResumeOnlineActivity::class.java).apply {
                    putExtra("viewType", mViewer)
                    putExtra("isCollected", 0)
                    putExtra("userId", viewModel.jobChatView.value!!.data!!.wantedJobSimpleVo.id)
                    putExtra("jobPosition", viewModel.jobChatView.value!!.data!!.jobPositionSearchVo.id)
                })
            } else {
                if (FastClickUtil.isFastClick()) {
                    return@setOnClickListener
                }
                if (viewModel.jobChatView.value!!.data!!.resumeState != 4) {
                    mHandle.removeCallbacks(mRunnable)
                    jobChatMsgSave("3", "")
                }
            }
        }
        // Handles the action button inside exchange messages. State 2 means the exchange is
        // already agreed, so it calls or opens the resume directly; any other state agrees through
        // jobChatMsgExchange with that message's id.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            when (view.id) {
                R.id.tv_cancel -> {
                    // Stored in the shared field, so the next polled message overwrites it.
                    mChangeType = mAdapter.getItem(position).type
                    if (mChangeType == 2 && mAdapter.getItem(position).owner == 1) {//我同意电换
                        if (mAdapter.getItem(position).state == 2) {//对方已经同意
                            PhoneCallDialog(this, if (mViewer == 1) {//我是求职
                                viewModel.jobChatView.value!!.data!!.providerJobSimpleVo.mobile
                            } else {
                                viewModel.jobChatView.value!!.data!!.wantedJobSimpleVo.mobile
                            }).show()
                        } else {
                            jobChatMsgExchange(mAdapter.getItem(position).id)
                        }
                    } else if (mChangeType == 2 && mAdapter.getItem(position).owner == 2) {//对方申请电换
                        if (mAdapter.getItem(position).state == 2) {//直接拨打
                            PhoneCallDialog(this, if (mViewer == 1) {//我是求职
                                viewModel.jobChatView.value!!.data!!.providerJobSimpleVo.mobile
                            } else {
                                viewModel.jobChatView.value!!.data!!.wantedJobSimpleVo.mobile
                            }).show()
                        } else {
                            jobChatMsgExchange(mAdapter.getItem(position).id)
                        }
                    } else if (mChangeType == 3 && mAdapter.getItem(position).owner == 1) {//我同意微换
                        if (mAdapter.getItem(position).state == 2) {//对方已经同意
                            startActivity(Intent(this, ResumeOnlineActivity::class.java).apply {
                                // Passes viewType 1 here, while the top resume button passes
                                // mViewer.
                                putExtra("viewType", 1)
                                putExtra("isCollected", 0)
                                putExtra("userId", viewModel.jobChatView.value!!.data!!.wantedJobSimpleVo.id)//求职者id
                                putExtra("jobPosition", viewModel.jobChatView.value!!.data!!.jobPositionSearchVo.id)//招聘者招聘id
                            })

                        } else {
                            jobChatMsgExchange(mAdapter.getItem(position).id)
                        }
                    } else if (mChangeType == 3 && mAdapter.getItem(position).owner == 2) {//对方申请微换
                        if (mAdapter.getItem(position).state == 2) {
                            // For a seeker, an agreed resume request from the other side opens
                            // nothing.
                            if (mViewer == 1) {
                                return@setOnItemChildClickListener
                            } else {
                                startActivity(Intent(this, ResumeOnlineActivity::class.java).apply {
                                    putExtra("viewType", 2)
                                    putExtra("isCollected", 0)
                                    putExtra("userId", viewModel.jobChatView.value!!.data!!.wantedJobSimpleVo.id)
                                    putExtra("jobPosition", viewModel.jobChatView.value!!.data!!.jobPositionSearchVo.id)
                                })
                            }
                        } else {
                            jobChatMsgExchange(mAdapter.getItem(position).id)
                        }
                    }
                }
            }
        }

        // 键盘监听类 弹出键盘时滚动到底部
        KeyBoardShowListener(this).setKeyboardListener({ isShow ->
            if (isShow) {
                // Hides the phrase panel when the keyboard appears so the two do not stack, then
                // scrolls to the newest message.
                rv_words.visibility = View.GONE
                mManager.scrollToPositionWithOffset(mAdapter.data.size - 1, 0)
            }
        }, this)
    }

    override fun netCallBack() {
        viewModel.jobChatView.observe(this, Observer {
            // Type 1 is the full-time label; any other value is shown as part-time.
            tv_userType.text = if (it.data!!.jobPositionSearchVo.type == 1) "全职" else "兼职"
            tv_name.text = it.data!!.jobPositionSearchVo.name
            tv_viewTimes.text = "${it.data!!.jobPositionSearchVo.citySimpleVo.shortName}·${it.data!!.jobPositionSearchVo.venuesSimpleVo.name}"
            mJobID = it.data!!.jobPositionSearchVo.id
            if (it.data!!.jobPositionSearchVo.type == 1) {//全职
                // Full-time salaries are divided by 1000 and shown with a K suffix. Part-time
                // salaries show the raw range with an hourly label.
                val lowMoney = it.data!!.jobPositionSearchVo.salaryLow / 1000//最低薪资
                val highMoney = it.data!!.jobPositionSearchVo.salaryHigh / 1000//最高薪资
                tv_money.text = "$lowMoney-${highMoney}K"
            } else {//兼职
                tv_money.text = it.data!!.jobPositionSearchVo.salaryLow.toString() + "-" + it.data!!.jobPositionSearchVo.salaryHigh.toString() + "·时薪"
            }
            // State 4 marks a completed exchange and picks the done icon. The collect icon is
            // chosen by mobileState equal to 1.
            iv_phone.setImageResource(if (it.data!!.mobileState == 4) R.mipmap.phone_change_yes else R.mipmap.phone_change)//电换电话
            iv_resume.setImageResource(if (it.data!!.resumeState == 4) R.mipmap.resume_change_yes else R.mipmap.resume_change)//微换简历
            iv_collect.setImageResource(if (it.data!!.mobileState == 1) R.mipmap.resume_collect_yes else R.mipmap.resume_collect)//收藏
            // Title and avatars swap by role: "my" avatar is the seeker's photo when mViewer is 1
            // and the provider's otherwise.
            if (mViewer == 1) {//我是求职
                (title_view as TitleView).title = it.data!!.providerJobSimpleVo.realname //招聘者姓名
                mAdapter.headImgMy = it.data!!.wantedJobSimpleVo.photo
                mAdapter.headImgOther = it.data!!.providerJobSimpleVo.photo
            } else {//我是招聘
                (title_view as TitleView).title = it.data!!.wantedJobSimpleVo.realname //求职者姓名
                mAdapter.headImgMy = it.data!!.providerJobSimpleVo.photo
                mAdapter.headImgOther = it.data!!.wantedJobSimpleVo.photo
            }
            // History loads only after the details, so avatars are set before message items bind.
            jobChatMsgSearch()
        })

        viewModel.jobChatMsgSearch.observe(this, Observer {
            dataList.clear()
            // Inserting each at index 0 reverses the server order. For example, [c, b, a] becomes
            // [a, b, c], oldest first.
            it.data!!.dataList.forEach { chatMsgData -> dataList.add(0, chatMsgData) }//之前倒序 反转列表
            // The first item always shows its time. Each later item shows it only if checkTime
            // finds more than 3 minutes since the previous one.
            dataList.forEachIndexed { index, chatMsgData -> //倒序后的 数据
                if (index == 0) {//显示时间
                    chatMsgData.isShowTime = true
                } else {
                    chatMsgData.isShowTime = checkTime(dataList[index - 1], chatMsgData)
                }
            }
            // Page 1 replaces the list and scrolls to the bottom. Later pages hold older messages,
            // so they are prepended without scrolling.
            if (mPage == 1) {
                mAdapter.setList(dataList)
                mManager.scrollToPositionWithOffset(mAdapter.data.size - 1, 0)
            } else {
                mAdapter.addData(0, dataList)
            }
            // Refresh is turned off once the loaded count equals the server total, for example 40
            // of 40.
            rl_refresh.setEnableRefresh(!(mAdapter.data.size == it.data!!.total))
            // Polling begins only after the first history page arrives.
            startGetMsg()
        })
        viewModel.jobChatMsgSave.observe(this, Observer {
            et_sendMsg.setText("")
            // The just-sent message is not added locally; the immediate poll fetches it.
            startGetMsgNow()
        })
        viewModel.jobChatMsgList.observe(this, Observer {
            if (it.isSuccess) {
                // Each new message first passes through checkRepeat, which may remove earlier
                // exchange messages of the same type and update the top icons.
                if (it.data!!.isNotEmpty()) {
                    it.data?.forEachIndexed { index, chatMsgData ->
                        mChangeType = chatMsgData.type
                        checkRepeat(chatMsgData)
                        if (index == 0) {
                            // The first new message is compared with the current last item, and
                            // later ones with their predecessor in the batch.
                            chatMsgData.isShowTime = checkTime(mAdapter.data.last(), chatMsgData)
                        } else {
                            chatMsgData.isShowTime = checkTime(it.data!![index - 1], chatMsgData)
                        }
                    }
                    mAdapter.addData(it.data!!)
                    Logger.e((it.data!![0].isShowTime).toString())
                    mManager.scrollToPositionWithOffset(mAdapter.data.size - 1, 0)
                }
            } else {
                ToastUtils.showShort(it.errorMsg)
            }
            // Reschedules after both success and failure, so polling continues.
            startGetMsg()
        })
        // The exchange result needs no handling here; the changed state arrives with the next
        // poll.
        viewModel.jobChatMsgExchange.observe(this, Observer {
        })

    }

    override fun onBackPressed() {
        back()
    }

    private fun back() {
        // Only when the caller passed a position and messages exist does it return the newest
        // message's content, state and type with that position. Otherwise it just finishes.
        if (!intent.getStringExtra("position").isNullOrEmpty() && mAdapter.data.isNotEmpty()) {
            val intent = Intent()
            intent.putExtra("position", this.intent.getStringExtra("position"))
            intent.putExtra("lastMsg", mAdapter.getItem(mAdapter.data.size - 1).content)
            intent.putExtra("lastStatus", mAdapter.getItem(mAdapter.data.size - 1).state)
            intent.putExtra("lastType", mAdapter.getItem(mAdapter.data.size - 1).type)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            finish()
        }
    }

    //检查 微换电换 是否之前有
    private fun checkRepeat(chatMsgData: ChatMsgData) {
        // For exchange types 2 and 3, removes every existing message of the same type, walking
        // from the end so a removal does not shift indexes still to be visited. The caller appends
        // the new one afterward.
        if (mChangeType == 2 || mChangeType == 3) {//又发来微换电换消息
            for (i in mAdapter.data.size - 1 downTo 0) {
                // 要加else 不然会越界
                if (mAdapter.data.size - 1 < i) {
                } else {
                    //如果集合中包含电换或者微换  就删除
                    if (mAdapter.getItem(i).type == mChangeType) {
                        mAdapter.removeAt(i)
                    }
                }
            }
        }
        // State 2 means the other side agreed. The cached details are updated as well, so the top
        // buttons take the completed branch.
        if (chatMsgData.state != 2) { //如果等于 2 ,说明对方同意了 要更换icon
            return
        }
        if (mChangeType == 2) {//对方同意电换
            viewModel.jobChatView.value!!.data!!.mobileState = 4
            iv_phone.setImageResource(R.mipmap.phone_change_yes)
        } else if (mChangeType == 3) {
            viewModel.jobChatView.value!!.data!!.resumeState = 4
            iv_resume.setImageResource(R.mipmap.resume_change_yes)
        }
    }


    //检查 发送的时间间隔大于3分钟 显示时间
    private fun checkTime(preChartMsgData: ChatMsgData, currentChatMsgData: ChatMsgData): Boolean {
        val preTime = preChartMsgData.addTime
        val currentTime = currentChatMsgData.addTime
        // Unit 1000 gives the difference in seconds between the two "yyyy-MM-dd HH:mm:ss" times.
        // For example, 10:00:00 and 10:04:00 give 240 or -240, and either exceeds 180, so the
        // result is true.
        val timeSecond = TimeUtils.getTimeSpan(preTime, currentTime, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), 1000)
        return if (timeSecond > 60 * 3 || timeSecond < -60 * 3) {
            true
        } else {
            false
        }
    }

    /**
     * 交互详情
     */
    private fun jobChatView() {
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["viewer"] = mViewer.toString()
        map["id"] = mJobChatID
        viewModel.jobChatView(map)
    }

    /**
     * 获取消息列表
     */
    private fun jobChatMsgSearch() {
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["viewer"] = mViewer.toString()
        map["query.jobChatId"] = mJobChatID
        // Page number for history paging.
        map["query.begin"] = mPage.toString()
        viewModel.jobChatMsgSearch(map)
    }

    /**
     * 消息刷新
     */
    private fun jobChatMsgList() {
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["viewer"] = mViewer.toString()
        map["query.jobChatId"] = mJobChatID
        //最新一条数据的时间
        if (mAdapter.data.isEmpty()) {
            jobChatMsgSearch()
            return
        }
        // The server is asked for messages after the newest shown addTime.
        map["query.timestamp"] = mAdapter.data.last().addTime
        viewModel.jobChatMsgList(map)
    }

    /**
     * 发送消息
     */
    private fun jobChatMsgSave(type: String, content: String) {
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["jobChatMsg.jobChatId"] = mJobChatID
        // Callers use "1" for text, "2" for a phone exchange request and "3" for a resume request,
        // sending empty content for 2 and 3.
        map["jobChatMsg.type"] = type
        map["jobChatMsg.content"] = content
        map["viewer"] = mViewer.toString()
        viewModel.jobChatMsgSave(map)
    }

    /**
     * 同意微换电换
     */
    private fun jobChatMsgExchange(id: String) {
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["id"] = id
        map["viewer"] = mViewer.toString()
        // Map minus key builds a copy without the token for the log; the full map is sent.
        Logger.e(GsonUtils.toJson(map - "accessToken"))
        viewModel.jobChatMsgExchange(map)
    }

    /**
     * 开始获取列表
     */
    private fun startGetMsg() {
        isSaveMsg = false
        mHandle.removeCallbacks(mRunnable)
        // Replaces any queued poll with one that runs after 2 seconds.
        mHandle.postDelayed(mRunnable, 2000)
    }

    /**
     * 立即获取列表
     */
    private fun startGetMsgNow() {
        isSaveMsg = true
        mHandle.removeCallbacks(mRunnable)
        // Runs the poll on the next main-loop pass instead of waiting 2 seconds.
        mHandle.post(mRunnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the queued poll so it does not fire after the screen is destroyed.
        mHandle.removeCallbacks(mRunnable)
    }
}
