/*
 * Shows the result screen after a purchase, branching on the 'type' intent extra: '拼班' for a class
 * card and '组班' for a group class. For '拼班' it may show a first-time full-screen dialog, and
 * btn_look returns to the booking page saved in BasMesage.stateBundle. For '组班' it reads the share
 * id, class id and isInitiated, labels the buttons for an initiator or a participant, and asks the
 * presenter for share content, which comes back through queryShareBeanSuccess into shareBean.
 * Initiators are first asked whether to make the group public, and that answer can lead to
 * openClass and to a share dialog whose channel choice returns through shareBack.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.CommentMsgDialog;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.bean.ShareBean;
import com.zenvara.tennis.coach.bean.ShareDetailsBean;
import com.zenvara.tennis.coach.bean.SmallProgramBean;
import com.zenvara.tennis.coach.dialog.ByPinCardSuccessDialog;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.interator.ShareInterator;
import com.zenvara.tennis.coach.listener.KotListener;
import com.zenvara.tennis.coach.pressenter.PinBanSharePressenter;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.util.Constants;
import com.zenvara.tennis.coach.weight.share.ShareUtils;
import com.zenvara.tennis.coach.weight.smallprogranm.SmallPathUtils;
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 支付成功界面
 */

public class LearnPaySuccessActivity extends BaseActivity implements View.OnClickListener,ShareInterator.View,ByPinCardSuccessDialog.ShareListener{

    private LinearLayout llParent;
    private TextView tvNotifyTitle, tvNotify;
    private Button btnLook, btnBack;
    private int index = 0;
    /**
     * Must be supplied by the caller, because initData and onClick call equals on it directly;
     * only the values '拼班' and '组班' change behaviour.
     */
    private String type = "";
    private String id = "";//上课分享id
    private String classId = "";
    PinBanSharePressenter pressenter;
    /**
     * Filled only by queryShareBeanSuccess when the presenter returns non-null content; while it
     * is null, shareBack ignores the Moments and QQ channels.
     */
    public ShareBean shareBean;
    /**
     * Defaults to 1 (initiator) and is only overwritten in the '组班' branch; it selects the button
     * labels, the public-group prompt and what both buttons do.
     */
    int isInitiated = 1;//是否发起

    private void assignViews() {
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
        tvNotifyTitle = (TextView) findViewById(R.id.tv_notify_title);
        tvNotify = (TextView) findViewById(R.id.tv_notify);
        btnLook = (Button) findViewById(R.id.btn_look);
        btnBack = (Button) findViewById(R.id.btn_back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_pay_success);
        assignViews();
        initToobar();
        initData();
        setData();
    }

