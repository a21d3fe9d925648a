/*
 * Lets the user pick a venue for a match, using the MatchVsSearchVos passed in the intent. The
 * venue list is fetched page by page for the current city code and the match's venue ids. A list
 * header shows the match card image, its state and an optional sponsor image, each filled by its
 * own presenter callback. Pull-down reloads page 1, load-more fetches the next page, and choosing
 * another city through CityListActivity (request code 1) restarts at page 1. Picking a venue
 * through the adapter's selscter callback opens a booking screen chosen by the venue's system
 * type, then closes this one.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.SelecterVenuesAdapter;
import com.zenvara.tennis.coach.bean.MatchSelecterVuenesBean;
import com.zenvara.tennis.coach.interator.SeleteVenuesInterator;
import com.zenvara.tennis.coach.pressenter.SelecterPressenter;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.coach.util.ImgUtils;
import com.zenvara.tennis.coach.view.FooterView;
import com.zenvara.tennis.coach.view.HeaderLoadingView;
import com.zenvara.tennis.http.entity.AllCityList;
import com.zenvara.tennis.http.entity.MatchCarinInfoResult;
import com.zenvara.tennis.http.entity.MatchVsSearchVos;
import com.zenvara.tennis.http.entity.VenuesResultList;
import com.zenvara.tennis.listener.SelsecterLintener;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.view.common.DisplayUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.venues.BookVenuesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 定场
 */

