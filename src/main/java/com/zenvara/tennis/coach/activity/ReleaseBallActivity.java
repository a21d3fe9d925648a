/*
 * Publishes a ball-play appointment at the venue passed in the "info" extra. Two counters hold the
 * total number of players and the organiser's side, and each counter's change listener keeps the
 * read-only invite count equal to total minus organiser side. The listeners also keep the
 * organiser side below the total. Tapping the booking button checks sign-in and the required
 * fields, then passes every value to the presenter. When the presenter reports success through
 * appointmentSaveSuccess, the screen opens one of two booking screens, chosen by the venue's
 * system type, and closes itself.
 */
package com.zenvara.tennis.coach.activity;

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
import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.http.entity.AppointmentSaveResult;
import com.zenvara.tennis.http.entity.VenuesResultList;
import com.zenvara.tennis.view.appointment.ReleaseAppointContract;
import com.zenvara.tennis.view.appointment.ReleaseAppointPresenter;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.venues.BookVenuesActivity;
import com.zenvara.tennis.view.widget.AmountView;
import com.zenvara.tennis.view.widget.DecimalDigitsInputFilter;

import javax.inject.Inject;

public class ReleaseBallActivity extends BaseActivity implements ReleaseAppointContract.View, View.OnClickListener {
    LinearLayout llBack;
    TextView tvTitle, tvSubTitle;

