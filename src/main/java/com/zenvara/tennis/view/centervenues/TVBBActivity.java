/*
 * Shows a venue's booking board: a seven-column date strip with weather, a time column, and a grid
 * of court slots for one date in which open slots can be picked. Data flows out through the
 * injected TVBBPresenter and back in through the View callbacks. queryDateWeatherSuccess fills the
 * dates and requests slots for the first date. querySkuByDateSuccess then rebuilds the grid and
 * boardList, which every selection query reads. In normal mode the picked slot ids go to the order
 * submission screen; in manage mode, opened with an order, the user either confirms the picked
 * slots or replies that no court is free, each after a confirmation dialog whose event comes back
 * through onMsgEvent.
 */
package com.zenvara.tennis.view.centervenues;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenvara.eshow.util.ESDateUtil;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.TVBBSubmitOrderNewActivity;
import com.zenvara.tennis.databinding.ActivityTeachingVenuesBookingBoardBinding;
import com.zenvara.tennis.di.components.DaggerTVBBComponent;
import com.zenvara.tennis.http.entity.DateWeather;
import com.zenvara.tennis.http.entity.SkuOrderCenterVo;
import com.zenvara.tennis.http.entity.Skuorderitemvos;
import com.zenvara.tennis.http.entity.TeachingVenuesSku;
import com.zenvara.tennis.http.entity.TeachingVenuesSkuDate;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.DisplayUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.dialog.CommonMessageConfig;
import com.zenvara.tennis.view.common.dialog.CommonMessageDialog;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.recycler.SimpleRecyclerModelAdapter;
import com.zenvara.tennis.view.me.MyBookingCoreInfoActivity;
import com.zenvara.tennis.view.model.DateWeatherModelView;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 场馆预订看板
 *
 */
