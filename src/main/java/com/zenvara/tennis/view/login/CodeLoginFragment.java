/*
 * Fragment for logging in with a phone number and a texted verification code. onCreateView
 * inflates the layout, wires the views and injects the presenter through Dagger. onClick checks
 * the input and passes it to the presenter, which answers through codeResult and loginResult.
 * After a code is sent, a Timer posts once a second to codeHandler, which counts the button down
 * from 60 and re-enables it at the end. A sliding notice bar shows messages for three seconds, and
 * a successful login stores the token and user and then leaves the screen.
 */
package com.zenvara.tennis.view.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity;
import com.zenvara.tennis.coach.bean.AccessTokenBean;
import com.zenvara.tennis.coach.bean.LoginBean;
import com.zenvara.tennis.coach.util.ViewUtil;
import com.zenvara.tennis.di.components.DaggerCodeLoginComponent;
import com.zenvara.tennis.di.modules.CodeLoginModule;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.ObjectUtils;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.common.base.LoadingDialog;
import com.zenvara.tennis.view.host.ChooseProvinceActivity;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * 验证码登录
 *
 */
public class CodeLoginFragment extends BaseFragment implements CodeLoginContract.View,View.OnClickListener {

    /**
     * Set to the host activity in onCreateView, and used for the dialogs, the toasts and the final
     * finish().
     */
    private Context mContext;

    private LoadingDialog loadingDialog;

    private EditText etPhone,etCode;
    private Button btnCode,btnLogin;
    private TextView tvPrivacy,tvNotify,tvFuWu,tvShiYong;

    @Inject
    CodeLoginPresenter presenter;

    /**
     * The running countdown's Timer and task; cancelCodeTime sets both to null when no countdown
     * is running.
     */
    Timer codeTime;
    TimerTask codeTimeTask;
    /**
     * Created with the fragment, so its delayed hide runs on that thread's looper.
     */
    private final Handler notifyHandler = new Handler();

    /**
     * 默认进入主页面
     */
    boolean needback;

