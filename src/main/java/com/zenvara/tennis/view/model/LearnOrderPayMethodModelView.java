/*
 * Shows one payment option row. The String model holds a method code that payMethodName turns into
 * a Chinese display label, and the check box mirrors the model's checked flag.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelOrderPayMethodBinding;

/**
 * 学习下单支付方式
 */
public class LearnOrderPayMethodModelView extends BaseModelView<String> {

    ModelOrderPayMethodBinding binding;

    public LearnOrderPayMethodModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (ModelOrderPayMethodBinding) inflate(R.layout.model_order_pay_method);
    }

    /**
     * Maps the four known codes to labels and any other code to an empty string. method must not
     * be null, since a switch on a null String throws NullPointerException.
     */
    public String payMethodName(String method) {

        switch (method) {
            case "alipay":
                return "支付宝支付";
            case "account":
                return "余额";
            case "wx":
                return "微信支付";

            case "wx_lite":
                return "小程序支付";
        }
        return "";
    }

    @Override
    protected void bindData() {
        String method = model.getContent();
        binding.text.setText(payMethodName(method));
        binding.status.setChecked(model.isCheck());
    }

    @Override
    protected void setupEvent() {

    }
}
