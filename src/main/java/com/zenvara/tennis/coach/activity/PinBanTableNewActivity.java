/*
 * Shows a seven-day course timetable for one venue product, lets the user pick time-slot cells,
 * prices the picks and submits the chosen course ids. onCreate binds the views, sizes the cells
 * from the screen, reads the venue and product ids from the intent and asks PinBanTablePressenter
 * for course data. The presenter answers through the PinbanTavleInterator.View callbacks.
 * queryCourseSuccess turns each day's courses into a slot list with chuckList and gives it to one
 * of seven PinBanTableAdapter instances. Each adapter's selection listener can lock the whole grid
 * to one cell, and its ChuckIDs callback, click, reprices the total. The done button joins all
 * seven adapters' ids and submits them; later callbacks open another screen or reload the table.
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
import com.zenvara.tennis.coach.adapter.PinBanTableAdapter;
import com.zenvara.tennis.coach.adapter.TimeAdapter;
import com.zenvara.tennis.coach.bean.SplicingSaveBean;
import com.zenvara.tennis.coach.interator.PinbanTavleInterator;
import com.zenvara.tennis.coach.pressenter.PinBanTablePressenter;
import com.zenvara.tennis.coach.util.BasMesage;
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
 * 拼班上课
 */
public class PinBanTableNewActivity  extends BaseActivity implements PinbanTavleInterator.View, View.OnClickListener, PinBanTableAdapter.ChuckIDs {
    /**
     * Header row. initData gives it an 8-span GridLayoutManager, so it holds one cell above the
     * time column and seven day cells.
     */
    private RecyclerView listheader;
    /**
     * Built in initData over dataLsit. queryWeatherSuccess refreshes it by notifyDataSetChanged
     * after changing that list in place.
     */
    HeaderAdapter headerAdapter;
    /**
     * The same instance is handed to HeaderAdapter, so it is only cleared and refilled, never
     * reassigned; a new list object here would not reach the adapter.
     */
    List<DateWeather> dataLsit = new ArrayList<>();
    /**
     * Hour labels of the timetable rows, taken from the first day of the course response.
     * chuckList parses the first two characters of each entry as an hour, so it must be assigned
     * before any chuckList call.
     */
    List<String> timeLsit = new ArrayList<>();
    /**
     * Created in initData. It runs the course query and the submit call, and reports back through
     * the View callbacks of this activity.
     */
    PinBanTablePressenter pressenter;
    /**
     * Left column of hour labels, filled by timeAdapter.
     */
    private RecyclerView listtime;
    /**
     * listWeek1 to listWeek7 are the seven day columns, one vertical list each. fixCell pads their
     * tops by half a cell height.
     */
    private RecyclerView listWeek1;
    private RecyclerView listWeek2;
    private RecyclerView listWeek3;
    private RecyclerView listWeek4;
    private RecyclerView listWeek5;
    private RecyclerView listWeek6;
    private RecyclerView listWeek7;

    /**
     * Rebuilt on every successful course query from timeLsit.
     */
    TimeAdapter timeAdapter;
    /**
     * One adapter per day column, 1 to 7, matching listWeek1 to listWeek7 and list1 to list7.
     * getIds and click sum over all seven, so none of them may be left unset once the user can
     * tap.
     */
    PinBanTableAdapter pinBanTable1Adapter;
    PinBanTableAdapter pinBanTable2Adapter;
    PinBanTableAdapter pinBanTable3Adapter;
    PinBanTableAdapter pinBanTable4Adapter;
    PinBanTableAdapter pinBanTable5Adapter;
    PinBanTableAdapter pinBanTable6Adapter;
    PinBanTableAdapter pinBanTable7Adapter;
    /**
     * Slot lists for the seven day columns, produced by chuckList. Empty slots are null entries,
     * which is why every loop over them checks for null. The listeners read these fields when a
     * cell is tapped, not when they are created.
     */
    List<LearnJoinCourseResultEntity.Courselistvos.CourseVos> list1 = new ArrayList<>();
    List<LearnJoinCourseResultEntity.Courselistvos.CourseVos> list2 = new ArrayList<>();
    List<LearnJoinCourseResultEntity.Courselistvos.CourseVos> list3 = new ArrayList<>();
    List<LearnJoinCourseResultEntity.Courselistvos.CourseVos> list4 = new ArrayList<>();
    List<LearnJoinCourseResultEntity.Courselistvos.CourseVos> list5 = new ArrayList<>();
    List<LearnJoinCourseResultEntity.Courselistvos.CourseVos> list6 = new ArrayList<>();
    List<LearnJoinCourseResultEntity.Courselistvos.CourseVos> list7 = new ArrayList<>();
    /**
     * Read from the intent with 1 as the default. It is passed to every queryCourseData call, both
     * the first load and the reload.
     */
    private int playType;
    /**
     * Read from the intent and sent with every course query.
     */
    private String venuesId;
    /**
     * Read from the intent. It is used for the course query and again as the product id when the
     * selection is submitted.
     */
    private String venuesProductId;
    /**
     * payPrice shows the total cost of the current selection. click and submitCourseFailedRefrish
     * both fill it through the R.string.price_cn format.
     */
    private TextView num, payPrice;
    private LinearLayout balance, extra, extra2;
    private TextView priceRetdiscount, priceNormal;
    /**
     * Read from the intent in initData and used in the title by setData, so initData must run
     * first.
     */
    private String name;
    private Button done;
    /**
     * Cell size in pixels. fixCell computes both values before any list is filled.
     */
    private int perWidth = -1, perHeight = -2;
    /**
     * Set only by queryVenuesProdutInfoSuccess. While it is null, click shows a price of 0
     * whatever is selected.
     */
    VenuesProductInfoResultEntity.ProductvenuesvoBean product;
    /**
     * Becomes true when the user selects a cell whose num exceeds its nowNum by exactly one. It is
     * sent to the success screen under the key isPinBanSuccess.
     */
    private boolean isPinBanSuccess = false;

    /**
     * Total selected cells across all seven columns, recomputed from the adapters in click and
     * reset to 0 on reload.
     */
    int chuckNum = 0;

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
     * Binds every view field. Views missing from activity_pin_ban_table would give null fields and
     * fail later in initData or fixCell.
     */
    public void initView() {
        balance =  findViewById(R.id.balance);
        extra =  findViewById(R.id.extra);
        priceRetdiscount =  findViewById(R.id.priceRetdiscount);
        priceNormal =  findViewById(R.id.price_normal);
        num =  findViewById(R.id.num);
        extra2 =  findViewById(R.id.extra2);
        payPrice =  findViewById(R.id.payPrice);
        done =   findViewById(R.id.done);
        listheader =  findViewById(R.id.listheader);
        listtime =  findViewById(R.id.listtime);
        listWeek1 =  findViewById(R.id.listWeek1);
        listWeek2 =  findViewById(R.id.listWeek2);
        listWeek3 =  findViewById(R.id.listWeek3);
        listWeek4 =  findViewById(R.id.listWeek4);
        listWeek5 =  findViewById(R.id.listWeek5);
        listWeek6 =  findViewById(R.id.listWeek6);
        listWeek7 =  findViewById(R.id.listWeek7);
    }

