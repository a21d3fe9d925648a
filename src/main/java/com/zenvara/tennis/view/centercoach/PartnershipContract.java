/*
 * Links a partnership form screen to a presenter that submits the form fields as a string map. The
 * presenter calls submitPartnershipSuccess on a success status.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.Map;

public interface PartnershipContract {

    interface View extends BaseView<Presenter> {

        void submitPartnershipSuccess();
    }

    interface Presenter extends BasePresenter {

        void submitPartnership(Map<String, String> map);

    }


}
