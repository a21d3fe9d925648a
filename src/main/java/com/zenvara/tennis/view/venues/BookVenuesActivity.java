/*
 * Runs the venue-booking screen. The user picks one of seven dated cells, a court type, a court
 * count, and a start and end time, and each complete selection is sent to the injected presenter
 * to be priced. Results come back through the BookVenuesContract.View callbacks, which fill the
 * date strip, the type, the hours and the price. A priced result either applies a member discount
 * or asks CoapusUtils for coupons, and those come back through backMyCoapus. State is shared
 * through fields and through the text of the choice views, and an empty tvNum, tvStart or tvEnd is
 * what holds back pricing.
 */
package com.zenvara.tennis.view.venues;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESDateUtil;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.SinginPwActivity;
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity;
import com.zenvara.tennis.coach.dialog.BookingBootPageDialog;
import com.zenvara.tennis.coach.util.SoftKeyInputHidWidget;
import com.zenvara.tennis.coach.util.TypeUtils;
import com.zenvara.tennis.coach.weight.amount.CalAutomaticBean;
import com.zenvara.tennis.coach.weight.coapus.CoapusListener;
import com.zenvara.tennis.coach.weight.coapus.CoapusUtils;
import com.zenvara.tennis.di.components.DaggerBookVenuesComponent;
import com.zenvara.tennis.di.modules.BookVenuesModule;
import com.zenvara.tennis.http.entity.SkuOrderDateWeatherList.DateweatherBean;
import com.zenvara.tennis.http.entity.SkuOrderInfoList.SkuinfovoBean;
import com.zenvara.tennis.http.entity.UserCouponList;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements CoapusListener so that the CoapusUtils built in computedValueSuccess can hand its
 * coupon list back to backMyCoapus. The activity is also the single click listener for the date
 * cells and the form rows.
 */
public class BookVenuesActivity extends BaseActivity implements OnClickListener, BookVenuesContract.View, CoapusListener {
    /**
     * Filled by the Dagger component in onCreate, so no presenter call may come before that
     * injection.
     */
    @Inject
    BookVenuesPresenter bookVenuesPresenter;
    LinearLayout llBack;
    TextView tvTitle, tvSubTitle;

    /**
     * rlBg and rlBooking are handed to SoftKeyInputHidWidget in onCreate, so the keyboard handling
     * works on these two layouts.
     */
    private RelativeLayout rlBg, rlBooking;
    /**
     * Only ever made invisible in this class, once for each price result.
     */
    private TextView tvAllPrice;
    private LinearLayout llDate1, llDate2, llDate3, llDate4, llDate5, llDate6, llDate7;
    private TextView tvWeek1, tvWeek2, tvWeek3, tvWeek4, tvWeek5, tvWeek6, tvWeek7;
    private TextView tvDate1, tvDate2, tvDate3, tvDate4, tvDate5, tvDate6, tvDate7;
    /**
     * Selection markers, one under each date cell; chooseDate hides all seven and then shows the
     * tapped one.
     */
    private TextView tvTarge1, tvTarge2, tvTarge3, tvTarge4, tvTarge5, tvTarge6, tvTarge7;
    private ImageView ivWeather1, ivWeather2, ivWeather3, ivWeather4, ivWeather5, ivWeather6, ivWeather7;
    private RelativeLayout rlType, rlNum, rlStart, rlEnd;
    /**
     * tvNum, tvStart and tvEnd hold the selection itself, not just its display: computedPrice,
     * reserveNow and computedValueSuccess read their text, and an empty text counts as nothing
     * chosen.
     */
    private TextView tvType, tvNum, tvStart, tvEnd, tvPrice;
    private Button btnPay;
    private RelativeLayout rlTicket;
    private TextView tvTicket;
    private EditText etUserName, etPhone;
    private TextView tvValue;

    /**
     * venuesId goes into every presenter query and every pricing request. matchId is used only for
     * match bookings (bookType 5), in the coupon lookup.
     */
    String venuesId = "", venuesName = "", matchId = "";
    /**
     * Passed unchanged to reserveNow; stays empty when the OutSn extra is missing or empty.
     */
    String outSn = "";

    // 预订类型:1自助订场、2约球订场、5比赛订场
    String bookType = "1";

    // 场地类型列表
    List<SkuinfovoBean.CourtTypeNumVosBean> venuesTypeList = new ArrayList<SkuinfovoBean.CourtTypeNumVosBean>();
    // 预约开始时间
    List<String> startTimeList = new ArrayList<String>();
    // 预约结束时间
    List<String> endTimeList = new ArrayList<String>();
    // 优惠券
    List<UserCouponList.CouponVosBean> couponList = new ArrayList<UserCouponList.CouponVosBean>();
    // 选择的场次券
    UserCouponList.CouponVosBean choosedVenuesCoupon = null;
    // 选择的球场类型
    SkuinfovoBean.CourtTypeNumVosBean choosedVenuesType = null;
    // 预订日期
    List<DateweatherBean> dateweatherList = new ArrayList<DateweatherBean>();
    // 选择的日期
    String choosedDate = "";
    // 选择的场地类型、时间下的总价
    private String totalPrice = "0.00";

