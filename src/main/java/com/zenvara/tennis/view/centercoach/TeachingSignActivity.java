/*
 * Screen where a coach views teaching duties for a venue and signs in. Injection supplies a
 * TeachingSignPresenter and a TeachingSignModelService. setupData reads the venue id and prior
 * sign state from the intent and asks the presenter for duties, which come back through
 * queryTeachingDutySuccess and fill a five-column grid. Pressing the sign button sends the stored
 * venue id to the presenter. signSuccess then marks today's duty as signed and redraws the grid
 * from the kept list.
 */
package com.zenvara.tennis.view.centercoach;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivityTeachingSignBinding;
import com.zenvara.tennis.di.components.DaggerTeachingSignComponent;
import com.zenvara.tennis.http.entity.TeachingDuty;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.recycler.SimpleRecyclerModelAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class TeachingSignActivity extends BaseBindingActivity implements TeachingSignContract.View {

    ActivityTeachingSignBinding binding;

    @Inject
    TeachingSignPresenter presenter;

    @Inject
    TeachingSignModelService modelService;

    private SimpleRecyclerModelAdapter adapter;

    private String venuesId;

    /**
     * Last duty list received, or null until the first query succeeds; signSuccess edits it in
     * place and rebuilds the grid from it.
     */
    List<TeachingDuty> data;

    @Override
    protected void setupComponent() {
        // The module gets this activity as the view, so the presenter it builds reports straight
        // back here; presenter and modelService are set only once inject returns.
        DaggerTeachingSignComponent.builder()
                .netComponent(getNetComponent())
                .teachingSignPresenterModule(new TeachingSignPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void setupView() {
        binding = (ActivityTeachingSignBinding) setContentBindingView(R.layout.activity_teaching_sign);
        ESViewUtil.scaleContentView((LinearLayout) findViewById(R.id.ll_container));
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("排班签到");
        LinearLayout llBack = (LinearLayout) findViewById(R.id.ll_back);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new SimpleRecyclerModelAdapter(this, modelService.getModelFactory());
        // Both scroll directions are turned off, so the grid does not scroll by itself and its
        // cells flow in rows of five.
        binding.list.setLayoutManager(new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.list.setAdapter(adapter);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.sign).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // venuesId is read when the click happens, so it is whatever setupData stored from
                // the intent's id extra.
                presenter.sign(getToken(), venuesId);
            }
        });
    }

    @Override
    protected void setupData() {
        venuesId  = getIntent().getStringExtra("id");
        // The sign extra defaults to true, so a caller that omits it gets a disabled button
        // showing the signed-in text.
        boolean sign  = getIntent().getBooleanExtra("sign", true);
        presenter.queryTeachingDuty(getToken(), venuesId);
        binding.sign.setEnabled(!sign);
        if (sign) {
            binding.sign.setText("已签到");
        } else {
            binding.sign.setText("签到");
        }
    }

    @Override
    public void queryTeachingDutySuccess(List<TeachingDuty> data) {
        this.data = data;
        List<SimpleItemEntity> entities = modelService.getTeachingDutyEntities(data);
        adapter.handleModelList(entities);
        // An empty duty list leaves nothing to sign for, so the button is disabled even when the
        // intent said the coach had not signed yet.
        if (entities.size() == 0) {
            binding.sign.setEnabled(false);
        }
    }

    @Override
    public void signSuccess() {
        binding.sign.setEnabled(false);
        binding.sign.setText("已签到");
        // If no duty query has succeeded yet there is nothing to redraw, but the button state
        // above is still updated.
        if (data == null) {
            return;
        }
        for (TeachingDuty duty: data) {
            // Only entries whose date text is exactly 今 (today) are set to isSign 1; all others
            // keep their state before the grid is rebuilt.
            if (duty.getDateTime().equals("今")) {
                duty.setIsSign(1);
            }
        }
        List<SimpleItemEntity> entities = modelService.getTeachingDutyEntities(data);
        adapter.handleModelList(entities);
    }
}
