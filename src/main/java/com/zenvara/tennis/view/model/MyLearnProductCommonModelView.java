/*
 * Serves as the shared base for product rows in the my-schedule and my-orders lists. It inflates
 * the common order-item layout and routes clicks on the done button, balance view and image to
 * three abstract hooks. bindData is not defined here. bindPrice and bindStatus are helpers for
 * subclasses that nothing in this class calls.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelMyLearnCommonOrderItemBinding;
import com.zenvara.tennis.util.tool.FormatterUtil;
import com.zenvara.tennis.util.tool.RxEvent;

import io.reactivex.functions.Consumer;

/**
 * 我的-我的课表 、 我的-我的订单中通用商品
 */

public abstract class MyLearnProductCommonModelView<T> extends BaseModelView<T> {

    protected ModelMyLearnCommonOrderItemBinding binding;

    public MyLearnProductCommonModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {

        // Each subscription reads a binding view, so setupView must have run. A subclass that
        // overrides setupView must still set binding.
        RxEvent.clicks(binding.done).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onPositiveClicked();
            }
        });

        RxEvent.clicks(binding.balance).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBalanceViewClick();
            }
        });

        RxEvent.clicks(binding.img).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onImgViewClick();
            }
        });
    }

    @Override
    protected void setupView() {
        binding = (ModelMyLearnCommonOrderItemBinding) inflate(R.layout.model_my_learn_common_order_item);
    }

    protected void bindPrice(double price) {
        binding.price.setText(FormatterUtil.priceCurrency(price));
    }

    protected abstract void bindStatus();

    protected abstract void onPositiveClicked();

    protected abstract void onBalanceViewClick();

    protected abstract void onImgViewClick();
}
