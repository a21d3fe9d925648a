/*
 * Shows a one-week timetable grid of group classes for one venue product and lets the user pick
 * class slots to book. onCreate binds the views, sets up the layout managers and cell sizes, and
 * reads the venue, product, play type and name from the intent; only then does it ask the
 * presenter for course data. Results come back through the View callbacks, which fill the date
 * header, the hour column and seven day columns. chuckList pads each day's courses to one entry
 * per hour slot so the day columns line up with the hour column. Each day adapter calls click()
 * when the selection changes, and the submit button sends the joined ids of all seven.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.HeaderAdapter;
import com.zenvara.tennis.coach.adapter.PinBanTable1Adapter;
import com.zenvara.tennis.coach.adapter.TimeAdapter;
import com.zenvara.tennis.coach.bean.SplicingSaveBean;
import com.zenvara.tennis.coach.interator.PinbanTavleInterator;
import com.zenvara.tennis.coach.pressenter.PinBanTablePressenter;
import com.zenvara.tennis.http.entity.DateWeather;
import com.zenvara.tennis.http.entity.LearnJoinCourseResultEntity;
import com.zenvara.tennis.http.entity.VenuesProductInfoResultEntity;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.learn.LearnOrderPrepareActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * description:拼班上课表格界面
 */
public class PinBanTableActivity extends BaseActivity implements PinbanTavleInterator.View, View.OnClickListener, PinBanTable1Adapter.ChuckIDs {
    /**
     * Reads from dataLsit, so appending to that list and notifying this adapter is enough to
     * refresh the date row.
     */
    HeaderAdapter headerAdapter;
    PinBanTablePressenter pressenter;
    /**
     * 日期天气集合
     */
    List<DateWeather> dataLsit = new ArrayList<>();
    /**
     * 时间集合
     */
    List<String> timeLsit = new ArrayList<>();
    /**
     * 某天的课程集合
     */
    List<LearnJoinCourseResultEntity.Courselistvos.CourseVos> list1 = new ArrayList<>();
    /**
     * 格子宽度和高度
     */
    private int perWidth = -1, perHeight = -2;

    /**
     * One adapter per weekday column, created only in queryCourseSuccess. getIds() and click()
     * read all seven, so they must not run before the course data has arrived.
     */
    PinBanTable1Adapter pinBanTable1Adapter;
    PinBanTable1Adapter pinBanTable2Adapter;
    PinBanTable1Adapter pinBanTable3Adapter;
    PinBanTable1Adapter pinBanTable4Adapter;
    PinBanTable1Adapter pinBanTable5Adapter;
    PinBanTable1Adapter pinBanTable6Adapter;
    PinBanTable1Adapter pinBanTable7Adapter;
    TimeAdapter timeAdapter;
    private LinearLayout extra, extra2;
    private LinearLayout balance;
    //日期行的列表
    private RecyclerView listheader;
    /**
     * 表格左侧时间列表
     */
    private RecyclerView listtime;

    /**
     * 表格星期1的上课时间列表
     */
    private RecyclerView listWeek1;
    /**
     * 表格星期2的上课时间列表
     */
    private RecyclerView listWeek2;
    /**
     * 表格星期3的上课时间列表
     */
    private RecyclerView listWeek3;
    /**
     * 表格星期4的上课时间列表
     */
    private RecyclerView listWeek4;
    /**
     * 表格星期5的上课时间列表
     */
    private RecyclerView listWeek5;
    /**
     * 表格星期6的上课时间列表
     */
    private RecyclerView listWeek6;
    /**
     * 表格星期7的上课时间列表
     */
    private RecyclerView listWeek7;
    /**
     * 提交按钮
     */
    private Button done;
    /**
     * 价格 显示
     */
    private TextView payPrice;
    private TextView priceNormal, priceRetdiscount, num;
    //场地ID
    private String venuesId;
    //场地的产品ID
    private String venuesProductId;
    /**
     * Read from the intent with a default of 1, and passed to every course query.
     */
    private int playType;
    private String name;
    VenuesProductInfoResultEntity.ProductvenuesvoBean product;

    /**
     * initData must run before setData: setData uses the presenter, name and ids that initData
     * sets up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_ban_table);
        initView();
        initToobar();
        initData();
        setData();
    }

    /**
     * Binds every view that later steps use. It must run first, because initData sets layout
     * managers on these fields.
     */
    public void initView() {
        balance = findViewById(R.id.balance);
        extra = findViewById(R.id.extra);
        priceRetdiscount = findViewById(R.id.priceRetdiscount);
        priceNormal = findViewById(R.id.price_normal);
        num = findViewById(R.id.num);
        extra2 = findViewById(R.id.extra2);
        payPrice = findViewById(R.id.pay_price);
        done = findViewById(R.id.done);
        listheader = findViewById(R.id.listheader);
        listtime = findViewById(R.id.list_time);
        listWeek1 = findViewById(R.id.listWeek1);
        listWeek2 = findViewById(R.id.listWeek2);
        listWeek3 = findViewById(R.id.listWeek3);
        listWeek4 = findViewById(R.id.listWeek4);
        listWeek5 = findViewById(R.id.listWeek5);
        listWeek6 = findViewById(R.id.listWeek6);
        listWeek7 = findViewById(R.id.listWeek7);
    }

