/*
 * Pairs the intro screen's view and presenter: the presenter takes a venue id, and the view
 * receives one item list per banner, along with the waiting-dialog and error calls from
 * SubmitView.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

public interface LearnIntroContract {

    interface View extends SubmitView {

        void queryProductsSuccess(List<SimpleItemEntity> leftList, List<SimpleItemEntity> rightList);
    }


    interface Presenter {

        void queryProducts(String venuesId);
    }
}
