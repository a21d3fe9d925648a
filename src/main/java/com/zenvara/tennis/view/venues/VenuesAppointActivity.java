/*
 * Shows the appointment hall for one venue, which arrives as the "info" extra. The screen has an
 * ad banner, a collapsible strip of the next seven days, and a paged list of appointments with
 * pull-to-refresh. Setup runs from onCreate to initView to assignViews, which registers the
 * refresh listener, fills the day strip and starts the first refresh. Each refresh or load-more
 * calls getData, which asks the injected presenter for data, and the answer comes back through
 * queryAppointSuccess; page and choosedDate carry the paging and the day filter between those
 * calls. Banner data arrives separately through queryBannerSuccess, and banner clicks are routed
 * through BannerJump.
 */
package com.zenvara.tennis.view.venues;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.zenvara.eshow.util.ESDateUtil;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.VenuesAppointUserAdapter;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.WebActivity;
import com.zenvara.tennis.coach.bean.BannerNean;
import com.zenvara.tennis.coach.interator.BannerInterator;
import com.zenvara.tennis.coach.pressenter.BannerPressenter;
import com.zenvara.tennis.coach.util.ImgUtils;
import com.zenvara.tennis.coach.view.LocalImageHolderView;
import com.zenvara.tennis.coach.view.TfLoadingView;
import com.zenvara.tennis.di.components.DaggerVenuesAppointComponent;
import com.zenvara.tennis.di.modules.VenuesAppointModule;
import com.zenvara.tennis.http.entity.AppointmentSearch;
import com.zenvara.tennis.http.entity.VenuesResultList;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.view.appointment.AppointVenuesInfoActivity;
import com.zenvara.tennis.view.appointment.ReleaseAppointActivity;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * 约球大厅
 */
