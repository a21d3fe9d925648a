/*
 * Books a class for one order in three steps: a date, then a time slot, then a coach, followed by
 * a save to "course-record!save". The presenter's getData result reaches getDataSuccess, which
 * builds a two-page date pager and loads the first date's slots. getTimesSuccess fills the slot
 * list. chucktimes checks a slot and asks for its coaches. getCoachSuccess fills the coach row and
 * shows the bottom bar. The fields data, startTime, endTime and coachId hold the choices, and
 * onClick checks all of them before posting. Changing the date or unchecking the slot clears the
 * slot and coach choices that depend on it.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.YuYueCoaChAdapter;
import com.zenvara.tennis.coach.adapter.YuYueShangKePageAdapter;
import com.zenvara.tennis.coach.adapter.YuYueTimeAdapter;
import com.zenvara.tennis.coach.base.CommentMsgDialog;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.bean.YuYueCoachBean;
import com.zenvara.tennis.coach.bean.YuYueTimeBean;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.interator.YuYueShangKeInterator;
import com.zenvara.tennis.coach.listener.KotListener;
import com.zenvara.tennis.coach.pressenter.YuYueShangKePressener;
import com.zenvara.tennis.coach.util.YuYueListener;
import com.zenvara.tennis.http.entity.DateWeather;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * @Description 预约上课
 */

public class YuYueShangKeActivity extends BaseActivity implements YuYueShangKeInterator.View, YuYueListener, View.OnClickListener {
    private ViewPager vpData;
    private RecyclerView rvData;
    private LinearLayout llButtom;
    private RecyclerView rvCoach;
    private Button btCommit;
    private ImageView btChuck;
    private TextView tvNotify;
    private RelativeLayout rlContent;

    YuYueShangKePressener pressener;

    YuYueShangKePageAdapter pageAdapter;
    YuYueTimeAdapter timeAdapter;
    YuYueCoaChAdapter coaChAdapter;

    /**
     * The order id from the intent. It is sent as inviteOrderId and passed on to the success
     * screen.
     */
    String id = "";
    String data = "";//日期
    String startTime = "";//开始时间
    String endTime = "";//结束时间
    String coachId = "";//教练id
    /**
     * Not part of the booking request; it is only forwarded to YuYueSuccessActivity and defaults
     * to 1.
     */
    int productType = 1;

    /**
     * Both lists are shared with their adapters and changed in place.
     */
    List<YuYueTimeBean> timeList = new ArrayList<>();
    List<YuYueCoachBean.VenuescoachvosBean> coachList = new ArrayList<>();

    private void assignViews() {

        initToobar();
        btChuck = (ImageView) findViewById(R.id.btChuck);
        vpData = (ViewPager) findViewById(R.id.vpData);
        rvData = (RecyclerView) findViewById(R.id.rvData);
        llButtom = (LinearLayout) findViewById(R.id.llButtom);
        rvCoach = (RecyclerView) findViewById(R.id.rvCoach);
        btCommit = (Button) findViewById(R.id.btCommit);
        tvNotify = (TextView) findViewById(R.id.tvNotify);
        rlContent = (RelativeLayout) findViewById(R.id.rlContent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_yue_shang_ke);
        assignViews();
        initData();
        setData();

    }

    private void initData() {
        setTitle("预约上课");
        setBack();
        id = getIntent().getStringExtra("id");
        productType = getIntent().getIntExtra("productType", 1);
        pressener = new YuYueShangKePressener(this);
        btChuck.setOnClickListener(this);
        btCommit.setOnClickListener(this);
    }

