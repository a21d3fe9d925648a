/*
 * Screen for starting a tennis meetup at a venue passed in the launching intent. It collects
 * headcounts, price, switches and a description, checks them, and hands them to the injected
 * presenter, which posts them to the server. Two counter widgets, one for the total headcount and
 * one for the organiser headcount, are kept linked by change listeners. The invitation count is
 * shown in a read-only field and derived as total minus organisers. When the presenter reports a
 * saved appointment, the screen opens a venue booking page chosen by the venue's system type,
 * passes the appointment serial number, and closes itself.
 */
package com.zenvara.tennis.view.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.SinginPwActivity;
import com.zenvara.tennis.coach.activity.TVBBScrollTwoActivity;
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity;
import com.zenvara.tennis.di.components.DaggerReleaseAppointComponent;
import com.zenvara.tennis.di.modules.ReleaseAppointModule;
import com.zenvara.tennis.http.entity.AppointmentSaveResult;
import com.zenvara.tennis.http.entity.VenuesResultList;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.venues.BookVenuesActivity;
import com.zenvara.tennis.view.widget.AmountView;
import com.zenvara.tennis.view.widget.DecimalDigitsInputFilter;

import javax.inject.Inject;

/**
 * 发起约球
 */
public class ReleaseAppointActivity extends BaseActivity implements ReleaseAppointContract.View, View.OnClickListener {

    /**
     * Filled in by Dagger through the component built in onCreate; it stays null until that call
     * has run.
     */
    @Inject
    ReleaseAppointPresenter presenter;
    private TextView tvNotify;
    LinearLayout llBack;
    TextView tvTitle, tvSubTitle;

    private AmountView avMaxNum, avStartNum;
    private EditText etNeedNum, etPrice, etDescription;
    private Button btnDingChang;
    private Switch switchCoach, switchUse, switchAuto;
    private TextView tvVenue, textView;

