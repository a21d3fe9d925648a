/*
 * Drives a screen for booking a lesson: the user picks a date, a time period and a coach from
 * three lists, then submits. Data flows through the presenter. setupData asks it for dates and
 * periods by the order id from the intent, and its success callbacks fill the date and period
 * adapters. queryInitSuccess then requests coaches for the first date and first period. Each
 * adapter tracks its own checked item: updateButton enables submit only when all three have one,
 * and doSubmit reads those same three entries to build the request.
 */
package com.zenvara.tennis.view.learn;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.databinding.ActivityLearnAppointmentBinding;
import com.zenvara.tennis.di.components.DaggerLearnAppointmentComponent;
import com.zenvara.tennis.di.modules.LearnAppointmentModule;
import com.zenvara.tennis.http.entity.CoachVos;
import com.zenvara.tennis.http.entity.DateWeather;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.recycler.SimpleRecyclerModelAdapter;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LearnAppointmentActivity extends BaseBindingActivity implements LearnAppointmentContract.View{
    private ActivityLearnAppointmentBinding binding;
    @Inject
    LearnAppointmentPresenter presenter;
    @Inject
    LearnAppointmentModelService modelService;
    private SimpleRecyclerModelAdapter dateAdapter;
    private SimpleRecyclerModelAdapter periodAdapter;
    private SimpleRecyclerModelAdapter coachAdapter;
    /**
     * Set in setupData from the intent extra "id" and reused by every coach query, the submit
     * request and the success screen.
     */
    private String orderId = "";
    private static final String TAG = LearnAppointmentActivity.class.getSimpleName();
    @Override
    protected void setupComponent() {
        // Injects presenter and modelService. Both must be set before setupView builds adapters
        // from modelService's factory and before setupData calls the presenter.
        DaggerLearnAppointmentComponent.builder()
                .learnAppointmentModule(new LearnAppointmentModule(this))
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        orderId = getIntent().getStringExtra("id");
        // The coach list is requested only after both the period and date requests succeed,
        // through queryInitSuccess.
        presenter.queryInitData(orderId);
    }

    @Override
    protected void setupView() {
        binding = (ActivityLearnAppointmentBinding) setContentBindingView(R.layout.activity_learn_appointment);
        binding.bar.tvTitle.setText("预约上课");
        binding.bar.llBack.setVisibility(android.view.View.VISIBLE);
        // Each list has its own adapter, each built from an identical factory that registers the
        // period, coach and date model views.
        dateAdapter = new SimpleRecyclerModelAdapter(this,modelService.getFactory());
        periodAdapter = new SimpleRecyclerModelAdapter(this,modelService.getFactory());
        coachAdapter = new SimpleRecyclerModelAdapter(this,modelService.getFactory());
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        // Period rows get full width and content height as default layout params; the stock
        // LinearLayoutManager defaults to wrap content in both directions.
        binding.periodList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        binding.coachList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false));
        binding.coachList.setAdapter(coachAdapter);
        // dateList has no layout manager yet; queryDateWeatherSuccess sets a grid once the number
        // of dates is known.
        binding.dateList.setAdapter(dateAdapter);
        binding.periodList.setAdapter(periodAdapter);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        RxEvent.clicks(binding.button).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                doSubmit();
            }
        });
    }

    @Override
    public void onMsgEvent(BusMessage messageEvent) {
        // Event 206 re-requests coaches for the currently checked date and period. Every event,
        // whatever its code, then refreshes the submit button's enabled state.
        if(messageEvent.getEvent() == 206){
            handleCoachReload();
        }else if(messageEvent.getEvent() == 207){
            CoachVos coachVos = (CoachVos) messageEvent.getData();
        }
        updateButton();
    }
    /**
     * Does nothing unless a date, a period and a coach are all checked. The request carries the
     * checked date's getDate() as dateTime, the period pair's first and second strings as
     * startTime and endTime, the coach id, the order id as inviteOrderId, and the token from
     * getToken.
     */
    private void doSubmit(){
        SimpleItemEntity dEntity = dateAdapter.getCheckedEntity();
        SimpleItemEntity pEntity = periodAdapter.getCheckedEntity();
        SimpleItemEntity cEntity = coachAdapter.getCheckedEntity();
        if(dEntity == null || pEntity == null || cEntity == null){
            return;
        }
        DateWeather datewether = (DateWeather) dEntity.getContent();
        String[] times = (String[]) pEntity.getContent();
        CoachVos coachVos = (CoachVos) cEntity.getContent();
        Map<String,String> map = new HashMap<>();
        map.put("accessToken",getToken());
        map.put("dateTime",datewether.getDate());
        map.put("startTime",times[0]);
        map.put("endTime",times[1]);
        map.put("coachId",coachVos.getId());
        map.put("inviteOrderId",orderId);
        presenter.doSubmit(map);
    }
    private void updateButton() {
        if(periodAdapter.getCheckedEntity() == null
                || dateAdapter.getCheckedEntity() == null
                || coachAdapter.getCheckedEntity() == null){
            binding.button.setEnabled(false);
        }else{
            binding.button.setEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Needs both a checked date and a checked period; if either is missing, no request is made and
     * the coach list keeps its contents.
     */
    private void handleCoachReload() {
        SimpleItemEntity dEntity = dateAdapter.getCheckedEntity();
        SimpleItemEntity pEntity = periodAdapter.getCheckedEntity();
        if(dEntity != null && pEntity != null){
            DateWeather datewether = (DateWeather) dEntity.getContent();
            String[] times = (String[]) pEntity.getContent();
            doQueryCoachList(datewether, times);
        }
    }

    @Override
    public void queryDateWeatherSuccess(List<DateWeather> datas) {
        // The whole list is saved as the adapter's lazy list while only the first half is added.
        // Example: 14 dates give showcount 7, so entries 0 to 6 appear in a 7-column grid; 5 dates
        // show 2 in 2 columns.
        List<SimpleItemEntity> entities = modelService.getDateWeatherEntities(datas);
        dateAdapter.saveLazyList(entities);
        int showcount = entities.size() / 2;
        for(int i=0;i<showcount;i++){
            dateAdapter.addItem(entities.get(i));
        }
        // GridLayoutManager needs at least one column, so fewer than two dates still use one.
        int columns = Math.max(1, entities.size()/2);
        binding.dateList.setLayoutManager(new GridLayoutManager(this,columns,GridLayoutManager.VERTICAL, false){

        });
        dateAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryPeriodListSuccess(List<String> datas) {
        List<SimpleItemEntity> entities = modelService.getPeriodEntities(datas);
        // Runs before queryInitSuccess, because the presenter calls it from inside the zipped
        // initial request.
        periodAdapter.handleModelList(entities);
    }

    @Override
    public void queryInitSuccess() {
        Log.d(TAG,"queryInitSuccess: ");
        // Relies on both adapters holding at least one item: the first date and the first period
        // seed the initial coach query.
        doQueryCoachList((DateWeather) dateAdapter.getItem(0).getContent(), (String[]) periodAdapter.getItem(0).getContent());
    }

    @Override
    public void queryCoachListSuccess(List<CoachVos> datas) {
        List<SimpleItemEntity> entities = modelService.getCoachEntities(datas);
        coachAdapter.handleModelList(entities);
        updateButton();
    }

    @Override
    public void submitResult(int status, String msg) {
        // Only statuses 1 and -5 reach here, since the presenter sends others to showErrorNotify.
        // On 1 the success screen opens with the order id and playType 2 and this activity
        // finishes; on -5 the server message is shown and the user stays.
        if(status == 1){
            ESToastUtil.showToast(this,"TODO success");
            Bundle bundle = new Bundle();
            bundle.putString("orderId",orderId);
            bundle.putInt("playType",2);
            StartActivityUtil.toNextActivityAndFinish(this,LearnCourseSubmitSuccessActivity.class,bundle);
        }else if(status == -5){
            ESToastUtil.showToast(this,"TODO " + msg);
        }
    }

    private void doQueryCoachList(DateWeather datewether, String[] times){
        // Index 0 of the period pair is the start time, index 1 the end time.
        presenter.queryCoachList(orderId,datewether.getDate(),times[0],times[1]);
    }
}