    /**
     * Each Timer tick arrives here, so the button is changed on the handler's thread rather than
     * the Timer thread. The remaining seconds live in the button's tag: a tag of 60 becomes 59 and
     * the text shows 59s. When the count reaches 0, or falls outside 1 to 60, the button is
     * restored and the timer is cancelled.
     */
    Handler codeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The tag must already hold an Integer, which startCodeTime sets before it schedules
            // the first tick.
            int time = ((Integer)btnCode.getTag())-1;
            try{
                if (time > 0 && time <= 60){
                    btnCode.setText("重新获取（"+time+"s）");
                    btnCode.setTag(time);
                    btnCode.setTextColor(Color.parseColor("#dedede"));
                    btnCode.setClickable(false);
                    btnCode.setBackgroundResource(R.drawable.btn_code_disable);
                }else{
                    btnCode.setText("重发验证码");
                    btnCode.setTextColor(Color.parseColor("#20bafc"));
                    btnCode.setClickable(true);
                    btnCode.setBackgroundResource(R.drawable.btn_code_normal);

                    cancelCodeTime();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * Left empty because injection is done in onCreateView instead.
     */
    @Override
    protected void setupComponent() {
       
    }

    /**
     * Creates the dialog and shows it at once; the caller keeps it and is responsible for
     * dismissing it.
     */
    public static LoadingDialog getSendCommonProgressDialog(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context, "正在发送数据...");
        loadingDialog.show();
        return loadingDialog;
    }

    public static LoadingDialog getHistoryCommonProgressDialog(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context, "正在获取数据...");
        loadingDialog.show();
        return loadingDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        
        View view = inflater.inflate(R.layout.fragment_login_code, null);
        
        assignViews(view);

        // Injection runs after assignViews, so the presenter is set only once the views exist. It
        // must be in place before any click reaches onClick.
        DaggerCodeLoginComponent.builder().netComponent(TennisApplication.getInstance().getNetComponent()).codeLoginModule(new CodeLoginModule(this)).build().inject(this);

        return view;
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected View setupView() {
        return null;
    }

    private void assignViews(View view) {
        etPhone = (EditText) view.findViewById(R.id.etPhone);
        etCode = (EditText) view.findViewById(R.id.etCode);
        btnCode = (Button) view.findViewById(R.id.btnCode);
        btnCode.setOnClickListener(this);
        tvPrivacy = (TextView) view.findViewById(R.id.tvPrivacy);
        btnLogin = (Button) view.findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(this);
        tvNotify = (TextView) view.findViewById(R.id.tvNotify);
        tvFuWu = view.findViewById(R.id.tvFuWu);
        tvShiYong = view.findViewById(R.id.tvShiYong);

        tvFuWu.setOnClickListener(this);
        tvShiYong.setOnClickListener(this);

        ViewUtil.setTextviewLine(tvFuWu);
        ViewUtil.setTextviewLine(tvShiYong);

        // A missing needBack key counts as false, so login then goes on to the city check or the
        // main screen. getArguments() must not be null here.
        needback = getArguments().getBoolean("needBack",false);
    }

    @Override
    public void showWaitingDialog() {
        // Closing any earlier dialog first keeps at most one waiting dialog open.
        dismissWaitingDialog();
        loadingDialog = getSendCommonProgressDialog(mContext);
    }

    @Override
    public void dismissWaitingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void showNotify(String msg){
        tvNotify.setText(msg);
        tvNotify.setVisibility(View.VISIBLE);
        // Slides the bar down into place from 100 px above, over 500 ms.
        Animation mAnimation = new TranslateAnimation(0, 0, -100, 0);
        mAnimation.setDuration(500);
        mAnimation.setRepeatCount(0);
        mAnimation.setFillAfter(false);
        tvNotify.setAnimation(mAnimation);

        // Each call cancels the pending hide and schedules its own 3000 ms later.
        notifyHandler.removeCallbacksAndMessages(null);
        notifyHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The exit slides up 120 px with fillAfter, and the bar is set to GONE at the same
                // moment.
                Animation animation = new TranslateAnimation(0, 0, 0, -120);
                animation.setDuration(500);
                animation.setRepeatCount(0);
                animation.setFillAfter(true);
                tvNotify.setAnimation(animation);
                tvNotify.setVisibility(View.GONE);
            }
        },3000);
    }

    /**
     * 倒计时一分钟
     */
    private void startCodeTime(){
        // Cancelling first means a second send restarts the countdown instead of running two
        // timers at once.
        cancelCodeTime();
        codeTime = new Timer();
        codeTimeTask = new TimerTask() {
            @Override
            public void run() {
                codeHandler.sendEmptyMessage(0);
            }
        };

        btnCode.setText("重新获取（60s）");
        // The tag starts at 60, the first tick after 1000 ms makes it 59, and further ticks follow
        // once a second until 0 restores the button, about 60 seconds in all.
        btnCode.setTag(60);
        btnCode.setTextColor(Color.parseColor("#dedede"));
        btnCode.setClickable(false);
        btnCode.setBackgroundResource(R.drawable.btn_code_disable);

        // Both the delay and the period are 1000 ms; the Timer thread only posts a message and
        // never touches views.
        codeTime.schedule(codeTimeTask,1000,1000);
    }

    /**
     * 取消倒计时
     */
    private void cancelCodeTime(){
        // Can be called repeatedly or with no countdown running; each part is nulled once it is
        // cancelled.
        if (codeTimeTask != null){
            codeTimeTask.cancel();
            codeTimeTask = null;
        }
        if (codeTime != null){
            codeTime.cancel();
            codeTime = null;
        }
    }

    @Override
    public void onDestroy() {
        cancelCodeTime();
        // Removes any tick already queued, so the handler does not update the button after the
        // fragment is destroyed.
        codeHandler.removeMessages(0);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnCode:
                // Both buttons check the phone with ESStrUtil.isMobileNo and stop with a toast if
                // it fails; login also requires a non-empty code.
                String phone1 = etPhone.getText().toString();
                if (!ESStrUtil.isMobileNo(phone1)){
                    ESToastUtil.showToast(mContext, "请输入正确的手机号码！");
                    return;
                }
                presenter.sendCode(phone1);
                break;
            case R.id.btnLogin:
                String phone = etPhone.getText().toString();
                if (!ESStrUtil.isMobileNo(phone)){
                    ESToastUtil.showToast(mContext, "请输入正确的手机号码！");
                    return;
                }
                String code = etCode.getText().toString();
                if (ESStrUtil.isEmpty(code)){
                    ESToastUtil.showToast(mContext, "请输入验证码！");
                    return;
                }
                presenter.login(phone,code);
                break;
            case R.id.tvFuWu:
                // Both links open the same web screen with a title, an empty right value and a
                // page under SERVER_BASEURL.
                Intent inFW = new Intent(getActivity(), WebWhiteTitleActivity.class);
                inFW.putExtra("title", "服务协议");
                inFW.putExtra("right", "");
                inFW.putExtra("url", TennisApplication.SERVER_BASEURL + "html/singup/serviceAgreement.jsp");
                startActivity(inFW);
                break;
            case R.id.tvShiYong:
                Intent inSY = new Intent(getActivity(), WebWhiteTitleActivity.class);
                inSY.putExtra("title", "用户使用规则");
                inSY.putExtra("right", "");
                inSY.putExtra("url", TennisApplication.SERVER_BASEURL + "html/singup/userRule.jsp");
                startActivity(inSY);
                break;

        }
    }

    @Override
    public void codeResult(String result){
        String phone = etPhone.getText().toString();
        // Masks the middle four digits: for example, 12345678901 becomes 123****8901.
        phone = phone.substring(0,3)+"****"+phone.substring(7);
        showNotify("验证码已发送至"+phone);
        // The countdown starts only here, when the presenter reports the code result, not when the
        // button is pressed.
        startCodeTime();
    }


    @Override
    public void loginResult(LoginBean loginBean){
        //保存登录数据
        ObjectUtils.saveObject(getActivity(), "accessTokenBean", loginBean.getAccessToken());
        ObjectUtils.saveObject(getActivity(), "userBean", loginBean.getUser());
        // The token is read back only to log whether it was saved; its value is never logged.
        AccessTokenBean acc = (AccessTokenBean) ObjectUtils.getObject(getActivity(), "accessTokenBean");
        LogUtils.e(getClass().getName(),"accessTokenBean "+ (acc != null ? "saved" : "missing"));

        // With needback false, login opens province selection if no current city code is stored.
        // Otherwise it opens MainActivity with index 0 and clears the other activities. With
        // needback true, only the login activity is closed.
        if (!needback){
            if (ESStrUtil.isEmpty(SharedPrefUtil.getCurCityCode(getActivity()))) {
                Intent intentChooseCountry=new Intent(mContext, ChooseProvinceActivity.class);
                intentChooseCountry.putExtra("IsChooseCurCity", true);
                startActivity(intentChooseCountry);
            } else {
                //跳转主页
                Bundle bundle = new Bundle();
                bundle.putInt("index", 0);
                StartActivityUtil.toNextActivity(getActivity(), MainActivity.class,bundle);
                ESActivityManager.getInstance().clearAllActivity();
            }
        }

        //关闭登录页面
        ((Activity)mContext).finish();


    }
    
}
