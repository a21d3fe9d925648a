/*
 * Booking board for one venue, with a seven-column date grid, an hour column and horizontally
 * scrolling court rows whose time slots can be selected. The "manage" extra picks the mode.
 * Booking mode uses the "id" venue and leads to order submission. Manage mode takes a
 * SkuOrderCenterVo and lets the user reply "no court" or confirm the selected slots for that
 * order. Data flows from seitData through queryDateWeather to queryDateWeatherSuccess, which loads
 * courts for the first date. querySkuByDateSuccess then aligns each court row to the hour axis
 * with chuckList. Adapter events arrive in itemListener, and button clicks arrive in onClick.
 */
package com.zenvara.tennis.coach.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.BookTimeAdapter;
import com.zenvara.tennis.adapter.TVBBDataAdapter;
import com.zenvara.tennis.coach.adapter.DingChangKanBanAdapter;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.bean.TVBBSkuBean;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
import com.zenvara.tennis.coach.interator.TVBBNewInterator;
import com.zenvara.tennis.coach.pressenter.TVBBNewPresenter;
import com.zenvara.tennis.http.entity.DateWeather;
import com.zenvara.tennis.http.entity.SkuOrderCenterVo;
import com.zenvara.tennis.http.entity.Skuorderitemvos;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.centervenues.TVConfirmCourtSuccessActivity;
import com.zenvara.tennis.view.centervenues.TVOrdersActivity;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.common.dialog.ConfirmDialog;
import com.zenvara.tennis.view.common.dialog.ConfirmInfoDialog;
import com.zenvara.tennis.view.me.MyBookingCoreInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class TVBBNewActivity extends BaseActivity implements TVBBNewInterator.View, AutoRVAdapter.AdapterListener, View.OnClickListener {
    TVBBNewPresenter presenter;



    private RecyclerView dateList;
    private RecyclerView listtime;
    private RecyclerView snList;
    private RecyclerView listSku;
    private LinearLayout l;
    private Button done;
    private LinearLayout bbBottom;
    private LinearLayout manage;
    private TextView manageInfo;
    private LinearLayout llShowMsg;
    private Button navigate;
    private Button positive;

    private int perWidth = -1;
    private int perHeight = -2;
    private ImageView iv1;
    /**
     * Static handle to the live board so other screens can reach it; cleared in onDestroy.
     */
    public static TVBBNewActivity instance = null;
    /**
     * Chooses the title, the visible panel and whether vo is set.
     */
    private boolean isManage = false;
    /**
     * Assigned only in manage mode; the navigate and positive actions read its id.
     */
    SkuOrderCenterVo vo;
    String TAG = "";




    private void assignViews() {
        initToobar();
        dateList = (RecyclerView) findViewById(R.id.dateList);
        listtime = (RecyclerView) findViewById(R.id.listtime);
        snList = (RecyclerView) findViewById(R.id.sn_list);
        listSku = (RecyclerView) findViewById(R.id.listSku);
        l = (LinearLayout) findViewById(R.id.l);
        bbBottom = findViewById(R.id.bb_bottom);
        llShowMsg = findViewById(R.id.llShowMsg);
        iv1 = (ImageView) findViewById(R.id.iv1);
        done = (Button) findViewById(R.id.done);
        manage = findViewById(R.id.manage);
        manageInfo = findViewById(R.id.manageInfo);
        navigate = findViewById(R.id.navigate);
        positive = findViewById(R.id.positive);

    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tvbbnew);
        instance = this;
        assignViews();
        initData();
        seitData();
    }

    @Override
    protected void onDestroy() {
        // Clears the handle only if it still points here, so a newer board created meanwhile keeps
        // its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Venue id used for every date and court query. In manage mode it is replaced by the order's
     * venue id.
     */
    private String ID;

    private void initData() {
        initToobar();

        ID = getIntent().getStringExtra("id");
        isManage = getIntent().getBooleanExtra("manage", false);
        TAG = getIntent().getStringExtra("TAG");

        if (isManage) {
            vo = (SkuOrderCenterVo) getIntent().getSerializableExtra("skuOrder");
            ID = vo.getVenuesId();
            setTitle(getResources().getString(R.string.manage_venues));
            manage.setVisibility(View.VISIBLE);

            // The manage panel text shows the first order item's type and time, and is set only
            // when the order has items.
            if (vo.getSkuOrderItemVos().size() > 0) {
                Skuorderitemvos skuorderitemvos = vo.getSkuOrderItemVos().get(0);
                manageInfo.setText(getString(R.string.manage_venues_info, skuorderitemvos.getSkuType(), skuorderitemvos.getSkuTime()));
            }
        } else {
            // Booking mode enables done and shows the prompt until itemListener sees a selection.
            done.setEnabled(true);
            setTitle(getResources().getString(R.string.booking_board));
            llShowMsg.setVisibility(View.VISIBLE);
        }


        // Created last, before seitData issues the first query.
        presenter = new TVBBNewPresenter(this);

    }


    private void seitData() {
        setBack();
        done.setOnClickListener(this);
        navigate.setOnClickListener(this);
        positive.setOnClickListener(this);

        // Seven columns with vertical scrolling disabled, so the dates lie as one fixed grid.
        dateList.setLayoutManager(new GridLayoutManager(this, 7) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        dataAdapter = new TVBBDataAdapter(this, dateWeatherList);
        dateList.setAdapter(dataAdapter);
        dataAdapter.setAdapterListener(this);
        listtime.setLayoutManager(new LinearLayoutManager(this));

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        listSku.setLayoutManager(manager1);
        kanBanAdapter = new DingChangKanBanAdapter(this, skulist, 1);
        kanBanAdapter.setAdapterListener(this);
        listSku.setAdapter(kanBanAdapter);

        // Starts the chain: the dates load first, then the courts for the first date.
        presenter.queryDateWeather(ID);


    }


    TVBBDataAdapter dataAdapter;
    BookTimeAdapter timeAdapter;
    DingChangKanBanAdapter kanBanAdapter;


    List<DateWeather> dateWeatherList = new ArrayList<>();
    /**
     * Hour labels taken from the first court row of the latest response. chuckList reads them, so
     * they must be set before rows are aligned.
     */
    List<String> timeLsit = new ArrayList<>();
    List<TVBBSkuBean.SkulistvosBean> skulist = new ArrayList<>();


    @Override
    public void queryDateWeatherSuccess(List<DateWeather> data) {
        // An empty response keeps the previous dates and issues no court query.
        if (data.size() > 0) {
            dateWeatherList.clear();
            dateWeatherList.addAll(data);
            dataAdapter.notifyDataSetChanged();
            presenter.querySkuByDate(this.ID, data.get(0).getDate());
        }
    }

    @Override
    public void querySkuByDateSuccess(List<TVBBSkuBean.SkulistvosBean> data) {
        // Cleared before both branches, so a day with no courts shows an empty board.
        skulist.clear();
        if (data == null || data.size() == 0) {
            kanBanAdapter.notifyDataSetChanged();

        } else {
            // The first row's times become the axis for every row and must be assigned before the
            // loop below calls chuckList.
            timeLsit = data.get(0).getTimes();
            skulist.addAll(data);
            for (int i = 0; i < skulist.size(); i++) {
                skulist.get(i).setSkuVos(chuckList(skulist.get(i).getSkuVos()));

                kanBanAdapter.notifyDataSetChanged();
            }
            // The time column adapter is rebuilt on every response and posted to this thread's
            // Handler, so it is attached after the current callback returns.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    timeAdapter = new BookTimeAdapter(TVBBNewActivity.this, timeLsit);
                    listtime.setAdapter(timeAdapter);
                }
            });

        }
    }

    @Override
    public void replayNoCourtSuccess() {
        new ConfirmInfoDialog(TVBBNewActivity.this, "", "操作成功！", new ConfirmInfoDialog.OnCustomDialogListener() {
            @Override
            public void OnCustomDialogConfim() {
                // When opened from MyBookingCoreInfoActivity, a successful reply also closes that
                // screen and the orders list before the board itself.
                if (!ESStrUtil.isEmpty(TAG) && TAG.equals("MyBookingCoreInfoActivity")) {
                    if (MyBookingCoreInfoActivity.instance != null) {
                        MyBookingCoreInfoActivity.instance.finish();
                    }
                    TVOrdersActivity.instance.finish();
                }

                finish();
            }
        }).show();
    }

    ConfirmDialog confirmDialog;

    @Override
    public void doConfirmCourtSuccess() {
        // After confirmation the success screen opens and the board closes.
        StartActivityUtil.toNextActivity(TVBBNewActivity.this, TVConfirmCourtSuccessActivity.class);

        finish();
    }

    @Override
    public void itemListener(int data, int type) {
        // Type 1 carries a date cell index: it highlights the cell and reloads courts for that
        // date. Type 2 means the court selection changed.
        if (type == 1) {
            dataAdapter.setCur(data);
            presenter.querySkuByDate(this.ID, dateWeatherList.get(data).getDate());
        } else if (type == 2) {
            String id = kanBanAdapter.getSelectSkus();
            LogUtils.e(this.getClass().getName(), "ids  ：" + id);
            positive.setEnabled(true);
            if (!isManage) {
                // Booking mode only: with no selection the prompt shows and the bottom bar and
                // done hide; any selection reverses this.
                llShowMsg.setVisibility(ESStrUtil.isEmpty(id) ? View.VISIBLE : View.GONE);
                bbBottom.setVisibility(ESStrUtil.isEmpty(id) ? View.GONE : View.VISIBLE);
                done.setVisibility(ESStrUtil.isEmpty(id) ? View.GONE : View.VISIBLE);
            }

        }
    }


    /**
     * 按时间轴逐小时对齐场地：每个时间点放入从该小时开始的场地，
     * 被前一场地占用的小时不占位，其余空位填 null
     *
     * @param list
     * @return
     */
    private List<TVBBSkuBean.SkulistvosBean.SkuVosBean> chuckList(List<TVBBSkuBean.SkulistvosBean.SkuVosBean> list) {
        // Returns one entry per hour slot that is not a continuation. Slots start at each label
        // except the last. Only the first two characters, the hour, are parsed. At most one court
        // is placed per slot, and a slot inside a court that started earlier gets no entry.
        List<TVBBSkuBean.SkulistvosBean.SkuVosBean> newList = new ArrayList<>();
        if (list == null || list.size() == 0) {
            // 没有场地时整条时间轴都填空位
            int min = Integer.parseInt(timeLsit.get(0).substring(0, 2));
            int max = Integer.parseInt(timeLsit.get(timeLsit.size() - 1).substring(0, 2)) - min;

            if (max > 0) {
                for (int i = 0; i < max; i++) {
                    newList.add(null);

                }

            }

        } else {
            // Index of the last slot that was filled or covered. Example with labels 08:00, 09:00,
            // 10:00, 11:00 and one court from 08 to 10: slot 0 adds the court, slot 1 (hour 9) is
            // covered, and slot 2 (hour 10) is not covered because the end hour is exclusive,
            // giving [court, null].
            int long1 = -1;
            for (int i = 0; i < timeLsit.size() - 1; i++) {


                int dateHour = Integer.parseInt(timeLsit.get(i).substring(0, 2));
                for (int j = 0; j < list.size(); j++) {

                    int startHour = Integer.parseInt(list.get(j).getStartTime().substring(0, 2));
                    int endHour = Integer.parseInt(list.get(j).getEndTime().substring(0, 2));

                    // The i > long1 test stops a second court that starts in the same hour from
                    // adding another entry.
                    if (dateHour == startHour && i > long1) {
                        newList.add(list.get(j));
                        long1 = i;


                    } else if (startHour < dateHour && dateHour < endHour && i > long1) {
                        long1 = i;


                    }

                }

                // Neither started nor covered in this slot, so a null placeholder keeps the row
                // aligned with the hour column.
                if (long1 != i) {

                    newList.add(null);

                }
            }


        }
        return newList;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            case R.id.done:
                // Needs at least one selected slot, then passes the selected ids as "skus" and the
                // venue id as "id" to order submission.
                String id = kanBanAdapter.getSelectSkus();
                if (ESStrUtil.isEmpty(id)) {

                    showErrorNotify("请选择时间段");
                    return;
                }
                bundle.putString("skus", id);
                bundle.putString("id", ID);
                StartActivityUtil.toNextActivity(TVBBNewActivity.this, TVBBSubmitOrderNewActivity.class, bundle);
                break;
            case R.id.navigate:
                // Manage mode: the left callback sends the "no court" reply for vo's id, and the
                // right callback does nothing.
                ConfirmTipsDialog cd = new ConfirmTipsDialog(TVBBNewActivity.this, "确认回复用户“无场地”", getString(R.string.comfirm), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                    @Override
                    public void OnCustomDialogLeft() {
                        presenter.replayNoCourt(getToken(), vo.getId());
                    }

                    @Override
                    public void OnCustomDialogRight() {

                    }
                });
                cd.show();

                break;
            case R.id.positive:
                // The court confirmation is sent from OnCustomDialogCancel with the current
                // selection; OnCustomDialogConfim leaves the board as it is.
                confirmDialog = new ConfirmDialog(TVBBNewActivity.this, "请核对底部预订信息", "重新预订", "确认无误", new ConfirmDialog.OnCustomDialogListener() {
                    @Override
                    public void OnCustomDialogCancel() {
                        presenter.doConfirmCourt(getToken(), vo.getId(), kanBanAdapter.getSelectSkus());
                    }

                    @Override
                    public void OnCustomDialogConfim() {

                    }
                });
                confirmDialog.show();
                break;
        }
    }


}