    /**
     * Venue received as the "info" extra; later steps read its name, id and system type, so the
     * screen cannot work without it.
     */
    VenuesResultList.VenuesVosBean venuesVosBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_appoint);
        mContext = this;

        // When the extra is missing, the activity finishes and returns before injection and view
        // setup, so no listener that uses the presenter or this bean is ever attached.
        venuesVosBean = (VenuesResultList.VenuesVosBean) getIntent().getSerializableExtra("info");
        if (venuesVosBean == null) {
            finish();
            return;
        }

        // The module receives this activity as the presenter's view, and the net component
        // supplies the API service; injection must come before initView so that the button handler
        // finds a presenter.
        DaggerReleaseAppointComponent.builder()
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .releaseAppointModule(new ReleaseAppointModule(this))
                .build().inject(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        llBack = findViewById(R.id.llBack);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("发起约球");

        tvSubTitle = findViewById(R.id.tvSubTitle);
        tvSubTitle.setVisibility(View.VISIBLE);
        tvSubTitle.setText("约球玩法");
        tvSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebWhiteTitleActivity.class);
                intent.putExtra("title", "约球玩法");
                intent.putExtra("right", "");
                // The rules page is loaded relative to the application's server base URL.
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/appointment/aboutAppointment.jsp");
                startActivity(intent);
            }
        });

        assignViews();
    }

    private void assignViews() {

        tvNotify = findViewById(R.id.tvNotify);

        avMaxNum = findViewById(R.id.avMaxNum);
        avStartNum = findViewById(R.id.avStartNum);
        avStartNum.setNum("1");
        etNeedNum = findViewById(R.id.etNeedNum);
        // The invitation count is only ever derived from the two counters, so the field accepts no
        // keyboard input or focus; in this code it is written only here and by the listeners
        // below.
        etNeedNum.setInputType(InputType.TYPE_NULL);// 禁止弹出软键盘
        etNeedNum.setText("1");
        etNeedNum.setFocusable(false);
        tvVenue = findViewById(R.id.tvVenue);
        tvVenue.setText(venuesVosBean.getName());
        etPrice = findViewById(R.id.etPrice);
        switchCoach = findViewById(R.id.switchCoach);
        switchUse = findViewById(R.id.switchUse);
        textView = findViewById(R.id.textView);
        switchAuto = findViewById(R.id.switchAuto);
        etDescription = findViewById(R.id.etDescription);
        btnDingChang = findViewById(R.id.btnDingChang);
        btnDingChang.setOnClickListener(this);

        // 组织方是否确定场地，默认为确定状态
        switchAuto.setChecked(true);
        switchAuto.setEnabled(false);

        //设置输入2位小数点
        etPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

        // 首次设置一个默认值
        avMaxNum.setNum("2");
        // The defaults agree with each other: the total is 2 with a minimum of 2, and the
        // organiser count is fixed between 1 and 1, so invitations start at 2 - 1 = 1. Keeping the
        // organiser maximum one below the total leaves room for at least one invitee.
        avMaxNum.setMinCount(2);
        avStartNum.setNum("1");
        avStartNum.setMinCount(1);
        avStartNum.setMaxCount(1);
        etNeedNum.setText("1");

        // 如果更改了最多人数，先更新发起人数的最多人数，再更新参与人数
        avMaxNum.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // 直接根据最多人数减1设定发起人数的最多人数
                avStartNum.setMaxCount(amount - 1);
                // 比较发起人数，更新参与人数
                int startNum = Integer.parseInt(avStartNum.getNum().toString());
                // Example: raising the total from 2 to 4 with 1 organiser sets the organiser
                // maximum to 3 and the invitation count to 4 - 1 = 3.
                int needNum = amount - startNum;
                etNeedNum.setText(needNum + "");
            }
        });
        // 如果更改了发起人数，先注意更新最多人数的设置，调整最多人数的最小值.再更新参与人数
        avStartNum.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // 调整最多人数最小值
                avMaxNum.setMinCount(amount + 1);

                // 重新比较发起人数和最多人数的大小，更新参与人数
                int maxNum = Integer.valueOf(avMaxNum.getNum());
                // Example: with a total of 4, raising organisers from 1 to 2 lifts the total's
                // minimum to 3 and sets invitations to 4 - 2 = 2. If the organiser count reaches
                // or passes the total, the invitation field keeps its previous value.
                if (amount < maxNum) {
                    etNeedNum.setText((maxNum - amount) + "");
                }
            }
        });
    }

    /**
     * Called by the presenter on the main thread once the server accepts the appointment. When the
     * system type's text is empty or the type equals 1, it opens BookVenuesActivity with booking
     * type "2"; any other type opens TVBBScrollTwoActivity with TAG 2. Both carry the venue id and
     * the new appointment's serial number as OutSn, and the form then finishes, so Back does not
     * return to it.
     */
    @Override
    public void appointmentSaveSuccess(AppointmentSaveResult appointmentSaveResult) {
        Intent intent = null;
        if ((ESStrUtil.isEmpty(venuesVosBean.getSystemType() + "")) ||
                (venuesVosBean.getSystemType() == 1)) {
            intent = new Intent(mContext, BookVenuesActivity.class);
            intent.putExtra("VenuesId", venuesVosBean.getId());
            intent.putExtra("VenuesName", venuesVosBean.getName());
            intent.putExtra("OutSn", appointmentSaveResult.getAppointment().getSn());
            intent.putExtra("BookType", "2");
        } else {
            intent = new Intent(mContext, TVBBScrollTwoActivity.class);
            intent.putExtra("id", venuesVosBean.getId());
            intent.putExtra("TAG", 2);
            intent.putExtra("OutSn", appointmentSaveResult.getAppointment().getSn());
        }

        startActivity(intent);
        finish();
    }

    /**
     * Only the booking button is handled. Without a stored token, the user is sent to the password
     * login screen with needBack set, and nothing is submitted.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnDingChang) {
            if (ESStrUtil.isEmpty(getToken())) {
                Intent intent = new Intent(this, SinginPwActivity.class);
                intent.putExtra("needBack", true);
                startActivity(intent);
            } else {
                String activityTotal = avMaxNum.getNum();
                String activityCreatorNum = avStartNum.getNum();
                String invitationNum = etNeedNum.getText().toString();
                String needPayment = etPrice.getText().toString();

                // Switch states are sent as "1" or "0" strings; the venue-decided switch is
                // checked and disabled in assignViews, so it is submitted as "1".
                String needCoach = switchCoach.isChecked() ? "1" : "0";
                String needUseVenues = switchUse.isChecked() ? "1" : "0";
                String isDetermineVenues = switchAuto.isChecked() ? "1" : "0";
                String desc = etDescription.getText().toString();
                // Fields are checked in order, and only the first empty one is reported in a
                // toast; the description is not checked and may be empty.
                if (ESStrUtil.isEmpty(activityTotal)) {
                    ESToastUtil.showToast(mContext, "请输入活动总人数！");
                } else if (ESStrUtil.isEmpty(activityCreatorNum)) {
                    ESToastUtil.showToast(mContext, "请输入发起方人数！");
                } else if (ESStrUtil.isEmpty(invitationNum)) {
                    ESToastUtil.showToast(mContext, "请输入邀请人数！");
                } else if (ESStrUtil.isEmpty(needPayment)) {
                    ESToastUtil.showToast(mContext, "请输入单人费用！");
                } else {
                    String token = getToken();
                    // The venue id is the value passed in the sportType position of the save call.
                    String sportType = venuesVosBean.getId();

                    presenter.appointmentSave(token, activityTotal, activityCreatorNum, invitationNum,
                            sportType, needCoach, needUseVenues, desc, isDetermineVenues, needPayment);
                }
            }
        }
    }

}
