/*
 * Home screen that lists tennis venues for the chosen city under an auto-turning ad banner. On
 * attach, Dagger injects a MainFirstPresenter that has this fragment as its view. onCreateView
 * finds the views, then initData wires the list, pull-to-refresh and banner, restores the city
 * from SharedPrefUtil and sends the first venue and banner requests. Every reload goes through
 * getList, which reads the shared fields cityId, page and searchName, and the presenter answers in
 * querySuccess or getCitySuccess. City picks from CityListActivity and returns from the system
 * location settings come back through onActivityResult, which rewrites the stored selected city
 * before reloading.
 */
package com.zenvara.tennis.view.host;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.VenuesListAdapter;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.CityListActivity;
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity;
import com.zenvara.tennis.coach.bean.AccessTokenBean;
import com.zenvara.tennis.coach.bean.BannerNean;
import com.zenvara.tennis.coach.interator.BannerInterator;
import com.zenvara.tennis.coach.listener.OnScrollYListener;
import com.zenvara.tennis.coach.pressenter.BannerPressenter;
import com.zenvara.tennis.coach.util.ImgUtils;
import com.zenvara.tennis.coach.view.LocalImageHolderView;
import com.zenvara.tennis.coach.view.TfLoadingView;
import com.zenvara.tennis.di.components.DaggerMainFirstComponent;
import com.zenvara.tennis.di.modules.MainFirstModule;
import com.zenvara.tennis.http.entity.AllCityList;
import com.zenvara.tennis.http.entity.VenuesResultList;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.ObjectUtils;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 首页
 */

public class FirstPageFragment extends Fragment implements MainFirstContract.View, View.OnClickListener, MainActivity.MainListener, BannerInterator.View {
    ImageView ivNoVenus;
    RelativeLayout llParent;
    RelativeLayout rlLocation;
    EditText etSearch;
    TextView tvFiltrate;
    ListView lvVenueList;
    VenuesListAdapter venuesListAdapter;
    /**
     * Same list instance the adapter is built with, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<VenuesResultList.VenuesVosBean> venuesVosBeenList = new ArrayList<>();
    private Context mContext;
    @Inject
    MainFirstPresenter presenter;
    AllCityList.CitysBean citysBean;
    TextView tvCurLocation;//当前位置
    String cityName;//显示的城市名
    /**
     * Id sent with venue and banner requests; it is empty when the nationwide option is shown.
     */
    String cityId;
    TwinklingRefreshLayout tflayout;
    View listHeaderView;//显示banner
    ConvenientBanner convenientBanner;//广告栏
    RelativeLayout rlTopBar;
    /**
     * Distance the list must scroll for the top bar to become fully opaque: banner header height
     * minus top bar height, recomputed on every scroll event.
     */
    int needScroolHeight = 0;
    /**
     * Venue name filter sent with each request; only the filter button changes it, so refreshes
     * and city changes keep the last search.
     */
    String searchName = "";
    /**
     * Page sent as query.begin, starting at 1; every full reload resets it to 1 and only load more
     * raises it.
     */
    int page = 1;
    /**
     * Launch count read in onCreateView; getCitySuccess only switches the shown city once this
     * reaches 2.
     */
    int count;

    @Override
    public void onAttach(Activity activity) {
        mContext = activity;
        super.onAttach(activity);
        // mContext is assigned first because TennisApplication.get reads it to reach the network
        // component; the built component fills presenter with this fragment as its contract view.
        DaggerMainFirstComponent.builder().mainFirstModule(new MainFirstModule(this))
                .netComponent(TennisApplication.get(mContext).getNetComponent())
                .build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView runs before initData because initData uses the views it finds, and count is
        // read before initData sends any request.
        mContext = getActivity();
        // Pan mode keeps the window size fixed and shifts the content when the keyboard opens for
        // the search box.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = inflater.inflate(R.layout.fragment_first, null);
        initView(view);
        //获取初次登录的次数
        count = SharedPrefUtil.getFirstInCount(mContext);
        initData();
        return view;
    }