public class TVBBActivity extends BaseBindingActivity
        implements TVBBContract.View, View.OnClickListener {

    /**
     * Static reference assigned in setupData to the most recently set-up board; nothing in this
     * class clears it.
     */
    public static TVBBActivity instance;

    @Inject
    TVBBPresenter presenter;
    @Inject
    TVBBModelService modelService;

    ActivityTeachingVenuesBookingBoardBinding binding;
    /**
     * One entity per court slot of the shown date, in grid order; rebuilt on every
     * querySkuByDateSuccess and scanned for checked items by getSelectSkus and getSelectedCount.
     */
    List<SimpleItemEntity> boardList = new ArrayList<>();
    /**
     * Cell size in pixels, computed by fixCell; the initial -1 and -2 equal the MATCH_PARENT and
     * WRAP_CONTENT layout constants until then.
     */
    private int perWidth = -1, perHeight = -2;
    /**
     * Venue id sent with every query; in manage mode it is taken from the order rather than the
     * intent extra.
     */
    private String id;

    private SimpleRecyclerModelAdapter dateAdapter;

    /**
     * True when opened to handle an existing order; it picks the title, which bottom controls
     * show, and whether updateDoneButton touches the done button.
     */
    private boolean manage = false;
    /**
     * Order passed in manage mode; its id is sent when confirming or replying, and its first item
     * fills the info line.
     */
    SkuOrderCenterVo vo;
    /**
     * Name of the opening screen, read from the intent; on event 400 the value
     * MyBookingCoreInfoActivity also closes that screen and the orders list.
     */
    String TAG = "";

    @Override
    protected void setupComponent() {
        // Builds the component with this activity as the contract view, so the presenter is
        // created holding a reference back to it; injection then fills presenter and modelService.
        DaggerTVBBComponent.builder()
                .netComponent(getNetComponent())
                .tVBBPresenterModule(new TVBBPresenterModule(this))
                .build().inject(this);
    }

    @Override
    protected void setupData() {
        instance = this;
        id = getIntent().getStringExtra("id");
        manage = getIntent().getBooleanExtra("manage", false);
        TAG = getIntent().getStringExtra("TAG");
        // In manage mode the venue id comes from the serialized skuOrder extra, replacing any id
        // extra, so that extra must be present.
        if (manage) {
            vo = (SkuOrderCenterVo) getIntent().getSerializableExtra("skuOrder");
            id = vo.getVenuesId();
        }
        // Reads binding, so the view must already be built; the weather query that follows is what
        // triggers the first slot load.
        updateWithManage();
        presenter.queryDateWeather(id);
    }

    @Override
    protected void setupView() {
        binding = (ActivityTeachingVenuesBookingBoardBinding) setContentBindingView(R.layout.activity_teaching_venues_booking_board);
        binding.bar.llBack.setVisibility(View.VISIBLE);

        // Uses the model factory from TVBBModelService, so date entities render as
        // DateWeatherModelView cells.
        dateAdapter = new SimpleRecyclerModelAdapter(this, modelService.getModelFactory());
        // Seven columns, one per day, with vertical scrolling turned off on the list itself.
        binding.dateList.setLayoutManager(new GridLayoutManager(this, 7) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.dateList.setAdapter(dateAdapter);

        // Must run before any slots load, because every grid cell is sized from perWidth and
        // perHeight.
        fixCell();
    }

    @Override
    protected void setupEvent() {
        // The four click streams map to steps: back closes the board, done opens the order screen,
        // positive asks to confirm the picked slots, and navigate asks to reply that no court is
        // free.
        RxEvent.clicks(binding.bar.llBack)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });

        RxEvent.clicks(binding.done)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showBoardOrderView();
                    }
                });

        RxEvent.clicks(binding.positive)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showCancelDialogView();
                    }
                });

        RxEvent.clicks(binding.navigate)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        replayNoneCourt();
                    }
                });
    }

    @Override
    public void onMsgEvent(BusMessage messageEvent) {
        // The codes match the positiveFeedEvent values of the dialogs built here: 229 from
        // replayNoneCourt, 102 from showCancelDialogView, and 400 from replayNoCourtSuccess.
        if (messageEvent.getEvent() == 229) {
            doReplayNoCourt();
        } else if (messageEvent.getEvent() == 102) {
            doConfirmCourt();
        } else if (messageEvent.getEvent() == 400) {
            // When opened from the booking detail screen, that screen and the orders list are
            // closed too. The orders list's static instance must be set at that point; the detail's
            // is cleared once that screen is destroyed.
            if (!ESStrUtil.isEmpty(TAG)) {
                if (TAG.equals("MyBookingCoreInfoActivity")) {
                    if (MyBookingCoreInfoActivity.instance != null) {
                        MyBookingCoreInfoActivity.instance.finish();
                    }
                    TVOrdersActivity.instance.finish();
                }
            }
            finish();
        }
    }

    private void updateWithManage() {
        if (manage) {
            binding.bar.tvTitle.setText(R.string.manage_venues);
            binding.manage.setVisibility(View.VISIBLE);

            // Only the first order item is shown; an empty item list leaves the info text as the
            // layout set it.
            if (vo.getSkuOrderItemVos().size() > 0) {
                Skuorderitemvos skuorderitemvos = vo.getSkuOrderItemVos().get(0);
                binding.manageInfo.setText(getString(R.string.manage_venues_info, skuorderitemvos.getSkuType(), skuorderitemvos.getSkuTime()));
            }

        } else {
            // Normal mode shows the bottom bar with the hint line; updateDoneButton later swaps
            // the hint for the done button once a slot is picked.
            binding.bbBottom.setVisibility(View.VISIBLE);
            binding.done.setEnabled(true);
            binding.bar.tvTitle.setText(R.string.booking_board);
            binding.llShowMsg.setVisibility(View.VISIBLE);
        }
    }

    private void showCancelDialogView() {
        CommonMessageDialog dialog = new CommonMessageDialog();
        // The positive button is tied to event 102, which onMsgEvent turns into doConfirmCourt.
        Bundle config = new CommonMessageConfig.Builder()
                .title("请核对底部预订信息")
                .navigateText("重新预订")
                .positiveText("确认无误")
                .positiveTextColor(getResources().getColor(R.color.red))
                .positiveFeedEvent(102)
                .feedEvent(true)
                .data(id)
                .build();
        dialog.setArguments(config);
        dialog.show(getSupportFragmentManager(), "messageDialog");
    }

    private void doConfirmCourt() {
        // The selection is read when the user confirms, not when the dialog opened, so it is sent
        // as the comma-joined list of the currently checked slot ids.
        presenter.doConfirmCourt(getToken(), vo.getId(), getSelectSkus());
    }

    private void doReplayNoCourt() {
        presenter.replayNoCourt(getToken(), vo.getId());
    }

    private void replayNoneCourt() {
        CommonMessageDialog dialog = new CommonMessageDialog();
        // The positive button is tied to event 229, which onMsgEvent turns into doReplayNoCourt.
        Bundle config = new CommonMessageConfig.Builder()
                .title("确认回复用户“无场地” ？")
                .navigateText("再想想")
                .positiveText("是")
                .positiveFeedEvent(229)
                .data(id)
                .build();
        dialog.setArguments(config);
        dialog.show(getSupportFragmentManager(), "messageDialog");
    }

    private void showBoardOrderView() {
        String skus = getSelectSkus();
        // Stops before opening the order screen when nothing is checked, since getSelectSkus then
        // returns an empty string.
        if (ESStrUtil.isEmpty(skus)) {
            showErrorNotify("请选择时间段");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("skus", skus);
        bundle.putString("id", id);
        StartActivityUtil.toNextActivity(this, TVBBSubmitOrderNewActivity.class, bundle);
    }

    /**
     * Prefixes each checked id with a comma and drops the first comma at the end. For checked ids
     * 5 and 9, the string grows to ",5,9" and "5,9" is returned; with none checked, the result is
     * empty.
     */
    private String getSelectSkus() {
        String skus = "";
        for (SimpleItemEntity item : boardList) {
            if (item.isCheck()) {
                TeachingVenuesSku sku = (TeachingVenuesSku) item.getContent();
                skus += "," + sku.getId();
            }
        }
        return skus.replaceFirst(",", "");
    }

    private void fixCell() {
        DisplayMetrics dm = new DisplayMetrics();
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // In landscape the height is the shorter side, so the width taken is the shorter screen
        // side in either orientation.
        int width = ori == Configuration.ORIENTATION_LANDSCAPE ? dm.heightPixels : dm.widthPixels;
        // Eight cells per row; for a 1080 px width, perWidth is 135 and perHeight is (int)(135 /
        // 86.0 * 40) = 62.
        this.perWidth = (int) (width / 8.0);

        this.perHeight = (int) (perWidth / 86.0 * 40);
        int fontPx = DisplayUtil.applyFontHeight(14f, this);
        // Pads the time column by the header height (8 dp plus two lines of 14-size text) minus
        // half a slot row (6 dp plus perHeight), offsetting the time labels by half a row against
        // the slot rows.
        int offset = (DisplayUtil.dp2px(this, 8f) + fontPx * 2) - (DisplayUtil.dp2px(this, 6f) + perHeight) / 2;
        binding.timeContent.setPadding(0, offset, 0, 0);
    }

    /**
     * 回调
     */
    @Override
    public void queryDateWeatherSuccess(List<DateWeather> dates) {
        // Slots load only when dates exist, and for the first date, the same one
        // getDateWeatherEntities marks as checked.
        if (dates.size() > 0) {
            presenter.querySkuByDate(id, dates.get(0).getDate());
        }
        List<SimpleItemEntity> dateList = modelService.getDateWeatherEntities(dates);
        dateAdapter.handleModelList(dateList);
    }

    @Override
    public void querySkuByDateSuccess(List<TeachingVenuesSkuDate> data) {
        // Clears the time column, grid and boardList before rebuilding, so selections made on the
        // previous date are dropped.
        binding.timeContent.removeAllViews();
        binding.skuContent.removeAllViews();
        boardList.clear();
        LinearLayout skuContainer = null;
        List<String> times = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<TeachingVenuesSku> skus = new ArrayList<>();
        int valid = 0;
        // Each entry is one time row holding that row's slots, one per court, all collected in row
        // order into skus.
        for (int i = 0; i < data.size(); i++) {
            TeachingVenuesSkuDate date = data.get(i);
            times.add(date.getTimes());
            // The last row also adds the end time of its first slot, so there is one more time
            // label than rows; for rows at 08:00 and 09:00 ending at 10:00, three labels result.
            if (i == data.size() - 1) {
                times.add(date.getSkuVos().get(0).getEndTime());
            }
            List<TeachingVenuesSku> dateSkus = date.getSkuVos();
            // Court titles and valid, the number of columns per grid row, come only from the first
            // row.
            if (dateSkus.size() > 0 && i == 0) {
                for (TeachingVenuesSku sku : dateSkus) {
                    titles.add(sku.getName() + "\n" + sku.getCourtTypeName());
                }
                valid = dateSkus.size();
            }
            skus.addAll(dateSkus);
        }

        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        // 创建时间列
        for (int i = 0; i < times.size(); i++) {
            // Parses HH:mm:ss and shows HH:mm followed by a dash, so "08:00:00" becomes "08:00-".
            String timeLabel = format.format(ESDateUtil.getDateByFormat(times.get(i), "HH:mm:ss").getTime()) + "-";
            TVBBTimeModelView time = new TVBBTimeModelView(this);
            time.setModel(SimpleEntityCreator.create(timeLabel));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(perWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            binding.timeContent.addView(time, params);
        }

        // 创建sku列
        // 创建子容器
        skuContainer = new LinearLayout(this);
        skuContainer.setOrientation(LinearLayout.HORIZONTAL);
        // This first horizontal row holds the court titles and forms the grid's header.
        binding.skuContent.addView(skuContainer);
        // 创建标题
        for (String title : titles) {
            TVBBitleModelView view = new TVBBitleModelView(this);
            view.setModel(SimpleEntityCreator.create(title));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(perWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            skuContainer.addView(view, params);
        }

        // 创建场地时间
        for (int i = 0; i < skus.size(); i++) {
            // A new row starts every valid slots; with 4 courts, slots 0 to 3 fill the first row
            // after the header and slot 4 starts the next. Each slot entity is also added to
            // boardList in that same order.
            if (i % valid == 0 || skuContainer == null) {
                // 创建子容器
                skuContainer = new LinearLayout(this);
                skuContainer.setOrientation(LinearLayout.HORIZONTAL);
                binding.skuContent.addView(skuContainer);
            }
            TVBBSkuModelView sku = new TVBBSkuModelView(this);
            SimpleItemEntity item = SimpleEntityCreator.create(skus.get(i));
            sku.setModel(item);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(perWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            skuContainer.addView(sku, params);
            boardList.add(item);
        }

        // Refreshes the bottom controls for the freshly built board, where nothing has been
        // checked yet.
        updateDoneButton();
    }

    @Override
    public void replayNoCourtSuccess() {
        // The button is tied to event 400, which closes this board and, when the board was opened
        // from the booking detail, also closes that screen and the orders list.
        CommonMessageDialog dialog = new CommonMessageDialog();
        Bundle config = new CommonMessageConfig.Builder()
                .title("操作成功！")
                .icon(R.drawable.settings_success)
                .positiveText("知道了")
                .positiveFeedEvent(400)
                .feedEvent(true)
                .build();
        dialog.setArguments(config);
        dialog.show(getSupportFragmentManager(), "messageDialog");
    }

    @Override
    public void doConfirmCourtSuccess() {
        StartActivityUtil.toNextActivityAndFinish(this, TVConfirmCourtSuccessActivity.class);
        finish();
    }

    /**
     * 日期及场地点击
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The click is received from a child view, so its parent tells which kind of cell was
        // tapped.
        if (v.getParent() instanceof DateWeatherModelView) {
            DateWeatherModelView view = (DateWeatherModelView) v.getParent();
            SimpleItemEntity data = view.getModel();
            if (data == null) {
                return;
            }

            // Tapping the date that is already selected does nothing, so the slots are not
            // reloaded.
            if (data.isCheck()) {
                return;
            }

            data.setCheck(true);

            // Unchecks the other dates so only this one stays selected, then loads its slots.
            dateAdapter.notifyCheckOtherFalse(data);
            DateWeather content = (DateWeather) data.getContent();
            presenter.querySkuByDate(id, content.getDate());

        } else if (v.getParent() instanceof TVBBSkuModelView) {
            TVBBSkuModelView view = (TVBBSkuModelView) v.getParent();
            SimpleItemEntity check = view.getModel();
            TeachingVenuesSku sku = (TeachingVenuesSku) check.getContent();
            LogUtils.e(getClass().getName(), "type " + sku.getState());
            // 仅状态为3的场地可切换选中
            if (sku.getState() == 3) {
                // Toggles the cell's entity and redraws it, then refreshes the bottom controls
                // from the new count.
                check.setCheck(!check.isCheck());
                view.bindData();
                updateDoneButton();
            }
        }
    }

    /**
     * Enables the positive button on every grid load and toggle. In normal mode the hint line
     * shows while nothing is checked, and the done button shows once at least one slot is.
     */
    private void updateDoneButton() {
        int selectSize = getSelectedCount();
        binding.positive.setEnabled(true);
        // 管理模式不显示done按钮
        if (!manage) {
            binding.llShowMsg.setVisibility(selectSize > 0 ? View.GONE : View.VISIBLE);
            binding.done.setVisibility(selectSize > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private int getSelectedCount() {
        int selectSize = 0;
        for (SimpleItemEntity item : boardList) {
            if (item.isCheck()) {
                selectSize++;
            }
        }
        return selectSize;
    }
}