    /**
     * Built anew each time a coupon list arrives and null until then, which is why rlTicket starts
     * out unclickable.
     */
    ChooseVenuesCouponDialog chooseVenuesCouponDialog;

    /**
     * Last pricing result, null until computedValueSuccess first runs. Its member-discount fee
     * decides whether coupons apply at all, both on screen and when booking.
     */
    CalAutomaticBean.SkucalvoBean skucalvoBean;


    //控制是不是第一次
    boolean isFrist = true;

    /**
     * The order of steps matters. The extras are read before initView because the title depends on
     * bookType. Injection must come before the first presenter call. showPage must follow initView
     * because it reads the title text. Calling finish() only marks the screen to close, so the
     * steps after it still run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_venues);
        mContext = this;
        venuesId = getIntent().getStringExtra("VenuesId");
        // An empty venue id closes the screen.
        if (ESStrUtil.isEmpty(venuesId)) {
            finish();
        }
        venuesName = getIntent().getStringExtra("VenuesName");
        // OutSn and BookType keep their defaults when the extras are absent or empty; bookType
        // then stays "1".
        String extra = getIntent().getStringExtra("OutSn");
        if (!ESStrUtil.isEmpty(extra))
            outSn = extra;
        extra = getIntent().getStringExtra("BookType");
        if (!ESStrUtil.isEmpty(extra))
            bookType = extra;

        matchId=getIntent().getStringExtra("matchId");

        // Without a signed-in user, the sign-in screen opens with needBack set and this screen
        // closes.
        if (getUser_2() == null) {
            Intent intent = new Intent(mContext, SinginPwActivity.class);
            intent.putExtra("needBack", true);
            startActivity(intent);
            overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out);
            finish();
        }
        DaggerBookVenuesComponent.builder()
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .bookVenuesModule(new BookVenuesModule(this))
                .build()
                .inject(this);
        initView();
        // The weather list supplies the seven date cells and the dates that chooseDate later
        // selects.
        bookVenuesPresenter.queryWeather(venuesId);

        // Today's date in yyyy-MM-dd form stays the selected date until a loaded cell is tapped,
        // so the first venue query uses it.
        choosedDate = ESDateUtil.getCurrentDate("yyyy-MM-dd");
        bookVenuesPresenter.queryVenuesInfo(venuesId, choosedDate);
        // setOnClickListener in assignViews makes a view clickable, so this call has to come after
        // initView. The row stays disabled until a non-empty coupon list has built
        // chooseVenuesCouponDialog.
        rlTicket.setClickable(false);
        showPage();
        SoftKeyInputHidWidget.assistActivity(BookVenuesActivity.this);
        //弹起填写框在顶部的問題
        SoftKeyInputHidWidget.setKeyInputButtomViewVisiable(this,rlBg,rlBooking);
    }

    /**
     * Shows the guide dialog only while the stored first-booking flag is set and the title reads
     * 自助订场. initView sets that title for bookType 1 and for any unrecognised type.
     */
    private void showPage() {

        /*先判断的是是不是第一次，以及是不是自助订场页面*/
        if (SharedPrefUtil.getFrstBooking(this) && "自助订场".equals(tvTitle.getText())) {
            BookingBootPageDialog bookingBootPageDialog = new BookingBootPageDialog(this, 1);
            Window window = bookingBootPageDialog.getWindow();
            // Zero decor padding plus MATCH_PARENT width and height make the dialog cover the
            // whole screen.
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            bookingBootPageDialog.show();
        }


    }

