/*
 * Presenter for city selection. It only stores the view passed to its @Inject constructor and
 * declares no further behaviour.
 */
package com.zenvara.tennis.view.other;

import javax.inject.Inject;

public class CitySelectionPresenter implements CitySelectionContract.Presenter {

    CitySelectionContract.View mView;

    @Inject
    public CitySelectionPresenter(CitySelectionContract.View view) {
        mView = view;
    }

}