    /**
     * The title includes the name read from the intent. The course query is started last, once the
     * listeners are in place.
     */
    public void setData() {
        setTitle("拼班上课(" + name + ")");
        setSubTitle(getResources().getString(R.string.buy_course_card));
        llBack.setOnClickListener(this);
        tvSubTitle.setOnClickListener(this);
        done.setOnClickListener(this);
        // Also re-run by submitCourseFailedRefrish to reload the grid.
        pressenter.queryCourseData(venuesId, venuesProductId, playType);
    }


    /**
     * Creates the presenter before setData uses it. It gives the header eight grid columns, one
     * for the hour column plus seven days, and gives each day its own vertical list.
     */
    public void initData() {
        pressenter = new PinBanTablePressenter(this);
        //时间列头部,网格8列
        listheader.setLayoutManager(new GridLayoutManager(this, 8));
        headerAdapter = new HeaderAdapter(this, dataLsit);
        listheader.setAdapter(headerAdapter);
        //左侧时间列表
        listtime.setLayoutManager(new LinearLayoutManager(this));


        //表格中部一共7列,某些时间段有课，某些时间段没课，这需要根据后台提供的数据而定，每列对应一天的课表

        //星期一
        listWeek1.setLayoutManager(new LinearLayoutManager(this));


        //星期二
        listWeek2.setLayoutManager(new LinearLayoutManager(this));


        //星期三
        listWeek3.setLayoutManager(new LinearLayoutManager(this));

        //星期四
        listWeek4.setLayoutManager(new LinearLayoutManager(this));

        //星期五
        listWeek5.setLayoutManager(new LinearLayoutManager(this));

        //星期六
        listWeek6.setLayoutManager(new LinearLayoutManager(this));
        //星期日
        listWeek7.setLayoutManager(new LinearLayoutManager(this));

        //调整格子宽高,宽高比为88:55
        fixCell();


        // These extras are only stored here; setData sends them in the first query.
        venuesId = getIntent().getStringExtra("venuesId");
        venuesProductId = getIntent().getStringExtra("venuesProductId");
        playType = getIntent().getIntExtra("playType", 1);
        name = getIntent().getStringExtra("name");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.done:
                // With no token, the user is sent to sign in with needBack set, and nothing is
                // submitted.
                if (ESStrUtil.isEmpty(getToken())) {
                    Intent intent = new Intent(PinBanTableActivity.this, SinginPwActivity.class);
                    intent.putExtra("needBack", true);
                    startActivity(intent);
                } else {
                    // getIds() joins the ids from all seven adapters. An empty result means
                    // nothing is selected, so a toast is shown instead of a request.
                    if (getIds().equals("")) {
                        ESToastUtil.showToast(PinBanTableActivity.this, "您还没有选择");
                    } else {
                        LogUtils.e(getClass().getName(), "ids :  " + getIds().substring(0, getIds().length() - 1));
                        // The joined id string has its final character dropped before it is sent.
                        pressenter.submitCourses(getToken(), venuesProductId, getIds().substring(0, getIds().length() - 1));
                    }
                }

                break;
            case R.id.tvSubTitle:
                // Forwards all of this screen's extras to the card purchase screen, with cardType
                // 2, the same route as submitCourseFailedWithNoneCard.
                Bundle bundle = new Bundle();
                bundle.putAll(getIntent().getExtras());
                bundle.putInt("cardType", 2);
                StartActivityUtil.toNextActivity(PinBanTableActivity.this, LearnOrderPrepareActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Expects one entry per weekday, in order from the first to the seventh column. If fewer than
     * seven arrive, the index exception is caught below, and the remaining columns keep no
     * adapter.
     */
    @Override
    public void queryCourseSuccess(List<LearnJoinCourseResultEntity.Courselistvos> datas) {
        try {


            if (datas != null && datas.size() > 0) {
                // The hour labels come from the first day only, and must be set before any
                // chuckList call because chuckList reads timeLsit.
                timeLsit = datas.get(0).getTimes();
                timeAdapter = new TimeAdapter(this, timeLsit);
                listtime.setAdapter(timeAdapter);

                // list1 is reused for each day; every adapter gets its own freshly built list from
                // chuckList.
                list1 = chuckList(datas.get(0).getCourseVos());
                pinBanTable1Adapter = new PinBanTable1Adapter(this, list1);
                pinBanTable1Adapter.setChuckIDs(this);
                listWeek1.setAdapter(pinBanTable1Adapter);


                list1 = chuckList(datas.get(1).getCourseVos());
                pinBanTable2Adapter = new PinBanTable1Adapter(this, list1);
                pinBanTable2Adapter.setChuckIDs(this);
                listWeek2.setAdapter(pinBanTable2Adapter);


                list1 = chuckList(datas.get(2).getCourseVos());
                pinBanTable3Adapter = new PinBanTable1Adapter(this, list1);
                pinBanTable3Adapter.setChuckIDs(this);
                listWeek3.setAdapter(pinBanTable3Adapter);


                list1 = chuckList(datas.get(3).getCourseVos());
                pinBanTable4Adapter = new PinBanTable1Adapter(this, list1);
                pinBanTable4Adapter.setChuckIDs(this);
                listWeek4.setAdapter(pinBanTable4Adapter);


                list1 = chuckList(datas.get(4).getCourseVos());
                pinBanTable5Adapter = new PinBanTable1Adapter(this, list1);
                pinBanTable5Adapter.setChuckIDs(this);
                listWeek5.setAdapter(pinBanTable5Adapter);


                list1 = chuckList(datas.get(5).getCourseVos());
                pinBanTable6Adapter = new PinBanTable1Adapter(this, list1);
                pinBanTable6Adapter.setChuckIDs(this);
                listWeek6.setAdapter(pinBanTable6Adapter);

                list1 = chuckList(datas.get(6).getCourseVos());
                pinBanTable7Adapter = new PinBanTable1Adapter(this, list1);
                pinBanTable7Adapter.setChuckIDs(this);
                listWeek7.setAdapter(pinBanTable7Adapter);
            }
        } catch (Exception e) {
            // Failures are only printed, so the grid can be left partly filled.
            e.printStackTrace();
        }
    }

    /**
     * Each call appends to dataLsit without clearing it first.
     */
    @Override
    public void queryWeatherSuccess(List<DateWeather> data) {
        //第一格对应时间列，所以需要加空的item
        DateWeather empty = new DateWeather();
        // The blank first item sits above the hour column, so the seven dates fall over the seven
        // day columns of the eight-column header.
        dataLsit.add(empty);
        dataLsit.addAll(data);
        headerAdapter.notifyDataSetChanged();
    }

    /**
     * click() uses this to price the selection; until it arrives, the price is 0.
     */
    @Override
    public void queryVenuesProdutInfoSuccess(VenuesProductInfoResultEntity.ProductvenuesvoBean datas) {
        //场地信息
        product = datas;
    }

    /**
     * Passes the original extras on, with playType forced to 1 and cardType 1. count is the slot
     * total last computed by click().
     */
    @Override
    public void submitCourseSuccess(SplicingSaveBean data) {
        Bundle bundle = new Bundle();
        bundle.putAll(getIntent().getExtras());
        bundle.putInt("playType", 1);
        bundle.putInt("cardType", 1);
        bundle.putInt("count", chuckNum);
        bundle.putSerializable("orderInfo", data);
        StartActivityUtil.toNextActivity(PinBanTableActivity.this, LearnCardSuccessActivity.class, bundle);

    }

    @Override
    public void submitCourseFailedWithSeatOccupied() {

    }

    /**
     * Sends the user to buy a card with the same extras and cardType 2, like the subtitle button.
     */
    @Override
    public void submitCourseFailedWithNoneCard() {
        Bundle bundle = new Bundle();
        bundle.putAll(getIntent().getExtras());
        bundle.putInt("cardType", 2);
        StartActivityUtil.toNextActivity(PinBanTableActivity.this, LearnOrderPrepareActivity.class, bundle);
    }

    @Override
    public void submitCourseFailedRefrish() {
        pressenter.queryCourseData(venuesId, venuesProductId, playType);
    }


    /**
     * 根据时间间隔填充某天所有时间段的数据
     */
    private List<LearnJoinCourseResultEntity.Courselistvos.CourseVos> chuckList(List<LearnJoinCourseResultEntity.Courselistvos.CourseVos> list) {
        // flag holds the index of the last hour slot already taken by a course. It stops a second
        // course from filling the same slot, and stops filler from being added inside a course
        // that spans several hours.
        int flag = -1;
        List<LearnJoinCourseResultEntity.Courselistvos.CourseVos> listw = new ArrayList<>();
        // Empty day: one null per hour between the first and last labels. For example, labels
        // "08:00" to "22:00" give 22 − 8 = 14 nulls. If that difference is not positive, the list
        // stays empty.
        if (list == null || list.size() == 0) {//一天的课都没有
            // Only the first two characters are parsed, so labels must start with a two-digit
            // hour, and minutes are ignored.
            int max = Integer.parseInt(timeLsit.get(0).substring(0, 2));
            int min = Integer.parseInt(timeLsit.get(timeLsit.size() - 1).substring(0, 2));
            int raw = min - max;
            if (raw > 0) {
                for (int i = 0; i < raw; i++) {//数据填充

                    listw.add(null);


                }
            }
            return listw;


        } else {//一天最起码有一节课

            // Walks each slot start and skips the last label, which only closes the final slot.
            // Labels 08 to 12 give the slots 8, 9, 10 and 11.
            for (int i = 0; i < timeLsit.size() - 1; i++) {//表格时间

                int currentTime = Integer.parseInt(timeLsit.get(i).substring(0, 2));
                for (int j = 0; j < list.size(); j++) {

                    int startTime = Integer.parseInt(list.get(j).getStartTime().substring(0, 2));
                    int endTime = Integer.parseInt(list.get(j).getEndTime().substring(0, 2));
                    // A course starting at this hour fills the slot. If two courses start at the
                    // same hour, only the first in list order is kept.
                    if (currentTime == startTime && i > flag) {//上课时间和现在一样
                        listw.add(list.get(j));
                        flag = i;
                    }
                    // An hour strictly inside a longer course adds nothing. With slots 8 to 11 and
                    // a course from 09 to 11, the result is [null, course, null], three entries
                    // for four hours.
                    if (startTime < currentTime && currentTime < endTime && i > flag) {//处于某节课的时间段内
                        flag = i;
                    }

                }
                // A slot that no course started in or covered gets a null placeholder.
                if (flag != i) {
                    listw.add(null);
                }


            }

            return listw;


        }

    }

    /**
     * 调整格子宽高,宽高比为88:55
     */
    private void fixCell() {
        DisplayMetrics dm = new DisplayMetrics();
        Configuration configuration = this.getResources().getConfiguration();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width;
        // In landscape the display height is used in place of the width for the cell size.
        if (configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {//竖屏
            width = dm.widthPixels;
        } else {//横屏
            width = dm.heightPixels;
        }
        // Eight columns share the width, and the height keeps the 88:55 ratio. For example, 1080
        // px gives a width of 135 and a height of (135 / 88) × 55 = 84.375, truncated to 84.
        perWidth = (int) (width / 8.0);
        perHeight = (int) ((perWidth / 88.0) * 55.0);

        // Each day column is shifted down by half a cell, 42 px in the example above.
        listWeek1.setPadding(0, perHeight / 2, 0, 0);
        listWeek2.setPadding(0, perHeight / 2, 0, 0);
        listWeek3.setPadding(0, perHeight / 2, 0, 0);
        listWeek4.setPadding(0, perHeight / 2, 0, 0);
        listWeek5.setPadding(0, perHeight / 2, 0, 0);
        listWeek6.setPadding(0, perHeight / 2, 0, 0);
        listWeek7.setPadding(0, perHeight / 2, 0, 0);

    }

    /**
     * 获取所有ids
     */
    private String getIds() {
        // Calls every day adapter, so it throws if queryCourseSuccess has not set them all.
        return pinBanTable1Adapter.getIds() + pinBanTable2Adapter.getIds()
                + pinBanTable3Adapter.getIds() + pinBanTable4Adapter.getIds()
                + pinBanTable5Adapter.getIds() + pinBanTable6Adapter.getIds()
                + pinBanTable7Adapter.getIds();
    }


    //选中节数
    int chuckNum = 0;

    @Override
    public void click() {
        chuckNum = 0;
        // Rebuilt from scratch on every selection change, as the sum of the slots selected in all
        // seven columns.
        chuckNum = pinBanTable1Adapter.getChuckNums() + pinBanTable2Adapter.getChuckNums()
                + pinBanTable3Adapter.getChuckNums() + pinBanTable4Adapter.getChuckNums()
                + pinBanTable5Adapter.getChuckNums() + pinBanTable6Adapter.getChuckNums()
                + pinBanTable7Adapter.getChuckNums();

        double price = 0;
        // The price is the slot count times the product's unit price. For example, 3 slots at 120
        // give 360.
        if (product != null) price += chuckNum * product.getPrice() - 0;
        payPrice.setText(getString(R.string.price_cn, NumberUtil.subZeroAndDot(price)));

        // Submitting is possible only while at least one slot is selected.
        done.setEnabled(chuckNum != 0);
        LogUtils.e(getClass().getName(), "" + chuckNum);
    }
}
