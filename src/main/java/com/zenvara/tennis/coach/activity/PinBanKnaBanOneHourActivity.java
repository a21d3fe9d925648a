/*
 * Shows a week of group-class slots as a grid and lets a signed-in user pick slots and submit
 * them. The RecyclerViews are bound first and the presenter is built; then setData asks the
 * presenter for course data, which comes back through the View callbacks. queryCourseSuccess
 * flattens each day's courses into list1, one row per time slot with seven cells per row. Each
 * tick in the adapter calls back into click(), which recounts the ticked cells and reprices them.
 * The done button sends the ticked ids, and the result callbacks open the next page.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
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
import com.zenvara.tennis.coach.adapter.PinBanForOnHoureAdapter;
import com.zenvara.tennis.coach.adapter.PinBanTableAdapter;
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
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter reports back through PinbanTavleInterator.View, and both adapters report ticks
 * through ChuckIDs.click().
 */
public class PinBanKnaBanOneHourActivity extends BaseActivity implements PinbanTavleInterator.View, View.OnClickListener, PinBanTableAdapter.ChuckIDs, PinBanForOnHoureAdapter.ChuckIDs {

    private LinearLayout balance;
    private LinearLayout extra;
    private TextView priceRetdiscount;
    private TextView priceNormal;
    private TextView num;
    private LinearLayout extra2;
    private TextView payPrice;
    private Button done;
    private RecyclerView listheader;
    private RecyclerView listtime;
    private RecyclerView listWeek7;
    PinBanForOnHoureAdapter adapter;
    PinBanTablePressenter pressenter;
    /**
     * Header cells for the 8-column header grid; queryWeatherSuccess always puts a blank entry
     * first, above the time column.
     */
    List<DateWeather> dataLsit = new ArrayList<>();
    List<String> timeLsit = new ArrayList<>();
    /**
     * Flattened grid in row-major order: index = row * 7 + day, with null for a cell that has no
     * course.
     */
    List<LearnJoinCourseResultEntity.Courselistvos.CourseVos> list1 = new ArrayList<>();
    private String venuesId;
    private String venuesProductId;
    private int playType;
    TimeAdapter timeAdapter;
    HeaderAdapter headerAdapter;
    VenuesProductInfoResultEntity.ProductvenuesvoBean product;
    private String name;
    /**
     * Set when a tick fills a class, and sent on to the success page so it knows whether the group
     * class was completed.
     */
    private boolean isPinBanSuccess = false;
    int chuckNum = 0;
    /**
     * Comma-terminated id list rebuilt by getChuckNums, e.g. "12,15,".
     */
    String ids = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_ban_table_new);
        initView();
        initToobar();
        initData();
        setData();
    }

    public void initView() {
        balance = (LinearLayout) findViewById(R.id.balance);
        extra = (LinearLayout) findViewById(R.id.extra);
        priceRetdiscount = (TextView) findViewById(R.id.priceRetdiscount);
        priceNormal = (TextView) findViewById(R.id.price_normal);
        num = (TextView) findViewById(R.id.num);
        extra2 = (LinearLayout) findViewById(R.id.extra2);
        payPrice = (TextView) findViewById(R.id.payPrice);
        done = (Button) findViewById(R.id.done);
        listheader = (RecyclerView) findViewById(R.id.listheader);
        listtime = (RecyclerView) findViewById(R.id.listtime);
        listWeek7 = (RecyclerView) findViewById(R.id.listWeek7);

    }

    public void setData() {
        setTitle("拼班上课(" + name + ")");
        setSubTitle(getResources().getString(R.string.buy_course_card));
        llBack.setOnClickListener(this);
        tvSubTitle.setOnClickListener(this);
        done.setOnClickListener(this);

        // The grid stays empty until queryCourseSuccess fills list1.
        pressenter.queryCourseData(venuesId, venuesProductId, playType);


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void initData() {
        venuesId = getIntent().getStringExtra("venuesId");
        venuesProductId = getIntent().getStringExtra("venuesProductId");
        // Falls back to 1 when the extra is absent.
        playType = getIntent().getIntExtra("playType", 1);
        name = getIntent().getStringExtra("name");
        pressenter = new PinBanTablePressenter(this);
        //初始化适配器
        listheader.setLayoutManager(new GridLayoutManager(this, 8));
        headerAdapter = new HeaderAdapter(this, dataLsit);

        listheader.setAdapter(headerAdapter);
        //时间适配器
        listtime.setLayoutManager(new LinearLayoutManager(this));
        //table适配器
        listWeek7.setLayoutManager(new GridLayoutManager(this, 7));
        // Sets the grid's top padding from the screen width before the adapter is attached.
        fixCell();
        adapter = new PinBanForOnHoureAdapter(this, list1);
        adapter.setChuckIDs(this);
        adapter.setEnableListener(new PinBanForOnHoureAdapter.ChuckEnableListener() {
            @Override
            public void enable(boolean isChuck, int position) {
                LogUtils.e(getClass().getName(), "enable  " + isChuck + "   position   " + position);
                // position indexes list1 directly, so a cell's position equals row * 7 + day.
                list1.get(position).setChuck(isChuck);
                adapter.notifyDataSetChanged();
                LearnJoinCourseResultEntity.Courselistvos.CourseVos cv = list1.get(position);
                LogUtils.e(getClass().getName(), "cv  " + cv.toString());
                if (isChuck) {//点击
                    // When getNum() exceeds getNowNum() by exactly one (e.g. 4 and 3), this tick
                    // is treated as filling the class.
                    if (cv.getNum() - cv.getNowNum() == 1) {
                        //人满
                        LogUtils.e(getClass().getName(), "点击人满  ");
                        isPinBanSuccess = true;
                        //拼班成功 给ischuc false  给enable false；
                        for (int i = 0; i < list1.size() ; i++) {
                            if (i != position){
                                if (list1.get(i) != null){
                                    list1.get(i).setChuck(false);
                                    list1.get(i).setEnable(false);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {//取消
                    // Unticking the cell that filled the class re-enables the other cells; their
                    // ticks were cleared and stay cleared.
                    if (cv.getNum() - cv.getNowNum() == 1) {
                        //人满
                        // 松拼班  给个false  给个enable true
                        isPinBanSuccess = false;
                        LogUtils.e(getClass().getName(), "人满点击取消");

                        for (int i = 0; i < list1.size() ; i++) {
                            if (i != position){
                                if (list1.get(i) != null){
                                    list1.get(i).setEnable(true);
                                }

                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        listWeek7.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.done:
                // With no token, the user goes to sign-in with needBack set, and nothing is
                // submitted.
                if (ESStrUtil.isEmpty(getToken())) {
                    Intent intent = new Intent(PinBanKnaBanOneHourActivity.this, SinginPwActivity.class);
                    intent.putExtra("needBack", true);
                    startActivity(intent);
                    return;
                }
                //点击下单了
                Logger.e("isPinBanSuccess： " + isPinBanSuccess);
                //去掉最后一个逗号
                if (ESStrUtil.isEmpty(getIds())) {
                    ESToastUtil.showToast(PinBanKnaBanOneHourActivity.this, "请选择至少一个时段");
                } else {
                    // Removes the trailing comma, e.g. "12,15," becomes "12,15".
                    LogUtils.e(getClass().getName(), "ids :  " + getIds().substring(0, getIds().length() - 1));
                    pressenter.submitCourses(getToken(), venuesProductId, getIds().substring(0, getIds().length() - 1));
                }
                break;
            // Opens the card-buying page with the original extras plus cardType 2 and hour "1",
            // the same as the no-card failure path.
            case R.id.right_btn:
                Bundle bundle111 = new Bundle();
                bundle111.putAll(getIntent().getExtras());
                bundle111.putInt("cardType", 2);
                //默认传2的单次课
                bundle111.putString("hour", "1");
                StartActivityUtil.toNextActivity(this, LearnOrderPrepareActivity.class, bundle111);
                break;
        }
    }

    @Override
    public void queryCourseSuccess(List<LearnJoinCourseResultEntity.Courselistvos> list) {
        // Reloads start from an empty grid.
        list1.clear();
        timeLsit.clear();
        /**
         * 数据格式需要展示成制定返回，如果缺少数据需要显示null
         * [null,null,null,LearnJoinCourseResultEntity.Courselistvos.CourseVos,]
         */
        try {
            if (list != null && list.size() > 0) {
                //有数据,时间取自第一列
                timeLsit = list.get(0).getTimes();
                //时间适配器
                timeAdapter = new TimeAdapter(this, timeLsit);
                listtime.setAdapter(timeAdapter);

                // Day 0's row count sets how many rows are built.
                List<LearnJoinCourseResultEntity.Courselistvos.CourseVos> item0 = chuckList(list.get(0).getCourseVos());
                for (int j = 0; j < item0.size(); j++) {
                    for (int i = 0; i < 7; i++) {
                        // Takes row j from days 0 to 6 in turn, so the list must hold at least
                        // seven days.
                        list1.add(chuckList(list.get(i).getCourseVos()).get(j));

                    }
                    adapter.notifyDataSetChanged();

                }
                LogUtils.e(getClass().getName(), "size  " + list1.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void queryWeatherSuccess(List<DateWeather> result) {
        dataLsit.clear();
        // The blank first entry lines up the seven day headers with the grid, past the time
        // column.
        dataLsit.add(new DateWeather());
        dataLsit.addAll(result);
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryVenuesProdutInfoSuccess(VenuesProductInfoResultEntity.ProductvenuesvoBean productvenuesvo) {
        this.product = productvenuesvo;
    }

    @Override
    public void submitCourseSuccess(SplicingSaveBean splicingSaveBean) {
        Bundle bundle = new Bundle();
        bundle.putAll(getIntent().getExtras());
        // These puts overwrite any playType or cardType from the incoming extras.
        bundle.putInt("playType", 1);
        bundle.putInt("cardType", 1);
        bundle.putBoolean("isPinBanSuccess", isPinBanSuccess);
        bundle.putSerializable("orderInfo", splicingSaveBean);
        StartActivityUtil.toNextActivity(this, LearnCardSuccessActivity.class, bundle);
        finish();
    }

    @Override
    public void submitCourseFailedWithNoneCard() {
        Bundle bundle = new Bundle();
        bundle.putAll(getIntent().getExtras());
        bundle.putInt("cardType", 2);
        //默认传2的单次课
        bundle.putString("hour", "1");
        StartActivityUtil.toNextActivity(this, LearnOrderPrepareActivity.class, bundle);
    }

    @Override
    public void submitCourseFailedWithSeatOccupied() {

    }

    @Override
    public void submitCourseFailedRefrish() {
        // Reloads the same week so the grid shows current seat state. The selections are dropped,
        // so isPinBanSuccess and the shown price are reset to match.
        isPinBanSuccess = false;
        chuckNum = 0;
        double price = 0;
        payPrice.setText(getString(R.string.price_cn, NumberUtil.subZeroAndDot(price)));
        pressenter.queryCourseData(venuesId, venuesProductId, playType);
    }

    /**
     * 将返回值切成list
     */
    private List<LearnJoinCourseResultEntity.Courselistvos.CourseVos> chuckList(List<LearnJoinCourseResultEntity.Courselistvos.CourseVos> result) {
        // Index of the last time slot that was filled or covered by a course; it blocks both a
        // second course and a null in the same slot.
        int ix = -1;
        List<LearnJoinCourseResultEntity.Courselistvos.CourseVos> list = new ArrayList<>();
        //当前没有课程，下面添加空的item
        if (result == null || result.size() == 0) {
            // With no courses, makes one null per hour between the first and last labels; "08:00"
            // to "22:00" gives 14.
            int start = Integer.parseInt(timeLsit.get(0).substring(0, 2));
            int end = Integer.parseInt(timeLsit.get(timeLsit.size() - 1).substring(0, 2));
            int count = end - start;
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    list.add(null);
                }
            }
        } else {
            // Each label except the last starts a slot, so n labels give n-1 slots.
            for (int i = 0; i < timeLsit.size() - 1; i++) {
                int its = Integer.parseInt(timeLsit.get(i).substring(0, 2));
                for (int j = 0; j < result.size(); j++) {
                    int result_time = Integer.parseInt(result.get(j).getStartTime().substring(0, 2));
                    int end_time = Integer.parseInt(result.get(j).getEndTime().substring(0, 2));

                    // A course starting at this slot's hour fills it, e.g. a 09:00 course fills
                    // the 09 slot.
                    if (its == result_time && i > ix) {
                        list.add(result.get(j));
                        ix = i;

                    } else if (result_time < its && its < end_time && i > ix) {
                        // A slot inside a longer course, e.g. 09 within 08 to 10, is marked
                        // covered and adds no cell, which makes the day's list shorter than its
                        // slot count.
                        ix = i;
                    }

                }
                // A slot no course filled or covered becomes an empty cell.
                if (ix != i) {
                    list.add(null);
                }
            }
        }
        return list;
    }

    /**
     * 获取选择的课程 ids
     */
    private String getIds() {
        // Reads the adapter's own id string, not the ids field.
        return adapter.getIds();
    }


    @Override
    public void click() {
        chuckNum = 0;
        chuckNum = getChuckNums();
        double price = 0;
        if (product != null) {
            // Stays 0 until queryVenuesProdutInfoSuccess has stored a product; e.g. 3 ticks at 80
            // gives 240.
            price = chuckNum * product.getPrice();
        }
        ;
        payPrice.setText(getString(R.string.price_cn, NumberUtil.subZeroAndDot(price)));
        // Submitting is only possible while at least one cell is ticked.
        done.setEnabled(chuckNum != 0);
        LogUtils.e(getClass().getName(), "" + chuckNum);
    }

    public int getChuckNums() {
        // Rebuilt from scratch on every count, so unticked cells leave no ids behind.
        ids = "";
        int chuckNum = 0;
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i) != null && list1.get(i).isChuck()) {
                chuckNum = chuckNum + 1;
                ids = ids + list1.get(i).getId() + ",";

            } else {
                continue;
            }
        }
        return chuckNum;
    }

    /**
     * Cell size in pixels, set by fixCell.
     */
    private int perWidth = -1;
    private int perHeight = -2;

    /**
     * 重新设置宽度
     */
    private void fixCell() {
        DisplayMetrics dm = new DisplayMetrics();
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);

        int screenWidth = 0;
        // In landscape the height is used as the width, so the cells keep their portrait size.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            screenWidth = dm.heightPixels;
        } else {
            screenWidth = dm.widthPixels;
        }

        // Width split into 8 columns; 1080 px gives 135, and the height 135/88*55 truncates to 84.
        perWidth = (int) (screenWidth / 8.0);
        perHeight = (int) (perWidth / 88.0 * 55);

        // Pushes the grid down half a cell, 42 px in the example above.
        listWeek7.setPadding(0, perHeight / 2, 0, 0);
    }
}
