/*
 * Changes the user's password with an SMS verification code. The user's mobile number is shown
 * read-only, and the code button asks the presenter to send a code and starts a 60-second
 * countdown. A Timer posts message 0 every second to a Handler, which decrements the seconds kept
 * in the button's tag and restores the button when the count runs out. The submit button checks
 * the code and new password locally, then calls the presenter's commit with the token.
 * commitSuccess clears saved session objects and finishes.
 */
package com.zenvara.tennis.coach.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.interator.UpdataPwInterator;
import com.zenvara.tennis.coach.pressenter.UpdataPwPressener;
import com.zenvara.tennis.coach.util.SystemUtils;
import com.zenvara.tennis.http.entity.Usersafetyvo;
import com.zenvara.tennis.util.tool.ObjectUtils;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改密码
 */

public class UpdatePwActivity extends BaseActivity implements View.OnClickListener,UpdataPwInterator.View{

    private LinearLayout llBg;
    private ImageView ivLeft;
    private TextView etPhone;
    private EditText etCode;
    private Button btCode;
    private EditText etPw;
    private ImageView ivSee;
    private Button btLog;

    UpdataPwPressener pwPressener;

    //验证码倒计时
    Timer codeTime;
    TimerTask codeTimeTask;
    /**
     * Receives the timer ticks as message 0; message 1 swaps the back icon.
     */
    Handler handler;

    String answer = "";

    private void assignViews() {
        llBg = (LinearLayout)findViewById(R.id.llBg);
        ivLeft = (ImageView)findViewById(R.id.ivLeft);
        etPhone = (TextView)findViewById(R.id.etPhone);
        etCode = (EditText)findViewById(R.id.etCode);
        btCode = (Button)findViewById(R.id.btCode);
        etPw = (EditText)findViewById(R.id.etPw);
        ivSee = (ImageView)findViewById(R.id.ivSee);
        btLog = (Button)findViewById(R.id.btLog);
        ESViewUtil.scaleContentView(llBg);
    }

    private void initHandler(){
        // The no-argument Handler binds to the Looper of the thread that creates it, here the main
        // thread, so button updates are made on the UI thread although the TimerTask runs on the
        // Timer's own thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    // The tag holds the remaining seconds set by startCodeTime. Starting from 60,
                    // the first tick shows 59; when the tag is 1 the next tick gives 0, which
                    // takes the else branch.
                    int time = (Integer) btCode.getTag();
                    time = time - 1;
                    try {
                        if (time > 0 && time <= 60) {
                            btCode.setText("重新获取(" + time + "s)");
                            btCode.setTag(time);
                            btCode.setTextColor(getResources().getColor(R.color.textcolor_82));
                            btCode.setClickable(false);
                            btCode.setBackgroundResource(R.drawable.bg_round_gray_all);
                        } else {
                            btCode.setText("重发验证码");
                            btCode.setTextColor(getResources().getColor(R.color.blue));
                            btCode.setClickable(true);
                            btCode.setBackgroundResource(R.drawable.bg_round_blue_all);
                            // Stops the timer so no further ticks are posted once the button is
                            // restored.
                            cancelCodeTime();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if(msg.what==1){
                    ivLeft.setImageResource(R.drawable.ic_back_down);
                }
            }
        };
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pw);
        assignViews();
        SystemUtils.setStatusBar(this, R.color.white);
        // The handler must exist before any click can start a countdown that posts to it.
        initHandler();
        initData();
        setData();
    }
    private void initData() {
        ivLeft.setOnClickListener(this);
        btCode.setOnClickListener(this);
        ivSee.setOnClickListener(this);
        btLog.setOnClickListener(this);
        etPhone.setText(getUser_2().getMobile());
    }

    private void setData() {
        pwPressener = new UpdataPwPressener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btCode:
                if(ESStrUtil.isEmpty(etPhone.getText().toString())){
                    ESToastUtil.showToast(this,"请输入您的手机号");
                    return;
                }
                // The countdown starts right after the request is issued, whatever its outcome,
                // and the button stays unclickable until the countdown ends.
                pwPressener.sendVerifyCode(etPhone.getText().toString());
                startCodeTime();
                break;
            case R.id.btLog:
                if(ESStrUtil.isEmpty(etPhone.getText().toString())){
                    ESToastUtil.showToast(this,"请输入您的手机号");
                    return;
                }
                if(ESStrUtil.isEmpty(etCode.getText().toString())){
                    ESToastUtil.showToast(this,"请输入验证码");
                    return;
                }
                if(ESStrUtil.isEmpty(etPw.getText().toString())){
                    ESToastUtil.showToast(this,"请输入您的新密码");
                    return;
                }
                // Counts characters, so "12345" is rejected and "123456" passes.
                if(etPw.getText().toString().length()<6){
                    ESToastUtil.showToast(this,"密码长度不能小于6位");
                    return;
                }
                // Only the token, new password and code are sent; the displayed phone number is
                // not part of the commit.
                pwPressener.commit(getToken(),etPw.getText().toString(),etCode.getText().toString());
                break;
            case R.id.ivSee:
                // Toggles between visible and masked text, with ivSee selected while the password
                // is visible; a transformation that is neither of these two instances is left
                // unchanged.
                if (etPw.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    etPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivSee.setSelected(false);
                } else if (etPw.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    etPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivSee.setSelected(true);
                }
                break;
            default:
                break;
        }

    }


    /**
     * 开始计时
     */
    private void startCodeTime() {
        // Cancelling first keeps a second press from leaving two timers posting ticks.
        cancelCodeTime();
        codeTime = new Timer();
        codeTimeTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        };
        btCode.setText("重新获取(60s)");
        btCode.setTag(60);
        btCode.setTextColor(getResources().getColor(R.color.textcolor_82));
        btCode.setClickable(false);
        btCode.setBackgroundResource(R.drawable.bg_round_gray_all);
        // The first tick comes after one second, and each later tick follows one second after the
        // previous one.
        codeTime.schedule(codeTimeTask, 1000L, 1000L);
    }

    /**
     * 停止计时
     */
    private void cancelCodeTime() {
        // Nulling the fields makes repeated calls harmless and lets startCodeTime create fresh
        // instances.
        if (codeTimeTask != null) {
            codeTimeTask.cancel();
            codeTimeTask = null;
        }
        if (codeTime != null) {
            codeTime.cancel();
            codeTime = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and drops queued tick messages so the handler does not update the button
        // after the activity is destroyed.
        cancelCodeTime();
        handler.removeMessages(0);
        super.onDestroy();
    }

    @Override
    public void sendVerityCodeSuccess() {
        ESToastUtil.showToast(this,"验证码已发送");
    }

    @Override
    public void doVerifySuccess() {

    }

    @Override
    public void queryUserSecurityQuestionSuccess(Usersafetyvo bean) {

    }

    @Override
    public void queryUserSecurityQuestionFaild() {

    }

    @Override
    public void commitSuccess() {
        ESToastUtil.showToast(this,"修改成功");
        // Saving null under these four keys clears the stored user, token and related objects
        // before the screen closes.
        ObjectUtils.saveObject(this, "userBean", null);
        ObjectUtils.saveObject(this, "accessTokenBean", null);
        ObjectUtils.saveObject(this, "USER_TOPVIEW", null);
        ObjectUtils.saveObject(this, "USER_ACCOINT", null);
        this.finish();
    }
}
