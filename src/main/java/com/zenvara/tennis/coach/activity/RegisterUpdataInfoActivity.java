/*
 * Three-step profile wizard shown after registration. The "type" extra selects the nickname (1),
 * sex (2) or tennis level (3) panel, and each step is a separate instance of this activity. Next
 * validates the current step's choice and sends a single-field update, with the access token and
 * user id, through the presenter. updateSuccess then opens the next instance with type plus one
 * and the same needBack flag. After step 3, or on skip, the flow either returns to the caller with
 * BASE_LOGIN_BACK_DATA when needBack is set, or opens MainActivity and clears the activity stack.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.interator.RegisterUpdaInfoInterator;
import com.zenvara.tennis.coach.pressenter.RegisterUpdataInfoPressener;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.util.SystemUtils;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.util.HashMap;

public class RegisterUpdataInfoActivity extends BaseActivity implements View.OnClickListener, RegisterUpdaInfoInterator.View {

    private LinearLayout llBg;
    private ImageView ivLift;
    private TextView tvTitle;
    private LinearLayout llNickName;
    private EditText etNickName;
    private LinearLayout llSex;
    private ImageView ivMan;
    private ImageView ivWoMan;
    private LinearLayout llLevel;
    private ImageView ivLevel1;
    private ImageView ivLevel2;
    private ImageView ivLevel3;
    private Button btNext;
    private TextView tvTiaoGuo;


    /**
     * Overwritten from the intent in initData; a missing extra gives 0, which no branch of
     * initData or of the Next handler matches, so Next sends nothing.
     */
    int type = 1;//1輸入昵稱。2選擇性別。3選擇等級
    int level = 0;//0未设置，1-3为所选水平
    /**
     * 0 means none chosen; Next refuses to send while it is 0, and otherwise sends it as the
     * user.male value.
     */
    int isMan = 0;//1是男生，２是女生
    String nickName = "";

    RegisterUpdataInfoPressener pressener;
    boolean needback;

    private void assignViews() {
        llBg = (LinearLayout) findViewById(R.id.llBg);
        ivLift = (ImageView) findViewById(R.id.ivLift);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        llNickName = (LinearLayout) findViewById(R.id.llNickName);
        etNickName = (EditText) findViewById(R.id.etNickName);
        llSex = (LinearLayout) findViewById(R.id.llSex);
        ivMan = (ImageView) findViewById(R.id.ivMan);
        ivWoMan = (ImageView) findViewById(R.id.ivWoMan);
        llLevel = (LinearLayout) findViewById(R.id.llLevel);
        ivLevel1 = (ImageView) findViewById(R.id.ivLevel1);
        ivLevel2 = (ImageView) findViewById(R.id.ivLevel2);
        ivLevel3 = (ImageView) findViewById(R.id.ivLevel3);
        btNext = (Button) findViewById(R.id.btNext);
        tvTiaoGuo = (TextView) findViewById(R.id.tvTiaoGuo);
        ESViewUtil.scaleContentView(llBg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_updata_info);
        SystemUtils.setStatusBar(this, R.color.white);
        assignViews();
        initData();
        setData();
    }

    private void initData() {
        pressener = new RegisterUpdataInfoPressener(this);
        needback = getIntent().getBooleanExtra("needBack", false);
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            llNickName.setVisibility(View.VISIBLE);
            tvTitle.setText("请输入您的昵称");
        } else if (type == 2) {
            llSex.setVisibility(View.VISIBLE);
            tvTitle.setText("请选择您的性别");
        } else if (type == 3) {
            llLevel.setVisibility(View.VISIBLE);
            tvTitle.setText("请选择您的网球水平");
            // On the last step the Next button is relabelled as the finish button.
            btNext.setText("完成");
        }
        LogUtils.e(getClass().getName(), "type:" + type + "--nickName:" + nickName + "--isMan:" + isMan);
    }

    private void setData() {
        ivLift.setOnClickListener(this);
        btNext.setOnClickListener(this);
        tvTiaoGuo.setOnClickListener(this);
        ivMan.setOnClickListener(this);
        ivWoMan.setOnClickListener(this);
        ivLevel1.setOnClickListener(this);
        ivLevel2.setOnClickListener(this);
        ivLevel3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLift:
                finish();
                break;
            case R.id.btNext:
                if (type == 1) {
                    if (ESStrUtil.isEmpty(etNickName.getText().toString())) {
                        ESToastUtil.showToast(this, "请输入您的昵称");
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        // Each step sends only its own field, together with the token and the user
                        // id from the base activity.
                        map.put("accessToken", getToken());
                        map.put("user.nickname", etNickName.getText().toString());
                        map.put("id", getUser_2().getId());
                        pressener.update(map);
                    }
                } else if (type == 2) {
                    if (isMan == 0) {
                        ESToastUtil.showToast(this, "请选择您的性别");
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("accessToken", getToken());
                        // Sent as "1" or "2", matching the isMan codes.
                        map.put("user.male", isMan + "");
                        map.put("id", getUser_2().getId());
                        pressener.update(map);
                    }
                } else if (type == 3) {
                    if (level == 0) {
                        ESToastUtil.showToast(this, "请选择您的网球水平");
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("accessToken", getToken());
                        map.put("id", getUser_2().getId());
                        map.put("user.level", level + "");
                        pressener.update(map);
                    }
                }
                break;
            case R.id.tvTiaoGuo:
                // Skipping ends the whole wizard, not just this step, through the same two exits
                // as finishing step 3.
                if (needback) {
                    // Asks the activity manager to close instances of this class, because earlier
                    // steps stay on the stack beneath this one.
                    ESActivityManager.getInstance().finishActivity(RegisterUpdataInfoActivity.class);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 0);
                    StartActivityUtil.toNextActivity(this, MainActivity.class);
                    // Called after starting MainActivity, so the screens tracked by the manager
                    // are dropped.
                    ESActivityManager.getInstance().clearAllActivity();
                    finish();
                }
                break;
            case R.id.ivMan:
                // The sex buttons act as a radio pair that can also be deselected: tapping the
                // selected one clears it and sets isMan back to 0.
                ivMan.setSelected(!ivMan.isSelected());
                ivWoMan.setSelected(false);
                if (ivMan.isSelected()) {
                    isMan = 1;
                } else {
                    isMan = 0;
                }
                break;
            case R.id.ivWoMan:
                ivMan.setSelected(false);
                ivWoMan.setSelected(!ivWoMan.isSelected());
                if (ivWoMan.isSelected()) {
                    isMan = 2;
                } else {
                    isMan = 0;
                }
                break;
            // The level buttons follow the same pattern: tapping level 2 while 1 is selected
            // clears 1, selects 2 and sets level to 2, and tapping 2 again sets level back to 0.
            case R.id.ivLevel1:
                ivLevel2.setSelected(false);
                ivLevel3.setSelected(false);
                ivLevel1.setSelected(!ivLevel1.isSelected());
                if (ivLevel1.isSelected()) {
                    level = 1;
                } else {
                    level = 0;
                }
                break;
            case R.id.ivLevel2:
                ivLevel1.setSelected(false);
                ivLevel2.setSelected(!ivLevel2.isSelected());
                ivLevel3.setSelected(false);
                if (ivLevel2.isSelected()) {
                    level = 2;
                } else {
                    level = 0;
                }
                break;
            case R.id.ivLevel3:
                ivLevel1.setSelected(false);
                ivLevel2.setSelected(false);
                ivLevel3.setSelected(!ivLevel3.isSelected());
                if (ivLevel3.isSelected()) {
                    level = 3;
                } else {
                    level = 0;
                }
                break;
        }
    }


    @Override
    public void updateSuccess(NormalBean normalBean) {
        if (type != 3) {
            // The current step is not finished, so each step stays on the stack until the last
            // step or a skip closes them together.
            Intent intent = new Intent(this, RegisterUpdataInfoActivity.class);
            intent.putExtra("type", type + 1);
            intent.putExtra("needBack", needback);
            startActivity(intent);
        } else {
            if (needback) {
                ESActivityManager.getInstance().finishActivity(RegisterUpdataInfoActivity.class);
                Intent intent = new Intent();
                // Returns BASE_LOGIN_BACK_DATA with an empty intent to the activity that started
                // this one for a result.
                setResult(BasMesage.BASE_LOGIN_BACK_DATA, intent);
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("index", 0);
                StartActivityUtil.toNextActivity(this, MainActivity.class);
                ESActivityManager.getInstance().clearAllActivity();
                finish();
            }
        }
    }
}