public class VenuesAppointActivity extends BaseActivity implements View.OnClickListener, VenuesAppointContract.View, BannerInterator.View {
    ConvenientBanner convenientBanner;
    /**
     * 公共头部
     */
    LinearLayout llBack;
    TextView tvTitle;
    TextView tvSubTitle;
    /**
     * 刷新列表
     */
    TwinklingRefreshLayout tflayout;
    /**
     * Seven yyyy-MM-dd strings for today plus 0 to 6 days, filled once by getDateList; index i
     * backs the (i+1)-th day cell, so tvDate1 shows element 0.
     */
    List<String> dateList = new ArrayList<>();
    /**
     * Day sent with each query; it is empty while no day cell is highlighted, set by chooseDate,
     * and cleared again when the strip collapses.
     */
    String choosedDate = "";
    /**
     * Rows shown in lvList. This list object is handed to the adapter when the adapter is built,
     * and queryAppointSuccess changes it in place before calling notifyDataSetChanged.
     */
    List<AppointmentSearch.AppointmentSearchVosBean> appointmentSearchVosBeanList = new ArrayList<>();
    VenuesAppointUserAdapter venuesAppointUserAdapter;
    /**
     * Venue from the launching intent; onCreate finishes the activity when it is missing, so later
     * code reads it without a null check.
     */
    VenuesResultList.VenuesVosBean venuesVosBean;
    /**
     * Last banner response; it stays null until queryBannerSuccess runs, which is why the banner
     * click listener checks it.
     */
    BannerNean bannerNean;
    /**
     * 1-based page number for the next query: onRefresh resets it to 1 and onLoadMore increments
     * it before calling getData.
     */
    int page = 1;
    private ImageView ivImg;
    private RelativeLayout rlWeek;
    private LinearLayout llWeekDate;
    private ImageView ivArrow;
    private RelativeLayout rlDate1;
    private ImageView ivDate1;
    private TextView tvDate1;
    private RelativeLayout rlDate2;
    private ImageView ivDate2;
    private TextView tvDate2;
    private RelativeLayout rlDate3;
    private ImageView ivDate3;
    private TextView tvDate3;
    private RelativeLayout rlDate4;
    private ImageView ivDate4;
    private TextView tvDate4;
    private RelativeLayout rlDate5;
    private ImageView ivDate5;
    private TextView tvDate5;
    private RelativeLayout rlDate6;
    private ImageView ivDate6;
    private TextView tvDate6;
    private RelativeLayout rlDate7;
    private ImageView ivDate7;
    private TextView tvDate7;
    private ListView lvList;
    @Inject
    VenuesAppointPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venues_appoint);
        mContext = this;
        // Injection has to happen before initView, because initView leads to the first refresh,
        // and getData reads presenter.
        DaggerVenuesAppointComponent.builder()
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .venuesAppointModule(new VenuesAppointModule(this))
                .build()
                .inject(this);
        venuesVosBean = (VenuesResultList.VenuesVosBean) getIntent().getSerializableExtra("info");
        // Without a venue there is no id to query with, so the screen closes and returns before
        // any views are bound.
        if (venuesVosBean == null) {
            finish();
            return;
        }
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
        tflayout = (TwinklingRefreshLayout) findViewById(R.id.tflayout);

        llBack = (LinearLayout) findViewById(R.id.llBack);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("约球");
        tvSubTitle = (TextView) findViewById(R.id.tvSubTitle);
        tvSubTitle.setVisibility(View.VISIBLE);
        tvSubTitle.setText("发起约球");
        tvSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the release screen with the same venue under the "info" key.
                Intent intent = new Intent(mContext, ReleaseAppointActivity.class);
                intent.putExtra("info", venuesVosBean);
                mContext.startActivity(intent);
            }
        });

        convenientBanner = (ConvenientBanner) findViewById(R.id.convenientBanner);
        ImgUtils.setAllWithImg(convenientBanner, 6);
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes getAdVos directly, which matches the order in which showBanner
                // built its url list.
                if (bannerNean != null && bannerNean.getAdVos() != null && bannerNean.getAdVos().size() > 0) {
                    BannerJump(bannerNean.getAdVos().get(position));
                }
            }
        });

        // assignViews also registers the refresh listener and calls getDateList, which starts the
        // first refresh; banner loading is started separately at the end.
        assignViews();
        // 头部刷新和底部刷新view
        TfLoadingView header = new TfLoadingView(this);
        tflayout.setHeaderView(header);
        LoadingView footer = new LoadingView(this);
        tflayout.setBottomView(footer);
        getBanner(venuesVosBean.getId());
    }


    private void assignViews() {
        convenientBanner = (ConvenientBanner) findViewById(R.id.convenientBanner);
        ivImg = (ImageView) findViewById(2131362719);
        rlWeek = (RelativeLayout)findViewById(R.id.rlWeek);
        rlWeek.setOnClickListener(this);
        // The tag holds a Boolean expanded flag that toggerShowWeek casts back, so it must be set
        // before any click can reach that method.
        rlWeek.setTag(false);
        llWeekDate = (LinearLayout)findViewById(R.id.llWeekDate);
        // The strip starts collapsed, which matches the false tag and the down arrow.
        llWeekDate.setVisibility(View.GONE);
        ivArrow = (ImageView)findViewById(2131362647);
        ivArrow.setImageResource(R.drawable.ic_arrow_down_black);
        rlDate1 = (RelativeLayout)findViewById(R.id.rlDate1);
        rlDate1.setOnClickListener(this);
        ivDate1 = (ImageView)findViewById(R.id.ivDate1);
        tvDate1 = (TextView)findViewById(R.id.tvDate1);
        rlDate2 = (RelativeLayout)findViewById(R.id.rlDate2);
        rlDate2.setOnClickListener(this);
        ivDate2 = (ImageView)findViewById(R.id.ivDate2);
        tvDate2 = (TextView)findViewById(R.id.tvDate2);
        rlDate3 = (RelativeLayout)findViewById(R.id.rlDate3);
        rlDate3.setOnClickListener(this);
        ivDate3 = (ImageView)findViewById(R.id.ivDate3);
        tvDate3 = (TextView)findViewById(R.id.tvDate3);
        rlDate4 = (RelativeLayout)findViewById(R.id.rlDate4);
        rlDate4.setOnClickListener(this);
        ivDate4 = (ImageView)findViewById(R.id.ivDate4);
        tvDate4 = (TextView)findViewById(R.id.tvDate4);
        rlDate5 = (RelativeLayout)findViewById(R.id.rlDate5);
        rlDate5.setOnClickListener(this);
        ivDate5 = (ImageView)findViewById(R.id.ivDate5);
        tvDate5 = (TextView)findViewById(R.id.tvDate5);
        rlDate6 = (RelativeLayout)findViewById(R.id.rlDate6);
        rlDate6.setOnClickListener(this);
        ivDate6 = (ImageView)findViewById(R.id.ivDate6);
        tvDate6 = (TextView)findViewById(R.id.tvDate6);
        rlDate7 = (RelativeLayout)findViewById(R.id.rlDate7);
        rlDate7.setOnClickListener(this);
        ivDate7 = (ImageView)findViewById(R.id.ivDate7);
        tvDate7 = (TextView)findViewById(R.id.tvDate7);
        lvList = (ListView)findViewById(R.id.lvList);
        venuesAppointUserAdapter = new VenuesAppointUserAdapter(mContext, appointmentSearchVosBeanList);
        lvList.setAdapter(venuesAppointUserAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, AppointVenuesInfoActivity.class);
                // Passes the tapped appointment's id under "AppointmentId"; position indexes the
                // same list the adapter displays.
                intent.putExtra("AppointmentId", appointmentSearchVosBeanList.get(position).getId());
                startActivity(intent);
            }
        });
        //上拉加载,下拉刷新事件
        setRefreshListener();
        // This call must come after the tvDate views are bound, because it writes their text. It
        // must also follow setRefreshListener, because it ends with startRefresh.
        getDateList();
    }

    /**
     * 上拉加载,下拉刷新事件
     */
    @Override
    public void setRefreshListener() {
        tflayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so queryAppointSuccess replaces the list
                // instead of appending to it.
                page = 1;
                getData();
                // The spinner is closed after a fixed 1000 ms, whether or not the query has
                // answered by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tflayout.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Moves to the next page first: after page 1, load-more requests page 2, and its
                // rows are appended.
                page = page + 1;
                getData();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tflayout.finishLoadmore();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void queryAppointSuccess(List<AppointmentSearch.AppointmentSearchVosBean> appointments) {
        // Page 1 means a fresh result. Old rows are dropped and load-more is re-enabled, since an
        // earlier short page may have turned it off.
        if (page == 1) {
            tflayout.setEnableLoadmore(true);
            appointmentSearchVosBeanList.clear();
        }
        appointmentSearchVosBeanList.addAll(appointments);
        venuesAppointUserAdapter.notifyDataSetChanged();

        // Fewer than 10 rows is taken as the last page. For example, page 1 returns 10 rows and
        // load-more stays on; page 2 returns 4 rows, the list holds 14, and load-more is turned
        // off.
        if (appointments.size() < 10) {
            tflayout.setEnableLoadmore(false);
        }
    }

    /**
     * Toggles the day strip using the Boolean tag on rlWeek. Collapsing clears the day filter and
     * refreshes. Expanding calls chooseDate(-1), which clears the highlights and the day but
     * starts no refresh, so the list stays as it is until a day is tapped.
     */
    private void toggerShowWeek() {
        boolean bool = (Boolean) rlWeek.getTag();
        if(bool){
            rlWeek.setTag(false);
            ivArrow.setImageResource(R.drawable.ic_arrow_down_black);
            llWeekDate.setVisibility(View.GONE);
            choosedDate = "";
            tflayout.startRefresh();
        }else{
            ivArrow.setImageResource(R.drawable.ic_arrow_up_black);
            rlWeek.setTag(true);
            llWeekDate.setVisibility(View.VISIBLE);
            chooseDate(-1);
        }
    }

    /**
     * Builds the seven dates from today's offsets 0 to 6, labels the cells, and starts the first
     * refresh. It appends to dateList, so it relies on being called once.
     */
    private void getDateList() {
        for (int i = 0; i < 7; i++) {
            String date = ESDateUtil.getCurrentDateByOffset("yyyy-MM-dd", Calendar.DATE, i);
            dateList.add(date);
        }
        LogUtils.e(getClass().getName(), dateList.toString());
        tvDate1.setText(changeSimpleDate(dateList.get(0)));
        tvDate2.setText(changeSimpleDate(dateList.get(1)));
        tvDate3.setText(changeSimpleDate(dateList.get(2)));
        tvDate4.setText(changeSimpleDate(dateList.get(3)));
        tvDate5.setText(changeSimpleDate(dateList.get(4)));
        tvDate6.setText(changeSimpleDate(dateList.get(5)));
        tvDate7.setText(changeSimpleDate(dateList.get(6)));
        tflayout.startRefresh();
    }

    private void getData() {
        presenter.queryAppoint(venuesVosBean.getId(), choosedDate, page);
    }

    /**
     * Maps rlWeek to the strip toggle and rlDate1 to rlDate7 to indexes 0 to 6 of dateList.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlWeek:
                toggerShowWeek();
                break;
            case R.id.rlDate1:
                chooseDate(0);
                break;
            case R.id.rlDate2:
                chooseDate(1);
                break;
            case R.id.rlDate3:
                chooseDate(2);
                break;
            case R.id.rlDate4:
                chooseDate(3);
                break;
            case R.id.rlDate5:
                chooseDate(4);
                break;
            case R.id.rlDate6:
                chooseDate(5);
                break;
            case R.id.rlDate7:
                chooseDate(6);
                break;
        }
    }

    /**
     * Resets every day cell to black text with its marker hidden. For post >= 0 it then stores
     * dateList.get(post), starts a refresh and highlights that cell; a negative post only clears
     * choosedDate. For example, post 2 selects the third date, which is labelled 后.
     */
    private void chooseDate(int post) {
        tvDate1.setTextColor(mContext.getResources().getColor(R.color.text_black));
        tvDate2.setTextColor(mContext.getResources().getColor(R.color.text_black));
        tvDate3.setTextColor(mContext.getResources().getColor(R.color.text_black));
        tvDate4.setTextColor(mContext.getResources().getColor(R.color.text_black));
        tvDate5.setTextColor(mContext.getResources().getColor(R.color.text_black));
        tvDate6.setTextColor(mContext.getResources().getColor(R.color.text_black));
        tvDate7.setTextColor(mContext.getResources().getColor(R.color.text_black));
        ivDate1.setVisibility(View.GONE);
        ivDate2.setVisibility(View.GONE);
        ivDate3.setVisibility(View.GONE);
        ivDate4.setVisibility(View.GONE);
        ivDate5.setVisibility(View.GONE);
        ivDate6.setVisibility(View.GONE);
        ivDate7.setVisibility(View.GONE);
        if(post<0){
            choosedDate = "";
        }else{
            choosedDate = dateList.get(post);
            // The refresh goes through onRefresh, so page returns to 1 for the newly chosen day.
            tflayout.startRefresh();
            switch (post){
                case 0:
                    ivDate1.setVisibility(View.VISIBLE);
                    tvDate1.setTextColor(mContext.getResources().getColor(R.color.white));
                    break;
                case 1:
                    ivDate2.setVisibility(View.VISIBLE);
                    tvDate2.setTextColor(mContext.getResources().getColor(R.color.white));
                    break;
                case 2:
                    ivDate3.setVisibility(View.VISIBLE);
                    tvDate3.setTextColor(mContext.getResources().getColor(R.color.white));
                    break;
                case 3:
                    ivDate4.setVisibility(View.VISIBLE);
                    tvDate4.setTextColor(mContext.getResources().getColor(R.color.white));
                    break;
                case 4:
                    ivDate5.setVisibility(View.VISIBLE);
                    tvDate5.setTextColor(mContext.getResources().getColor(R.color.white));
                    break;
                case 5:
                    ivDate6.setVisibility(View.VISIBLE);
                    tvDate6.setTextColor(mContext.getResources().getColor(R.color.white));
                    break;
                case 6:
                    ivDate7.setVisibility(View.VISIBLE);
                    tvDate7.setTextColor(mContext.getResources().getColor(R.color.white));
                    break;
            }

        }
    }
    /**
     * Gives the first three dates the labels 今, 明 and 后. Any other date keeps its text from index
     * 8, which for a yyyy-MM-dd value is the two-digit day of the month.
     */
    private String changeSimpleDate(String string) {
        if(dateList.get(0).equals(string)){
            return "今";
        }else if(dateList.get(1).equals(string)){
            return "明";
        }else if(dateList.get(2).equals(string)){
            return "后";
        }else{
            return string.substring(8);
        }
    }

    /**
     * 获取banner
     */
    private void getBanner(String venuesId) {
        // The banner presenter reports back through this activity's BannerInterator.View
        // callbacks, which end in queryBannerSuccess.
        BannerPressenter bannerPressenter = new BannerPressenter(this);
        bannerPressenter.queryBanner("appintment", venuesId);
    }

    @Override
    public void queryBannerSuccess(BannerNean bannerNean) {
        // Stored before showing, so that later banner clicks can look up the tapped ad.
        this.bannerNean = bannerNean;
        showBanner(bannerNean);
    }

    private void showBanner(BannerNean bannerNean) {
        // With a null or empty ad list, no pages are set and no turning is started.
        if (bannerNean.getAdVos() != null && bannerNean.getAdVos().size() > 0) {
            List<String> urlList = new ArrayList<>();
            for (BannerNean.AdVosBean bannerIndexVosBean : bannerNean.getAdVos()) {
                urlList.add(bannerIndexVosBean.getImg());
            }
            // Pages are built from the image urls in ad order, with a centred two-state indicator,
            // and the banner turns every 3000 ms.
            convenientBanner.setPages(
                    new CBViewHolderCreator<LocalImageHolderView>() {
                        @Override
                        public LocalImageHolderView createHolder() {
                            return new LocalImageHolderView();
                        }
                    }, urlList)
                    .setPageIndicator(new int[]{R.drawable.intro_page_unselected, R.drawable.intro_page_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .startTurning(3000);
        }
    }


    /**
     * Opens a WebActivity chosen by the ad's model. Model "1" loads val as the url, titled with
     * the ad name. Model "2" reads val as type:id, and only for type cms builds the server's cms
     * page for that id, adding accessToken when a token is present. Any other model appends ?id=
     * and the venue id to val. A model "2" entry of another type leaves the intent null, so
     * nothing starts.
     */
    private void BannerJump(BannerNean.AdVosBean adVosBean) {
        LogUtils.e(getClass().getName(), adVosBean.toString());
        Intent i = null;
        if (adVosBean.getModel().equals("1")) {
            i = new Intent(this, WebActivity.class);
            i.putExtra("right", "");
            i.putExtra("title", adVosBean.getName());
            i.putExtra("url", adVosBean.getVal());
        } else if (adVosBean.getModel().equals("2")) {
            // val has the form "type:id"
            String typeid = adVosBean.getVal();
            String type = typeid.split(":")[0];
            String id = typeid.split(":")[1];
            if (type.equals("cms")) {
                i = new Intent(this, WebActivity.class);
                i.putExtra("title", "");
                i.putExtra("right", "");
                if (!ESStrUtil.isEmpty(getToken())) {
                    i.putExtra("url", TennisApplication.SERVER_BASEURL + "html/cms/view.jsp?accessToken=" + getToken() + "&id=" + id);
                } else {
                    i.putExtra("url", TennisApplication.SERVER_BASEURL + "html/cms/view.jsp?" + "id=" + id);
                }
            }
        }else {
            i = new Intent(this, WebActivity.class);
            i.putExtra("title", adVosBean.getName());
            i.putExtra("url", adVosBean.getVal() + "?id=" + venuesVosBean.getId());
            i.putExtra("right", "");
        }
        if (i != null) {
            startActivity(i);
        }
    }
}