    /**
     * Refills name and phone from the stored user on every resume, so anything typed into these
     * two fields is replaced when the screen comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (getUser_2() != null) {
            etUserName.setText(getUser_2().getNickname());
            etPhone.setText(getUser_2().getMobile());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        llBack = (LinearLayout) findViewById(R.id.llBack);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        // Type 5 gets the match title and type 2 the meet-up title. Type 1 and any other value get
        // the self-service title, and that title also enables the guide in showPage.
        if (bookType.equals("5"))
        tvTitle.setText("比赛订场");
        else if (bookType.equals("1"))
            tvTitle.setText("自助订场");
        else if (bookType.equals("2"))
            tvTitle.setText("约球订场");
        else
            tvTitle.setText("自助订场");
        tvSubTitle = (TextView) findViewById(R.id.tvSubTitle);
        tvSubTitle.setVisibility(View.VISIBLE);
        tvSubTitle.setText("退订须知");
        tvSubTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BookVenuesActivity.this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "退订须知");
                intent.putExtra("right", "");
                // The notes page is found by appending the venue id as a query parameter to the
                // server base URL.
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/sportWeb/index.html#/reservation-notes?venuesId="
                        + venuesId);
                startActivity(intent);
            }
        });
        // Must run after the title setup above, since onCreate relies on initView having bound
        // every view that later steps touch.
        assignViews();
    }

    /**
     * The seven date cells and the type, count, start, end, coupon and pay rows all share onClick,
     * which tells them apart by view id.
     */
    private void assignViews() {
        llDate1 = (LinearLayout) findViewById(R.id.llDate1);
        llDate1.setOnClickListener(this);
        tvWeek1 = (TextView) findViewById(R.id.tvWeek1);
        tvDate1 = (TextView) findViewById(R.id.tvDate1);
        tvTarge1 = (TextView) findViewById(R.id.tvTarge1);
        ivWeather1 = (ImageView) findViewById(R.id.ivWeather1);
        llDate2 = (LinearLayout) findViewById(R.id.llDate2);
        llDate2.setOnClickListener(this);
        tvWeek2 = (TextView) findViewById(R.id.tvWeek2);
        tvDate2 = (TextView) findViewById(R.id.tvDate2);
        tvTarge2 = (TextView) findViewById(R.id.tvTarge2);
        ivWeather2 = (ImageView) findViewById(R.id.ivWeather2);
        llDate3 = (LinearLayout) findViewById(R.id.llDate3);
        llDate3.setOnClickListener(this);
        tvWeek3 = (TextView) findViewById(R.id.tvWeek3);
        tvDate3 = (TextView) findViewById(R.id.tvDate3);
        tvTarge3 = (TextView) findViewById(R.id.tvTarge3);
        ivWeather3 = (ImageView) findViewById(R.id.ivWeather3);
        llDate4 = (LinearLayout) findViewById(R.id.llDate4);
        llDate4.setOnClickListener(this);
        tvWeek4 = (TextView) findViewById(R.id.tvWeek4);
        tvDate4 = (TextView) findViewById(R.id.tvDate4);
        tvTarge4 = (TextView) findViewById(R.id.tvTarge4);
        ivWeather4 = (ImageView) findViewById(R.id.ivWeather4);
        llDate5 = (LinearLayout) findViewById(R.id.llDate5);
        llDate5.setOnClickListener(this);
        tvWeek5 = (TextView) findViewById(R.id.tvWeek5);
        tvDate5 = (TextView) findViewById(R.id.tvDate5);
        tvTarge5 = (TextView) findViewById(R.id.tvTarge5);
        ivWeather5 = (ImageView) findViewById(R.id.ivWeather5);
        llDate6 = (LinearLayout) findViewById(R.id.llDate6);
        llDate6.setOnClickListener(this);
        tvWeek6 = (TextView) findViewById(R.id.tvWeek6);
        tvDate6 = (TextView) findViewById(R.id.tvDate6);
        tvTarge6 = (TextView) findViewById(R.id.tvTarge6);
        ivWeather6 = (ImageView) findViewById(R.id.ivWeather6);
        llDate7 = (LinearLayout) findViewById(R.id.llDate7);
        llDate7.setOnClickListener(this);
        tvWeek7 = (TextView) findViewById(R.id.tvWeek7);
        tvDate7 = (TextView) findViewById(R.id.tvDate7);
        tvTarge7 = (TextView) findViewById(R.id.tvTarge7);
        ivWeather7 = (ImageView) findViewById(R.id.ivWeather7);
        rlType = (RelativeLayout) findViewById(R.id.rlType);
        rlType.setOnClickListener(this);
        tvType = (TextView) findViewById(R.id.tvType);
        rlNum = (RelativeLayout) findViewById(R.id.rlNum);
        rlNum.setOnClickListener(this);
        tvNum = (TextView) findViewById(R.id.tvNum);
        rlStart = (RelativeLayout) findViewById(R.id.rlStart);
        rlStart.setOnClickListener(this);
        tvStart = (TextView) findViewById(R.id.tvStart);
        rlEnd = (RelativeLayout) findViewById(R.id.rlEnd);
        rlEnd.setOnClickListener(this);
        tvEnd = (TextView) findViewById(R.id.tvEnd);
        tvPrice = (TextView) findViewById(R.id.tvPrice);
        btnPay = (Button) findViewById(R.id.btnPay);
        btnPay.setOnClickListener(this);
        rlTicket = (RelativeLayout) findViewById(R.id.rlTicket);
        rlTicket.setOnClickListener(this);
        tvTicket = (TextView) findViewById(R.id.tvTicket);
        etUserName = (EditText) findViewById(R.id.etUserName);
        etPhone = (EditText) findViewById(R.id.etPhone);

        tvValue=findViewById(R.id.tvValue);

        tvAllPrice=findViewById(R.id.tvAllPrice);

        rlBg=findViewById(R.id.rlBg);
        rlBooking=findViewById(R.id.rlBooking);

    }

    /**
     * Accepts only a list of exactly seven days, one per cell; any other size, or null, leaves the
     * strip and dateweatherList unchanged. The stored copy is what chooseDate indexes to find a
     * tapped cell's date.
     */
    @Override
    public void queryWeatherSuccess(List<DateweatherBean> data) {
        if (data == null || data.size() != 7)
            return;

        dateweatherList.clear();
        dateweatherList.addAll(data);

        DateweatherBean mDateweatherBean1 = data.get(0);
        DateweatherBean mDateweatherBean2 = data.get(1);
        DateweatherBean mDateweatherBean3 = data.get(2);
        DateweatherBean mDateweatherBean4 = data.get(3);
        DateweatherBean mDateweatherBean5 = data.get(4);
        DateweatherBean mDateweatherBean6 = data.get(5);
        DateweatherBean mDateweatherBean7 = data.get(6);
        setWeatherData(mDateweatherBean1, tvDate1, tvWeek1, ivWeather1);
        setWeatherData(mDateweatherBean2, tvDate2, tvWeek2, ivWeather2);
        setWeatherData(mDateweatherBean3, tvDate3, tvWeek3, ivWeather3);
        setWeatherData(mDateweatherBean4, tvDate4, tvWeek4, ivWeather4);
        setWeatherData(mDateweatherBean5, tvDate5, tvWeek5, ivWeather5);
        setWeatherData(mDateweatherBean6, tvDate6, tvWeek6, ivWeather6);
        setWeatherData(mDateweatherBean7, tvDate7, tvWeek7, ivWeather7);
    }