    private void initData() {
        // The presenter is created before any branch so the '组班' share query can use it.
        pressenter = new PinBanSharePressenter(this);
        setTitle("支付成功");

        index = getIntent().getIntExtra("index", 0);
        type = getIntent().getStringExtra("type");
        if (type.equals("拼班")) {
            btnLook.setText("立即拼班");
            // Mode 1 of the dialog is shown only while the first-purchase preference flag is set,
            // with the window forced to full screen as in showOpenClassSuccessDialog.
            if (SharedPrefUtil.getFrstBuyPinBanCardSuccess(this)) {
                ByPinCardSuccessDialog dialog = new ByPinCardSuccessDialog(this, 1);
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
        } else if (type.equals("组班")) {
            id = getIntent().getStringExtra("id");
            classId = getIntent().getStringExtra("classId");
            isInitiated = getIntent().getIntExtra("isInitiated",1);
            // An initiator gets the monitor title with view-group and home buttons, and a
            // participant gets the signup title with invite-friends and my-groups buttons; onClick
            // gives the same buttons matching actions.
            if(isInitiated==1) {
                tvNotifyTitle.setText("恭喜你荣升班长");
                btnLook.setText("查看组班");
                btnBack.setText("返回首页");
            }else{
                tvNotifyTitle.setText("组班报名成功");
                btnLook.setText("邀请好友");
                btnBack.setText("查看我的组班");
            }
            // The share icon is wired only in the 组班 branch, so the ivRight click can only arrive
            // for group classes.
            setRightImgResore(R.drawable.ic_share);
            ivRight.setOnClickListener(this);
            //分享内容查询
            pressenter.queryShareBean(id,type);
            //弹出公开组班信息
            if(isInitiated==1)
            showIsOpenClass();
        }
    }

    private void setData() {
        llBack.setOnClickListener(this);
        btnLook.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id only, so the toolbar back view closes the screen through its
        // llBack id.
        switch (v.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.ivRight://分享
                // This share icon and the participant's btn_look build the same mini-program card
                // from the invite-order id and remaining-count constants, not from shareBean.
                SmallProgramBean bean = new SmallProgramBean();
                bean.setDescription("");
                bean.setTitle(SmallPathUtils.INSTANCE.getJoinGroupWorkTitle(Constants.SHARE_JOIN_GROUPWORK_LASTNUM));
                bean.setPath(SmallPathUtils.INSTANCE.getJoinGroupWorkPage(Constants.SHARE_JOIN_GROUPWORK_INVATEORDER_ID));
                bean.setUserName(SmallPathUtils.INSTANCE.getJoinGroupWorkUserName());
                bean.setWebpageUrl("www.sharepage.example");
                bean.setImgurl(SmallPathUtils.INSTANCE.getJoinGroupWorklImg());

                SmallProgramUtils.INSTANCE.shareWeChat(mContext,bean);
                break;
            case R.id.btn_look:
                if (type.equals("拼班")) {
                    if (BasMesage.stateBundle != null) {
                        // Bundle.getInt returns 0 for a missing 'hours' key, so only an explicit 1
                        // reopens the one-hour booking page and any other value opens the table
                        // page.
                        if (BasMesage.stateBundle.getInt("hours") == 1) {
                            // Finishing any existing instance first means the booking page is
                            // recreated with the saved bundle instead of an old copy being
                            // resumed.
                            ESActivityManager.getInstance().finishActivity(PinBanKnaBanOneHourActivity.class);
                            StartActivityUtil.toNextActivity(this, PinBanKnaBanOneHourActivity.class,BasMesage.stateBundle);
                        } else {
                            ESActivityManager.getInstance().finishActivity(PinBanTableNewActivity.class);
                            StartActivityUtil.toNextActivity(this, PinBanTableNewActivity.class,BasMesage.stateBundle);
                        }
                    }
                    // The screen closes even when no booking state was saved, in which case
                    // nothing new is opened.
                    finish();
                } else if (type.equals("组班")) {
                    if(isInitiated==1) {//发起组班
                        // Any open group list and group order page are closed before a new group
                        // list starts, so the stack holds no stale copies of them.
                        ESActivityManager.getInstance().finishActivity(MyGroupWorkActivity.class);
                        ESActivityManager.getInstance().finishActivity(ZunBanOrderInfoActivity.class);
                        Intent intent = new Intent(LearnPaySuccessActivity.this, MyGroupWorkActivity.class);
                        startActivity(intent);
                        finish();
                    }else{//参与组班

                        SmallProgramBean bean1 = new SmallProgramBean();
                        bean1.setDescription("");
                        bean1.setTitle(SmallPathUtils.INSTANCE.getJoinGroupWorkTitle(Constants.SHARE_JOIN_GROUPWORK_LASTNUM));
                        bean1.setPath(SmallPathUtils.INSTANCE.getJoinGroupWorkPage(Constants.SHARE_JOIN_GROUPWORK_INVATEORDER_ID));
                        bean1.setUserName(SmallPathUtils.INSTANCE.getJoinGroupWorkUserName());
                        bean1.setWebpageUrl("www.sharepage.example");
                        bean1.setImgurl(SmallPathUtils.INSTANCE.getJoinGroupWorklImg());
                        SmallProgramUtils.INSTANCE.shareWeChat(mContext,bean1);
                    }

                }
                break;
            case R.id.btn_back://回首页
                // Only a participant of a group class goes to its group list here, and this screen
                // stays open; everyone else takes the home path.
                if(type.equals("组班")&!(isInitiated==1)) {
                    ESActivityManager.getInstance().finishActivity(MyGroupWorkActivity.class);
                    ESActivityManager.getInstance().finishActivity(ZunBanOrderInfoActivity.class);
                    Intent intent = new Intent(LearnPaySuccessActivity.this, MyGroupWorkActivity.class);
                    startActivity(intent);
                } else {
                    // A negative index skips going home: with SUCCESS_JUP_INDEX at -1 only
                    // finish() runs, while with 0 or more MainActivity opens on that tab, the
                    // stack is cleared and the index resets to 0.
                    if (BasMesage.SUCCESS_JUP_INDEX > -1) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("index", BasMesage.SUCCESS_JUP_INDEX);
                        StartActivityUtil.toNextActivity(this, MainActivity.class, bundle1);
                        ESActivityManager.getInstance().clearAllActivity();
                        BasMesage.SUCCESS_JUP_INDEX = 0;
                    }
                    finish();
                }
                break;
        }
    }

