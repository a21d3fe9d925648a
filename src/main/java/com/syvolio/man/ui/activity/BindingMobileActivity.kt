/*
 * Lets the user bind a mobile number by requesting an SMS code and then submitting the number
 * together with that code. A separate SendCodePresenterImp handles the code request, and the main
 * presenter handles the binding. After a code is sent, a Timer counts down once a second and shows
 * the seconds left on the button. At zero, release stops the timer and restores the button. A
 * successful binding stores the number under "phone" in shared preferences and closes the screen.
 */
package com.syvolio.man.ui.activity

import android.view.View
import com.zenvara.tennis.R
import com.syvolio.man.contract.BindingMobileContract
import com.syvolio.man.contract.SendCodeContract
import com.syvolio.man.contract.presenter.BindingMobilePresenterImp
import com.syvolio.man.contract.presenter.SendCodePresenterImp
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.SharedPreferencesUtil
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.utils.toast.ToastUtils
import kotlinx.android.synthetic.main.activity_binding_mobile.*
import java.util.Timer
import java.util.TimerTask

/**
 * 手机号补录
 */
class BindingMobileActivity : MBaseActivity<BindingMobilePresenterImp>(),
    BindingMobileContract.BindingMobileView, SendCodeContract.SendCodeView {
    private var sendCodePresenter:SendCodePresenterImp?=null

    override fun getPageLayoutID(): Int {
        return R.layout.activity_binding_mobile
    }

    override fun initView() {
        super.initView()
        tv_get_code.isSelected = true
        sendCodePresenter = SendCodePresenterImp(this)
        setPresenter(BindingMobilePresenterImp(this))
        ll_wx_hint.visibility = View.GONE
    }

    override fun initViewListener() {
        super.initViewListener()
        tv_get_code.setOnClickListener {
            // An invalid number is ignored with no message.
            if (VerifyUtils.isMobile(et_mobile.text.toString())) {
                showLoading()
                // Stays disabled to block repeat sends; it is re-enabled when the countdown
                // ends or the request fails.
                tv_get_code.isEnabled = false
                sendCodePresenter?.sendCode(et_mobile.text.toString(),"identity")
            }
        }

        tv_save.setOnClickListener {
            // Save checks only that both fields are filled. The number's format is checked only
            // when a code is requested.
            if (et_mobile.text.toString().isEmpty()){
                ToastUtils.showButtomToast(this,"请输入正确的手机号")
                return@setOnClickListener
            }
            if (et_code.text.toString().isEmpty()){
                ToastUtils.showButtomToast(this, getString(R.string.input_code_please))
                return@setOnClickListener
            }

            showLoading()
            val map = mutableMapOf<String,String>()
            map["mobile"] = et_mobile.text.toString()
            map["code"] = et_code.text.toString()
            getPresenter()?.bindingMobile(map)
        }
    }

    /**
     * Seconds left in the countdown. release resets it to 60 for the next send.
     */
    private var time = 60
    private var timer: Timer?=null
    private var timerTask:MTimerTask?=null
    /**
     * Runs on the Timer's background thread, so every UI change in updateGetCodeView is posted to
     * the view.
     */
    inner class MTimerTask:TimerTask(){
        override fun run() {
            updateGetCodeView()
        }
    }

    fun updateGetCodeView(){
        if (time>0){
            // The value is copied before the decrement because the posted block runs later on the
            // main thread, after time has already changed.
            val current = time
            tv_get_code.post {
                tv_get_code.text = String.format(resources.getString(R.string.code_send_again),current.toString())

            }
            time-=1
        }else{
            tv_get_code.post {
                // Cancelling from inside the posted block stops further ticks and sets time back
                // to 60 before the button is re-enabled.
                release()
                tv_get_code.isSelected = true
                tv_get_code.isEnabled = true
                tv_get_code.text = resources.getString(R.string.get_code)
            }
        }
    }

    private fun release(){
        timerTask?.cancel()
        timer?.cancel()
        time = 60
        timerTask = null
        timer = null

    }

    override fun sendCodeSuccess(msg: String) {
        timerTask = MTimerTask()
        timer = Timer()
        // The first tick comes after 1s and then one every second. Ticks 1 to 60 show 60 down to
        // 1, and the 61st tick, at 61s, restores the "get code" text.
        timer?.schedule(timerTask, 1000, 1000);
        // The button is deselected while counting down. The countdown's end sets it back to
        // selected.
        tv_get_code.isSelected = false
    }

    override fun sendCodeFailed(msg: String) {
        ToastUtils.showButtomToast(this,msg)
        tv_get_code.isEnabled = true
    }

    override fun onDestroy() {
        // Stops the timer so it cannot post updates to the views of a destroyed activity.
        release()
        super.onDestroy()
    }

    override fun bindingMobileSuccess() {
        // The stored number is the one now in the field, read at the time the success callback
        // runs.
        SharedPreferencesUtil.getInstance(this).putString("phone",et_mobile.text.toString())
        ToastUtils.showButtomToast(this,getString(R.string.binding_success))
        onBackPressed()
    }

    override fun bindingMobileFailed(msg: String) {
        ToastUtils.showButtomToast(this,msg)

    }
}
