/*
 * Shows the venue items of one order and offers a button whose action depends on the OrderType
 * extra. onCreate first injects LookVenuesPresenter through the Dagger component and builds the
 * views. It then reads OrderType, OrderId and MatchVsSearchVos from the intent and asks the
 * presenter for the order's items, and the presenter answers through queryOrderListSuccess and
 * orderHelpSuccess. The value "fromMager" turns the button into a jump to the opponent-message
 * screen, and it is the only case in which an empty result shows the empty layout.
 */
package com.zenvara.tennis.view.venues;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.LookVenuesAdapter;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.SendMsgToOpponentActivity;
import com.zenvara.tennis.di.components.DaggerLookVenuesComponent;
import com.zenvara.tennis.di.modules.LookVenuesModule;
import com.zenvara.tennis.http.entity.HelpEntity;
import com.zenvara.tennis.http.entity.MatchVsSearchVos;
import com.zenvara.tennis.http.entity.SkuOrderItemResult;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 查看场地
 */
public class LookVenuesActivity extends BaseActivity implements LookVenuesContract.View{
    TextView tvTitle;
    TextView tvSubTitle;
    NoScrollListView lvList;
    LookVenuesAdapter lookVenuesAdapter;
    /**
     * This list backs lookVenuesAdapter and is refilled in place, so the adapter keeps holding the
     * same reference.
     */
    List<SkuOrderItemResult.SkuorderitemvosBean> skuorderitemvos = new ArrayList<>();
    /**
     * Holds the six help categories listed in the help dialog; the type string of the chosen entry
     * is sent to the presenter.
     */
    List<HelpEntity> helpEntityList=new ArrayList<>();
    @Inject
    LookVenuesPresenter presenter;
    Button btnHelp;

    private String orderId = "";
    /**
     * Starts as an empty string and is reset to one when ESStrUtil.isEmpty reports the extra as
     * empty, so the equals checks never run on null.
     */
    private String orderType = "";
    LinearLayout llValues, llEmoty;
    MatchVsSearchVos vos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_venues);
        // mContext must be set before initView, because the adapter and the help dialog are both
        // built with it.
        mContext = this;
        // Builds the component from the application's shared network component plus a module
        // holding this activity, then fills the @Inject presenter field. This has to happen before
        // any presenter call.
        DaggerLookVenuesComponent
                .builder()
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .lookVenuesModule(new LookVenuesModule(this))
                .build()
                .inject(this);
        initView();

        orderType = getIntent().getStringExtra("OrderType");
        if (ESStrUtil.isEmpty(orderType)) {
            orderType = "";
        }
        orderId=getIntent().getStringExtra("OrderId");
        vos=(MatchVsSearchVos) getIntent().getSerializableExtra("MatchVsSearchVos");
        // Without an order id there is nothing to query, so the screen closes before any request
        // is sent.
        if(ESStrUtil.isEmpty(orderId)){
            finish();
            return;
        }
        // The value from getToken() is passed as the user id argument.
        String userId=getToken();
        presenter.queryOrderList(userId,orderId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }
    LinearLayout llBack;

    private void initView() {
        llBack=(LinearLayout) findViewById(R.id.llBack);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LookVenuesActivity.this.finish();
            }
        });

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("查看场地");
        llValues = (LinearLayout) findViewById(R.id.llValues);
        llEmoty = (LinearLayout) findViewById(R.id.llEmoty);

        lvList = (NoScrollListView) findViewById(R.id.lvList);
        lookVenuesAdapter = new LookVenuesAdapter(mContext, skuorderitemvos);
        lvList.setAdapter(lookVenuesAdapter);
        HelpEntity helpEntity1=new HelpEntity();
        helpEntity1.setName("场地有人占用");
        helpEntity1.setType("1");
        helpEntityList.add(helpEntity1);
        HelpEntity helpEntity2=new HelpEntity();
        helpEntity2.setName("场地需要清理");
        helpEntity2.setType("2");
        helpEntityList.add(helpEntity2);
        HelpEntity helpEntity3=new HelpEntity();
        helpEntity3.setName("场地需要照明");
        helpEntity3.setType("3");
        helpEntityList.add(helpEntity3);
        HelpEntity helpEntity4=new HelpEntity();
        helpEntity4.setName("恶劣天气中断");
        helpEntity4.setType("4");
        helpEntityList.add(helpEntity4);
        HelpEntity helpEntity5=new HelpEntity();
        helpEntity5.setName("照明故障中断");
        helpEntity5.setType("5");
        helpEntityList.add(helpEntity5);
        HelpEntity helpEntity6=new HelpEntity();
        helpEntity6.setName("紧急医疗求助");
        helpEntity6.setType("6");
        helpEntityList.add(helpEntity6);

        btnHelp=(Button)findViewById(R.id.btnHelp);
        btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // orderType is read when the button is clicked, so it already holds the intent
                // value that onCreate assigns after initView returns.
                if(orderType.equals("fromMager")){
                    //发给对手信息
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("MatchVsSearchVos",vos);
                    StartActivityUtil.toNextActivity(LookVenuesActivity.this, SendMsgToOpponentActivity.class,bundle);
                }else {
                    //一键求助
                    ChooseHelpTypeDialog helpTypeDialog=new ChooseHelpTypeDialog(mContext,helpEntityList);
                    helpTypeDialog.setOnDialogChoosedListener(new ChooseHelpTypeDialog.OnDialogChoosedListener() {
                        @Override
                        public void OnChooseListener(HelpEntity helpEntity) {
                            String userId=getToken();
                            // The chosen entry's type string identifies the help kind sent with
                            // this order's id; choosing the lighting entry, for example, sends
                            // "3".
                            presenter.orderHelp(userId,orderId,helpEntity.getType());

                        }
                    });
                    helpTypeDialog.show();
                }
            }
        });

        if(orderType.equals("fromMager")) {
            tvTitle.setText("订场信息");
            btnHelp.setText("@对手");
        }
    }

    @Override
    public void queryOrderListSuccess(List<SkuOrderItemResult.SkuorderitemvosBean> lists) {
        // Clearing and then copying keeps the adapter bound to the same list, and a null result
        // simply leaves it empty.
        skuorderitemvos.clear();
        if (lists != null) {
            skuorderitemvos.addAll(lists);
        }
        lookVenuesAdapter.notifyDataSetChanged();
        // The empty layout replaces the values layout only for fromMager orders; for any other
        // type an empty list just shows no rows.
        if ((lists==null||lists.size()<1)&&orderType.equals("fromMager")) {
            llValues.setVisibility(View.GONE);
            llEmoty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void orderHelpSuccess() {
        ESToastUtil.showToast(mContext,"一键求助成功！");
    }
}
