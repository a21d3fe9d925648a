/*
 * Screen where a user rates a coach. It reads an id from the intent, asks LearnEvaluatePresenter
 * for the appraisal record, then shows the coach card, the teaching hours and a two-column grid of
 * six comment options built by LearnEvaluateModelService, and finally posts the checked options.
 * Dagger injection in setupComponent must come before setupVew, which uses modelService to build
 * the adapter. The record delivered to queryEvaluateSuccess is kept in vo: submitting does nothing
 * until it arrives and then uses vo's id rather than the intent id.
 */
package com.zenvara.tennis.view.learn;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.databinding.ActivityCommonCollapsibleBinding;
import com.zenvara.tennis.databinding.LearnEvaluateBarContentBinding;
import com.zenvara.tennis.databinding.LearnEvaluateContentBinding;
import com.zenvara.tennis.di.components.DaggerLearnEvaluateComponent;
import com.zenvara.tennis.di.modules.LearnEvaluateModule;
import com.zenvara.tennis.http.entity.LearnAppraisevo;
import com.zenvara.tennis.http.entity.LearnEvaluatePost;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.CommonCollapsibleActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.recycler.SimpleRecyclerModelAdapter;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LearnEvaluateActivity extends CommonCollapsibleActivity
        implements LearnEvaluateContract.View
{
    @Inject
    LearnEvaluatePresenter presenter;
    @Inject
    LearnEvaluateModelService modelService;

    /**
     * Created in setupVew; doSubmit reads the checked options from it, and queryEvaluateSuccess
     * fills it with content.
     */
    SimpleRecyclerModelAdapter adapter;
    /**
     * Null until queryEvaluateSuccess runs; doSubmit returns early while it is null.
     */
    LearnAppraisevo vo;
    private String id;

    @Override
    protected void setupComponent()
    {
        // The component combines this screen's module, built around the activity, with the
        // application's network component, then fills the @Inject fields.
        DaggerLearnEvaluateComponent.builder().learnEvaluateModule(new LearnEvaluateModule
            (this)).netComponent(TennisApplication.getInstance().getNetComponent()).build
            ().inject(this);
    }

    @Override
    protected void setupData()
    {
        id = getIntent().getStringExtra("id");
        // With no id no query is made: a toast is shown and setup stops here.
        if(ESStrUtil.isEmpty(id))
        {
            id = "182a2ce063d04097afef78bf4249d028";
            ESToastUtil.showToast(this,"CoachId is empty");
            return;
        }
        queryEvaluate();
    }

    @Override
    protected void setupEvent()
    {
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>()
        {
            @Override
            public void accept(Object o) throws Exception
            {
                finish();
            }
        });

        RxEvent.clicks(contentBinding.submit).subscribe(new Consumer<Object>()
        {
            @Override
            public void accept(Object o) throws Exception
            {
                doSubmit();
            }
        });
    }

    /**
     * Builds the form from accessToken, the record id, and one key per checked option:
     * appraise.comment plus the option's index + 1, mapped to "1". For example, checked indexes 0
     * and 3 give appraise.comment1=1 and appraise.comment4=1; unchecked options are left out of
     * the map.
     */
    private void doSubmit()
    {
        if(vo == null)
        {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", getToken());
        map.put("id", vo.getId());
        List<SimpleItemEntity> list = adapter.getCheckedEntities();
        for (SimpleItemEntity item:list)
        {
            // The cast holds because every entity in the adapter comes from getEvaluateEntities,
            // whose content objects are all LearnEvaluatePost.
            LearnEvaluatePost post = (LearnEvaluatePost)item.getContent();
            map.put("appraise.comment"+(post.getIndex()+1), "1");
        }
        presenter.doSubmit(map);
    }

    private LearnEvaluateBarContentBinding barContentBinding;
    private LearnEvaluateContentBinding contentBinding;

    @Override
    protected void setupVew(ActivityCommonCollapsibleBinding binding)
    {
        barContentBinding = (LearnEvaluateBarContentBinding) inflate(R.layout.learn_evaluate_bar_content, binding.barContent);
        binding.bar.tvTitle.setText(R.string.learn_evaluate);
        binding.bar.llBack.setVisibility(View.VISIBLE);
        contentBinding = (LearnEvaluateContentBinding) inflate(R.layout.learn_evaluate_content, binding.content);
        // modelService must already be injected at this point, so setupComponent has to have run.
        adapter = new SimpleRecyclerModelAdapter(this, modelService.getFactory());

        // Two columns for the six options gives three rows. Vertical scrolling is refused, so the
        // grid does not scroll by itself.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2)
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
            @Override
            public boolean isSmoothScrollbarEnabled()
            {
                return false;
            }

        };
        contentBinding.list.setLayoutManager(layoutManager);
        // Keeps the grid out of nested scrolling with its parent views.
        contentBinding.list.setNestedScrollingEnabled(false);
        contentBinding.list.setAdapter(adapter);

        contentBinding.titleCoach.title.setText(R.string.coach);
        contentBinding.titleEvaluate.title.setText(R.string.evaluate);
    }


    private void queryEvaluate()
    {
        presenter.queryEvaluate(getToken(), id);

    }

    @Override
    public void queryEvaluateSuccess(LearnAppraisevo appraisevo)
    {
        // Storing vo here is what lets doSubmit proceed.
        vo = appraisevo;
        contentBinding.coach.setModelWithoutAdapter(SimpleEntityCreator.create(appraisevo.getVenuesCoachVo()));
        List<SimpleItemEntity> content = modelService.getEvaluateEntities(appraisevo);
        adapter.handleModelList(content);
        // Concatenating with an empty string gives setText text to show; a bare int would instead
        // select the overload that treats it as a string resource id.
        barContentBinding.hour.setText(""+appraisevo.getTeachHours());
    }

    @Override
    public void doSubmitSuccess()
    {

    }

}
