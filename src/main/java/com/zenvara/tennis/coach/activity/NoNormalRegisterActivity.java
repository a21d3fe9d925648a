/*
 * Registers a user with an invitation code, phone number, gender choice and agreement toggle, then
 * signs them in. Every text change and every toggle click calls setButto, which enables the save
 * button only when isShowButton finds all four inputs present. Clicking save checks the same
 * conditions again, with a toast for the first one that fails, and passes the code, phone and sex
 * value to the presenter. The presenter answers through registerSuccess, which stores the token
 * and user and opens province selection on a fresh task, or registerFaild, which shows the
 * returned message.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.bean.LoginBean;
import com.zenvara.tennis.coach.interator.NormalRegisterInterator;
import com.zenvara.tennis.coach.pressenter.NoNormalRegisterPressenter;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.ObjectUtils;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.host.ChooseProvinceActivity;

/**
 * 邀请码注册
 */

public class NoNormalRegisterActivity extends BaseActivity implements View.OnClickListener, NormalRegisterInterator.View {

    /**
     * 用户图标
     */
    private ImageView ivImg;
    /**
     * 返回按钮
     */
    private ImageView ivBack;
    private ImageView ivMsg;
    /**
     * 邀请码
     */
    private EditText etCode;
    /**
     * 用户手机号
     */
    private EditText etPhone;
    /**
     * 协议同意框
     */
    private ImageView cbXieYi;
    /**
     * 男士按钮
     */
    private ImageView ivMan;
    /**
     * 女士按钮
     */
    private ImageView ivWoman;
    /**
     * 注册按钮
     */
    private Button save;
    /**
     * 服务协议
     */
    private TextView tvFuWu;
    /**
     * 使用规则
     */
    private TextView tvSihYong;
    NoNormalRegisterPressenter pressenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_normal_register);
        assignViews();
        initData();
        setData();
    }

    private void assignViews() {
        ivImg = (ImageView) findViewById(R.id.ivImg);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivMsg = (ImageView) findViewById(R.id.ivMsg);
        etCode = (EditText) findViewById(R.id.etCode);
        etPhone = (EditText) findViewById(R.id.etPhone);
        cbXieYi = (ImageView) findViewById(R.id.cbXieYi);
        ivMan = (ImageView) findViewById(R.id.ivMan);
        ivWoman = (ImageView) findViewById(R.id.ivWoman);
        save = (Button) findViewById(R.id.save);
        tvFuWu = (TextView) findViewById(R.id.tvFuWu);
        tvSihYong = (TextView) findViewById(R.id.tvSihYong);
        // setFlags replaces all paint flags with the underline flag, which also clears
        // anti-aliasing, so it is turned back on on the next line.
        tvFuWu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvFuWu.getPaint().setAntiAlias(true);//抗锯齿
        tvSihYong.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvSihYong.getPaint().setAntiAlias(true);//抗锯齿
    }

    private void initData() {
        pressenter = new NoNormalRegisterPressenter(this);
    }

    private void setData() {

        // Pans the window to keep the focused field visible above the soft keyboard instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Male starts selected so the gender condition already holds; the agreement toggle is
        // never preset and stays unselected until clicked.
        ivMan.setSelected(true);
        ivWoman.setSelected(false);

        ivBack.setOnClickListener(this);
        cbXieYi.setOnClickListener(this);
        save.setOnClickListener(this);
        ivMan.setOnClickListener(this);
        ivWoman.setOnClickListener(this);
        tvFuWu.setOnClickListener(this);
        tvSihYong.setOnClickListener(this);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setButto();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setButto();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack://返回----finish
                finish();
                break;
            case R.id.tvFuWu://服务协议
                // Both links open the same web activity with a title and an empty "right" extra,
                // and differ only in the page path added to the server base URL.
                Intent intentX = new Intent(this, WebWhiteTitleActivity.class);
                intentX.putExtra("title", "服务协议");
                intentX.putExtra("right", "");
                intentX.putExtra("url", TennisApplication.SERVER_BASEURL + "html/singup/serviceAgreement.jsp");
                startActivity(intentX);
                break;
            case R.id.tvSihYong:// 使用规则
                Intent intentY = new Intent(this, WebWhiteTitleActivity.class);
                intentY.putExtra("title", "用户使用规则");
                intentY.putExtra("right", "");
                intentY.putExtra("url", TennisApplication.SERVER_BASEURL + "html/singup/userRule.jsp");
                startActivity(intentY);
                break;
            case R.id.cbXieYi://协议---更改为图片--是否同意
                // The agreement image acts as a checkbox through its selected state, which
                // isShowButton and the save checks read.
                cbXieYi.setSelected(!cbXieYi.isSelected());
                setButto();
                break;
            case R.id.ivMan://男士
                // The two gender images act as an exclusive toggle. Clicking an unselected male
                // clears female and selects male. Clicking an already selected male only clears
                // it, leaving neither selected, so the save button turns off.
                boolean selectedM = ivMan.isSelected();
                if (!selectedM) {
                    ivWoman.setSelected(selectedM);
                }
                ivMan.setSelected(!selectedM);
                setButto();
                break;
            case R.id.ivWoman://女士
                // Mirrors the male case: selecting female clears male, and clicking a selected
                // female leaves neither selected.
                boolean selectedW = ivWoman.isSelected();
                if (!selectedW) {
                    ivMan.setSelected(selectedW);
                }
                ivWoman.setSelected(!selectedW);
                setButto();
                break;
            case R.id.save://注册
                // Conditions are checked again in the same order as isShowButton, and the first
                // failure shows its toast and returns without calling the presenter.
                String code = etCode.getText().toString();
                if (ESStrUtil.isEmpty(code)) {
                    ESToastUtil.showToast(this, "请输入邀请码");
                    return;
                }
                String phone = etPhone.getText().toString();
                if (ESStrUtil.isEmpty(phone)) {
                    ESToastUtil.showToast(this, "请输入手机号");
                    return;
                }
                if (!cbXieYi.isSelected()) {
                    ESToastUtil.showToast(this, "请同意注册协议");
                    return;
                }
                if (!ivMan.isSelected() && !ivWoman.isSelected()) {
                    ESToastUtil.showToast(this, "请选择性别");
                    return;
                }
                // Sex is "1" for male and "2" for female; the toggles never leave both selected,
                // and the female check runs last in any case.
                String sex = "1";
                if (ivMan.isSelected()) {
                    sex = "1";
                }
                if (ivWoman.isSelected()) {
                    sex = "2";
                }
                pressenter.register(code, phone, sex);
                break;
        }
    }

    @Override
    public void registerSuccess(LoginBean loginBean) {
        LogUtils.e(getClass().getName(), "registerSuccess");
        // The token and user are stored under the keys "accessTokenBean" and "userBean" before the
        // next screen starts.
        ObjectUtils.saveObject(this, "accessTokenBean", loginBean.getAccessToken());
        ObjectUtils.saveObject(this, "userBean", loginBean.getUser());
        // Province selection opens with IsChooseCurCity set to true, and clearing the task means
        // back cannot return to this screen.
        Intent intent = new Intent(mContext, ChooseProvinceActivity.class);
        //清除任务栈的activity
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("IsChooseCurCity", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void registerFaild(LoginBean loginBean) {
        // A null result shows nothing, so the user stays on the form with no message.
        if (loginBean != null) {
            ESToastUtil.showToast(this, loginBean.getMsg());
        }
    }

    /**
     * Called after every input change so the button's enabled state always follows isShowButton.
     */
    private void setButto() {
        if (isShowButton()) {
            save.setEnabled(true);
        } else {
            save.setEnabled(false);
        }
    }

    /**
     * Same four conditions as the save click, in the same order, but without toasts, so it can run
     * on each keystroke.
     */
    private boolean isShowButton() {
        if (ESStrUtil.isEmpty(etCode.getText().toString())) {
            return false;
        }
        if (ESStrUtil.isEmpty(etPhone.getText().toString())) {
            return false;
        }
        if (!cbXieYi.isSelected()) {
            return false;
        }
        if (!ivMan.isSelected() && !ivWoman.isSelected()) {
            return false;
        }
        return true;
    }
}