    /**
     * 查询分享信息回调
     *
     * @param sharevo
     */
    @Override
    public void queryShareBeanSuccess(ShareDetailsBean.SharevoBean sharevo, String pinBanPassword) {
        LogUtils.e(this.getClass().getName(), "result " + sharevo);
        if (sharevo != null) {
            shareBean = new ShareBean();
            shareBean.setTitle(sharevo.getTitle());
            // The summary falls back to the title when the content is null, and a blank image URL
            // is replaced by the launcher icon so the share always carries a picture.
            shareBean.setSUMMARY(sharevo.getContent()==null?sharevo.getTitle():sharevo.getContent());
            if (!ESStrUtil.isEmpty(sharevo.getImg())) {
                shareBean.setIMAGE_URL(sharevo.getImg());
            } else {
                shareBean.setDRAWABLE(R.drawable.ic_launcher);
            }
            shareBean.setUrl(sharevo.getUrl());
            LogUtils.e(this.getClass().getName(), "shareBean  " + shareBean.toString());
        }
    }

    /**
     * 分享
     *
     * @param type
     */
    @Override
    public void shareBack(int type) {
        // The guard applies to every channel except case 1, which builds its content
        // from Constants rather than shareBean.
        if (shareBean == null && type != 1) return;
        switch (type) {
            case 1://朋友
                SmallProgramBean bean = new SmallProgramBean();
                bean.setDescription("");
                bean.setTitle(SmallPathUtils.INSTANCE.getJoinGroupWorkTitle(Constants.SHARE_JOIN_GROUPWORK_LASTNUM));
                bean.setPath(SmallPathUtils.INSTANCE.getJoinGroupWorkPage(Constants.SHARE_JOIN_GROUPWORK_INVATEORDER_ID));
                bean.setUserName(SmallPathUtils.INSTANCE.getJoinGroupWorkUserName());
                bean.setWebpageUrl("www.sharepage.example");
                bean.setImgurl(SmallPathUtils.INSTANCE.getJoinGroupWorklImg());

                SmallProgramUtils.INSTANCE.shareWeChat(mContext,bean);
                break;
            case 2://朋友圈
                // Moments and QQ share shareBean from the share query; types other than 1, 2 and 3
                // do nothing.
                ShareUtils.getInstance(this).shareWeixincircle(shareBean);
                break;
            case 3://qq
                ShareUtils.getInstance(this).shareQQ(shareBean);
                break;
        }
    }

    /**
     * 购买成功分享弹出框
     */
    private void showOpenClassSuccessDialog(){
        // Mode 2 with this activity as the ShareListener, so the dialog's channel buttons call
        // back into shareBack.
        ByPinCardSuccessDialog dialog = new ByPinCardSuccessDialog(this, 2,this);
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

    /**
     * 是否公开组班信息
     */
    private void showIsOpenClass() {
        new CommentMsgDialog(mContext, 1,
                getString(R.string.msgTitle), "是否公开组班信息", "不公开", "公开", new KotListener() {
            @Override
            public void onClickBack(String str, String data) {
                // The two callback values act independently: data '1' shows the share dialog at
                // once, and str '1' starts openClass, which shows it again once the request
                // completes.
                if(data.equals("1"))
                    showOpenClassSuccessDialog();
                if (str.equals("1")){
                    LearnPaySuccessActivity.this.openClass();
                }
            }
        }).show();
    }

    /**
     * 公开组班
     */
    private void openClass() {
        // Both callbacks dismiss this waiting dialog before showing the share dialog.
        showWaitingDialog();
        HashMap<String, String> map = new HashMap<>();
        // The group is identified by the invite-class id held in Constants, not by the id or
        // classId extras read in initData.
        map.put("id", Constants.SHARE_JOIN_GROUPWORK_INVATECLASS_ID);
        map.put("inviteClass.open","0");
        OkHttpUtils.doPost( "invite-class!update", map, new GsonObjectCallback<NormalBean>() {
            @Override
            public void onUi(NormalBean normalBean) {
                dismissWaitingDialog();
                showOpenClassSuccessDialog();
            }

            @Override
            public void onFailed(Call call, IOException e) {
                // A failed request still ends in the share dialog, so the user reaches sharing
                // whether or not the update succeeded.
                dismissWaitingDialog();
                showOpenClassSuccessDialog();
            }
        });
    }
}
