/*
 * Screen that lists the coach's teaching venues and lets the coach request a new venue or open a
 * venue's sign-in page. The presenter makes the network calls and reports back through the View
 * callbacks, and the model service turns the results into list entities for the adapter. The list
 * reloads on resume, after a successful add request and after a successful sign-in. Adding takes
 * two steps: the add button fetches the available venues for the current city and shows a
 * single-choice dialog, and the chosen venue then arrives as a bus message with event 101 that
 * sends the add request.
 */
package com.zenvara.tennis.view.centercoach;

import android.os.Bundle;
import android.view.View;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivityCoachTeachingVenuesBinding;
import com.zenvara.tennis.di.components.DaggerTeachingVenuesComponent;
import com.zenvara.tennis.http.entity.CoachTeachingVenues;
import com.zenvara.tennis.http.entity.TeachingVenuesAvailableVo;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.choice.CommonChoiceConfig;
import com.zenvara.tennis.view.common.choice.CommonChoiceFragmentDialog;
import com.zenvara.tennis.view.common.choice.CommonChoiceModelView;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.SimpleModelAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class TeachingVenuesActivity extends BaseBindingActivity implements TeachingVenuesContract.View {

    @Inject
    TeachingVenuesPresenter presenter;
    @Inject
    TeachingVenuesModelService modelService;

    SimpleModelAdapter adapter;
    ActivityCoachTeachingVenuesBinding binding;
    
    @Override
    protected void setupComponent() {
        // Wraps this activity as the contract View, then fills the presenter and modelService
        // fields. Both stay null until this runs, and setupView already reads modelService.
        DaggerTeachingVenuesComponent.builder()
                .netComponent(getNetComponent())
                .teachingVenuesPresenterModule(new TeachingVenuesPresenterModule(this))
                .build().inject(this);
    }

    @Override
    protected void setupData() {
        // onResume sends the same request, so each return to the screen also refreshes the list.
        presenter.queryTeachingVenues(getToken());
    }

    @Override
    protected void setupView() {
        // The cast holds only because the layout inflated here is activity_coach_teaching_venues.
        binding = (ActivityCoachTeachingVenuesBinding) setContentBindingView(R.layout.activity_coach_teaching_venues);
        binding.bar.tvTitle.setText(R.string.teaching_venues);
        binding.bar.llBack.setVisibility(View.VISIBLE);
        // The factory registers TeachingVenuesModelView, which is the view type every entity from
        // getTeachingVenuesEntities is tagged with.
        adapter = new SimpleModelAdapter(this, modelService.getModelFactory());
        binding.list.setAdapter(adapter);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        RxEvent.clicks(binding.pattern).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showPatternView();
            }
        });
        RxEvent.clicks(binding.addVenues).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showAddVenuesView();
            }
        });

        // The emitted Integer is used as the adapter position. The item's content must be a
        // CoachTeachingVenues, as the model service builds it.
        RxEvent.itemClicks(binding.list).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                showSignView(adapter.getItem(integer));
            }
        });
    }

    @Override
    public void onMsgEvent(BusMessage message) {
        // The extra data read here is the whole TeachingVenuesAvailableVo attached to each choice
        // entity in queryTeachingAvailableVenuesSuccess, and its id becomes the add request's
        // venue id.
        if (message.getEvent() == 101) {
            // a venue picked in the add-venue choice dialog
            TeachingVenuesAvailableVo venues = (TeachingVenuesAvailableVo) ((SimpleItemEntity) message.getData()).getExtraData();
            presenter.addTeachingVenues( getToken(), venues.getId() );
        } else if (message.getEvent() == 220) {
            // Event 220 carries a CoachTeachingVenues directly and signs in at its venue id. Any
            // other event number is ignored.
            CoachTeachingVenues coachTeachingVenues = (CoachTeachingVenues) message.getData();
            presenter.sign(getToken(),coachTeachingVenues.getVenuesId());
        }
    }

    private void showAddVenuesView() {
        // Available venues are looked up by the city code saved in shared preferences. The choice
        // dialog opens only once that query reports success.
        String cityId = SharedPrefUtil.getCurCityCode(mContext);
        presenter.queryTeachingAvailableVenues(cityId);
    }

    private void showPatternView() {
        StartActivityUtil.toNextActivity(TeachingVenuesActivity.this, PartnershipActivity.class);
    }

    private void showSignView(SimpleItemEntity item) {
        // The sign page receives the venue id and a flag that is true only when isSign equals 1.
        // For example, isSign 0 or 2 opens it as not signed.
        CoachTeachingVenues teachingVenues = (CoachTeachingVenues) item.getContent();
        Bundle bundle = new Bundle();
        bundle.putString("id", teachingVenues.getVenuesId() );
        bundle.putBoolean("sign", teachingVenues.getIsSign() == 1 );
        StartActivityUtil.toNextActivity(TeachingVenuesActivity.this
                , TeachingSignActivity.class, bundle);
    }

    @Override
    public void queryTeachingVenuesSuccess(List<CoachTeachingVenues> coaches) {
        // Converts the venues to entities in the same order and hands the whole list to the
        // adapter.
        List<SimpleItemEntity> list = modelService.getTeachingVenuesEntities(coaches);
        adapter.handleModelList(list);
    }

    @Override
    public void queryTeachingAvailableVenuesSuccess(List<TeachingVenuesAvailableVo> teachingVenues) {
        // An empty result shows a toast and still goes on to open the dialog, which then has no
        // choices.
        if(teachingVenues.size() == 0){
            ESToastUtil.showToast(this,"无可用的内容！");
        }
        CommonChoiceFragmentDialog dialog = new CommonChoiceFragmentDialog();
        // Each venue becomes a CommonChoiceModelView entity labelled with its name. It carries the
        // venue object as extra data, which onMsgEvent reads back under event 101.
        List<SimpleItemEntity> entityList = SimpleEntityCreator.create();
        for (TeachingVenuesAvailableVo venues : teachingVenues) {
            SimpleEntityCreator.create( venues.getName() ).setExtraData(venues)
                    .setModelView(CommonChoiceModelView.class).attach(entityList);
        }
        // Configured for a single pick among the built entities.
        Bundle commonChoiceConfig = new CommonChoiceConfig.Builder()
                .title("选择场馆").positiveText("确认").singleChoice(true).choiceFeed(false).choices(entityList).build();
        dialog.setArguments(commonChoiceConfig);
        dialog.show(getSupportFragmentManager(), "choiceVenues");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here lets changes made in the screens opened from this one show on return.
        presenter.queryTeachingVenues(getToken());
    }

    @Override
    public void addTeachingVenuesSuccess() {
        // After the add request is accepted, the list is queried again.
        ESToastUtil.showToast(this,"添加申请已提交");
        presenter.queryTeachingVenues(getToken());
    }

    @Override
    public void signSuccess() {
        // Reloading after sign-in refreshes each item's sign state, which later decides the flag
        // passed to the sign page.
        ESToastUtil.showToast(this,"签到成功");
        presenter.queryTeachingVenues(getToken());
    }
}
