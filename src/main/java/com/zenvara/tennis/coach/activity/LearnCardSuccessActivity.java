/*
 * Shows the result screen after a class-splicing order is submitted, reading the 'isPinBanSuccess'
 * flag and the 'orderInfo' bean from the launching intent. onCreate binds the views and sets up
 * the toolbar. initData then picks the title, the button text and an optional first-time
 * full-screen dialog, and fills the list, before setData wires the clicks. The look button opens
 * either the order details or the course record, depending on the same flag, while the back-home
 * button restarts MainActivity and clears the activity stack.
 */
package com.zenvara.tennis.coach.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.LearnCardSuccessAdapter;
import com.zenvara.tennis.coach.bean.SplicingSaveBean;
import com.zenvara.tennis.coach.dialog.CommitPinSuccessDialog;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;

/**
 * 拼班提交成功界面
 */

public class LearnCardSuccessActivity extends BaseActivity implements View.OnClickListener{

    private RecyclerView recyclerView;
    Button btnLook,btnBack;
    LearnCardSuccessAdapter adapter;
    SplicingSaveBean vo;
    /**
     * Read once from the intent in initData; it decides the title, the look button text, the
     * dialog mode (1 when false, 2 when true) and where btn_look navigates.
     */
    boolean isPinBanSuccess = false;//是否拼班成功
    /**
     * Stays null unless the shared-preference first-time flag is set, which the null check before
     * showing relies on.
     */
    CommitPinSuccessDialog dialog;
    private void assignViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        btnLook = (Button) findViewById(R.id.btn_look);
        btnBack = (Button) findViewById(R.id.btn_back);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_card_success);
        // Views must be bound before initData, since it sets btnLook's text and the RecyclerView
        // adapter.
        assignViews();
        initToobar();
        initData();
        setData();
    }

    private void initData() {
        isPinBanSuccess = getIntent().getBooleanExtra("isPinBanSuccess",false);
        if(!isPinBanSuccess){
            setTitle("提交成功");
            btnLook.setText("查看拼班详情");
            if(SharedPrefUtil.getFrstCommitPinBanSuccess(this)){
                dialog = new CommitPinSuccessDialog(this, 1);
            }
        }else{
            setTitle("拼班成功");
            btnLook.setText("查看课程记录");
            if(SharedPrefUtil.getFrstCommitPinBanSuccess(this)){
                dialog = new CommitPinSuccessDialog(this, 2);
            }
        }
        // The window is stretched to MATCH_PARENT in both directions and its decor padding zeroed
        // so the dialog covers the whole screen.
        if(dialog!=null){
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            //获得window窗口的属性
            WindowManager.LayoutParams lp = window.getAttributes();
            //这里父窗口为是整个屏幕-getwindow()
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置窗口宽度为充满全屏
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;//设置窗口高度为充满全屏
            window.setAttributes(lp);
            dialog.show();
        }
        // The 'orderInfo' extra is required: its nested item list is dereferenced for logging and
        // for the adapter without a null check.
        vo  = (SplicingSaveBean) getIntent().getSerializableExtra("orderInfo");
        LogUtils.e(this.getClass().getName(),"size   "+vo.getSplicingsearchvo().getSplicingItemSearchVos().size());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LearnCardSuccessAdapter(this,vo,vo.getSplicingsearchvo().getSplicingItemSearchVos());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void setData() {
        llBack.setOnClickListener(this);
        btnLook.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The inherited back view is matched by identity before the id switch, so it closes the
        // screen whatever id it carries.
        if (v == llBack) {
            finish();
            return;
        }
        switch (v.getId()){
            case R.id.btn_back://回首页
                Bundle bundle = new Bundle();
                // The tab index goes into the bundle before BasMesage.SUCCESS_JUP_INDEX is reset
                // to 0 below, so the reset affects only later success screens.
                bundle.putInt("index", BasMesage.SUCCESS_JUP_INDEX);
                StartActivityUtil.toNextActivity(this, MainActivity.class,bundle);
                // Clearing the tracked activities after starting MainActivity leaves the home
                // screen as the remaining page.
                ESActivityManager.getInstance().clearAllActivity();
                BasMesage.SUCCESS_JUP_INDEX = 0;
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_look:
                if(!isPinBanSuccess) {
                    Bundle bundle1 = new Bundle();
                    // When not yet successful, the whole order bean goes to the details screen
                    // under 'vo'; otherwise the course record screen opens with productType 1.
                    bundle1.putSerializable("vo",vo);
                    StartActivityUtil.toNextActivity(mContext, PinBanDetailsActivity.class,bundle1);
                }else{
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("productType", 1);
                    StartActivityUtil.toNextActivity(this, PinBanCurriculumRecordActivity.class,bundle1);
                }
                break;
        }
    }
}
