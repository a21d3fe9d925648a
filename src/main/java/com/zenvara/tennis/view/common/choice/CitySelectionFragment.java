/*
 * Dialog fragment whose setupView returns null and whose other setup hooks are empty, so it
 * supplies no view, data or event handling.
 */
package com.zenvara.tennis.view.common.choice;

import android.view.View;

import com.zenvara.tennis.view.common.base.BaseFragmentDialog;

public class CitySelectionFragment extends BaseFragmentDialog {
    @Override
    protected View setupView() {
        return null;
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected void setupComponent() {

    }
}
