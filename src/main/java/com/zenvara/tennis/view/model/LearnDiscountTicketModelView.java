/*
 * Shows a clickable coupon row whose String content fills the n_discount_ticket_aviable text. The
 * text colour comes from the model's "color" attribute. Tapping anywhere on the row posts the
 * model's "event" attribute on the default EventBus, but only when that attribute is a BusMessage.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelCommonIconTextClickableBinding;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠券模块
 */
public class LearnDiscountTicketModelView extends BaseModelView<String> {
    private ModelCommonIconTextClickableBinding binding;

    public LearnDiscountTicketModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.getRoot()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                postItemClick();
            }
        });
    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_common_icon_text_clickable);
    }

    @Override
    protected void bindData() {
        binding.imgLeft.setImageResource(R.drawable.learn_order_submit_ticket);
        binding.imgRight.setImageResource(R.drawable.ic_arrow_grey_right);
        binding.title.setText("优惠券");
        binding.value.setText(getResources().getString(R.string.n_discount_ticket_aviable, model.getContent()));
        // getAttr returns an Object that is cast to int and used as a colour resource id. A
        // missing attribute throws on unboxing, and a value that is not an Integer throws
        // ClassCastException.
        binding.value.setTextColor(getContext().getResources().getColor((int) model.getAttr("color")));
    }

    private void postItemClick(){
        Object event = model.getAttr("event");
        // A missing attribute, or one of any other type, makes the click do nothing.
        if(event != null && event instanceof BusMessage){
            EventBus.getDefault().post(event);
        }
    }
}