public class SeleteVenuesActivity extends BaseActivity implements SeleteVenuesInterator.View,SelsecterLintener{
    LinearLayout llBack;
    TextView tvTitle, tvSubTitle;
    /**
     * City code sent with every venue query. The empty string stands for nationwide, shown as
     * "全国".
     */
    String code,cityName;
    SelecterVenuesAdapter selecterVenuesAdapter;
    /**
     * This same list instance is given to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    List<VenuesResultList.VenuesVosBean> datalist=new ArrayList<>();
    private ListView list;
    private XRefreshView refresh;
    /**
     * One-based page number. queryVenuesSuccess reads it to decide whether to replace the list
     * (page 1) or append to it.
     */
    int page=1;
    SelecterPressenter selecterPressenter;
    View header;
    private ImageView img;
    private TextView tvstate;
    /**
     * Required extra. initDate calls toString on it straight away, and its sn, match id and venue
     * ids feed every request.
     */
    MatchVsSearchVos vos;
    String matchId;
    private ImageView SponsorImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selete_venues);
        // Views are found first and intent data read second, because setDate uses both the views
        // and vos and cityName.
        assignViews();
        initDate();
        setDate();
    }

    private void assignViews() {
        llBack = (LinearLayout) findViewById(R.id.llBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvSubTitle = (TextView) findViewById(R.id.tvSubTitle);
        refresh = (XRefreshView) findViewById(R.id.refresh);
        list = (ListView) findViewById(R.id.list);

    }

    private void initDate() {
        selecterPressenter = new SelecterPressenter(this);
        vos = (MatchVsSearchVos) getIntent().getSerializableExtra("MatchVsSearchVos");
        LogUtils.e(this.getClass().getName(),vos.toString());
        matchId=vos.getMatchId();
        code = SharedPrefUtil.getCurCityCode(this);
        cityName = SharedPrefUtil.getShortCityName(this);
    }

    private void setDate() {

        tvTitle.setText("选择场馆");
        // setCompoundDrawables uses the drawable's bounds, so they are set to its minimum size
        // first.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_down_normal);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvSubTitle.setCompoundDrawables(null, null, drawable, null);
        tvSubTitle.setCompoundDrawablePadding(8);
        tvSubTitle.setText(cityName);
        tvSubTitle.setVisibility(View.VISIBLE);
        tvSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CityListActivity.class);
                intent.putExtra("isNeedBack", true);
                // Request code 1 is the one onActivityResult handles.
                startActivityForResult(intent, 1);
            }
        });
        selecterVenuesAdapter=new SelecterVenuesAdapter(datalist,this,vos.getSn(),this);
        list.setAdapter(selecterVenuesAdapter);

        // The match card header becomes the first row of the list, above the venue rows.
        header = View.inflate(mContext, R.layout.view_matchvenues,null);
        list.addHeaderView(header);
         img = (ImageView) header.findViewById(R.id.img);
        SponsorImg = (ImageView) header.findViewById(R.id.SponsorImg);
        tvstate= (TextView) header.findViewById(R.id.tvstate);
        // The sponsor image stays hidden until queryTopViewSuccess finds an image address.
        SponsorImg.setVisibility(View.GONE);
        ImgUtils.setAllWithImg(img,4);
        ImgUtils.setAllWithImg(SponsorImg,5);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //允许加载更多
        refresh.setPullLoadEnable(true);
        //允许下拉刷新
        refresh.setPullRefreshEnable(true);
        //允许自动加载更多
        refresh.setAutoLoadMore(true);
        //设置自定义header
        HeaderLoadingView headerLoadingView = new HeaderLoadingView(this);
        refresh.setCustomHeaderView(headerLoadingView);
        //设置自定义footer
        FooterView footerView = new FooterView(this);
        refresh.setCustomFooterView(footerView);
        refresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a one-second delay the page is reset to 1, so the result clears the list
                // instead of appending to it.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        page=1;
                        selecterPressenter.queryVenues(code,vos.getVenuesIds(),page);


                    }
                }, 1000);
            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The page is advanced before the request, and its result is appended to
                        // the current list.
                        page++;

                        selecterPressenter.queryVenues(code, vos.getVenuesIds(),page);

                    }
                }, 1000);
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
        // Three independent startup requests: first venue page, match card and sponsor banner.
        // Each answers through its own callback.
        selecterPressenter.queryVenues(code,vos.getVenuesIds(),page);
        selecterPressenter.queryMatchCardInfo(matchId);
        selecterPressenter.queryTopView(getToken(),matchId);
    }

    @Override
    public void queryTopViewSuccess(MatchSelecterVuenesBean matchSelecterVuenesBean) {
        // The sponsor image is shown only when the view object exists and its image address is
        // non-empty. Every other case hides it.
        if (matchSelecterVuenesBean.getMatchselectvenuesvo()!=null){
        if (!ESStrUtil.isEmpty(matchSelecterVuenesBean.getMatchselectvenuesvo().getSponsorImg())){
            SponsorImg.setVisibility(View.VISIBLE);
            GlideUtils.setImg(this,matchSelecterVuenesBean.getMatchselectvenuesvo().getSponsorImg(),SponsorImg);

        }else {
            SponsorImg.setVisibility(View.GONE);
        }
        }else {
            SponsorImg.setVisibility(View.GONE);
        }

    }

    @Override
    public void queryVenuesSuccess(List<VenuesResultList.VenuesVosBean> list) {
        // Ends any load-more in progress. Page 1 also resets the complete flag, empties the list
        // and ends the pull-down refresh.
        if (!refresh.isStopLoadMore()){
            refresh.stopLoadMore();

        }
        if (page==1){
            refresh.setLoadComplete(false);
            datalist.clear();
            refresh.stopRefresh();
        }

        datalist.addAll(list);
        selecterVenuesAdapter.notifyDataSetChanged();

        // Fewer than 10 rows is treated as the last page. Example: page 3 returning 7 venues
        // appends them and stops further load-more. Page 1 returning 10 leaves load-more on.
        if (list.size()<10){
            refresh.setLoadComplete(true);
        }
    }

    @Override
    public void queryMatchCardInfoSuccess(MatchCarinInfoResult matchCarinInfoResult) {
        GlideUtils.setImg(this,matchCarinInfoResult.getMatchtopvo().getImg(),img);

        // The raw match state is converted to display text. An empty result hides the state label.
        String matchState = DisplayUtil.Transform.getMatchState(matchCarinInfoResult.getMatchtopvo().getState());
        if (ESStrUtil.isEmpty(matchState)){
            tvstate.setVisibility(View.GONE);
        }else {
            tvstate.setVisibility(View.VISIBLE);
            tvstate.setText(matchState);

        }
    }

    @Override
    public void selscter(VenuesResultList.VenuesVosBean venuesVosBean) {
        // The intent built here is replaced in both branches below.
        Intent intent = new Intent(this, BookVenuesActivity.class);
        // Venues whose system type is not 1 go to TVBBScrollTwoActivity with TAG 5. Type 1 goes to
        // BookVenuesActivity with BookType "5". Both pass the match sn as OutSn plus the match id.
        if (!ESStrUtil.isEmpty("" + venuesVosBean.getSystemType()) && !(venuesVosBean.getSystemType() == 1)) {
            intent = new Intent(mContext, TVBBScrollTwoActivity.class);
            intent.putExtra("id", venuesVosBean.getId());
            intent.putExtra("TAG", 5);
            intent.putExtra("OutSn", vos.getSn());
            intent.putExtra("matchId", matchId);
        } else {
            intent = new Intent(mContext, BookVenuesActivity.class);
            intent.putExtra("VenuesId", venuesVosBean.getId());
            intent.putExtra("VenuesName", venuesVosBean.getName());
            intent.putExtra("OutSn", vos.getSn());
            intent.putExtra("BookType", "5");
            intent.putExtra("matchId", matchId);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, as from Back, changes nothing.
        if (data == null) return;
        if (resultCode == RESULT_OK && requestCode == 1) {
            AllCityList.CitysBean city = (AllCityList.CitysBean) data.getSerializableExtra("CityInfo");
            // A returned city supplies its id and short name. A missing one switches to nationwide
            // with an empty code.
            if (city != null) {
                code = city.getId();
                tvSubTitle.setText(city.getShortName());
            } else {
                code = "";
                tvSubTitle.setText("全国");
            }

            // Page reset so the new city's results replace the old list.
            page=1;
            selecterPressenter.queryVenues(code,vos.getVenuesIds(),page);

        }
    }
}
