/*
 * Confirms a venue booking and submits it. It reads the "skus" and "id" extras from the launching
 * intent, seeds a shared request map with defaults, and asks the presenter for the order items and
 * the coach list. The presenter answers through querySubmitOrderInfo and queryCoachListSuccess,
 * which fill the lists behind the two adapters. The five purpose buttons set type and show or hide
 * the price and coach panels. The done button runs doSubmit, which validates the form, copies its
 * values into the same map and passes the map to doSubmitOrder; submitSuccess then opens the
 * success screen and closes this one.
 */
package com.zenvara.tennis.coach.activity;

import am.widget.wraplayout.WrapLayout;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.NeibuYuDingCoaChAdapter;
import com.zenvara.tennis.coach.adapter.SkuorderiAdapter;
import com.zenvara.tennis.coach.interator.TVBBSubmintOrderInterator;
import com.zenvara.tennis.coach.pressenter.TVBBSubmintOrderPressenter;
import com.zenvara.tennis.coach.util.SoftKeyInputHidWidget;
import com.zenvara.tennis.http.entity.CoachVos;
import com.zenvara.tennis.http.entity.Skuorderitemvos;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.centervenues.TVBBSubmitSuccessActivity;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.widget.DecimalDigitsInputFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TVBBSubmitOrderNewActivity extends BaseActivity implements TVBBSubmintOrderInterator.View, View.OnClickListener {
    /**
     * Raw value of the "skus" intent extra, stored in params and sent unchanged to both presenter
     * queries.
     */
    String skus;
    ScrollView slContent;
    NeibuYuDingCoaChAdapter adapter;
    String venusId;
    /**
     * Single request map shared by initData (defaults), the coach item click (coachId) and
     * doSubmit (form values); keys persist across failed submit attempts because the same instance
     * is reused.
     */
    Map<String, String> params = new HashMap<String, String>();
    /**
     * Backing list for skuorderiAdapter; querySubmitOrderInfo only appends to it, so repeated
     * callbacks accumulate items.
     */
    private List<Skuorderitemvos> skuData = new ArrayList<Skuorderitemvos>();
    SkuorderiAdapter skuorderiAdapter;
    private RecyclerView rvVenues;
    TVBBSubmintOrderPressenter pressenter;
    AppCompatCheckedTextView purpose_1,purpose_2,purpose_3,purpose_4,purpose_5;
    /**
     * Backing list for the coach adapter; click positions index directly into this list.
     */
    private List<CoachVos> coachData = new ArrayList<>();
    WrapLayout wrap;
    /**
     * Selected purpose, 1 to 5, matching purpose_1 to purpose_5; the default 1 matches the initial
     * skuOrder.useType. Types 2 and 4 need an amount, and only type 2 needs a coach.
     */
    int type = 1;
    private EditText note;
    private RelativeLayout rlBg;
    private RelativeLayout rlBottom;
    private LinearLayout balancePriceContent;
    private TextView l;
    private TextView payPrice;
    private Button done;
    private LinearLayout llPrice;
    private EditText amount;
    private LinearLayout llCoach;
    private RecyclerView coachList;
    private EditText name;
    private EditText phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tvbbsubmit_order_new);
        // assignViews must run first because setData touches the views, and initData must precede
        // setData because it creates the presenter that setData queries.
        assignViews();
        initToobar();
        initData();
        setData();
    }

    private void assignViews() {
        rvVenues = (RecyclerView) findViewById(R.id.rv_venues);

        wrap = (WrapLayout) findViewById(R.id.wrap);
        purpose_1 = (AppCompatCheckedTextView) findViewById(R.id.purpose_1);
        purpose_2 = (AppCompatCheckedTextView) findViewById(R.id.purpose_2);
        purpose_3 = (AppCompatCheckedTextView) findViewById(R.id.purpose_3);
        purpose_4 = (AppCompatCheckedTextView) findViewById(R.id.purpose_4);
        purpose_5 = (AppCompatCheckedTextView) findViewById(R.id.purpose_5);
        rlBg = (RelativeLayout) findViewById(R.id.rlBg);
        rlBottom = (RelativeLayout) findViewById(R.id.rlBottom);
        balancePriceContent = (LinearLayout) findViewById(R.id.balance_price_content);
        l = (TextView) findViewById(R.id.l);
        payPrice = (TextView) findViewById(R.id.pay_price);
        done = (Button) findViewById(R.id.done);
        slContent = (ScrollView) findViewById(R.id.slContent);
        wrap = (WrapLayout) findViewById(R.id.wrap);
        llPrice = (LinearLayout) findViewById(R.id.llPrice);
        amount = (EditText) findViewById(R.id.amount);
        amount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        note = (EditText) findViewById(R.id.note);
        llCoach = (LinearLayout) findViewById(R.id.llCoach);
        coachList = (RecyclerView) findViewById(R.id.coach_list);
        name = (EditText) findViewById(R.id.name);
        phone = (EditText) findViewById(R.id.phone);
        rlBottom = (RelativeLayout)findViewById(R.id.rlBottom);
        balancePriceContent = (LinearLayout)findViewById(R.id.balance_price_content);
        l = (TextView)findViewById(R.id.l) ;
        payPrice = (TextView)findViewById(R.id.pay_price) ;
        done = (Button)findViewById(R.id.done) ;
        slContent = (ScrollView)findViewById(R.id.slContent) ;

        // Content stays hidden until querySubmitOrderInfo delivers the order items and makes it
        // visible.
        slContent.setVisibility(View.GONE);
    }

    private void initData() {
        setBack();
        skus = getIntent().getStringExtra("skus");
        venusId = getIntent().getStringExtra("id");
        pressenter = new TVBBSubmintOrderPressenter(this);
        // Defaults are useType "1", empty remark and amount "0"; doSubmit overwrites consignee and
        // phone with whatever the form fields hold at submit time.
        params.put("accessToken", getToken());
        params.put("skuOrder.venues.id", venusId);
        params.put("skus", skus);
        params.put("skuOrder.useType", type + "");
        params.put("skuOrder.consignee", getUser_2().getNickname());
        params.put("skuOrder.phone", getUser_2().getMobile());
        params.put("skuOrder.remark", "");
        params.put("skuOrder.amount", "0");
    }

    private void setData() {
        setTitle("确认预订");
        setBack();
        // Pre-fills the contact fields from the stored user so the user can usually submit without
        // typing them.
        if(getUser_2() != null){
            name.setText(getUser_2().getNickname());
            phone.setText(getUser_2().getMobile());
        }
        done.setOnClickListener(this);
        purpose_1.setOnClickListener(this);
        purpose_2.setOnClickListener(this);
        purpose_3.setOnClickListener(this);
        purpose_4.setOnClickListener(this);
        purpose_5.setOnClickListener(this);
        done.setOnClickListener(this);

        // Mirrors the amount field into the payable price row; for example typing "12.5" shows "¥
        // 12.5", and clearing the field shows "¥ 0" and hides the row.
        amount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if(s!=null && !ESStrUtil.isEmpty(s.toString())){
                    balancePriceContent.setVisibility(View.VISIBLE);
                    // Html.fromHtml turns the "&yen" entity into the yen sign character.
                    payPrice.setText(Html.fromHtml("&yen").toString()+" "+s.toString());
                }else{
                    payPrice.setText(Html.fromHtml("&yen").toString()+" "+"0");
                    balancePriceContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {



            }
        });


        //coach
        coachList.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new NeibuYuDingCoaChAdapter(this, coachData);
        coachList.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the tapped coach and records its id under "coachId", which doSubmit
                // requires for type 2 and strips for every other type.
                adapter.setCurPosition(position);
                params.put("coachId", coachData.get(position).getId()+"");
            }
        });



        rvVenues.setLayoutManager(new LinearLayoutManager(this));
        skuorderiAdapter = new SkuorderiAdapter(this, skuData);
        rvVenues.setAdapter(skuorderiAdapter);
        // Both queries are issued back to back; their results arrive independently through the two
        // callbacks below.
        pressenter.querySubmitOrderInfo(getToken(), skus);
        pressenter.queryCoachList(skus);
        SoftKeyInputHidWidget.assistActivity(this);

        SoftKeyInputHidWidget.setKeyInputButtomViewVisiable(this,rlBg,rlBottom);


    }

    @Override
    public void querySubmitOrderInfo(List<Skuorderitemvos> skuorderitemvosList) {
        // Appends the items, refreshes the list and reveals the content that assignViews hid.
        skuData.addAll(skuorderitemvosList);
        skuorderiAdapter.notifyDataSetChanged();
        slContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void queryCoachListSuccess(List<CoachVos> coachVosList) {
        // A null list is ignored, and the adapter is refreshed only when there is at least one
        // coach.
        if(coachVosList!=null){
            coachData.addAll(coachVosList);
            if (coachData.size() > 0) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void submitSuccess() {
        // Opens the success screen, closes the venue screen through the activity manager, and
        // finishes this activity.
        StartActivityUtil.toNextActivityAndFinish(this, TVBBSubmitSuccessActivity.class);
        ESActivityManager.getInstance().finishActivity(VenueTVBBScrollActivity.class);
        this.finish();
    }


    @Override
    public void onClick(View v) {
        // Each purpose button sets type and checks only itself; 2 and 4 show the price panel and
        // clear amount so an old value is not reused, and only 2 shows the coach panel.
        switch (v.getId()) {
            case R.id.purpose_1:
                type = 1;
                setChuck(purpose_1);
                llPrice.setVisibility(View.GONE);
                llCoach.setVisibility(View.GONE);
                balancePriceContent.setVisibility(View.GONE);
                break;
            case R.id.purpose_2:
                type = 2;
                setChuck(purpose_2);
                llPrice.setVisibility(View.VISIBLE);
                amount.setText("");
                balancePriceContent.setVisibility(View.GONE);
                llCoach.setVisibility(View.VISIBLE);
                break;
            case R.id.purpose_3:
                type = 3;
                setChuck(purpose_3);
                llPrice.setVisibility(View.GONE);
                llCoach.setVisibility(View.GONE);
                balancePriceContent.setVisibility(View.GONE);
                break;
            case R.id.purpose_4:
                type = 4;
                setChuck(purpose_4);
                llPrice.setVisibility(View.VISIBLE);
                llCoach.setVisibility(View.GONE);
                amount.setText("");
                balancePriceContent.setVisibility(View.GONE);
                break;
            case R.id.purpose_5:
                type = 5;
                setChuck(purpose_5);
                llPrice.setVisibility(View.GONE);
                llCoach.setVisibility(View.GONE);
                balancePriceContent.setVisibility(View.GONE);
                break;
            case R.id.done:
                doSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * Validation runs in order: coach (type 2), amount (types 2 and 4), name, then phone. The
     * first failure shows a message and returns before the presenter is called, but the remark is
     * already written into params. Example: type 4 with amount "30" gives useType "4", amount "30"
     * and no coachId.
     */
    private void doSubmit(){
        String remark = note.getText().toString();
        params.put("skuOrder.remark", remark);
        if(type!=2){
            // Drops a coach chosen while type 2 was selected so it is not sent with another
            // purpose.
            params.remove("coachId");
        }else{
            // The containsKey check comes first so get is never dereferenced on a missing key.
            if(!params.containsKey("coachId") || params.get("coachId").length()== 0){
                showErrorNotify("请选择教练");
                return;
            }
        }
        if(type == 2 || type == 4){
            String amountSub = amount.getText().toString();
            if(ESStrUtil.isEmpty(amountSub)){
                ESToastUtil.showToast(this,"请输入金额");
                return;
            }
            params.put("skuOrder.amount", amountSub);
        }else{
            // Purposes without a price panel always send amount "0", whatever is still typed in
            // the field.
            params.put("skuOrder.amount", "0");
        }
        params.put("skuOrder.useType", type + "");
        String nameStr = name.getText().toString();
        if (ESStrUtil.isEmpty(nameStr)) {
            ESToastUtil.showToast(this, "您还没有填写用户名称");
            return;
        }
        params.put("skuOrder.consignee", nameStr);
        String phoneStr = phone.getText().toString();
        if (ESStrUtil.isEmpty(phoneStr)) {
            ESToastUtil.showToast(this, "您还没有填写手机号码");
            return;
        }
        params.put("skuOrder.phone", phoneStr);
        pressenter.doSubmitOrder(params);
    }

    /**
     * Unchecks all five buttons and then checks the given one, so at most one stays checked;
     * passing null leaves none checked.
     */
    private void setChuck(AppCompatCheckedTextView chuck) {
        purpose_1.setChecked(false);
        purpose_2.setChecked(false);
        purpose_3.setChecked(false);
        purpose_4.setChecked(false);
        purpose_5.setChecked(false);
        if (chuck != null) {
            chuck.setChecked(true);
        }
    }


}