    private void initData() {
        // Order matters: the adapter and header view must exist before the cached banner is shown,
        // and setFristLoacation must fill cityId before the first getBanner and getList calls.
        venuesListAdapter = new VenuesListAdapter(mContext, venuesVosBeenList);
        lvVenueList.setAdapter(venuesListAdapter);
        //头部
        TfLoadingView headerView = new TfLoadingView(getActivity());
        tflayout.setHeaderView(headerView);
        //尾部
        LoadingView bottomView = new LoadingView(getActivity());
        tflayout.setBottomView(bottomView);
        //列表头部
        listHeaderView = View.inflate(getActivity(), R.layout.view_homeheader, null);
        lvVenueList.addHeaderView(listHeaderView);//添加banner和位置布局
        convenientBanner = (ConvenientBanner) listHeaderView.findViewById(R.id.convenientBanner);

        ImgUtils.setAllWithImg(convenientBanner, 1);

        //禁止阻尼滑动
        tflayout.setEnableOverScroll(false);
        // Both callbacks wait 500 ms, send the request and close the header or footer at once,
        // without waiting for the response; refresh restarts at page 1 so querySuccess clears the
        // list, while load more asks for the next page and appends to it.
        tflayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getList();
                        tflayout.finishRefreshing();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        getList();
                        tflayout.finishLoadmore();
                    }
                }, 500);
            }
        });
        // Fades the top bar in over the banner: alpha grows linearly from 0 to 255 while the list
        // scrolls through needScroolHeight with the first item still visible.
        lvVenueList.setOnScrollListener(new OnScrollYListener(lvVenueList) {
            @Override
            protected void onScrollY(int verticalOffset) {
                // With no child laid out yet the header and bar heights are not usable, so the bar
                // is left as it is.
                if (lvVenueList.getChildAt(0) == null) return;
                needScroolHeight = listHeaderView.getHeight() - rlTopBar.getHeight();
                // For a 600 px header and a 120 px bar, needScroolHeight is 480 and an offset of
                // 240 gives alpha 127; past that range, or once the header row is off screen, the
                // bar is fully opaque.
                if (verticalOffset > 0 && verticalOffset <= needScroolHeight && lvVenueList.getFirstVisiblePosition() == 0) {
                    int alph = (int) (verticalOffset / (float) needScroolHeight * 255);
                    rlTopBar.setBackgroundColor(Color.argb(alph, 57, 183, 255));
                } else if (verticalOffset == 0) {
                    rlTopBar.setBackgroundColor(Color.argb(0, 57, 183, 255));
                } else {
                    rlTopBar.setBackgroundColor(Color.argb(255, 57, 183, 255));
                }
            }
        });

        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the ads of the cached bannerNean, the same list that showBanner
                // turned into pages.
                if (bannerNean != null && bannerNean.getAdVos() != null && bannerNean.getAdVos().size() > 0) {
                    BannerNean.AdVosBean adVosBean = bannerNean.getAdVos().get(position);
                    BannerJump(adVosBean);
                }
            }
        });


        // A banner saved by the last queryBannerSuccess is shown at once, before the fresh request
        // returns.
        bannerNean = (BannerNean) ObjectUtils.getObject(getActivity(), "bannerNean");
        if (bannerNean != null) {
            showBanner(bannerNean);
        }
        //初始化地址
        setFristLoacation();

        // Fresh banner and first venue page for the city that setFristLoacation just set.
        getBanner(cityId);
        getList();

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView(View view) {

        rlTopBar = (RelativeLayout) view.findViewById(R.id.rlTopBar);

        llParent = (RelativeLayout) view.findViewById(R.id.ll_parent);
        ESViewUtil.scaleContentView(llParent);

        rlLocation = (RelativeLayout) view.findViewById(R.id.rlLocation);
        // The location row and the filter text both route to onClick, which tells them apart by
        // view id.
        rlLocation.setOnClickListener(this);
        tvCurLocation = (TextView) view.findViewById(R.id.tvCurLocation);
        etSearch = (EditText) view.findViewById(R.id.etSearch);
        tvFiltrate = (TextView) view.findViewById(R.id.tvFiltrate);
        tvFiltrate.setOnClickListener(this);
        ivNoVenus = (ImageView) view.findViewById(R.id.ivNoVenus);

        lvVenueList = (ListView) view.findViewById(R.id.lvVenueList);
        tflayout = (TwinklingRefreshLayout) view.findViewById(R.id.tflayout);


    }

    /**
     * Left empty, like dismissWaitingDialog, so the presenter's waiting-dialog calls change
     * nothing on screen.
     */
    @Override
    public void showWaitingDialog() {

    }

    @Override
    public void dismissWaitingDialog() {

    }

    /**
     * Error messages from the server reply are ignored here; only the no-argument network variant
     * shows a toast.
     */
    @Override
    public void showErrorNotify(String reason) {

    }

    @Override
    public void showErrorNotify() {
        ESToastUtil.showToast(getActivity(), "网络不给力！");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Takes the current search text and restarts from page 1, so querySuccess replaces the
            // list.
            case R.id.tvFiltrate:
                searchName = etSearch.getText().toString();
                page = 1;
                getList();
                break;
            case R.id.rlLocation:
                // Request code 2 is answered in onActivityResult with the chosen city.
                Intent intent = new Intent(mContext, CityListActivity.class);
                intent.putExtra("isNeedBack", true);
                startActivityForResult(intent, 2);
                break;
        }

    }

    /**
     * 回调，获取定位设置和选择城市的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 3 is the return from the location settings opened by showDialog; it carries no
        // data, so it is handled before the null check below.
        if (requestCode == 3) {
            Logger.e("接受设置返回");
            showContacts();
        }
        if (data == null) return;
        if (requestCode == 2) {
            // A null city is the nationwide choice: cityId becomes empty and only the
            // selected-city prefs are rewritten.
            AllCityList.CitysBean citysBean = (AllCityList.CitysBean) data.getSerializableExtra("CityInfo");
            if (citysBean != null) {
                this.citysBean = citysBean;
                tvCurLocation.setText(citysBean.getShortName());
                //每次选择，都会更新当前城市
                SharedPrefUtil.saveCurCityCode(mContext, citysBean.getId());
                SharedPrefUtil.saveCurCityName(mContext, citysBean.getName());
                SharedPrefUtil.saveShortCityName(mContext, citysBean.getShortName());

                LogUtils.e(this.getClass().getName(), "cityInfo:" + citysBean.toString());
                // Both the current and the selected city are saved; setFristLoacation reads the
                // current code and short name on the next start.
                SharedPrefUtil.saveSelectedCityId(mContext, citysBean.getId());
                SharedPrefUtil.saveSelectedCityName(mContext, citysBean.getShortName());
                //选择城市成功，清空数据
                venuesVosBeenList.clear();
                venuesListAdapter.notifyDataSetChanged();
                cityName = citysBean.getShortName();
                cityId = citysBean.getId();
            } else {
                cityName = "全国";
                cityId = "";
                SharedPrefUtil.saveSelectedCityId(mContext, cityId);
                SharedPrefUtil.saveSelectedCityName(mContext, cityName);
            }

            tvCurLocation.setText(cityName);

            // Both branches reload from page 1 and refresh the banner for the new cityId.
            page = 1;
            getList();
            getBanner(cityId);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The host must be a MainActivity, or the cast throws; registering lets it call Refurbish.
        super.onAttach(context);
        ((MainActivity) context).setListener(this);
    }

    @Override
    public void Refurbish(int istrue) {
        // Reloads page 1 with the current city and search text; istrue is only logged.
        LogUtils.e("刷新", istrue);
        page = 1;
        getList();
    }

    /**
     * 设置初始地址
     */
    private void setFristLoacation() {
        // The display name comes from the stored short city name and the id from the current city
        // code, and both are then copied into the selected-city prefs.
        cityName = SharedPrefUtil.getShortCityName(mContext);
        //如果为空，设置默认（全国）
        if (ESStrUtil.isEmpty(cityName)) {
            cityName = "全国";
        }
        cityId = SharedPrefUtil.getCurCityCode(mContext);
        SharedPrefUtil.saveSelectedCityId(mContext, cityId);
        SharedPrefUtil.saveSelectedCityName(mContext, cityName);
        LogUtils.e(this.getClass().getName(), "setFristLoacation  cityId " + cityId);
        tvCurLocation.setText(cityName);
        //没有城市时，GPS已开则申请权限，否则提示打开定位
        if (ESStrUtil.isEmpty(cityId)) {
            // getOpGPS reports true when there is no LocationManager, so that case also goes to
            // the permission request.
            if (getOpGPS()) {
                showContacts();
            } else {
                showDialog();
            }
        }
    }


    /**
     * Sends the stored latitude and longitude with the current city, page and searched name.
     */
    private void getList() {
        String lat = SharedPrefUtil.getLat(getActivity());
        String lnt = SharedPrefUtil.getLnt(getActivity());
        presenter.getVenues(cityId, page, lnt, lat, searchName);
    }

    @Override
    public void querySuccess(List<VenuesResultList.VenuesVosBean> data) {
        // Page 1 replaces the list and turns load more back on, which an earlier short page may
        // have turned off.
        if (page == 1) {
            venuesVosBeenList.clear();
            tflayout.setEnableLoadmore(true);
        }
        venuesVosBeenList.addAll(data);

        // The empty image is chosen before the null entry below is added, so it still shows when a
        // first page returns no venues.
        if (venuesVosBeenList.size() > 0)
            ivNoVenus.setVisibility(View.GONE);
        else
            ivNoVenus.setVisibility(View.VISIBLE);
        // A page with fewer than 10 venues is taken as the last one: load more is turned off and a
        // null entry is appended to the adapter's list, so a first page of 7 leaves 8 entries, the
        // last one null.
        if (data.size() < 10) {
            tflayout.setEnableLoadmore(false);
            venuesVosBeenList.add(null);
        }
        venuesListAdapter.notifyDataSetChanged();
    }


    @Override
    public void getCitySuccess(AllCityList.CitysBean bean) {
        //未找到城市时不做处理
        if (bean == null) {
            return;
        }

        //保存当前的城市，id，全称，简称。

        SharedPrefUtil.saveCurCityCode(mContext, bean.getId());
        SharedPrefUtil.saveCurCityName(mContext, bean.getName());
        SharedPrefUtil.saveShortCityName(mContext, bean.getShortName());

        //判断首次登陆次数,计算2次
        if (count >= 2) {
            // Below that count the located city is saved as current but is not shown or selected,
            // so the list keeps its city.
            cityName = bean.getShortName();
            cityId = bean.getId();
            LogUtils.e(this.getClass().getName(), "cityId " + cityId);
            tvCurLocation.setText(cityName);
            SharedPrefUtil.saveSelectedCityId(mContext, bean.getId());
            SharedPrefUtil.saveSelectedCityName(mContext, cityName);
            page = 1;
            getList();
            getBanner(cityId);
        }
    }


    /***********************************  获取广告  **********************************/

    BannerNean bannerNean;

    private void getBanner(String cityId) {
        // A new BannerPressenter bound to this fragment is made per call and asks for the "home"
        // ads of the given city; the answer arrives in queryBannerSuccess.
        BannerPressenter bannerPressenter = new BannerPressenter(this);
        bannerPressenter.queryBanner("home", cityId);
    }

    @Override
    public void queryBannerSuccess(BannerNean bannerNean) {
        // Kept in memory for banner clicks and saved through ObjectUtils so initData can show it
        // on the next start.
        this.bannerNean = bannerNean;
        ObjectUtils.saveObject(getActivity(), "bannerNean", bannerNean);
        showBanner(bannerNean);
    }

    private void showBanner(BannerNean bannerNean) {
        try {
            // Each ad's image URL becomes one page, with a two-dot indicator centred and pages
            // turning every 3000 ms; a null or empty ad list leaves the banner as it is, and any
            // exception is printed and swallowed.
            if (bannerNean.getAdVos() != null && bannerNean.getAdVos().size() > 0) {
                List<String> urlBanners = new ArrayList<>();
                for (BannerNean.AdVosBean bannerBean : bannerNean.getAdVos()) {
                    urlBanners.add(bannerBean.getImg());
                }

                convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, urlBanners)
                        //设置两个点图片作为翻页指示器
                        .setPageIndicator(new int[]{R.drawable.intro_page_unselected, R.drawable.intro_page_selected})
                        //设置指示器的方向
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .startTurning(3000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void BannerJump(BannerNean.AdVosBean v) {
        Intent intent = null;
        // Model "1" opens val as a web page titled with the ad name; model "2" reads val as
        // type:id, so "cms:42" gives type cms and id 42, and only the cms type opens the CMS page
        // for that id; any other model or type starts nothing.
        if (v.getModel().equals("1")) {
            //外链
            intent = new Intent(getActivity(), WebWhiteTitleActivity.class);
            intent.putExtra("title", v.getName());
            intent.putExtra("right", "");
            intent.putExtra("url", v.getVal());
        } else if (v.getModel().equals("2")) {
            String key = v.getVal();
            String type = key.split(":")[0];
            String id = key.split(":")[1];

            if (type.equals("cms")) {
                intent = new Intent(getActivity(), WebWhiteTitleActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("right", "");
                //已登录时在链接中附带accessToken
                AccessTokenBean accessToken = (AccessTokenBean) ObjectUtils.getObject(getActivity(), "accessTokenBean");
                if (accessToken != null) {
                    String token = accessToken.getAccessToken();
                    intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/cms/view.jsp?" + "accessToken=" + token + "&id=" + id);
                } else {
                    intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/cms/view.jsp?" + "id=" + id);
                }
            }
        }
        if (intent != null) {
            getActivity().startActivity(intent);
        }
    }


    /**
     * Request code sent with the permission request in showContacts.
     */
    private static final int BAIDU_READ_PHONE_STATE = 101;
    /**
     * Location, phone state and storage permissions, checked by index in showContacts.
     */
    String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * 获取需要的权限
     */
    public void showContacts() {
        // Asks for all five permissions together if any one of them is not granted; when all are
        // granted it does nothing.
        if (ActivityCompat.checkSelfPermission(getActivity(), permissions[0]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), permissions[1]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), permissions[2]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), permissions[3]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), permissions[4]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), permissions, BAIDU_READ_PHONE_STATE);
        }
    }

    /**
     * 判断GPS是否打开
     */
    private boolean getOpGPS() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // Only the GPS provider is checked, not network location.
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return true;
    }

    /**
     * 弹出提示框
     */
    private void showDialog() {
        // The dialog cannot be cancelled; its settings button opens the system location settings
        // with request code 3, whose return onActivityResult turns into a permission request.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限。请点击 设置-权限 打开所需权限")
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 3);
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .create();
        alertDialog.show();
        // getButton is called after show because the dialog's buttons are set up by then.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getActivity().getResources().getColor(R.color.blue));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getActivity().getResources().getColor(R.color.textColor));
    }

    //判断列表是否处于顶部位置

    private boolean isScroll() {
        boolean isScroll = false;
        if (lvVenueList.getFirstVisiblePosition() == 1 || lvVenueList.getFirstVisiblePosition() == 0)
            isScroll = true;
        else
            isScroll = false;
        return isScroll;
    }

    //返回滚动的偏移值。
    private float getScrollY() {
        float scrollY = 0;
        View firstChild = lvVenueList.getChildAt(0);
        if (firstChild == null) return scrollY;
        int firstVisiblePosition = lvVenueList.getFirstVisiblePosition();
        if (firstVisiblePosition != 1 && firstVisiblePosition != 0) {
            return scrollY;
        }
        int top = firstChild.getTop();
        scrollY = Math.abs(top) / (float) (firstChild.getHeight() - ESViewUtil.dp2px(mContext, 48));
        return scrollY;
    }

}
