/*
 * Lets the user pick class slots in a grid and submit them as one group booking. The presenter
 * loads courses, weather and product info, and the injected model service turns each result into
 * SimpleItemEntity lists for three adapters: a weather header, a time column and a seven-column
 * course grid. updateBalanceView walks the course adapter's checked cells to rebuild a
 * comma-separated id string and a count, multiplies the count by the product price, and shows the
 * total. Submitting needs a token; without one the login screen opens instead. Success forwards to
 * the card-success screen, and a missing card sends the user to the card purchase screen.
 */
package com.zenvara.tennis.view.learn;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.LearnCardSuccessActivity;
import com.zenvara.tennis.coach.activity.SinginPwActivity;
import com.zenvara.tennis.coach.bean.SplicingSaveBean;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.databinding.ActivityLearnJoinChooseCourseBinding;
import com.zenvara.tennis.di.components.DaggerLearnChooseCourseComponent;
import com.zenvara.tennis.di.modules.LearnChooseCourseModule;
import com.zenvara.tennis.http.entity.DateWeather;
import com.zenvara.tennis.http.entity.LearnJoinCourseResultEntity;
import com.zenvara.tennis.http.entity.VenuesProductInfoResultEntity;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.recycler.SimpleRecyclerModelAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class LearnJoinChooseCourseActivity extends BaseBindingActivity implements LearnChooseCourseContract.View {
    /**
     * Sent as the "hour" extra when the card purchase screen is opened.
     */
    private static final int COURSE_ONE_HOUR = 1;

    private ActivityLearnJoinChooseCourseBinding binding;

    private SimpleRecyclerModelAdapter headerAdapter;

    @Inject
    LearnJoinChooseCourseModelService modelService;
    private SimpleRecyclerModelAdapter timeadapter;
    private SimpleRecyclerModelAdapter courseAdapter;
    private SimpleItemEntity[][] courseArrays = new SimpleItemEntity[7][14];

    @Inject
    LearnChooseCoursePresenter presenter;
    private String venuesId;
    /**
     * These start as MATCH_PARENT and WRAP_CONTENT and are replaced by pixel sizes in fixCell.
     * They are handed to the model service whenever course and time entities are built.
     */
    private int perWidth = GridLayoutManager.LayoutParams.MATCH_PARENT;
    private int perHeight = GridLayoutManager.LayoutParams.WRAP_CONTENT;
    private String venuesProductId;
    /**
     * Read from the intent with a default of 1 and passed unchanged to every course query.
     */
    private int playType;
    private VenuesProductInfoResultEntity.ProductvenuesvoBean product;
    private String name;

    /**
     * count and skuids are rebuilt only by updateBalanceView. doSubmitCourses sends skuids, and
     * submitCourseSuccess forwards count.
     */
    private int count;
    private String skuids;

    @Override
    protected void setupComponent() {
        DaggerLearnChooseCourseComponent.builder()
                .learnChooseCourseModule(new LearnChooseCourseModule(this))
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .build().inject(this);
    }

    @Override
    protected void setupData() {
        // The key here is lower-case "venuesId". All four extras are read before the first query
        // is sent.
        venuesId = getIntent().getStringExtra("venuesId");
        venuesProductId = getIntent().getStringExtra("venuesProductId");
        playType = getIntent().getIntExtra("playType", 1);
        name = getIntent().getStringExtra("name");
        LogUtils.e(getClass().getName(), venuesId + "\n" + venuesProductId + "\n" + playType);
        binding.bar.tvTitle.setText("拼班上课" + "(" + name + ")");
        // Results come back through the view callbacks below, which fill the adapters and store
        // the product.
        presenter.queryCourseData(venuesId, venuesProductId, playType);
    }

    @Override
    protected void setupView() {
        // binding must exist before anything else here runs, and setupData also writes to
        // binding.bar, so setupView has to come first.
        binding = (ActivityLearnJoinChooseCourseBinding) setContentBindingView(R.layout.activity_learn_join_choose_course);
        binding.bar.llBack.setVisibility(View.VISIBLE);
        binding.bar.tvSubTitle.setText(R.string.buy_course_card);
        binding.bar.tvSubTitle.setVisibility(View.VISIBLE);
        binding.balance.extra.setVisibility(View.GONE);
        binding.balance.extra2.setVisibility(View.VISIBLE);
        binding.balance.done.setText(R.string.submit_join);

        // 课程列表
        courseAdapter = new SimpleRecyclerModelAdapter(this, modelService.getFactory());
        // Seven columns. fixCell makes each cell one eighth of the screen's portrait width, the
        // same eight-way split the header grid uses.
        GridLayoutManager manager = new GridLayoutManager(this, 7);
        binding.listcourse.setLayoutManager(manager);
        binding.listcourse.setAdapter(courseAdapter);

        // 时间列表
        timeadapter = new SimpleRecyclerModelAdapter(this, modelService.getFactory());
        // Overriding the default params makes each time row fill the list's width and wrap its
        // content's height.
        binding.listtime.setLayoutManager(new LinearLayoutManager(this) {

            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        binding.listtime.setAdapter(timeadapter);

        // 上方列表调整适应该手机的修改
        fixCell();

        headerAdapter = new SimpleRecyclerModelAdapter(this, modelService.getFactory());
        // The header is a single eight-column row that can never scroll vertically.
        binding.listheader.setLayoutManager(new GridLayoutManager(this, 8) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.listheader.setAdapter(headerAdapter);

        // At this point no cell is checked, so the total shows 0 and the submit button starts
        // disabled.
        updateBalanceView();
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object aVoid) throws Exception {
                        finish();
                    }
                });
        RxEvent.clicks(binding.bar.tvSubTitle)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showBuyJoinOrderCardView();
                    }
                });
        RxEvent.clicks(binding.balance.done)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        doSubmitCourses();
                    }
                });
    }


    @Override
    public void onMsgEvent(BusMessage object) {
        // Only bus event 204 triggers a recount; every other event is ignored here.
        if (object.getEvent() == 204) {
            updateBalanceView();
        }
    }

    private void fixCell() {

        DisplayMetrics metrics = new DisplayMetrics();
        Configuration config = getResources().getConfiguration();

        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);

        // In landscape the height in pixels is the shorter side, so the portrait width is used in
        // both orientations.
        int width = config.orientation == Configuration.ORIENTATION_LANDSCAPE ? metrics.heightPixels
                : metrics.widthPixels;

        // Cells keep an 88:55 ratio. For example, 1080 px gives perWidth 135 and perHeight
        // (135/88)*55 = 84.375, which truncates to 84.
        perWidth = (int) (width / 8.0);
        perHeight = (int) ((perWidth / 88.0) * 55.0);

        // The top padding is half a cell, 42 px in the 1080 px example.
        binding.listcourse.setPadding(0, perHeight / 2, 0, 0);
    }

    private void setCourseListPadding() {
        int dis = BitmapFactory.decodeResource(getResources(), R.drawable.learn_class_course_disable).getHeight()
                + getResources().getDimensionPixelSize(R.dimen.course_padding) * 2;
        binding.listcourse.setPadding(0, dis / 2, 0, 0);
    }

    /**
     * Without a token, the login screen opens with needBack set. Otherwise the current skuids,
     * which may be empty if nothing was recounted, go to the presenter.
     */
    private void doSubmitCourses() {
        if (ESStrUtil.isEmpty(getToken())) {
            Intent intent = new Intent(this, SinginPwActivity.class);
            intent.putExtra("needBack", true);
            startActivity(intent);
        } else {
            presenter.submitCourses(getToken(), venuesProductId, skuids);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounts whenever the screen comes back, so the total and the button state match the
        // current checks and the stored product price.
        updateBalanceView();
    }

    @Override
    public void queryCourseSuccess(List<LearnJoinCourseResultEntity.Courselistvos> result) {
        // A null or empty result leaves both adapters as they were, so the earlier grid stays on
        // screen.
        if (result != null && result.size() > 0) {
            // 填充课程数据列表
            List<SimpleItemEntity> models = modelService.getCourseEntities(result, perWidth, perHeight);

            courseAdapter.handleModelList(models);

            // 时间Entity
            List<SimpleItemEntity> times = modelService.getTimeEntities(result, perWidth, perHeight);
            timeadapter.handleModelList(times);
        }
    }

    @Override
    public void queryWeatherSuccess(List<DateWeather> weathers) {
        List<SimpleItemEntity> models = modelService.getHeaderEntities(weathers);
        headerAdapter.handleModelList(models);
    }

    @Override
    public void queryVenuesProdutInfoSuccess(VenuesProductInfoResultEntity.ProductvenuesvoBean product) {
        // Stored only, with no recount here. The new price shows at the next updateBalanceView, on
        // resume or on event 204.
        this.product = product;
    }

    @Override
    public void submitCourseSuccess(SplicingSaveBean orderInfo) {
        LogUtils.e(getClass().getName(), "splicingsearchvo   " + orderInfo.getSplicingsearchvo().getSplicingItemSearchVos().size());
        Bundle bundle = new Bundle();
        // The success screen gets every incoming extra plus count and the order. finish then
        // removes this screen from the back stack.
        bundle.putAll(getIntent().getExtras());
        bundle.putInt("count", count);
        bundle.putSerializable("orderInfo", orderInfo);
        StartActivityUtil.toNextActivity(this, LearnCardSuccessActivity.class, bundle);
        finish();
    }

    @Override
    public void submitCourseFailedWithNoneCard() {
        showBuyJoinOrderCardView();
    }

    @Override
    public void submitCourseFailedWithSeatOccupied() {

    }

    @Override
    public void submitCourseFailedRefrish() {
        // Re-runs the same query with the original venue, product and play type to reload the
        // grid.
        presenter.queryCourseData(venuesId, venuesProductId, playType);
    }

    private void showBuyJoinOrderCardView() {
        // Clears the shared static stateBundle, then forwards all incoming extras with cardType 2
        // and a one-hour value to the order screen.
        BasMesage.stateBundle = null;
        Bundle bundle = new Bundle();
        bundle.putAll(getIntent().getExtras());
        bundle.putInt("cardType", 2);
        bundle.putSerializable("hour", COURSE_ONE_HOUR);
        StartActivityUtil.toNextActivity(this, LearnOrderPrepareActivity.class, bundle);
    }

    /**
     * Rebuilds both fields from scratch on every call. For example, checked cells with ids 11 and
     * 15 give skuids "11,15" and count 2, and a price of 80 gives 160.
     */
    private void updateBalanceView() {
        skuids = "";
        count = 0;

        for (SimpleItemEntity entity : courseAdapter.getList()) {
            // Every entity in the course adapter is cast to CourseVos, so only course entities may
            // be put in that list.
            if (entity.isCheck()) {
                // A comma is added only between ids, never before the first one.
                if (skuids.length() != 0) {
                    this.skuids += ",";
                }
                count++;
                this.skuids += ((LearnJoinCourseResultEntity.Courselistvos.CourseVos) entity.getContent()).getId();
            }
        }
        double need;
        // Until product info has arrived the total shows 0, whatever the count.
        if (product != null) {
            need = count * product.getPrice();
        } else {
            need = 0;
        }
        // pay is always 0, so the shown amount equals need.
        double pay = 0;

        binding.balance.payPrice.setText(getString(R.string.price_cn, NumberUtil.subZeroAndDot(need - pay)));
        // Submit is enabled only while at least one cell is checked.
        binding.balance.done.setEnabled(count != 0);
    }
}
