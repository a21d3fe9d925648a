/*
 * Hosts the app's five-tab bottom navigation and starts several background jobs when it opens.
 * onCreate reads intent extras for the start tab and "select" mode, then builds the tabs. It
 * initializes push only if a stored acceptance flag is set, starts a version check, and asks the
 * server for a pay switch. The static mainActivity field exposes the live instance from onCreate
 * until onDestroy or a confirmed back-press exit. EventBus registration in initTabView is paired
 * with unregistering in onDestroy. onResume re-sends the client id and, when no token is stored,
 * moves the user off tab 4.
 */
package com.zenvara.tennis;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.eshow.view.sliding.ESBottomTabView;
import com.zenvara.eshow.view.sliding.ESTabItemView;
import com.zenvara.tennis.app.GeTuiConfig;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.bean.PaySwitchBean;
import com.zenvara.tennis.coach.fragment.MatchFragment;
import com.zenvara.tennis.coach.fragment.select.SelectFragment;
import com.zenvara.tennis.view.host.MinePageFragment;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.weight.UserUtils;
import com.zenvara.tennis.coach.weight.updataapp.UpdataAppUtils;
import com.zenvara.tennis.match.fragment.MatchHomeFragment;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.information.InformationMainActivity;
import com.igexin.sdk.PushManager;
import com.syvolio.main.entity.bean.ChangeTabMsgBean;
import com.syvolio.man.ui.fragment.StudyFragment;
import com.syvolio.man.ui.fragment.TennisHomeFragment;
import com.syvolio.man.utils.SharedPreferencesUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Assigned in onCreate and set back to null in onDestroy and exitApp, so it is null whenever
     * no instance is live.
     */
    public static MainActivity mainActivity;
    private UpdataAppUtils updataAppUtils;
    /**
     * When true, tab 2 shows a SelectFragment instead of StudyFragment, every tab item is hidden,
     * and back finishes at once instead of asking to confirm.
     */
    private boolean isFromSelect = false;
    /**
     * Comes from the "default.select" extra, defaulting to 0, and is passed to SelectFragment only
     * in select mode.
     */
    private int selectDefault;
    public static final String IS_FROM_SELECT = "MainActivity.is.from.select";

    Context mContext = MainActivity.this;
    /**
     * Set through setListener and may stay null; onPageSelected checks for null before notifying
     * it.
     */
    MainListener mainListener;
    TennisHomeFragment firstPageFragment;
    LinearLayout llParent;
    ESBottomTabView tabView;
    List<Drawable> tabDrawables;

    private StudyFragment studyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BarUtils.setStatusBarLightMode(this, true);
        mainActivity = this;

        // Must be read before initTabView, which opens this tab; the default of 2 opens the third
        // tab, StudyFragment or SelectFragment.
        index = getIntent().getIntExtra("index", 2);
        isFromSelect = getIntent().getBooleanExtra(IS_FROM_SELECT, false);
        selectDefault = getIntent().getIntExtra("default.select", 0);
        // Must run only once per instance, because it registers with EventBus, and EventBus throws
        // if the same subscriber registers twice.
        initTabView();
        TennisApplication.getInstance().setNetComponent();
        // Push setup is skipped unless the stored acceptance flag is true; onResume re-reads the
        // same flag.
        if (SharedPrefUtil.getIsAcceptPro(MainActivity.this)) {
            GeTuiConfig.init(getApplicationContext());
            PushManager.getInstance().initialize(this.getApplicationContext());

            // These collection intervals are passed straight to the push SDK, so their units are
            // defined there.
            PushManager.getInstance().setAppListInterval(getApplicationContext(), 6L);
            PushManager.getInstance().setLocationInterval(getApplicationContext(), 5L);
            PushManager.getInstance().setImsiInterval(getApplicationContext(), 24);
            PushManager.getInstance().setImeiInterval(getApplicationContext(), 24);
            PushManager.getInstance().setMacInterval(getApplicationContext(), 24);
            PushManager.getInstance().setIccIdInterval(getApplicationContext(), 24);
            PushManager.getInstance().setSerialNumberInterval(getApplicationContext(), 24);
            PushManager.getInstance().setAdvertisingIdInterval(getApplicationContext(), 24L);
            PushManager.getInstance().setCellInfoInterval(getApplicationContext(), 5);
        }

        // The updater is built once, and its listener sends storage-permission needs back into
        // requestWhiteFilePermissions.
        if (updataAppUtils == null) {
            updataAppUtils = new UpdataAppUtils(new UpdataAppUtils.PermissionsListener() {
                @Override
                public void needGetPerFilePermissions() {
                    // The updater calls back here when it needs file access. Writing goes ahead at
                    // once if both storage permissions are already granted, otherwise once granted.
                    requestWhiteFilePermissions();
                }
            });
        }
        // The version check is asynchronous; the install package is only written later through
        // writeApp, once storage permission is present.
        updataAppUtils.ChuackVersion(this);

        // Fire-and-forget request whose result lands in shared preferences.
        paySwitch();
    }

    /**
     * The initializer runs at construction, so onCreate overwrites this value before any tab is
     * shown.
     */
    int index = 0;

    /**
     * Runs on the main thread because it changes the tab view; bean.getTab() is used directly as
     * the tab index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventMessage(ChangeTabMsgBean bean) {
        tabView.setCurrentItem(bean.getTab());
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initTabView; otherwise EventBus would keep the destroyed
        // activity and deliver events to it.
        EventBus.getDefault().unregister(this);
        SharedPrefUtil.setIsOpen(MainActivity.this, false);
        SharedPrefUtil.setFisrtIn(this);
        mainActivity = null;
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mirrors the token into the second preferences store under "token"; only null is skipped,
        // so an empty token is still copied.
        if (!(UserUtils.getToken(this) == null)) {
            SharedPreferencesUtil.getInstance(this).putString("token", UserUtils.getToken(this));
        }
        SharedPrefUtil.getIsAcceptPro(MainActivity.this);
        // Re-posts the client id on every resume, with whatever BasMesage.Clientid currently
        // holds.
        updataCid(BasMesage.Clientid);

        // Handles a logged-out user on tab 4, the last tab. For example, a null or empty token
        // with current item 4 calls toMatchTab and moves to item 1.
        if (UserUtils.getToken(this) == null || UserUtils.getToken(this).isEmpty()) {
            if (tabView.getViewPager().getCurrentItem() == 4) {
                toMatchTab();
            }
        }
    }

    /**
     * Both permissions are required. If either is missing, both are requested under code 102, and
     * onRequestPermissionsResult resumes the write.
     */
    private void requestWhiteFilePermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //已有权限，写入安装包
            updataAppUtils.writeApp();
        } else {
            //权限没有通过，申请读写存储权限
            requestPermissions(whitePermissions, PHONE_WHITE_FILE_STATE);
        }
    }

    /**
     * The request code that onRequestPermissionsResult matches before calling writeApp.
     */
    final private int PHONE_WHITE_FILE_STATE = 102;
    String[] whitePermissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Index 1 is the MatchHomeFragment tab.
     */
    public void toMatchTab() {
        tabView.setCurrentItem(1);
    }

    private void initTabView() {
        EventBus.getDefault().register(this);

        llParent = (LinearLayout) this.findViewById(R.id.ll_parent);
        tabView = (ESBottomTabView) findViewById(R.id.tabView);
        tabView.setOnPageChangeListener(this);

        firstPageFragment = new TennisHomeFragment();
        MatchHomeFragment equipmentFragment = new MatchHomeFragment();
        MatchFragment equFragment = new MatchFragment();
        MinePageFragment mineFragment = new MinePageFragment();
        studyFragment = new StudyFragment();
        InformationMainActivity informationFragment = new InformationMainActivity();

        // The order of the fragments must match the order of the titles and of the drawable pairs:
        // five fragments, five titles and ten drawables.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(firstPageFragment);
        fragments.add(equipmentFragment);
        // In select mode this slot holds SelectFragment, so studyFragment is created but not
        // shown.
        fragments.add(isFromSelect ? SelectFragment.Companion.instance(selectDefault, true) : studyFragment);
        fragments.add(informationFragment);
        fragments.add(mineFragment);


        List<String> titles = new ArrayList<>();
        titles.add("首页");
        titles.add("比赛");
        titles.add("网球班");
        titles.add("社区");
        titles.add("我的");

        tabView.setSlidingEnabled(false);
        tabView.setTabTextColor(Color.parseColor("#585858"));
        tabView.setTabSelectColor(Color.parseColor("#FF7800"));
        tabView.setTabBackgroundResource(R.drawable.bg_tab);
        tabView.setTabLayoutBackgroundResource(R.drawable.bg_tablayout);
        tabView.setTabCompoundDrawablesBounds(0, 0, 48, 48);
        tabView.setTabTextSize(20);
        tabView.setTabPadding(10, 12, 10, 14);

        // Ten drawables, two per tab, kept in the same tab order as the titles.
        tabDrawables = new ArrayList<>();
        tabDrawables.add(getDrawable(R.mipmap.icon_ban_home_tab_normal));
        tabDrawables.add(getDrawable(R.mipmap.icon_ban_home_tab_selected));
        tabDrawables.add(getDrawable(R.mipmap.icon_ban_match_tab_normal));
        tabDrawables.add(getDrawable(R.mipmap.icon_ban_match_tab_selected));
        tabDrawables.add(getDrawable(R.mipmap.icon_main_ball_grey));
        tabDrawables.add(getDrawable(R.mipmap.icon_main_ball));
        tabDrawables.add(getDrawable(R.mipmap.icon_ban_devotion_tab_normal));
        tabDrawables.add(getDrawable(R.mipmap.icon_ban_devotion_tab_selected));
        tabDrawables.add(getDrawable(R.mipmap.icon_ban_user_tab_normal));
        tabDrawables.add(getDrawable(R.mipmap.icon_ban_user_tab_selected));

        tabView.addItemViews(titles, fragments, tabDrawables);
        // Runs only after addItemViews, so the tab named by the intent's index already exists.
        tabView.setCurrentItem(index);

        // Hiding every tab item leaves a select-mode user on the chosen tab, with back as the way
        // out.
        if (isFromSelect) {
            for (int i = 0; i < tabView.getTabItemList().size(); i++) {
                ((ESTabItemView) tabView.getTabItemList().get(i)).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Publishes the selected tab globally, before the optional listener is told.
        BasMesage.MAIN_TAB_INDEX = position;
        if (mainListener != null) {
            mainListener.Refurbish(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {


    }

    @Override
    public void onBackPressed() {
        // Back never falls through to the default handling; exitApp decides whether to finish.
        exitApp();
    }

    /**
     * Posts the token, the client id and a fixed device type. Both callbacks are empty, so
     * failures and responses are ignored.
     */
    private void updataCid(String cid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", UserUtils.getToken(this));
        params.put("clientId", cid);
        params.put("deviceType", "android");
        OkHttpUtils.doPost("user!updateCid", params, new GsonObjectCallback<NormalBean>() {
            @Override
            public void onFailed(Call call, IOException e) {
            }

            @Override
            public void onUi(NormalBean normalBean) {
            }
        });
    }
    /**
     * Looks up a fixed tag id. When the status is 1, its content is stored as the pay switch;
     * otherwise the server's msg is shown as a toast.
     */
    private void paySwitch() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "3b7eaffa079f40eba289d2af2bbbc6c8");
        OkHttpUtils.doPost("tag!view", params, new GsonObjectCallback<PaySwitchBean>() {
            @Override
            public void onFailed(Call call, IOException e) {
            }

            @Override
            public void onUi(PaySwitchBean normalBean) {
                if (normalBean.getStatus() == 1) {
                    SharedPrefUtil.setPaySwitch(MainActivity.this, normalBean.getData().getContent());
                } else {
                    ToastUtils.showShort(normalBean.getMsg());
                }
            }
        });
    }
    /**
     * Time of the last unconfirmed back press. Starting from 0 makes the first press always show
     * the toast.
     */
    private long exitTime = 0;

    /**
     * Two back presses within 2000 ms exit. For example, a press at 10000 toasts and sets exitTime
     * to 10000; a press at 11500 gives a gap of 1500, which clears all activities and finishes,
     * while a press at 12500 gives 2500 and toasts again.
     */
    private void exitApp() {
        if (isFromSelect) {
            finish();
        } else {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ESToastUtil.showToast(mContext, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                mainActivity = null;
                ESActivityManager.getInstance().clearAllActivity();
                SharedPrefUtil.setIsOpen(MainActivity.this, false);
                finish();
            }
        }
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one.
     */
    public void setListener(MainListener mainListener) {
        this.mainListener = mainListener;
    }

    public interface MainListener {
        void Refurbish(int position);
    }

    /**
     * writeApp runs only when the code is 102 and every result is granted; an empty result array,
     * as from a cancelled request, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PHONE_WHITE_FILE_STATE && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            //权限已授予，写入安装包
            updataAppUtils.writeApp();
        }
    }
}
