/*
 * Item view whose three hooks are all empty: it inflates nothing, binds nothing and wires no
 * events, so it adds no content of its own.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

public class CommonItemCenterDiverModeView extends BaseModelView {
    public CommonItemCenterDiverModeView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {

    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void setupEvent() {

    }
}
