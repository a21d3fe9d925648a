/*
 * Order info block for a course record. It sets the section title to order_info and formats the
 * order number, creation time and outSn from the record into their string resources.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;
import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnXDetailOrderInfoBinding;
import com.zenvara.tennis.http.entity.Courserecordvo;

public class LearnCourseDetailOrderInfoModelView extends BaseModelView<Courserecordvo> {
    private ModelLearnXDetailOrderInfoBinding binding;

    public LearnCourseDetailOrderInfoModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (ModelLearnXDetailOrderInfoBinding) inflate(R.layout.model_learn_x_detail_order_info);
    }

    @Override
    protected void bindData() {
        // getString with a format argument puts the record's value into each resource pattern.
        binding.sn.setText(getString(R.string.order_sn, model.getContent().getSn()));
        binding.title.title.setText(R.string.order_info);
        binding.createTime.setText(getString(R.string.create_time, model.getContent().getAddTime()));
        binding.outSn.setVisibility(View.VISIBLE);
        // outSn is made visible on every bind, and an empty outSn is shown as "-" so the line
        // always has a value.
        if(ESStrUtil.isEmpty(model.getContent().getOutSn())){
            binding.outSn.setText(getString(R.string.outSn, "-"));
        }else{
            binding.outSn.setText(getString(R.string.outSn, model.getContent().getOutSn()));
        }
    }

    @Override
    protected void setupEvent() {

    }
}
