/*
 * Declares a model view typed on VenuesProductResultEntity.ProductvenueslistvoBean with the two
 * standard view constructors, which pass context and attributes to the base. Its setupEvent,
 * setupView and bindData hooks have empty bodies.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvara.tennis.http.entity.VenuesProductResultEntity;

public class LearnOrderPrepareZuBanModelView extends BaseModelView<VenuesProductResultEntity.ProductvenueslistvoBean> {
    public LearnOrderPrepareZuBanModelView(Context context) {
        super(context);
    }

    public LearnOrderPrepareZuBanModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected void setupView() {

    }

    @Override
    protected void bindData() {

    }
}
