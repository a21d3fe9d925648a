/*
 * Declares loading RecruitBean items wrapped in BaseListData for an int pag and two string
 * filters. The model reports the list or a failure message through the callback, and the presenter
 * takes the three filters alone.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.base.BaseListData;
import com.syvolio.main.entity.bean.RecruitBean;
import com.syvolio.man.contract.base.BaseView;

public interface RecruitListContract {

    interface RecruitListCallback {
        void loadRecruitListSuccess(BaseListData<RecruitBean> trainingEntity);

        void loadRecruitListFailed(String msg);

        void onComplete();
    }

    interface RecruitListModel {
        /**
         * cityId and ballId are both String, so passing them in swapped order still compiles.
         */
        void loadRecruitList(int pag, String cityId, String ballId, RecruitListContract.RecruitListCallback recruitListCallback);
    }

    interface RecruitListPresenter {
        void loadRecruitList(int pag, String cityId, String ballId);
    }

    interface RecruitListView extends BaseView {
        void loadRecruitListFailed(String msg);

        void loadRecruitListSuccess(BaseListData<RecruitBean> data);
    }
}
