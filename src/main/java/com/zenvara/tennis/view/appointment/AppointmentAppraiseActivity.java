/*
 * Screen where a user picks appointment participants and submits an appraisal for them. onCreate
 * reads the order ids and the IsRelease flag from the intent, builds the Dagger component to
 * inject the presenter, sets up the views and asks the presenter for the participant list. The
 * grid adapter reports the chosen ids through a listener. The confirm button sends those ids
 * through releaseAppraise with orderId or joinAppraise with appointmentOrderId, depending on the
 * flag. Either success callback closes the screen.
 */
package com.zenvara.tennis.view.appointment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.ChooseAppraiseStudentAdapter;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.di.components.DaggerAppointmentAppraiseComponent;
import com.zenvara.tennis.di.modules.AppointmentAppraiseModule;
import com.zenvara.tennis.http.entity.AppointmentUserBean;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppointmentAppraiseActivity extends BaseActivity implements AppointmentAppraiseContract.View {
    @Inject
    AppointmentAppraisePresenter presenter;
    LinearLayout llBack;
    TextView tvTitle;
    NoScrollGridView gridView;
    Button btnSure;
    ChooseAppraiseStudentAdapter chooseAppraiseStudentAdapter;
    /**
     * Required: onCreate closes the screen when it is empty, and it is always the id used to load
     * participants.
     */
    String orderId="";
    /**
     * Used only for joinAppraise and never checked for emptiness, so the join path sends whatever
     * the intent held, including null.
     */
    String appointmentOrderId = "";
    /**
     * The same list object is handed to the adapter, so queryStudentSuccess refills it in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    List<AppointmentUserBean> appointmentUserBeanList = new ArrayList<>();
    /**
     * Holds the id string last produced by the adapter's choose listener; empty means nothing is
     * chosen and blocks submission.
     */
    private String selectedIds = "";
    /**
     * True unless the intent says otherwise, so a caller that omits IsRelease gets the
     * releaseAppraise path.
     */
    private boolean isRelease = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_appraise);
        mContext = this;
        orderId = getIntent().getStringExtra("orderId");
        appointmentOrderId = getIntent().getStringExtra("appointmentOrderId");
        // The early return skips injection, so presenter stays unset; nothing after this point may
        // run without an orderId.
        if(ESStrUtil.isEmpty(orderId)){
            finish();
            return;
        }
        isRelease = getIntent().getBooleanExtra("IsRelease",true);
        // Injection has to happen before queryStudent below, because the presenter field is null
        // until inject sets it.
        DaggerAppointmentAppraiseComponent.builder()
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .appointmentAppraiseModule(new AppointmentAppraiseModule(this))
                .build()
                .inject(this);
        // The adapter is created here, before the request starts, so it already exists when
        // queryStudentSuccess arrives.
        initView();
        String token = getToken();
        presenter.queryStudent(token,orderId);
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
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("约球评价");
        gridView = (NoScrollGridView)findViewById(R.id.gvStudent);
        chooseAppraiseStudentAdapter = new ChooseAppraiseStudentAdapter(mContext,appointmentUserBeanList);
        chooseAppraiseStudentAdapter.setChooseListener(new ChooseAppraiseStudentAdapter.ChooseListener() {
            @Override
            public void onChooseListener(String ids) {
                selectedIds = ids;
            }
        });
        gridView.setAdapter(chooseAppraiseStudentAdapter);
        btnSure = (Button)findViewById(R.id.btnSure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ESStrUtil.isEmpty(selectedIds)){
                    ESToastUtil.showToast(mContext,"请选择要评价的同学！");
                    return;
                }
                String token = getToken();
                // For example, IsRelease false with appointmentOrderId "A" and selectedIds "x"
                // calls joinAppraise(token, "A", "x"); orderId is not sent on this path.
                if(isRelease){
                    presenter.releaseAppraise(token,orderId,selectedIds);
                }else{
                    presenter.joinAppraise(token,appointmentOrderId,selectedIds);
                }
            }
        });
    }



    @Override
    public void releaseAppraiseSuccess() {
        finish();
    }

    @Override
    public void joinAppraiseSuccess() {
        finish();
    }

    @Override
    public void queryStudentSuccess(List<AppointmentUserBean> appointmentUsers) {
        // clear then addAll keeps the adapter's list reference, and notifyDataSetChanged redraws
        // the grid from the new contents.
        appointmentUserBeanList.clear();
        appointmentUserBeanList.addAll(appointmentUsers);
        chooseAppraiseStudentAdapter.notifyDataSetChanged();
    }
}
