/*
 * Shows the detail page of one ball appointment, either one the user published (isRelease true) or
 * one the user joined, and offers the actions that fit its current state. onCreate reads the ids
 * from the Intent, has Dagger inject the presenter, binds the views and asks the presenter for the
 * order. The presenter answers through queryInfoSuccess, which resets the optional views, picks a
 * label and buttons from the state code and role, then fills the fields and two people grids. A
 * separate SharePressenter query fills shareBean, which the share icon reads. The action callbacks
 * either close the page after a delete or query the order again after a cancel.
 */
package com.zenvara.tennis.view.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.ParticipationReleaseUsersAdapter;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.TVBBScrollTwoActivity;
import com.zenvara.tennis.coach.bean.ShareBean;
import com.zenvara.tennis.coach.bean.ShareDetailsBean;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
import com.zenvara.tennis.coach.interator.ShareInterator;
import com.zenvara.tennis.coach.pressenter.SharePressenter;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.view.ShareDialog;
import com.zenvara.tennis.di.components.DaggerMyAppointmentInfoComponent;
import com.zenvara.tennis.di.modules.MyAppointmentInfoModule;
import com.zenvara.tennis.http.entity.AppointmentOrderInfoResult;
import com.zenvara.tennis.http.entity.AppointmentUserBean;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.view.appointment.AppointmentAppraiseActivity;
import com.zenvara.tennis.view.appointment.PayJoinAppointmentActivity;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.pay.PayActivity;
import com.zenvara.tennis.view.venues.BookVenuesActivity;
import com.zenvara.tennis.view.venues.LookVenuesActivity;
import com.zenvara.tennis.view.widget.NoScrollGridView;
import com.zenvara.tennis.view.widget.TimeTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @Fun 约球订单详情
 */
public class MyAppointmentInfoActivity extends BaseActivity implements MyAppointmentInfoContract.View, ShareInterator.View {
    /**
     * Id of the published order, read from the "OrderId" extra; it keys every queryInfo call, the
     * share lookup and the appraise screen for both roles.
     */
    String orderId = "";
    /**
     * Venue id from the "VenuesId" extra, forwarded only by the state 8 booking button of a
     * published order.
     */
    String VenuesId = "";
    /**
     * Id of the user's own participation order; the joined branch uses it for paying, cancelling,
     * deleting and appraising instead of orderId.
     */
    String appointmentOrderId = "";

    //是否是发布订单
    boolean isRelease = true;
    /**
     * Filled by the Dagger component built in onCreate, so it is null until inject(this) has run
     * and nothing may call it before that.
     */
    @Inject
    MyAppointmentInfoPresenter presenter;
    LinearLayout llBack;
    TextView tvTitle;
    private ImageView ivRight;

    /**
     * These text views hold no state of their own; queryInfoSuccess rewrites them from the
     * returned bean on every query.
     */
    private TextView tvVenuesName, tvVenuesAddress, tvMaxNum, tvStartNum, tvInviteNum;
    private TextView tvPlace, tvTime;

    private TextView tvInvitePrice, tvDescription,tvState;

    private LinearLayout llCreateTime, llOrderId, llHasCoach, llHasBall;

    private TextView tvOrderId, tvCreateTime, tvCoach, tvBall, tvLessPeople;

    /**
     * swInitiator lists the organizer plus friend slots and swApplyPeople lists joined users plus
     * open slots; both get fresh adapters each render.
     */
    private NoScrollGridView swInitiator, swApplyPeople;

    private TimeTextView tvCountDownTime;

    /**
     * The two action buttons are shared by every state: each render resets them to GONE and the
     * chosen case sets their text, visibility and click listener again.
     */
    private Button btnCancel, btnLook;

    private LinearLayout llCountDownTime;

    /**
     * Keeps the most recent result; the click listeners use the final parameter captured when they
     * were created, not this field.
     */
    AppointmentOrderInfoResult.AppointmentviewvoBean appointmentviewvoBean;

