/*
 * Shows a pinyin-sorted city list and lets the user pick a city in one of two modes, chosen by the
 * IsChooseCurCity intent extra. In current-city mode the pick is saved through SharedPrefUtil,
 * MainActivity opens with index 0 and ESActivityManager clears the other activities. In the other
 * mode the pick goes back to the caller as a RESULT_OK intent. The list first shows the copy
 * cached under TENNIS_CITY_LIST, then is refreshed by presenter.getCityList through
 * cityListSuccess, which caches it again. The count read from SharedPrefUtil.getFirstInCount
 * decides whether the GPS and permission checks run and whether the all-areas entry is shown;
 * cityInfo fills the current-location row.
 */
package com.zenvara.tennis.view.host;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.CityListAdapter;
import com.zenvara.tennis.adapter.CityPinyinComparator;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.di.components.DaggerChooseProvinceComponent;
import com.zenvara.tennis.di.modules.ChooseProvinceModule;
import com.zenvara.tennis.http.entity.AllCityList;
import com.zenvara.tennis.util.tool.CharacterParser;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.ObjectUtils;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.widget.PinYinSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ChooseProvinceActivity extends BaseActivity implements ChooseProvinceContract.View, View.OnClickListener {

    /**
     * Null until the Dagger component built in onCreate injects it, so nothing may use it before
     * that call.
     */
    @Inject
    ChooseProvincePresenter presenter;

    LinearLayout llBack;
    TextView tvTitle;
    private TextView tvHost;
    private TextView tvAll;
    private LinearLayout llHost;
    private LinearLayout llCurLocation;
    private ImageView ivLocation;
    private ListView lvList;
    private PinYinSideBar sideBar;
    private TextView dialog;
    private CityListAdapter adapter;
    private CharacterParser characterParser;
    private CityPinyinComparator pinyinComparator;
    /**
     * Item clicks read the city at the clicked position from this list, and cityListSuccess
     * refills it in place.
     */
    List<AllCityList.CitysBean> sourceDateList;
    private LinearLayout llLoading;
    private TextView tvCurLocation;


    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult reacts only when this
     * value comes back.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求
    /**
     * True makes a pick the app's current city; false returns the pick to the caller. onCreate
     * overwrites it from the intent, keeping true when the extra is absent.
     */
    private boolean isChooseCurCity = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_province);
        mContext = this;
        // Injection has to come before presenter.getCityList at the end of onCreate.
        DaggerChooseProvinceComponent.builder()
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .chooseProvinceModule(new ChooseProvinceModule(this))
                .build()
                .inject(this);
        initView();
        // Must be read before setData and the location branch below, since both test count.
        count = SharedPrefUtil.getFirstInCount(mContext);
        isChooseCurCity = getIntent().getBooleanExtra("IsChooseCurCity", true);
        LogUtils.e(getClass().getName(), "count: " + count);
        // Only a count above 1 leads to a GPS check. With GPS on, the permissions are checked and
        // requested if needed. With GPS off, the spinner is hidden, the fallback label is shown
        // and the settings dialog opens. A count of 0 or 1 shows the fallback label and asks
        // nothing.
        if (count > 1) {
            boolean openGPS = getOpGPS();
            if (openGPS) {
                showContacts();
            } else {
                llLoading.setVisibility(View.GONE);
                ivLocation.setVisibility(View.GONE);
                tvCurLocation.setText("全国");
                showDialog();
            }

        } else {
            llLoading.setVisibility(View.GONE);
            ivLocation.setVisibility(View.GONE);
            tvCurLocation.setText("全国");
        }
        // Runs after count and isChooseCurCity are set, because it branches on both.
        setData();
        presenter.getCityList();
    }

    private void initView() {
        llBack = findViewById(R.id.ll_back);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("区域列表");

        tvHost = findViewById(R.id.tvHost);
        tvAll = findViewById(R.id.tvAll);
        llHost = findViewById(R.id.llHost);

        llCurLocation = findViewById(R.id.llCurLocation);
        llCurLocation.setOnClickListener(this);
        ivLocation = findViewById(R.id.ivLocation);
        ivLocation.setVisibility(View.GONE);
        llLoading = findViewById(R.id.llLoading);
        llLoading.setVisibility(View.VISIBLE);
        tvCurLocation = findViewById(R.id.tvCurLocation);
        tvCurLocation.setText("正在定位当前位置...");


        // Unchecked cast of whatever ObjectUtils cached. When nothing is cached, an empty list
        // lets the adapter start blank until the network list arrives.
        sourceDateList = (List<AllCityList.CitysBean>) ObjectUtils.getObject(this, "TENNIS_CITY_LIST");
        if (sourceDateList == null) {
            sourceDateList = new ArrayList<>();
        }
        adapter = new CityListAdapter(mContext, sourceDateList);
        lvList = findViewById(R.id.lvList);
        lvList.setAdapter(adapter);

        sideBar = findViewById(R.id.sideBar);
        dialog = findViewById(R.id.dialog);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new CityPinyinComparator();
        sideBar.setTextView(dialog);

        sideBar.setOnTouchingLetterChangedListener(new PinYinSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lvList.setSelection(position);
                }
            }
        });

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                AllCityList.CitysBean cityInfo = sourceDateList.get(i);
                // Both branches finish this screen. Current-city mode stores id, name and short
                // name before relaunching MainActivity; result mode sends the whole bean in the
                // CityInfo extra.
                if (isChooseCurCity) {
                    SharedPrefUtil.saveCurCityCode(mContext, cityInfo.getId());
                    SharedPrefUtil.saveCurCityName(mContext, cityInfo.getName());
                    SharedPrefUtil.saveShortCityName(mContext, cityInfo.getShortName());

                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 0);
                    StartActivityUtil.toNextActivity(ChooseProvinceActivity.this, MainActivity.class, bundle);
                    ESActivityManager.getInstance().clearAllActivity();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("CityInfo", cityInfo);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
    }

    /**
     * <b>方法说明</b><br>
     *          :按需显示全部区域入口
     */
    private void setData() {
        // Example: current-city mode with count 2 returns at once and leaves tvHost and llHost as
        // the layout set them. Result mode, or a count of 0 or 1, makes them visible and wires
        // tvAll to onClick.
        if (isChooseCurCity && count >= 2) {
            return;
        } else {
            tvHost.setVisibility(View.VISIBLE);
            llHost.setVisibility(View.VISIBLE);
            tvAll.setOnClickListener(this);
        }
    }

    /**
     * 所需权限
     */
    String[] permissions = new String[]{
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * <b>方法说明</b><br>
     *          :检查并申请所需权限
     */
    public void showContacts() {
        // If any one of the five permissions is missing, all five are requested together. When all
        // are granted, only a log line is written.
        if (ActivityCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, permissions[1]) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, permissions[2]) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, permissions[3]) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, permissions[4]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, BAIDU_READ_PHONE_STATE);
        } else {
            LogUtils.e(getClass().getName(), "startLocation: ");
        }
    }

    /**
     * <b>方法说明</b><br>
     *          :获取权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked, the coarse-location entry, so a denial of the other
        // four shows no toast.
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            try {
                if (grantResults == null || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void cityListSuccess(List<AllCityList.CitysBean> citys) {
        // Clearing and refilling keeps the same list object that the item click handler reads
        // from. It is then sorted again with this screen's comparator before the adapter is told
        // to redraw.
        sourceDateList.clear();
        sourceDateList.addAll(citys);
        Collections.sort(sourceDateList, pinyinComparator);
        adapter.notifyDataSetChanged();

        // Caches the list exactly as passed in, which is the order the presenter already sorted it
        // into.
        ObjectUtils.saveObject(ChooseProvinceActivity.this, "TENNIS_CITY_LIST", citys);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tvAll:
                // In result mode RESULT_OK carries no CityInfo extra. In current-city mode
                // MainActivity opens without changing the saved city.
                if (!isChooseCurCity) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 0);
                    StartActivityUtil.toNextActivity(ChooseProvinceActivity.this, MainActivity.class, bundle);
                    ESActivityManager.getInstance().clearAllActivity();
                }
                finish();
                break;
            case R.id.llCurLocation:
                // curCityInfo stays null until cityInfo delivers a city, so in result mode the
                // CityInfo extra may be null. Current-city mode saves only a non-null city but
                // relaunches MainActivity either way.
                if (!isChooseCurCity) {
                    Intent intent = new Intent();
                    intent.putExtra("CityInfo", curCityInfo);
                    setResult(RESULT_OK, intent);
                } else {
                    if (curCityInfo != null) {
                        SharedPrefUtil.saveCurCityCode(mContext, curCityInfo.getId());
                        SharedPrefUtil.saveCurCityName(mContext, curCityInfo.getName());
                        SharedPrefUtil.saveShortCityName(mContext,curCityInfo.getShortName());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 0);
                    StartActivityUtil.toNextActivity(ChooseProvinceActivity.this, MainActivity.class, bundle);
                    ESActivityManager.getInstance().clearAllActivity();
                }
                finish();
                break;
        }
    }

    /**
     * Set once in onCreate from SharedPrefUtil.getFirstInCount. It drives the location branch,
     * setData and the reset in cityInfo.
     */
    int count;
    AllCityList.CitysBean curCityInfo = null;

    @Override
    public void cityInfo(AllCityList.CitysBean cityInfo) {
        LogUtils.e(getClass().getName(), "cityInfo: " + cityInfo);

        // With count below 2 the stored city is cleared first. With count 2 or more, a null result
        // keeps any earlier city while the row still shows the fallback label.
        if (count < 2) {
            curCityInfo = null;
        }
        if (cityInfo != null) {
            curCityInfo = cityInfo;
            llLoading.setVisibility(View.GONE);
            ivLocation.setVisibility(View.VISIBLE);
            tvCurLocation.setText(cityInfo.getName());
        } else {
            llLoading.setVisibility(View.GONE);
            ivLocation.setVisibility(View.GONE);
            tvCurLocation.setText("全国");
        }
    }

    /**
     * 根据关键字过滤数据并更新ListView
     */

    private void filterData(String filterStr) {
        List<AllCityList.CitysBean> filterDateList = new ArrayList<>();

        // With an empty filter, filterDateList is sourceDateList itself, so the sort below
        // reorders the source list in place. Otherwise a city matches when the filter appears
        // anywhere in its name or starts the string CharacterParser.getSelling returns for that
        // name.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = sourceDateList;
        } else {
            filterDateList.clear();
            for (AllCityList.CitysBean sortModel : sourceDateList) {
                String name = sortModel.getName();
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);

    }


    private boolean getOpGPS() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Starts as true, so when no LocationManager is returned the code behaves as if GPS were
        // on.
        boolean gps = true;
        if (locationManager != null) {
            gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return gps;
    }

    private void showDialog() {
        // Not cancelable, so the user must choose a button. The positive button opens the system
        // location settings with request code 3, which onActivityResult handles.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限。请点击 设置-权限 打开所需权限")
                .setNegativeButton(R.string.cancel
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                ).setPositiveButton("去设置"

                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //跳转至定位设置页面
                                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, 3);
                                dialog.dismiss();
                            }
                        }
                ).setCancelable(false).create();
        dialog.show();
        // getButton returns the dialog's buttons only after show() has been called, so the colours
        // are set after it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.textColor));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from location settings, GPS is checked again. If it is now on, the
        // permission check runs; if it is still off, nothing more happens.
        if (requestCode == 3) {
            boolean openGPS = getOpGPS();
            if (openGPS) {
                showContacts();
            }
        }
    }

}