    @Inject
    ReleaseAppointPresenter presenter;
    private TextView tvVenue;
    private EditText etPrice;
    private Switch switchCoach;
    private Switch switchUse;
    private EditText etDescription;
    private Button btnDingChang;
    private AmountView avMaxNum;
    private AmountView avStartNum;
    private EditText etNeedNum;
    private TextView tvNotify;
    /**
     * Venue chosen before this screen opened. Its name, id and system type are read when the views
     * are built, when the form is submitted and when routing after a save, so it must be non-null
     * from onCreate onward.
     */
    VenuesResultList.VenuesVosBean venuesVosBean;
    private TextView textView;
    private Switch switchAuto;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_ball);
        mContext = this;
        venuesVosBean = (VenuesResultList.VenuesVosBean) getIntent().getSerializableExtra("info");
        // Without a venue the screen closes before any view is built. The return stops initView
        // from reading the null venue.
        if (venuesVosBean == null) {
            finish();
            return;
        }

        // The presenter is built here from the network API. Any value the injector set earlier is
        // replaced.
        presenter = new ReleaseAppointPresenter(this, NetWork.getApi());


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
        llBack = (LinearLayout) findViewById(R.id.llBack);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("发起约球");
        tvSubTitle = (TextView) findViewById(R.id.tvSubTitle);
        tvSubTitle.setVisibility(View.VISIBLE);
        tvSubTitle.setText("约球玩法");
        tvSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebWhiteTitleActivity.class);
                intent.putExtra("title", "约球玩法");
                intent.putExtra("right", "");
                // The help page address is the server base URL plus a fixed relative path, shown
                // in a web screen titled like the subtitle.
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/appointment/aboutAppointment.jsp");
                startActivity(intent);
            }
        });


        assignViews();
    }


    private void assignViews() {

        tvNotify = (TextView) findViewById(R.id.tvNotify);
        avMaxNum = (AmountView) findViewById(R.id.avMaxNum);
        avStartNum = (AmountView) findViewById(R.id.avStartNum);
        avStartNum.setNum("1");
        etNeedNum = (EditText) findViewById(R.id.etNeedNum);
        // The invite count is display-only: no input type and no focus, so only the counter
        // listeners below can change it.
        etNeedNum.setInputType(InputType.TYPE_NULL);
        etNeedNum.setText("1");
        etNeedNum.setFocusable(false);

        tvVenue = (TextView) findViewById(R.id.tvVenue);
        tvVenue.setText(venuesVosBean.getName());
        etPrice = (EditText) findViewById(R.id.etPrice);
        switchCoach = (Switch) findViewById(R.id.switchCoach);
        switchUse = (Switch) findViewById(R.id.switchUse);
        textView = (TextView) findViewById(R.id.textView);
        switchAuto = (Switch) findViewById(R.id.switchAuto);
        etDescription = (EditText) findViewById(R.id.etDescription);
        btnDingChang = (Button) findViewById(R.id.btnDingChang);
        btnDingChang.setOnClickListener(this);

        // Auto-reservation is forced on and locked, so isProfessionalReservation is always sent as
        // "1".
        switchAuto.setChecked(true);
        switchAuto.setEnabled(false);

        // Price input passes through a DecimalDigitsInputFilter built with the argument 2.
        etPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

        // Starting state: total 2 (minimum 2), organiser side fixed at 1 (minimum and maximum both
        // 1), invite count 2 - 1 = 1.
        avMaxNum.setNum("2");
        avMaxNum.setMinCount(2);
        avStartNum.setNum("1");
        avStartNum.setMinCount(1);
        avStartNum.setMaxCount(1);
        etNeedNum.setText("1");

        avMaxNum.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // The organiser side may be at most total minus one, so at least one invite place
                // remains. Example: total raised to 5 with organiser 1 gives an organiser maximum
                // of 4 and an invite count of 4.
                avStartNum.setMaxCount(amount - 1);
                int startC = Integer.parseInt(avStartNum.getNum().toString());
                etNeedNum.setText("" + (amount - startC));

            }
        });

        avStartNum.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // This mirrors the total counter's rule: the total's minimum becomes organiser
                // side plus one.
                avMaxNum.setMinCount(amount + 1);
                int maxC = Integer.valueOf(avMaxNum.getNum());

                // The invite count is rewritten only while the organiser side is below the total.
                // Example: total 4 and organiser 3 show an invite count of 1.
                if (amount < maxC) {


                    etNeedNum.setText("" + (maxC - amount));
                }
            }
        });


    }


    @Override
    public void appointmentSaveSuccess(AppointmentSaveResult appointmentSaveResult) {
        Intent intent = null;

        // Prefixing "" makes the first test a string check. Venues whose system type is not 1 go
        // to TVBBScrollTwoActivity with TAG 2. Type 1 goes to BookVenuesActivity with BookType
        // "2". Both carry the saved appointment's sn as OutSn.
        if (!ESStrUtil.isEmpty("" + venuesVosBean.getSystemType()) && !(venuesVosBean.getSystemType() == 1)) {
            intent = new Intent(mContext, TVBBScrollTwoActivity.class);
            intent.putExtra("id", venuesVosBean.getId());
            intent.putExtra("TAG", 2);
            intent.putExtra("OutSn", appointmentSaveResult.getAppointment().getSn());
        } else {
            intent = new Intent(mContext, BookVenuesActivity.class);
            intent.putExtra("VenuesId", venuesVosBean.getId());
            intent.putExtra("VenuesName", venuesVosBean.getName());
            intent.putExtra("OutSn", appointmentSaveResult.getAppointment().getSn());
            intent.putExtra("BookType", "2");
        }

        startActivity(intent);
        // The form closes, so Back from the booking screen does not return to an already saved
        // appointment.
        this.finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnDingChang:

                // An empty token means the user is not signed in. The sign-in screen opens with
                // needBack, and the return prevents any submission.
                if (ESStrUtil.isEmpty(getToken())) {
                    Intent intent = new Intent(this, SinginPwActivity.class);
                    intent.putExtra("needBack", true);
                    startActivity(intent);
                    return;
                }


                String maxNum = avMaxNum.getNum();
                String startMaxNum = avStartNum.getNum();
                String needNum = etNeedNum.getText().toString();
                String money = etPrice.getText().toString();
                // Each switch is sent as the string "1" when checked and "0" when not.
                String isProfessionalCoach = switchCoach.isChecked() ? "1" : "0";
                String isProfessionalEquipment = switchUse.isChecked() ? "1" : "0";
                String isProfessionalReservation = switchAuto.isChecked() ? "1" : "0";
                String description = etDescription.getText().toString();


                // Fields are checked in order. Only the first empty one is reported in a toast,
                // and nothing is sent.
                if (ESStrUtil.isEmpty(maxNum)) {
                    ESToastUtil.showToast(mContext, "请输入活动总人数！");
                } else if (ESStrUtil.isEmpty(startMaxNum)) {
                    ESToastUtil.showToast(mContext, "请输入发起方人数！");
                } else if (ESStrUtil.isEmpty(needNum)) {
                    ESToastUtil.showToast(mContext, "请输入邀请人数！");
                } else if (ESStrUtil.isEmpty(money)) {
                    ESToastUtil.showToast(mContext, "请输入单人费用！");
                } else {

                    // The stored token is sent as the member id.
                    String memberId = getToken();
                    String venueId = venuesVosBean.getId();

                    // Arguments are positional strings, so their order must match the presenter's
                    // parameter order exactly.
                    presenter.appointmentSave(memberId, maxNum, startMaxNum, needNum, venueId, isProfessionalCoach, isProfessionalEquipment, description, isProfessionalReservation, money);
                }
                break;

        }
    }

}
