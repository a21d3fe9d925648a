/*
 * Collects a phone number for sign-up or login, behind an agreement checkbox and a random addition
 * question. assignViews draws the two numbers and builds the question hint. initData wires the
 * input, the agreement links and the checkbox, and setData creates the presenter. The button or
 * the keyboard's Go action runs toNext, which checks every input and then passes the number to
 * ChuckMobilePressener. Its chuckData callback opens RegisterNextPwActivity with the number and
 * the needBack flag.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.interator.ChuckMoblieInterator;
import com.zenvara.tennis.coach.pressenter.ChuckMobilePressener;
import com.zenvara.tennis.coach.util.SystemUtils;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.util.Random;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, ChuckMoblieInterator.View {
    private RelativeLayout rlBg;
    private ImageView ivLeft;
    private ImageView ivLogo;
    private EditText etCode;
    private TextView btLog;
    private EditText check;
    /**
     * Operands and their sum for the addition check. They are drawn once per activity; a wrong
     * answer only shows the same question again.
     */
    private int checkA;
    private int checkB;
    private int checkResult;
    private String checkHint;
    private ImageView mIvChecked;
    /**
     * Agreement acceptance, toggled by tapping mIvChecked. toNext will not continue while it is
     * false.
     */
    private boolean isChecked = false;

    /**
     * Read from the "needBack" extra and passed on unchanged to the next screen.
     */
    boolean needback;
    /**
     * 绑定控件
     */
    private void assignViews() {
        rlBg = (RelativeLayout) findViewById(R.id.rl_bg);
        ivLeft = (ImageView) findViewById(R.id.ivLeft);
        ivLogo = (ImageView) findViewById(R.id.ivLogo);
        mIvChecked = (ImageView) findViewById(R.id.iv_checked);
        etCode = (EditText) findViewById(R.id.etCode);
        btLog = (TextView) findViewById(R.id.btLog);
        check = (EditText) findViewById(R.id.check);
        Random ran = new Random();
        // nextInt(49) gives 0 to 48, so each operand is 1 to 49 and the sum is 2 to 98. For
        // example, 12 and 30 give the hint "请输入12+30=" and a checkResult of 42.
        checkA = ran.nextInt(49) + 1;
        checkB = ran.nextInt(49) + 1;
        checkResult = checkA + checkB;
        checkHint = "请输入" + checkA + "+" + checkB + "=";
        ESViewUtil.scaleContentView(rlBg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        assignViews();
        initData();
        setData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        needback = getIntent().getBooleanExtra("needBack",false);
        SystemUtils.setStatusBar(this, R.color.white);
        ivLeft.setOnClickListener(this);
        btLog.setOnClickListener(this);
        check.setHint(checkHint);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the number only when it reaches 11 characters. A valid mobile number
                // hides the keyboard; any other 11-character string shows a toast. Shorter input
                // is not checked here, since toNext validates again.
                if (s != null && !ESStrUtil.isEmpty(s.toString())) {
                    if (s.toString().length()==11){
                        if (ESStrUtil.isMobileNo(s.toString())){
                            SystemUtils.hintKbOne(RegisterActivity.this);
                        }else{
                            ESToastUtil.showToast(RegisterActivity.this, "请输入正确手机号");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Go action is consumed; returning false for other actions leaves the
                // default handling. Empty input just hides the keyboard without validating.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    String keyword = etCode.getText().toString();
                    SystemUtils.hintKbOne(RegisterActivity.this);
                    if (!ESStrUtil.isEmpty(keyword)) {
                        toNext();
                    }
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.tvFuWu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(RegisterActivity.this,WebWhiteTitleActivity.class);
                i.putExtra("title","服务协议");
                i.putExtra("right","");
                // The agreement pages load from the server base URL, with "right" passed empty.
                i.putExtra("url", TennisApplication.SERVER_BASEURL+"html/singup/serviceAgreement.jsp");
                startActivity(i);
            }
        });
        findViewById(R.id.tvYongHu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(RegisterActivity.this,WebWhiteTitleActivity.class);
                i.putExtra("title","用户使用规则");
                i.putExtra("right","");
                i.putExtra("url",TennisApplication.SERVER_BASEURL+"html/singup/userRule.jsp");
                startActivity(i);
            }
        });
        mIvChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChecked) {
                    isChecked = false;
                    mIvChecked.setImageResource(R.mipmap.login_unchecked);
                } else {
                    isChecked = true;
                    mIvChecked.setImageResource(R.mipmap.login_checked);
                }
            }
        });
    }

    /**
     * Assigned in setData, which onCreate runs after initData, so it exists before any click can
     * reach toNext.
     */
    ChuckMobilePressener pressener;

    private void setData() {
        pressener = new ChuckMobilePressener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btLog:
                toNext();
                break;
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure with a toast: agreement accepted,
     * phone not empty, phone valid, answer not empty, answer equal to checkResult. Only after all
     * five pass is the number sent to the presenter.
     */
    private void toNext() {
        SystemUtils.closeHintbOne(this);
        if (!isChecked) {
            ToastUtils.showShort("登录/注册前请阅读并同意相关协议");
            return;
        }
        if (ESStrUtil.isEmpty(etCode.getText().toString())) {
            ESToastUtil.showToast(this, "请输入手机号码");
            return;
        }
        if (!ESStrUtil.isMobileNo(etCode.getText().toString())) {
            ESToastUtil.showToast(this, "请输入正确手机号码");
            return;
        }
        if (ESStrUtil.isEmpty(check.getText().toString())) {
            ESToastUtil.showToast(this, "请输入答案");
            return;
        }
        // Stays -1 when the answer is not an integer. Since the sum is at least 2, such an answer
        // always counts as wrong.
        int value = -1;
        try {
            value = Integer.parseInt(check.getText().toString());
        } catch (NumberFormatException e) {
        }
        if (value != checkResult) {
            // Clears the answer field and shows the same question again.
            check.setHint(checkHint);
            check.setText("");
            ESToastUtil.showToast(this, "请输入正确答案");
            return;
        }
        pressener.chuckMoblie(etCode.getText().toString());
    }

    @Override
    public void finish() {
        // Every close, including the back arrow, slides this screen out to the right.
        super.finish();
        overridePendingTransition(0,R.anim.slide_right_out);
    }

    @Override
    public void chuckData() {
        Intent it = new Intent(RegisterActivity.this, RegisterNextPwActivity.class);
        it.putExtra("needBack",needback);
        it.putExtra("moblie",etCode.getText().toString());
        startActivity(it);
        overridePendingTransition(R.anim.scroll_right_in,R.anim.slide_stay);
    }
}
