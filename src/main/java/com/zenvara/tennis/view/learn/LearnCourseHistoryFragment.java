/*
 * Pager page that lists course history for one product type. setupComponent injects the presenter
 * and the model service. setupData reads productType from the SimpleItemEntity argument and
 * requests page 1. The presenter's callbacks turn records into list entities and hand them to
 * BasePagerFragment's paging helpers.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.di.components.DaggerLearnCourseHistoryComponent;
import com.zenvara.tennis.di.modules.LearnCourseHistoryModule;
import com.zenvara.tennis.http.entity.CourseRecordSearchVos;
import com.zenvara.tennis.view.common.base.BasePagerFragment;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import java.util.List;

import javax.inject.Inject;

public class LearnCourseHistoryFragment extends BasePagerFragment implements LearnCourseHistoryContract.View {

    /**
     * Taken from the page's argument entity. It is sent with every page request.
     */
    private int productType;

    @Inject
    LearnCourseHistoryModelService modelService;
    @Inject
    LearnCourseHistoryPresenter presenter;

    @Override
    protected void setupData() {
        // The arguments must hold a SimpleItemEntity under "data" with an Integer "productType"
        // attribute, as LearnCourseHistoryActivity.setupModelFactory supplies. If the attribute is
        // missing, unboxing throws NullPointerException.
        SimpleItemEntity entity = (SimpleItemEntity) getArguments().get("data");
        productType = (Integer) entity.getAttr("productType");
        doQuery(1);
    }

    @Override
    protected void doQuery(int page) {
        // The page number passes through the presenter unchanged and returns as fromPagger in
        // queryCourseHistorySuccess.
        presenter.queryCourseHistory(getToken(), productType, page);
    }

    @Override
    protected ModelFactory getModelFactory() {
        return modelService.getFactory();
    }

    @Override
    protected void setupComponent() {
        // The module receives this fragment as the contract view, so presenter callbacks come back
        // here. Injection must finish before setupData uses the presenter.
        DaggerLearnCourseHistoryComponent.builder()
                .learnCourseHistoryModule(new LearnCourseHistoryModule(this))
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    public void queryCourseHistorySuccess(List<CourseRecordSearchVos> searchVos,
                                                 int fromPagger,
                                                 int totalPager) {
        // Converts records into list entities and passes the page numbers on, so the base class
        // can append or replace rows and judge whether more pages exist.
        List list = modelService.getCourseHistoryEntities(searchVos);
        handleQuerySuccess(list, fromPagger, totalPager);
    }

    @Override
    public void queryFinish() {
        handleQueryFinish();
    }
}