    TextView tvSubTitle;

    /**
     * Raw "TurnLookTag" extra; it may be null when the caller did not pass it.
     */
    String turnLookTag = "";
    private ImageView ivCoach, ivBall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before injection and views are bound before the first query, because the
        // query callback writes straight into the views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appointmentinfo);
        mContext = this;
        // A caller that passes no "IsRelease" extra gets the published-order layout, since the
        // default is true.
        isRelease = getIntent().getBooleanExtra("IsRelease", true);
        orderId = getIntent().getStringExtra("OrderId");
        VenuesId = getIntent().getStringExtra("VenuesId");
        appointmentOrderId = getIntent().getStringExtra("appointmentOrderId");
        turnLookTag = getIntent().getStringExtra("TurnLookTag");
        // An absent or empty order id closes the page, as there is nothing to query.
        if (ESStrUtil.isEmpty(orderId)) {
            finish();
        }
        // The module receives this activity, which lets the injected presenter report back through
        // the MyAppointmentInfoContract.View methods.
        DaggerMyAppointmentInfoComponent.builder().netComponent(TennisApplication.getInstance()
                .getNetComponent()).myAppointmentInfoModule(new MyAppointmentInfoModule(this)).build().inject(this);
        initView();
        getToken();
        presenter.queryInfo(orderId);
        // Share data is requested once here, while the order details are requested again on each
        // resume.
        initShare();
    }

    /**
     * Always uses the "MyReleaseAppointment" tag with the published order id, whatever isRelease
     * is; the answer arrives in queryShareBeanSuccess.
     */
    private void initShare() {
        new SharePressenter(this).queryShareBean(orderId, "MyReleaseAppointment");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android calls onResume right after onCreate, so a fresh open queries the order twice;
        // later resumes refresh the state after returning from the pay, appraise or booking
        // screens.
        presenter.queryInfo(orderId);


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Sets up the action bar (back, title, share icon) before binding the content views that the
     * query callback fills.
     */
    private void initView() {
        llBack = (LinearLayout) findViewById(R.id.layout_actionbar_back);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle = (TextView) findViewById(R.id.layout_actionbar_tvtitle);
        tvTitle.setText("约球详情");
        ivRight = (ImageView) findViewById(R.id.layout_actionbar_right);
        ivRight.setImageResource(R.drawable.ic_share);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping share does nothing until queryShareBeanSuccess has built shareBean.
                if (shareBean != null) {
                    new ShareDialog(MyAppointmentInfoActivity.this,shareBean).show();
                }
            }
        });
        assignViews();
        // Hidden until queryInfoSuccess decides the state needs the missing-people line.
        tvLessPeople.setVisibility(View.GONE);
    }

    /**
     * Must run before any query result arrives, otherwise queryInfoSuccess would dereference null
     * views.
     */
    private void assignViews() {
        tvState = (TextView) findViewById(R.id.tvState);
        llOrderId = (LinearLayout) findViewById(R.id.llOrderId);
        tvOrderId = (TextView) findViewById(R.id.tvOrderId);
        llCreateTime = (LinearLayout) findViewById(R.id.llCreateTime);
        tvCreateTime = (TextView) findViewById(R.id.tvCreateTime);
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
        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnLook = (Button) findViewById(R.id.btnLook);
        llCountDownTime = (LinearLayout) findViewById(R.id.llCountDownTime);
    }

    @Override
    public void queryInfoSuccess(final AppointmentOrderInfoResult.AppointmentviewvoBean appointmentviewvoBean) {
        this.appointmentviewvoBean = appointmentviewvoBean;
        //获取焦点
        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();
        tvTitle.requestFocusFromTouch();

        // The page can be rendered many times (onResume, after a cancel), so every optional view
        // is reset first; without this a button from the previous state would stay visible when
        // the new state does not mention it.
        llCountDownTime.setVisibility(View.GONE);
        tvLessPeople.setVisibility(View.GONE);
        btnLook.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);

        //预定状态（1.待付款 2.招募中3.人满待发4.已取消5.未成功6.互评中7.已评价8.待预定9确认中）
        int state = appointmentviewvoBean.getState();
        // Published orders branch on the state codes listed above; each case sets the label and
        // only the buttons that state needs.
        if (isRelease) {//发布的
            switch (state) {
                // State 1: the published order is unpaid, so the main button opens the payment
                // page for its sku order.
                case 1:
                    tvState.setText("待发布");
                    btnLook.setVisibility(View.VISIBLE);
                    btnLook.setText("立即支付");
                    btnCancel.setVisibility(View.GONE);
                    btnLook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sets a static field shared through BasMesage to 3 before leaving;
                            // its reader is elsewhere, so keep this assignment ahead of the
                            // startActivity call.
                            BasMesage.SUCCESS_JUP_INDEX=3;
                            Intent intent = new Intent(mContext, PayActivity.class);
                            intent.putExtra("OrderId", appointmentviewvoBean.getSkuOrderId());
                            intent.putExtra("OrderType", "skuOrder");
                            intent.putExtra("TurnLookTag", "MyReleaseAppointment");
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                // State 2: recruiting, with the countdown and missing-people line shown.
                case 2:
                    tvState.setText("招募中");
                    btnLook.setVisibility(View.GONE);
                    llCountDownTime.setVisibility(View.VISIBLE);

                    // Cancel is offered only while nobody has joined; for example nowNum 2 leaves
                    // the button GONE from the reset, so its listener below cannot be reached.
                    if (appointmentviewvoBean.getNowNum() == 0) {
                        btnCancel.setText("取消约球");
                        btnCancel.setVisibility(View.VISIBLE);
                    }

                    tvLessPeople.setVisibility(View.VISIBLE);
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new ConfirmTipsDialog(mContext, "确定取消约球", getString(R.string.confirm_cancel), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                                @Override
                                public void OnCustomDialogLeft() {
                                    // The token is fetched at click time rather than captured when
                                    // the page is rendered.
                                    String token = getToken();
                                    presenter.cancelMyReleaseAppointment(token, appointmentviewvoBean.getId());


                                }

                                @Override
                                public void OnCustomDialogRight() {

                                }
                            }).show();
                        }
                    });
                    break;
                // State 3: full, so the button opens the venue view for the sku order and cancel
                // stays hidden.
                case 3:
                    tvState.setText("人满待发");
                    btnLook.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.GONE);
                    btnLook.setText("查看订场");

                    btnLook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, LookVenuesActivity.class);
                            intent.putExtra("OrderId", appointmentviewvoBean.getSkuOrderId());
                            mContext.startActivity(intent);
                        }
                    });

                    break;
                // State 4: cancelled, so the only action is deleting the record after
                // confirmation.
                case 4:
                    tvState.setText("已取消");
                    btnLook.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.VISIBLE);
                    btnCancel.setText("删除记录");
                    btnCancel.setVisibility(View.VISIBLE);

                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new ConfirmTipsDialog(mContext, "确定删除该记录", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                                @Override
                                public void OnCustomDialogLeft() {
                                    // isRelease is only assigned in onCreate and was true when
                                    // this branch rendered, so the published-order delete by bean
                                    // id is the path taken here.
                                    if (isRelease) {
                                        String token = getToken();
                                        //根据id删除我发布的约球
                                        presenter.delMyReleaseAppointment(token, appointmentviewvoBean.getId());

                                    } else {
                                        String token = getToken();
                                        //根据id删除我参与的约球
                                        presenter.delMyParticipationAppointment(token, appointmentviewvoBean.getSkuOrderId());
                                    }

                                }

                                @Override
                                public void OnCustomDialogRight() {

                                }
                            }).show();
                        }
                    });
                    break;
                // State 5: not successful, and the action is the same delete flow as state 4.
                case 5:
                    tvState.setText("未成功");
                    btnLook.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.VISIBLE);

                    btnCancel.setVisibility(View.VISIBLE);
                    btnCancel.setText("删除记录");
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new ConfirmTipsDialog(mContext, "确定删除该记录", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                                @Override
                                public void OnCustomDialogLeft() {
                                    if (isRelease) {
                                        String token = getToken();
                                        //根据id删除我发布的约球
                                        presenter.delMyReleaseAppointment(token, appointmentviewvoBean.getId());

                                    } else {
                                        String token = getToken();
                                        //根据id删除我参与的约球
                                        presenter.delMyParticipationAppointment(token, appointmentviewvoBean.getSkuOrderId());
                                    }

                                }

                                @Override
                                public void OnCustomDialogRight() {

                                }
                            }).show();
                        }
                    });
                    break;
                // State 6: mutual review, and the button opens the appraise screen with the
                // published order id and the role flag.
                case 6:
                    tvState.setText("互评中");
                    btnLook.setVisibility(View.VISIBLE);

                    btnCancel.setVisibility(View.GONE);
                    btnLook.setText("评价");
                    btnLook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //评价
                            Intent intent = new Intent(mContext, AppointmentAppraiseActivity.class);
                            intent.putExtra("orderId", orderId);//发布订单的Id
                            intent.putExtra("IsRelease", isRelease);
                            startActivity(intent);

                        }
                    });
                    break;
                // State 7: reviewed, and the record can be deleted directly through the
                // published-order delete.
                case 7:
                    tvState.setText("已评价");
                    btnLook.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.VISIBLE);
                    btnCancel.setText("删除记录");
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new ConfirmTipsDialog(mContext, "确定删除该记录", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                                @Override
                                public void OnCustomDialogLeft() {
                                    String token = getToken();
                                    //根据id删除我发布的约球
                                    presenter.delMyReleaseAppointment(token, appointmentviewvoBean.getId());
                                }

                                @Override
                                public void OnCustomDialogRight() {

                                }
                            }).show();
                        }
                    });
                    break;
                // State 8: waiting for a court booking, so both booking and cancel are offered.
                case 8:
                    tvState.setText("待预订");
                    btnLook.setVisibility(View.VISIBLE);
                    btnLook.setText("立即订场");
                    btnCancel.setText("取消约球");
                    btnCancel.setVisibility(View.VISIBLE);
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new ConfirmTipsDialog(mContext, "确定取消约球", getString(R.string.confirm_cancel), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                                @Override
                                public void OnCustomDialogLeft() {
                                    String token = getToken();
                                    presenter.cancelMyReleaseAppointment(token, appointmentviewvoBean.getId());

                                }

                                @Override
                                public void OnCustomDialogRight() {

                                }
                            }).show();
                        }
                    });
                    btnLook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Concatenating the value with an empty string never gives an empty
                            // string, so the branch rests on systemType != 1: for example 2 opens
                            // TVBBScrollTwoActivity with TAG 2, while 1 opens BookVenuesActivity
                            // with BookType "2"; both carry the order sn as OutSn.
                            if(!ESStrUtil.isEmpty(""+appointmentviewvoBean.getSystemType())&&appointmentviewvoBean.getSystemType()!=1){
                                Intent intent = new Intent(mContext,TVBBScrollTwoActivity.class);
                                intent.putExtra("id", VenuesId);
                                intent.putExtra("TAG", 2);
                                intent.putExtra("OutSn",appointmentviewvoBean.getSn());
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(mContext,BookVenuesActivity.class);
                                intent.putExtra("VenuesId", VenuesId);
                                intent.putExtra("VenuesName", appointmentviewvoBean.getVenuesName());
                                intent.putExtra("OutSn",appointmentviewvoBean.getSn());
                                intent.putExtra("BookType","2");
                                startActivity(intent);
                            }
                        }
                    });
                    break;

                // State 9: confirming, with no actions, so both buttons stay hidden.
                case 9:
                    tvState.setText("确认中");
                    btnLook.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.GONE);
                    break;

                // Unknown state codes leave the label untouched and keep the reset views hidden.
                default:
                    break;

            }
        } else {//参与的
            // Joined orders map the same codes to participant actions, keyed by
            // appointmentOrderId.
            switch (state) {
                // State 1 for a participant is shown as recruiting but still unpaid, so the button
                // opens the join cashier page.
                case 1:
                    tvState.setText("招募中");
                    tvLessPeople.setVisibility(View.VISIBLE);
                    btnLook.setText("立即支付");
                    btnLook.setVisibility(View.VISIBLE);
                    llCountDownTime.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.GONE);
                    btnLook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//跳转收银台
                            Intent intent = new Intent(mContext, PayJoinAppointmentActivity.class);
                            intent.putExtra("OrderId", appointmentOrderId);//我参与订单的的Id
                            intent.putExtra("OrderSn", appointmentviewvoBean.getSn());//我参与订单的sn编号
                            intent.putExtra("CreateTime", appointmentviewvoBean.getAddTime());//我参与订单创建时间
                            // The price is passed as a String built by concatenation, not as a
                            // number.
                            intent.putExtra("Amount", "" + appointmentviewvoBean.getPrice() + "");//金额
                            intent.putExtra("TurnLookTag", "MyJoinAppointment");
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                // The cancel button gets its text and listener but is set GONE, so as rendered
                // this dialog cannot be opened.
                case 2:
                    tvState.setText("招募中");
                    tvLessPeople.setVisibility(View.VISIBLE);
                    btnLook.setVisibility(View.GONE);

                    btnCancel.setText("取消约球");
                    btnCancel.setVisibility(View.GONE);
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new ConfirmTipsDialog(mContext, "确定取消约球", getString(R.string.confirm_cancel), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                                @Override
                                public void OnCustomDialogLeft() {
                                    String token = getToken();
                                    presenter.cancelMyParticipationAppointment(token, appointmentOrderId);
                                }

                                @Override
                                public void OnCustomDialogRight() {

                                }
                            }).show();
                        }
                    });
                    break;
                // The missing-people line first gets the full label here; the lackNu step below
                // replaces it only when needNum exceeds nowNum.
                case 3:
                    tvState.setText("人满待发");
                    tvLessPeople.setText("人满待发");
                    tvLessPeople.setVisibility(View.VISIBLE);
                    btnLook.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.GONE);
                    break;
                // Visibility is set VISIBLE and then GONE, so the final state is hidden and the
                // delete listener is not reachable as rendered; states 5 and 7 end the same way.
                case 4:
                    tvState.setText("已取消");
                    btnLook.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.VISIBLE);

                    btnCancel.setVisibility(View.GONE);
                    btnCancel.setText("删除记录");
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new ConfirmTipsDialog(mContext, "确定删除该订单", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                                @Override
                                public void OnCustomDialogLeft() {
                                    String token = getToken();
                                    //根据id删除我参与的约球
                                    presenter.delMyParticipationAppointment(token, appointmentOrderId);
                                }

                                @Override
                                public void OnCustomDialogRight() {

                                }
                            }).show();
                        }
                    });
                    break;
                case 5:
                    tvState.setText("未成功");
                    btnLook.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.GONE);
                    btnCancel.setText("删除记录");
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new ConfirmTipsDialog(mContext, "确定删除该订单", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                                @Override
                                public void OnCustomDialogLeft() {
                                    String token = getToken();
                                    //根据id删除我参与的约球
                                    presenter.delMyParticipationAppointment(token, appointmentOrderId);
                                }

                                @Override
                                public void OnCustomDialogRight() {

                                }
                            }).show();
                        }
                    });
                    break;
                // State 6: the appraise screen gets both the published order id and the
                // participation order id, plus the role flag.
                case 6:
                    tvState.setText("互评中");
                    btnLook.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.GONE);
                    btnLook.setText("立即评价");
                    btnLook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //评价
                            Intent intent = new Intent(mContext, AppointmentAppraiseActivity.class);
                            intent.putExtra("orderId", orderId);//发布订单的Id
                            intent.putExtra("appointmentOrderId", appointmentOrderId);
                            intent.putExtra("IsRelease", isRelease);

                            startActivity(intent);

                        }
                    });
                    break;
                case 7:
                    tvState.setText("已评价");
                    btnLook.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.GONE);
                    btnCancel.setText("删除记录");
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new ConfirmTipsDialog(mContext, "确定删除该订单", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                                @Override
                                public void OnCustomDialogLeft() {
                                    String token = getToken();
                                    //根据id删除我参与的约球
                                    presenter.delMyParticipationAppointment(token, appointmentOrderId);
                                }

                                @Override
                                public void OnCustomDialogRight() {

                                }
                            }).show();
                        }
                    });
                    break;

                default:
                    break;

            }
            // Applies to joined orders only; 1 and 6 are the only joined states that show the main
            // button, so this leaves those two as they are.
            if (state != 1 && state != 6) {
                btnLook.setVisibility(View.GONE);
                btnLook.setVisibility(View.GONE);
            }

        }


        // From here on the fields are shared by both roles and filled whatever the state.
        tvOrderId.setText(appointmentviewvoBean.getSn());

        tvCreateTime.setText(appointmentviewvoBean.getAddTime());
        tvVenuesName.setText(appointmentviewvoBean.getVenuesName());
        tvVenuesAddress.setText(appointmentviewvoBean.getAddress());
        // Counts are shown with the 人 suffix, for example a max of 4 becomes "4人".
        tvMaxNum.setText(appointmentviewvoBean.getMaxNum() + "人");
        tvStartNum.setText(appointmentviewvoBean.getStartNum() + "人");
        tvInviteNum.setText(appointmentviewvoBean.getNeedNum() + "人");
        // The currency sign comes from decoding an HTML entity with Html.fromHtml, and the price's
        // string form is passed through NumberUtil.subZeroAndDot.
        tvInvitePrice.setText(Html.fromHtml("&yen").toString()+" "+ NumberUtil.subZeroAndDot("" + appointmentviewvoBean.getPrice()));
        tvPlace.setText(appointmentviewvoBean.getCourt());
        tvTime.setText(appointmentviewvoBean.getStartTime());
        int isCoach = appointmentviewvoBean.getIsCoach();
        int isBall = appointmentviewvoBean.getIsBall();

        // Both indicators start from the gray "no" look because of re-rendering; only a flag equal
        // to 1 switches to black text and the "has" icon, and any other value keeps gray.
        tvCoach.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        ivCoach.setImageResource(R.drawable.ic_nocoach);
        if (isCoach == 1) {
            tvCoach.setTextColor(mContext.getResources().getColor(R.color.text_black));
            ivCoach.setImageResource(R.drawable.ic_hascoach);
        }
        tvBall.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        ivBall.setImageResource(R.drawable.ic_noball);
        if (isBall == 1) {
            tvBall.setTextColor(mContext.getResources().getColor(R.color.text_black));
            ivBall.setImageResource(R.drawable.ic_hasball);
        }
        tvDescription.setText(appointmentviewvoBean.getRemark());
        //还缺几人
        int lackNu = -1 * (appointmentviewvoBean.getNowNum() - appointmentviewvoBean.getNeedNum());
        if (lackNu > 0) tvLessPeople.setText("还需" + lackNu + "人约球成功");
        // The countdown is fed on every render, even when llCountDownTime stays hidden.
        tvCountDownTime.setTimes(appointmentviewvoBean.getCountdownTimes());


        // The first grid always starts with the organizer from getUser(), then adds startNum - 1
        // "好友" slots with an empty photo; startNum 3 gives the organizer plus 2, and startNum 0 or
        // 1 gives the organizer alone.
        List<AppointmentUserBean> beans = new ArrayList<>();
        AppointmentUserBean bean = new AppointmentUserBean();
        bean.setNickname(appointmentviewvoBean.getUser().getNickname());
        bean.setPhoto(appointmentviewvoBean.getUser().getPhoto());
        beans.add(bean);
        for (int i = 1; i < appointmentviewvoBean.getStartNum(); i++) {
            AppointmentUserBean bean2 = new AppointmentUserBean();
            bean2.setNickname("好友");
            bean2.setPhoto("");
            beans.add(bean2);
        }
        ParticipationReleaseUsersAdapter appointmentUsersAdapter = new ParticipationReleaseUsersAdapter(mContext, beans);
        swInitiator.setAdapter(appointmentUsersAdapter);

        // Joined users come from getUserVos(); a null or empty list adds nothing here.
        List<AppointmentUserBean> beans2 = new ArrayList<>();
        if (appointmentviewvoBean.getUserVos() != null && appointmentviewvoBean.getUserVos().size() > 0) {
            for (int i = 0; i < appointmentviewvoBean.getUserVos().size(); i++) {
                AppointmentUserBean bean2 = new AppointmentUserBean();
                bean2.setNickname(appointmentviewvoBean.getUserVos().get(i).getNickname());
                bean2.setPhoto(appointmentviewvoBean.getUserVos().get(i).getPhoto());
                beans2.add(bean2);
            }
        }
        // Open slots are needNum - nowNum; for example need 4 and now 1 adds 3 "待加入" entries after
        // the listed users, and zero or negative adds none.
        int vacancy = appointmentviewvoBean.getNeedNum() - appointmentviewvoBean.getNowNum();
        if (vacancy > 0) {
            for (int i = 0; i < vacancy; i++) {
                AppointmentUserBean bean2 = new AppointmentUserBean();
                bean2.setNickname("待加入");
                bean2.setPhoto("");
                beans2.add(bean2);
            }

        }
        // A new adapter replaces the previous one on each render, so the grid never keeps entries
        // from an older result.
        ParticipationReleaseUsersAdapter appointmentUsersAdapter2 = new ParticipationReleaseUsersAdapter(mContext, beans2);
        swApplyPeople.setAdapter(appointmentUsersAdapter2);

    }

    @Override
    public void delMyReleaseAppointmentSuccess() {
        ESToastUtil.showToast(mContext, "删除成功！");
        finish();
    }

    @Override
    public void cancelMyReleaseAppointmentSuccess() {
        ESToastUtil.showToast(mContext, "取消成功！");
        presenter.queryInfo(orderId);

    }

    @Override
    public void delMyParticipationAppointmentSuccess() {
        ESToastUtil.showToast(mContext, "删除成功！");
        finish();
    }

    @Override
    public void cancelMyParticipationAppointmentSuccess() {
        ESToastUtil.showToast(mContext, "取消成功！");
        presenter.queryInfo(orderId);
        finish();
    }
    @Override
    public void queryShareBeanSuccess(ShareDetailsBean.SharevoBean bean,String id) {
        if(bean==null){
            ivRight.setVisibility(View.GONE);
            return;
        }
        shareBean=new ShareBean();
        shareBean.setTitle(bean.getTitle());
        shareBean.setSUMMARY(bean.getContent()==null?bean.getTitle():bean.getContent());
        if(!ESStrUtil.isEmpty(bean.getImg())){
            shareBean.setIMAGE_URL(bean.getImg());
        }else{
            shareBean.setDRAWABLE(R.mipmap.ic_launcher);
        }
        shareBean.setUrl(bean.getUrl());

        // Logs the built share content at error level through LogUtils.
        LogUtils.e(getClass().getName(),"shareBean  "+shareBean.toString());
    }

    /**
     * Null until queryShareBeanSuccess gets a non-null result; the share icon's click listener
     * checks it before opening ShareDialog.
     */
    ShareBean shareBean;
}