    /**
     * Requires at least one type in the list. It preselects the first type with a count of 1,
     * writing the count both to tvNum, which pricing reads, and onto the type bean.
     */
    @Override
    public void queryVenuesTypeSuccess(List<SkuinfovoBean.CourtTypeNumVosBean> data) {
        venuesTypeList.clear();
        venuesTypeList.addAll(data);
        choosedVenuesType = data.get(0);
        tvType.setText(choosedVenuesType.getTypeName());
        tvNum.setText("1");
        choosedVenuesType.setChooseNum("1");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cells 1 to 7 map to indexes 0 to 6 of dateweatherList.
            case R.id.llDate1:
                chooseDate(tvTarge1, 0);
                break;
            case R.id.llDate2:
                chooseDate(tvTarge2, 1);
                break;
            case R.id.llDate3:
                chooseDate(tvTarge3, 2);
                break;
            case R.id.llDate4:
                chooseDate(tvTarge4, 3);
                break;
            case R.id.llDate5:
                chooseDate(tvTarge5, 4);
                break;
            case R.id.llDate6:
                chooseDate(tvTarge6, 5);
                break;
            case R.id.llDate7:
                chooseDate(tvTarge7, 6);
                break;
            case R.id.rlType:
                // The newly chosen type takes the current text of tvNum as its count. Right after
                // a date change that text is empty, so computedPrice stops at its count check.
                ChooseVenuesTypeDialog chooseVenuesTypeDialog = new ChooseVenuesTypeDialog(mContext, venuesTypeList);
                chooseVenuesTypeDialog.setOnDialogChoosedListener(new ChooseVenuesTypeDialog.OnDialogChoosedListener() {
                    @Override
                    public void OnChooseListener(SkuinfovoBean.CourtTypeNumVosBean choosedData) {
                        choosedVenuesType = choosedData;
                        choosedVenuesType.setChooseNum(tvNum.getText().toString());
                        tvType.setText(choosedVenuesType.getTypeName());
                        computedPrice();
                    }
                });
                chooseVenuesTypeDialog.show();
                break;
            case R.id.rlNum:
                if (choosedVenuesType == null) {
                    ESToastUtil.showToast(mContext, "请先选择场地类型！");
                    return;
                }
                try {
                    // The type's available court count is the upper bound of the count dialog. A
                    // value that does not parse as an integer goes to the catch, which shows a
                    // toast instead of the dialog.
                    int maxNum = Integer.valueOf(choosedVenuesType.getNum());
                    ChooseVenuesNumDialog chooseVenuesNumDialog = new ChooseVenuesNumDialog(mContext, maxNum);
                    chooseVenuesNumDialog.setOnDialogChoosedListener(new ChooseVenuesNumDialog.OnDialogChoosedListener() {
                        @Override
                        public void OnChooseListener(String choosedData) {
                            tvNum.setText(choosedData);
                            choosedVenuesType.setChooseNum(choosedData);
                            computedPrice();
                        }
                    });
                    chooseVenuesNumDialog.show();
                } catch (Exception ex) {
                    ESToastUtil.showToast(mContext, "工程师正在修复此问题，请稍后再试！");
                    ex.printStackTrace();
                }
                break;
            case R.id.rlStart:
                // There are no hours for the selected date. The toast names the text of the first
                // date cell, whichever cell is selected.
                if (startTimeList.size() == 0) {
                    String today = tvDate1.getText().toString();
                    ESToastUtil.showToast(mContext, "场地" + today + "不支持预订！");
                    return;
                }
                // The last time point is left out of the offered starts, since nothing would
                // follow it as an end. The full list still builds the end list. With 08:00, 09:00
                // and 10:00, the dialog offers 08:00 and 09:00, and
                // picking 09:00 leaves 10:00 as the only end. A list with one point is left whole.
                List<String> startChoices = new ArrayList<String>(startTimeList);
                if (startChoices.size() > 1)
                    startChoices.remove(startChoices.size() - 1);
                ChooseVenuesBookTimeDialog chooseStartTimeDialog = new ChooseVenuesBookTimeDialog(mContext, startChoices, true);
                chooseStartTimeDialog.setOnDialogChoosedListener(new ChooseVenuesBookTimeDialog.OnDialogChoosedListener() {
                    @Override
                    public void OnChooseListener(String choosedData) {
                        tvStart.setText(choosedData);
                        // A new start clears the end and rebuilds endTimeList. computedPrice then
                        // returns at its empty-end check, so no price is requested until an end is
                        // picked.
                        tvEnd.setText("");
                        endTimeList.clear();
                        // -1 means the scan has not yet reached the chosen start.
                        int startIndex = -1;

                        // 起始时间之后的时间点都可作为结束时间
                        for (int i = 0; i < startTimeList.size(); i++) {
                            if (startTimeList.get(i).equals(choosedData))
                                startIndex = i;
                            // Scanning 08:00, 09:00 and 10:00 with 09:00 chosen: index 1 sets
                            // startIndex, only index 2 passes startIndex < i, so endTimeList
                            // becomes [10:00].
                            if (startIndex < i &&
                                    startIndex >= 0) {
                                endTimeList.add(startTimeList.get(i));
                            }

                        }

                        computedPrice();
                    }
                });
                chooseStartTimeDialog.show();
                break;
            case R.id.rlEnd:
                // endTimeList is filled only by the start dialog. So even when loading the hours
                // has already filled in a default end, this row asks for a start first.
                if (endTimeList.size() == 0) {
                    ESToastUtil.showToast(mContext, "请先选择起始时间！");
                    return;
                }
                ChooseVenuesBookTimeDialog chooseEndTimeDialog = new ChooseVenuesBookTimeDialog(mContext, endTimeList, false);
                chooseEndTimeDialog.setOnDialogChoosedListener(new ChooseVenuesBookTimeDialog.OnDialogChoosedListener() {
                    @Override
                    public void OnChooseListener(String choosedData) {
                        tvEnd.setText(choosedData);
                        computedPrice();
                    }
                });
                chooseEndTimeDialog.show();
                break;
            case R.id.rlTicket:
                // Reached only while rlTicket is clickable, and that is switched on together with
                // building this dialog.
                chooseVenuesCouponDialog.show();
                break;
            case R.id.btnPay:
                reserveNow();
                break;
        }
    }

    /**
     * Replaces the hour list for the selected date and preselects the first two points as start
     * and end, for example 08:00 and 09:00, then requests a price. With a single point only the
     * start is filled, so pricing waits for an end to be chosen.
     */
    @Override
    public void queryVenuesHoursSuccess(List<String> data) {
        startTimeList.clear();
        startTimeList.addAll(data);
        if (data.size() > 0) {
            tvStart.setText(startTimeList.get(0));
            if (data.size() > 1)
                tvEnd.setText(startTimeList.get(1));
        }
        computedPrice();
    }

    @Override
    public void computedValueSuccess(CalAutomaticBean.SkucalvoBean data) {
        // A result arriving after chooseDate cleared the count belongs to the previous date.
        if (ESStrUtil.isEmpty(tvNum.getText().toString()))
            return;
        // totalPrice keeps the undiscounted price as text; every later discount is subtracted from
        // it, never from the shown price.
        totalPrice = data.getPrice() + "";
        skucalvoBean = data;
        // A new price drops any chosen coupon. In the member branch coupons are switched off;
        // otherwise a fresh coupon list is requested below.
        choosedVenuesCoupon = null;

        // A member discount replaces coupons: the row is disabled, and the shown price is the
        // total minus the fee, raised to 1 when that would be zero or less. A total of 120 with a
        // fee of 30 shows 90; with a fee of 150 it shows 1.
        if (data.getMemberDiscountFee() > 0) {
            tvTicket.setText("无可用的优惠券");
            rlTicket.setClickable(false);
            double price = NumberUtil.sub(totalPrice, data.getMemberDiscountFee() + "");
            if (price <= 0) {
                price = 1;
            }
            // Html.fromHtml turns "&yen" into the currency sign placed before the amount.
            tvPrice.setText(new String(Html.fromHtml("&yen").toString()) + " " + NumberUtil.subZeroAndDot(price + ""));
            tvAllPrice.setVisibility(View.INVISIBLE);
            return;
        }

        tvAllPrice.setVisibility(View.INVISIBLE);

        String price = "0";
        if (choosedVenuesCoupon != null)
            price = choosedVenuesCoupon.getPrice() + "";
        // price2, before the floor of 1, is what the coupon lookup receives; only the displayed
        // amount is raised to 1.
        double price2 = NumberUtil.sub(totalPrice, price);
        double showPrice = price2;
        if (showPrice <= 0) {
            showPrice = 1;
        }
        tvPrice.setText(new String(Html.fromHtml("&yen").toString()) + " " + NumberUtil.subZeroAndDot(showPrice + ""));

        // The activity is passed for both arguments and is the CoapusListener, so the lookup's
        // result arrives in backMyCoapus.
        CoapusUtils mCoapusUtils = new CoapusUtils(this, this);
        // Maps bookType to the lookup's type code: 5 gives 9, 1 or 2 give 2, and any other value
        // keeps 1.
        int typeLive = 1;
        if (bookType.equals("5"))
            typeLive = 9;
        else if (bookType.equals("1") || bookType.equals("2"))
            typeLive = 2;
        // Match bookings also pass matchId. The count is parsed from tvNum, which the check at the
        // top keeps non-empty.
        if (bookType.equals("5"))
            mCoapusUtils.setDate(venuesId, typeLive, matchId, Integer.valueOf(tvNum.getText().toString()),price2);
        else
            mCoapusUtils.setDate(venuesId, typeLive, Integer.valueOf(tvNum.getText().toString()), price2);
    }

    @Override
    public void reserveNowSuccess() {
        LogUtils.e(this.getClass().getName(), "reserveNowSuccess");
        // The success screen gets the same BookType, and this screen closes so that going back
        // does not return to the filled-in form.
        Intent intent = new Intent(mContext, BookVenuesSuccessActivity.class);
        intent.putExtra("BookType", bookType);
        StartActivityUtil.toNextActivity(this, intent);
        finish();
    }

    /**
     * Ignored while a member discount applies, so the coupon row stays disabled. Otherwise the row
     * shows the count: in textColor and disabled at zero, in orange and enabled above zero. A new
     * chooser dialog is then built over couponList.
     */
    @Override
    public void queryCouponSuccess(List<UserCouponList.CouponVosBean> data) {

        if (skucalvoBean != null && skucalvoBean.getMemberDiscountFee() > 0) {
            return;
        }

        int count = data.size();
        if (count == 0) {
            tvTicket.setText("有" + count + "张优惠券");
            tvTicket.setTextColor(getResources().getColor(R.color.textColor));
            rlTicket.setClickable(false);
        } else {
            tvTicket.setText("有" + count + "张优惠券");
            tvTicket.setTextColor(getResources().getColor(R.color.orange));
            rlTicket.setClickable(true);
        }
        couponList.clear();
        couponList.addAll(data);
        chooseVenuesCouponDialog = new ChooseVenuesCouponDialog(mContext, couponList);
        chooseVenuesCouponDialog.setOnDialogChoosedListener(new ChooseVenuesCouponDialog.OnDialogChoosedListener() {
            @Override
            public void OnChooseListener(UserCouponList.CouponVosBean choosedData) {
                choosedVenuesCoupon = choosedData;

                String price = "0";
                String titStr = choosedData.getTitle();
                // Picking the entry titled 不使用优惠券 clears the coupon and shows that title. A coupon
                // with soule 1 shows its amount followed by the type label; any other coupon shows
                // the label only.
                if (choosedVenuesCoupon != null && !choosedVenuesCoupon.getTitle().equals("不使用优惠券")) {
                    price = choosedVenuesCoupon.getPrice() + "";

                    titStr = choosedData.getSoule() == 1 ? NumberUtil.subZeroAndDot(choosedData.getPrice()) + "元" + TypeUtils.INSTANCE.getCoupusType(choosedData.getSoule()) : TypeUtils.INSTANCE.getCoupusType(choosedData.getSoule());

                } else
                    choosedVenuesCoupon = null;
                tvTicket.setText(titStr);

                // Subtracting from totalPrice rather than from the shown price means a second pick
                // replaces the first instead of adding to it. A result of zero or less shows 1.
                double price2 = NumberUtil.sub(totalPrice, price);
                if (price2 <= 0) {
                    price2 = 1;
                }
                tvPrice.setText(new String(Html.fromHtml("&yen").toString()) + " " + NumberUtil.subZeroAndDot(price2 + ""));
            }
        });
    }

    /**
     * Fills one date cell from one day of the weather list; the icon depends only on the day's
     * type string.
     */
    private void setWeatherData(DateweatherBean mDateweatherBean, TextView tvDate, TextView tvWeek, ImageView
            ivWeather) {
        String date = mDateweatherBean.getDate();
        // A ten-character date in yyyy-MM-dd form is cut to its last five characters, the MM-dd
        // part. If that equals today's MM-dd, the cell shows 今 instead.
        if (date.length() == 10)
            date = date.substring(5);
        tvDate.setText(date.equals(ESDateUtil.getCurrentDate("MM-dd")) ? "今" : date);
        // Strips 星期 from the weekday name, leaving only the remaining characters.
        tvWeek.setText(mDateweatherBean.getWeek().replace("星期", ""));
        // Night variants reuse the day icons and SNOW reuses the rain icon. Any other type leaves
        // the image as it was.
        if (mDateweatherBean.getType().equals("CLEAR_DAY")) {
            ivWeather.setImageResource(R.drawable.weather_clear_day);
        } else if (mDateweatherBean.getType().equals("CLEAR_NIGHT")) {
            ivWeather.setImageResource(R.drawable.weather_clear_day);
        } else if (mDateweatherBean.getType().equals("PARTLY_CLOUDY_DAY")) {
            ivWeather.setImageResource(R.drawable.weather_partly_cloudy_day);
        } else if (mDateweatherBean.getType().equals("PARTLY_CLOUDY_NIGHT")) {
            ivWeather.setImageResource(R.drawable.weather_partly_cloudy_day);
        } else if (mDateweatherBean.getType().equals("CLOUDY")) {
            ivWeather.setImageResource(R.drawable.weather_cloudy);
        } else if (mDateweatherBean.getType().equals("RAIN")) {
            ivWeather.setImageResource(R.drawable.weather_rain);
        } else if (mDateweatherBean.getType().equals("SNOW")) {
            ivWeather.setImageResource(R.drawable.weather_rain);
        } else if (mDateweatherBean.getType().equals("WIND")) {
            ivWeather.setImageResource(R.drawable.weather_wind);
        } else if (mDateweatherBean.getType().equals("FOG")) {
            ivWeather.setImageResource(R.drawable.weather_fog);
        }
    }

    /**
     * Moves the marker, reloads the venue data for the tapped date and clears type, count, times
     * and price. The empty tvNum makes computedPrice stop and makes computedValueSuccess drop late
     * results until new data arrive. choosedVenuesType is kept.
     */
    private void chooseDate(TextView tarage, int index) {
        tvTarge1.setVisibility(View.GONE);
        tvTarge2.setVisibility(View.GONE);
        tvTarge3.setVisibility(View.GONE);
        tvTarge4.setVisibility(View.GONE);
        tvTarge5.setVisibility(View.GONE);
        tvTarge6.setVisibility(View.GONE);
        tvTarge7.setVisibility(View.GONE);
        tarage.setVisibility(View.VISIBLE);
        // Before the weather list has loaded, the index check fails. The form is still cleared,
        // but choosedDate and the loaded venue data stay as they were.
        if (index < dateweatherList.size()) {
            choosedDate = dateweatherList.get(index).getDate();
            bookVenuesPresenter.queryVenuesInfo(venuesId, choosedDate);
        }
        tvType.setText("");
        tvNum.setText("");
        tvStart.setText("");
        tvEnd.setText("");
        tvPrice.setText(new String(Html.fromHtml("&yen").toString()) + " 0");
    }

    /**
     * Requests a price only when type, count, date, start and end are all set, and returns
     * silently otherwise. The result comes back in computedValueSuccess.
     */
    private void computedPrice() {
        if (choosedVenuesType == null)
            return;
        String type = choosedVenuesType.getType();
        String num = tvNum.getText().toString();
        if (ESStrUtil.isEmpty(num))
            return;
        if (ESStrUtil.isEmpty(choosedDate))
            return;
        String startTime = tvStart.getText().toString();
        String endTime = tvEnd.getText().toString();
        if (ESStrUtil.isEmpty(startTime))
            return;
        if (ESStrUtil.isEmpty(endTime))
            return;
        // A one-element JSON array built by concatenation. Date D, 08:00 to 10:00, type T and
        // count 2 give [{"bookDate":"D","bookTime":"08:00-10:00","type":"T","num":"2"}].
        String skus = "[{\"bookDate\":\"" + choosedDate + "\",\"bookTime\":\"" + startTime + "-" + endTime + "\",\"type\":\"" + type + "\",\"num\":\"" + num + "\"}]";

        bookVenuesPresenter.computedValue(getToken(), venuesId, skus);
    }

    /**
     * Checks in this order: login token, type, count, date, start, end, name and mobile. It stops
     * with a toast at the first gap; a missing date returns without one.
     */
    private void reserveNow() {
        if (ESStrUtil.isEmpty(getToken())) {
            // Unlike onCreate, this keeps the screen open, so the form is still filled after
            // signing in.
            Intent intent = new Intent(this, SinginPwActivity.class);
            intent.putExtra("needBack", true);
            startActivity(intent);
            return;
        }
        if (choosedVenuesType == null) {
            ESToastUtil.showToast(mContext, "请选择场地类型！");
            return;
        }
        String type = choosedVenuesType.getType();
        String num = tvNum.getText().toString();
        if (ESStrUtil.isEmpty(num)) {
            ESToastUtil.showToast(mContext, "请选择场地数量！");
            return;
        }
        if (ESStrUtil.isEmpty(choosedDate))
            return;
        String startTime = tvStart.getText().toString();
        String endTime = tvEnd.getText().toString();
        if (ESStrUtil.isEmpty(startTime)) {
            ESToastUtil.showToast(mContext, "请选择预订起始时间！");
            return;
        }
        if (ESStrUtil.isEmpty(endTime)) {
            ESToastUtil.showToast(mContext, "请选择预订结束时间！");
            return;
        }
        String userName = etUserName.getText().toString();
        String userMobile = etPhone.getText().toString();
        if (ESStrUtil.isEmpty(userName)) {
            ESToastUtil.showToast(mContext, "请输入用户信息!");
            return;
        }
        if (!ESStrUtil.isMobileNo(userMobile)) {
            ESToastUtil.showToast(mContext, "请输入正确的手机号码！");
            return;
        }
        // Same shape as the pricing sku, plus the undiscounted totalPrice. It is final so the
        // confirm listener can capture it.
        final String skus = "[{\"bookDate\":\"" + choosedDate + "\",\"bookTime\":\"" + startTime + "-" + endTime + "\",\"type\":\"" + type + "\",\"num\":\""
                + num + "\",\"price\":\"" + totalPrice + "\"}]";

        ConfirmBookingDialog.OnCustomDialogListener onCustomDialogListener = new ConfirmBookingDialog.OnCustomDialogListener() {
            @Override
            public void OnCustomDialogConfirm() {
                // Until a price has come back there is no price to book at.
                if (skucalvoBean == null)
                    return;
                String token = getToken();
                String couponId = "";
                String couponPrice = "0";

                double price2 = 0;

                //会员优惠
                if (skucalvoBean.getMemberDiscountFee() > 0) {
                    // A member discount excludes coupons, so couponId stays empty and couponPrice
                    // stays "0" in this branch.
                    price2 = NumberUtil.sub(totalPrice, skucalvoBean.getMemberDiscountFee() + "");
                } else {

                    if (choosedVenuesCoupon != null) {
                        couponId = choosedVenuesCoupon.getId();
                        couponPrice = choosedVenuesCoupon.getPrice() + "";
                    }
                    price2 = NumberUtil.sub(totalPrice, couponPrice);
                }
                // Only a negative amount is raised to 1 here, so an amount of exactly 0 is sent as
                // 0.
                if (price2 < 0) {
                    price2 = 1;
                }

                // Name and mobile are read again when the user confirms, rather than reused from
                // the checks above.
                String userName = etUserName.getText().toString();
                String userMobile = etPhone.getText().toString();
                // Sends the undiscounted total and the amount payable side by side, along with the
                // coupon amount and the member fee as text.
                bookVenuesPresenter.reserveNow(token, skus, venuesId, outSn, bookType, couponId, userName, userMobile, totalPrice + "", price2 + "", "0", couponPrice+"",skucalvoBean.getMemberDiscountFee()+"","1");
            }
        };

        ConfirmBookingDialog confirmBookingDialog = new ConfirmBookingDialog(mContext, onCustomDialogListener);
        // Keeps the first five characters of each time, so both times must be at least five
        // characters long; 08:00 stays 08:00.
        String time = startTime.substring(0, 5) + "-" + endTime.substring(0, 5);
        String sku = choosedVenuesType.getTypeName() + " x " + num;
        // The summary price follows the confirm logic: the member fee first, otherwise the chosen
        // coupon. Before any price result exists, only a coupon is applied. An amount of zero or
        // less is shown as 1.
        double price2 = Double.parseDouble(totalPrice);
        if (skucalvoBean != null) {
            if (skucalvoBean.getMemberDiscountFee() > 0) {
                price2 = NumberUtil.sub(totalPrice, skucalvoBean.getMemberDiscountFee() + "");
            } else {
                if (choosedVenuesCoupon != null) {
                    String couponPrice = choosedVenuesCoupon.getPrice() + "";
                    price2 = NumberUtil.sub(totalPrice, couponPrice);
                }
            }

        } else {
            if (choosedVenuesCoupon != null) {
                String couponPrice = choosedVenuesCoupon.getPrice() + "";
                price2 = NumberUtil.sub(totalPrice, couponPrice);
            }
        }
        if (price2 <= 0) {
            price2 = 1;
        }
        confirmBookingDialog.setConfirmData(choosedDate, time, venuesName, sku, NumberUtil.subZeroAndDot(price2 + ""));
        confirmBookingDialog.show();
    }

    /**
     * Receives the coupon list from the CoapusUtils lookup. A member discount disables the row.
     * Otherwise an empty list shows 无可用的优惠券 in textMsgColor, a non-empty one shows the count in
     * orange, and the chooser is rebuilt.
     */
    @Override
    public void backMyCoapus(List<UserCouponList.CouponVosBean> data) {

        if (skucalvoBean != null && skucalvoBean.getMemberDiscountFee() > 0) {
            tvTicket.setText("无可用的优惠券");
            tvTicket.setTextColor(getResources().getColor(R.color.textMsgColor));
            rlTicket.setClickable(false);
            return;
        }

        int count = data.size();
        if (count == 0) {
            tvTicket.setText("无可用的优惠券");
            tvTicket.setTextColor(getResources().getColor(R.color.textMsgColor));
            rlTicket.setClickable(false);
        } else {
            tvTicket.setText("有" + count + "张优惠券");
            tvTicket.setTextColor(getResources().getColor(R.color.orange));
            rlTicket.setClickable(true);
        }
        couponList.clear();
        couponList.addAll(data);
        // Replacing the dialog means the coupon row always opens the most recently delivered list.
        chooseVenuesCouponDialog = new ChooseVenuesCouponDialog(mContext, couponList);
        chooseVenuesCouponDialog.setOnDialogChoosedListener(new ChooseVenuesCouponDialog.OnDialogChoosedListener() {
            @Override
            public void OnChooseListener(UserCouponList.CouponVosBean choosedData) {
                choosedVenuesCoupon = choosedData;

                String price = "0";
                String titStr = choosedData.getTitle();
                if (choosedVenuesCoupon != null && !choosedVenuesCoupon.getTitle().equals("不使用优惠券")) {
                    price = choosedVenuesCoupon.getPrice() + "";

                    titStr = choosedData.getSoule() == 1 ? NumberUtil.subZeroAndDot(choosedData.getPrice()) + "元" + TypeUtils.INSTANCE.getCoupusType(choosedData.getSoule()) : TypeUtils.INSTANCE.getCoupusType(choosedData.getSoule());

                } else
                    choosedVenuesCoupon = null;
                tvTicket.setText(titStr);

                // Each pick is priced from totalPrice, so the shown amount reflects only the
                // latest coupon; zero or less shows 1.
                double price2 = NumberUtil.sub(totalPrice, price);
                if (price2 <= 0) {
                    price2 = 1;
                }
                tvPrice.setText(new String(Html.fromHtml("&yen").toString()) + " " + NumberUtil.subZeroAndDot(price2 + ""));
            }
        });
    }

}
