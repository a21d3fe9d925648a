/*
 * Collects the contact name and phone for placing a learning order. setupView sets the hints and
 * bindData binds nothing from the model. Each text change is written into the model's Map content
 * under the consignee or phone key, replacing the previous value.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnOrderUserInfoBinding;
import com.zenvara.tennis.util.tool.RxEvent;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 学习下单用户信息.
 */
public class LearnOrderUserInfoModelView extends BaseModelView<Map> {

    private ModelLearnOrderUserInfoBinding binding;

    public LearnOrderUserInfoModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (ModelLearnOrderUserInfoBinding) inflate(R.layout.model_learn_order_user_info);
        binding.name.setHint("请输入用户名");
        binding.phone.setHint("请输入手机号");
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void setupEvent() {
        // Every change goes through model.getContent(), so the content must be a non-null mutable
        // Map before text changes arrive.
        RxEvent.textChanges(binding.name).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                model.getContent().put("consignee", charSequence + "");
            }
        });

        RxEvent.textChanges(binding.phone).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                model.getContent().put("phone", charSequence + "");
            }
        });
    }
}