    private void setData() {
        rvData.setLayoutManager(new LinearLayoutManager(this));
        timeAdapter = new YuYueTimeAdapter(this, timeList);
        timeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chucktimes(position);
            }
        });
        rvData.setAdapter(timeAdapter);

        rvCoach.setLayoutManager(new LinearLayoutManager(this));
        // This horizontal manager replaces the vertical one set just before, so coaches scroll
        // sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCoach.setLayoutManager(layoutManager);
        coaChAdapter = new YuYueCoaChAdapter(this, coachList);
        // Choosing a coach only stores its id; nothing is sent until Commit is pressed.
        coaChAdapter.setChooseListener(new YuYueCoaChAdapter.ChooseListener() {
            @Override
            public void onChooseListener(String coachId) {
                YuYueShangKeActivity.this.coachId = coachId;
            }
        });
        rvCoach.setAdapter(coaChAdapter);

        // Starts the chain: the dates come back in getDataSuccess, which then requests the slots.
        pressener.getData(id);
    }

    @Override
    public void getDataSuccess(final List<DateWeather> dateWeatherList) {
        // Pages are built from dateWeatherList through the support fragment manager.
        pageAdapter = new YuYueShangKePageAdapter(getSupportFragmentManager(), dateWeatherList);
        vpData.setAdapter(pageAdapter);
        vpData.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // With two pages, each selection lands on the other page, so isNext flips in step
                // with the visible page and the switch button can target the opposite one.
                isNext=!isNext;
                // Page 0 uses the first date entry and page 1 the entry at index 7, so the list
                // must hold at least eight dates. The button icon reflects the current page.
                if (position == 0) {
                    data = dateWeatherList.get(0).getDate();
                    pressener.getTimes(id, data);
                    btChuck.setBackgroundResource(R.drawable.ic_geqitian);
                } else {
                    btChuck.setBackgroundResource(R.drawable.ic_jinqitian);
                    data = dateWeatherList.get(7).getDate();
                    pressener.getTimes(id, data);
                }
                // A time slot picked on the other date is cleared along with its coaches.
                if (!ESStrUtil.isEmpty(startTime) && !ESStrUtil.isEmpty(endTime)) {
                    startTime = "";
                    endTime = "";
                    showButtom(false);
                    coachList.clear();
                    coaChAdapter.notifyDataSetChanged();
                }

            }
        });
        // Page 0 and its date are set directly, so the first slots load without waiting for a page
        // change.
        vpData.setCurrentItem(0);
        data = dateWeatherList.get(0).getDate();
        pressener.getTimes(id, data);
        rlContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void getTimesSuccess(List<String> t) {
        // Rebuilds every slot from the strings, which drops any earlier check state; startTime and
        // endTime are not touched here.
        timeList.clear();
        for (String it : t) {
            YuYueTimeBean timeBean = new YuYueTimeBean(it);
            timeList.add(timeBean);
        }
        timeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCoachSuccess(List<YuYueCoachBean.VenuescoachvosBean> t) {
        // Clears the stored coach id, so a coach picked for an earlier slot cannot be submitted
        // with this one. A null list is treated as empty.
        coachId = "";
        coachList.clear();
        if (t != null) {
            coachList.addAll(t);
        }
        coaChAdapter.notifyDataSetChanged();
        coaChAdapter.setCurPosition(-1);
        // The bottom bar with Commit appears only when at least one coach is returned; otherwise a
        // short notice says none are available.
        if (coachList.size() > 0) {
            showButtom(true);
        } else {
            showMsg();
            showButtom(false);
        }
    }

    @Override
    public void commitSuccess() {
        // Same navigation as a successful save in onClick: id and productType are carried forward,
        // and this screen closes.
        Intent intent = new Intent(this, YuYueSuccessActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("productType", productType);
        startActivity(intent);
        finish();
    }

    @Override
    public void backData(String data) {
        // A date delivered through YuYueListener reloads that date's slots and hides the bar,
        // while startTime and endTime are left as they were.
        this.data = data;
        pressener.getTimes(id, data);
        showButtom(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btChuck://切换

                // With isNext false the pager shows page 1, and with it true page 0.
                // onPageSelected flips the flag, so successive presses alternate.
                vpData.setCurrentItem(isNext?0:1);

                break;
            case R.id.btCommit://提交
                // The checks run in the order date, slot, coach; the first one missing shows its
                // toast and stops the submit.
                if (ESStrUtil.isEmpty(data)) {
                    ESToastUtil.showToast(this, "请选择日期");
                    return;
                }
                if (ESStrUtil.isEmpty(startTime) || ESStrUtil.isEmpty(endTime)) {
                    ESToastUtil.showToast(this, "请选择时间段");
                    return;
                }
                if (ESStrUtil.isEmpty(coachId)) {
                    ESToastUtil.showToast(this, "请选择教练");
                    return;
                }
                // The form holds the date, the slot bounds with seconds, the coach id, and the
                // order id as inviteOrderId.
                HashMap<String, String> map = new HashMap<>();
                map.put("accessToken", getToken());
                map.put("dateTime", data);
                map.put("startTime", startTime);
                map.put("endTime", endTime);
                map.put("coachId", coachId);
                map.put("inviteOrderId", id);
                showWaitingDialog();
                OkHttpUtils.doPost("course-record!save", map, new GsonObjectCallback<NormalBean>() {
                    @Override
                    public void onUi(NormalBean o) {
                        dismissWaitingDialog();
                        // Here the status is the int 1. Any other value shows the server's msg in
                        // a dialog whose callback does nothing.
                        if (o.getStatus() == 1) {
                            Intent intent = new Intent(mContext, YuYueSuccessActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("productType", productType);
                            startActivity(intent);
                            finish();
                        } else {
                            new CommentMsgDialog(mContext, 1, getString(R.string.msgTitle), o.getMsg(), "", "知道了", new KotListener() {
                                @Override
                                public void onClickBack(String entity, String str) {

                                }
                            }).show();
                        }
                    }

                    @Override
                    public void onFailed(Call call, IOException e) {
                        dismissWaitingDialog();
                        // On a network failure the choices are kept, so the user can press Commit
                        // again.
                        ESToastUtil.showToast(mContext, "预约失败，请检查网络后重试");
                    }
                });
                break;
        }
    }

    boolean isNext=false;

    /**
     * Makes the slot at positon the only checked one, or unchecks it if it was already checked.
     */
    public void chucktimes(int positon) {
        for (int i = 0; i < timeList.size(); i++) {
            if (i != positon) {
                timeList.get(i).setChuck(false);
            } else {
                boolean wasChecked = timeList.get(i).isChuck();
                timeList.get(i).setChuck(!wasChecked);
                // Unchecking clears the slot bounds, hides the bar and empties the coaches, so no
                // coach request follows.
                if (wasChecked) {
                    startTime = "";
                    endTime = "";
                    showButtom(false);
                    coachList.clear();
                    coaChAdapter.notifyDataSetChanged();
                } else {
                    // The slot text must hold "~" between two times, and each side gets ":00"
                    // appended. For example, "08:00~09:30" gives "08:00:00" and "09:30:00".
                    startTime = timeList.get(i).getTime().split("~")[0] + ":00";
                    endTime = timeList.get(i).getTime().split("~")[1] + ":00";
                }

            }
        }
        timeAdapter.notifyDataSetChanged();
        // Coaches are requested only while a slot is checked, for the current date.
        if (!ESStrUtil.isEmpty(startTime) && !ESStrUtil.isEmpty(endTime)) {
            pressener.getCoach(id, data, startTime, endTime);
        }
    }

    /**
     * Animates only when the bar's visibility actually changes, so a repeat call with the same
     * flag does nothing.
     */
    private void showButtom(boolean isShow) {
        LogUtils.e(getClass().getName(),"isShow:"+isShow);
        if (isShow) {
            if (llButtom.getVisibility() != View.VISIBLE) {
                llButtom.setVisibility(View.VISIBLE);
                // Slides the bar in from one bar height below (Y from 1 to 0 of its own height)
                // over 500 ms.
                TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF,
                        1, TranslateAnimation.RELATIVE_TO_SELF, 0);
                animation.setDuration(500); //动画持续时间500毫秒
                animation.setRepeatCount(0);
                animation.setFillAfter(false);
                llButtom.setAnimation(animation);


            }
        } else {
            if (llButtom.getVisibility() == View.VISIBLE) {
                // Slides the bar down by its own height. Visibility is set to GONE right after the
                // animation is attached.
                TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF,
                         0,TranslateAnimation.RELATIVE_TO_SELF,1);

                animation.setDuration(500); //动画持续时间500毫秒
                animation.setRepeatCount(0);
                animation.setFillAfter(false);
                llButtom.setAnimation(animation);
                llButtom.setVisibility(View.GONE);

            }
        }
    }

    private void showMsg() {
        // The notice drops in from 100 px above. After 2 seconds it moves 120 px up and is hidden.
        tvNotify.setText("暂无可选教练");
        tvNotify.setVisibility(View.VISIBLE);
        //TranslateAnimation(fromXDelta,toXDelta,fromYDelta,toYDelta)这个构造方法的四个参数表示在x轴和y轴方向的起始点和结束点。
        final TranslateAnimation animation = new TranslateAnimation(0,
                0, -100, 0);
        animation.setDuration(500); //动画持续时间500毫秒
        animation.setRepeatCount(0);
        animation.setFillAfter(false);
        tvNotify.setAnimation(animation);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation animation2 = new TranslateAnimation(0,
                        0, 0, -120);

                animation2.setDuration(500); //动画持续时间500毫秒
                animation2.setRepeatCount(0);
                animation2.setFillAfter(true);
                tvNotify.setAnimation(animation2);
                tvNotify.setVisibility(View.GONE);
            }
        }, 2000);


    }
}
