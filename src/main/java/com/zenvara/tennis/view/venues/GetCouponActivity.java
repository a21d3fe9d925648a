/*
 * Lists the coupons on offer and lets the user claim them. onCreate injects the presenter, builds
 * the views, then asks the presenter for the list using the "id" intent extra and the saved city
 * code. Results come back through the GetCouponContract.View callbacks, and getListSuccess refills
 * the list the adapter holds. A claim starts from the adapter through getCoupon and ends in
 * reciveGouponSuccess, which reloads the list so the new state shows.
 */
package com.zenvara.tennis.view.venues;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.GetCouponListAdapter;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.di.components.DaggerGetCouponComponent;
import com.zenvara.tennis.di.modules.GetCouponModule;
import com.zenvara.tennis.http.entity.VenuesCouponList;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GetCouponActivity extends BaseActivity implements GetCouponContract.View, GetCouponListAdapter.CouponListener {

    @Inject
    GetCouponPresenter presenter;

    LinearLayout llBack;
    TextView tvSubTitle;
    TextView tvTitle;

    ListView listView;

    GetCouponListAdapter getCouponListAdapter;

    List<VenuesCouponList.CouponVosBean> couponVosBeanList = new ArrayList<>();

    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getcoupon);
        mContext = this;
        // Injection must run before queryList below, because presenter stays null until
        // inject(this) fills it.
        DaggerGetCouponComponent.builder()
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .getCouponModule(new GetCouponModule(this)).build().inject(this);

        initView();
        // Null if the intent has no "id" extra; it is passed on to the presenter as is.
        id = getIntent().getStringExtra("id");
        presenter.queryList(id, SharedPrefUtil.getCurCityCode(mContext));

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
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("场馆卡券");
        tvSubTitle = (TextView) findViewById(R.id.tv_sub_title);
        tvSubTitle.setVisibility(View.VISIBLE);
        tvSubTitle.setText("我的卡券");
        tvSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        listView = (ListView) findViewById(R.id.list_view);
        // The adapter keeps this list instance, which is why getListSuccess changes it in place
        // instead of replacing the field.
        getCouponListAdapter = new GetCouponListAdapter(mContext, couponVosBeanList, this);
        listView.setAdapter(getCouponListAdapter);
    }

    @Override
    public void getListSuccess(List<VenuesCouponList.CouponVosBean> couponVosBeenList) {
        // Clear then addAll keeps the same list object the adapter reads. An empty result leaves
        // the screen with no rows.
        couponVosBeanList.clear();
        couponVosBeanList.addAll(couponVosBeenList);
        getCouponListAdapter.notifyDataSetChanged();
    }

    @Override
    public void reciveGouponSuccess() {
        // Reloads with the same id and the current city code so the list reflects the claimed
        // coupon.
        presenter.queryList(id, SharedPrefUtil.getCurCityCode(mContext));
    }

    @Override
    public void getCoupon(VenuesCouponList.CouponVosBean couponVosBean) {
        // Called by the adapter for a tapped coupon; sends the token from getToken with that
        // coupon's id.
        presenter.reciveGoupon(getToken(), couponVosBean.getId());
    }

}