    /**
     * Sets the title and subtitle and attaches onClick to the back area, the subtitle and the done
     * button. It runs after initToobar, and llBack and tvSubTitle are inherited fields.
     */
    public void setData() {
        // If the intent has no name extra, string concatenation puts the text null between the
        // brackets.
        setTitle("拼班上课(" + name + ")");
        setSubTitle(getResources().getString(R.string.buy_course_card));
        // All three views share one listener; onClick tells them apart by view id.
        llBack.setOnClickListener(this);
        tvSubTitle.setOnClickListener(this);
        done.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Wires the header and the eight vertical lists, sizes the cells, reads the intent extras and
     * starts the course query. No column has an adapter until queryCourseSuccess runs.
     */
    public void initData() {
        pressenter = new PinBanTablePressenter(this);
        // Span 8 gives the time column one header cell and each of the seven days one cell.
        listheader.setLayoutManager(new GridLayoutManager(this, 8));

        // The adapter gets dataLsit itself, so later in-place changes show after a notify.
        headerAdapter = new HeaderAdapter(this, dataLsit);

        listheader.setAdapter(headerAdapter);

        // Each of the time column and the seven day columns gets its own LinearLayoutManager with
        // the default vertical orientation.
        listtime.setLayoutManager(new LinearLayoutManager(PinBanTableNewActivity.this));
        listWeek1.setLayoutManager(new LinearLayoutManager(PinBanTableNewActivity.this));
        listWeek2.setLayoutManager(new LinearLayoutManager(PinBanTableNewActivity.this));
        listWeek3.setLayoutManager(new LinearLayoutManager(PinBanTableNewActivity.this));
        listWeek4.setLayoutManager(new LinearLayoutManager(PinBanTableNewActivity.this));
        listWeek5.setLayoutManager(new LinearLayoutManager(PinBanTableNewActivity.this));
        listWeek6.setLayoutManager(new LinearLayoutManager(PinBanTableNewActivity.this));
        listWeek7.setLayoutManager(new LinearLayoutManager(PinBanTableNewActivity.this));

        // Must run after initView because it pads listWeek1 to listWeek7.
        fixCell();
        venuesId = getIntent().getStringExtra("venuesId");
        venuesProductId = getIntent().getStringExtra("venuesProductId");
        // playType falls back to 1 when the intent does not carry it.
        playType = getIntent().getIntExtra("playType", 1);
        name = getIntent().getStringExtra("name");

        // Asynchronous as far as this class is concerned. The grid is filled only when
        // queryCourseSuccess is called back.
        pressenter.queryCourseData(venuesId, venuesProductId, playType);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.done:   //已完成
                // Without a token the user is sent to SinginPwActivity instead of submitting. The
                // selection stays on this screen.
                if (ESStrUtil.isEmpty(getToken())) {
                    Intent intent = new Intent(this, SinginPwActivity.class);
                    // needBack is passed as true to the sign-in screen.
                    intent.putExtra("needBack", true);
                    startActivity(intent);
                } else {
                    Logger.e("isPinBanSuccess： " + isPinBanSuccess);
                    // getIds joins the id strings of all seven adapters. An empty result means no
                    // cell is selected, so a toast asks for at least one time slot and nothing is
                    // sent.
                    if(ESStrUtil.isEmpty(getIds())){
                        ESToastUtil.showToast(this, "请选择至少一个时段");
                    }else {
                        // The last character of the joined id string is dropped before logging and
                        // again before submitting. getIds is rebuilt from the adapters on each
                        // call.
                        LogUtils.e(getClass().getName(), "ids :  " + getIds().substring(0, getIds().length() - 1));
                        pressenter.submitCourses(getToken(), venuesProductId, getIds().substring(0, getIds().length() - 1));
                    }

                }
                break;

            case R.id.tvSubTitle://跳转到购买的课程界面去
                // BasMesage.stateBundle is cleared before the purchase screen opens.
                BasMesage.stateBundle = null;
                Bundle buy = new Bundle();
                // Copies every intent extra, including venuesId, venuesProductId, playType and
                // name when present, then adds the purchase keys on top.
                buy.putAll(getIntent().getExtras());
                buy.putInt("cardType", 2);  //2：购买卡
                buy.putInt("cardType", 2);
                // hour is sent as the string 2, not as an int.
                buy.putString("hour", 2 + "");

                StartActivityUtil.toNextActivity(this, LearnOrderPrepareActivity.class, buy);
                break;
            // The back area only closes this screen. Nothing is saved.
            case R.id.llBack:

                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void queryWeatherSuccess(List<DateWeather> list) {
        dataLsit.clear();
        // An empty DateWeather is inserted first so it takes the header cell above the time
        // column, and the weather days start in the second of the eight cells.
        dataLsit.add(new DateWeather());
        dataLsit.addAll(list);
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryCourseSuccess(List<LearnJoinCourseResultEntity.Courselistvos> list) {
        try {
            // A null or empty response leaves the current grid and adapters as they are.
            if (list == null || list.size() <= 0) {
            } else {

                //设置时间列
                timeLsit = list.get(0).getTimes();
                // The time labels come from the first day only. Every day column is then laid out
                // against these same rows by chuckList.
                timeAdapter = new TimeAdapter(PinBanTableNewActivity.this, timeLsit);
                listtime.setAdapter(timeAdapter);

                // chuckList reads timeLsit, so this must follow the assignment above. list.get(0)
                // through list.get(6) expect seven days; with fewer, get throws, the catch below
                // logs it, and the columns from that day on get no adapter.
                list1 = chuckList(list.get(0).getCourseVos());
                pinBanTable1Adapter = new PinBanTableAdapter(PinBanTableNewActivity.this, list1);
                // setChuckIDs(this) makes the adapter call click, which updates the count and the
                // price.
                pinBanTable1Adapter.setChuckIDs(this);
                // The listener for column 1 references pinBanTable2Adapter to pinBanTable7Adapter,
                // which are created further down. It only runs on a tap, after all seven have been
                // assigned.
                pinBanTable1Adapter.setEnableListener(new PinBanTableAdapter.ChuckEnableListener() {
                    @Override
                    public void enable(boolean isChuck, int index) {
                        // index is used directly as a position in list1. The tapped cell's
                        // selected flag is updated first, and the other cells are then changed
                        // around it.
                        list1.get(index).setChuck(isChuck);

                        LearnJoinCourseResultEntity.Courselistvos.CourseVos pinban = list1.get(index);
                        if(isChuck){
                            // A selected cell whose num exceeds nowNum by exactly one becomes the
                            // only selection. Example: num 6 and nowNum 5 gives 1 and takes this
                            // branch; num 6 and nowNum 4 gives 2 and does not.
                            if(pinban.getNum() - pinban.getNowNum() == 1){
                                // Stays true until the lock is released or, for column 1 only,
                                // until a cell that does not meet the condition is selected.
                                isPinBanSuccess = true;
                                // In its own column every cell except the tapped one is deselected
                                // and disabled. The null check skips empty slots.
                                for(int i = 0; i < list1.size(); i ++){
                                    if(i != index){
                                        if(list1.get(i) !=null ){
                                            list1.get(i).setChuck(false);
                                            list1.get(i).setEnable(false);
                                        }

                                    }
                                }
                                // In the other six columns no cell is skipped, so every non-null
                                // cell is deselected and disabled.
                                for(int i = 0; i < list2.size(); i ++){
                                        if(list2.get(i) !=null ){
                                            list2.get(i).setChuck(false);
                                            list2.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list3.size(); i ++){
                                        if(list3.get(i) !=null ){
                                            list3.get(i).setChuck(false);
                                            list3.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list4.size(); i ++){
                                        if(list4.get(i) !=null ){
                                            list4.get(i).setChuck(false);
                                            list4.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list5.size(); i ++){
                                        if(list5.get(i) !=null ){
                                            list5.get(i).setChuck(false);
                                            list5.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list6.size(); i ++){
                                        if(list6.get(i) !=null ){
                                            list6.get(i).setChuck(false);
                                            list6.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list7.size(); i ++){
                                        if(list7.get(i) !=null ){
                                            list7.get(i).setChuck(false);
                                            list7.get(i).setEnable(false);
                                        }

                                }

                                // Flags changed in all seven lists, so all seven adapters are
                                // notified, not only this column's.
                                pinBanTable1Adapter.notifyDataSetChanged();
                                pinBanTable2Adapter.notifyDataSetChanged();
                                pinBanTable3Adapter.notifyDataSetChanged();
                                pinBanTable4Adapter.notifyDataSetChanged();
                                pinBanTable5Adapter.notifyDataSetChanged();
                                pinBanTable6Adapter.notifyDataSetChanged();
                                pinBanTable7Adapter.notifyDataSetChanged();
                            }else{
                               // Only column 1's listener clears the flag when a cell without the
                               // num minus nowNum of one is selected. The listeners of columns 2
                               // to 7 leave it unchanged in that case.
                               isPinBanSuccess = false;
                            }
                        }else{
                            // In column 1 any deselection clears the flag, even when the cell does
                            // not meet the lock condition.
                            isPinBanSuccess = false;
                            // Deselecting a cell that met the lock condition releases the lock.
                            // Every other non-null cell is enabled again, but the selections
                            // cleared by the lock are not restored.
                            if(pinban.getNum() - pinban.getNowNum() == 1){
                                // The tapped cell's own enabled flag is skipped because the lock
                                // did not change it.
                                for(int i = 0; i < list1.size(); i ++){
                                    if(i != index){
                                        if(list1.get(i) !=null ){
                                            list1.get(i).setEnable(true);
                                        }

                                    }
                                }
                                for(int i = 0; i < list2.size(); i ++){
                                        if(list2.get(i) !=null ){

                                            list2.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list3.size(); i ++){
                                        if(list3.get(i) !=null ){

                                            list3.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list4.size(); i ++){
                                        if(list4.get(i) !=null ){

                                            list4.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list5.size(); i ++){
                                        if(list5.get(i) !=null ){

                                            list5.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list6.size(); i ++){
                                        if(list6.get(i) !=null ){

                                            list6.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list7.size(); i ++){
                                        if(list7.get(i) !=null ){

                                            list7.get(i).setEnable(true);
                                        }

                                }

                                // Notifies all seven adapters, since the re-enable loops touched
                                // all seven lists.
                                pinBanTable1Adapter.notifyDataSetChanged();
                                pinBanTable2Adapter.notifyDataSetChanged();
                                pinBanTable3Adapter.notifyDataSetChanged();
                                pinBanTable4Adapter.notifyDataSetChanged();
                                pinBanTable5Adapter.notifyDataSetChanged();
                                pinBanTable6Adapter.notifyDataSetChanged();
                                pinBanTable7Adapter.notifyDataSetChanged();
                            }
                        }
                        getIds();

                    }
                });
                // The adapter gets its listener before it is attached, so a tap always reaches the
                // listener.
                listWeek1.setAdapter(pinBanTable1Adapter);
                // Day 2. list2 is rebuilt by chuckList, and the field is replaced, not filled in
                // place.
                list2 = chuckList(list.get(1).getCourseVos());
                pinBanTable2Adapter = new PinBanTableAdapter(PinBanTableNewActivity.this, list2);
                pinBanTable2Adapter.setChuckIDs(this);
                // Same rules as column 1, with list2 as the column of the tapped cell. Selecting a
                // cell that fails the lock condition leaves isPinBanSuccess as it was.
                pinBanTable2Adapter.setEnableListener(new PinBanTableAdapter.ChuckEnableListener() {
                    @Override
                    public void enable(boolean isChuck, int index) {
                        // The tapped cell's selected flag is written before the lock check. A
                        // selection without the lock needs no other change here.
                        list2.get(index).setChuck(isChuck);

                        LearnJoinCourseResultEntity.Courselistvos.CourseVos pinban = list2.get(index);
                        if(isChuck){
                            // A difference of one between num and nowNum, for example 4 and 3,
                            // sets the flag and clears and disables every other non-null cell.
                            if(pinban.getNum() - pinban.getNowNum() == 1){
                                isPinBanSuccess = true;
                                // Column 1 has no skipped index here, because the tapped cell is
                                // in list2.
                                for(int i = 0; i < list1.size(); i ++){
                                    if(list1.get(i) !=null ){
                                        list1.get(i).setChuck(false);
                                        list1.get(i).setEnable(false);
                                    }

                                }
                                // In its own column only the tapped index is spared.
                                for(int i = 0; i < list2.size(); i ++){
                                    if(i != index){
                                        if(list2.get(i) !=null ){
                                            list2.get(i).setChuck(false);
                                            list2.get(i).setEnable(false);
                                        }

                                    }
                                }
                                for(int i = 0; i < list3.size(); i ++){
                                        if(list3.get(i) !=null ){
                                            list3.get(i).setChuck(false);
                                            list3.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list4.size(); i ++){
                                        if(list4.get(i) !=null ){
                                            list4.get(i).setChuck(false);
                                            list4.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list5.size(); i ++){
                                        if(list5.get(i) !=null ){
                                            list5.get(i).setChuck(false);
                                            list5.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list6.size(); i ++){
                                        if(list6.get(i) !=null ){
                                            list6.get(i).setChuck(false);
                                            list6.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list7.size(); i ++){
                                        if(list7.get(i) !=null ){
                                            list7.get(i).setChuck(false);
                                            list7.get(i).setEnable(false);
                                        }

                                }

                                // All seven adapters redraw so the disabled cells show in every
                                // column.
                                pinBanTable1Adapter.notifyDataSetChanged();
                                pinBanTable2Adapter.notifyDataSetChanged();
                                pinBanTable3Adapter.notifyDataSetChanged();
                                pinBanTable4Adapter.notifyDataSetChanged();
                                pinBanTable5Adapter.notifyDataSetChanged();
                                pinBanTable6Adapter.notifyDataSetChanged();
                                pinBanTable7Adapter.notifyDataSetChanged();
                            }
                        }else{
                            // Only a deselected cell that met the lock condition clears the flag
                            // and re-enables the grid. Other deselections change nothing else.
                            if(pinban.getNum() - pinban.getNowNum() == 1){
                                isPinBanSuccess = false;
                                for(int i = 0; i < list1.size(); i ++){
                                    if(list1.get(i) !=null ){
                                        list1.get(i).setEnable(true);
                                    }

                                }
                                // The tapped cell is skipped, and the cells cleared by the lock
                                // stay deselected.
                                for(int i = 0; i < list2.size(); i ++){
                                    if(i != index){
                                        if(list2.get(i) !=null ){
                                            list2.get(i).setEnable(true);
                                        }

                                    }
                                }
                                for(int i = 0; i < list3.size(); i ++){
                                        if(list3.get(i) !=null ){
                                            list3.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list4.size(); i ++){
                                        if(list4.get(i) !=null ){
                                            list4.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list5.size(); i ++){
                                        if(list5.get(i) !=null ){
                                            list5.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list6.size(); i ++){
                                        if(list6.get(i) !=null ){
                                            list6.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list7.size(); i ++){
                                        if(list7.get(i) !=null ){
                                            list7.get(i).setEnable(true);
                                        }

                                }

                                // Every column was re-enabled, so every adapter is notified.
                                pinBanTable1Adapter.notifyDataSetChanged();
                                pinBanTable2Adapter.notifyDataSetChanged();
                                pinBanTable3Adapter.notifyDataSetChanged();
                                pinBanTable4Adapter.notifyDataSetChanged();
                                pinBanTable5Adapter.notifyDataSetChanged();
                                pinBanTable6Adapter.notifyDataSetChanged();
                                pinBanTable7Adapter.notifyDataSetChanged();
                            }

                        }


                        // The joined id string is rebuilt from the adapters, and the result is not
                        // kept.
                        getIds();

                    }
                });
                // Column 2 is attached once its adapter and listener are in place.
                listWeek2.setAdapter(pinBanTable2Adapter);
                // Day 3. An exception here skips columns 3 to 7 through the catch below.
                list3 = chuckList(list.get(2).getCourseVos());
                pinBanTable3Adapter = new PinBanTableAdapter(PinBanTableNewActivity.this, list3);
                pinBanTable3Adapter.setChuckIDs(this);
                // Same rules as column 2, with list3 as the column of the tapped cell.
                pinBanTable3Adapter.setEnableListener(new PinBanTableAdapter.ChuckEnableListener() {
                    @Override
                    public void enable(boolean isChuck, int index) {
                        // The tapped cell in list3 gets the new selected state before the rest of
                        // the grid is changed.
                        list3.get(index).setChuck(isChuck);

                        LearnJoinCourseResultEntity.Courselistvos.CourseVos pinban = list3.get(index);
                        if(isChuck){
                            // With the lock, isPinBanSuccess becomes true and the loops below
                            // clear and disable every other non-null cell in all seven lists.
                            if(pinban.getNum() - pinban.getNowNum() == 1){
                                isPinBanSuccess = true;
                                for(int i = 0; i < list1.size(); i ++){
                                    if(list1.get(i) !=null ){
                                        list1.get(i).setChuck(false);
                                        list1.get(i).setEnable(false);
                                    }

                                }
                                for(int i = 0; i < list2.size(); i ++){
                                        if(list2.get(i) !=null ){
                                            list2.get(i).setChuck(false);
                                            list2.get(i).setEnable(false);
                                        }

                                }
                                // list3 is the tapped column, so index is left out of the
                                // clearing.
                                for(int i = 0; i < list3.size(); i ++){

                                    if(i != index){
                                        if(list3.get(i) !=null ){
                                            list3.get(i).setChuck(false);
                                            list3.get(i).setEnable(false);
                                        }

                                    }
                                }
                                for(int i = 0; i < list4.size(); i ++){
                                        if(list4.get(i) !=null ){
                                            list4.get(i).setChuck(false);
                                            list4.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list5.size(); i ++){
                                        if(list5.get(i) !=null ){
                                            list5.get(i).setChuck(false);
                                            list5.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list6.size(); i ++){
                                        if(list6.get(i) !=null ){
                                            list6.get(i).setChuck(false);
                                            list6.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list7.size(); i ++){
                                        if(list7.get(i) !=null ){
                                            list7.get(i).setChuck(false);
                                            list7.get(i).setEnable(false);
                                        }

                                }

                                // All seven adapters are notified because the loops changed every
                                // column.
                                pinBanTable1Adapter.notifyDataSetChanged();
                                pinBanTable2Adapter.notifyDataSetChanged();
                                pinBanTable3Adapter.notifyDataSetChanged();
                                pinBanTable4Adapter.notifyDataSetChanged();
                                pinBanTable5Adapter.notifyDataSetChanged();
                                pinBanTable6Adapter.notifyDataSetChanged();
                                pinBanTable7Adapter.notifyDataSetChanged();
                            }
                        }else{
                            // Releasing a locking cell makes every other non-null cell enabled
                            // again. Deselecting a cell without the lock condition does not reach
                            // this branch.
                            if(pinban.getNum() - pinban.getNowNum() == 1){
                                isPinBanSuccess = false;
                                for(int i = 0; i < list1.size(); i ++){
                                    if(list1.get(i) !=null ){
                                        list1.get(i).setEnable(true);
                                    }

                                }
                                for(int i = 0; i < list2.size(); i ++){
                                        if(list2.get(i) !=null ){
                                            list2.get(i).setEnable(true);
                                        }

                                }
                                // The tapped cell's enabled flag was never cleared by the lock, so
                                // it is skipped.
                                for(int i = 0; i < list3.size(); i ++){

                                    if(i != index){
                                        if(list3.get(i) !=null ){

                                            list3.get(i).setEnable(true);
                                        }

                                    }
                                }
                                for(int i = 0; i < list4.size(); i ++){
                                        if(list4.get(i) !=null ){

                                            list4.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list5.size(); i ++){
                                        if(list5.get(i) !=null ){

                                            list5.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list6.size(); i ++){
                                        if(list6.get(i) !=null ){

                                            list6.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list7.size(); i ++){
                                        if(list7.get(i) !=null ){

                                            list7.get(i).setEnable(true);
                                        }

                                }

                                // Notifies every adapter after the re-enable.
                                pinBanTable1Adapter.notifyDataSetChanged();
                                pinBanTable2Adapter.notifyDataSetChanged();
                                pinBanTable3Adapter.notifyDataSetChanged();
                                pinBanTable4Adapter.notifyDataSetChanged();
                                pinBanTable5Adapter.notifyDataSetChanged();
                                pinBanTable6Adapter.notifyDataSetChanged();
                                pinBanTable7Adapter.notifyDataSetChanged();
                            }


                        }




                        getIds();

                    }
                });
                // Column 3 is attached after its listener is set.
                listWeek3.setAdapter(pinBanTable3Adapter);
                // Day 4, built from the fourth Courselistvos in the response.
                list4 = chuckList(list.get(3).getCourseVos());
                pinBanTable4Adapter = new PinBanTableAdapter(PinBanTableNewActivity.this, list4);
                pinBanTable4Adapter.setChuckIDs(this);
                // Same rules as columns 2 and 3, with list4 as the column of the tapped cell.
                pinBanTable4Adapter.setEnableListener(new PinBanTableAdapter.ChuckEnableListener() {
                    @Override
                    public void enable(boolean isChuck, int index) {
                        // index is read as a position in list4.
                        list4.get(index).setChuck(isChuck);

                        LearnJoinCourseResultEntity.Courselistvos.CourseVos pinban = list4.get(index);
                        if(isChuck){
                            // A num minus nowNum of exactly 1 locks the grid to this cell. Any
                            // other difference leaves the flag and the other cells untouched.
                            if(pinban.getNum() - pinban.getNowNum() == 1){
                                isPinBanSuccess = true;
                                for(int i = 0; i < list1.size(); i ++){
                                    if(list1.get(i) !=null ){
                                        list1.get(i).setChuck(false);
                                        list1.get(i).setEnable(false);
                                    }

                                }
                                for(int i = 0; i < list2.size(); i ++){
                                        if(list2.get(i) !=null ){
                                            list2.get(i).setChuck(false);
                                            list2.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list3.size(); i ++){
                                        if(list3.get(i) !=null ){
                                            list3.get(i).setChuck(false);
                                            list3.get(i).setEnable(false);
                                        }

                                }
                                // Only the tapped cell in list4 keeps its state.
                                for(int i = 0; i < list4.size(); i ++){
                                    if(i != index){
                                        if(list4.get(i) !=null ){
                                            list4.get(i).setChuck(false);
                                            list4.get(i).setEnable(false);
                                        }

                                    }
                                }
                                for(int i = 0; i < list5.size(); i ++){
                                        if(list5.get(i) !=null ){
                                            list5.get(i).setChuck(false);
                                            list5.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list6.size(); i ++){
                                        if(list6.get(i) !=null ){
                                            list6.get(i).setChuck(false);
                                            list6.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list7.size(); i ++){
                                        if(list7.get(i) !=null ){
                                            list7.get(i).setChuck(false);
                                            list7.get(i).setEnable(false);
                                        }

                                }

                                // All seven columns changed, so all seven adapters redraw.
                                pinBanTable1Adapter.notifyDataSetChanged();
                                pinBanTable2Adapter.notifyDataSetChanged();
                                pinBanTable3Adapter.notifyDataSetChanged();
                                pinBanTable4Adapter.notifyDataSetChanged();
                                pinBanTable5Adapter.notifyDataSetChanged();
                                pinBanTable6Adapter.notifyDataSetChanged();
                                pinBanTable7Adapter.notifyDataSetChanged();
                            }
                        }else{
                            // Releasing the lock re-enables cells but leaves their selected flags
                            // false.
                            if(pinban.getNum() - pinban.getNowNum() == 1){
                                isPinBanSuccess = false;
                                for(int i = 0; i < list1.size(); i ++){
                                    if(list1.get(i) !=null ){

                                        list1.get(i).setEnable(true);
                                    }

                                }
                                for(int i = 0; i < list2.size(); i ++){
                                        if(list2.get(i) !=null ){

                                            list2.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list3.size(); i ++){
                                        if(list3.get(i) !=null ){

                                            list3.get(i).setEnable(true);
                                        }

                                }
                                // The tapped index is skipped in its own column.
                                for(int i = 0; i < list4.size(); i ++){
                                    if(i != index){
                                        if(list4.get(i) !=null ){

                                            list4.get(i).setEnable(true);
                                        }

                                    }
                                }
                                for(int i = 0; i < list5.size(); i ++){
                                        if(list5.get(i) !=null ){

                                            list5.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list6.size(); i ++){
                                        if(list6.get(i) !=null ){

                                            list6.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list7.size(); i ++){
                                        if(list7.get(i) !=null ){

                                            list7.get(i).setEnable(true);
                                        }

                                }

                                // Redraws every column after the re-enable.
                                pinBanTable1Adapter.notifyDataSetChanged();
                                pinBanTable2Adapter.notifyDataSetChanged();
                                pinBanTable3Adapter.notifyDataSetChanged();
                                pinBanTable4Adapter.notifyDataSetChanged();
                                pinBanTable5Adapter.notifyDataSetChanged();
                                pinBanTable6Adapter.notifyDataSetChanged();
                                pinBanTable7Adapter.notifyDataSetChanged();
                            }

                        }




                        getIds();

                    }
                });
                // Column 4 is attached after its listener is set.
                listWeek4.setAdapter(pinBanTable4Adapter);
                // Day 5, built the same way from the fifth day.
                list5 = chuckList(list.get(4).getCourseVos());
                pinBanTable5Adapter = new PinBanTableAdapter(PinBanTableNewActivity.this, list5);
                pinBanTable5Adapter.setChuckIDs(this);
                // Same rules as the other columns, with list5 as the column of the tapped cell.
                pinBanTable5Adapter.setEnableListener(new PinBanTableAdapter.ChuckEnableListener() {
                    @Override
                    public void enable(boolean isChuck, int index) {
                        // index is read as a position in list5.
                        list5.get(index).setChuck(isChuck);

                        LearnJoinCourseResultEntity.Courselistvos.CourseVos pinban = list5.get(index);
                        if(isChuck){
                            // When the lock condition holds, the loops below clear and disable
                            // every non-null cell except this one, in all seven columns.
                            if(pinban.getNum() - pinban.getNowNum() == 1){
                                isPinBanSuccess = true;
                                for(int i = 0; i < list1.size(); i ++){
                                    if(list1.get(i) !=null ){
                                        list1.get(i).setChuck(false);
                                        list1.get(i).setEnable(false);
                                    }

                                }
                                for(int i = 0; i < list2.size(); i ++){
                                        if(list2.get(i) !=null ){
                                            list2.get(i).setChuck(false);
                                            list2.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list3.size(); i ++){
                                        if(list3.get(i) !=null ){
                                            list3.get(i).setChuck(false);
                                            list3.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list4.size(); i ++){
                                        if(list4.get(i) !=null ){
                                            list4.get(i).setChuck(false);
                                            list4.get(i).setEnable(false);
                                        }

                                }
                                // Only in list5 is the tapped index spared.
                                for(int i = 0; i < list5.size(); i ++){
                                    if(i != index){
                                        if(list5.get(i) !=null ){
                                            list5.get(i).setChuck(false);
                                            list5.get(i).setEnable(false);
                                        }

                                    }
                                }
                                for(int i = 0; i < list6.size(); i ++){
                                        if(list6.get(i) !=null ){
                                            list6.get(i).setChuck(false);
                                            list6.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list7.size(); i ++){
                                        if(list7.get(i) !=null ){
                                            list7.get(i).setChuck(false);
                                            list7.get(i).setEnable(false);
                                        }

                                }

                                // Notifies every column's adapter so the disabled state shows
                                // everywhere.
                                pinBanTable1Adapter.notifyDataSetChanged();
                                pinBanTable2Adapter.notifyDataSetChanged();
                                pinBanTable3Adapter.notifyDataSetChanged();
                                pinBanTable4Adapter.notifyDataSetChanged();
                                pinBanTable5Adapter.notifyDataSetChanged();
                                pinBanTable6Adapter.notifyDataSetChanged();
                                pinBanTable7Adapter.notifyDataSetChanged();
                            }
                        }else{
                            // Deselecting the locking cell clears isPinBanSuccess and re-enables
                            // the rest of the grid.
                            if(pinban.getNum() - pinban.getNowNum() == 1){
                                isPinBanSuccess = false;
                                for(int i = 0; i < list1.size(); i ++){
                                    if(list1.get(i) !=null ){

                                        list1.get(i).setEnable(true);
                                    }

                                }
                                for(int i = 0; i < list2.size(); i ++){
                                        if(list2.get(i) !=null ){

                                            list2.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list3.size(); i ++){
                                        if(list3.get(i) !=null ){

                                            list3.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list4.size(); i ++){
                                        if(list4.get(i) !=null ){

                                            list4.get(i).setEnable(true);
                                        }

                                }
                                // The tapped index is skipped in its own column.
                                for(int i = 0; i < list5.size(); i ++){
                                    if(i != index){
                                        if(list5.get(i) !=null ){
                                            list5.get(i).setEnable(true);
                                        }

                                    }
                                }
                                for(int i = 0; i < list6.size(); i ++){
                                        if(list6.get(i) !=null ){

                                            list6.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list7.size(); i ++){
                                        if(list7.get(i) !=null ){

                                            list7.get(i).setEnable(true);
                                        }

                                }

                                // All seven columns redraw after the re-enable.
                                pinBanTable1Adapter.notifyDataSetChanged();
                                pinBanTable2Adapter.notifyDataSetChanged();
                                pinBanTable3Adapter.notifyDataSetChanged();
                                pinBanTable4Adapter.notifyDataSetChanged();
                                pinBanTable5Adapter.notifyDataSetChanged();
                                pinBanTable6Adapter.notifyDataSetChanged();
                                pinBanTable7Adapter.notifyDataSetChanged();
                            }

                        }



                        getIds();

                    }
                });
                // Column 5 is attached after its listener is set.
                listWeek5.setAdapter(pinBanTable5Adapter);
                // Day 6, built from the sixth day in the response.
                list6 = chuckList(list.get(5).getCourseVos());
                pinBanTable6Adapter = new PinBanTableAdapter(PinBanTableNewActivity.this, list6);
                pinBanTable6Adapter.setChuckIDs(this);
                // Same rules as the other columns, with list6 as the column of the tapped cell.
                pinBanTable6Adapter.setEnableListener(new PinBanTableAdapter.ChuckEnableListener() {
                    @Override
                    public void enable(boolean isChuck, int index) {
                        // index is read as a position in list6.
                        list6.get(index).setChuck(isChuck);

                        LearnJoinCourseResultEntity.Courselistvos.CourseVos pinban = list6.get(index);
                        if(isChuck){
                            // The lock sets isPinBanSuccess and leaves the tapped cell as the only
                            // selected and enabled cell.
                            if(pinban.getNum() - pinban.getNowNum() == 1){
                                isPinBanSuccess = true;
                                for(int i = 0; i < list1.size(); i ++){
                                    if(list1.get(i) !=null ){
                                        list1.get(i).setChuck(false);
                                        list1.get(i).setEnable(false);
                                    }

                                }
                                for(int i = 0; i < list2.size(); i ++){
                                        if(list2.get(i) !=null ){ list2.get(i).setChuck(false);
                                            list2.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list3.size(); i ++){
                                        if(list3.get(i) !=null ){
                                            list3.get(i).setChuck(false);
                                            list3.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list4.size(); i ++){
                                        if(list4.get(i) !=null ){
                                            list4.get(i).setChuck(false);
                                            list4.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list5.size(); i ++){
                                        if(list5.get(i) !=null ){
                                            list5.get(i).setChuck(false);
                                            list5.get(i).setEnable(false);
                                        }

                                }
                                // In its own column the tapped index keeps its state.
                                for(int i = 0; i < list6.size(); i ++){
                                    if(i != index){
                                        if(list6.get(i) !=null ){
                                            list6.get(i).setChuck(false);
                                            list6.get(i).setEnable(false);
                                        }

                                    }
                                }
                                for(int i = 0; i < list7.size(); i ++){
                                        if(list7.get(i) !=null ){
                                            list7.get(i).setChuck(false);
                                            list7.get(i).setEnable(false);
                                        }

                                }

                                // Every adapter is notified, since every list changed.
                                pinBanTable1Adapter.notifyDataSetChanged();
                                pinBanTable2Adapter.notifyDataSetChanged();
                                pinBanTable3Adapter.notifyDataSetChanged();
                                pinBanTable4Adapter.notifyDataSetChanged();
                                pinBanTable5Adapter.notifyDataSetChanged();
                                pinBanTable6Adapter.notifyDataSetChanged();
                                pinBanTable7Adapter.notifyDataSetChanged();
                            }
                        }else{
                            // Only the release of a locking cell re-enables the grid.
                            if(pinban.getNum() - pinban.getNowNum() == 1){
                                isPinBanSuccess = false;
                                for(int i = 0; i < list1.size(); i ++){
                                    if(list1.get(i) !=null ){

                                        list1.get(i).setEnable(true);
                                    }

                                }
                                for(int i = 0; i < list2.size(); i ++){
                                        if(list2.get(i) !=null ){
                                            list2.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list3.size(); i ++){
                                        if(list3.get(i) !=null ){

                                            list3.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list4.size(); i ++){
                                        if(list4.get(i) !=null ){

                                            list4.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list5.size(); i ++){
                                        if(list5.get(i) !=null ){

                                            list5.get(i).setEnable(true);
                                        }

                                }
                                // The tapped index is skipped in list6.
                                for(int i = 0; i < list6.size(); i ++){
                                    if(i != index){
                                        if(list6.get(i) !=null ){
                                            list6.get(i).setEnable(true);
                                        }

                                    }
                                }
                                for(int i = 0; i < list7.size(); i ++){
                                        if(list7.get(i) !=null ){

                                            list7.get(i).setEnable(true);
                                        }

                                }

                                // All seven columns redraw after the re-enable.
                                pinBanTable1Adapter.notifyDataSetChanged();
                                pinBanTable2Adapter.notifyDataSetChanged();
                                pinBanTable3Adapter.notifyDataSetChanged();
                                pinBanTable4Adapter.notifyDataSetChanged();
                                pinBanTable5Adapter.notifyDataSetChanged();
                                pinBanTable6Adapter.notifyDataSetChanged();
                                pinBanTable7Adapter.notifyDataSetChanged();
                            }

                        }



                        getIds();
                    }
                });
                // Column 6 is attached after its listener is set.
                listWeek6.setAdapter(pinBanTable6Adapter);
                // Day 7, built from the seventh day. This is the last index read from the
                // response.
                list7 = chuckList(list.get(6).getCourseVos());
                pinBanTable7Adapter = new PinBanTableAdapter(PinBanTableNewActivity.this, list7);
                pinBanTable7Adapter.setChuckIDs(this);
                // Same rules as the other columns, with list7 as the column of the tapped cell. It
                // also logs the joined ids after each tap.
                pinBanTable7Adapter.setEnableListener(new PinBanTableAdapter.ChuckEnableListener() {
                    @Override
                    public void enable(boolean isChuck, int index) {
                        // index is read as a position in list7.
                        list7.get(index).setChuck(isChuck);

                        LearnJoinCourseResultEntity.Courselistvos.CourseVos pinban = list7.get(index);
                        if(isChuck){
                            // A num minus nowNum of one locks the grid to this cell.
                            if(pinban.getNum() - pinban.getNowNum() == 1){
                                isPinBanSuccess = true;
                                for(int i = 0; i < list1.size(); i ++){
                                    if(list1.get(i) !=null ){
                                        list1.get(i).setChuck(false);
                                        list1.get(i).setEnable(false);
                                    }

                                }
                                for(int i = 0; i < list2.size(); i ++){
                                        if(list2.get(i) !=null ){
                                            list2.get(i).setChuck(false);
                                            list2.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list3.size(); i ++){
                                        if(list3.get(i) !=null ){
                                            list3.get(i).setChuck(false);
                                            list3.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list4.size(); i ++){
                                        if(list4.get(i) !=null ){
                                            list4.get(i).setChuck(false);
                                            list4.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list5.size(); i ++){
                                        if(list5.get(i) !=null ){
                                            list5.get(i).setChuck(false);
                                            list5.get(i).setEnable(false);
                                        }

                                }
                                for(int i = 0; i < list6.size(); i ++){
                                        if(list6.get(i) !=null ){
                                            list6.get(i).setChuck(false);
                                            list6.get(i).setEnable(false);
                                        }

                                }
                                // The tapped index is skipped in its own column.
                                for(int i = 0; i < list7.size(); i ++){
                                    if(i != index){
                                        if(list7.get(i) !=null ){
                                            list7.get(i).setChuck(false);
                                            list7.get(i).setEnable(false);
                                        }

                                    }
                                }

                                // All adapters are notified because the lock touched every column.
                                pinBanTable1Adapter.notifyDataSetChanged();
                                pinBanTable2Adapter.notifyDataSetChanged();
                                pinBanTable3Adapter.notifyDataSetChanged();
                                pinBanTable4Adapter.notifyDataSetChanged();
                                pinBanTable5Adapter.notifyDataSetChanged();
                                pinBanTable6Adapter.notifyDataSetChanged();
                                pinBanTable7Adapter.notifyDataSetChanged();
                            }
                        }else{
                            // Releasing the locking cell enables every other non-null cell again.
                            if(pinban.getNum() - pinban.getNowNum() == 1){
                                isPinBanSuccess = false;
                                for(int i = 0; i < list1.size(); i ++){
                                    if(list1.get(i) !=null ){

                                        list1.get(i).setEnable(true);
                                    }

                                }
                                for(int i = 0; i < list2.size(); i ++){
                                        if(list2.get(i) !=null ){
                                            list2.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list3.size(); i ++){
                                        if(list3.get(i) !=null ){

                                            list3.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list4.size(); i ++){
                                        if(list4.get(i) !=null ){

                                            list4.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list5.size(); i ++){
                                        if(list5.get(i) !=null ){

                                            list5.get(i).setEnable(true);
                                        }

                                }
                                for(int i = 0; i < list6.size(); i ++){
                                        if(list6.get(i) !=null ){

                                            list6.get(i).setEnable(true);
                                        }

                                }
                                // The tapped index is skipped in list7.
                                for(int i = 0; i < list7.size(); i ++){
                                    if(i != index){
                                        if(list7.get(i) !=null ){

                                            list7.get(i).setEnable(true);
                                        }

                                    }
                                }

                                // Redraws every column after the re-enable.
                                pinBanTable1Adapter.notifyDataSetChanged();
                                pinBanTable2Adapter.notifyDataSetChanged();
                                pinBanTable3Adapter.notifyDataSetChanged();
                                pinBanTable4Adapter.notifyDataSetChanged();
                                pinBanTable5Adapter.notifyDataSetChanged();
                                pinBanTable6Adapter.notifyDataSetChanged();
                                pinBanTable7Adapter.notifyDataSetChanged();
                            }

                        }




                        // Rebuilds the joined id string, and the next line logs it again.
                        getIds();
                        Logger.e(getIds());
                    }
                });
                // With column 7 attached, all seven adapters exist, and getIds and click can run
                // without an unset adapter.
                listWeek7.setAdapter(pinBanTable7Adapter);

            }
        } catch (Exception e) {
            // Any exception while building the grid, such as fewer than seven days or an
            // unparsable hour, is only printed. Columns attached before the failure stay on
            // screen.
            e.printStackTrace();
        }


    }

    @Override
    public void queryVenuesProdutInfoSuccess(VenuesProductInfoResultEntity.ProductvenuesvoBean productvenuesvoBean) {
        product = productvenuesvoBean;
    }

    @Override
    public void submitCourseSuccess(SplicingSaveBean splicingSaveBean) {
        Bundle buy = new Bundle();
        buy.putAll(getIntent().getExtras());
        buy.putInt("playType", 1);
        buy.putInt("cardType", 1);
        // The lock state at the time of submit tells the success screen whether the selection
        // locked the grid.
        buy.putBoolean("isPinBanSuccess", isPinBanSuccess);  //是否是拼班成功
        // The presenter's SplicingSaveBean travels as a Serializable extra under orderInfo.
        buy.putSerializable("orderInfo", splicingSaveBean);
        StartActivityUtil.toNextActivity(this, LearnCardSuccessActivity.class, buy);
        // finish runs after the success screen starts, so back does not return to the submitted
        // grid.
        finish();

    }

    @Override
    public void submitCourseFailedWithNoneCard() {
        Bundle buy = new Bundle();
        buy.putAll(getIntent().getExtras());
        buy.putInt("cardType", 2);  //2：购买卡
        buy.putInt("cardType", 2);
        // hour is a string extra here as well.
        buy.putString("hour", 2 + "");

        StartActivityUtil.toNextActivity(this, LearnOrderPrepareActivity.class, buy);
    }

    @Override
    public void submitCourseFailedWithSeatOccupied() {

    }

    @Override
    public void submitCourseFailedRefrish() {
        // Reloads the table from the server. Every list and adapter is rebuilt, so current
        // selections are dropped. isPinBanSuccess and the shown price are reset to match.
        isPinBanSuccess = false;
        chuckNum = 0;
        double price = 0;
        // Uses the same format as click, so the reset price reads as a selection of zero cells.
        payPrice.setText(getString(R.string.price_cn, NumberUtil.subZeroAndDot(price)));
        pressenter.queryCourseData(venuesId, venuesProductId, playType);
    }

    //按时段排列课程，每个时段一格，没有课程的时段填null
    private List<LearnJoinCourseResultEntity.Courselistvos.CourseVos> chuckList(List<LearnJoinCourseResultEntity.Courselistvos.CourseVos> course) {
        List<LearnJoinCourseResultEntity.Courselistvos.CourseVos> list = new ArrayList<>();
        // With no courses the column is all nulls. Their count is the last label's hour minus the
        // first, 14 for 08 to 22. A zero or negative difference gives an empty list.
        if(course ==null || course.size() ==0){
            // Hours are read from the first two characters of each label, so labels must start
            // with a two-digit hour. timeLsit must be non-empty, or get(0) throws.
            int start = Integer.parseInt(timeLsit.get(0).substring(0, 2));
            int end = Integer.parseInt(timeLsit.get(timeLsit.size() - 1).substring(0, 2));
            int num = end - start;
            if(num > 0){
                for(int i = 0; i < num; i ++){
                    list.add(null);
                }
            }
        }else{
            // ret is the index of the last slot that was filled or covered by a course, and -1
            // before any.
            int ret = -1;
            // The last label is skipped because it only closes the final slot. Five labels give
            // four slots.
            for (int i = 0; i < timeLsit.size() - 1; i++) {
                int time = Integer.parseInt(timeLsit.get(i).substring(0, 2));
                for (int j = 0; j < course.size(); j++) {

                    LearnJoinCourseResultEntity.Courselistvos.CourseVos vo = course.get(j);
                    int start = Integer.parseInt(vo.getStartTime().substring(0, 2));
                    int end = Integer.parseInt(vo.getEndTime().substring(0, 2));
                    // The check i > ret lets only one course claim a slot. A later course with the
                    // same start hour is skipped.
                    if (time == start && i > ret) {
                        list.add(vo);
                        ret = i;
                    } else if (start < time && time < end && i > ret) {
                        // A course that started earlier and is still running marks this slot as
                        // covered without adding an entry. Its end hour counts as free, so the
                        // slot at 11 for a 09 to 11 course gets null.
                        ret = i;
                    }

                }
                // A slot that no course started in or covered gets null, and the adapters see it
                // as an empty cell.
                if (ret != i) {
                    list.add(null);
                }
            }
        }



        return list;
    }

    /**
     * Derives the cell size from the screen and pads each day column by half a cell height.
     */
    private void fixCell() {
        DisplayMetrics dm = new DisplayMetrics();
        Configuration configuration = getResources().getConfiguration();
        // The orientation decides which display dimension becomes the row width.
        int ori = configuration.orientation; //获取屏幕方向


        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = 0;
        // In landscape the height is taken, and in portrait the width.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            height = dm.heightPixels;
        } else {
            //竖屏
            height = dm.widthPixels;
        }
        // The width is split into the eight columns of the header grid. A width of 1080 pixels
        // gives perWidth 135.
        perWidth = (int) ((double) height / 8.0d);
        // Keeps an 88:55 width-to-height ratio. Example: 135 / 88.0 * 55 is 84.375, truncated to
        // 84.
        perHeight = (int) ((perWidth / 88.0) * 55);
        // Each day column is shifted down by half a cell height, 42 pixels in the example above.
        // Left, right and bottom padding are 0.
        listWeek1.setPadding(0,      perHeight / 2, 0, 0);
        listWeek2.setPadding(0,perHeight / 2, 0, 0);
        listWeek3.setPadding(0, perHeight / 2, 0, 0);
        listWeek4.setPadding(0,perHeight / 2, 0, 0);
        listWeek5.setPadding(0,perHeight / 2, 0, 0);
        listWeek6.setPadding(0,perHeight / 2, 0, 0);
        listWeek7.setPadding(0,perHeight / 2, 0, 0);


    }

    /**
     * Concatenates the id strings of the seven adapters in column order 1 to 7. onClick trims the
     * last character of the result before submitting.
     */
    private String getIds() {
        String week = "";

        // All seven adapters must exist. This relies on queryCourseSuccess having built every
        // column.
        week = pinBanTable1Adapter.getIds() + pinBanTable2Adapter.getIds() +
                pinBanTable3Adapter.getIds()+ pinBanTable4Adapter.getIds()+
                pinBanTable5Adapter.getIds()+ pinBanTable6Adapter.getIds()+
                pinBanTable7Adapter.getIds();

        return week;

    }

    @Override
    public void click() {

        chuckNum = 0;
        // Example: 2 cells in column 1 and 1 cell in column 5 give chuckNum 3.
        chuckNum = pinBanTable1Adapter.getChuckNums() + pinBanTable2Adapter.getChuckNums() +
                pinBanTable3Adapter.getChuckNums()+ pinBanTable4Adapter.getChuckNums()+
                pinBanTable5Adapter.getChuckNums()+ pinBanTable6Adapter.getChuckNums()+
                pinBanTable7Adapter.getChuckNums();


        double price = 0;
        // Price is the cell count times the product price, for example 3 times 120 for 360.
        // Without a product it stays 0.
        if(product != null){
            price = chuckNum * product.getPrice();
        }
        // The total is passed through NumberUtil.subZeroAndDot before it is placed in the price_cn
        // string.
        payPrice.setText(getString(R.string.price_cn, NumberUtil.subZeroAndDot(price)));
        LogUtils.e(getClass().getName(), chuckNum + "");

    }
}
