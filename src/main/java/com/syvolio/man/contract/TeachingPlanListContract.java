/*
 * Pairs a presenter, which starts loading teaching plans for a given user type string, with a view
 * that receives either the list of detail entities or a failure message.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.TeachingPlanDetailEntity;
import com.syvolio.man.contract.base.BaseView;

import java.util.List;

/**
 * 教案列表
 */

public interface TeachingPlanListContract {

    public interface TeachingPlanListView extends BaseView {
        public void loadTeachingPlanListSuccess(List<TeachingPlanDetailEntity> teachingPlanDetailEntities);

        public void loadTeachingPlanListFailed(String msg);
    }

    public interface TeachingPlanListPresenter {

        public void loadTeachingPlanList(String userType);

    }
}
