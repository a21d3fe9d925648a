/*
 * Shows the details of one group tennis appointment, identified by the "AppointmentId" intent
 * extra. onCreate injects the presenter, binds the views and then starts two queries.
 * presenter.queryInfo reports back through queryInfoSuccess, which fills the labels and the two
 * people grids and keeps the loaded bean. SharePressenter reports back through
 * queryShareBeanSuccess, which builds shareBean. The share icon and the apply button each check
 * their data for null, so a tap before the matching result arrives does nothing, except that a
 * user without a token is sent to login.
 */
package com.zenvara.tennis.view.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.ParticipationReleaseUsersAdapter;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.SinginPwActivity;
import com.zenvara.tennis.coach.bean.ShareBean;
import com.zenvara.tennis.coach.bean.ShareDetailsBean;
import com.zenvara.tennis.coach.interator.ShareInterator;
import com.zenvara.tennis.coach.pressenter.SharePressenter;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.view.ShareDialog;
import com.zenvara.tennis.di.components.DaggerAppointVenuesInfoComponent;
import com.zenvara.tennis.di.modules.AppointVenuesInfoModule;
import com.zenvara.tennis.http.entity.AppointmentOrderInfoResult;
import com.zenvara.tennis.http.entity.AppointmentUserBean;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.widget.NoScrollGridView;
import com.zenvara.tennis.view.widget.TimeTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppointVenuesInfoActivity extends BaseActivity implements AppointVenuesInfoContract.View, View.OnClickListener, ShareInterator.View {
    LinearLayout llBack;
    TextView tvTitle;
    TextView tvSubTitle;

    /**
     * Set by the Dagger component in onCreate; it must be set before queryInfo is called on it.
     */
    @Inject
    AppointVenuesInfoPresenter presenter;
    /**
     * Stays "" only if the intent carries no id, and in that case the activity finishes before any
     * query runs.
     */
    String appointmentId = "";
    /**
     * Null until queryShareBeanSuccess receives share data; until then the share icon's click
     * listener does nothing.
     */
    ShareBean shareBean;
    private RelativeLayout rlApply;
    private Button btnApply;
    private TextView tvPrice;
    private TextView tvVenuesName;
    private TextView tvVenuesAddress;
    private TextView tvMaxNum;
    private TextView tvStartNum;
    private TextView tvInviteNum;
    private TextView tvInvitePrice;
    private TextView tvPlace;
    private TextView tvTime;
    private LinearLayout llHasCoach;
    private LinearLayout llHasBall;
    private TextView tvDescription;
    private NoScrollGridView swInitiator;
    private NoScrollGridView swApplyPeople;
    private TextView tvLessPeople;
    private ImageView ivCoach;
    private TextView tvCoach;
    private ImageView ivBall;
    private TextView tvBall;
    private TimeTextView tvCountDownTime;
    /**
     * The last loaded details, null until queryInfoSuccess runs; onClick needs it for price and id
     * before it opens the confirm screen.
     */
    AppointmentOrderInfoResult.AppointmentviewvoBean appointmentviewvoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_appoint_venuesinfo);

        // mContext must be set here because queryInfoSuccess and onClick use it for colours,
        // adapters and intents.
        mContext = this;

        // Injection has to come before presenter.queryInfo below, or presenter would still be
        // null. The module is given this activity as the contract view that receives the results.
        DaggerAppointVenuesInfoComponent.builder()
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .appointVenuesInfoModule(new AppointVenuesInfoModule(this))
                .build()
                .inject(this);

        appointmentId = getIntent().getStringExtra("AppointmentId");
        // With no id there is nothing to query. The return stops initView and both requests from
        // running on a finishing activity.
        if (ESStrUtil.isEmpty(appointmentId)) {
            finish();
            return;
        }
        // Views are bound before the queries start, so the result callbacks find every field
        // assigned.
        initView();
        presenter.queryInfo(appointmentId);
        // The share presenter is only a local variable. Its result arrives through
        // queryShareBeanSuccess with the type "MyJoinAppointment".
        SharePressenter sharePressenter = new SharePressenter(this);
        sharePressenter.queryShareBean(appointmentId, "MyJoinAppointment");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Sets up the header: back closes the screen, and the share icon opens a ShareDialog only once
     * shareBean exists.
     */
    private void initView() {
        llBack = (LinearLayout) findViewById(R.id.llBack);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("约球详情");
        ImageView ivRight = (ImageView) findViewById(R.id.ivRight);
        ivRight.setImageResource(R.drawable.ic_share);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareBean != null) {
                    ShareDialog shareDialog = new ShareDialog(AppointVenuesInfoActivity.this, shareBean);
                    shareDialog.show();
                }
            }
        });

        assignViews();
    }

    /**
     * Binds the detail views by id; the apply button uses this activity's onClick.
     */
    private void assignViews() {
        rlApply = (RelativeLayout) findViewById(R.id.rlApply);
        btnApply = (Button) findViewById(R.id.btnApply);
        btnApply.setOnClickListener(this);
        tvPrice = (TextView) findViewById(R.id.tvPrice);
        tvVenuesName = (TextView) findViewById(R.id.tvVenuesName);
        tvVenuesAddress = (TextView) findViewById(R.id.tvVenuesAddress);
        tvMaxNum = (TextView) findViewById(R.id.tvMaxNum);
        tvStartNum = (TextView) findViewById(R.id.tvStartNum);
        tvInviteNum = (TextView) findViewById(R.id.tvInviteNum);
        tvInvitePrice = (TextView) findViewById(R.id.tvInvitePrice);
        tvPlace = (TextView) findViewById(R.id.tvPlace);
        tvTime = (TextView) findViewById(R.id.tvTime);
        llHasCoach = (LinearLayout) findViewById(R.id.llHasCoach);
        llHasBall = (LinearLayout) findViewById(R.id.llHasBall);
        tvDescription = (TextView) findViewById(R.id.tvDescription);
        swInitiator = (NoScrollGridView) findViewById(R.id.swInitiator);
        swApplyPeople = (NoScrollGridView) findViewById(R.id.swApplyPeople);
        tvLessPeople = (TextView) findViewById(R.id.tvLessPeople);
        ivCoach = (ImageView) findViewById(R.id.ivCoach);
        tvCoach = (TextView) findViewById(R.id.tvCoach);
        ivBall = (ImageView) findViewById(R.id.ivBall);
        tvBall = (TextView) findViewById(R.id.tvBall);
        tvCountDownTime = (TimeTextView) findViewById(R.id.tvCountDownTime);
    }

    /**
     * Fills every detail view from one loaded bean. Both grids are rebuilt from new lists on each
     * call, so a second result replaces the first.
     */
    @Override
    public void queryInfoSuccess(AppointmentOrderInfoResult.AppointmentviewvoBean appointmentviewvoBean) {

        // Kept so that onClick can pass the price and id on to the confirm screen.
        this.appointmentviewvoBean = appointmentviewvoBean;

        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();
        tvTitle.requestFocusFromTouch();
        tvVenuesName.setText(appointmentviewvoBean.getVenuesName());
        tvVenuesAddress.setText(appointmentviewvoBean.getAddress());
        tvMaxNum.setText(appointmentviewvoBean.getMaxNum() + "人");
        tvStartNum.setText(appointmentviewvoBean.getStartNum() + "人");
        tvInviteNum.setText(appointmentviewvoBean.getNeedNum() + "人");
        // The HTML entity for yen is turned into plain text and put before the price, with a space
        // between them.
        tvInvitePrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(appointmentviewvoBean.getPrice() + ""));

        tvPlace.setText(appointmentviewvoBean.getCourt());
        tvTime.setText(appointmentviewvoBean.getStartTime());
        // Only the value 1 counts as present. Any other value keeps the gray text and the "no
        // coach" or "no ball" icon set just below.
        int hasCoach = appointmentviewvoBean.getIsCoach();
        int hasBall = appointmentviewvoBean.getIsBall();
        // The defaults are set first and then overridden, so a bean with flag 0 also resets views
        // that were set by an earlier call.
        tvCoach.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        ivCoach.setImageResource(R.drawable.ic_nocoach);
        if (hasCoach == 1) {
            tvCoach.setTextColor(mContext.getResources().getColor(R.color.text_black));
            ivCoach.setImageResource(R.drawable.ic_hascoach);
        }
        tvBall.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        ivBall.setImageResource(R.drawable.ic_noball);
        if (hasBall == 1) {
            tvBall.setTextColor(mContext.getResources().getColor(R.color.text_black));
            ivBall.setImageResource(R.drawable.ic_hasball);
        }
        tvDescription.setText(appointmentviewvoBean.getRemark());
        // Example: needNum 4 and nowNum 1 give lessNum 3, shown as "还需3人约球成功". A zero or negative
        // result is shown as it stands.
        int lessNum = appointmentviewvoBean.getNeedNum() - appointmentviewvoBean.getNowNum();
        tvLessPeople.setText("还需" + lessNum + "人约球成功");
        long time = appointmentviewvoBean.getCountdownTimes();
        // A countdown is started only for a positive time. Otherwise the view is hidden, and
        // nothing in this method shows it again.
        if (time > 0) {
            tvCountDownTime.setTimes(time);
        } else {
            tvCountDownTime.setVisibility(View.GONE);
        }
        // The initiator grid holds the creator taken from getUser(), then startNum − 1
        // placeholders named "好友" with an empty photo. For example, startNum 3 gives the creator
        // plus 2 placeholders, and a startNum of 0 or 1 gives the creator alone.
        List<AppointmentUserBean> initiatorBeanList = new ArrayList<>();
        AppointmentUserBean appointmentUserBean = new AppointmentUserBean();
        appointmentUserBean.setNickname(appointmentviewvoBean.getUser().getNickname());
        appointmentUserBean.setPhoto(appointmentviewvoBean.getUser().getPhoto());
        initiatorBeanList.add(appointmentUserBean);

        for (int i = 1; i < appointmentviewvoBean.getStartNum(); i++) {
            appointmentUserBean = new AppointmentUserBean();
            appointmentUserBean.setNickname("好友");
            appointmentUserBean.setPhoto("");
            initiatorBeanList.add(appointmentUserBean);
        }
        ParticipationReleaseUsersAdapter adapter = new ParticipationReleaseUsersAdapter(mContext, initiatorBeanList);
        swInitiator.setAdapter(adapter);

        // The join grid copies the nickname and photo of each user in getUserVos(). A null or
        // empty list adds no real users.
        List<AppointmentUserBean> joinBeanList = new ArrayList<>();
        if (appointmentviewvoBean.getUserVos() != null && appointmentviewvoBean.getUserVos().size() > 0) {
            for (int i = 0; i < appointmentviewvoBean.getUserVos().size(); i++) {
                appointmentUserBean = new AppointmentUserBean();
                appointmentUserBean.setNickname(appointmentviewvoBean.getUserVos().get(i).getNickname());
                appointmentUserBean.setPhoto(appointmentviewvoBean.getUserVos().get(i).getPhoto());
                joinBeanList.add(appointmentUserBean);
            }
        }

        // This repeats the calculation of lessNum. Each missing place becomes a "待加入" placeholder.
        // Example: needNum 4, nowNum 1 and one joined user give 1 real entry and 3 placeholders. A
        // value of 0 or less adds none.
        int lessSubNum = appointmentviewvoBean.getNeedNum() - appointmentviewvoBean.getNowNum();

        if (lessSubNum > 0) {
            for (int i = 0; i < lessSubNum; i++) {
                appointmentUserBean = new AppointmentUserBean();
                appointmentUserBean.setNickname("待加入");
                appointmentUserBean.setPhoto("");
                joinBeanList.add(appointmentUserBean);
            }
        }

        ParticipationReleaseUsersAdapter joinAdapter = new ParticipationReleaseUsersAdapter(mContext, joinBeanList);
        swApplyPeople.setAdapter(joinAdapter);
        // The bottom bar price uses the same yen-prefixed format as tvInvitePrice.
        tvPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(appointmentviewvoBean.getPrice() + ""));
    }

    @Override
    public void onClick(View view) {
        // Only the apply button is routed here; any other id falls through without action.
        switch (view.getId()) {
            case R.id.btnApply:
                // With no token the user is sent to the login screen with needBack set; otherwise,
                // once the details have loaded, they go on to confirm the booking.
                if (ESStrUtil.isEmpty(getToken())) {
                    Intent intent = new Intent(AppointVenuesInfoActivity.this, SinginPwActivity.class);
                    intent.putExtra("needBack", true);
                    startActivity(intent);
                } else if (appointmentviewvoBean != null) {
                    // This static shared value is set to 3 before the confirm screen starts.
                    BasMesage.SUCCESS_JUP_INDEX = 3;
                    Intent intent = new Intent(mContext, ConfirmPartyAppointmentActivity.class);
                    // The price is passed as text. "VenuesId" carries the loaded bean's getId(),
                    // and "AppointmentId" carries the id from this activity's intent.
                    intent.putExtra("TotalPrice", "" + appointmentviewvoBean.getPrice());
                    intent.putExtra("VenuesId", appointmentviewvoBean.getId());
                    intent.putExtra("AppointmentId", appointmentId);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The type argument is not used. A null bean hides the share icon, and a non-null bean
     * replaces shareBean.
     */
    @Override
    public void queryShareBeanSuccess(ShareDetailsBean.SharevoBean bean, String type) {
        if (bean == null) {
            ivRight.setVisibility(View.GONE);
        } else {

            shareBean = new ShareBean();
            shareBean.setTitle(bean.getTitle());
            // A null content falls back to the title for the summary; an empty content is kept as
            // it is.
            shareBean.setSUMMARY(bean.getContent() == null ? bean.getTitle() : bean.getContent());
            // A non-empty image URL is used when present; otherwise the launcher icon resource
            // serves as the share image.
            if (!ESStrUtil.isEmpty(bean.getImg())) {
                shareBean.setIMAGE_URL(bean.getImg());
            } else {
                shareBean.setDRAWABLE(R.mipmap.ic_launcher);
            }
            shareBean.setUrl(bean.getUrl());
            LogUtils.e(getClass().getName(), "shareBean  " + shareBean.toString());
        }
    }
}
