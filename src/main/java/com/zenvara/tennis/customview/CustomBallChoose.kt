/*
 * Compound view that shows the current ball type in a label, loads the available ball types from
 * the server and lets the user switch between them through a SingleChooseDialog. The choice is
 * cached in SharedPrefUtil and reported to the listener. For logged-in users outside match mode,
 * it is also sent to the server. mBallList and mBallListData are parallel lists in the same order,
 * so a dialog position indexes straight into mBallListData. setOnBallChooseListener should be
 * called before initData, whose initial report otherwise reaches no one.
 */
package com.zenvara.tennis.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.BallChooseBean
import com.zenvara.tennis.bean.BallListBean
import com.zenvara.tennis.bean.BallViewBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.dialog.SingleChooseDialog
import com.zenvara.tennis.util.tool.ObjectUtils
import com.zenvara.tennis.util.tool.SharedPrefUtil
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.custom_ball_choose.view.tv_ballChoose
import okhttp3.Call
import java.io.IOException

class CustomBallChoose : RelativeLayout {

    private val mBallList = arrayListOf<String>()
    private val mBallListData = arrayListOf<BallListBean>()
    /**
     * Receives the chosen ball and a position: -1 for the default reported by initData, 0 for a
     * ball restored from the cache or server, otherwise the index in the loaded list.
     */
    private var OnBallChooseListener: ((BallListBean, Int) -> Unit)? = null
    lateinit var sportEventDialog: SingleChooseDialog
    var isMatchBall = false

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val view = inflate(context, R.layout.custom_ball_choose, null)
        addView(view)
        // The dialog is given mBallList itself, the same list that getBallList later refills in
        // place.
        sportEventDialog = SingleChooseDialog(context, "选择运动项目", mBallList)
    }

    /**
     * Resyncs the label with the cached choice. Then, for a logged-in user whose cached ID differs
     * from the user's ballId, it reloads that ball from the server.
     */
    fun onRefresh(){
        if (SharedPrefUtil.getBallType()!=tv_ballChoose.text.toString()){
            if (SharedPrefUtil.getBallType().isNotEmpty()){
                OnBallChooseListener?.invoke(BallListBean(SharedPrefUtil.getBallID(),SharedPrefUtil.getBallType()),0)
                tv_ballChoose.text = SharedPrefUtil.getBallType()
            }
        }

        val token = UserUtils.getToken(context)
        if (!token.isNullOrEmpty()){
            if (SharedPrefUtil.getBallID()!=UserUtils.getUser(context).ballId){
                getBallView()
            }
        }
    }

    fun initData(isMatchBall:Boolean = false,isTennis:Boolean = false) {
        this.isMatchBall = isMatchBall
        tv_ballChoose.setOnClickListener {
            // Before the list has loaded, a tap only starts the request; the dialog opens on a
            // later tap.
            if (mBallList.isNotEmpty()){
                sportEventDialog.show(tv_ballChoose.text.toString())
            }else{
                getBallList()
            }
        }
        sportEventDialog.setSingleChooseListener(object : SingleChooseDialog.SingleChooseListener {
            override fun doChoose(item: String,position:Int) {
                // Picking the ball already shown does nothing, so there is no write, callback or
                // server update.
                if (item == tv_ballChoose.text)
                    return;
                SharedPrefUtil.setBallID(mBallListData[position].id)
                SharedPrefUtil.setBallType(mBallListData[position].name)
                tv_ballChoose.text = item
                OnBallChooseListener?.invoke(mBallListData[position],position)
                val token = UserUtils.getToken(context)
                // Match mode changes the ball locally only, leaving the user's stored ballId
                // alone.
                if (!token.isNullOrEmpty() && !isMatchBall){
                    updateBallId(mBallListData[position].id.toString())
                }
            }

        })
        getBallList()
        // With isTennis or isMatchBall, the default ball with ID 1 is reported and neither the
        // cache nor the server is consulted.
        if (isTennis){
            OnBallChooseListener?.invoke(BallListBean(1,"网球"),-1)
            return
        }
        if (isMatchBall){
            OnBallChooseListener?.invoke(BallListBean(1,"网球"),-1)
        }else{
            val token = UserUtils.getToken(context)
            if (token.isNullOrEmpty()){
                // A cached ID of 0 is treated as no choice, so the default ball with ID 1 is
                // reported.
                if (SharedPrefUtil.getBallID() == 0){
                    OnBallChooseListener?.invoke(BallListBean(1,"网球"),-1)
                }else{
                    OnBallChooseListener?.invoke(BallListBean(SharedPrefUtil.getBallID(),SharedPrefUtil.getBallType()),-1)
                    tv_ballChoose.text = SharedPrefUtil.getBallType()
                }
                Logger.e("" + SharedPrefUtil.getBallID()+SharedPrefUtil.getBallType())
            }else{
                // Logged-in users get their ball from the server instead of the cache.
                getBallView()
            }
        }
    }

    private fun getBallView(){
        val map = hashMapOf<String,String>()
        // Looks up the ball stored on the user, not the cached one.
        map["id"] = UserUtils.getUser(context).ballId.toString()
        OkHttpUtils.doPost("ball!view",map,object : GsonObjectCallback<BallViewBean>(){
            override fun onUi(data: BallViewBean) {
                if (data.status == "1"){
                    OnBallChooseListener?.invoke(BallListBean(data.data.id,data.data.name),0)
                    tv_ballChoose.text = data.data.name
                    // Caches the user's ballId together with the name the server returned for it.
                    SharedPrefUtil.setBallID(UserUtils.getUser(context).ballId)
                    SharedPrefUtil.setBallType(data.data.name)
                }else{
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                ToastUtils.showShort("网络错误")
            }
        })
    }


    private fun updateBallId(id:String){
        val map = hashMapOf<String,String>()
        map["accessToken"] = UserUtils.getToken(context)
        map["user.ballId"] = id
        OkHttpUtils.doPost("user!updateBallId",map,object : GsonObjectCallback<BallViewBean>(){
            override fun onUi(data: BallViewBean) {
                if (data.status == "1"){
                    val userBean = UserUtils.getUser(context)
                    // On success, the locally saved user object is updated with the new ballId.
                    userBean.ballId = id.toInt()
                    ObjectUtils.saveObject(context, "userBean", userBean)
                }else{
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                ToastUtils.showShort("网络错误")
            }
        })
    }


    private fun getBallList(){
        val map = hashMapOf<String,String>()
        // Match mode requests a different filter and drops the first returned entry.
        if (isMatchBall){
            map["query.competitionTypeNot"] = "1"
        }else{
            map["query.status"] = "1"
        }
        OkHttpUtils.doPost("ball!list",map,object : GsonObjectCallback<BallChooseBean>(){
            override fun onUi(data: BallChooseBean) {
                if (data.status == "1"){
                    if (isMatchBall){
                        data.data.removeAt(0)
                    }
                    // Both lists are rebuilt from the same data in the same order, keeping
                    // positions aligned.
                    mBallListData.clear()
                    mBallListData.addAll(data.data)
                    mBallList.clear()
                    data.data.forEach {
                        mBallList?.add(it.name)
                    }
                }else{
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                ToastUtils.showShort("网络错误")
            }
        })
    }

    fun setOnBallChooseListener(listener: (BallListBean,Int) -> Unit) {
        OnBallChooseListener = listener
    }
}
