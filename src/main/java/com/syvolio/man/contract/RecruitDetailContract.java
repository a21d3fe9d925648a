/*
 * Declares loading one RecruitBean by its recruitID string, with the result or a failure message
 * reported through the callback. The model and the presenter also declare a getter that returns a
 * RecruitBean directly, independent of the callback.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.bean.RecruitBean;
import com.syvolio.man.contract.base.BaseView;

public interface RecruitDetailContract {

    interface RecruitDetailCallback {
        void loadRecruitDetailSuccess(RecruitBean recruitBean);

        void loadRecruitDetailFailed(String msg);

        void onComplete();
    }

    interface RecruitDetailModel {
        void loadRecruitDetail(String recruitID, RecruitDetailContract.RecruitDetailCallback callback);

        RecruitBean getRecruitData();
    }

    interface RecruitDetailPresenter {
        void loadRecruitDetail(String recruitID);

        RecruitBean getRecruitData();
    }

    interface RecruitDetailView extends BaseView {
        void loadRecruitDetailFailed(String msg);

        void loadRecruitDetailSuccess(RecruitBean recruitBean);
    }
}
